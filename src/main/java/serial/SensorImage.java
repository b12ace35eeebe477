/*
 * Mutable holder for one snapshot of station readings as raw integers, each starting at 0; it has
 * no methods, so callers fill and read the public fields directly.
 */
package serial;

public class SensorImage {

  public int   outsideTemp    = 0,
               insideTemp     = 0,
               insideHum      = 0,
               outsideHum     = 0,
               barometer      = 0,
               windSpeed      = 0,
               wind10Avg      = 0,
               windDirection  = 0,
               totalRain      = 0,
               dayEt          = 0,
               monthEt        = 0,
               yearEt         = 0, 
               dailyRain      = 0,
               monthRain      = 0,
               stormRain      = 0,
               rainRate       = 0,
               solarRad       = 0,
               uv             = 0,
               forecastIcons  = 0,
               forecastRule   = 0,
               insideAlarms   = 0,
               rainAlarms     = 0,
               outsideAlarms  = 0,
               sunriseTime    = 0,
               sunsetTime     = 0;

  /**
   * barTrend alone is a short, while every other reading here is an int.
   */
  public short barTrend        = 0;

  public int    txBatteryState   = 0,
                consoleBattery   = 0;

}

package globals;

import java.io.Serializable;

/**
 * Which highs, lows and totals the console's clear (and auto clear) resets. Kept in STATION.CFG.
 */
public class ClearVar implements Serializable
  {
  public boolean insideTempHi;
  public boolean insideTempLow;
  public boolean outsideTempHi;
  public boolean outsideTempLow;
  public boolean rainDaily;
  public boolean rainYearly;
  public boolean insideHumHi;
  public boolean insideHumLow;
  public boolean outsideHumHi;
  public boolean outsideHumLow;
  public boolean dewPointHi;
  public boolean dewPointLow;
  public boolean windSpeedHi;
  public boolean windChillLow;
  }

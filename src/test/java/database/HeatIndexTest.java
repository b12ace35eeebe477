package database;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The heat index WeatherRecord reads from Constants.thiTable matches the published NWS value.
 */
class HeatIndexTest
{
	@Test
	void heatIndexMatchesNwsChart()
	{
		// NWS heat index chart: 90 °F at 70 % relative humidity feels like 106 °F.
		assertEquals(106.0, WeatherRecord.calcHeat(70.0, 90.0), 0.5);
	}
}

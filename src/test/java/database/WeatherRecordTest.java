package database;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import globals.WStation;

class WeatherRecordTest {

	@Test
	void perceptionEmcUsesTheInsideReadings() {
		int model = WStation.station.model;
		WStation.station.model = 4;
		try {
			// a Perception record: inside sensors only, outside humidity at its missing marker
			WeatherRecord wR = new WeatherRecord();
			wR.insideTemp = 700; wR.insideHum = 40; wR.outsideTemp = -32768; wR.outsideHum = 128;
			assertEquals(WeatherRecord.calcEMC(70.0, 40), wR.getEMC(), 1e-9);
		} finally {
			WStation.station.model = model;
		}
	}

	@Test
	void thwAboveFortyMphTakesTheWindOfTheHighSpeedColumns() {
		// 60 °F, 50 %, 50 mph: the wind term of 50 mph, -0.70 °C per m/s = -28.2 °F
		assertEquals(WeatherRecord.calcHeat(50, 60.0) - 28.2, WeatherRecord.calcTHW(60.0, 50, 50.0), 0.05);
	}
}

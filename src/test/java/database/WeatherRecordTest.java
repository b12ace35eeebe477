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
}

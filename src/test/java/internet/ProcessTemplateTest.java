/*
 * Builds bulletin data from a sensor image, writes a template with six known tags and one unknown
 * tag, and checks that processTemplateFile fills each known tag from the record. Temperatures are
 * in tenths and the barometer in thousandths, so 725 becomes 72.5, 700 becomes 70.0 and 29921
 * becomes 29.921. The unknown tag is copied to the output unchanged.
 */
package internet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bulletin.data.BulletinData;
import database.WeatherRecord;
import datetime.DateTime;
import globals.WStation;
import serial.SensorImage;

class ProcessTemplateTest {

	@Test
	void tagsAreReplacedByTheValuesOfARecord(@TempDir Path dir) throws Exception {
		WStation.reset();
		WStation.station.name = "Hilltop";
		// haveHumOut is switched on so that the outside humidity tag is filled with 50.
		WStation.station.haveHumOut = true;
		WeatherRecord.setTempUnit(0);
		WeatherRecord.setBarUnit(0);
		SensorImage sI = new SensorImage();
		sI.outsideTemp = 725;
		sI.outsideHum = 50;
		sI.insideTemp = 700;
		sI.insideHum = 40;
		sI.barometer = 29921;
		BulletinData bD = new BulletinData();
		BulletinData.calcBulletinData(bD, sI);
		DateTime stationTime = new DateTime(3, 1, 2024);
		// 14 × 60 + 30 = 870 minutes after midnight, which is 14:30.
		stationTime.packedTime = 14 * 60 + 30;

		File template = dir.resolve("index.htx").toFile();
		Files.writeString(template.toPath(), "<!--stationName-->|<!--stationDate-->|<!--outsideTemp-->"
				+ "|<!--outsideHum-->|<!--insideTemp-->|<!--barometer-->|<!--noSuchTag-->");
		File out = dir.resolve("index.htm").toFile();
		assertTrue(new ProcessTemplate(sI, bD, stationTime).processTemplateFile(template, out));
		assertEquals("Hilltop|" + stationTime.getDateStr() + "|72.5|50|70.0|29.921|<!--noSuchTag-->",
				Files.readString(out.toPath()));
	}
}

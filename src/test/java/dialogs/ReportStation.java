package dialogs;

import java.io.File;
import java.nio.file.Path;

import database.WeatherRecord;
import globals.Globals;
import globals.Station;
import globals.WStation;

/**
 * Test station for the reports: March 1 and 2, 2024, hourly records (1:00 .. 24:00, 60 minute
 * archive) in Globals.wdb. Day 1: outside temp 48.0 and 52.0 F in turn, high 60.0 at 14:00, low
 * 40.0 at 5:00, humidity 90 % up to 10:00 then 50 %, rain .25 in at 10:00 and .10 in at 20:00.
 * Day 2: 70.0 F, 50 %, no rain. The program path is root/WLink (user.home is moved to root).
 */
public class ReportStation {

	private static final String HOME = System.getProperty("user.home");

	public static File build(Path root) {
		System.setProperty("user.home", root.toString());
		new File(WStation.programPath()).mkdirs();
		File dir = new File(WStation.programPath(), "Test");
		for (String sub : new String[] { "PLOTS", "DEGDAYS", "DATANOTE" })
			new File(dir, sub).mkdirs();
		WStation.reset();
		WStation.station.name = "Test";
		Station.pathName = dir.getPath();
		WStation.station.dataFileExt = "TST";
		WStation.save();
		WeatherRecord.setTempUnit(0);
		WeatherRecord.setRainUnit(0);
		WeatherRecord.setWindSpdUnit(0);
		Globals.wdb.openDatabase(dir.getPath(), "TST");
		for (int day = 1; day <= 2; day++)
			for (int h = 1; h <= 24; h++) {
				WeatherRecord wR = new WeatherRecord();
				wR.month = 3; wR.day = day; wR.year = 2024; wR.packedTime = 60 * h;
				wR.outsideTemp = day == 2 ? 700 : (h % 2 == 1 ? 480 : 520);
				wR.hiOutsideTemp = (day == 1 && h == 14) ? 600 : wR.outsideTemp;
				wR.lowOutsideTemp = (day == 1 && h == 5) ? 400 : wR.outsideTemp;
				wR.outsideHum = (short) (day == 1 && h <= 10 ? 90 : 50);
				wR.rain = 0x1000 | (day == 1 && h == 10 ? 25 : day == 1 && h == 20 ? 10 : 0);
				wR.windSpeed = 5; wR.hiWindSpeed = 5; wR.windDirection = 4;
				wR.archiveInterval = 60;
				Globals.wdb.appendRecord(wR);
			}
		Globals.wdb.closeMonth();
		Globals.wdb.openDatabase(dir.getPath(), "TST");
		return dir;
	}

	public static void restoreHome() {
		System.setProperty("user.home", HOME);
	}
}

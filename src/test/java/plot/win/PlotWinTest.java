package plot.win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browse.TestStation;
import database.WeatherRecord;
import globals.Globals;
import globals.Station;
import globals.WStation;
import plot.variables.PlotVariable;

/**
 * The plot window on a station database made with the program's own API: two days of hourly
 * records, inside temperature a steady 70.0 F, outside temperature 50.0 F plus one degree an hour.
 */
class PlotWinTest {

	@TempDir
	Path home;
	private String oldHome;
	private PlotWin win;

	@BeforeEach
	void buildStation() {
		// the program keeps its settings and default plots in <home>/WLink
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		File station = new File(home.toFile(), "WLink" + File.separator + "Test");
		assertTrue(new File(station, "PLOTS").mkdirs());
		WStation.reset();
		WStation.station.name = "Test";
		Station.pathName = station.getPath();
		WeatherRecord.setTempUnit(0);
		Globals.wdb.openDatabase(station.getPath(), "TST");
		for (int day = 10; day <= 11; day++)
			for (int hour = 1; hour <= 23; hour++) {
				WeatherRecord wR = new WeatherRecord();
				wR.month = 3; wR.day = day; wR.year = 2024; wR.packedTime = hour * 60;
				wR.insideTemp = 700;
				wR.outsideTemp = (short) (500 + 10 * hour);
				wR.archiveInterval = 60;
				assertEquals(0, Globals.wdb.appendRecord(wR));
			}
		Globals.wdb.closeDatabase();
		Globals.wdb.openDatabase(station.getPath(), "TST");
	}

	@AfterEach
	void restore() {
		if (win != null)
			win.dispose();
		System.setProperty("user.home", oldHome);
	}

	private static Plot plotPanel(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof Plot)
				return (Plot) child;
			if (child instanceof Container) {
				Plot p = plotPanel((Container) child);
				if (p != null)
					return p;
			}
		}
		return null;
	}

	@Test
	void dayPlotOfTwoVariablesScalesTheAxesAndPlotsThePoints() {
		win = new PlotWin();		// no default plot yet: a day of inside temperature
		win.addVariable("Outside Temp");
		Plot plot = plotPanel(win.getContentPane());
		plot.setSize(700, 400);
		BufferedImage image = new BufferedImage(700, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		assertEquals(0, plot.draw(g));
		g.dispose();

		// the last day, from midnight; like variables share one tidy scale, 51.0..73.0 -> 50..75
		assertEquals(11, plot.getStartDate().day);
		assertEquals(0, plot.getStartDate().packedTime);
		PlotVariable outside = plot.plotVariable[1];
		assertEquals(1, outside.varNo);
		assertEquals(50.0, outside.axis.minValue, 1e-9);
		assertEquals(75.0, outside.axis.maxValue, 1e-9);
		assertEquals(5, outside.axis.divisions);
		assertEquals(50.0, plot.plotVariable[0].axis.minValue, 1e-9);

		// the 12:00 reading (62.0 F) lies on the sixth two-hour tick, 12/25 of the way up
		int x = plot.Xaxis.tickMark[6 * plot.Xaxis.subdivisions];
		int y = (int) (plot.Xaxis.origin.y - outside.axis.pixelLength * 12.0 / 25.0 + 0.5);
		assertEquals(outside.lineColor.getRGB(), image.getRGB(x, y));
		// the inside temperature is a flat line at 70 F
		int yIn = (int) (plot.Xaxis.origin.y - outside.axis.pixelLength * 20.0 / 25.0 + 0.5);
		assertEquals(plot.plotVariable[0].lineColor.getRGB(), image.getRGB(x, yIn));
	}

	@Test
	void firstDateOnPlotFillsTheCallersDate() {
		win = new PlotWin();		// a day from midnight of the 11th
		datetime.DateTime first = new datetime.DateTime();
		plotPanel(win.getContentPane()).firstDateOnPlot(first);
		assertEquals(11, first.day);
		assertEquals(3, first.month);
		assertEquals(2024, first.year);
	}

	@Test
	void dayPlotAfterTheYearSpanStartsOnTheChosenDayAgain() {
		win = new PlotWin();		// a day from midnight of the 11th
		Plot plot = plotPanel(win.getContentPane());
		plot.setSize(700, 400);
		win.setPlotSpan(8);
		assertEquals(0, plot.draw(new BufferedImage(700, 400, BufferedImage.TYPE_INT_RGB).createGraphics()));
		assertEquals(1, plot.getStartDate().day);
		win.setPlotSpan(4);
		assertEquals(0, plot.draw(new BufferedImage(700, 400, BufferedImage.TYPE_INT_RGB).createGraphics()));
		assertEquals(11, plot.getStartDate().day);
		assertEquals(23, plot.plotVariable[0].numberOfPoints);
	}

	@Test
	void scrollRightAtTheEndKeepsEveryVariableOnTheShownStart() throws Exception {
		win = new PlotWin();
		win.setPlotSpan(8);		// a year from March 1st
		Plot plot = plotPanel(win.getContentPane());
		SwingUtilities.invokeLater(win::jumpForward);
		TestStation.answer(JOptionPane.OK_OPTION);		// "You are at the end of the database."
		for (int i = 0; i < plot.getNumberOfVars(); i++)
			assertEquals(1, plot.plotVariable[i].startDate.day);
	}

	@Test
	void plotSetupSavedAsDefaultIsLoadedByTheNextWindow() {
		win = new PlotWin();
		win.addVariable("Outside Temp");
		win.setPlotSpan(6);
		Plot plot = plotPanel(win.getContentPane());
		plot.setTimeGridOn(false);
		plot.likeScalesOn(false);
		assertTrue(win.makeDefault());
		win.dispose();

		win = new PlotWin();
		plot = plotPanel(win.getContentPane());
		assertEquals(6, plot.getPlotSpan());
		// a week back from the last day, held at the first day of the database
		assertEquals(10, plot.getStartDate().day);
		assertEquals(0, plot.getStartDate().packedTime);
		assertEquals(2, plot.getNumberOfVars());
		assertEquals(0, plot.getVarNo(0));
		assertEquals(1, plot.getVarNo(1));
		assertEquals(false, plot.isTimeGridOn());
		assertEquals(true, plot.isLeftGridOn());
		assertEquals(false, plot.isLikeScalesOn());
	}

	@Test
	void printDrawsOnePageAndLeavesTheScreenLayout() throws Exception {
		win = new PlotWin();
		Plot plot = plotPanel(win.getContentPane());
		plot.setSize(700, 400);
		BufferedImage screen = new BufferedImage(700, 400, BufferedImage.TYPE_INT_RGB);
		plot.draw(screen.createGraphics());
		Point origin = new Point(plot.Xaxis.origin);

		PageFormat pf = new PageFormat();
		BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, win.print(page.createGraphics(), pf, 0));
		assertEquals(Printable.NO_SUCH_PAGE, win.print(page.createGraphics(), pf, 1));
		assertEquals(origin, plot.Xaxis.origin);
		// the inside temperature line is on the page
		int lineRGB = plot.plotVariable[0].lineColor.getRGB(), found = 0;
		for (int x = 0; x < page.getWidth(); x++)
			for (int y = 0; y < page.getHeight(); y++)
				if (page.getRGB(x, y) == lineRGB)
					found++;
		assertTrue(found > 100);
	}
}

package plot.win.stripchart;
import axis.PlotSpan;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import datetime.DateTime;

import filesystem.FileChooser;
import filesystem.FileType;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import globals.WStation;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;

/**
 * The class <code>StripWin</code> displays the strip charts.
 *
 */

public class StripWin extends javax.swing.JFrame implements PlotSpan,
		PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals,
		PlotColors, java.awt.event.ActionListener,
		java.awt.print.Printable, Runnable {

	/** The vector associated with the top plot. */
	private Vector topData = new Vector();

	/** The vector associated with the middle plot. */
	private Vector middleData = new Vector();

	/** The vector associated with the bottom plot. */
	private Vector bottomData = new Vector();

	/**
	 * A boolean flag indicating whether or not the strip chart real time
	 * updating is on or off.
	 */
	private static boolean autoUpdate;

	/**
	 * Initialize the fonts for the elements
	 */
	public void initFonts() {
		getFileMenu().setFont(ProgConfigData.pConfig.programFont);
		getJMenu1().setFont(ProgConfigData.pConfig.programFont);
		getJMenu2().setFont(ProgConfigData.pConfig.programFont);
		getJMenu3().setFont(ProgConfigData.pConfig.programFont);
		getJMenu4().setFont(ProgConfigData.pConfig.programFont);
		getTopVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanTopMenu().setFont(ProgConfigData.pConfig.programFont);
		getMiddleVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanMiddleMenu().setFont(ProgConfigData.pConfig.programFont);
		getBottomVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanBottomMenu().setFont(ProgConfigData.pConfig.programFont);
		getSetColorsMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpan1TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan1MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan1BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getClearPlotsMI().setFont(ProgConfigData.pConfig.programFont);
		getClearTopMI().setFont(ProgConfigData.pConfig.programFont);
		getClearMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getClearBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getZoomInAllMI().setFont(ProgConfigData.pConfig.programFont);
		getZoomOutAllMI().setFont(ProgConfigData.pConfig.programFont);
		getScrollLeftMI().setFont(ProgConfigData.pConfig.programFont);
		getScrollRightMI().setFont(ProgConfigData.pConfig.programFont);
		getSetPlotColorsMI().setFont(ProgConfigData.pConfig.programFont);
		getMakeDefaultMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getLoadDefaultMI().setFont(ProgConfigData.pConfig.programFont);
		getSelectUnitsMI().setFont(ProgConfigData.pConfig.programFont);
		getPrintMI().setFont(ProgConfigData.pConfig.programFont);
		getSaveChartMI().setFont(ProgConfigData.pConfig.programFont);
		getLoadChartMI().setFont(ProgConfigData.pConfig.programFont);
		getSetWindowColorMI().setFont(ProgConfigData.pConfig.programFont);
		getSetTextColorMI().setFont(ProgConfigData.pConfig.programFont);
		getUseDefaultColorsMI().setFont(ProgConfigData.pConfig.programFont);
		getCloseMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseTopDateMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseMiddleDateMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseBottomDateMI().setFont(ProgConfigData.pConfig.programFont);
		getLockTopCB().setFont(ProgConfigData.pConfig.programFont);
		getLockMiddleCB().setFont(ProgConfigData.pConfig.programFont);
		getLockBottomCB().setFont(ProgConfigData.pConfig.programFont);
		getAutoUpdateCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollTopCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollMiddleCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollBottomCB().setFont(ProgConfigData.pConfig.programFont);
	}

	/**
	 * Initialize the GUI objects and connections.
	 */
	private void initialize() {
		try {
			setName("StripCS2");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(803, 571);
			setJMenuBar(getStripCS2JMenuBar());
			setContentPane(getJFrameContentPane());
			initConnections();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
		getJPanel1().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));
		getJPanel2().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));
		getJPanel4().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));

		// Set the time span display labels
		getTopSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		getMiddleSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		getBottomSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		// Clear the variable labels
		getTopVarLabel().setText("");
		getMiddleVarLabel().setText("");
		getBottomVarLabel().setText("");

		// Set the borders for the plot panels
		getPlot(1).setBorder(BorderFactory.createRaisedBevelBorder());
		getPlot(2).setBorder(BorderFactory.createRaisedBevelBorder());
		getPlot(3).setBorder(BorderFactory.createRaisedBevelBorder());

		// Add the date labels
		setDateLabel(getPlot(1));
		setDateLabel(getPlot(2));
		setDateLabel(getPlot(3));

		// Set the initial starting date of the plots.
		Globals.wdb.getFirstAndLastDates();
		DateTime startDate = (DateTime) Globals.wdb.lastDate.copy();
		getPlot(1).setStartDate((DateTime) startDate.copy());
		getPlot(2).setStartDate((DateTime) startDate.copy());
		getPlot(3).setStartDate((DateTime) startDate.copy());

		// Set the application title
		setTitle(new StringBuffer("Strip Charts   ").append(WStation.station.name)
				.toString());

		// Set the border of the content pane
		getJFrameContentPane().setBorder(
				BorderFactory.createLoweredBevelBorder());

		// Set the application icon
		setIconImage(new ImageIcon(getClass().getResource(
				"/Images/ClearSmall.gif")).getImage());

		// Create a <code>WindowListener</code> to handle closing the window.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				if (BulletinData.cSPrinting()) {
					JOptionPane
							.showMessageDialog(
									Globals.mainFrame,
									"You cannot close the application while\n"
											+ "the data bulletins are being printed.",
									"WARNING!", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// Kill the realtime updating thread
				autoUpdate(false);
				BulletinData.stripCSIsOpen = false;
				setVisible(false);
				dispose();
				Globals.mainFrame.repaint();
			}
		});

		// Set the plot fonts
		initFonts();
		// Set the drawing area accelerators
		initAccelerators();
		// Set the background colors
		setBackgroundColors();
		// Set the forground colors
		setForegroundColors();
	}

	/**
	 * A method which returns whether or not the strip chart window is open.
	 *
	 * @return The value of <code>BulletinData.stripCSIsOpen</code>.
	 */
	public static boolean isOpen() {

		return BulletinData.stripCSIsOpen;
	}

	/**
	 * A method which returns whether or not the strip chart window is plotting
	 * real time data.
	 *
	 * @return The value of the boolean <code>autoUpdate</code>.
	 */
	public static boolean isUpdating() {

		return autoUpdate;
	}

	/**
	 * Jumps backward in time for all plots if the dates will allow it.
	 */
	public void jumpBackwardAll() {

		if (autoUpdate)
			autoUpdate(false);

		for (int i = 1; i <= 3; ++i) {
			if (getPlot(i).jumpBackward() == -1) {
				JOptionPane.showMessageDialog(this,
						"You are at the start of the database.",
						"Please Note", JOptionPane.INFORMATION_MESSAGE);
			}
			setDateLabel(getPlot(i));
		}
		repaint();
	}

	/**
	 * Jumps backward in time for the bottom plot if the dates will allow it.
	 */
	public void jumpBackwardBottom() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpBackward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpBackward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getPlot(3).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(3));
		getPlot(3).repaint();
	}

	/**
	 * Jumps backward in time for the middle plot if the dates will allow it.
	 */
	public void jumpBackwardMiddle() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpBackward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}
		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpBackward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(2).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(2));
		getPlot(2).repaint();
	}

	/**
	 * Jumps backward in time for the top plot if the dates will allow it.
	 */
	public void jumpBackwardTop() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpBackward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpBackward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(1).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(1));
		getPlot(1).repaint();
	}

	/**
	 * Jumps forward in time for all plots if the dates will allow it.
	 */
	public void jumpForwardAll() {

		if (autoUpdate)
			autoUpdate(false);

		for (int i = 1; i <= 3; ++i) {
			if (getPlot(i).jumpForward() == -1) {
				JOptionPane.showMessageDialog(this,
						"You are at the end of the database.", "Please Note",
						JOptionPane.INFORMATION_MESSAGE);
			}
			setDateLabel(getPlot(i));
		}
		repaint();
	}

	/**
	 * Jumps forward in time for the bottom plot if the dates will allow it.
	 */
	public void jumpForwardBottom() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpForward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpForward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getPlot(3).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(3));
		getPlot(3).repaint();
	}

	/**
	 * Jumps forward in time for the middle plot if the dates will allow it.
	 */
	public void jumpForwardMiddle() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpForward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpForward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(2).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(2));
		getPlot(2).repaint();
	}

	/**
	 * Jumps forward in time for the top plot if the dates will allow it.
	 */
	public void jumpForwardTop() {

		if (autoUpdate)
			autoUpdate(false);

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpForward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpForward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(1).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(1));
		getPlot(1).repaint();
	}

	/**
	 * The method <code>load</code> reads a <code>ChartSettings</code> object
	 * from the specified file.
	 *
	 * @param fullPath
	 *            A string containing the full specification of the chart state
	 *            file which is to be read.
	 * @return An object containing a <code>ChartSettings</code> object.
	 */
	private Object load(String fullPath) {

		try {
			FileInputStream f = new FileInputStream(fullPath);
			ObjectInputStream objIn = new ObjectInputStream(f);
			Object obj = objIn.readObject();
			return obj;
		} catch (IOException e) {
			System.out.println(e);
		} // Can also catch FileNotFoundException
		catch (ClassNotFoundException e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * The method <code>loadChart</code> brings up a file dialog and prompts
	 * the user to enter the name of a chart file.
	 *
	 * @return <code>true</code> if a file was restored and <code>false</code>
	 *         otherwise.
	 */
	public boolean loadChart() {

		FileChooser fChooser = new FileChooser(this);
		File f = new File(WStation.programPath());
		fChooser.getJFileChooser().setCurrentDirectory(f);
		FileType fFilter = new FileType();
		fFilter.addExtension(".str");
		fFilter.setDescription("*.str");
		fChooser.getJFileChooser().setFileFilter(fFilter);
		if (fChooser.showOpenDialog("Load Plot") == -1) {
			return false;
		}
		File fSelect = fChooser.getJFileChooser().getSelectedFile();
		if (fSelect == null) {
			return false;
		}

		// Stop the strip charts from updating
		autoUpdate(false);

		// Load the plot vector
		return loadChart(f.getPath(), fSelect.getName());

	}

	/**
	 * The method <code>loadChart(String path, String fileName)</code> reads a
	 * <code>ChartSettings</code> object from the specified file and program
	 * path.
	 *
	 * @param path
	 *            A string containing the path of the chart state file which is
	 *            to be read.
	 * @param fileName
	 *            A string containing the name of the chart state file which is
	 *            to be read.
	 * @return <code>true</code> if a file was restored and <code>false</code>
	 *         otherwise.
	 */
	public boolean loadChart(String path, String fileName) {

		ChartSettings cS = new ChartSettings();
		int plotVarNo, j;
		j = 0;
		String menuText;
		String name;

		// Clear the vectors
		topData = new Vector();
		middleData = new Vector();
		bottomData = new Vector();

		cS = (ChartSettings) load(new StringBuffer(String.valueOf(path)).append(File.separator)
				.append(fileName).toString());
		if (cS == null) {
			return false;
		}
		restoreChart(cS);

		for (int i = 0; i < cS.checkedItems.size(); ++i) {
			StringTokenizer token = new StringTokenizer(
					(String) cS.checkedItems.elementAt(i));
			name = (String) token.nextToken();
			plotVarNo = Integer.parseInt(token.nextToken());
			menuText = PlotVariable.getName(plotVarNo);
			// We first want to check the appropriate menu item
			// and initialize the vector
			if (name.equals(getPlot(1).getName())) {
				// Top plot
				for (j = 0; j < getTopVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getTopVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						// Add the variable name to the top list vector
						getListVector(0).addElement(menuText);
						break;
					}
				}
			} else if (name.equals(getPlot(2).getName())) {
				for (j = 0; j < getMiddleVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getMiddleVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						// Add the variable name to the middle list vector
						getListVector(1).addElement(menuText);
						break;
					}
				}
			} else if (name.equals(getPlot(3).getName())) {
				for (j = 0; j < getBottomVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getBottomVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						getListVector(2).addElement(menuText);
						break;
					}
				}
			}
		}

		// Set the time span labels
		getTopSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(1).getPlotSpan()]).toString());
		getMiddleSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(2).getPlotSpan()]).toString());
		getBottomSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(3).getPlotSpan()]).toString());

		// Set the list data models
		getTopList().setListData(topData);
		getMiddleList().setListData(middleData);
		getBottomList().setListData(bottomData);

		setDateLabel(getPlot(1));

		setDateLabel(getPlot(2));

		setDateLabel(getPlot(3));

		// Repaint the strip chart windows
		repaint();
		return true;
	}

	/**
	 * Handles the load chart menu item.
	 */
	public void loadChartMI_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		loadChart();
		return;
	}

	/**
	 * This method turns the updating off and loads the default strip chart
	 * file if it exists. Otherwise the top plot shows the first plot variable
	 * starting at the last date of the database.
	 */
	public void loadDefault() {

		if (autoUpdate)
			autoUpdate(false);

		String fileName = getDefaultFileName();
		if (!loadChart(WStation.programPath(), fileName)) {
			// There was no file so display the first plot variable
			getPlot(1).setStartDate((DateTime) Globals.wdb.lastDate.copy());
			addVariable(getPlot(1), 0);
			setDateLabel(getPlot(1));
			// Now set the respective checkbox in the top menu
			String varName = PlotVariable.getName(0);
			for (int j = 0; j < getTopVarMenu().getMenuComponentCount(); ++j) {
				final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getTopVarMenu()
						.getMenuComponent(j);
				if (varName.equals(menuItem.getText())) {
					// Check the menu item
					menuItem.setSelected(true);
					// Add a String object to the top vector
					getListVector(0).addElement(varName);
					// Set the top plot's list data
					getTopList().setListData(topData);
					return;
				}
			}
		}
	}

	/**
	 * Handles the load default menu item.
	 */
	public void loadDefaultMI_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		loadDefault();
		return;
	}

	public void lockBottomAxis() {

		if (getLockBottomCB().isSelected()) {
			getPlot(3).lockAxis();
			getBottomLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(3).unlockAxis();
			getPlot(3).repaint();
			getBottomLabel().setIcon(null);
		}
	}

	/**
	 * Handles the lock bottom axis check box.
	 */
	public void lockBottomCB_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {

		lockBottomAxis();
		return;
	}

	public void lockMiddleAxis() {

		if (getLockMiddleCB().isSelected()) {
			getPlot(2).lockAxis();
			getMiddleLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(2).unlockAxis();
			getPlot(2).repaint();
			getMiddleLabel().setIcon(null);
		}
	}

	/**
	 * Handles the lock middle axis check box.
	 */
	public void lockMiddleCB_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {

		lockMiddleAxis();
		return;
	}

	public void lockTopAxis() {

		if (getLockTopCB().isSelected()) {
			getPlot(1).lockAxis();
			getTopLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(1).unlockAxis();
			getTopLabel().setIcon(null);
		}
		return;
	}

	/**
	 * Handles the lock top axis check box.
	 */
	public void lockTopCB_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		lockTopAxis();
		return;
	}
}

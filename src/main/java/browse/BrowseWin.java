/*
 * Shows the weather records held in wdb as a table of at most 80 consecutive records, with a
 * slider and a date label below it for moving through the whole set. The constructor builds the
 * Swing parts lazily through their getters, picks the column titles for the station's
 * configuration and points the slider at the last date; open() then loads the last 80 records.
 * Every reload goes through updateTable(int), which refills the model, sets topRecord and resets
 * the slider, so row r of the table stands for record topRecord + r. Slider drags, keys at the
 * view's edge, date choice, edits and deletes reload through it, and close() saves the column
 * order for the next window.
 */
package browse;

import database.WeatherRecord;

import datetime.DateTime;

import dialogs.BrowseOptions;
import dialogs.ChooseDate;
import dialogs.DeleteDialog;
import dialogs.ExportDialog;
import dialogs.PrintRecsDialog;

import globals.BrowseHDR;
import globals.BrowseTableModel;
import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumnModel;

public class BrowseWin extends JFrame implements Globals, Constants, KeyListener {

	/**
	 * Column titles in model order. Each title is matched by substring against the key strings
	 * below to choose the record field for that column, and the Date and Time columns are looked
	 * up by name when editing and deleting.
	 */
	private String[] tableHeader;

	/**
	 * Number of records loaded into the table at once; updateTable loads this many whenever the
	 * database holds that many, and keyPressed treats row RECORDS_PER_VIEW - 1 as the bottom edge.
	 */
	private int RECORDS_PER_VIEW = 80;
	/**
	 * Page Up and Page Down shift the loaded window by this many records: 80 / 8 = 10.
	 */
	private int RECORDS_PER_PAGE_SCROLL = RECORDS_PER_VIEW / 8;
	/**
	 * Static, so every BrowseWin shares it; the slider listener reloads on a drag only while it is
	 * true, and open and close set it.
	 */
	private static boolean isOpen = false;
	/** The record shown in the table's top row. */
	private int topRecord = 0;

	/**
	 * Keys tested with indexOf against each header title in updateTable, in the order of its if
	 * chain, so a title holding two keys gets the field of the first one tested; Date and Time are
	 * also matched exactly in editRow and updateDateLabel.
	 */
	private String DATE = "Date";
	private String TIME = "Time";
	private String ARCHIVE = "Archive";
	private String HEAT_INDEX = "Heat Index";
	private String TEMP_OUT = "Temp Out";
	private String WIND_CHILL = "Wind Chill";
	private String HIGH_TEMP = "Hi Temp";
	private String LOW_TEMP = "Low Temp";
	private String HUM_OUT = "Hum Out";
	private String DEW_PT = "Dew Pt.";
	private String WIND_SPEED = "Wind Speed";
	private String HIGH_WIND = "Hi Wind";
	private String DIR = "Dir";
	private String RAIN = "Rain";
	private String BAR = "Bar";
	private String TEMP_IN = "Temp In";
	private String HUM_IN = "Hum In";
	private String EMC = "EMC";
	private String AIR_DENSITY = "Air Density";

	private JPanel jContentPane = null;

	private JMenuBar jJMenuBar = null;

	private JMenu fileMenu = null;

	private JMenu browseOptionsMenu = null;

	private JMenuItem closeMI = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private JScrollPane jScrollPane = null;

	private JTable browseTable = null;

	private JLabel dateLabel = null;

	private JSlider dateSlider = null;

	private JMenuItem chooseDateMI = null;

	private JMenuItem exportRecordsMI = null;

	private JMenuItem deleteRecordsMI = null;

	private JMenuItem editMI = null;

	private JMenuItem deleteMI = null;

	private JMenuItem printMI = null;

	private JSeparator jSeparator = null;

	private JSeparator jSeparator1 = null;

	private JSeparator jSeparator2 = null;

	public static void main(String[] args) {}

	/**
	 * This method initializes the browse window
	 * 
	 */
	public BrowseWin()
	{
		super();
		// All setup happens in initialize; the table stays empty until open or updateTable loads
		// records.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		// The frame is sized first so that getSize below can be clamped to the screen and used to
		// place it.
		this.setSize(654,497);
		this.setContentPane(getJContentPane());
		this.setJMenuBar(getJJMenuBar());
		this.setTitle("Browse Table");
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();

		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;

		// Centered across and one third down: on a 1024 by 768 screen the corner lands at (1024 -
		// 654) / 2 = 185 and (768 - 497) / 3 = 90.
		this.setLocation((screenSize.width - frameSize.width) / 2,
						 (screenSize.height - frameSize.height) / 3);
		this.setIconImage(new ImageIcon(getClass().getResource("/Images/BrowseData.gif"))
						  .getImage());

		// Closing through the window's own control goes through close, as the Close menu item
		// does, so the column order is saved either way.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		initFonts();
		// lastDate and numberOfRecords are read right after this call, so it must come first; the
		// slider then spans 0 to numberOfRecords - 1.
		wdb.getFirstAndLastDates();
		DateTime startDate = (DateTime) wdb.lastDate.copy();
		getDateSlider().setMinimum(0);
		getDateSlider().setMaximum((int) wdb.numberOfRecords - 1);

		// The slider starts at the record gotoRec finds for the last date. Setting it fires the
		// slider listener, which only reloads while the user drags and the window is open.
		int currentRecord = (int) wdb.gotoRec(wdb.lastDate.month,
											  wdb.lastDate.day,
											  wdb.lastDate.year);
		getDateSlider().setValue(currentRecord);
		getDateLabel().setText(startDate.getLongDateStr());
        // The header must be chosen before any updateTable call, because row filling walks
        // tableHeader. The key listener is added to the table itself, so it receives keys only
        // while the table has focus.
        initializeTable();
        getBrowseTable().addKeyListener(this);
	}

	/**
	 * Picks the column titles for variable configuration 1 to 7, lets a saved order replace them,
	 * and installs a fresh model with one column per title.
	 */
	private void initializeTable()
	{
		switch (WStation.getVarConfigNo()) {
			case 1 :
				tableHeader = BrowseHDR.hdrTitle1;
				break;
			case 2 :
				tableHeader = BrowseHDR.hdrTitle2;
				break;
			case 3 :
				tableHeader = BrowseHDR.hdrTitle3;
				break;
			case 4 :
				tableHeader = BrowseHDR.hdrTitle4;
				break;
			case 5 :
				tableHeader = BrowseHDR.hdrTitle5;
				break;
			case 6 :
				tableHeader = BrowseHDR.hdrTitle6;
				break;
			case 7 :
				tableHeader = BrowseHDR.hdrTitle7;
				break;
			// Any other number leaves tableHeader as it was and only shows the number in an error
			// box.
			default :
				JOptionPane.showMessageDialog(this, new StringBuffer("No browse header found.  (")
										      .append(WStation.getVarConfigNo()).append(")")
										      .toString(), "Error",
											  JOptionPane.ERROR_MESSAGE);
		}
		// A saved order is used only for the same configuration number, so titles saved under one
		// configuration never label another's columns; a null first entry counts as nothing saved.
		if (WStation.getVarConfigNo() == ProgConfigData.pConfig.columnConfigNo &&
			ProgConfigData.pConfig.columnHdrs[0] != null){
			tableHeader = ProgConfigData.pConfig.columnHdrs;
		}
		// Columns are added in tableHeader order, which is also the order in which updateTable
		// fills each row's cells.
		BrowseTableModel tableModel = new BrowseTableModel();
		for (int i = 0; i < tableHeader.length; i++)
			tableModel.addColumn(tableHeader[i]);
		getBrowseTable().setModel(tableModel);
	}

	/**
	 * Applies the configured program font to both menus and all seven menu items; the table, label
	 * and slider keep their own fonts.
	 */
	public void initFonts()
	{
		Font f = ProgConfigData.pConfig.programFont;
        getFileMenu().setFont(f);
        getBrowseOptionsMenu().setFont(f);
        getPrintMI().setFont(f);
        getCloseMI().setFont(f);
        getChooseDateMI().setFont(f);
        getDeleteRecordsMI().setFont(f);
        getExportRecordsMI().setFont(f);
        getDeleteMI().setFont(f);
        getEditMI().setFont(f);
	}

	/**
	 * Reads the titles from the table's column model, which follows any columns the user has
	 * dragged, so the result is the on-screen order. The array is sized from tableHeader, which
	 * matches the column count because the model was built from it.
	 */
	public String[] getColumnHeader()
	{
		String[] columnHdrs = new String[tableHeader.length];
		TableColumnModel model = getBrowseTable().getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columnHdrs[i] = (String) model.getColumn(i).getHeaderValue();
		}
		return columnHdrs;
	}
	/**
	 * Stores the on-screen order with its configuration number and saves the program
	 * configuration, so initializeTable in the next window rebuilds the columns in this order.
	 * Because updateTable picks fields by title and not by position, the data follows its titles.
	 */
	private void saveColumnOrder()
	{
        ProgConfigData.pConfig.columnHdrs = getColumnHeader();
        ProgConfigData.pConfig.columnConfigNo = WStation.getVarConfigNo();
        ProgConfigData.save();
	}

	public static boolean isOpen()
	{
		return isOpen;
	}

	/**
	 * Loads the last page before showing the window; isOpen becomes true only after this first
	 * load, and from then on slider drags reload the table.
	 */
	public void open()
	{
		updateTable();
		this.setVisible(true);
		isOpen = true;
	}

	/**
	 * Hides the frame rather than disposing it, so a later open shows the same window and
	 * components; the column order is saved on every close.
	 */
	public void close()
	{
		saveColumnOrder();
		this.setVisible(false);
		isOpen = false;
	}
	/**
	 * Shows the newest records. Asking for numberOfRecords - 80 makes updateTable(int) load the
	 * last 80, for example records 920 to 999 of 1000, or all of them when there are fewer, since
	 * a negative start is clamped to 0.
	 */
	public void updateTable()
	{
		int currentRecord = (int) (wdb.numberOfRecords - RECORDS_PER_VIEW);
		updateTable(currentRecord);
		// Asks the viewport for a y position as large as its maximum height, to bring the last
		// rows into view.
		JViewport viewPort = getJScrollPane().getViewport();
		Dimension maxSize = viewPort.getMaximumSize();
		viewPort.setViewPosition(new Point(0, (int) maxSize.height));
		getJScrollPane().setViewport(viewPort);
		// The frame is shown here as well, so callers such as deleteRecords make the window
		// visible without going through open.
		this.setVisible(true);
	}

	/**
	 * Loads a window of up to 80 records into the model. The window ends 80 records after recNo or
	 * at the last record, whichever comes first, and starts 80 records before that end but not
	 * below 0. With 1000 records, recNo 500 gives rows 500 to 579, recNo 950 gives 920 to 999, and
	 * recNo -5 gives 0 to 79.
	 */
	private synchronized void updateTable(int recNo)
	{
		WeatherRecord wR = new WeatherRecord();
		Vector columnData = new Vector();
		DateTime dT = new DateTime();
		BrowseTableModel tableModel = (BrowseTableModel) getBrowseTable().getModel();
		tableModel.removeAllElements();
		if (recNo < 0)
			recNo = 0;
		int maxRecord = Math.min(recNo + RECORDS_PER_VIEW, (int) wdb.numberOfRecords);
		int currentRecord = maxRecord - RECORDS_PER_VIEW;
		if (currentRecord < 0)
			currentRecord = 0;
		// topRecord is the anchor that editRow and deleteRecord use to turn a table row back into
		// a record number.
		topRecord = currentRecord;
		for (int i = currentRecord; i < maxRecord; i++) {
			wdb.getRecord(wR, i);
			dT.setDate(wR.month, wR.day, wR.year);
			dT.packedTime = wR.packedTime;
			// One cell per title, in model column order. The first key found in the title picks
			// the field, and a title that matches no key only raises an internal error message.
			for (int j = 0; j < tableHeader.length; j++) {
				if (tableHeader[j].indexOf(DATE) >= 0)
					columnData.addElement(dT.getDateStr());
				else if (tableHeader[j].indexOf(TIME) >= 0)
					columnData.addElement(dT.getTimeStr());
				else if (tableHeader[j].indexOf(ARCHIVE) >= 0)
					columnData.addElement(String.valueOf(wR.archiveInterval));
				else if (tableHeader[j].indexOf(HEAT_INDEX) >= 0)
					columnData.addElement(wR.getHeatIndexStr());
				else if (tableHeader[j].indexOf(TEMP_OUT) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.outsideTemp));
				else if (tableHeader[j].indexOf(WIND_CHILL) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.windChill));
				else if (tableHeader[j].indexOf(HIGH_TEMP) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.hiOutsideTemp));
				else if (tableHeader[j].indexOf(LOW_TEMP) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.lowOutsideTemp));
				else if (tableHeader[j].indexOf(HUM_OUT) >= 0)
					columnData.addElement(wR.getOutsideHumStr());
				else if (tableHeader[j].indexOf(DEW_PT) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.dewPoint));
				else if (tableHeader[j].indexOf(WIND_SPEED) >= 0)
					columnData.addElement(wR.getWindSpeedStr());
				else if (tableHeader[j].indexOf(HIGH_WIND) >= 0)
					columnData.addElement(wR.getHiWindSpeedStr());
				else if (tableHeader[j].indexOf(DIR) >= 0)
					columnData.addElement(wR.getWindDirStr());
				else if (tableHeader[j].indexOf(RAIN) >= 0)
					columnData.addElement(wR.getRainStr());
				else if (tableHeader[j].indexOf(BAR) >= 0)
					columnData.addElement(wR.getBarometerStr());
				else if (tableHeader[j].indexOf(TEMP_IN) >= 0)
					columnData.addElement(WeatherRecord.getTempStr(wR.insideTemp));
				else if (tableHeader[j].indexOf(HUM_IN) >= 0)
					columnData.addElement(wR.getInsideHumStr());
				else if (tableHeader[j].indexOf(EMC) >= 0)
					columnData.addElement(String.valueOf(wR.getEMC()));
				else if (tableHeader[j].indexOf(AIR_DENSITY) >= 0)
					columnData.addElement(wR.getInsideAirDensityStr());
				else
					Func.show("Internal Error", new StringBuffer("hdr[j]: ")
							  .append(tableHeader[j]).toString());
			}
			tableModel.addRow(columnData);
			columnData = new Vector();
		}
		// The maximum is reset because edits and deletes change the record count. The slider then
		// points at the top record; its listener runs but reloads nothing, because a value set in
		// code is not marked as adjusting.
		getDateSlider().setMaximum((int) (wdb.numberOfRecords - 1));
		getDateSlider().setValue(currentRecord);
		// dT still holds the date of the last record loaded, so the label shows the bottom row's
		// date and replaces the top-record date that the slider listener may have just set.
		getDateLabel().setText(dT.getLongDateStr());
		getBrowseTable().repaint();
	}

	/**
	 * Builds the date and time of the record at the slider's position, the same lookup the slider
	 * listener makes.
	 */
	private DateTime getCurrentDate()
	{
		WeatherRecord wR = new WeatherRecord();
		DateTime dT = new DateTime();
		wdb.getRecord(wR, getDateSlider().getValue());
		dT.setDate(wR.month, wR.day, wR.year);
		dT.packedTime = wR.packedTime;
		return dT;
	}

	/**
	 * The selection is read as soon as setVisible returns, so the dialog has to block until it is
	 * closed; with no selection nothing changes.
	 */
	public void chooseDate()
	{
		ChooseDate chooseDate = new ChooseDate(this);
		chooseDate.setVisible(true);
		if (chooseDate.getDateList().getSelectedIndex() != - 1) {
			DateTime date = new DateTime();
			date.setDate((String) chooseDate.getDateList().getSelectedValue());
			getDateLabel().setText(date.getLongDateStr());
			// The closest record becomes the top row unless fewer than 80 records follow it; in
			// that case the window ends at the last record, as updateTable(int) lays it out.
			int currentRecord = (int) wdb.getClosestRecord(date);
			updateTable(currentRecord);
		}
	}

	public void exportRecords()
	{
		// Export is left wholly to ExportDialog, and the table is not reloaded afterwards.
		BrowseOptions browseOptions = new ExportDialog(this);
		browseOptions.setVisible(true);
	}

	public void deleteRecords()
	{
		// The count is taken before the dialog so that a change can be detected afterwards; this
		// also needs the dialog to block until it is closed.
		long recs = wdb.numberOfRecords;
		BrowseOptions browseOptions = new DeleteDialog();
		browseOptions.setVisible(true);
		// An emptied database closes the window; otherwise the view reloads only if records went
		// away. A slider value that is now past the end, say 950 after the count fell to 900,
		// switches to the last page instead.
		if (wdb.numberOfRecords == 0)
			this.close();
		else if (recs != wdb.numberOfRecords) {
			int currentRecord = getDateSlider().getValue();
			if (currentRecord >= wdb.numberOfRecords)
				updateTable();
			else
				updateTable(currentRecord);
		}
	}

	/**
	 * Edits the record shown in a table row and writes it back. Returns false when the Date or
	 * Time column cannot be found or the record cannot be read, and true otherwise, whether or not
	 * the dialog was confirmed.
	 */
	private boolean editRow(int row)
	{
		WeatherRecord wR = new WeatherRecord();
		int errorCode = 0;
	    int numColumns = getBrowseTable().getColumnCount();
	    int dateColumn = 0, timeColumn = 0;

	     // Columns are searched by exact title in view order. Each loop ends at numColumns when
	     // its title is absent, which is what the check below tests.
	     for (dateColumn = 0; dateColumn < numColumns; dateColumn++) {
			if ((DATE).equals(getBrowseTable().getColumnName(dateColumn)))
				break;
		}
		for (timeColumn = 0; timeColumn < numColumns; timeColumn++) {
			if ((TIME).equals(getBrowseTable().getColumnName(timeColumn)))
				break;
		}

		if (dateColumn == numColumns || timeColumn == numColumns) {
			System.out.println("cannot save");
			return false;
		}

		String date = (String) getBrowseTable().getValueAt(row, dateColumn);
		String time = (String) getBrowseTable().getValueAt(row, timeColumn);
		// The rows were filled from the top record on, one record a row.
		int recNo = topRecord + row;
		if (wdb.getRecord(wR, recNo) < 0)
			return false;

		// The old rain amount is kept so that a changed value can be detected and its negation
		// passed to rainDB.change.
		double rain = wR.getRain();

		// The dialog works on wR itself: after OK the same object is written back to record recNo,
		// so the edits have to be made to it directly.
		EditBrowse editDialog = new EditBrowse(new StringBuffer("Edit   ")
											   .append(date).append("  ")
											   .append(time)
											   .toString(), wR);
		editDialog.setVisible(true);
		BrowseTableModel tableModel = (BrowseTableModel) getBrowseTable().getModel();
		if (editDialog.getOK()) {
			wdb.editRecord(wR, recNo);
			if (rain != wR.getRain()) {
				if (JOptionPane.showConfirmDialog(this,
								   "Would you like to update your rain database?",
								   "Note", JOptionPane.YES_NO_OPTION,
								   JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
					// rainDB.change gets the edited record and minus the old amount. Only when it
					// returns false is the record put in as new, followed by stats and a save; a
					// true result goes to updateDB.
					if (!rainDB.change(wR, -rain)) {
						rainDB.put(wR); // ... otherwise put new rec
						rainDB.calcStats(); //  in the database
						rainDB.save();
					}
					else { // successfully changed
						rainDB.updateDB(wR);
					}
				}
			}
		}
		// Reloads from the slider value, which is the top record since the last reload unless it
		// has been dragged since, so the same window is shown with the edited values.
		updateTable(getDateSlider().getValue());
		return true;
	}

	/**
	 * Deletes the selected row's record after confirmation, optionally takes its rain off the rain
	 * database, then reloads or closes. Without a selection it only shows a notice.
	 */
	public void deleteRecord()
	{
		BrowseTableModel tableModel = (BrowseTableModel) getBrowseTable().getModel();
		int selectedRow = getBrowseTable().getSelectedRow();
		if (selectedRow < 0) {
			JOptionPane.showMessageDialog(this, "You have not selected a record.", "Information",
										  JOptionPane.INFORMATION_MESSAGE);
			return;
		}
        // Date and Time are found by exact title and supply only the text of the confirmation.
        String dateStr = (String) tableModel.getValueAt(selectedRow,
														tableModel.findColumn("Date"));
		String timeStr = (String) tableModel.getValueAt(selectedRow,
														tableModel.findColumn("Time"));
		String tmpStr = new StringBuffer(String.valueOf(dateStr)).append("  ").append(timeStr)
			            .toString();
		if (JOptionPane.showConfirmDialog(this, new StringBuffer("Delete Record: ").append(tmpStr)
										  .append(" ?").toString(), "Note",
										  JOptionPane.YES_NO_OPTION,
										  JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			// The record number comes from the row index and not from the removed row, so removing
			// the row from the model first does not change which record is deleted. The record is
			// read before deleteRecord so that its rain amount is still known once it is gone.
			tableModel.removeRow(selectedRow);
			WeatherRecord wR = new WeatherRecord();
			long recNo = topRecord + selectedRow;
			wdb.getRecord(wR, recNo);
			wdb.deleteRecord(recNo);
			// The rain update is offered only for a record with rain; it passes minus that amount
			// to change, then recalculates the stats and saves.
			if (!(wR.getRain() == 0.0)) {
				if (JOptionPane.showConfirmDialog(this,
								   "Would you like to update your rain database?",
								   "Note", JOptionPane.YES_NO_OPTION,
								   JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
					rainDB.change(wR, -wR.getRain());
					rainDB.calcStats();
					rainDB.save();
				}
			}
			// Deleting the last record closes the window; otherwise the window reloads from the
			// slider's top record, so the rows after the deleted one move up.
			if (wdb.numberOfRecords == 0)
				this.close();
			else
				updateTable(getDateSlider().getValue());
		}
	}


	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// Lays out two rows. The table panel on top takes all spare space (weights 1) plus 300
		// pixels of internal height padding, and the slider panel below keeps its own size plus
		// 10.
		if (jContentPane == null) {
			jContentPane = new JPanel();

			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			consGridBagConstraints2.fill = GridBagConstraints.BOTH;
			consGridBagConstraints2.weighty = 0.0;
			consGridBagConstraints2.weightx = 0.0;
			consGridBagConstraints1.fill = GridBagConstraints.BOTH;
			consGridBagConstraints1.weighty = 1.0;
			consGridBagConstraints1.weightx = 1.0;
			consGridBagConstraints1.gridy = 0;
			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.gridheight = 1;
			consGridBagConstraints1.gridwidth = 1;
			consGridBagConstraints1.ipady = 300;
			consGridBagConstraints2.gridheight = 1;
			consGridBagConstraints2.gridx = 0;
			consGridBagConstraints2.gridy = 1;
			consGridBagConstraints2.ipady = 10;
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getJPanel(), consGridBagConstraints1);
			jContentPane.add(getJPanel1(), consGridBagConstraints2);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jJMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar()
	{
		// Like the other getters here, it creates its part on the first call and returns the same
		// instance afterwards, so callers can use the getter freely.
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getFileMenu());
			jJMenuBar.add(getBrowseOptionsMenu());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes fileMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getFileMenu()
	{
		// File holds Print and Close; Close goes through close, which saves the column order.
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.add(getPrintMI());
			fileMenu.add(getJSeparator());
			fileMenu.add(getCloseMI());
			fileMenu.setText("File");
		}
		return fileMenu;
	}

	/**
	 * This method initializes browseOptionsMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getBrowseOptionsMenu()
	{
		// Groups date choice, the bulk export and delete dialogs, and single-row Edit and Delete.
		if (browseOptionsMenu == null) {
			browseOptionsMenu = new JMenu();
			browseOptionsMenu.add(getChooseDateMI());
			browseOptionsMenu.add(getJSeparator1());
			browseOptionsMenu.add(getExportRecordsMI());
			browseOptionsMenu.add(getDeleteRecordsMI());
			browseOptionsMenu.add(getJSeparator2());
			browseOptionsMenu.add(getEditMI());
			browseOptionsMenu.add(getDeleteMI());
			browseOptionsMenu.setText("Browse Options");
		}
		return browseOptionsMenu;
	}

	/**
	 * This method initializes closeMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getCloseMI()
	{
		if (closeMI == null) {
			closeMI = new JMenuItem();
			closeMI.setText("Close");
			closeMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					close();
				}
			});
		}
		return closeMI;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel()
	{
		// The scroll pane fills the whole top panel in both directions.
		if (jPanel == null) {
			jPanel = new JPanel();
			GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
			consGridBagConstraints4.fill = GridBagConstraints.BOTH;
			consGridBagConstraints4.weighty = 1.0;
			consGridBagConstraints4.weightx = 1.0;
			consGridBagConstraints4.gridy = 0;
			consGridBagConstraints4.gridx = 0;
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getJScrollPane(), consGridBagConstraints4);
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		// The slider sits in the top row, stretched across the width, with the date label centered
		// beneath it; both have 4-pixel insets.
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
			consGridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints7.weightx = 1.0;
			consGridBagConstraints7.gridy = 0;
			consGridBagConstraints7.gridx = 1;
			consGridBagConstraints7.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints5.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints5.gridy = 1;
			consGridBagConstraints5.gridx = 1;
			consGridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			jPanel1.setLayout(new GridBagLayout());
			jPanel1.add(getDateLabel(), consGridBagConstraints5);
			jPanel1.add(getDateSlider(), consGridBagConstraints7);
		}
		return jPanel1;
	}

	/**
	 * This method initializes browseTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getBrowseTable()
	{
		// Column widths are kept as set, and a horizontal scroll bar appears when they exceed the
		// view. Single selection matches the handlers, which each read only one selected row.
		if (browseTable == null) {
			browseTable = new JTable();
			browseTable.setAutoCreateColumnsFromModel(true);
			browseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			browseTable.setShowGrid(true);
			browseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			browseTable.setMaximumSize(new Dimension(0, 0));
			browseTable.setMinimumSize(new Dimension(0, 0));
			browseTable.setRowHeight(16);
			browseTable.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			browseTable.setGridColor(Color.black);
		}
		return browseTable;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane()
	{
		// Scroll bars appear only as needed; this viewport is the one updateTable() moves to the
		// bottom.
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getBrowseTable());
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		}
		return jScrollPane;
	}

	/**
	 * This method initializes dateLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getDateLabel()
	{
		if (dateLabel == null) {
			dateLabel = new JLabel();
			// Placeholder text, replaced by initialize before the window is shown.
			dateLabel.setText("JLabel");
			dateLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			dateLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		}
		return dateLabel;
	}

	/**
	 * This method initializes dateSlider
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getDateSlider()
	{
		if (dateSlider == null) {
			dateSlider = new JSlider();
			dateSlider.setBorder(new SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
			// On every change, the label and tooltip show the date of the record at the slider's
			// value, when that record can be read. Only while the user drags and the window is
			// open does it also reload: the record's date and unpacked time go to
			// getClosestTimeRec, and the table is rebuilt from the record found.
			dateSlider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					JSlider slider = (JSlider) e.getSource();
					WeatherRecord wR = new WeatherRecord();
					// getRecord returning -1 means no record was read, and the label and tooltip
					// are then left as they were.
					if (wdb.getRecord(wR, getDateSlider().getValue()) != -1) {
						DateTime dT = new DateTime();
						dT.month = wR.month;
						dT.day = wR.day;
						dT.year = wR.year;
						dT.setTime(wR.packedTime);
						getDateSlider().setToolTipText(dT.getDateStr());
						getDateLabel().setText(dT.getLongDateStr());
					}
					if (slider.getValueIsAdjusting()) {
						if (isOpen) {
							DateTime dT = new DateTime();
							dT.month = wR.month;
							dT.day = wR.day;
							dT.year = wR.year;
							dT.packedTime = wR.packedTime;
							dT.unpackTime();
							// updateTable moves the slider to the window's top record. With 1000
							// records, if the search returns 990, rows 920 to 999 are loaded and
							// the slider jumps back to 920.
							updateTable((int) wdb.getClosestTimeRec(dT));
						}
					}
				}
			});
		}
		return dateSlider;
	}

	/**
	 * This method initializes chooseDateMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChooseDateMI()
	{
		if (chooseDateMI == null) {
			chooseDateMI = new JMenuItem();
			chooseDateMI.setText("Choose Date");
			chooseDateMI.setMnemonic(java.awt.event.KeyEvent.VK_UNDEFINED);
			// F1 opens the date chooser; no mnemonic is set.
			chooseDateMI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0, false));
			chooseDateMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					chooseDate();
				}
			});
		}
		return chooseDateMI;
	}

	/**
	 * This method initializes exportRecordsMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExportRecordsMI()
	{
		if (exportRecordsMI == null) {
			exportRecordsMI = new JMenuItem();
			exportRecordsMI.setText("Export Records");
			exportRecordsMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					exportRecords();
				}
			});
		}
		return exportRecordsMI;
	}

	/**
	 * This method initializes deleteRecordsMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getDeleteRecordsMI()
	{
		if (deleteRecordsMI == null) {
			deleteRecordsMI = new JMenuItem();
			deleteRecordsMI.setText("Delete Records");
			// Ctrl+D opens the bulk delete dialog.
			deleteRecordsMI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK, false));
			deleteRecordsMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					deleteRecords();
				}
			});
		}
		return deleteRecordsMI;
	}

	/**
	 * This method initializes editMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getEditMI()
	{
		if (editMI == null) {
			editMI = new JMenuItem();
			editMI.setText("Edit");
			// Ctrl+E edits the selected row; with no selection a notice is shown and editRow is
			// not called.
			editMI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK, false));
			editMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int row = getBrowseTable().getSelectedRow();
					if (row < 0) {
						JOptionPane.showMessageDialog(null, "You have not selected a row",
													  "Please Note", JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					editRow(row);
				}
			});
		}
		return editMI;
	}

	/**
	 * This method initializes deleteMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getDeleteMI()
	{
		if (deleteMI == null) {
			deleteMI = new JMenuItem();
			deleteMI.setText("Delete");
			// The Delete key reaches deleteRecord too, through keyPressed.
			deleteMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					deleteRecord();
				}
			});
		}
		return deleteMI;
	}
	/**
	 * Sets the label from the Date and Time cells of the selected row. It returns quietly when
	 * nothing is selected or when findColumn reports -1 for either column.
	 */
	public void updateDateLabel()
	{
		DateTime dT = new DateTime();
		ListSelectionModel lsm = getBrowseTable().getSelectionModel();
		int selectedRow = lsm.getMinSelectionIndex();
		if (selectedRow < 0)
			return;
		String dateStr = new String();
		String timeStr = new String();
		BrowseTableModel tableModel = (BrowseTableModel) getBrowseTable().getModel();
		int columnIndex = tableModel.findColumn(DATE);
		if (columnIndex == -1)
			return;
		dateStr = (String) tableModel.getValueAt(selectedRow, columnIndex);
		columnIndex = tableModel.findColumn(TIME);
		if (columnIndex == -1)
			return;
		timeStr = (String) tableModel.getValueAt(selectedRow, columnIndex);
		dT.setDate(dateStr);
		dT.setTime(timeStr);
		getDateLabel().setText(dT.getLongDateStr());
	}

	private void onPrint()
	{
        // The print dialog gets the titles in model order, the order they had when the table was
        // built.
        final BrowseOptions dialog = new PrintRecsDialog(tableHeader);
        dialog.setVisible(true);
	}

	/**
	 * This method initializes printMI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPrintMI()
	{
		if (printMI == null) {
			printMI = new JMenuItem();
			printMI.setText("Print ...");
			printMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					onPrint();
				}
			});
		}
		return printMI;
	}

    public void keyTyped(KeyEvent e) {}
	/**
	 * Moves through the data beyond the 80 loaded rows. recNo starts as the slider value, which is
	 * the top record after the last reload. Up or Page Up on row 0 reloads from 1 or 10 records
	 * earlier, and Down or Page Down on row 79 reloads from 1 or 10 records later; elsewhere the
	 * label follows the selection.
	 */
	public void keyPressed(KeyEvent e)
	{
		int keyCode = e.getKeyCode();
		int recNo = getDateSlider().getValue();
		ListSelectionModel lsm = this.getBrowseTable().getSelectionModel();
		int selectedRow = 0;

		// At the top or bottom row of the view, scroll the view to other records
		switch (keyCode) {
			// deleteRecord asks for confirmation before removing anything.
			case KeyEvent.VK_DELETE :
				deleteRecord();
				break;
			case KeyEvent.VK_UP :
			case KeyEvent.VK_PAGE_UP :
				selectedRow = lsm.getMinSelectionIndex();
				// With the top at 500, Up calls updateTable(499) and shows 499 to 578. At the
				// start of the data recNo drops below 0 and is clamped back to 0.
				if (selectedRow == 0) {
					if (keyCode == KeyEvent.VK_UP)
						recNo--;
					else
						recNo-=RECORDS_PER_PAGE_SCROLL;
					this.updateTable(recNo);
				}
				else {
					getDateSlider().setValue(recNo);
					updateDateLabel();
				}
				break;
			case KeyEvent.VK_DOWN :
			case KeyEvent.VK_PAGE_DOWN :
				selectedRow = lsm.getMinSelectionIndex();
				// At the end of the data the window cannot move: with 1000 records and the top at
				// 920, Down asks for 921, yet updateTable(921) still loads 920 to 999.
				if (selectedRow >= RECORDS_PER_VIEW - 1) {
					if (keyCode == KeyEvent.VK_DOWN)
						recNo++;
					else
						recNo+=RECORDS_PER_PAGE_SCROLL;
					this.updateTable(recNo);
				}
				else {
					getDateSlider().setValue(recNo);
					updateDateLabel();
				}
				break;
		}
	}
    public void keyReleased(KeyEvent e) {}

	/**
	 * This method initializes jSeparator	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getJSeparator() {
		// Separates Print from Close in the File menu.
		if (jSeparator == null) {
			jSeparator = new JSeparator();
		}
		return jSeparator;
	}

	/**
	 * This method initializes jSeparator1	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getJSeparator1() {
		// Separates Choose Date from the export and bulk delete items.
		if (jSeparator1 == null) {
			jSeparator1 = new JSeparator();
		}
		return jSeparator1;
	}

	/**
	 * This method initializes jSeparator2	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getJSeparator2() {
		// Separates the bulk items from single-row Edit and Delete.
		if (jSeparator2 == null) {
			jSeparator2 = new JSeparator();
		}
		return jSeparator2;
	}

}

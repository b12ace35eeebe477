/*
 * Shows the rain database in a Swing window: a year-by-month rainfall table with a yearly total
 * column, and below it a MIN/MAX/AVG summary table. All data lives in the rainDB object inherited
 * through the implemented interfaces, so it is shared state, not owned by this window. Menu items
 * and the Delete and Insert keys call the onX handlers, which change rainDB or open dialogs and
 * then call updateTable to rebuild both tables from it. Each rebuild rewrites month slot 12 of
 * every record as the sum of its non-negative months. Printing fills a TablePrinter with the same
 * rows and statistics, and TablePrinter calls back printPage for each page.
 */
package database.rain;

import database.WeatherRecord;

import datetime.DateTime;

import globals.BrowseTableModel;
import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.Station;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.PrintWriter;
import java.util.Vector;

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
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import print.table.PrintableColumns;
import print.table.TablePrinter;

public class RainDatabaseWin extends JFrame implements Globals,Constants,KeyListener,PrintableColumns {

	/**
	 * Static, so one flag covers every instance; open sets it once the database is ready, close
	 * clears it, and isOpen() reads it.
	 */
	private static boolean isOpen=false;
	private JPanel jContentPane = null;
	private JMenuBar jJMenuBar = null;
	private JMenu fileMenu = null;
	private JMenuItem newMI = null;
	private JMenuItem editMI = null;
	private JMenuItem deleteMI = null;
	private JMenuItem addYearMI = null;
	private JMenuItem printMI = null;
	private JMenuItem closeMI = null;
	private JSeparator jSeparator = null;
	private JSeparator jSeparator1 = null;
	private JScrollPane jScrollPane = null;
	private JTable rainTable = null;
	private JTable summaryTable = null;
	private JLabel summaryTableTitle = null;
	private JLabel rainTableTitle = null;

	public static void main(String[] args) {

	}

	/**
	 * This method initializes this
	 *
	 */
	public RainDatabaseWin() {
		super();
		// Builds the window only; no data is loaded or shown until open is called.
		initialize();
	}
	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {
		// The fixed 727x381 size is clamped to the screen below so the centring arithmetic never
		// goes negative.
		this.setSize(727, 381);
		this.setContentPane(getJContentPane());
		this.setJMenuBar(getJJMenuBar());
		this.setTitle("Rain Database");
		this.setIconImage(new ImageIcon(getClass().getResource("/Images/BrowseRainData.gif")).getImage());
		Dimension   screenSize   =   Toolkit.getDefaultToolkit().getScreenSize();
		Dimension   frameSize   =   this.getSize();
		if(frameSize.height >   screenSize.height )
			frameSize.height   =   screenSize.height   ;
		if(frameSize.width >   screenSize.width)
			frameSize.width   =   screenSize.width;
		// Centres horizontally and places the window one third of the way down; on a 1920x1080
		// screen that is x=(1920-727)/2=596, y=(1080-381)/3=233.
		this.setLocation((screenSize.width   -   frameSize.width)/2   ,
						 (screenSize.height   -   frameSize.height)/3);
		// The close button goes through close so isOpen is cleared; the frame is only hidden, so
		// open can show the same instance again.
		this.addWindowListener( new WindowAdapter(){
			public void windowClosing( WindowEvent e ) { close();}
		});
		initFonts();
		// The models must be installed before updateTable, which casts both table models to
		// BrowseTableModel.
		initializeTables();
		// Delete and Insert act only while the rain table has keyboard focus, since the listener
		// is on the table, not the frame.
		getRainTable().addKeyListener(this);
		JViewport viewPort=getJScrollPane().getViewport();
		viewPort.setBackground(Color.white);
		// Replaces the placeholder title from getRainTableTitle with one naming the rain unit.
		getRainTableTitle().setText("Rain Database Table ("+WeatherRecord.rainUnitStr+")");
	}

	/**
	 * Both tables get 14 columns, Year, twelve months and Total, so each summary cell sits under
	 * the matching rain column; the summary headers are blank because its first cell carries the
	 * MIN/MAX/AVG label.
	 */
	private void initializeTables(){
		BrowseTableModel tableModel=new BrowseTableModel();
		tableModel.addColumn("Year");
		tableModel.addColumn("Jan");
		tableModel.addColumn("Feb");
		tableModel.addColumn("Mar");
		tableModel.addColumn("Apr");
		tableModel.addColumn("May");
		tableModel.addColumn("Jun");
		tableModel.addColumn("Jul");
		tableModel.addColumn("Aug");
		tableModel.addColumn("Sep");
		tableModel.addColumn("Oct");
		tableModel.addColumn("Nov");
		tableModel.addColumn("Dec");
		tableModel.addColumn("Total");
		getRainTable().setModel(tableModel);
		// Reordering is off so the view keeps the column order the rows are built in, matching the
		// summary table beneath.
		getRainTable().getTableHeader().setReorderingAllowed(false);

		BrowseTableModel summaryTableModel=new BrowseTableModel();
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		summaryTableModel.addColumn("");
		// The summary table is added without a scroll pane, so its blank header row is never
		// displayed.
		getSummaryTable().setModel(summaryTableModel);
		getSummaryTable().getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Only the File menu and its items take the configured program font; tables and title labels
	 * keep their own fonts.
	 */
	public void initFonts(){
		Font f=ProgConfigData.pConfig.programFont;
		getFileMenu().setFont(f);
		getNewMI().setFont(f);
		getEditMI().setFont(f);
		getDeleteMI().setFont(f);
		getAddYearMI().setFont(f);
		getCloseMI().setFont(f);
		getPrintMI().setFont(f);
	}

	/**
	 * Hides the window without touching rainDB; the data stays loaded and is refreshed by
	 * updateTable on the next open.
	 */
	public void close(){
		isOpen=false;
		setVisible(false);
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Grid rows run top to bottom: rain title, scrolling rain table, summary title, summary
		// table, all in column 0.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.insets = new Insets(1, 1, 1, 1);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints2.insets = new Insets(1, 1, 1, 1);
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 2;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.fill=GridBagConstraints.BOTH;
			gridBagConstraints1.weighty=0.0;
			gridBagConstraints1.weightx=0.0;
			gridBagConstraints1.gridx=0;
			gridBagConstraints1.gridy=3;
			gridBagConstraints1.ipady=0;
			// The 6-pixel bottom inset leaves a gap under the summary table at the window edge.
			gridBagConstraints1.insets=new Insets(1,1,6,1);
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			// Only the scroll pane has non-zero weights, so it takes all extra width and height
			// while the titles and summary keep their preferred size.
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.gridy = 1;
			gridBagConstraints4.gridx = 0;
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getRainTableTitle(), gridBagConstraints);
			jContentPane.add(getJScrollPane(), gridBagConstraints4);
			jContentPane.add(getSummaryTable(), gridBagConstraints1);
			jContentPane.add(getSummaryTableTitle(), gridBagConstraints2);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jJMenuBar
	 *
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getFileMenu());
			jJMenuBar.setBorderPainted(true);
			jJMenuBar.setMargin(new Insets(0, 0, 0, 0));
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes fileMenu
	 *
	 * @return javax.swing.JMenu
	 */
	private JMenu getFileMenu() {
		// Menu order is New, Edit, Delete, Add Year, separator, Print, separator, Close; each item
		// is built once by its own lazy getter.
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.add(getNewMI());
			fileMenu.add(getEditMI());
			fileMenu.add(getDeleteMI());
			fileMenu.add(getAddYearMI());
			fileMenu.add(getJSeparator());
			fileMenu.add(getPrintMI());
			fileMenu.add(getJSeparator1());
			fileMenu.add(getCloseMI());
			fileMenu.setText("File");
		}
		return fileMenu;
	}

	/**
	 * This method initializes newMI
	 *
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getNewMI() {
		if (newMI == null) {
			newMI = new JMenuItem();
			newMI.setText("New");
			newMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					onNew();
				}
			});
		}
		return newMI;
	}

	/**
	 * This method initializes editMI
	 *
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getEditMI() {
		if (editMI == null) {
			editMI = new JMenuItem();
			editMI.setText("Edit");
			// Ctrl+E opens the editor for the selected year, the same as choosing Edit.
			editMI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E,java.awt.Event.CTRL_MASK,false));
			editMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					onEdit();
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
	private JMenuItem getDeleteMI() {
		if (deleteMI == null) {
			deleteMI = new JMenuItem();
			deleteMI.setText("Delete");
			// Ctrl+D deletes the selected year, the same as the Delete key handled in keyPressed.
			deleteMI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D,java.awt.Event.CTRL_MASK,false));
			deleteMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					onDelete();
				}
			});
		}
		return deleteMI;
	}

	/**
	 * This method initializes addYearMI
	 *
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAddYearMI() {
		if (addYearMI == null) {
			addYearMI = new JMenuItem();
			addYearMI.setText("Add Year");
			addYearMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					onAddYear();
				}
			});
		}
		return addYearMI;
	}

	/**
	 * This method initializes printMI
	 *
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPrintMI() {
		if (printMI == null) {
			printMI = new JMenuItem();
			printMI.setText("Print");
			printMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					onPrint();
				}
			});
		}
		return printMI;
	}

	/**
	 * This method initializes closeMI
	 *
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getCloseMI() {
		if (closeMI == null) {
			closeMI = new JMenuItem();
			closeMI.setText("Close");
			closeMI.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					close();
				}
			});
		}
		return closeMI;
	}

	/**
	 * This method initializes jSeparator
	 *
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator() {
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
		if (jSeparator1 == null) {
			jSeparator1 = new JSeparator();
		}
		return jSeparator1;
	}

	/**
	 * This method initializes rainTable
	 *
	 * @return javax.swing.JTable
	 */
	private JTable getRainTable() {
		if (rainTable == null) {
			rainTable = new JTable();
			rainTable.setShowGrid(true);
			// Single selection means getSelectedRow names the one row that Edit and Delete act on.
			rainTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			rainTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
			rainTable.setGridColor(Color.black);
			rainTable.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			rainTable.setIntercellSpacing(new Dimension(1, 1));
			rainTable.setShowVerticalLines(true);
			rainTable.setShowHorizontalLines(true);
		}
		return rainTable;
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// Placing the rain table in a scroll pane is what makes its column header visible and
			// lets long year lists scroll.
			jScrollPane.setViewportView(getRainTable());
			jScrollPane.setBackground(Color.white);
			jScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		}
		return jScrollPane;
	}

	public static boolean isOpen() {
		return isOpen;
	}

	/**
	 * Returns false, leaving the window hidden and isOpen unchanged, when the user declines to
	 * create a database or creation fails.
	 */
	public boolean open(){
		int answer=-1;
		// The existence check builds its path from Station.pathName, while an existing file is
		// loaded through wdb.getPath().
		File f=new File(Station.pathName+File.separator+"rain.db");
		if(f.exists()==false){
		 answer =JOptionPane.showConfirmDialog(this,"A rain database was not found.  Would you like to create one?","",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		 if(answer==JOptionPane.CLOSED_OPTION || answer==JOptionPane.NO_OPTION)
			 return false;
		 // After a successful create no load call follows; the tables are built from whatever
		 // createNewDB leaves in rainDB.
		 if(rainDB.createNewDB()==false){
			 JOptionPane.showMessageDialog(this,"Could not create the rain database.","Error",JOptionPane.ERROR_MESSAGE);
			 return false;
		 }
		} else {
			rainDB.open(wdb.getPath(),"rain.db");
		}
		// The flag is set before updateTable and setVisible, so it is already true while the first
		// rebuild runs.
		isOpen=true;
		updateTable();
		setVisible(true);
		return true;
	}

	public void onNew(){
		int answer=-1;
		answer =JOptionPane.showConfirmDialog(this,"Create new rain database?","",JOptionPane.YES_NO_OPTION);
		// Closing the dialog counts as No, so only an explicit Yes replaces the database.
		if(answer==JOptionPane.CLOSED_OPTION || answer==JOptionPane.NO_OPTION)
			return;
		if(rainDB.createNewDB()==false){
			JOptionPane.showMessageDialog(this,"Could not create the rain database.","Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		updateTable();
	}

	public void onEdit(){
		int row=getRainTable().getSelectedRow();
		RainRecord pRainRecord=null;
		// The view row is used directly as the record index, which holds because rows are added in
		// record order with no sorting; the check rejects -1 for no selection and stale rows past
		// the end.
		if(row<0 || row>=rainDB.rainRecords.size()){
			JOptionPane.showMessageDialog(this,"You have not selected a row.","Please note",JOptionPane.PLAIN_MESSAGE);
			return;
		}
		pRainRecord=(RainRecord)rainDB.rainRecords.elementAt(row);
		// The dialog gets the year as text plus the record index; the table is rebuilt once
		// setVisible returns.
		EditRain dialog=new EditRain(this,String.valueOf(pRainRecord.year),row);
		dialog.setVisible(true);
		updateTable();
	}

	public void onDelete(){
		int row=getRainTable().getSelectedRow();
		if(row<0 || row>=rainDB.rainRecords.size()){
			JOptionPane.showMessageDialog(this,"You have not selected a row.","Please note",JOptionPane.PLAIN_MESSAGE);
			return;
		}
		int answer=-1;
		RainRecord pRainRecord=null;
		pRainRecord=(RainRecord)rainDB.rainRecords.elementAt(row);
		answer =JOptionPane.showConfirmDialog(this,"Delete year "+ pRainRecord.year+" ?","",JOptionPane.YES_NO_OPTION);
		// Closing the confirmation dialog counts as No, so nothing is deleted.
		if(answer==JOptionPane.CLOSED_OPTION || answer==JOptionPane.NO_OPTION)
			return;
		// The record is removed and the file saved at once, then the table is rebuilt because
		// every later row index has shifted down by one.
		rainDB.delete(row);
		rainDB.save();
		updateTable();
	}

	public void onAddYear(){
		// The table is rebuilt after the dialog's setVisible returns so any year it added appears.
		AddYear dialog=new AddYear(this);
		dialog.setVisible(true);
		updateTable();
	}

	public void updateTable(){
		// The rain table is rebuilt first so every record's slot 12 total is fresh before
		// calcMinMaxAvg runs in updateSummaryTable.
		updateRainTable();
		updateSummaryTable();
		ListSelectionModel lsm=getRainTable().getSelectionModel();
		// Clearing the selection stops Edit or Delete reusing a row index that may now point at a
		// different year.
		lsm.clearSelection();
	}

	private void updateRainTable(){
		RainRecordPtrs rainRecords;
		RainRecord pRainRecord;
		String s=new String();
		Vector v=new Vector();
		// Years are read from this copy but month values come from rainDB by index, so both must
		// keep the same order.
		rainRecords=(RainRecordPtrs)rainDB.rainRecords.clone();
		BrowseTableModel tableModel=(BrowseTableModel)getRainTable().getModel();
		tableModel.removeAllElements();
		for(int i=0;i<rainDB.rainRecords.size();i++){
			pRainRecord=(RainRecord)rainRecords.elementAt(i);
			// Slot 12 is reset before summing; without it each refresh would add the months onto
			// the previous total.
			rainDB.putMonthRain(i,12,0.0);
			v.addElement(String.valueOf(pRainRecord.year));
			for(int j=0;j<12;j++){
				// A negative month is shown as dashes and left out of the total; Jan 1.5, Feb -1,
				// Mar 0.5 and other months 0 give a Feb cell of "-----" and a total of 2.0.
				if(rainDB.getMonthRain(i,j)<0.0){
					v.addElement("-----");
				} else {
					v.addElement(String.valueOf(rainDB.getMonthRain(i,j)));
					double total=rainDB.getMonthRain(i,12);
					double currentMonth=rainDB.getMonthRain(i,j);
					rainDB.putMonthRain(i,12,total+currentMonth);
				}
			}
			v.addElement(String.valueOf(rainDB.getMonthRain(i,12)));
			tableModel.addRow(v);
			// A fresh Vector for each row keeps rows from sharing one list.
			v=new Vector();
		}
		getRainTable().repaint();
	}

	private void updateSummaryTable(){
		int i=0;
		BrowseTableModel tableModel=(BrowseTableModel)getSummaryTable().getModel();
		tableModel.removeAllElements();
		// Statistics are recalculated before reading, so the summary always matches the rows just
		// built.
		rainDB.calcMinMaxAvg();
		Vector v=new Vector();
		v.addElement("MIN:");
		// Indexes 0 to 11 are the months and 12 the total, giving the label plus 13 values for the
		// 14 summary columns.
		for(i=0;i<13;i++){
			v.addElement(String.valueOf(rainDB.getMin(i)));
		}
		tableModel.addRow((Vector)v.clone());
		v=new Vector();
		v.addElement("MAX:");
		for(i=0;i<13;i++){
			v.addElement(String.valueOf(rainDB.getMax(i)));
			if(i==0) System.out.println("MAX: "+rainDB.getMax(i));
		}
		tableModel.addRow((Vector)v.clone());
		v=new Vector();
		v.addElement("AVG:");
		for(i=0;i<13;i++){
			v.addElement(String.valueOf(rainDB.getAvg(i)));
		}
		tableModel.addRow((Vector)v.clone());
		getSummaryTable().repaint();
	}

	/*
	 * The next methods (setBrowseStr and fillPrintTable) work along with the
	 * print.table package.
	 */

	public void setBrowseStr(PrintWriter pWriter,int recNo,int startCol){
		// recNo is 1-based: 1 to size names a record, and size+1, size+2 and size+3 name the MIN,
		// MAX and AVG lines; with 5 records, recNo 8 prints AVG.
		int i;
		RainRecord pRainRecord=null;
		String str0,str1,str2,string="";
		str0=str1=str2=new String();
		if(recNo==rainDB.rainRecords.size()+1){
			pWriter.print("MIN:\t");
			for(i=startCol;i<13;i++)	pWriter.print(String.valueOf(rainDB.getMin(i))+"\t");
			pWriter.println("");
			return;
		}
		if(recNo==rainDB.rainRecords.size()+2){
			pWriter.print("MAX:\t");
			for(i=startCol;i<13;i++)	pWriter.print(String.valueOf(rainDB.getMax(i))+"\t");
			pWriter.println("");
			return;
		}
		if(recNo==rainDB.rainRecords.size()+3){
			pWriter.print("AVG:\t");
			for(i=startCol;i<13;i++)	pWriter.print(String.valueOf(rainDB.getAvg(i))+"\t");
			pWriter.println("");
			return;
		}
		// With no records the record branch would have nothing to read, so nothing is written.
		if(rainDB.rainRecords.size()==0) return;
		pRainRecord=(RainRecord)rainDB.rainRecords.get(recNo-1);
		pWriter.print(String.valueOf(pRainRecord.year)+"\t");
		// The loop runs to index 12 inclusive, so the total slot is written after the twelve
		// months.
		for(i=startCol;i<13;i++){
			if(pRainRecord.month[i]<0.0){
				pWriter.print("-----\t");
			} else {
				pWriter.print(String.valueOf(rainDB.getMonthRain(recNo-1,i))+"\t");
			}
		}
		pWriter.println("");
	}

	public void fillPrintTable(TablePrinter table){
		int i,j;
		RainRecord pRainRecord;
		// Years come from this copy and month values from rainDB by index, the same pairing as
		// updateRainTable.
		RainRecordPtrs rainRecords=(RainRecordPtrs)rainDB.rainRecords.clone();

		table.addTitle("RAIN DATABASE");
		table.addColumn("YEAR");
		// Month columns take their names from DateTime.IDS_MONTH, and setPrintBrowseStr adds
		// values under those same names.
		for(i=0;i<DateTime.IDS_MONTH.length;i++){
			table.addColumn(DateTime.IDS_MONTH[i]);
		}
		table.addColumn("TOTAL");
		for(i=0;i<rainDB.rainRecords.size();i++){
			pRainRecord=(RainRecord)rainRecords.get(i);
			// Totals are recomputed here exactly as in updateRainTable, so printed totals never
			// depend on an earlier refresh.
			rainDB.putMonthRain(i,12,0.0);
			table.addValue("YEAR",pRainRecord.year);
			for(j=0;j<12;j++){
				if(rainDB.getMonthRain(i,j)<0.0){
					table.addValue(DateTime.IDS_MONTH[j],"----");
				} else {
					table.addValue(DateTime.IDS_MONTH[j],rainDB.getMonthRain(i,j));
					double total=rainDB.getMonthRain(i,12);
					double currentMonth=rainDB.getMonthRain(i,j);
					rainDB.putMonthRain(i,12,total+currentMonth);
				}
			}
			table.addValue("TOTAL",rainDB.getMonthRain(i,12));
		}
		// The statistics rows use whatever the last calcMinMaxAvg produced; nothing here
		// recalculates them, and updateTable runs that calculation after every change made through
		// this window.
		setPrintBrowseStr(table,rainRecords.size()+1,0);
		setPrintBrowseStr(table,rainRecords.size()+2,0);
		setPrintBrowseStr(table,rainRecords.size()+3,0);
	}

	public void setPrintBrowseStr(TablePrinter table,int recNo,int startCol){
		int i;
		RainRecord pRainRecord;
		String str0,str1,str2,string="";
		str0=str1=str2=new String();
		// recNo follows the setBrowseStr numbering, with size+1 to size+3 selecting the MIN, MAX
		// and AVG rows.
		if(recNo==rainDB.rainRecords.size()+1){ //MIN
			table.addValue("YEAR","MIN:");
			// Months 0 to 11 go under their named columns and statistics index 12 goes under
			// TOTAL, filling the same columns as a record row.
			for(i=startCol;i<12;i++)	table.addValue(DateTime.IDS_MONTH[i],String.valueOf(rainDB.getMin(i)));
			table.addValue("TOTAL",String.valueOf(rainDB.getMin(12)));
			return;
		}
		if(recNo==rainDB.rainRecords.size()+2){ //MAX
			table.addValue("YEAR","MAX:");
			for(i=startCol;i<12;i++)	table.addValue(DateTime.IDS_MONTH[i],String.valueOf(rainDB.getMax(i)));
			table.addValue("TOTAL",String.valueOf(rainDB.getMax(12)));
			return;
		}
		if(recNo==rainDB.rainRecords.size()+3){ //AVG
			table.addValue("YEAR","AVG:");
			for(i=startCol;i<12;i++)	table.addValue(DateTime.IDS_MONTH[i],String.valueOf(rainDB.getAvg(i)));
			table.addValue("TOTAL",String.valueOf(rainDB.getAvg(12)));
			return;
		}
		if(rainDB.rainRecords.size()==0) return;
		// The record branch maps recNo 1 to size onto index recNo-1, writing dashes for negative
		// months and slot 12 as the total.
		pRainRecord=(RainRecord)rainDB.rainRecords.get(recNo-1);
		table.addValue("YEAR",String.valueOf(pRainRecord.year));
		for(i=startCol;i<12;i++){
			if(rainDB.getMonthRain(recNo-1,i)<0.0){
				table.addValue(DateTime.IDS_MONTH[i],"--------");
			} else {
				table.addValue(DateTime.IDS_MONTH[i],String.valueOf(rainDB.getMonthRain(recNo-1,i)));
			}
		}
		table.addValue("TOTAL",String.valueOf(rainDB.getMonthRain(recNo-1,12)));
	}

	public void onPrint(){
		PrinterJob pj=PrinterJob.getPrinterJob();
		PageFormat landscape=new PageFormat();
		Paper paper=new Paper();
		// 72/4 is integer division giving 18 points, a quarter inch at 72 points per inch.
		double margins=72/4;
		// A new Paper is US Letter, 612x792 points, so width becomes 576 and height 756.
		double width=paper.getWidth()-2.0*margins;
		double height=paper.getHeight()-2.0*margins;
		TablePrinter tablePrint=new TablePrinter(this);
		fillPrintTable(tablePrint);
		paper.setSize(width,height);
		// The printable area starts 18 points in and is 540x720 points, since the margins come off
		// the already reduced size again.
		paper.setImageableArea(margins,margins,width-2.0*margins,height-2.0*margins);
		landscape.setPaper(paper);
		// Mac OS X prints portrait with an 8-point font; every other system prints landscape with
		// a 10-point font.
		if((System.getProperty("os.name")).equals("Mac OS X")){
			tablePrint.setFont(new Font("Dialog", Font.PLAIN, 8));
			landscape.setOrientation(PageFormat.PORTRAIT);
		} else {
			tablePrint.setFont(new Font("Dialog", Font.PLAIN, 10));
			landscape.setOrientation(PageFormat.LANDSCAPE);
		}

		pj.setPrintable(tablePrint,landscape);
		// Printing starts without a print dialog; a PrinterException only shows an error message
		// and nothing is retried.
		try{pj.print();} catch(PrinterException e){
			JOptionPane.showMessageDialog(this,"Could not print the table.","Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	//==============================//
	//  Methods for interface        //
	//  PrintableColumns            //
	//==============================//
	public void printPage(TablePrinter table){
		// Called by TablePrinter for each page: title, a blank line, the header, that page's slice
		// of values, then the page number.
		table.printTitle();
		table.newLine();
		table.printHeader();
		table.printTableValues(table.getPageNo());
		table.printPageNo();
	}
	//==============================//

	//==============================//
	//  Methods for interface        //
	//  KeyListener                 //
	//==============================//
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e){
		int keyCode=e.getKeyCode();
		// Keys other than Delete and Insert are ignored.
		switch(keyCode){
			case KeyEvent.VK_DELETE:
				onDelete();
				break;

			case KeyEvent.VK_INSERT:
				onAddYear();
				break;
		}

	}
	public void keyReleased(KeyEvent e){}
	//==============================//

	/**
	 * This method initializes summaryTable
	 *
	 * @return javax.swing.JTable
	 */
	private JTable getSummaryTable() {
		if (summaryTable == null) {
			summaryTable = new JTable();
			summaryTable.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.black, 1));
			summaryTable.setShowGrid(true);
			// Row selection is off so summary rows cannot be selected.
			summaryTable.setRowSelectionAllowed(false);
			summaryTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
			// The wider horizontal spacing pads the summary cells left and right.
			summaryTable.setIntercellSpacing(new java.awt.Dimension(5, 1));
			summaryTable.setAlignmentX((float) 0.5);
			summaryTable.setGridColor(java.awt.Color.black);
		}
		return summaryTable;
	}

	/**
	 * This method initializes summaryTableTitle
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getSummaryTableTitle() {
		if (summaryTableTitle == null) {
			summaryTableTitle = new JLabel();
			summaryTableTitle.setText("Table Summary");
			summaryTableTitle.setToolTipText(" ");
			summaryTableTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			summaryTableTitle.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			summaryTableTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			summaryTableTitle.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		}
		return summaryTableTitle;
	}

	/**
	 * This method initializes rainTableTitle
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getRainTableTitle() {
		if (rainTableTitle == null) {
			rainTableTitle = new JLabel();
			// This text is replaced in initialize by a title that names the rain unit.
			rainTableTitle.setText("Rain Database Table");
			rainTableTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			rainTableTitle.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			rainTableTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			rainTableTitle.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		}
		return rainTableTitle;
	}

}

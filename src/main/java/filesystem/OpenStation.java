/*
 * Shows a modal dialog that lists station folders and opens the one the user picks. A station
 * folder is any subdirectory holding a STATION.CFG file that deserializes to a Station. The list
 * starts with the folders under WStation.programPath(). Each expand or collapse in the directory
 * tree rescans through createStationList, which also records currentPath. OK or a double click
 * runs openStation, which joins currentPath with the selected name, opens that station and its
 * databases, and sets the serial link. The caller reads stationOpened once the modal dialog is
 * hidden.
 */
package filesystem;

import globals.Constants;
import globals.Globals;
import globals.Station;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

import serial.Serial;

/**
 * Dialog for choosing a station directory and opening it.
 */
public class OpenStation extends JDialog implements Constants, Globals, TreeExpansionListener {
	/**
	 * Folder names shown in the station list, rebuilt by each scan; row indexes in the list match
	 * positions here.
	 */
	public Vector listData;
	/**
	 * Station objects read during the last scan, in the same order as the names in listData.
	 */
	private Vector stationObj;
	/**
	 * Directory of the last scan with a non-null path; openStation joins it with the selected
	 * name, and it stays null until such a scan has run.
	 */
	private String currentPath;
	/**
	 * Result flag: true only after openStation succeeds from OK or a double click; Cancel and
	 * handleException set it false.
	 */
	public boolean stationOpened;
    private javax.swing.JLabel ivjJLabel1 = null;
    private javax.swing.JLabel ivjJLabel2 = null;
    private javax.swing.JLabel ivjJLabel3 = null;
    private javax.swing.JScrollPane ivjJScrollPane1 = null;
    private javax.swing.JScrollPane ivjJScrollPane2 = null;
    private javax.swing.JPanel ivjOpenStationContentPane1 = null;
    /**
     * One listener is shared by both buttons and the station list; it tells them apart by the
     * event source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private FileTree ivjFileTree1 = null;

/**
 * Compares each event source by identity with the cached component from the getter, which works
 * because each getter builds its component once and then returns the same instance.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.MouseListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == OpenStation.this.getOkBTN()) 
				connEtoC1(e);
			if (e.getSource() == OpenStation.this.getCancelBTN()) 
				connEtoC2(e);
		};

		/**
		 * Only clicks on the station list are handled; the other mouse callbacks below do nothing.
		 */
		public void mouseClicked(java.awt.event.MouseEvent e) {
			if (e.getSource() == OpenStation.this.getStationList()) 
				connEtoC3(e);
		};

		public void mouseEntered(java.awt.event.MouseEvent e) {};

		public void mouseExited(java.awt.event.MouseEvent e) {};

		public void mousePressed(java.awt.event.MouseEvent e) {};

		public void mouseReleased(java.awt.event.MouseEvent e) {};
	}
    private javax.swing.JButton ivjCancelBTN = null;
    private javax.swing.JButton ivjOkBTN = null;
    private javax.swing.JList ivjStationList = null;
/**
 * OpenStation constructor comment.
 */
public OpenStation() {
	// Each constructor passes its arguments to JDialog and then runs initialize, which builds the
	// UI and does the first scan of the program path.
	super();
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Dialog
 */
public OpenStation(java.awt.Dialog owner) {
	super(owner);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public OpenStation(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public OpenStation(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public OpenStation(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Frame
 */
public OpenStation(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public OpenStation(java.awt.Frame owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public OpenStation(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * OpenStation constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public OpenStation(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Closes the dialog without opening a station.
 */
public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The flag is cleared before hiding so the caller of the modal dialog sees that no station was
	// opened.
	stationOpened =  false;
	setVisible(false);
    return;
}
/**
 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> OpenStation.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// Any Throwable from the handler goes to handleException, which shows it and clears
	// stationOpened, so a failure while opening leaves the dialog visible.
	try {
		okBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> OpenStation.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		cancelBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (StationList.mouse.mouseClicked(java.awt.event.MouseEvent) --> OpenStation.stationList_MouseClicked(Ljava.awt.event.MouseEvent;)V)
 * @param arg1 java.awt.event.MouseEvent
 */
private void connEtoC3(MouseEvent arg1) {
	try {
		stationList_MouseClicked(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Lists the subdirectories of the given path that contain a readable STATION.CFG.
 * @return java.util.Vector
 */
public Vector createStationList(String path) {
	// This local shadows the field; callers store the returned vector in the field themselves.
	Vector listData = new Vector();
	
	// A null path returns an empty list and leaves currentPath and stationObj as they were.
	if ( path == null ) return listData;
	
	File dir, f;
	FileInputStream fileIn = null;
	ObjectInputStream objIn = null;
	String [] names;
	String strFile;
	dir = new File(path);
	names = dir.list();
	// File.list gives null when the path is not a readable directory; treating that as empty
	// yields an empty list, but currentPath is still set to path below.
	if ( names == null ) names = new String[0];
	stationObj	= null;	
	stationObj	= new Vector();
	for ( int i = 0; i < names.length; i++ ) {	
		strFile = path + File.separator + names[i];
		dir = new File(strFile);
		// Plain files are skipped; only subdirectories can be stations.
		if ( dir.isDirectory()  ) {	
			strFile = path + File.separator + names[i] + File.separator +"STATION.CFG";
			f	= new File(strFile);
			// A folder is listed only if STATION.CFG exists and readObject returns a Station; the
			// name is added right after the object, so a failed read adds neither. Example:
			// subfolders A (with STATION.CFG) and B (without) plus a file x.txt give the list
			// ["A"] and one Station.
			if ( f.exists() ) {
				try {
					fileIn = new FileInputStream(f);	
					objIn = new ObjectInputStream(fileIn);
					stationObj.addElement((Station) objIn.readObject() );
					listData.addElement(names[i]);
					objIn.close();
					fileIn.close();
				}
				catch ( FileNotFoundException notFound ) {
					System.out.println(notFound);
				}
				catch ( IOException io ) {
					System.out.println(io);
				}
				catch ( ClassNotFoundException classNotFound ) {
					System.out.println(classNotFound);
				}
				finally {
					try {
						if ( fileIn != null ) fileIn.close();
					} catch ( IOException closeErr ) {
					}
				}
			}
		}
	}
	// Recorded only for non-null paths, even when no station was found there.
	currentPath = path;
	return listData;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelBTN() {
	// The component getters create their component on first call and cache it; later calls, such
	// as the ones from the content pane and initialize, get the same object.
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new javax.swing.JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setLocation(new java.awt.Point(407, 90));
			ivjCancelBTN.setMnemonic('C');
			ivjCancelBTN.setText("Cancel");
			ivjCancelBTN.setMaximumSize(new Dimension(73, 27));
			ivjCancelBTN.setActionCommand("Cancel");
			ivjCancelBTN.setBounds(new java.awt.Rectangle(407,90,85,27));
			ivjCancelBTN.setBounds(407, 90, 85, 27);
			ivjCancelBTN.setMinimumSize(new Dimension(73, 27));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the FileTree1 property value.
 * @return FileTree
 */
private FileTree getFileTree1() {
	// The directory tree is rooted at WStation.programPath(); initialize registers this dialog as
	// its expansion listener.
	if (ivjFileTree1 == null) {
		try {
			ivjFileTree1 = new FileTree();
			ivjFileTree1.setName("FileTree1");
			ivjFileTree1.setBounds(0, 0, 78, 72);
			ivjFileTree1 = new FileTree( WStation.programPath() );
			ivjFileTree1.setName("FileTree1");
			ivjFileTree1.setBounds(0, 0, 78, 72);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileTree1;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setLocation(new java.awt.Point(32, 38));
			ivjJLabel1.setText("Open Station:");
			ivjJLabel1.setMaximumSize(new java.awt.Dimension(76, 17));
			ivjJLabel1.setBounds(new java.awt.Rectangle(32,38,88,17));
			ivjJLabel1.setBounds(32, 38, 88, 17);
			ivjJLabel1.setMinimumSize(new java.awt.Dimension(76, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setLocation(new java.awt.Point(222, 18));
			ivjJLabel2.setText("Directories:");
			ivjJLabel2.setMaximumSize(new java.awt.Dimension(66, 17));
			ivjJLabel2.setBounds(new java.awt.Rectangle(222,18,78,17));
			ivjJLabel2.setBounds(222, 18, 78, 17);
			ivjJLabel2.setMinimumSize(new java.awt.Dimension(66, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setLocation(new java.awt.Point(222, 38));
			// This placeholder text is replaced in initialize by the program path.
			ivjJLabel3.setText("C:");
			ivjJLabel3.setMaximumSize(new java.awt.Dimension(132, 17));
			ivjJLabel3.setBounds(new java.awt.Rectangle(222,38,175,17));
			ivjJLabel3.setBounds(222, 38, 175, 17);
			ivjJLabel3.setMinimumSize(new java.awt.Dimension(132, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setOpaque(true);
			ivjJScrollPane1.setLocation(new java.awt.Point(218, 64));
			ivjJScrollPane1.setBounds(new java.awt.Rectangle(218,64,160,120));
			ivjJScrollPane1.setBounds(218, 64, 160, 120);
			// The directory tree is shown inside the right-hand scroll pane.
			getJScrollPane1().setViewportView(getFileTree1());
			getJScrollPane1().setViewportView(getFileTree1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new javax.swing.JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setOpaque(true);
			ivjJScrollPane2.setLocation(new java.awt.Point(23, 64));
			ivjJScrollPane2.setBounds(new java.awt.Rectangle(23,64,150,109));
			ivjJScrollPane2.setBounds(23, 64, 150, 109);
			ivjJScrollPane2.add(getStationList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		try {
			ivjOkBTN = new javax.swing.JButton();
			ivjOkBTN.setName("OkBTN");
			ivjOkBTN.setLocation(new java.awt.Point(407, 56));
			ivjOkBTN.setMnemonic('O');
			ivjOkBTN.setText("Ok");
			ivjOkBTN.setMaximumSize(new Dimension(51, 27));
			ivjOkBTN.setActionCommand("Ok");
			ivjOkBTN.setBounds(new java.awt.Rectangle(407,56,85,27));
			ivjOkBTN.setBounds(407, 56, 85, 27);
			ivjOkBTN.setMinimumSize(new Dimension(51, 27));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Return the OpenStationContentPane1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getOpenStationContentPane1() {
	if (ivjOpenStationContentPane1 == null) {
		try {
			ivjOpenStationContentPane1 = new javax.swing.JPanel();
			ivjOpenStationContentPane1.setName("OpenStationContentPane1");
			// With a null layout, each child is placed by the absolute bounds set in its getter,
			// so moving a control means editing those numbers.
			ivjOpenStationContentPane1.setLayout(null);
			ivjOpenStationContentPane1.setBounds(0, 0, 0, 0);
			ivjOpenStationContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
			getOpenStationContentPane1().add(getJLabel1(), getJLabel1().getName());
			getOpenStationContentPane1().add(getOkBTN(), getOkBTN().getName());
			getOpenStationContentPane1().add(getCancelBTN(), getCancelBTN().getName());
			getOpenStationContentPane1().add(getJLabel2(), getJLabel2().getName());
			getOpenStationContentPane1().add(getJLabel3(), getJLabel3().getName());
			getOpenStationContentPane1().add(getJScrollPane1(), getJScrollPane1().getName());
			getOpenStationContentPane1().add(getJScrollPane2(), getJScrollPane2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOpenStationContentPane1;
}
/**
 * Return the StationList property value.
 * @return javax.swing.JList
 */
public JList getStationList() {
	// The list uses its default model; its contents are replaced as a whole through setListData
	// after each scan.
	if (ivjStationList == null) {
		try {
			ivjStationList = new javax.swing.JList();
			ivjStationList.setName("StationList");
			ivjStationList.setBounds(new java.awt.Rectangle(0,0,160,120));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStationList;
}
/**
 * Called whenever the part throws an exception; the exception is reported.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Clears the result flag, prints the error, and shows it in a modal error box with this dialog
	// as parent.
	stationOpened = false;
	System.out.println(exception);
	JOptionPane.showMessageDialog(this, exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// The tree's expansion listener is not added here; initialize adds it after the layout is
	// built.
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
	getStationList().addMouseListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// The content pane is built before the connections are made, so every getter has its component
	// ready; an error is reported, and the centering and first scan below still run.
	try {
		setName("OpenStation");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setLocation(new java.awt.Point(145, 105));
		setModal(true);
		setBounds(new java.awt.Rectangle(145,105,509,284));
		setSize(509, 284);
		setTitle("Open Station");
		setContentPane(getOpenStationContentPane1());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

    //Center in screen
    Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
	if (frameSize.height > screenSize.height) {
		frameSize.height = screenSize.height;
	}
	if (frameSize.width > screenSize.width) {
		frameSize.width = screenSize.width;
	}
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	getFileTree1().addTreeExpansionListener((TreeExpansionListener) this);	
	// Makes the station list the scroll pane's viewport view so long lists scroll.
	getJScrollPane2().setViewportView(getStationList());
	// The first listing comes from the program path, and the label shows that path.
	getJLabel3().setText( WStation.programPath() );
	listData = createStationList( WStation.programPath() );
	getStationList().setListData(listData);
	
	this.setTitle("Open Station");		
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Standalone run: uses the system look and feel and exits the process when the window is
	// closed.
	try {
		javax.swing.UIManager.setLookAndFeel(
		javax.swing.UIManager.getSystemLookAndFeelClassName());
		OpenStation aOpenStation;
		aOpenStation = new OpenStation();
		aOpenStation.setModal(true);
		aOpenStation.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
		};
		});
		aOpenStation.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Opens the selected station and closes the dialog on success.
 */
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The dialog is hidden only on success; otherwise it stays open for another choice.
	stationOpened  =  openStation();
	if ( stationOpened ) setVisible(false);
    return;
}
/**
 * Opens the station selected in the list.
 * @return true if a station was opened
 */
public boolean openStation() {
	// Without a scanned directory there is nothing to join with a selected name.
	if ( currentPath == null ) {
		return false;
	}

	int index = getStationList().getSelectedIndex();
	// getSelectedIndex is -1 when nothing is selected; the user is told and nothing is opened.
	if ( index < 0 ) {
		String msg = "You have not selected a station.";
		String title = "Please Note";
		JOptionPane.showMessageDialog(this, msg, title, JOptionPane.INFORMATION_MESSAGE);
		return false;
	}
	// WStation.open must run first because the lines after it read WStation.station for the data
	// file extension and the name. The station directory then becomes the path for wdb and for
	// rainDB, and wdb's first and last dates are loaded.
	WStation.open(currentPath + File.separator + (String) getStationList().getSelectedValue() );
	Station.pathName = currentPath + File.separator + (String) getStationList().getSelectedValue();
	wdb.setPath( Station.pathName, WStation.station.dataFileExt );
	rainDB.open(Station.pathName);
	wdb.getFirstAndLastDates();
	System.out.println ("\nOpening Station: " + WStation.station.name );  	
	System.out.println ("at: " + wdb.getPath() );  	
	
	// The serial comm type is one of two values chosen by WStation.vantage(), and it is set before
	// serial.reset runs.
	if  ( WStation.vantage() ) {
		Serial.commType = 3;
	}
	else {
		Serial.commType = 0;
	}
	
	serial.reset();
	return true;
}
/**
 * Opens the station on a double click.
 */
public void stationList_MouseClicked(java.awt.event.MouseEvent mouseEvent) {
	// A click count of two or more opens the station; a single click only selects a row.
	if ( mouseEvent.getClickCount() >= 2 )  {
		stationOpened  =  openStation();
		if ( stationOpened ) setVisible(false);
	}
    return;
}
/**
 * After a collapse, the list shows the stations in the collapsed node's parent directory; clearing
 * the selection first keeps an old index from pointing into the new list.
 */
public void treeCollapsed(javax.swing.event.TreeExpansionEvent evt) {
    TreePath path = evt.getPath();
	getStationList().clearSelection();
	listData = createStationList( getFileTree1().getPathName( (TreePath) path.getParentPath() ) );
	getStationList().setListData(listData);
}
/**
 * After an expansion, the list shows the stations directly inside the expanded directory.
 */
public void treeExpanded(javax.swing.event.TreeExpansionEvent evt) {
    TreePath path = evt.getPath();
	getStationList().clearSelection();
	listData = createStationList( getFileTree1().getPathName(path) );
	getStationList().setListData(listData);

}
}

/*
 * A modal Swing dialog that lists station directories under a chosen folder and deletes the
 * selected one from disk. On construction, initialize builds the lazily created widgets, wires the
 * event handler, centers the window and fills the list from the program path through
 * createStationList. createStationList records the scanned folder in currentPath and keeps
 * stationObj in step with listData by index. Expanding or collapsing a node in the file tree
 * rescans the folder for that node. Ok or a double click runs deleteStation, which confirms, then
 * removes STATION.CFG, three known subfolders, the remaining files and the directory itself; the
 * dialog hides only when that returns true.
 */
package filesystem;

import globals.Constants;
import globals.Station;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

public class DeleteStation extends JDialog implements Constants, TreeExpansionListener
{
	/**
	 * Names of station directories shown in the list; element i names the directory whose Station
	 * is element i of stationObj, because createStationList appends to both together.
	 */
	private Vector listData;
	/**
	 * Station objects read from each listed directory's STATION.CFG, indexed in step with listData
	 * so a list selection index selects the matching Station.
	 */
	private Vector stationObj;
	/**
	 * Folder last scanned by createStationList; it is set only when that method gets a non-null
	 * path, and while it is null deleteStation returns false at once.
	 */
	private String currentPath;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JPanel ivjOpenStationContentPane1 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private FileTree ivjFileTree1 = null;
	private JButton ivjCancelBTN = null;
	private JButton ivjOkBTN = null;
	private JList ivjStationList = null;

	/**
	 * Dispatches by comparing the event source with the cached widgets; this works because each
	 * getter returns the same instance after its first call.
	 */
	class IvjEventHandler implements ActionListener, MouseListener
	{ 
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == DeleteStation.this.getOkBTN()) 
			{
				DeleteStation.this.connEtoC2(e);
			}
			if (e.getSource() == DeleteStation.this.getCancelBTN()) 
			{
				DeleteStation.this.connEtoC3(e);
			}
		}

		/**
		 * Only clicks on the station list are routed; the other mouse callbacks are deliberately
		 * empty.
		 */
		public void mouseClicked(MouseEvent e)
		{
			if (e.getSource() == DeleteStation.this.getStationList()) 
				DeleteStation.this.connEtoC1(e);
		}

		public void mouseEntered(MouseEvent e) {}

		public void mouseExited(MouseEvent e) {}

		public void mousePressed(MouseEvent e) {}

		public void mouseReleased(MouseEvent e) {}
	};

	/**
	 * Every constructor calls initialize after the JDialog constructor, so the widgets, listeners
	 * and initial station list exist whichever owner or title form is used.
	 */
	public DeleteStation()
	{
		super();
		initialize();
	}

	public DeleteStation(Dialog owner)
	{
		super(owner);
		initialize();
	}

	public DeleteStation(Dialog owner, String title)
	{
		super(owner, title);
		initialize();
	}

	public DeleteStation(Dialog owner, String title, boolean modal)
	{
		super(owner, title, modal);
		initialize();
	}

	public DeleteStation(Dialog owner, boolean modal)
	{
		super(owner, modal);
		initialize();
	}

	public DeleteStation(Frame owner)
	{
		super(owner);
		initialize();
	}

	public DeleteStation(Frame owner, String title)
	{
		super(owner, title);
		initialize();
	}

	public DeleteStation(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
		initialize();
	}

	public DeleteStation(Frame owner, boolean modal)
	{
		super(owner, modal);
		initialize();
	}

	/**
	 * Only hides the dialog; the window is not disposed here.
	 */
	public void cancelBTN_ActionPerformed(ActionEvent actionEvent)
	{
		setVisible(false);
	}
	/**
	 * Any Throwable from the handler is passed to handleException(), which reports it.
	 */
	private void connEtoC1(MouseEvent mouseEvent)
	{
		try
		{
			stationList_MouseClicked(mouseEvent);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Same pattern as connEtoC1 for the Ok button, so a failure during deletion is reported in a
	 * dialog instead of escaping into the event thread.
	 */
	private void connEtoC2(ActionEvent actionEvent)
	{
		try
		{
			okBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	private void connEtoC3(ActionEvent actionEvent)
	{
		try
		{
			cancelBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Returns the names of subdirectories of path that hold a readable STATION.CFG, and as side
	 * effects replaces stationObj and sets currentPath. Example: a folder with directory A holding
	 * STATION.CFG, directory B without it, and a plain file X yields ["A"] and one Station.
	 */
	public Vector createStationList(String path)
	{         
		Vector listData = new Vector();  // returned object        
		if (path == null) return listData;               
		File f = new File(path);
		FileInputStream fileIn = null;
		ObjectInputStream objIn = null;    
		String[] names = f.list();
		// list() gives null when path is not a readable directory; treating it as empty skips the
		// loop but still updates currentPath.
		if (names == null) names = new String[0];
		stationObj = null;        
		stationObj = new Vector();                 
		for (int i = 0; i < names.length; i++) 
		{                         
			f = new File(path + File.separator + names[i]);
			if (f.isDirectory()) // excludes the file STATION.CFG                  
			{                           
				File f2 = new File(path + File.separator + names[i] +
					File.separator + "STATION.CFG");  
				if (f2.exists())
				{
					try
					{
						fileIn = new FileInputStream(f2); // STATION.CFG file
						objIn = new ObjectInputStream(fileIn); 
						// The Station is added before the name, and nothing is added unless
						// readObject succeeds, so a read or class failure leaves both vectors
						// unchanged and their indexes aligned.
						stationObj.addElement((Station)objIn.readObject());
						listData.addElement(names[i]);
						objIn.close();
						fileIn.close();            
					} catch(FileNotFoundException e) {System.out.println(e);}
					catch(IOException e2) {System.out.println(e2);}
					catch(ClassNotFoundException e3) {System.out.println(e3);}
					finally
					{
						try { if (objIn != null) objIn.close(); } catch (IOException e4) {}
						try { if (fileIn != null) fileIn.close(); } catch (IOException e5) {}
						// Clearing the references keeps the next iteration's finally block from
						// closing streams opened for an earlier directory.
						objIn = null;
						fileIn = null;
					}
				}                             
			}                        
		}              
		// Set even when no stations were found, so deleteStation then works against this folder.
		currentPath = path;
		return listData;
	}
	/**
	 * Deletes a directory holding only files; fails if it contains a subdirectory.
	 */
	public boolean deleteDir(String path)
	{       
		File f = new File(path);           
		String[] names = f.list();           
		// A missing path or a non-directory yields null; returning !f.exists() makes an absent
		// subfolder count as success.
		if (names == null) return !f.exists();
		for (int i = 0; i < names.length; i++)
		{       
			File f2 = new File(path + File.separator + names[i]);     
			// Stops at the first subdirectory; files listed before it have already been deleted by
			// then.
			if(f2.isDirectory())
				return false;
			else
				if(!f2.delete()) return false;         
		}
		if(!f.delete()) return false;                        
		return true;
	}
	/**
	 * Returns true only when the station directory itself was removed; it returns false with no
	 * scanned folder, no selection, a declined confirmation or any deletion failure.
	 */
	public boolean deleteStation()
	{
		int answer = -1;
		Station tmpStation;
		
		if (currentPath == null) return false;
		
		int index = getStationList().getSelectedIndex();
		if (index < 0)
		{
			JOptionPane.showMessageDialog(this,"You have not selected" +
				" a station.","Please Note",JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		// The JList index maps straight into stationObj because the list displays listData, which
		// is filled in the same order.
		tmpStation = (Station)stationObj.elementAt(index);

		answer = JOptionPane.showConfirmDialog(this,IDS_DEL_SURE[0] + 
			tmpStation.name + IDS_DEL_SURE[1],"Remove",JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
		// showConfirmDialog yields 0 for Yes, 1 for No and -1 when closed, so only Yes continues.
		if (answer == 1 || answer == -1)
		{
			return false;
		}
		// The directory path is built from the Station's name field, not from the listed directory
		// name.
		File f = new File(currentPath + File.separator + tmpStation.name);                       
		// Listing is taken before anything is deleted, so it also contains STATION.CFG and the
		// three subfolders; their later delete calls find them gone and the results are ignored.
		String[] list = f.list();
		// The entry leaves both vectors and the list before any disk work, so it stays off the
		// list even if a later deletion fails.
		listData.removeElement(tmpStation.name);
		stationObj.removeElement(tmpStation); // remove station from the current list
		getStationList().setListData(listData);
		
		File f2 = new File(f.getPath() + File.separator + "STATION.CFG");
		f2.delete();
		// If the deleted station is the one held in WStation.station, its name is replaced with
		// the default label.
		if (WStation.station.name.equals(tmpStation.name)) 
			WStation.station.name = "(Default) Station";

		// The || chain short-circuits: if DATANOTE cannot be removed, DEGDAYS and PLOTS are not
		// attempted.
		if (!deleteDir(f.getPath() + File.separator + "DATANOTE") ||
			!deleteDir(f.getPath() + File.separator + "DEGDAYS") ||
			!deleteDir(f.getPath() + File.separator + "PLOTS"))
		{
			JOptionPane.showMessageDialog(this,"Could not fully " + 
				"delete all station files and directories", "Please Note", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// Removes the remaining top-level entries; any subdirectory other than the three above is
		// not emptied, so its delete fails and the directory delete below then fails too.
		for (int i = 0; i < list.length; i++) // delete station files
		{
			f2 = new File(f.getPath() + File.separator + list[i]);
			f2.delete();                  
		}                           
		if (!f.delete())    // delete the station directory
		{
			JOptionPane.showMessageDialog(this,"Could not fully " + 
				"delete all station files and directories","Please Note",JOptionPane.INFORMATION_MESSAGE);
			return false;
		}  
		return true;
	}       
	/**
	 * Return the CancelBTN property value.
	 * @return JButton
	 */
	private JButton getCancelBTN()
	{
		// Created on the first call and cached. With the content pane's null layout, the last
		// setBounds call decides the on-screen position and size.
		if (ivjCancelBTN == null)
		{
			try
			{
				ivjCancelBTN = new JButton();
				ivjCancelBTN.setName("CancelBTN");
				ivjCancelBTN.setLocation(new Point(407, 90));
				ivjCancelBTN.setMnemonic('C');
				ivjCancelBTN.setText("Cancel");
				ivjCancelBTN.setMaximumSize(new Dimension(73, 27));
				ivjCancelBTN.setActionCommand("Cancel");
				ivjCancelBTN.setBounds(new Rectangle(407, 90, 85, 27));
				ivjCancelBTN.setBounds(407, 90, 85, 27);
				ivjCancelBTN.setMinimumSize(new Dimension(73, 27));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
	}
	/**
	 * Return the FileTree1 property value.
	 * @return FileTree
	 */
	private FileTree getFileTree1()
	{
		if (ivjFileTree1 == null)
		{
			try
			{
				ivjFileTree1 = new FileTree();
				ivjFileTree1.setName("FileTree1");
				ivjFileTree1.setBounds(0, 0, 78, 72);
                // The first FileTree is replaced by one rooted at the program path, which is the
                // instance kept and later given the expansion listener.
                ivjFileTree1 = new FileTree(WStation.programPath());
				ivjFileTree1.setName("FileTree1");
				ivjFileTree1.setBounds(0, 0, 78, 72);
            }
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFileTree1;
	}
	/**
	 * Return the JLabel1 property value.
	 * @return JLabel
	 */
	private JLabel getJLabel1()
	{
		if (ivjJLabel1 == null)
		{
			try
			{
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setLocation(new Point(32, 38));
				ivjJLabel1.setText("Delete Station:");
				ivjJLabel1.setMaximumSize(new Dimension(76, 17));
				ivjJLabel1.setBounds(new Rectangle(32, 38, 88, 17));
				ivjJLabel1.setBounds(32, 38, 133, 17);
				ivjJLabel1.setMinimumSize(new Dimension(76, 17));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	/**
	 * Return the JLabel2 property value.
	 * @return JLabel
	 */
	private JLabel getJLabel2()
	{
		if (ivjJLabel2 == null)
		{
			try
			{
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setLocation(new Point(222, 18));
				ivjJLabel2.setText("Directories:");
				ivjJLabel2.setMaximumSize(new Dimension(66, 17));
				ivjJLabel2.setBounds(new Rectangle(222, 18, 78, 17));
				ivjJLabel2.setBounds(222, 18, 78, 17);
				ivjJLabel2.setMinimumSize(new Dimension(66, 17));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}
	/**
	 * Return the JLabel3 property value.
	 * @return JLabel
	 */
	private JLabel getJLabel3()
	{
		if (ivjJLabel3 == null)
		{
			try
			{
				ivjJLabel3 = new JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setLocation(new Point(222, 38));
				ivjJLabel3.setText("C:");
				ivjJLabel3.setMaximumSize(new Dimension(132, 17));
				ivjJLabel3.setBounds(new Rectangle(222, 38, 175, 17));
				ivjJLabel3.setBounds(222, 38, 175, 17);
				ivjJLabel3.setMinimumSize(new Dimension(132, 17));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}
	/**
	 * Return the JScrollPane1 property value.
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPane1()
	{
		if (ivjJScrollPane1 == null)
		{
			try
			{
				ivjJScrollPane1 = new JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1.setOpaque(true);
				ivjJScrollPane1.setLocation(new Point(218, 64));
				ivjJScrollPane1.setBounds(new Rectangle(218, 64, 160, 120));
				ivjJScrollPane1.setBounds(218, 64, 160, 120);
				// The tree is shown inside this pane's viewport, so it scrolls within the fixed
				// 160 by 120 bounds.
				getJScrollPane1().setViewportView(getFileTree1());
				getJScrollPane1().setViewportView(getFileTree1());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}
	/**
	 * Return the JScrollPane2 property value.
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPane2()
	{
		if (ivjJScrollPane2 == null)
		{
			try
			{
				ivjJScrollPane2 = new JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				ivjJScrollPane2.setOpaque(true);
				ivjJScrollPane2.setLocation(new Point(23, 64));
				ivjJScrollPane2.setBounds(new Rectangle(23, 64, 150, 109));
				ivjJScrollPane2.setBounds(23, 64, 150, 109);
				// initialize later calls setViewportView with the list, which is what places it in
				// the scrolled viewport.
				ivjJScrollPane2.add(getStationList());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane2;
	}
	/**
	 * Return the OkBTN property value.
	 * @return JButton
	 */
	private JButton getOkBTN()
	{
		if (ivjOkBTN == null)
		{
			try
			{
				ivjOkBTN = new JButton();
				ivjOkBTN.setName("OkBTN");
				ivjOkBTN.setLocation(new Point(407, 56));
				ivjOkBTN.setMnemonic('O');
				ivjOkBTN.setText("Ok");
				ivjOkBTN.setMaximumSize(new Dimension(51, 27));
				ivjOkBTN.setActionCommand("Ok");
				ivjOkBTN.setBounds(new Rectangle(407, 56, 85, 27));
				ivjOkBTN.setBounds(407, 56, 85, 27);
				ivjOkBTN.setMinimumSize(new Dimension(51, 27));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}
	/**
	 * Return the OpenStationContentPane1 property value.
	 * @return JPanel
	 */
	private JPanel getOpenStationContentPane1()
	{
		if (ivjOpenStationContentPane1 == null)
		{
			try
			{
				ivjOpenStationContentPane1 = new JPanel();
				ivjOpenStationContentPane1.setName("OpenStationContentPane1");
				// Null layout means each child is placed only by its own setBounds.
				ivjOpenStationContentPane1.setLayout(null);
				ivjOpenStationContentPane1.setMinimumSize(new Dimension(0, 0));
				getOpenStationContentPane1().add(getJLabel1(), getJLabel1().getName());
				getOpenStationContentPane1().add(getOkBTN(), getOkBTN().getName());
				getOpenStationContentPane1().add(getCancelBTN(), getCancelBTN().getName());
				getOpenStationContentPane1().add(getJLabel2(), getJLabel2().getName());
				getOpenStationContentPane1().add(getJLabel3(), getJLabel3().getName());
				getOpenStationContentPane1().add(getJScrollPane1(), getJScrollPane1().getName());
				getOpenStationContentPane1().add(getJScrollPane2(), getJScrollPane2().getName());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOpenStationContentPane1;
	}
	/**
	 * Return the StationList property value.
	 * @return JList
	 */
	private JList getStationList()
	{
		if (ivjStationList == null)
		{
			try
			{
				ivjStationList = new JList<Object>();
				ivjStationList.setName("StationList");
				ivjStationList.setBounds(new Rectangle(0, 0, 160, 120));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjStationList;
	}
	/**
	 * Called whenever the part throws an exception; the exception is printed and shown to the user.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{
		exception.printStackTrace(System.out);
		JOptionPane.showMessageDialog(this, exception.toString(), "Please Note",
			JOptionPane.ERROR_MESSAGE);
	}
	/**
	 * Registers the event handler on the station list and the buttons.
	 */
	private void initConnections() throws java.lang.Exception
	{
		// Each getter call here returns the cached widget, so the handler is attached to the same
		// objects it later compares against.
		getStationList().addMouseListener(ivjEventHandler);
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);;
	}
	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			setName("OpenStation");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			setLocation(new Point(145, 105));
			setModal(true);
			setBounds(new Rectangle(145, 105, 509, 284));
			setSize(509, 284);
			setTitle("Delete Station");
			setContentPane(getOpenStationContentPane1());
			initConnections();
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}   
		// Centers horizontally and places the dialog a third of the way down; the size is clamped
		// to the screen only for this calculation. Example: on a 1920 by 1080 screen a 509 by 284
		// dialog goes to x=(1920-509)/2=705, y=(1080-284)/3=265.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > screenSize.height)
		{
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width)
		{
			frameSize.width = screenSize.width;
		}
		setLocation((screenSize.width - frameSize.width) / 2,
			(screenSize.height - frameSize.height) / 3);
		// Registered outside the try block, so tree expansion still refreshes the list if part of
		// the setup above failed.
		getFileTree1().addTreeExpansionListener(this);         
		getJScrollPane2().setViewportView(getStationList());
		getJLabel3().setText(WStation.programPath());                   
		// The initial scan of the program path also sets currentPath, so deletion works before any
		// tree node is expanded.
		listData = createStationList(WStation.programPath());                         
		getStationList().setListData(listData);   

		setTitle("Delete Station");                               
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			DeleteStation aDeleteStation = new DeleteStation();
			aDeleteStation.setModal(true);
			// When run standalone, closing the window ends the JVM.
			aDeleteStation.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						System.exit(0);
					}
				});
			aDeleteStation.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * On failure the dialog stays open so the user can pick another station or cancel.
	 */
	public void okBTN_ActionPerformed(ActionEvent actionEvent)
	{
		if (deleteStation())
		{ 
			setVisible(false);
		}         
	}
	/**
	 * A double click deletes the selected station.
	 */
	public void stationList_MouseClicked(MouseEvent mouseEvent)
	{
		// Single clicks only change the selection; two or more clicks in one gesture start
		// deletion.
		if (mouseEvent.getClickCount() >= 2)
		{
			if (deleteStation())
			{
				setVisible(false);
			}
		}             
	}
	public void treeCollapsed(TreeExpansionEvent evt)
	{
		TreePath path = evt.getPath();
		getStationList().clearSelection();
		// Collapsing a node shows the stations of the folder containing it, since the parent path
		// is passed, while expanding shows the node's own folder; the selection is cleared first
		// so a stale index cannot point into the new vectors.
		listData = createStationList(getFileTree1().getPathName(path.getParentPath()));
		getStationList().setListData(listData);
	}
	public void treeExpanded(TreeExpansionEvent evt)
	{
		TreePath path = evt.getPath();
		getStationList().clearSelection();
		listData = createStationList(getFileTree1().getPathName(path));
		getStationList().setListData(listData);
	}
}

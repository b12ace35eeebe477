package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.Round;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 *	Degree Day Set-up dialog for weatherpc
 */
public class DegDayEntry extends JDialog implements Constants, Globals
{
	public DegDayDataFile degDayData;
	private ButtonGroup group;

	public long fileNo;
	private boolean cancel;
	public Vector degDayList;
	public char newDegDay;
	public String startName;
	public long fileStartDate;
    private JPanel ivjJDialogContentPane = null; //  @jve:decl-index=0:visual-constraint="10,10"
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel10 = null;
    private JLabel ivjJLabel11 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JLabel ivjJLabel4 = null;
    private JLabel ivjJLabel5 = null;
    private JLabel ivjJLabel6 = null;
    private JLabel ivjJLabel7 = null;
    private JLabel ivjJLabel8 = null;
    private JLabel ivjJLabel9 = null;
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JLabel ivjJLabel12 = null;
    private JLabel ivjJLabel13 = null;
    private JButton ivjCalculateBTN = null;
    private JButton ivjCancelBTN = null;
    private JButton ivjNoteBTN = null;
    private JButton ivjOkBTN = null;
    private JTextField ivjNameTF = null;
    private JTextField ivjStartDateTF = null;
    private JTextField ivjBaseTempTF = null;
    private JTextField ivjUpperTempTF = null;
    private JTextField ivjDevTotalTF = null;
    private JRadioButton ivjGrowMethodRB = null;
    private JRadioButton ivjHiLowMethodRB = null;

	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DegDayEntry.this.getOkBTN()) connEtoC1(e);
			if (e.getSource() == DegDayEntry.this.getCancelBTN()) connEtoC2(e);
			if (e.getSource() == DegDayEntry.this.getNoteBTN()) connEtoC3(e);
			if (e.getSource() == DegDayEntry.this.getCalculateBTN()) connEtoC4(e);
		}
	};
	private JRadioButton ivjIntegrationRB = null;
   
	/**
	 * Creates the dialog and builds its components.
	 */
	public DegDayEntry() {
		super();
		initialize();
	}
	/**
	 * Creates and builds the dialog.
	 * @param owner java.awt.Dialog
	 */
	public DegDayEntry(Dialog owner) {
		super(owner);
		initialize();
	}
		/**
		 * Creates and builds the dialog.
		 * @param owner java.awt.Dialog
		 * @param title java.lang.String
		 */
	public DegDayEntry(Dialog owner,String title) {
		super(owner,title);
		initialize();
	}
	/**
		 * Creates and builds the dialog.
		 * @param owner java.awt.Dialog
		 * @param title java.lang.String
		 * @param modal boolean
		 */
	public DegDayEntry(Dialog owner,String title,boolean modal) {
		super(owner,title,modal);
		initialize();
	}
	/**
	 * Creates and builds the dialog.
	 * @param owner java.awt.Dialog
	 * @param modal boolean
	 */
	public DegDayEntry(Dialog owner,boolean modal) {
		super(owner,modal);
		initialize();
	}
	/**
	 * Creates and builds the dialog.
	 * @param owner java.awt.Frame
	 */
	public DegDayEntry(Frame owner) {
		super(owner);
		initialize();
	}
	/**
		 * Creates and builds the dialog.
		 * @param owner java.awt.Frame
		 * @param title java.lang.String
		 */
	public DegDayEntry(Frame owner,String title) {
		super(owner,title);
		initialize();
	}
	/**
		 * Creates and builds the dialog.
		 * @param owner java.awt.Frame
		 * @param title java.lang.String
		 * @param modal boolean
		 */
	public DegDayEntry(Frame owner,String title,boolean modal) {
		super(owner,title,modal);
		initialize();
	}
	/**
		 * Creates and builds the dialog.
		 * @param owner java.awt.Frame
		 * @param modal boolean
		 */
	public DegDayEntry(Frame owner,boolean modal) {
		super(owner,modal);
		initialize();
	}
/**
 * Opens the note file for this degree day in Notepad, creating it if needed.
 */
public void addNote()
{
	String tmpStr = new String();
	try
	{
		tmpStr = new StringBuffer().append(degDayData.fileNo).append(".txt").toString();
		File f = new File(tmpStr);

		if(!f.exists())	// Create file if necessary
			f.createNewFile();

		Process p = Runtime.getRuntime().exec(new StringBuffer().append("notepad.exe ").append(tmpStr).toString());
		p.waitFor();
	}
	catch(IOException e){
		System.out.println(e);
	}
	catch(java.lang.InterruptedException e){
		System.out.println(e);
	}
}
/**
 * Saves the entries and shows the degree-day total and what is left to go.
 */
public boolean calculate()
{
	DateTime startDate = new DateTime();
	DateTime finishedDate = new DateTime();

	wdb.getFirstAndLastDates();

	if (!(onOk()))
		return false;

	startDate.setDate(degDayData.startDate);

	if (wdb.numberOfRecords == 0) {
		JOptionPane.showMessageDialog(null, "You have no data with which to estimate.",
				  					"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	if (startDate.greaterThan(wdb.lastDate)) {
		JOptionPane.showMessageDialog(null, "You have no data collected after your start date.",
				  					"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	// Calculate total for window
	if (degDayData.calcMethod == '\u0002') {	// integration method
		if (!integrationMethod(degDayData))
			return false;
	} else if (!highLowMethod(degDayData))
		return false;
	if (degDayData.alertTotal < 0.0)
		getJLabel13().setText("");
	if (degDayData.finishDate == 0) {
		if (degDayData.alertTotal >= 0.0) {
			double daysLeft;
			if (WeatherRecord.getTempUnit() == 1)	// Celsius
				daysLeft = degDayData.alertTotal - 
				(degDayData.totalDegDays * 5.00 / 9.00);
			else
				daysLeft = degDayData.alertTotal - degDayData.totalDegDays;
			getJLabel13().setText(String.valueOf(daysLeft));
		}
	} else {
		finishedDate.setDate(degDayData.finishDate);
		String tmpStr = "Empty on ";
		getJLabel13().setText(new StringBuffer().append(tmpStr).append(finishedDate.getDateStr()).toString());
	}
	if (WeatherRecord.getTempUnit() == 1) {
		degDayData.totalDegDays *= (5.0 / 9.0);
	}
	getJLabel12().setText(String.valueOf(Round.tenth(degDayData.totalDegDays)));
	return true;
}
/**
 * Handles the Calculate button.
 */
public void calculateBTN_ActionPerformed(ActionEvent actionEvent) {
	calculate();
	return;
}
/**
 * Handles the Cancel button.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) 
{
	cancel = true;
	setVisible(false);
	return;
}
/**
 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayEntry.okBTN_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	try 
	{
		// user code begin {1}
		// user code end
		okBTN_ActionPerformed(arg1);
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
	return;
}
/**
 * connEtoC2:  (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayEntry.cancelBTN_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try 
	{
		// user code begin {1}
		// user code end
		cancelBTN_ActionPerformed(arg1);
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
	return;
}
/**
 * connEtoC3:  (NoteBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayEntry.noteBTN_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try 
	{
		// user code begin {1}
		// user code end
		noteBTN_ActionPerformed(arg1);
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
	return;
}
/**
 * connEtoC4:  (CalculateBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayEntry.calculateBTN_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(ActionEvent arg1) {
	try 
	{
		// user code begin {1}
		// user code end
		calculateBTN_ActionPerformed(arg1);
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
	return;
}
/**
 * Creates the note file for this degree day in the data directory.
 */
public boolean createNoteFile()
{
	String tmpStr2 = new StringBuffer().append(degDayData.fileNo).append(".txt").toString();
	String tmpStr = new StringBuffer().append(degDayData.pathName).append(File.separator)
					.append(tmpStr2).append(File.separator).toString();

	try
	{
		File f = new File(tmpStr);

		if(!(f.createNewFile())){
			JOptionPane.showMessageDialog(null, "Could not create note file.",
				"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	} catch (IOException e){
		JOptionPane.showMessageDialog(null, "Could not create note file.",
				"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
}
/**
 * Return the BaseTempTF property value.
 * @return javax.swing.JTextField
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JTextField getBaseTempTF() {
	if (ivjBaseTempTF == null) {
		try {
			ivjBaseTempTF = new JTextField();
			ivjBaseTempTF.setName("BaseTempTF");
			ivjBaseTempTF.setBounds(151, 99, 54, 21);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjBaseTempTF;
}
/**
 * Return the CalculateBTN property value.
 * @return javax.swing.JButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JButton getCalculateBTN() {
	if (ivjCalculateBTN == null) {
		try {
			ivjCalculateBTN = new JButton();
			ivjCalculateBTN.setName("CalculateBTN");
			ivjCalculateBTN.setMnemonic('C');
			ivjCalculateBTN.setText("Calculate");
			ivjCalculateBTN.setBounds(28, 322, 97, 27);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjCalculateBTN;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setMnemonic('C');
			ivjCancelBTN.setText("Cancel");
			ivjCancelBTN.setBounds(319, 108, 85, 27);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the DevTotalTF property value.
 * @return javax.swing.JTextField
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JTextField getDevTotalTF() {
	if (ivjDevTotalTF == null) {
		try {
			ivjDevTotalTF = new JTextField();
			ivjDevTotalTF.setName("DevTotalTF");
			ivjDevTotalTF.setBounds(151, 165, 70, 21);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjDevTotalTF;
}
/**
 * Return the GrowMethodRB property value.
 * @return javax.swing.JRadioButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JRadioButton getGrowMethodRB() {
	if (ivjGrowMethodRB == null) {
		try {
			ivjGrowMethodRB = new JRadioButton();
			ivjGrowMethodRB.setName("GrowMethodRB");
			ivjGrowMethodRB.setText("Growing Degree Day \"Cut Off\" Method. (ag)");
			ivjGrowMethodRB.setBounds(42, 232, 281, 25);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjGrowMethodRB;
}
/**
 * Return the HiLowMethodRB property value.
 * @return javax.swing.JRadioButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JRadioButton getHiLowMethodRB() {
	if (ivjHiLowMethodRB == null) {
		try {
			ivjHiLowMethodRB = new JRadioButton();
			ivjHiLowMethodRB.setName("HiLowMethodRB");
			ivjHiLowMethodRB.setText("High/Low Method");
			ivjHiLowMethodRB.setBounds(42, 254, 167, 25);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjHiLowMethodRB;
}
/**
 * Return the IntegrationRB property value.
 * @return javax.swing.JRadioButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JRadioButton getIntegrationRB() {
	if (ivjIntegrationRB == null) {
		try {
			ivjIntegrationRB = new JRadioButton();
			ivjIntegrationRB.setName("IntegrationRB");
			ivjIntegrationRB.setText("Integration Method");
			ivjIntegrationRB.setBounds(42, 278, 171, 25);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjIntegrationRB;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			getJDialogContentPane().add(getJLabel1(), getJLabel1().getName());
			getJDialogContentPane().add(getJLabel2(), getJLabel2().getName());
			getJDialogContentPane().add(getJLabel3(), getJLabel3().getName());
			getJDialogContentPane().add(getJLabel4(), getJLabel4().getName());
			getJDialogContentPane().add(getJLabel5(), getJLabel5().getName());
			getJDialogContentPane().add(getNameTF(), getNameTF().getName());
			getJDialogContentPane().add(getStartDateTF(), getStartDateTF().getName());
			getJDialogContentPane().add(getBaseTempTF(), getBaseTempTF().getName());
			getJDialogContentPane().add(getUpperTempTF(), getUpperTempTF().getName());
			getJDialogContentPane().add(getDevTotalTF(), getDevTotalTF().getName());
			getJDialogContentPane().add(getOkBTN(), getOkBTN().getName());
			getJDialogContentPane().add(getCancelBTN(), getCancelBTN().getName());
			getJDialogContentPane().add(getNoteBTN(), getNoteBTN().getName());
			getJDialogContentPane().add(getJLabel6(), getJLabel6().getName());
			getJDialogContentPane().add(getJLabel7(), getJLabel7().getName());
			getJDialogContentPane().add(getJLabel8(), getJLabel8().getName());
			getJDialogContentPane().add(getGrowMethodRB(), getGrowMethodRB().getName());
			getJDialogContentPane().add(getHiLowMethodRB(), getHiLowMethodRB().getName());
			getJDialogContentPane().add(getIntegrationRB(), getIntegrationRB().getName());
			getJDialogContentPane().add(getJLabel9(), getJLabel9().getName());
			getJDialogContentPane().add(getJLabel10(), getJLabel10().getName());
			getJDialogContentPane().add(getCalculateBTN(), getCalculateBTN().getName());
			getJDialogContentPane().add(getJLabel11(), getJLabel11().getName());
			getJDialogContentPane().add(getJLabel12(), getJLabel12().getName());
			getJDialogContentPane().add(getJLabel13(), getJLabel13().getName());
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("Name:");
			ivjJLabel1.setBounds(27, 32, 77, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel10 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel10() {
	if (ivjJLabel10 == null) {
		try {
			ivjJLabel10 = new JLabel();
			ivjJLabel10.setName("JLabel10");
			ivjJLabel10.setText("Deg. Days left to go :");
			ivjJLabel10.setBounds(161, 345, 123, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel10;
}
/**
 * Return the JLabel11 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel11() {
	if (ivjJLabel11 == null) {
		try {
			ivjJLabel11 = new JLabel();
			ivjJLabel11.setName("JLabel11");
			ivjJLabel11.setText("Data File:");
			ivjJLabel11.setBounds(28, 379, 379, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel11;
}
/**
 * Return the JLabel12 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel12() {
	if (ivjJLabel12 == null) {
		try {
			ivjJLabel12 = new JLabel();
			ivjJLabel12.setName("JLabel12");
			ivjJLabel12.setText("JLabel12");
			ivjJLabel12.setBounds(232, 317, 125, 17);
			// user code begin {1}
			ivjJLabel12.setText("");
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel12;
}
/**
 * Return the JLabel13 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel13() {
	if (ivjJLabel13 == null) {
		try {
			ivjJLabel13 = new JLabel();
			ivjJLabel13.setName("JLabel13");
			ivjJLabel13.setText("JLabel13");
			ivjJLabel13.setBounds(286, 345, 121, 17);
			// user code begin {1}
			ivjJLabel13.setText("");
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel13;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Start Date:");
			ivjJLabel2.setBounds(27, 65, 77, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setText("Base Temp:");
			ivjJLabel3.setBounds(27, 101, 80, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setText("Upper Temp:");
			ivjJLabel4.setBounds(27, 133, 80, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setText("Development Total:");
			ivjJLabel5.setBounds(27, 167, 123, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JLabel6 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setText("JLabel6");
			ivjJLabel6.setBounds(216, 101, 37, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel6;
}
/**
 * Return the JLabel7 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setText("JLabel7");
			ivjJLabel7.setBounds(216, 133, 37, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel8() {
	if (ivjJLabel8 == null) {
		try {
			ivjJLabel8 = new JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setText("Method of Calculation");
			ivjJLabel8.setBounds(28, 206, 144, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel8;
}
/**
 * Return the JLabel9 property value.
 * @return javax.swing.JLabel
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JLabel getJLabel9() {
	if (ivjJLabel9 == null) {
		try {
			ivjJLabel9 = new JLabel();
			ivjJLabel9.setName("JLabel9");
			ivjJLabel9.setText("Deg. Days : ");
			ivjJLabel9.setBounds(161, 317, 74, 17);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJLabel9;
}
/**
 * Return the NameTF property value.
 * @return javax.swing.JTextField
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JTextField getNameTF() {
	if (ivjNameTF == null) {
		try {
			ivjNameTF = new JTextField();
			ivjNameTF.setName("NameTF");
			ivjNameTF.setBounds(151, 30, 157, 21);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjNameTF;
}
/**
 * Return the NoteBTN property value.
 * @return javax.swing.JButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JButton getNoteBTN() {
	if (ivjNoteBTN == null) {
		try {
			ivjNoteBTN = new JButton();
			ivjNoteBTN.setName("NoteBTN");
			ivjNoteBTN.setMnemonic('N');
			ivjNoteBTN.setText("Note");
			ivjNoteBTN.setBounds(319, 141, 85, 27);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjNoteBTN;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JButton getOkBTN() {
	if (ivjOkBTN == null) {
		try {
			ivjOkBTN = new JButton();
			ivjOkBTN.setName("OkBTN");
			ivjOkBTN.setMnemonic('O');
			ivjOkBTN.setText("Ok");
			ivjOkBTN.setBounds(319, 75, 85, 27);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Return the StartDateTF property value.
 * @return javax.swing.JTextField
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JTextField getStartDateTF() {
	if (ivjStartDateTF == null) {
		try {
			ivjStartDateTF = new JTextField();
			ivjStartDateTF.setName("StartDateTF");
			ivjStartDateTF.setBounds(151, 63, 70, 21);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjStartDateTF;
}
/**
 * Return the UpperTempTF property value.
 * @return javax.swing.JTextField
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private JTextField getUpperTempTF() {
	if (ivjUpperTempTF == null) {
		try {
			ivjUpperTempTF = new JTextField();
			ivjUpperTempTF.setName("UpperTempTF");
			ivjUpperTempTF.setBounds(151, 131, 54, 21);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjUpperTempTF;
}
/**
 * Called whenever the part throws an exception.
 * @param exception Throwable
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private void handleException(Throwable exception) {
}
/**
 * Totals degree days from the daily high and low temperatures.
 */
public static boolean highLowMethod(DegDayDataFile degDayData)
{
	int i;
	int n, nRecords;
	int highTemp, lowTemp;
	double hours;
	DateTime checkDate = new DateTime();
	DateTime startDate = new DateTime();
	WeatherRecord wR = new WeatherRecord();
	double avgTemp, degDayBase;

	startDate.setDate(degDayData.startDate);

	degDayData.finishDate = 0;
	if (startDate.greaterThan(wdb.getLastDate()))
	{
		return true; // start is after most recent
	}

	for (i=0; i<7; i++) {
		degDayData.dayDate[i] = 0;
		degDayData.dayTotal[i] = 0.0;
	}
	degDayData.totalDegDays = 0.0;

	degDayBase = degDayData.baseTemp / 10.0;

	n = 0;
	checkDate = (DateTime)startDate.copy();
	while(checkDate.lessOrEqual(wdb.getLastDate()))
	{
		if((nRecords = (int)wdb.gotoDay(checkDate.month, checkDate.day, checkDate.year)) == -1)
		{
			JOptionPane.showMessageDialog(null, "Database Goto error.", "", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		if (nRecords >= 0)
		{
			highTemp = -32768;		// go to lowest minimum temperature
			lowTemp = 32767;		// go to highest temp. in order
							// to get lowest
			hours = 0.0;

			// Roll dates & totals
			for (i=6; i>0; i--) {
				degDayData.dayTotal[i] = degDayData.dayTotal[i-1];
				degDayData.dayDate[i] = degDayData.dayDate[i-1];
			}
			degDayData.dayTotal[0] = 0.0;
			degDayData.dayDate[0] = checkDate.getPackedDate();

			// For each record for this day
			for (i=0; i<nRecords; i++)
			{
				if(wdb.getRecord(wR) == -1)
				{
					JOptionPane.showMessageDialog(null, "Error getting database record.", "", JOptionPane.ERROR_MESSAGE);
					return false;
				}

				// Check for bogus data
				if ((wR.packedTime != 0) &&
				(wR.hiOutsideTemp <= 1500) &&
				(wR.hiOutsideTemp >= -1500) &&
				(wR.lowOutsideTemp <= 1500) &&
				(wR.lowOutsideTemp >= -1500))
				{
					highTemp = Math.max(highTemp, wR.hiOutsideTemp);
					lowTemp = Math.min(lowTemp, wR.lowOutsideTemp);
					++n;
					// Add # of hours during this reading
					hours += (wR.getArchivePer() / 60.0);
				}

			}

			if (hours >= 15.0)
			{
				if ((degDayData.upperTemp != 32768) && (highTemp > degDayData.upperTemp))
				// use limit if one exists
					highTemp = degDayData.upperTemp;

				if (degDayData.calcMethod == '\0')	// cut-off method
					lowTemp = Math.max(lowTemp, degDayData.baseTemp);
					// if low temp is below base, then set to base
	
				avgTemp = (highTemp + lowTemp)/ 20.0;
							// divide by 2 after adding and
							// divide by 10 to scale temps.
	
				if (avgTemp > degDayBase)
				{
					degDayData.dayTotal[0] += (avgTemp - degDayBase);
					degDayData.totalDegDays += degDayData.dayTotal[0];
				}
			}
			else
			{
				degDayData.dayDate[0] = 0;
			}

			if (degDayData.alertTotal >= 0.0)
			{
				// the alert total is in the unit shown, the running total in °F
				if ((degDayData.alertTotal - degDayData.totalDegDays
						* ((WeatherRecord.getTempUnit() == 1) ? 5.0 / 9.0 : 1.0)) <= 0.0)
				{
					degDayData.finishDate = checkDate.getPackedDate();
					return true;
				}
			}
		}
		checkDate.increment();
	}
	return true;
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private void initConnections() throws Exception {
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
	getNoteBTN().addActionListener(ivjEventHandler);
	getCalculateBTN().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
/* WARNING: THIS METHOD WILL BE REGENERATED. */
private void initialize() {
	try {
		// user code begin {1}
		// user code end
		setName("DegDayEntry");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Degree-Days");
		setSize(433, 438);
		setModal(true);
		setResizable(false);
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// user code begin {2}
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = getSize();
    if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
    setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);	

	group = new ButtonGroup();
	group.add(getGrowMethodRB());
	group.add(getHiLowMethodRB());
	group.add(getIntegrationRB());
	degDayData = new DegDayDataFile();
	
	// Determine if this is Windows95/98/2000/NT or not
	String osName = new String(System.getProperty("os.name"));

	if (osName.equals("Windows 95") ||
		osName.equals("Windows 98") ||
		osName.equals("Windows 2000") ||
		osName.equals("Windows NT"))
		getNoteBTN().setVisible(true);
	else
		getNoteBTN().setVisible(false);
	// user code end
}
/**
 * Totals degree days by integrating each reading over its archive period.
 */
public static boolean integrationMethod(DegDayDataFile degDayData)
{
	int i;
	int n, nRecords;
	double hours;
	DateTime checkDate = new DateTime();
	DateTime startDate = new DateTime();
	WeatherRecord wR = new WeatherRecord();
	double degDayBase, tempForCalc;

	startDate.setDate(degDayData.startDate);

	degDayData.finishDate = 0;
	if (startDate.greaterThan(wdb.getLastDate()))
	{
		return true; // start is after most recent
	}

	degDayData.totalDegDays = 0.0;
	degDayBase = degDayData.baseTemp / 10.0;

	for (i=0; i<7; i++) {
		degDayData.dayDate[i] = 0;
		degDayData.dayTotal[i] = 0.0;
	}

	checkDate = (DateTime)startDate.copy();
	while(checkDate.lessOrEqual(wdb.getLastDate()))
	{
		if((nRecords = (int)wdb.gotoDay(checkDate.month, checkDate.day, checkDate.year)) == -1)
		{
			JOptionPane.showMessageDialog(null, "Database Goto error.",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if (nRecords >= 0)
		{
			n = 0;
			hours = 0.0;

			// Roll dates & totals
			for (i=6; i>0; i--) {
				degDayData.dayTotal[i] = degDayData.dayTotal[i-1];
				degDayData.dayDate[i] = degDayData.dayDate[i-1];
			}
			degDayData.dayTotal[0] = 0.0;
			degDayData.dayDate[0] = checkDate.getPackedDate();

			// For each record for this day
			for (i=0; i<nRecords; i++)
			{
				if(wdb.getRecord(wR) == -1)
				{
					JOptionPane.showMessageDialog(null, "Error getting database record.",
									"Error", JOptionPane.ERROR_MESSAGE);
					return false;
				}

				// Check for bogus data
				if ((wR.packedTime != 0) &&
				(wR.outsideTemp <= 1500) &&
				(wR.outsideTemp >= -1500))
				{
					++n;
					if (wR.outsideTemp > degDayData.baseTemp)
					{
						if (degDayData.upperTemp == 32768)	// no upper limit
							tempForCalc = wR.outsideTemp ;
						else if (wR.outsideTemp > degDayData.upperTemp)
							tempForCalc = degDayData.upperTemp;
						else
							tempForCalc = wR.outsideTemp;

						degDayData.dayTotal[0] += ((tempForCalc - degDayData.baseTemp)
													* wR.getArchivePer())
																/ 14400.0;
					} // 14400.0 = # hours * 10 ( for weatherPlus) times 60 mins in hr.
					
				}

			}
			degDayData.totalDegDays += degDayData.dayTotal[0];

			if (degDayData.alertTotal >= 0.0)
			{
				// the alert total is in the unit shown, the running total in °F
				if ((degDayData.alertTotal - degDayData.totalDegDays
						* ((WeatherRecord.getTempUnit() == 1) ? 5.0 / 9.0 : 1.0)) <= 0.0)
				{
					degDayData.finishDate = checkDate.getPackedDate();
					return true;
				}
			}
		}
		checkDate.increment();
	}
	return true;
}

public boolean isCancelled()
{
	return cancel;
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		DegDayEntry aDegDayEntry;
		aDegDayEntry = new DegDayEntry();
		aDegDayEntry.setModal(true);
		aDegDayEntry.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		aDegDayEntry.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Handles the Note button.
 */
public void noteBTN_ActionPerformed(ActionEvent actionEvent) {
	addNote();
	return;
}
/**
 * Handles the Ok button.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	if (onOk())
		setVisible(false);	
	return;
}
/**
 * Validates the entries, stores them in the degree day data and saves it.
 */
public boolean onOk()
{
	double x;
	DateTime aDate = new DateTime();
	new WeatherRecord();
	String tmpStr = getNameTF().getText();
	if (tmpStr.length() == 0)
	{
		JOptionPane.showMessageDialog(null, "Please enter a name for the degree day.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	// 0 = cut-off, 1 = high/low, 2 = integration
	if (getGrowMethodRB().isSelected())
		degDayData.calcMethod = '\0';
	else if (getHiLowMethodRB().isSelected())
		degDayData.calcMethod = '\u0001';
	else
		degDayData.calcMethod = '\u0002';
	
	degDayData.name = tmpStr;
	tmpStr = getDevTotalTF().getText();

	if (tmpStr.length() == 0)
		degDayData.alertTotal = -1.0;
	else if (tmpStr.length() != 0)
	{
		tmpStr = getDevTotalTF().getText();
		if (!(Func.doubleOk(tmpStr)))
		{
			JOptionPane.showMessageDialog(null, "Alert total " + tmpStr + " not understood.",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		degDayData.alertTotal = Func.parseDouble(tmpStr);

		if (degDayData.alertTotal < 0.0)
		{
			JOptionPane.showMessageDialog(null, "Alert total " + degDayData.alertTotal
							+ " must be >= zero.",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	tmpStr = getBaseTempTF().getText();

	if (tmpStr.length() == 0) {
		JOptionPane.showMessageDialog(null, "Please enter the base temp.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	try {
		x = Func.parseDouble(tmpStr);
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Base temp. " + tmpStr + " not understood.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	degDayData.baseTemp = WeatherRecord.inverseConvertTemp(x);

	tmpStr = getUpperTempTF().getText();

	if (tmpStr.length() == 0)
	{
		// if cut-off method then don't accept blank temp
		if (degDayData.calcMethod == '\0')
		{
			JOptionPane.showMessageDialog(null, "Please enter an Upper Temp.  (Cut-Off Method chosen.)",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		degDayData.upperTemp = 32768;	// no upper limit
	}
	else
	{
		try {
			x = Func.parseDouble(tmpStr);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Upper temp. " + tmpStr
							+ " not understood.",
							"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		degDayData.upperTemp = WeatherRecord.inverseConvertTemp(x);
	}
	tmpStr = getStartDateTF().getText();

	if (tmpStr.length() == 0)
	{
		JOptionPane.showMessageDialog(null, "Please enter the start date.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	if (!(aDate.setDate(tmpStr)))
	{
		JOptionPane.showMessageDialog(null, "Start date " + aDate.getDateStr() + " not recognized.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	degDayData.startDate = aDate.getPackedDate();

	if (degDayData.save() == false)
	{
		JOptionPane.showMessageDialog(null, "Could not save degree day data file.",
						"Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	return true;
}
/**
 * Clears the entry fields.
 */
public void reset() {
	getJLabel6().setText(WeatherRecord.tempUnitStr);
	getJLabel7().setText(WeatherRecord.tempUnitStr); 
	getNameTF().setText("");
	getStartDateTF().setText("");
	getBaseTempTF().setText("");
	getUpperTempTF().setText("");
	getDevTotalTF().setText("");
	getGrowMethodRB().setSelected(true);
	return;
}
/**
 * Fills the dialog from an existing degree day file, or creates the note file for a new one.
 */
public boolean setup()
{
    DateTime aDate = new DateTime();
    new WeatherRecord();

    degDayData.fileNo = fileNo;
    
    getJLabel6().setText(WeatherRecord.tempUnitStr);
	getJLabel7().setText(WeatherRecord.tempUnitStr);

    if (newDegDay == '\0')	// existing degree day
    {
        degDayData = degDayData.read();

		if (degDayData == null)
		{
			JOptionPane.showMessageDialog(null, "Could not read degree day file.",
				"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String tmpStr = new StringBuffer(String.valueOf(degDayData.pathName)).append(File.separator)
						.append(degDayData.fileNo).append(".dat").toString();

		getJLabel11().setText(new StringBuffer("Data File: ").append(tmpStr).toString());
		
		getNameTF().setText(degDayData.name);
        startName = degDayData.name;
        fileStartDate = degDayData.startDate;

		if (degDayData.alertTotal > 0.0)
			getDevTotalTF().setText(String.valueOf(degDayData.alertTotal));
	
		aDate.setDate(degDayData.startDate);
		getStartDateTF().setText(aDate.getDateStr());
		getBaseTempTF().setText(WeatherRecord.getTempStr(degDayData.baseTemp));

		if (degDayData.upperTemp != 32768)
			getUpperTempTF().setText(WeatherRecord.getTempStr(degDayData.upperTemp));
	}
	else
	{
		createNoteFile();
	}

	if (degDayData.calcMethod == '\0')
	{
		getGrowMethodRB().setSelected(true);
	}
	else if (degDayData.calcMethod == '\u0001')
	{
		getHiLowMethodRB().setSelected(true);
	}
	else
	{
		getIntegrationRB().setSelected(true);
	}
	return true;
}
}

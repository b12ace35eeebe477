/*
 * Shows a modal dialog that lets the user edit the fields of one WeatherRecord. initialize builds
 * a three-column grid with a label, a text field and a unit label for each variable index from 0
 * to 12 that WStation.havePlotVar accepts, then adds OK and Cancel. onOk reads every text field
 * back, turns blank, "--" or unparseable text into a per-variable default, and writes the
 * converted value into the record. Because the dialog is modal, a caller shows it and, once it is
 * hidden, reads getOK() to learn whether the record was accepted.
 */
package browse;

import database.WeatherRecord;

import globals.Constants;
import globals.WStation;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import plot.variables.PlotVariableConstants;

public class EditBrowse extends JDialog implements Constants,PlotVariableConstants,ActionListener {
    /**
     * The no-argument constructor edits this fresh instance. The titled constructor replaces it
     * with the caller's record, so onOk writes straight into the caller's object.
     */
    private WeatherRecord wR = new WeatherRecord();
	/**
	 * Holds the text fields in the order they were added. Each field's name is its variable index,
	 * which onOk parses to choose the record field.
	 */
	private Vector textFields = new Vector();
    /**
     * This is the value getOK() reports, and it stays false until onOk succeeds.
     */
    private boolean ok = false;
    private JButton okBTN,cancelBTN;
    
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JPanel ivjJPanel1 = null;
	private GridLayout ivjJPanel1GridLayout = null;
	

	public EditBrowse(){
		super();
		initialize();
	}


public EditBrowse(String title){}


public EditBrowse(String title, WeatherRecord wR){
    // The record must be set before initialize runs, because initialize fills each text field from
    // wR.getValueStr.
    this.wR = wR;
    setTitle(title);
    initialize();
}


/**
 * ok is changed only by the OK button or by Enter in a field. Cancel hides the dialog and leaves ok as it was.
 */
public void actionPerformed(ActionEvent evt){
    Object src = evt.getSource();
    
    // When onOk fails, the dialog stays open so the user can correct the entry after the error
    // message.
    if(src == okBTN){
       ok = onOk();
       if(ok)
            setVisible(false);
    }

    if(src == cancelBTN)
        setVisible(false);
    
}


	/**
	 * Return the JFrameContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane(){
		if(ivjJFrameContentPane == null){
			try{
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new GridLayout());
				// The recursive call returns the field just assigned, so the scroll pane is added
				// to this same panel rather than to a new one.
				getJFrameContentPane().add(getJScrollPane1(), getJScrollPane1().getName());
			}catch(java.lang.Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}


	/**
	 * Return the JPanel1 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		if (ivjJPanel1 == null)
		{
			try
			{
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1GridLayout());
				ivjJPanel1.setBounds(0, 0, 160, 120);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}


	/**
	 * Return the JPanel1GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private GridLayout getJPanel1GridLayout()
	{
		GridLayout ivjJPanel1GridLayout = null;
		try
		{
			// The gaps of 4 set here are lost when initialize later replaces JPanel1's layout with
			// a gapless GridLayout sized to the variable count.
			ivjJPanel1GridLayout = new java.awt.GridLayout();
			ivjJPanel1GridLayout.setVgap(4);
			ivjJPanel1GridLayout.setHgap(4);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjJPanel1GridLayout;
	}


	/**
	 * Return the JScrollPane1 property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1()
	{
		if (ivjJScrollPane1 == null)
		{
			try
			{
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				// getJScrollPane1() here returns the field just assigned. The scroll pane wraps
				// the grid panel so that a long variable list can scroll.
				getJScrollPane1().setViewportView(getJPanel1());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}


	/**
	 * @return true if the dialog was closed with valid input
	 */
	public boolean getOK(){
		return ok;
	}


	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{}


	
	private void initialize() {
		try{
			setName("EditBrowse2");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(449, 279);
			// Because the dialog is modal, setVisible(true) blocks the caller until OK, Enter or
			// Cancel hides it.
			setModal(true);
			setContentPane(getJFrameContentPane());
		}catch (java.lang.Throwable ivjExc){
			handleException(ivjExc);
		}

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
	
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		
		// This centers the dialog horizontally and puts its top a third of the way down the
		// screen. With a 1280 by 1024 screen and the 449 by 279 size, the location is (415, 248).
		// A size clamped to the screen gives 0 on that axis.
		this.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/3);  

		int varCount = 0;

		// This first pass only counts rows to size the grid. Indices 13 to 15 are always skipped,
		// as are those that havePlotVar rejects.
		for(int i=0;i<=15;i++){
				switch(i){
				case 13:
				case 14:
				case 15:
						break;
				default:
						if(!WStation.havePlotVar(i))
							continue;
				   varCount++;
				}
			}
		
		// There is one row per shown variable plus a final row for the buttons. With 10 variables
		// this gives 11 rows of 3 cells, and OK and Cancel fill the first two cells of the last
		// row.
		getJPanel1().setLayout(new GridLayout(varCount+1,3));


		// This pass must skip exactly the same indices as the counting pass, or the components no
		// longer match the rows reserved for them.
		for(int i=0;i<=15;i++){
			switch(i){
			case 13:
			case 14:
			case 15:
					break;
			default:
				if(!WStation.havePlotVar(i))
					 continue;
				getJPanel1().add(new JLabel(WStation.getVarName(i)));
				JTextField textField = new JTextField();
				textField.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent evt) {
						// Enter runs the same validation as OK and sets ok the same way, so
						// getOK() sees this path too.
						if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
							ok = onOk();
							if (ok) setVisible(false);
						}
					}
				});
				// The index stored as the name is what ties this field back to its record field in
				// onOk.
				textField.setName(String.valueOf(i));
				textField.setText(wR.getValueStr(i));
				textFields.addElement(textField);
				getJPanel1().add(textField);
				getJPanel1().add(new JLabel(WeatherRecord.getUnitStr(i)));
			}
		}
		
		okBTN = new JButton();
		okBTN.setText("OK");
		okBTN.addActionListener(this);
		getJPanel1().add(okBTN);
		cancelBTN = new JButton();
        cancelBTN.setText("CANCEL");
        cancelBTN.addActionListener(this);
        getJPanel1().add(cancelBTN);
		
		
	}


	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args){
		// Runs the dialog on its own with a fresh WeatherRecord and ends the process when its
		// window closes.
		try {
	
			EditBrowse aEditBrowse2;
			
			aEditBrowse2 = new EditBrowse();
			aEditBrowse2.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aEditBrowse2.setVisible(true);
		}catch (Throwable exception)
		{
		    System.err.println("Exception occurred in main() of javax.swing.JFrame");
		    exception.printStackTrace(System.out);
		}
	}


final boolean onOk(){
  // Writes each field into wR in the order the fields were added, then returns true. If a call
  // throws, it shows an error box naming the variable being processed and returns false. Fields
  // handled before that one are already written to the record.
  int varNo=-1,i = 0;
  double value = 0;
  try{
	
	for(i=0;i<textFields.size();i++){
			JTextField textField = (JTextField)textFields.elementAt(i);
			varNo = Integer.parseInt(textField.getName());	
			String text = textField.getText();
			
			// -32768 marks a missing or unreadable value
			if(text.indexOf("--") != -1 || text.length() == 0){
					value = -32768;
			}
			else{
			  try{
				  Double d = new Double(textField.getText());
				  value = d.doubleValue();
			  }catch(Exception e){
				  value = -32768;
			  }
			}
									
		switch(varNo){
			 case 0:	   wR.insideTemp    = WeatherRecord.inverseConvertTemp(value);break;
			 case 1:	   wR.outsideTemp   = WeatherRecord.inverseConvertTemp(value);break;
			 case 2:   wR.hiOutsideTemp= WeatherRecord.inverseConvertTemp(value);break;
			 case 3:   wR.lowOutsideTemp=WeatherRecord.inverseConvertTemp(value);break;
			 case 4:       wR.barometer     =WeatherRecord.inverseConvertBar(value);break;
			 // Wind speed and rain replace a missing value with 0 before conversion rather than
			 // storing the marker.
			 case 5:       if(value == -32768)
								         				 value = 0;
									             wR.windSpeed   =(short)WeatherRecord.inverseConvertSpeed(value);break;
			 case 6:		 if(value == -32768)
												 value = 0;
												 wR.hiWindSpeed = (short)WeatherRecord.inverseConvertSpeed(value); break;
			 // Wind direction is given the raw text, so the parsed value is not used for it.
			 case 7:								 wR.setWindDir(text);break;
			 case 8:							 wR.windChill   =WeatherRecord.inverseConvertTemp(value);break;
			 case 9:						 if(value == -32768)
					               						    value = 0;
					   							 wR.rain        = WeatherRecord.inverseConvertRain(value);break;
			 case 10:						 if(value == -32768)
					  									    value = 128;
															 wR.insideHum   = (short)value;break;
			 case 11:					 if(value == -32768)
												   		    value = 128;
																 wR.outsideHum  = (short)value;break;
			 case 12:								 wR.dewPoint    = WeatherRecord.inverseConvertTemp(value);break; 
												
		}
	}
	return true;
}catch(Exception e){
	// varNo still holds the index of the field that was being processed when the exception was
	// thrown, so the message names that variable.
	JOptionPane.showMessageDialog(this, new StringBuffer("Could not recognize  ").append(WStation.getVarName(varNo)).toString(), "Error", JOptionPane.ERROR_MESSAGE);
		 return false;
}
}



}

/*
 * Runs a modal dialog for viewing and editing a station's latitude and longitude as degrees,
 * minutes and seconds plus a hemisphere. Construction builds the widgets lazily, wires the three
 * buttons to one listener and calls setup, which fills the fields from WStation.station and, when
 * WStation.vantage() is true, also reads the console's stored position through Globals.serial. See
 * Results runs onDisplay, which validates the six text fields, normalizes them and refreshes the
 * read-only console fields. Ok runs onOk, which repeats that validation and then writes the result
 * into WStation.station, sends it to the console when present and saves the station file. The
 * hemisphere flags and the parsed short and double fields are shared state: they are set by setup
 * and onDisplay and read by onOk.
 */
package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.WStation;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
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
 * Implementing Constants and Globals brings their members into scope, though the code still names
 * Globals members qualified, as in Globals.waitCursor and Globals.serial.
 */
public class SetLatLon extends JDialog implements Constants, Globals
{
    /**
     * Holds the radio button groups; initialize fills slot 0 with North/South and slot 1 with
     * East/West, and leaves slots 2 and 3 null.
     */
    private ButtonGroup    buttonGroup[] = new ButtonGroup[4];

    /**
     * Hold the formatted position strings that onOk copies into WStation.station.noaaLat and
     * noaaLong; setup seeds them from the station, and each successful onDisplay rebuilds them.
     */
    private String   noaaRepLat = new String();
    private String   noaaRepLong = new String();
    /**
     * Hold the last degree, minute and second values that onDisplay parsed. Fields that were left
     * empty count as 0. On a failed validation these may hold partly updated values, so onOk only
     * reads them after onDisplay has returned true.
     */
    private short  sLatDeg;
    private short  sLatMin;
    private short  sLatSec;
    private short  sLonDeg;
    private short  sLonMin;
    private short  sLonSec;
    /**
     * Hold the position in tenths of a degree, rounded, as sent to the console. For example, 40.51
     * becomes 405. onOk negates them for south or west just before sending.
     */
    private short  sLat;
    private short  sLon;
    /**
     * Hold the unsigned decimal-degree magnitudes computed by onDisplay; the hemisphere sign is
     * applied only when onOk stores them in the station.
     */
    private double dLat;
    private double dLon;
    /**
     * Hold the hemisphere choice. They start as North and East, setup sets them from the station
     * or the console, and onDisplay sets them again from the selected radio buttons.
     */
    private boolean  bNorth = true;
    private boolean  bEast = true;
    /**
     * Is set false while setup or onDisplay runs. Every return path of onDisplay sets it back to
     * true, and so does the successful end of setup.
     */
    private boolean  bAllowChangeUse;
    private JRadioButton EastButton = null;
    /**
     * A single listener instance is registered on all three buttons by initConnections.
     */
    SetLatLon.EventHandler eventHandler = new SetLatLon.EventHandler();
    private JButton JButton1 = null;
    private JButton JButton2 = null;
    private JButton JButton3 = null;
    private JPanel JDialogContentPane = null;
    private GridLayout JDialogContentPaneGridLayout = null;
    private JLabel JLabel2 = null;
    private JLabel JLabel3 = null;
    private JLabel JLabel4 = null;
    private JPanel JPanel1 = null;
    private JPanel JPanel2 = null;
    private JPanel JPanel3 = null;
    private JPanel JPanel4 = null;
    private JRadioButton NorthButton = null;
    private JRadioButton SouthButton = null;
    private JRadioButton WestButton = null;
    private JLabel JLabel10 = null;
    private JLabel JLabel11 = null;
    private JLabel JLabel5 = null;
    private JLabel JLabel6 = null;
    private JLabel JLabel7 = null;
    private JLabel JLabel9 = null;
    private JTextField LatDeg = null;
    private JTextField LatMin = null;
    private JTextField LatSec = null;
    private JTextField LonDeg = null;
    private JTextField LonMin = null;
    private JTextField LonSec = null;
    /**
     * Read-only fields that show the console's position in tenths of a degree with a hemisphere
     * letter; setup and onDisplay write them only when WStation.vantage() is true.
     */
    private JTextField VantageLatStr = null;
    private JTextField VantageLonStr = null;

    /**
     * Routes each button click by comparing the event source with the cached button instances. All
     * three routes end in jButton_ActionPerformed, which dispatches a second time by source.
     */
    class EventHandler implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            // The identity test works because each getJButton getter creates its button once and
            // then returns that same object on every later call.
            if (e.getSource() == SetLatLon.this.getJButton2()) 
                connEtoC1(e);
            if (e.getSource() == SetLatLon.this.getJButton3()) 
                connEtoC2(e);
            if (e.getSource() == SetLatLon.this.getJButton1()) 
                connEtoC3(e);
        }
    };

    /**
     * Every constructor passes its owner, title and modal arguments to JDialog and then runs
     * initialize. initialize calls setModal(true), so the modal argument has no lasting effect.
     */
    public SetLatLon(){ initialize(); }

    public SetLatLon(java.awt.Dialog owner)
    {
        super(owner);
        initialize();
    }

    public SetLatLon(java.awt.Dialog owner, String title)
    {
        super(owner, title);
        initialize();
    }

    public SetLatLon(java.awt.Dialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
        initialize();
    }

    public SetLatLon(java.awt.Dialog owner, boolean modal)
    {
        super(owner, modal);
        initialize();
    }

    public SetLatLon(java.awt.Frame owner)
    {
        super(owner);
        initialize();
    }

    public SetLatLon(java.awt.Frame owner, String title)
    {
        super(owner, title);
        initialize();
    }

    public SetLatLon(java.awt.Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        initialize();
    }

    public SetLatLon(java.awt.Frame owner, boolean modal)
    {
        super(owner, modal);
        initialize();
    }
    
    /**
     * Wraps the shared button handler so that any Throwable it throws goes to handleException.
     * connEtoC2 and connEtoC3 do the same.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1)
    {
        try
        {
            jButton_ActionPerformed(arg1);
        }
        catch (java.lang.Throwable ivjExc)
        {
            // handleException has an empty body, so a throwable caught here ends with no message,
            // and the dialog stays open in whatever state the handler reached.
            handleException(ivjExc);
        }
    }
    
    private void connEtoC2(java.awt.event.ActionEvent arg1)
    {
        try
        {
            jButton_ActionPerformed(arg1);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    
    private void connEtoC3(java.awt.event.ActionEvent arg1)
    {
        try
        {
            jButton_ActionPerformed(arg1);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    
    /**
     * @return javax.swing.JRadioButton
     */
     
    private JRadioButton getEastButton()
    {
        // The getters for widgets all use this pattern: build on the first call and cache in the
        // field. If construction throws, the field stays null and the next call tries again.
        if (EastButton == null)
        {
            try
            {
                EastButton = new javax.swing.JRadioButton();
                EastButton.setName("EastButton");
                EastButton.setText("East");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return EastButton;
    }
    
    /**
     * @return javax.swing.JButton
     */
     
    private JButton getJButton1()
    {
        if (JButton1 == null) 
        {
            try
            {
                JButton1 = new javax.swing.JButton();
                JButton1.setName("JButton1");
                // The See Results button only validates the input and refreshes the display; it
                // stores nothing.
                JButton1.setText("See Results");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JButton1;
    }
    
    /**
     * @return javax.swing.JButton
     */
     
    private JButton getJButton2()
    {
        if (JButton2 == null) 
        {
            try
            {
                JButton2 = new javax.swing.JButton();
                JButton2.setName("JButton2");
                // The Ok button validates, stores and saves the position, and it closes the dialog
                // only when validation passes.
                JButton2.setText("Ok");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JButton2;
    }
    
    /**
     * @return javax.swing.JButton
     */
     
    private JButton getJButton3()
    {
        if (JButton3 == null)
        {
            try
            {
                JButton3 = new javax.swing.JButton();
                JButton3.setName("JButton3");
                // The Cancel button hides the dialog without touching the station data.
                JButton3.setText("Cancel");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JButton3;
    }
    
    
    /**
     * @return javax.swing.JPanel
     */
     
    private JPanel getJDialogContentPane()
    {
        if (JDialogContentPane == null) 
        {
            try
            {
                JDialogContentPane = new javax.swing.JPanel();
                JDialogContentPane.setName("JDialogContentPane");
                // The pane's GridLayout stacks the four panels top to bottom in the order they are
                // added: latitude, longitude, console row, and buttons.
                JDialogContentPane.setLayout(getJDialogContentPaneGridLayout());
                // The field is assigned before this call, so getJDialogContentPane returns the
                // same panel here instead of recursing.
                getJDialogContentPane().add(getJPanel1(), getJPanel1().getName());
                getJDialogContentPane().add(getJPanel2(), getJPanel2().getName());
                getJDialogContentPane().add(getJPanel3(), getJPanel3().getName());
                getJDialogContentPane().add(getJPanel4(), getJPanel4().getName());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JDialogContentPane;
    }
    
    /**
     * @return java.awt.GridLayout
     */
     
    private GridLayout getJDialogContentPaneGridLayout()
    {
        GridLayout gridLayout = null;
        try
        {
            // Creates four rows and one column with a 10-pixel gap, so each panel gets an equal
            // quarter of the dialog's height. A new layout is made on each call.
            gridLayout = new java.awt.GridLayout(4, 1);
    
            gridLayout.setVgap(10);
            gridLayout.setHgap(10);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        return gridLayout;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel10()
    {
        if (JLabel10 == null) 
        {
            try
            {
                JLabel10 = new javax.swing.JLabel();
                JLabel10.setName("JLabel10");
                // Serves as the minutes caption that sits next to the longitude minutes field in
                // the second panel.
                JLabel10.setText("Min");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel10;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel11()
    {
        if (JLabel11 == null) 
        {
            try
            {
                JLabel11 = new javax.swing.JLabel();
                JLabel11.setName("JLabel11");
                JLabel11.setText("Sec");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel11;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel2()
    {
        if (JLabel2 == null)
        {
            try
            {
                JLabel2 = new javax.swing.JLabel();
                JLabel2.setName("JLabel2");
                // Serves as the caption in the first column of the console row, to the left of the
                // two read-only fields.
                JLabel2.setText("On Vantage Console");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel2;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel3()
    {
        if (JLabel3 == null) 
        {
            try
            {
                JLabel3 = new javax.swing.JLabel();
                JLabel3.setName("JLabel3");
                JLabel3.setText("Latitude");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel3;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel4()
    {
        if (JLabel4 == null)
        {
            try
            {
                JLabel4 = new javax.swing.JLabel();
                JLabel4.setName("JLabel4");
                JLabel4.setText("Longitude");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel4;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel5()
    {
        if (JLabel5 == null)
        {
            try
            {
                JLabel5 = new javax.swing.JLabel();
                JLabel5.setName("JLabel5");
                JLabel5.setText("Deg");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel5;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel6()
    {
        if (JLabel6 == null) 
        {
            try
            {
                JLabel6 = new javax.swing.JLabel();
                JLabel6.setName("JLabel6");
                JLabel6.setText("Min");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel6;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel7()
    {
        if (JLabel7 == null) 
        {
            try
            {
                JLabel7 = new javax.swing.JLabel();
                JLabel7.setName("JLabel7");
                JLabel7.setText("Sec");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel7;
    }
    
    /**
     * @return javax.swing.JLabel
     */
     
    private JLabel getJLabel9()
    {
        if (JLabel9 == null)
        {
            try
            {
                JLabel9 = new javax.swing.JLabel();
                JLabel9.setName("JLabel9");
                JLabel9.setText("Deg");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JLabel9;
    }
    
    /**
     * @return javax.swing.JPanel
     */
     
    private JPanel getJPanel1()
    {
        if (JPanel1 == null)
        {
            try
            {
                JPanel1 = new javax.swing.JPanel();
                JPanel1.setName("JPanel1");
                // Places the degree, minute and second fields in even columns 0, 2 and 4, each
                // followed by its unit label in columns 1, 3 and 5. Only the text fields have
                // weightx 1, so they take any extra width.
                JPanel1.setLayout(new java.awt.GridBagLayout());
    
                GridBagConstraints constraintsLatDeg = new GridBagConstraints();
                constraintsLatDeg.gridx = 0;
                constraintsLatDeg.gridy = 0;
                constraintsLatDeg.fill = GridBagConstraints.HORIZONTAL;
                constraintsLatDeg.weightx = 1;
                constraintsLatDeg.insets = new java.awt.Insets(4, 4, 4, 4);
                // As in the content pane, JPanel1 is already set, so this getter call returns the
                // panel being filled.
                getJPanel1().add(getLatDeg(), constraintsLatDeg);
    
                GridBagConstraints constraintsLatMin = new GridBagConstraints();
                constraintsLatMin.gridx = 2;
                constraintsLatMin.gridy = 0;
                constraintsLatMin.fill = GridBagConstraints.HORIZONTAL;
                constraintsLatMin.weightx = 1;
                constraintsLatMin.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getLatMin(), constraintsLatMin);
    
                GridBagConstraints constraintsLatSec = new GridBagConstraints();
                constraintsLatSec.gridx = 4;
                constraintsLatSec.gridy = 0;
                constraintsLatSec.fill = GridBagConstraints.HORIZONTAL;
                constraintsLatSec.weightx = 1;
                constraintsLatSec.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getLatSec(), constraintsLatSec);
    
                GridBagConstraints constraintsNorthButton = new GridBagConstraints();
                // North sits in column 6, row 0, and South sits below it in row 1, giving a
                // stacked pair to the right of the seconds label.
                constraintsNorthButton.gridx = 6;
                constraintsNorthButton.gridy = 0;
                constraintsNorthButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getNorthButton(), constraintsNorthButton);
    
                GridBagConstraints constraintsSouthButton = new GridBagConstraints();
                constraintsSouthButton.gridx = 6;
                constraintsSouthButton.gridy = 1;
                constraintsSouthButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getSouthButton(), constraintsSouthButton);
    
                GridBagConstraints constraintsJLabel5 = new GridBagConstraints();
                // The unit labels have no fill or weight, so they stay at their preferred width
                // between the stretching fields.
                constraintsJLabel5.gridx = 1;
                constraintsJLabel5.gridy = 0;
                constraintsJLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJLabel5(), constraintsJLabel5);
    
                GridBagConstraints constraintsJLabel6 = new GridBagConstraints();
                constraintsJLabel6.gridx = 3;
                constraintsJLabel6.gridy = 0;
                constraintsJLabel6.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJLabel6(), constraintsJLabel6);
    
                GridBagConstraints constraintsJLabel7 = new GridBagConstraints();
                constraintsJLabel7.gridx = 5;
                constraintsJLabel7.gridy = 0;
                constraintsJLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getJLabel7(), constraintsJLabel7);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JPanel1;
    }
    
    /**
     * @return javax.swing.JPanel
     */
     
    private JPanel getJPanel2()
    {
        if (JPanel2 == null) 
        {
            try
            {
                JPanel2 = new javax.swing.JPanel();
                JPanel2.setName("JPanel2");
                JPanel2.setLayout(new java.awt.GridBagLayout());
    
                // Repeats the latitude panel's column layout for longitude.
                GridBagConstraints constraintsLonDeg = new GridBagConstraints();
                constraintsLonDeg.gridx = 0;
                constraintsLonDeg.gridy = 0;
                constraintsLonDeg.fill = GridBagConstraints.HORIZONTAL;
                constraintsLonDeg.weightx = 1;
                constraintsLonDeg.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getLonDeg(), constraintsLonDeg);
    
                GridBagConstraints constraintsLonMin = new GridBagConstraints();
                constraintsLonMin.gridx = 2;
                constraintsLonMin.gridy = 0;
                constraintsLonMin.fill = GridBagConstraints.HORIZONTAL;
                constraintsLonMin.weightx = 1;
                constraintsLonMin.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getLonMin(), constraintsLonMin);
    
                GridBagConstraints constraintsLonSec = new GridBagConstraints();
                constraintsLonSec.gridx = 4;
                constraintsLonSec.gridy = 0;
                constraintsLonSec.fill = GridBagConstraints.HORIZONTAL;
                constraintsLonSec.weightx = 1;
                constraintsLonSec.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getLonSec(), constraintsLonSec);
    
                // Here East goes in row 1 and West in row 0, so West appears above East. This is
                // the reverse of North above South.
                GridBagConstraints constraintsEastButton = new GridBagConstraints();
                constraintsEastButton.gridx = 6;
                constraintsEastButton.gridy = 1;
                constraintsEastButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getEastButton(), constraintsEastButton);
    
                GridBagConstraints constraintsWestButton = new GridBagConstraints();
                constraintsWestButton.gridx = 6;
                constraintsWestButton.gridy = 0;
                constraintsWestButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getWestButton(), constraintsWestButton);
    
                GridBagConstraints constraintsJLabel9 = new GridBagConstraints();
                constraintsJLabel9.gridx = 1;
                constraintsJLabel9.gridy = 0;
                constraintsJLabel9.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getJLabel9(), constraintsJLabel9);
    
                GridBagConstraints constraintsJLabel10 = new GridBagConstraints();
                constraintsJLabel10.gridx = 3;
                constraintsJLabel10.gridy = 0;
                constraintsJLabel10.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getJLabel10(), constraintsJLabel10);
    
                GridBagConstraints constraintsJLabel11 = new GridBagConstraints();
                constraintsJLabel11.gridx = 5;
                constraintsJLabel11.gridy = 0;
                constraintsJLabel11.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel2().add(getJLabel11(), constraintsJLabel11);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JPanel2;
    }
    
    /**
     * @return javax.swing.JPanel
     */
     
    private JPanel getJPanel3()
    {
        if (JPanel3 == null) 
        {
            try
            {
                JPanel3 = new javax.swing.JPanel();
                JPanel3.setName("JPanel3");
                JPanel3.setLayout(new java.awt.GridBagLayout());
    
                // Row 0 holds the Latitude and Longitude headings in columns 1 and 2. Row 1 holds
                // the caption, the two read-only console fields below those headings, and See
                // Results in column 3.
                GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
                constraintsJLabel2.gridx = 0;
                constraintsJLabel2.gridy = 1;
                constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getJLabel2(), constraintsJLabel2);
    
                GridBagConstraints constraintsJButton1 = new GridBagConstraints();
                constraintsJButton1.gridx = 3;
                constraintsJButton1.gridy = 1;
                constraintsJButton1.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getJButton1(), constraintsJButton1);
    
                GridBagConstraints constraintsJLabel3 = new GridBagConstraints();
                constraintsJLabel3.gridx = 1;
                constraintsJLabel3.gridy = 0;
                constraintsJLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getJLabel3(), constraintsJLabel3);
    
                GridBagConstraints constraintsJLabel4 = new GridBagConstraints();
                constraintsJLabel4.gridx = 2;
                constraintsJLabel4.gridy = 0;
                constraintsJLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getJLabel4(), constraintsJLabel4);
    
                // Only the two console fields stretch horizontally; the caption and the button
                // keep their preferred size.
                GridBagConstraints constraintsVantageLatStr = new GridBagConstraints();
                constraintsVantageLatStr.gridx = 1;
                constraintsVantageLatStr.gridy = 1;
                constraintsVantageLatStr.fill = GridBagConstraints.HORIZONTAL;
                constraintsVantageLatStr.weightx = 1;
                constraintsVantageLatStr.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getVantageLatStr(), constraintsVantageLatStr);
    
                GridBagConstraints constraintsVantageLonStr = new GridBagConstraints();
                constraintsVantageLonStr.gridx = 2;
                constraintsVantageLonStr.gridy = 1;
                constraintsVantageLonStr.fill = GridBagConstraints.HORIZONTAL;
                constraintsVantageLonStr.weightx = 1;
                constraintsVantageLonStr.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanel3().add(getVantageLonStr(), constraintsVantageLonStr);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JPanel3;
    }
    
    /**
     * @return javax.swing.JPanel
     */
     
    private JPanel getJPanel4()
    {
        if (JPanel4 == null) 
        {
            try
            {
                JPanel4 = new javax.swing.JPanel();
                JPanel4.setName("JPanel4");
				JPanel4.setLayout(new java.awt.GridBagLayout());


				GridBagConstraints constraintsJButton2 = new GridBagConstraints();
				constraintsJButton2.gridx = 0;
				constraintsJButton2.gridy = 0;
				// ipadx adds 40 pixels to Ok's width and 26 to Cancel's, which roughly evens out
				// the two buttons despite their different label lengths.
				constraintsJButton2.ipadx = 40;
				constraintsJButton2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel4().add(getJButton2(), constraintsJButton2);

				GridBagConstraints constraintsJButton3 = new GridBagConstraints();
				constraintsJButton3.gridx = 1;
				constraintsJButton3.gridy = 0;
				constraintsJButton3.ipadx = 26;
				constraintsJButton3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel4().add(getJButton3(), constraintsJButton3);
			}
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return JPanel4;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLatDeg()
    {
        if (LatDeg == null) 
        {
            try
            {
                // An empty field is valid input: onDisplay treats it as 0 and then writes "0" back
                // into it.
                LatDeg = new javax.swing.JTextField();
                LatDeg.setName("LatDeg");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LatDeg;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLatMin()
    {
        if (LatMin == null) 
        {
            try
            {
                LatMin = new javax.swing.JTextField();
                LatMin.setName("LatMin");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LatMin;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLatSec()
    {
        if (LatSec == null)
        {
            try
            {
                LatSec = new javax.swing.JTextField();
                LatSec.setName("LatSec");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LatSec;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLonDeg()
    {
        if (LonDeg == null)
        {
            try
            {
                LonDeg = new javax.swing.JTextField();
                LonDeg.setName("LonDeg");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LonDeg;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLonMin()
    {
        if (LonMin == null) 
        {
            try
            {
                LonMin = new javax.swing.JTextField();
                LonMin.setName("LonMin");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LonMin;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getLonSec()
    {
        if (LonSec == null)
        {
            try
            {
                LonSec = new javax.swing.JTextField();
                LonSec.setName("LonSec");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return LonSec;
    }
    
    /**
     * @return javax.swing.JRadioButton
     */
     
    private JRadioButton getNorthButton()
    {
        if (NorthButton == null)
        {
            try
            {
                NorthButton = new javax.swing.JRadioButton();
                NorthButton.setName("NorthButton");
                NorthButton.setText("North");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return NorthButton;
    }
    
    /**
     * @return javax.swing.JRadioButton
     */
     
    private JRadioButton getSouthButton()
    {
        if (SouthButton == null)
        {
            try
            {
                SouthButton = new javax.swing.JRadioButton();
                SouthButton.setName("SouthButton");
                SouthButton.setText("South");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return SouthButton;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getVantageLatStr()
    {
        if (VantageLatStr == null)
        {
            try
            {
                VantageLatStr = new javax.swing.JTextField();
                VantageLatStr.setName("VantageLatStr");
                // A gray background and setEditable(false) make it clear that this value comes
                // from the console and cannot be typed in.
                VantageLatStr.setBackground(java.awt.Color.lightGray);
                VantageLatStr.setEditable(false);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return VantageLatStr;
    }
    
    /**
     * @return javax.swing.JTextField
     */
     
    private JTextField getVantageLonStr()
    {
        if (VantageLonStr == null)
        {
            try
            {
                VantageLonStr = new javax.swing.JTextField();
                VantageLonStr.setName("VantageLonStr");
                VantageLonStr.setBackground(java.awt.Color.lightGray);
                VantageLonStr.setEditable(false);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return VantageLonStr;
    }
    
    /**
     * @return javax.swing.JRadioButton
     */
     
    private JRadioButton getWestButton()
    {
        if (WestButton == null) 
        {
            try
            {
                WestButton = new javax.swing.JRadioButton();
                WestButton.setName("WestButton");
                WestButton.setText("West");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return WestButton;
    }
    
    /**
     * @param exception java.lang.Throwable
     */
    
    private void handleException(java.lang.Throwable exception)
    {
    }
    
    /**
     * Must run after the buttons exist. Each getter call creates its button if needed, so the
     * listener is attached to the same instances that EventHandler compares against.
     */
    private void initConnections() throws java.lang.Exception
    {
        // One shared handler is registered on each button exactly once, because initialize runs
        // once per dialog.
        getJButton2().addActionListener(eventHandler);
        getJButton3().addActionListener(eventHandler);
        getJButton1().addActionListener(eventHandler);
    }
    
    private void initialize()
    {
        try
        {
            // The try block builds the window and wires the listeners. If anything in it throws,
            // handleException discards the error and the remaining steps below still run.
            setName("SetLatLon");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setSize(511, 386);
            // Forces the dialog to be modal no matter which constructor was used, so a caller that
            // shows it blocks until Ok or Cancel hides it.
            setModal(true);
            setTitle("Set Latitude & Longitude");
            // Building the content pane here also creates every panel, field and button through
            // the lazy getters.
            setContentPane(getJDialogContentPane());
            initConnections();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
		// Center the dialog box
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the size set above, clipped to the screen. For example, on a 1920x1080 screen a
		// 511x386 dialog is placed at x=(1920-511)/2=704 and y=(1080-386)/3=231, which puts it
		// centered horizontally and a third of the way down.
		Dimension f = getSize();
		if (f.height > d.height) f.height = d.height;
		if (f.width > d.width) f.width = d.width;
		setLocation((d.width - f.width)/2, (d.height - f.height)/3);
		// Add a border
		getJPanel1().setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Latitude"));
		// The two input panels get titled etched borders. The console row and the button row get
		// plain etched borders.
		getJPanel2().setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Longitude"));
		getJPanel3().setBorder(BorderFactory.createEtchedBorder());
		getJPanel4().setBorder(BorderFactory.createEtchedBorder());

		// set the type of button group
		for (int i=0; i<2; i++) buttonGroup[i] = new ButtonGroup();

		// add button to group
		buttonGroup[0].add(getNorthButton());
		// Grouping makes each hemisphere pair mutually exclusive, so selecting South later
		// deselects North automatically.
		buttonGroup[0].add(getSouthButton());
		buttonGroup[1].add(getEastButton());
		buttonGroup[1].add(getWestButton());

		// set the default
		getNorthButton().setSelected(true);
		// These defaults hold only until setup runs; setup reselects the buttons from bNorth and
		// bEast at its end.
		getEastButton().setSelected(true);

		// go initialize
		getParent().setCursor(Globals.waitCursor);
		// setup may block while it talks to the console, so the parent's cursor shows a wait
		// cursor during the call. Both branches restore the default cursor. On failure the dialog
		// is hidden and the rest of initialize is skipped.
		if (!setup()) {
			getParent().setCursor(Globals.defaultCursor);
			setVisible(false);
			return;
		}
		// This is the success path of setup; the fields and radio buttons now reflect the station
		// or console values.
		getParent().setCursor(Globals.defaultCursor);
	}
    
    /**
     * Dispatches on the event source: See Results only displays, Ok closes on success, and Cancel
     * closes unconditionally. A source that matches none of the three buttons is ignored.
     */
    public void jButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
    {
        Object src = actionEvent.getSource();
        if (src == getJButton1()) 
        {
            onDisplay();
        } 
        else if (src == getJButton2()) 
        {
            // If validation fails, onOk has already shown an error dialog, so the dialog stays
            // open for the user to correct the input.
            if (onOk() )
                setVisible(false);
        } 
        else if (src == getJButton3()) 
        {
            // Hiding without calling onOk leaves WStation.station and the console unchanged.
            // Fields that were edited or normalized by See Results are not reverted.
            setVisible(false);
        }
    }
    
    /**
     * Opens the dialog standalone with the system look and feel. The constructor runs setup, so
     * WStation.station must already be usable when this starts.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SetLatLon aSetLatLon;
            aSetLatLon = new SetLatLon();
            (aSetLatLon).setModal(true);
            (aSetLatLon).addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    // Closing the window exits the whole JVM, which is what ends a standalone run.
                    System.exit(0);
                };
            });
            aSetLatLon.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }    
    
    /**
     * Validates the six fields in order: latitude degrees, minutes and seconds, then the same for
     * longitude. It stops at the first bad one with an error dialog and returns false. On success
     * it normalizes the fields, rebuilds the position strings and, when a console is present,
     * refreshes its tenth-degree display. It returns true only when every field passed.
     */
    public boolean onDisplay ()
    {
        double dTmp = 0.0;
        boolean bLatDMS = false;
        boolean bLonDMS = false;
        String tmpStr = new String();

        // Is cleared for the length of the validation; every return below sets it back to true.
        bAllowChangeUse = false;

        // The hemispheres are taken from the radio buttons before any number is checked, so onOk
        // later sees the current selection even if it only changed the buttons.
        if ( getSouthButton().isSelected() )
            bNorth = false;
        else
            bNorth = true;

        if ( getWestButton().isSelected() )
            bEast= false;
        else
            bEast = true;

		 bLatDMS = true;
		// check for latitude
		tmpStr = getLatDeg().getText();
		// Non-empty text must pass Func.intOk before Integer.parseInt is reached. Empty text skips
		// this check and is handled as zero below.
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Latitude Degree value between 0 and 90.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			 bAllowChangeUse = true;
			 return false;
		}
		// An empty field counts as 0. For example, entering only 40 in degrees yields 40 degrees,
		// 0 minutes and 0 seconds.
		if (tmpStr.length() == 0) 
            sLatDeg = 0;
       	else
            sLatDeg = (short)Integer.parseInt(tmpStr);

		// Degrees may be anywhere from 0 to 90 inclusive. The hemisphere comes from the radio
		// buttons, so a sign is not expected here.
		if (sLatDeg < 0 || sLatDeg > 90) {
			JOptionPane.showMessageDialog(null,
				"Please enter a Latitude Degree value between 0 and 90.",
				"Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		tmpStr = getLatMin().getText();
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Latitude Minutes value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		if (tmpStr.length() == 0) 
            sLatMin = 0;
		else 
            sLatMin = (short)Integer.parseInt(tmpStr);

		// Minutes must be 0 to 59; the check uses >= 60 even though the message says "between 0
		// and 60". The seconds check below follows the same rule.
		if (sLatMin < 0 || sLatMin >= 60) 
        {
			JOptionPane.showMessageDialog(null, "Please enter a Latitude Minutes value between 0 and 60.", "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}

		tmpStr = getLatSec().getText();
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Latitude Seconds value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		if (tmpStr.length() == 0) 
            sLatSec = 0;
		else sLatSec = (short)Integer.parseInt(tmpStr);

		if (sLatSec < 0 || sLatSec >= 60) 
        {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Latitude Seconds value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}

		// compute the latitude
		dLat = (double)sLatDeg + (double)sLatMin/60.0 + (double)sLatSec/3600.0;

		// Catches combinations whose parts each pass but whose total goes past the limit. For
		// example, 90 degrees 30 minutes passes the per-field checks but gives 90.5, which is
		// rejected here. By contrast, 40 degrees 30 minutes 36 seconds gives 40+0.5+0.01=40.51.
		if (dLat < 0.0 || dLat > 90.0)
        {
			JOptionPane.showMessageDialog(null, "Please enter a Latitude value between 0.0 and 90.0.", "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}

		bLonDMS = true;
		// check for longitude
		tmpStr = getLonDeg().getText();
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Longitude Degree value between 0 and 180.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		if (tmpStr.length() == 0) 
            sLonDeg = 0;
		else sLonDeg = (short)Integer.parseInt(tmpStr);

		// Longitude degrees allow 0 to 180. The minutes and seconds use the same 0 to 59 limits as
		// latitude.
		if (sLonDeg < 0 || sLonDeg > 180)
        {
			JOptionPane.showMessageDialog(null, "Please enter a Longitude Degree value between 0 and 180.", "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		tmpStr = getLonMin().getText();
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Longitude Minutes value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		if (tmpStr.length() == 0) 
            sLonMin = 0;
		else 
            sLonMin = (short)Integer.parseInt(tmpStr);

		if (sLonMin < 0 || sLonMin >= 60) 
        {
			JOptionPane.showMessageDialog(null, "Please enter a Longitude Minutes value between 0 and 60.", "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		tmpStr = getLonSec().getText();
		if (tmpStr.length() != 0 && !Func.intOk(tmpStr)) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Longitude Seconds value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}
		if (tmpStr.length() == 0) sLonSec = 0;
		else sLonSec = (short)Integer.parseInt(tmpStr);

		if (sLonSec < 0 || sLonSec >= 60) {
			JOptionPane.showMessageDialog(null,
			 "Please enter a Longitude Seconds value between 0 and 60.",
			 "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}

		// compute the longitude
		dLon = (double)sLonDeg + (double)sLonMin/60.0 + (double)sLonSec/3600;

		// For example, 180 degrees 0 minutes 1 second passes each field check but totals about
		// 180.0003, so it is rejected.
		if (dLon < 0.0 || dLon > 180.0)
        {
			JOptionPane.showMessageDialog(null, "Please enter a Longitude value between 0.0 and 180.0.", "Error", JOptionPane.ERROR_MESSAGE);
			bAllowChangeUse = true;
			return false;
		}

	    //If we get here, we have good values.  Display and store them!
		getLatDeg().setText(String.valueOf(sLatDeg));
		getLatMin().setText(String.valueOf(sLatMin));
		getLatSec().setText(String.valueOf(sLatSec));

		getLonDeg().setText(String.valueOf(sLonDeg));
		getLonMin().setText(String.valueOf(sLonMin));
		getLonSec().setText(String.valueOf(sLonSec));

        // The string looks like 40° 30' 36" N, using the degree sign, then minutes, then seconds,
        // then the hemisphere letter.
        if ( bNorth )
		    noaaRepLat = sLatDeg + "\u00B0 " + sLatMin + "'" + " " + sLatSec + "\"" + " N";
		else
	        noaaRepLat = sLatDeg + "\u00B0 " + sLatMin + "'" + " " + sLatSec + "\"" + " S";

		if ( bEast )
            noaaRepLong = sLonDeg + "\u00B0 " + sLonMin + "'" + " " + sLonSec + "\"" + " E";
		else
            noaaRepLong = sLonDeg + "\u00B0 " + sLonMin + "'" + " " + sLonSec + "\"" + " W";

		//If Vantage,

		if (WStation.vantage()) 
        {
		    //convert values to Vantage format and display them

		    sLat = (short)Math.floor(dLat * 10 + 0.5);
		    // Rounds the position to tenths of a degree. For example, 40.51*10+0.5=405.6 floors to
		    // 405, which is shown as 40.5. These tenth values are also what onOk sends to the
		    // console.
		    double dLatV = sLat/10.0;

		    sLon = (short)Math.floor(dLon * 10 + 0.5);
		    double dLonV = sLon/10.0;


            if ( bNorth )
    		    tmpStr = dLatV + "  N";
            else
                tmpStr = dLatV + "  S";

    		// Two spaces separate the number from the letter here, while setup uses a single
    		// space. The field text differs slightly depending on which one wrote it last.
    		getVantageLatStr().setText(tmpStr);
            
            if ( bEast )
                tmpStr = dLonV + "  E";
    		else
                tmpStr = dLonV + "  W";

    		getVantageLonStr().setText(tmpStr);
    	}
        // Reaching this point means every field validated and all derived state is consistent.
        bAllowChangeUse = true;
        return true;
	}

    /**
     * Re-runs onDisplay so that the stored values always come from freshly validated fields, even
     * if See Results was never pressed. It stops with false if validation fails. Otherwise it
     * stores the position, pushes it to the console when present, saves the station file, and
     * returns true.
     */
    public boolean onOk ()
    {
        boolean iValue=false;
        
        // do an update first
        iValue = onDisplay();
        // On a false result, nothing in WStation.station has been touched yet.
        if ( !iValue ) return false;

        // The degree, minute and second parts are stored unsigned; the hemisphere lives in the
        // separate bLatSouth and bLongWest flags.
        WStation.station.latDeg = sLatDeg;
        WStation.station.latMin = sLatMin;
        WStation.station.latSec = sLatSec;

        WStation.station.longDeg = sLonDeg;
        WStation.station.longMin = sLonMin;
        WStation.station.longSec = sLonSec;

        if ( bNorth ) 
        {
            WStation.station.bLatSouth = false;
            // The decimal latitude is signed: north is positive and south is negative. For
            // example, 40.51 S is stored as -40.51. Longitude below follows the same rule, with
            // west negative.
            WStation.station.latitude = dLat;
        }
        else 
        {
            WStation.station.bLatSouth = true;
            WStation.station.latitude = -dLat;
        }

        if ( bEast ) 
        {
            WStation.station.bLongWest = false;
    	    WStation.station.longitude = dLon;
        } 
        else 
        {
            WStation.station.bLongWest = true;
            WStation.station.longitude = -dLon;
        }

        // These are the position strings built by the onDisplay call just above.
        WStation.station.noaaLat  = noaaRepLat;
    	WStation.station.noaaLong = noaaRepLong;

        // set to console
        if ( WStation.vantage() ) 
        {
            // sLat and sLon were set by that same onDisplay call under the same WStation.vantage()
            // condition, so here they are the current magnitudes in tenths. They are negated for
            // south or west.
            if ( ! bNorth ) 
                sLat = (short)-sLat;
            if ( !bEast ) 
                sLon = (short)-sLon;

            // Sends signed tenths of a degree. For example, 40.5 S becomes -405.
            Globals.serial.setVantageLatLon(sLat,sLon);
        }
        // A save failure only shows a warning. onOk still returns true, so the dialog closes even
        // though the values exist only in memory and on the console.
        if (!WStation.save()) 
        {
            JOptionPane.showMessageDialog(null, "Could not save station config file. \nCheck disk space.  If on network, check write permission of directory.", "Error", JOptionPane.ERROR_MESSAGE);
        }
        return true;
    }
    
    /**
     * Fills the dialog from stored data before it is shown. It returns false only when a console
     * read fails or a converted latitude passes 90 degrees after carrying, and initialize then
     * hides the dialog. Station values take priority. The console supplies the degree, minute and
     * second fields and the hemispheres only when the station has none.
     */
    public boolean setup()
    {
        int[] value = new int[1];
        double dValue = 0.0;
        double dTmp = 0.0;

        short sDeg = 0;
        short sMin = 0;
        short sSec = 0;
        
        boolean useSoftwareValues = false;
        String tmpStr = new String();
        // Stays false if setup returns early on a console read failure; it is reset to true only
        // at the successful end.
        bAllowChangeUse = false;

        // Check to see if Software values have been set.
        if ( WStation.station.latDeg > -500) 
        {   
            // A latDeg above -500 is taken to mean the station already holds a position. In that
            // case the station's values fill the fields and decide the hemispheres, and the
            // console is used only for its read-only display.
            useSoftwareValues = true;
            // fill in latitude
            if ( WStation.station.bLatSouth ) 
                bNorth = false;
            else 
                bNorth = true;

            // The fields are filled with the unsigned parts; the hemisphere comes from bLatSouth
            // through bNorth, which selects the radio button at the end.
            getLatDeg().setText(String.valueOf(WStation.station.latDeg));
            getLatMin().setText(String.valueOf(WStation.station.latMin));
            getLatSec().setText(String.valueOf(WStation.station.latSec));
            
            // fill in longitude
            if ( WStation.station.bLongWest ) 
                bEast = false;
            else 
                bEast = true;

            getLonDeg().setText(String.valueOf(WStation.station.longDeg));
            getLonMin().setText(String.valueOf(WStation.station.longMin));
            getLonSec().setText(String.valueOf(WStation.station.longSec));
        }
        // set the noaa reporting string
        noaaRepLat  = String.valueOf(WStation.station.noaaLat);
        // Seeds the position strings from the station, so that they hold the station's values
        // until onDisplay rebuilds them.
        noaaRepLong = String.valueOf(WStation.station.noaaLong);

        if ( WStation.vantage() ) 
        {
            // getVantageLat returns its result through the one-element array. If it returns false,
            // setup aborts and initialize hides the dialog.
            if (!Globals.serial.getVantageLat (value)) return false;

            // The console value is signed tenths of a degree. A negative value means south: for
            // example, -873 is shown as 87.3 S. The sign decides the hemisphere only when the
            // station had no values of its own.
            if (value[0] < 0) 
            {
                value[0] = -value[0];
                tmpStr = value[0]/10.0 + " S";
                getVantageLatStr().setText(tmpStr);
                if ( !useSoftwareValues ) 
                    bNorth = false;
            }
            else 
            {
                tmpStr = value[0]/10.0 + " N";
                getVantageLatStr().setText(tmpStr);
                if ( !useSoftwareValues ) 
                    bNorth = true;
            }

            // compute the latitude if no software values exist
            if ( !useSoftwareValues ) 
            {
                tmpStr = value[0]/10.0 + " N";
                // Converts the unsigned tenths to degrees, minutes and seconds. For example, 405
                // gives 40.5, so sDeg=40; 0.5*60=30.0 gives sMin=30; the remaining 0.0*60 gives
                // sSec=0. Seconds are rounded rather than truncated, which absorbs floating-point
                // residue such as 0.3000000000000007*60.
                dTmp = value[0]/10.0;
                sDeg = (short)Math.floor(dTmp);
                dTmp = (dTmp - sDeg) * 60.0;
                sMin = (short)Math.floor(dTmp);
                dTmp = (dTmp - sMin) * 60.0;
                sSec = (short)Math.floor(dTmp + 0.5);
                // Rounding can push the seconds up to 60. When that happens it carries into
                // minutes, and a minutes value of 60 carries into degrees. If that carry makes the
                // latitude exceed 90 degrees, setup returns false.
                if ( sSec == 60 ) 
                {
                    sSec = 0;
                    sMin += 1;
                    if ( sMin == 60 ) 
                    {
                        sMin = 0;
                        sDeg += 1;
                        if ( sDeg > 90 ) 
                            return false;
                    }
                }
                    // These fields are only written when the station had no values, so station
                    // data is never overwritten by console data.
                    getLatDeg().setText(String.valueOf(sDeg));
                    getLatMin().setText(String.valueOf(sMin));
                    getLatSec().setText(String.valueOf(sSec));
            }
            
            // This reuses the same array for the longitude read; a failure aborts setup in the
            // same way as the latitude read.
            if (!Globals.serial.getVantageLon (value)) return false;

            // A negative value means west. For example, -1220 is shown as 122.0 W. As with
            // latitude, the sign sets bEast only when the station had no values.
            if (value[0] < 0) 
            {
                value[0] = -value[0];
                tmpStr = value[0]/10.0 + " W";
                getVantageLonStr().setText(tmpStr);
                if ( !useSoftwareValues ) 
                    bEast = false;
            } 
            else 
            {
                tmpStr = value[0]/10.0 + " E";
                getVantageLonStr().setText(tmpStr);
                if ( !useSoftwareValues ) 
                    bEast = true;
            }

            // compute the longitude if no software values exist
            if ( !useSoftwareValues ) 
            {
                    // Rewrites the console field with the hemisphere letter taken from bEast,
                    // which the branch above has just set from the sign. The text therefore
                    // matches what was just written.
                    tmpStr = value[0]/10.0 + (bEast ? " E" : " W");
                    getVantageLonStr().setText(tmpStr);
                    dTmp = value[0]/10.0;
                    sDeg = (short)Math.floor(dTmp);
                    dTmp = (dTmp - sDeg) * 60.0;
                    sMin = (short)Math.floor(dTmp);
                    dTmp = (dTmp - sMin) * 60.0;
                    sSec = (short)Math.floor(dTmp + 0.5);
                    // Uses the same rounding and carry of seconds into minutes and minutes into
                    // degrees as the latitude conversion, including its check of the degrees
                    // against 90.
                    if ( sSec == 60 ) 
                    {
                        sSec = 0;
                        sMin += 1;
                        if ( sMin == 60 ) 
                        {
                            sMin = 0;
                            sDeg += 1;
                            if ( sDeg > 90 ) 
                                return false;
                        }
                    }
                    // Fills the longitude fields from the console only when the station held no
                    // position.
                    getLonDeg().setText(String.valueOf(sDeg));
                    getLonMin().setText(String.valueOf(sMin));
                    getLonSec().setText(String.valueOf(sSec));
            }
        }

        // Because the buttons are grouped, selecting one button of each pair deselects the other,
        // so the radio buttons now reflect whichever source decided bNorth and bEast.
        if (bNorth)
            getNorthButton().setSelected(true);
        else
            getSouthButton().setSelected(true);

        if (bEast)
            getEastButton().setSelected(true);
        else
            getWestButton().setSelected(true);

        // Reaching this point means every console read succeeded, and the dialog's fields, radio
        // buttons and position strings are ready for display.
        bAllowChangeUse = true;
        return true;
    }
}

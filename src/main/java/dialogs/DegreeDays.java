package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.WStation;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class DegreeDays extends JDialog implements Globals, Constants
{
  private boolean showReport = false;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  Vector degDayList = new Vector();
  DegDayDataFile degDayData = new DegDayDataFile();
  Vector listData = new Vector();

  private JLabel ivjJLabel1 = null;
  private JLabel ivjJLabel2 = null;
  private JScrollPane ivjJScrollPane1 = null;
  private JPanel ivjDegreeDaysContentPane1 = null;
  private JList ivjDegDayList = null;
  class IvjEventHandler implements ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      if (e.getSource() == DegreeDays.this.getAddBTN())
        connEtoC1(e);
      if (e.getSource() == DegreeDays.this.getOpenBTN())
        connEtoC2(e);
      if (e.getSource() == DegreeDays.this.getDeleteBTN())
        connEtoC3(e);
      if (e.getSource() == DegreeDays.this.getReportBTN())
        connEtoC4(e);
      if (e.getSource() == DegreeDays.this.getDoneBTN())
        connEtoC5(e);
    }
  }
  private JButton ivjAddBTN = null;
  private JButton ivjDeleteBTN = null;
  private JButton ivjDoneBTN = null;
  private JButton ivjOpenBTN = null;
  private JButton ivjReportBTN = null;

  public DegreeDays()
  {
    super();
    initialize();
  }
  public DegreeDays(java.awt.Dialog owner)
  {
    super(owner);
    initialize();
  }
  public DegreeDays(java.awt.Dialog owner, String title)
  {
    super(owner, title);
    initialize();
  }
  public DegreeDays(java.awt.Dialog owner, String title, boolean modal)
  {
    super(owner, title, modal);
    initialize();
  }
  public DegreeDays(java.awt.Dialog owner, boolean modal)
  {
    super(owner, modal);
    initialize();
  }
  public DegreeDays(java.awt.Frame owner)
  {
    super(owner);
    initialize();
  }
  public DegreeDays(java.awt.Frame owner, String title)
  {
    super(owner, title);
    initialize();
  }
  public DegreeDays(java.awt.Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    initialize();
  }
  public DegreeDays(java.awt.Frame owner, boolean modal)
  {
    super(owner, modal);
    initialize();
  }
  public boolean add()
  {
    DegDayEntry d = new DegDayEntry();

    d.degDayList = degDayList;  // save a reference
    d.newDegDay = '\u0001';
    do
    {
      if ((d.fileNo = nextFileNo()) < 0)
      {
        JOptionPane.showMessageDialog(this, "Could not determine unique deg. day no.",
                        "Error", JOptionPane.ERROR_MESSAGE);
        return(false);
      }
      else
      {
        // set the deg day file no and start reading...
        d.degDayData.fileNo = d.fileNo;
        d.reset();
        d.setVisible(true);
        if (d.isCancelled() == true)
          return(true);

        addName(d.degDayData);
        degDayList.addElement(new Long(d.degDayData.fileNo));
      }
    } while(!d.isCancelled());
    return(true);
  }
  public void addBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    add();
  }
  public boolean addDegDayNames()
  {
    DegDayDataFile degDayData = new DegDayDataFile();
    File f;
    int n = 0;

    // construct the path name - applicable for all degree days
    f = new File(degDayData.pathName);
    String[] files = f.list();  // get a list of all the files here
    if (files == null)
      return(true);

    for (int i=0;i<files.length;i++)
    {
      // read the degree day file
      degDayData = degDayData.read(files[i]);
      if (degDayData == null)
      {
        degDayData = new DegDayDataFile();
        JOptionPane.showMessageDialog(this, "Could not read degree day file.",
                        "Error", JOptionPane.ERROR_MESSAGE);
      }
      else
      {
        if (!addName(degDayData))
          return(false);
        degDayList.addElement(new Long(degDayData.fileNo));
      }
    }  // end for i
    return(true);
  }
  public boolean addName(DegDayDataFile degDayData)
  {
    DateTime aDate = new DateTime();
    String tmpStr2 = degDayData.name;

    // chop the name at 25 characters (if necessary) and add spaces
    if (tmpStr2.length() > 25)
      tmpStr2 = tmpStr2.substring(0, 25);
    aDate.setDate(degDayData.startDate);

    String pad = "    ", space = " ";
    for (int i=0;i<(25-tmpStr2.length());i++)
      pad += " ";  // fill up the space with empty spaces
    for (int i=0;i<100;i++)
      space += " ";  // fill up to the end with spaces

    // the @$* is the flag to separate the data part from the name
    listData.addElement(tmpStr2+pad+aDate.getDateStr()+
              space + "@$*"+degDayData.fileNo);
    getDegDayList().setListData(listData);

    return(true);
  }
  /**
   * connEtoC1:  (AddBTN.action.actionPerformed(ActionEvent) --> DegreeDays.addBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC1(ActionEvent arg1)
  {
    try
    {
      this.addBTN_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  /**
   * connEtoC2:  (OpenBTN.action.actionPerformed(ActionEvent) --> DegreeDays.openBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC2(ActionEvent arg1)
  {
    try
    {
      this.openBTN_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  /**
   * connEtoC3:  (DeleteBTN.action.actionPerformed(ActionEvent) --> DegreeDays.deleteBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC3(ActionEvent arg1)
  {
    try
    {
      this.deleteBTN_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  /**
   * connEtoC4:  (ReportBTN.action.actionPerformed(ActionEvent) --> DegreeDays.reportBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC4(ActionEvent arg1)
  {
    try
    {
      this.reportBTN_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  /**
   * connEtoC5:  (DoneBTN.action.actionPerformed(ActionEvent) --> DegreeDays.doneBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC5(ActionEvent arg1)
  {
    try
    {
      this.doneBTN_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  public boolean delete()
  {
    DegDayDataFile degDayData = new DegDayDataFile();

    if (degDayList.size() == 0)
    {
      JOptionPane.showMessageDialog(this, "You have no deg. days to delete.",
                      "Error", JOptionPane.ERROR_MESSAGE);
      return(false);  // stop all processing now
    }
    long i = getDegDayList().getSelectedIndex();
    if (i >= 0)
    {
      String tmpStr = (String)listData.elementAt((int)i);
      int index = tmpStr.lastIndexOf("@$*");
      degDayData.fileNo = Integer.parseInt(tmpStr.substring(index+3, tmpStr.length()));

      degDayData = degDayData.read();
      if (degDayData == null)
      {
        JOptionPane.showMessageDialog(this, "Could not read degree day file.",
                              "Error", JOptionPane.ERROR_MESSAGE);
        return(false);
      }
      // all right, remove it from disk?
      int answer = JOptionPane.showConfirmDialog(this, "Remove " +
                   degDayData.name + " from the disk?", "Remove Data",
                       JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (answer == JOptionPane.YES_OPTION)
      {
        degDayData.remove();
        degDayList.removeElement(new Long(degDayData.fileNo));
        this.listData.removeElementAt((int)i);
        getDegDayList().setListData(listData);
      }  // end if answer
      if (degDayList.size() == 0)
      {

      }
    }  // end if
    return(true);
  }
  public void deleteBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    delete();
  }
  public void doneBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    setVisible(false);
  }
  public boolean edit()
  {
    DegDayEntry d = new DegDayEntry();

    if (degDayList.size() == 0)
    {
      JOptionPane.showMessageDialog(this, "You have no degree days to edit.",
                      "Error", JOptionPane.ERROR_MESSAGE);
      return(false);  // stop all processing now
    }
    int i = (int)getDegDayList().getSelectedIndex();
    if (i >= 0)
    {
      String tmpStr = (String)listData.elementAt(i);
      int index = tmpStr.lastIndexOf("@$*")+3;
      d.fileNo = Integer.parseInt(tmpStr.substring(index, tmpStr.length()));
      d.degDayList = (Vector)degDayList.clone();
      d.newDegDay = '\0';
      d.setup();  // copy data to the interface

      d.setVisible(true);
      if (!d.degDayData.name.equals(d.startName) ||
         d.fileStartDate != d.degDayData.startDate)
      {
        // one of the vital fields has been changed, so
        // delete the old record and add the new one
        listData.removeElement(tmpStr);
        addName(d.degDayData);
      }
    }
    else
    {
      JOptionPane.showMessageDialog(this, "Please choose a degree day to edit.",
                      "Error", JOptionPane.ERROR_MESSAGE);
      return(false);
    }
    return(true);
  }
  /**
   * Return the AddBTN property value.
   * @return javax.swing.JButton
   */
  private JButton getAddBTN()
  {
    if (ivjAddBTN == null)
    {
      try
      {
        ivjAddBTN = new JButton();
        ivjAddBTN.setName("AddBTN");
        ivjAddBTN.setLocation(new java.awt.Point(326, 51));
        ivjAddBTN.setMnemonic((int)'A');
        ivjAddBTN.setText("Add");
        ivjAddBTN.setMaximumSize(new java.awt.Dimension(57, 27));
        ivjAddBTN.setActionCommand("Add");
        ivjAddBTN.setBounds(new java.awt.Rectangle(326, 51, 85, 27));
        ivjAddBTN.setBounds(326, 51, 85, 27);
        ivjAddBTN.setMinimumSize(new java.awt.Dimension(57, 27));
      } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    }
    return ivjAddBTN;
  }
  /**
   * Return the DegDayList property value.
   * @return javax.swing.JList
   */
  private JList getDegDayList()
  {
    if (ivjDegDayList == null)
    {
      try
      {
        ivjDegDayList = new JList();
        ivjDegDayList.setName("DegDayList");
        ivjDegDayList.setBounds(0, 0, 160, 120);
        ivjDegDayList.setForeground(java.awt.Color.black);
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjDegDayList;
  }
  /**
   * Return the DegreeDaysContentPane1 property value.
   * @return javax.swing.JPanel
   */
  private JPanel getDegreeDaysContentPane1()
  {
    if (ivjDegreeDaysContentPane1 == null)
    {
      try
      {
        ivjDegreeDaysContentPane1 = new JPanel();
        ivjDegreeDaysContentPane1.setName("DegreeDaysContentPane1");
        ivjDegreeDaysContentPane1.setLayout(null);
        ivjDegreeDaysContentPane1.setBounds(0, 0, 0, 0);
        ivjDegreeDaysContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
        getDegreeDaysContentPane1().add(getJLabel1(), getJLabel1().getName());
        getDegreeDaysContentPane1().add(getJLabel2(), getJLabel2().getName());
        getDegreeDaysContentPane1().add(getAddBTN(), getAddBTN().getName());
        getDegreeDaysContentPane1().add(getOpenBTN(), getOpenBTN().getName());
        getDegreeDaysContentPane1().add(getDeleteBTN(), getDeleteBTN().getName());
        getDegreeDaysContentPane1().add(getReportBTN(), getReportBTN().getName());
        getDegreeDaysContentPane1().add(getDoneBTN(), getDoneBTN().getName());
        getDegreeDaysContentPane1().add(getJScrollPane1(), getJScrollPane1().getName());
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjDegreeDaysContentPane1;
  }
  /**
   * Return the DeleteBTN property value.
   * @return javax.swing.JButton
   */
  private JButton getDeleteBTN()
  {
    if (ivjDeleteBTN == null)
    {
      try
      {
        ivjDeleteBTN = new JButton();
        ivjDeleteBTN.setName("DeleteBTN");
        ivjDeleteBTN.setLocation(new java.awt.Point(326, 123));
        ivjDeleteBTN.setMnemonic((int)'D');
        ivjDeleteBTN.setText("Delete");
        ivjDeleteBTN.setMaximumSize(new java.awt.Dimension(71, 27));
        ivjDeleteBTN.setActionCommand("Delete");
        ivjDeleteBTN.setBounds(new java.awt.Rectangle(326, 123, 85, 27));
        ivjDeleteBTN.setBounds(326, 123, 85, 27);
        ivjDeleteBTN.setMinimumSize(new java.awt.Dimension(71, 27));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjDeleteBTN;
  }
  /**
   * Return the DoneBTN property value.
   * @return javax.swing.JButton
   */
  private JButton getDoneBTN()
  {
    if (ivjDoneBTN == null)
    {
      try
      {
        ivjDoneBTN = new JButton();
        ivjDoneBTN.setName("DoneBTN");
        ivjDoneBTN.setLocation(new java.awt.Point(326, 193));
        ivjDoneBTN.setMnemonic((int)'D');
        ivjDoneBTN.setText("Done");
        ivjDoneBTN.setMaximumSize(new java.awt.Dimension(63, 27));
        ivjDoneBTN.setActionCommand("Done");
        ivjDoneBTN.setBounds(new java.awt.Rectangle(326, 193, 85, 27));
        ivjDoneBTN.setBounds(326, 193, 85, 27);
        ivjDoneBTN.setMinimumSize(new java.awt.Dimension(63, 27));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjDoneBTN;
  }
  /**
   * Return the JLabel1 property value.
   * @return javax.swing.JLabel
   */
  private JLabel getJLabel1()
  {
    if (ivjJLabel1 == null)
    {
      try
      {
        ivjJLabel1 = new JLabel();
        ivjJLabel1.setName("JLabel1");
        ivjJLabel1.setLocation(new java.awt.Point(39, 21));
        ivjJLabel1.setText("Name");
        ivjJLabel1.setMaximumSize(new java.awt.Dimension(33, 17));
        ivjJLabel1.setBounds(new java.awt.Rectangle(39, 21, 45, 17));
        ivjJLabel1.setBounds(39, 21, 45, 17);
        ivjJLabel1.setMinimumSize(new java.awt.Dimension(33, 17));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJLabel1;
  }
  /**
   * Return the JLabel2 property value.
   * @return javax.swing.JLabel
   */
  private JLabel getJLabel2()
  {
    if (ivjJLabel2 == null)
    {
      try
      {
        ivjJLabel2 = new JLabel();
        ivjJLabel2.setName("JLabel2");
        ivjJLabel2.setLocation(new java.awt.Point(208, 21));
        ivjJLabel2.setText("Start Date");
        ivjJLabel2.setMaximumSize(new java.awt.Dimension(57, 17));
        ivjJLabel2.setBounds(new java.awt.Rectangle(208, 21, 68, 17));
        ivjJLabel2.setBounds(208, 21, 68, 17);
        ivjJLabel2.setMinimumSize(new java.awt.Dimension(57, 17));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJLabel2;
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
        ivjJScrollPane1 = new JScrollPane();
        ivjJScrollPane1.setName("JScrollPane1");
        ivjJScrollPane1.setOpaque(true);
        ivjJScrollPane1.setLocation(new java.awt.Point(34, 51));
        ivjJScrollPane1.setBounds(new java.awt.Rectangle(34, 51, 245, 280));
        ivjJScrollPane1.setBounds(34, 51, 245, 280);
        getJScrollPane1().setViewportView(getDegDayList());
        ivjJScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      } catch (java.lang.Throwable ivjExc)
      {
    handleException(ivjExc);
      }
    }
    return ivjJScrollPane1;
  }
  /**
   * Return the OpenBTN property value.
   * @return javax.swing.JButton
   */
  private JButton getOpenBTN()
  {
    if (ivjOpenBTN == null)
    {
      try
      {
        ivjOpenBTN = new JButton();
        ivjOpenBTN.setName("OpenBTN");
        ivjOpenBTN.setLocation(new java.awt.Point(326, 87));
        ivjOpenBTN.setMnemonic((int)'O');
        ivjOpenBTN.setText("Open");
        ivjOpenBTN.setMaximumSize(new java.awt.Dimension(65, 27));
        ivjOpenBTN.setActionCommand("Open");
        ivjOpenBTN.setBounds(new java.awt.Rectangle(326, 87, 85, 27));
        ivjOpenBTN.setBounds(326, 87, 85, 27);
        ivjOpenBTN.setMinimumSize(new java.awt.Dimension(65, 27));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjOpenBTN;
  }
  /**
   * Return the ReportBTN property value.
   * @return javax.swing.JButton
   */
  private JButton getReportBTN()
  {
    if (ivjReportBTN == null)
    {
      try
      {
        ivjReportBTN = new JButton();
        ivjReportBTN.setName("ReportBTN");
        ivjReportBTN.setLocation(new java.awt.Point(326, 158));
        ivjReportBTN.setMnemonic((int)'R');
        ivjReportBTN.setText("Report");
        ivjReportBTN.setMaximumSize(new java.awt.Dimension(73, 27));
        ivjReportBTN.setActionCommand("Report");
        ivjReportBTN.setBounds(new java.awt.Rectangle(326, 158, 85, 27));
        ivjReportBTN.setBounds(326, 158, 85, 27);
        ivjReportBTN.setMinimumSize(new java.awt.Dimension(73, 27));
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjReportBTN;
  }
  /**
   * Called whenever the part throws an exception.
   * @param exception java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception)
  {
  }
  /**
   * Initializes connections
   * @exception java.lang.Exception
   */
  private void initConnections() throws java.lang.Exception
  {
    getAddBTN().addActionListener(ivjEventHandler);
    getOpenBTN().addActionListener(ivjEventHandler);
    getDeleteBTN().addActionListener(ivjEventHandler);
    getReportBTN().addActionListener(ivjEventHandler);
    getDoneBTN().addActionListener(ivjEventHandler);
  }
  /**
   * Initializes the class.
   */
  private void initialize()
  {
    try
    {
      setName("DegreeDays");
      setTitle("Degree-Days");
      setSize(440, 403);
      setModal(true);
      setResizable(false);
      setContentPane(getDegreeDaysContentPane1());
      initConnections();
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }

    // get the size of the screen and align the window
    java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    java.awt.Dimension frameSize = getSize();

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
    addDegDayNames();
  }
  /**
   * main entrypoint - starts the part when it is run as an application.
   * @param args java.lang.String[]
   */
  public static void main(String[] args)
  {
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      DegreeDays aDegreeDays = new DegreeDays();
      aDegreeDays.setModal(true);
      aDegreeDays.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
          System.exit(0);
        }
      });
      aDegreeDays.setVisible(true);
    } catch (Throwable exception)
    {
      System.err.println(
          "Exception occurred in main() of javax.swing.JDialog");
      exception.printStackTrace(System.out);
    }
  }
  public long nextFileNo()
  {
    long maxNo=0, i;

    if (degDayList.size() == 0)
      return(1);
    for (i=0;i<degDayList.size();i++)
    {
      maxNo = Math.max(((Long)degDayList.get((int)i)).longValue(), maxNo);
    }
    if (maxNo >= 99999999)
    {
      // the largest legal value is in use, so scan from zero up to
      // the first number that is not in the list
      for (i=0;i<99999999;i++)
      {
        if (!degDayList.contains(new Long(i)))
          break;
      }  // end for i
      if (i == 99999999)
        return(-1);
      else
        return(i);
    }
    else
    {
      return(maxNo + 1);
    }
  }
  public void openBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    edit();
  }
  public boolean report()
  {
    boolean returnFlag = true;
    WeatherRecord returnRec = new WeatherRecord();
    DegDayReportDialog d = new DegDayReportDialog();
    Vector selectedDegDays = new Vector();
    ReportRecord pReportRec = new ReportRecord();

    try
    {
      // go find out which dates are to be included
      d.setVisible(true);
      if (d.isCancelled() == true)
        return(false);

      if (wdb.numberOfRecords == 0)
      {
        JOptionPane.showMessageDialog(this, "You have no data with which to make report.",
                        "Error", JOptionPane.ERROR_MESSAGE);
        return(false);
      }

      DateTime aDate = new DateTime();
      String tmpStr, tmpStr2, tmpStr3;
      File f;

      // cycle through the list of deg days and construct
      // the report
      for (int i=0;i<degDayList.size();i++)
      {
        degDayData.fileNo = ((Long)degDayList.get((int)i)).longValue();
        degDayData = degDayData.read();
        if (degDayData == null)
        {
          degDayData = new DegDayDataFile();
          JOptionPane.showMessageDialog(this, "Could not read data file for deg. day no.",
                        "Error", JOptionPane.ERROR_MESSAGE);
          return(false);
        }
        // If the sort or threshhold sifter features are enabled, then this
        // value must be interrogated.  If it is too low, then the value is
        // skipped appropriately.
        if ((ProgConfigData.pConfig.degDaySort && (degDayData.alertTotal < 0)) ||
           (ProgConfigData.pConfig.useThreshBox && (degDayData.alertTotal < 0)))
          continue;  // forget about this guy - we're finished with him

        if (degDayData.calcMethod == '\u0002')  // integration method
        {
          if (DegDayEntry.integrationMethod(degDayData) != true)
            return(false);
        }
        else
        {
          if (DegDayEntry.highLowMethod(degDayData) != true)
            return(false);
        }
        // convert to degree centigrade if necessary
        if (WeatherRecord.getTempUnit() == 1)
        {
          degDayData.totalDegDays *= 5.0/9.0;
          for (int k=0;k<7;k++)
            degDayData.dayTotal[k] *= 5.0/9.0;
        }
        if (degDayData.save() != true)
        {
          JOptionPane.showMessageDialog(this, "Error writing to disk.",
                                "Error", JOptionPane.ERROR_MESSAGE);
          return(false);
        }

        // Only dates that pass the sieve (if used) can be placed into the
        // report structure.
        if (!ProgConfigData.pConfig.useThreshBox ||
            ((degDayData.alertTotal - degDayData.totalDegDays) <=
             ProgConfigData.pConfig.degDayReportThresh))
        {
          pReportRec = new ReportRecord();

          pReportRec.fileNo = degDayData.fileNo;
          pReportRec.name = degDayData.name;
          pReportRec.degDaysLeft = degDayData.alertTotal - degDayData.totalDegDays;
          selectedDegDays.addElement(pReportRec);
        }
      }
      // now establish an output file and write the deg day data
      if (selectedDegDays.size() == 0)
      {
        /* Pops a message Info window. This does not indicate an error. */
        JOptionPane.showMessageDialog(this, "No degree days within alert threshold yet.",
                         "Info",JOptionPane.INFORMATION_MESSAGE);
        return(false);
      }

      f = new File(WStation.programPath() + File.separator + "degdays.txt");
      aDate = new DateTime();
      PrintWriter pOut = new PrintWriter(new FileOutputStream(f));

      aDate.setCurrentTime();
      tmpStr2 = tmpStr = "                   Degree-Day Report  "+aDate.getDateStr();
      pOut.println(tmpStr);
      if (!ProgConfigData.pConfig.degDayReportFormat)
      {
        // short report always puts this stuff up
         tmpStr3 = "\t\tStart\t\t\tDeg.Days";
         pOut.println(tmpStr3);
         tmpStr3 = "Name\t\tDate\t\tTotal\tLeft\t\tDays to Go";
         pOut.println(tmpStr3);
         tmpStr3 = "------------------------------------------------------------------------------";
         pOut.println(tmpStr3);
      }

      // Now, for each deg day in the selected list, write out another
      // section.
      for (int i=0;i<selectedDegDays.size();i++)
      {
        pReportRec = (ReportRecord)selectedDegDays.elementAt(i);
        degDayData.fileNo = pReportRec.fileNo;
        // go read the data into memory
        degDayData = degDayData.read();
        if (degDayData == null)
        {
          degDayData = new DegDayDataFile();
          pOut.close();
          JOptionPane.showMessageDialog(this, "Could not read data file for "+pReportRec.name,
                                "Error", JOptionPane.ERROR_MESSAGE);
          return(false);
        }
        if (ProgConfigData.pConfig.degDayReportFormat)
        {
          for (int j=0;j<3;j++)
             pOut.println();  // print empty line
          pOut.println(degDayData.name);
          tmpStr = "---------------------------";
          pOut.println(tmpStr);
          aDate.setDate(degDayData.startDate);
          tmpStr = "Start Date:  "+aDate.getDateStr().trim();
          pOut.println(tmpStr);
          tmpStr = "Base Temp:  ";
          // need to get the temperature string
          tmpStr2 = WeatherRecord.getTempStr(degDayData.baseTemp);
          tmpStr += tmpStr2+" "+WeatherRecord.tempUnitStr;
          pOut.println(tmpStr);

          if (degDayData.upperTemp == 32768)
            tmpStr = "NONE:   ";
          else
            tmpStr = "Upper Temp:   ";

          // need to get the temperature string
          tmpStr2 = WeatherRecord.getTempStr(degDayData.upperTemp);
          tmpStr += tmpStr2+" "+WeatherRecord.tempUnitStr;
          pOut.println(tmpStr);

          tmpStr = "Total for previous 7 days -   ";
          pOut.println(tmpStr);
          int k;
          for (k=0;k<7;k++)
          {
            if (degDayData.dayDate[k] == 0)
              tmpStr = "----";
            else
            {
              aDate.setDate(degDayData.dayDate[k]);
              tmpStr = aDate.getDateStr()+" -   "+Round.tenth(degDayData.dayTotal[k]);
            }
            pOut.println(tmpStr);
          }
          tmpStr = "Total:  "+Round.tenth(degDayData.totalDegDays);
          pOut.println(tmpStr);
          if (degDayData.alertTotal >= 0)
          {
            tmpStr = "Development Total:   "+
               Round.tenth(degDayData.alertTotal);
            pOut.println(tmpStr);

            tmpStr3 = "Reached on:  ";
            tmpStr2 = "Deg Days Left:  ";
            if (degDayData.finishDate > 0)
            {
              aDate.setDate(degDayData.finishDate);
              tmpStr = tmpStr2+tmpStr3+aDate.getDateStr();
              pOut.println(tmpStr);
            }
            else
            {
              tmpStr = tmpStr2+
                 Round.hundredth(degDayData.alertTotal - degDayData.totalDegDays);

              pOut.println(tmpStr);

              // now to calculate the days to go, which is the
              // number of days before the alert value is reached.
              // Add the deg days for the last three days and divide by three
              // to get the average deg days/day.  Then divide the amount
              // left by the average deg days per day.  If there are less
              // than three days in the list, forget about it.
              double total = 0;
              for (k=0;k<3 && degDayData.dayDate[k] != 0;k++)
              {
                total += degDayData.dayTotal[k];
              }
              if ((k == 3) & (total > 0))
              {
                // calculate the number of days to go
                tmpStr = "Days to Go:  " + Round.tenth(((degDayData.alertTotal -
                      degDayData.totalDegDays)*3.0)/total);
                pOut.println(tmpStr);
              }
            }
          }
          else
          {
            tmpStr = "Development Total:  None";
            pOut.println(tmpStr);
          }
        }  // end if pConfig.degDayReportFormat
        else
        {
          // short format - this is normal tab-delimited
          // form for spreadsheets
          shortFormat(pOut,degDayData);
        }
      }  // end for i for
      pOut.close();
    }
    catch(IOException ioe)
    {
      System.out.println(ioe);
      JOptionPane.showMessageDialog(this, "Could not write the report file.",
                            "Error", JOptionPane.ERROR_MESSAGE);
      returnFlag = false;
    }
    return(returnFlag);
  }
  public void reportBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    showReport = report();
    if (showReport)
      setVisible(false);
  }
  /**
   * The short format (spreadsheet) of the report method...
   */
  public int shortFormat(PrintWriter pOut,DegDayDataFile degDayData)
  {
    DateTime aDate = new DateTime();
    DateTime startDate = new DateTime();
    String tmpStr = new String(), tmpStr2 = new String();

    tmpStr2 = degDayData.name;
    startDate.setDate(degDayData.startDate);

    if (degDayData.alertTotal < 0)
    {
      //  only print the name, start date and total
      tmpStr = tmpStr2+"\t\t"+startDate.getDateStr()+"\t\t"+
           Round.tenth(degDayData.totalDegDays);
      pOut.println(tmpStr);
      return (0);
    }
    if (degDayData.finishDate > 0)
    {
      aDate.setDate(degDayData.finishDate);
      tmpStr = "Reached on: "+tmpStr2+"\t\t"+startDate.getDateStr()+"\t\t"+
           Round.tenth(degDayData.totalDegDays)+"\t"+
           aDate.getDateStr();
      pOut.println(tmpStr);
    }
    else
    {
      double total = 0;
      int k;
      for (k=0;k<3 && degDayData.dayDate[k] != 0;k++)
      {
        total += degDayData.dayTotal[k];
      }
      if ((k == 3) &  (total > 0))
      {
        tmpStr += tmpStr2+"\t\t"+startDate.getDateStr()+"\t\t"+
           Round.tenth(degDayData.totalDegDays)+"\t"+
           Round.tenth((degDayData.alertTotal -
             degDayData.totalDegDays))+
           "\t\t" + Round.tenth(((degDayData.alertTotal -
             degDayData.totalDegDays)*3.0)/total);
      }
      else
      {
        tmpStr += tmpStr2+"\t\t"+startDate.getDateStr()+"\t\t"+
           Round.tenth(degDayData.totalDegDays)+"\t"+
           Round.tenth((degDayData.alertTotal -
             degDayData.totalDegDays));
      }
      pOut.println(tmpStr);
    }
    return (0);
  }
  /**
   * The showReport property accessor
   */
  public boolean showReport()
  {
    return(showReport);
  }

  public class ReportRecord implements Cloneable
  {
    public long fileNo;
    public String name;
    public double degDaysLeft;
  }

  public String space(int num)
  {
    String str = "";

    for (int i=0;i<num;i++)
        str += " ";
    return(str);
  }
}  // end DegreeDays

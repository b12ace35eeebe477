package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.print.Printable;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import plot.variables.AirDensity;
import plot.variables.Barometer;
import plot.variables.DewPoint;
import plot.variables.EMC;
import plot.variables.HiOutsideTemp;
import plot.variables.HiWindSpeed;
import plot.variables.InsideHum;
import plot.variables.InsideTemp;
import plot.variables.LowOutsideTemp;
import plot.variables.OutsideHeatIndex;
import plot.variables.OutsideHum;
import plot.variables.OutsideTemp;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;
import plot.variables.Rain;
import plot.variables.WindChill;
import plot.variables.WindDirection;
import plot.variables.WindSpeed;

/**
 * Window with three strip charts, top, middle and bottom. Each chart has its own variable list,
 * time span items, scroll arrows, zoom buttons and synchronize items. Window-wide menu items act
 * on all charts at once.
 */
public class StripWin
    extends JFrame
    implements
    PlotSpan,
    PlotVariableConstants,
    RealtimeMonitorCharts,
    Constants,
    Globals,
    PlotColors,
    ActionListener,
    Printable,
    Runnable {

  /**
   * Created with the field, so it already exists when initAccelerators registers it.
   */
  private AcceleratorHandler acceleratorHandler = new AcceleratorHandler();

  private JMenuItem ivjSynchMiddleMI = null;

  private JCheckBoxMenuItem ivjSynchScrollBottomCB = null;

  private JCheckBoxMenuItem ivjSynchScrollMiddleCB = null;

  private JCheckBoxMenuItem ivjSynchScrollTopCB = null;

  private JMenuItem ivjSynchTopMI = null;

  private JLabel ivjTopLabel = null;

  private JButton ivjTopLArrowBTN = null;

  private JList ivjTopList = null;

  private JButton ivjTopRArrowBTN = null;

  private JLabel ivjTopSpanLabel = null;

  private JLabel ivjTopVarLabel = null;

  private JMenu ivjTopVarMenu = null;

  private JButton ivjTopZoomInBTN = null;

  private JButton ivjTopZoomOutBTN = null;

  private JMenuItem ivjZoomInAllMI = null;

  private JMenuItem ivjZoomOutAllMI = null;

  /**
   * Package-private and created with the field, because initConnections attaches this one instance
   * to every control.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  private JMenuItem ivjUseDefaultColorsMI = null;

  /**
   * Built lazily on first call and cached, so every later call returns the same item. If setup
   * throws, the Throwable goes to handleException, which does nothing. The getter then returns the
   * field as far as it was configured.
   */
  private JMenuItem getSynchMiddleMI() {
    if (ivjSynchMiddleMI == null) {
      try {
        ivjSynchMiddleMI = new JMenuItem();
        ivjSynchMiddleMI.setName("SynchMiddleMI");
        ivjSynchMiddleMI.setText("Synchronize");
        ivjSynchMiddleMI.setBackground(Color.lightGray);
        ivjSynchMiddleMI.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSynchMiddleMI;
  }

  private JCheckBoxMenuItem getSynchScrollBottomCB() {
    if (ivjSynchScrollBottomCB == null) {
      try {
        ivjSynchScrollBottomCB = new JCheckBoxMenuItem();
        ivjSynchScrollBottomCB.setName("SynchScrollBottomCB");
        ivjSynchScrollBottomCB.setText("Synchronize Lock");
        ivjSynchScrollBottomCB.setBackground(Color.lightGray);
        ivjSynchScrollBottomCB.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSynchScrollBottomCB;
  }

  private JCheckBoxMenuItem getSynchScrollMiddleCB() {
    if (ivjSynchScrollMiddleCB == null) {
      try {
        ivjSynchScrollMiddleCB = new JCheckBoxMenuItem();
        ivjSynchScrollMiddleCB.setName("SynchScrollMiddleCB");
        // All three charts use the same "Synchronize Lock" text and are told apart only by
        // component name and field.
        ivjSynchScrollMiddleCB.setText("Synchronize Lock");
        ivjSynchScrollMiddleCB.setBackground(Color.lightGray);
        ivjSynchScrollMiddleCB.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSynchScrollMiddleCB;
  }

  private JCheckBoxMenuItem getSynchScrollTopCB() {
    if (ivjSynchScrollTopCB == null) {
      try {
        ivjSynchScrollTopCB = new JCheckBoxMenuItem();
        ivjSynchScrollTopCB.setName("SynchScrollTopCB");
        ivjSynchScrollTopCB.setText("Synchronize Lock");
        ivjSynchScrollTopCB.setBackground(Color.lightGray);
        ivjSynchScrollTopCB.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSynchScrollTopCB;
  }

  private JMenuItem getSynchTopMI() {
    if (ivjSynchTopMI == null) {
      try {
        ivjSynchTopMI = new JMenuItem();
        ivjSynchTopMI.setName("SynchTopMI");
        ivjSynchTopMI.setText("Synchronize");
        ivjSynchTopMI.setBackground(Color.lightGray);
        ivjSynchTopMI.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSynchTopMI;
  }

  private JLabel getTopLabel() {
    if (ivjTopLabel == null) {
      try {
        ivjTopLabel = new JLabel();
        ivjTopLabel.setName("TopLabel");
        // Style 0 is Font.PLAIN.
        ivjTopLabel.setFont(new java.awt.Font("dialog", 0, 12));
        ivjTopLabel.setText("STRIP CHARTS");
        ivjTopLabel.setForeground(Color.green);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopLabel;
  }

  private JButton getTopLArrowBTN() {
    if (ivjTopLArrowBTN == null) {
      try {
        ivjTopLArrowBTN = new JButton();
        ivjTopLArrowBTN.setName("TopLArrowBTN");
        ivjTopLArrowBTN.setText("");
        // The icon paths are classpath resources under /Images and must match the packaged file
        // names. The pressed icon gives the click feedback, because border and content fill are
        // turned off.
        ivjTopLArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmall.gif")));
        ivjTopLArrowBTN.setBorderPainted(false);
        ivjTopLArrowBTN.setContentAreaFilled(false);
        ivjTopLArrowBTN.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/LArrowSmallP.gif")));
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopLArrowBTN;
  }

  private JList getTopList() {
    if (ivjTopList == null) {
      try {
        ivjTopList = new JList<>();
        ivjTopList.setName("TopList");
        ivjTopList.setBackground(new Color(0, 0, 142));
        // Fixed bounds of 110 by 32 pixels.
        ivjTopList.setBounds(0, 0, 110, 32);
        ivjTopList.setForeground(Color.cyan);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopList;
  }

  private JButton getTopRArrowBTN() {
    if (ivjTopRArrowBTN == null) {
      try {
        ivjTopRArrowBTN = new JButton();
        ivjTopRArrowBTN.setName("TopRArrowBTN");
        ivjTopRArrowBTN.setText("");
        ivjTopRArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmall.gif")));
        ivjTopRArrowBTN.setBorderPainted(false);
        ivjTopRArrowBTN.setContentAreaFilled(false);
        ivjTopRArrowBTN.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/RArrowSmallP.gif")));
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopRArrowBTN;
  }

  private JLabel getTopSpanLabel() {
    if (ivjTopSpanLabel == null) {
      try {
        ivjTopSpanLabel = new JLabel();
        ivjTopSpanLabel.setName("TopSpanLabel");
        ivjTopSpanLabel.setText("Time Span: ");
        ivjTopSpanLabel.setBackground(Color.black);
        ivjTopSpanLabel.setForeground(Color.green);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopSpanLabel;
  }

  private JLabel getTopVarLabel() {
    if (ivjTopVarLabel == null) {
      try {
        ivjTopVarLabel = new JLabel();
        ivjTopVarLabel.setName("TopVarLabel");
        ivjTopVarLabel.setText("none");
        ivjTopVarLabel.setBackground(Color.black);
        ivjTopVarLabel.setForeground(Color.green);
        ivjTopVarLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
        ivjTopVarLabel.setFont(new java.awt.Font("dialog", 0, 12));
        ivjTopVarLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopVarLabel;
  }

  private JMenu getTopVarMenu() {
    if (ivjTopVarMenu == null) {
      try {
        ivjTopVarMenu = new JMenu();
        ivjTopVarMenu.setName("TopVarMenu");
        ivjTopVarMenu.setText("Add / Remove");
        ivjTopVarMenu.setBackground(Color.lightGray);
        ivjTopVarMenu.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopVarMenu;
  }

  private JButton getTopZoomInBTN() {
    if (ivjTopZoomInBTN == null) {
      try {
        ivjTopZoomInBTN = new JButton();
        ivjTopZoomInBTN.setName("TopZoomInBTN");
        ivjTopZoomInBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZinSmall.gif")));
        ivjTopZoomInBTN.setBorderPainted(false);
        ivjTopZoomInBTN.setText("");
        ivjTopZoomInBTN.setContentAreaFilled(false);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopZoomInBTN;
  }

  private JButton getTopZoomOutBTN() {
    if (ivjTopZoomOutBTN == null) {
      try {
        ivjTopZoomOutBTN = new JButton();
        ivjTopZoomOutBTN.setName("TopZoomOutBTN");
        ivjTopZoomOutBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZoutSmall.gif")));
        ivjTopZoomOutBTN.setBorderPainted(false);
        ivjTopZoomOutBTN.setText("");
        ivjTopZoomOutBTN.setContentAreaFilled(false);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTopZoomOutBTN;
  }

  private JMenuItem getUseDefaultColorsMI() {
    if (ivjUseDefaultColorsMI == null) {
      try {
        ivjUseDefaultColorsMI = new JMenuItem();
        ivjUseDefaultColorsMI.setName("UseDefaultColorsMI");
        ivjUseDefaultColorsMI.setText("Use Default Colors");
        ivjUseDefaultColorsMI.setBackground(Color.lightGray);
        ivjUseDefaultColorsMI.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUseDefaultColorsMI;
  }

  // Returns the actual variable for the plot, depending on its
  // variable number.
  public PlotVariable getVariable(final int variableNum, final DateTime aDate) {
    PlotVariable v = new PlotVariable();
    // The case numbers fix which variable each number stands for, and plotColor is indexed the
    // same way. Renumbering a case changes that variable's line colour as well.
    switch (variableNum) {
      case 0:
        v = new InsideTemp(aDate, wdb);
        break;
      case 1:
        v = new OutsideTemp(aDate, wdb);
        break;
      case 2:
        v = new HiOutsideTemp(aDate, wdb);
        break;
      case 3:
        v = new LowOutsideTemp(aDate, wdb);
        break;
      case 4:
        v = new Barometer(aDate, wdb);
        break;
      case 5:
        v = new WindSpeed(aDate, wdb);
        break;
      case 6:
        v = new HiWindSpeed(aDate, wdb);
        break;
      case 7:
        v = new WindDirection(aDate, wdb);
        break;
      case 8:
        v = new WindChill(aDate, wdb);
        break;
      case 9:
        v = new Rain(aDate, wdb);
        break;
      case 10:
        v = new InsideHum(aDate, wdb);
        break;
      case 11:
        v = new OutsideHum(aDate, wdb);
        break;
      case 12:
        v = new DewPoint(aDate, wdb);
        break;
      case 13:
        v = new OutsideHeatIndex(aDate, wdb);
        break;
      case 14:
        v = new EMC(aDate, wdb);
        break;
      case 15:
        v = new AirDensity(aDate, wdb);
        break;
      // Any number outside 0 to 15 draws barometer data, but the colour lookup and setVarNo below
      // still use the number that was passed in.
      default:
        v = new Barometer(aDate, wdb);
    }
    // variableNum also indexes plotColor, so it must be a valid index into that array even when
    // the switch above fell through to its default.
    v.lineColor = ProgConfigData.pConfig.plotColor[variableNum];
    // Axis line, grid and labels all take the single configured text colour. Only the background
    // colour is set separately.
    v.axis.setAxisColor(ProgConfigData.pConfig.textColor);
    v.axis.setGridColor(ProgConfigData.pConfig.textColor);
    v.axis.setLabelColor(ProgConfigData.pConfig.textColor);
    v.axis.setBackColor(ProgConfigData.pConfig.backgroundColor);
    // The plot keeps the number it was built from, so its colour and type can be looked up again
    // later.
    v.setVarNo(variableNum);
    return v;
  }

  private JMenuItem getZoomInAllMI() {
    if (ivjZoomInAllMI == null) {
      try {
        ivjZoomInAllMI = new JMenuItem();
        ivjZoomInAllMI.setName("ZoomInAllMI");
        ivjZoomInAllMI.setIcon(null);
        // The spaces pad the text so the key hint sits to the right. This text is the only place
        // the menu shows the Down arrow shortcut from initAccelerators.
        ivjZoomInAllMI.setText("Zoom In All         Down Arrow");
        ivjZoomInAllMI.setBackground(Color.lightGray);
        ivjZoomInAllMI.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjZoomInAllMI;
  }

  private JMenuItem getZoomOutAllMI() {
    if (ivjZoomOutAllMI == null) {
      try {
        ivjZoomOutAllMI = new JMenuItem();
        ivjZoomOutAllMI.setName("ZoomOutAllMI");
        ivjZoomOutAllMI.setIcon(null);
        // Names the Up arrow shortcut bound in initAccelerators; keep the two in step.
        ivjZoomOutAllMI.setText("Zoom Out All         Up Arrow");
        ivjZoomOutAllMI.setBackground(Color.lightGray);
        ivjZoomOutAllMI.setForeground(Color.black);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjZoomOutAllMI;
  }

  private void handleException(Throwable exception) {
  }

  /**
   * Shortcuts are bound with registerKeyboardAction rather than setAccelerator, so Swing does not
   * print them in the menu. The key hint lives in each item's text instead. WHEN_IN_FOCUSED_WINDOW
   * fires the binding whenever any component in this window has focus, even while the menu is
   * closed.
   */
  public void initAccelerators() {
    // Key presses go to acceleratorHandler, while clicks on these same items go to ivjEventHandler
    // in initConnections. Both handlers have to do the same thing for an item.
    getMakeDefaultMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_M, java.awt.Event.CTRL_MASK),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    // Zoom in is bound to the Down arrow and zoom out to the Up arrow, with no modifier. The text
    // of the two zoom menu items names the same keys, so a change here must be matched there.
    getZoomInAllMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    getZoomOutAllMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    getScrollLeftMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    getScrollRightMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    getPrintMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.Event.CTRL_MASK),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    // F1, F2 and F3 open the date chooser for the top, middle and bottom chart in that order.
    getChooseTopDateMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    getChooseMiddleDateMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    getChooseBottomDateMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

  } // end initAccelerators

  /**
   * Calling each getter here also creates that component. Every event source is wired to the one
   * ivjEventHandler, which has to tell the sources apart. Swing does not drop duplicate listeners,
   * so running this twice would fire every handler twice.
   */
  private void initConnections() throws Exception {
    getAutoUpdateCB().addActionListener(ivjEventHandler);
    getMakeDefaultMI().addActionListener(ivjEventHandler);
    getLoadDefaultMI().addActionListener(ivjEventHandler);
    getSelectUnitsMI().addActionListener(ivjEventHandler);
    getLockTopCB().addActionListener(ivjEventHandler);
    getLockMiddleCB().addActionListener(ivjEventHandler);
    getLockBottomCB().addActionListener(ivjEventHandler);
    getZoomInAllMI().addActionListener(ivjEventHandler);
    getZoomOutAllMI().addActionListener(ivjEventHandler);
    getSaveChartMI().addActionListener(ivjEventHandler);
    getLoadChartMI().addActionListener(ivjEventHandler);
    getPrintMI().addActionListener(ivjEventHandler);
    getClearPlotsMI().addActionListener(ivjEventHandler);
    getCloseMI().addActionListener(ivjEventHandler);
    getChooseTopDateMI().addActionListener(ivjEventHandler);
    getSynchTopMI().addActionListener(ivjEventHandler);
    getSynchScrollTopCB().addActionListener(ivjEventHandler);
    getClearTopMI().addActionListener(ivjEventHandler);
    getSpan1TopMI().addActionListener(ivjEventHandler);
    getSpan4TopMI().addActionListener(ivjEventHandler);
    getSpan8TopMI().addActionListener(ivjEventHandler);
    getSpan12TopMI().addActionListener(ivjEventHandler);
    getSpanDayTopMI().addActionListener(ivjEventHandler);
    getSpan3DaysTopMI().addActionListener(ivjEventHandler);
    getSpanWeekTopMI().addActionListener(ivjEventHandler);
    getSpanMonthTopMI().addActionListener(ivjEventHandler);
    getSpanYearTopMI().addActionListener(ivjEventHandler);
    getChooseMiddleDateMI().addActionListener(ivjEventHandler);
    getSynchMiddleMI().addActionListener(ivjEventHandler);
    getSynchScrollMiddleCB().addActionListener(ivjEventHandler);
    getClearMiddleMI().addActionListener(ivjEventHandler);
    getSpan1MiddleMI().addActionListener(ivjEventHandler);
    getSpan4MiddleMI().addActionListener(ivjEventHandler);
    getSpan8MiddleMI().addActionListener(ivjEventHandler);
    getSpan12MiddleMI().addActionListener(ivjEventHandler);
    getSpanDayMiddleMI().addActionListener(ivjEventHandler);
    getSpan3DaysMiddleMI().addActionListener(ivjEventHandler);
    getSpanWeekMiddleMI().addActionListener(ivjEventHandler);
    getSpanMonthMiddleMI().addActionListener(ivjEventHandler);
    getSpanYearMiddleMI().addActionListener(ivjEventHandler);
    getSpan1BottomMI().addActionListener(ivjEventHandler);
    getSpan4BottomMI().addActionListener(ivjEventHandler);
    getSpan8BottomMI().addActionListener(ivjEventHandler);
    getSpan12BottomMI().addActionListener(ivjEventHandler);
    getSpanDayBottomMI().addActionListener(ivjEventHandler);
    getSpan3DaysBottomMI().addActionListener(ivjEventHandler);
    getSpanWeekBottomMI().addActionListener(ivjEventHandler);
    getSpanMonthBottomMI().addActionListener(ivjEventHandler);
    getSpanYearBottomMI().addActionListener(ivjEventHandler);
    getChooseBottomDateMI().addActionListener(ivjEventHandler);
    getSynchBottomMI().addActionListener(ivjEventHandler);
    getSynchScrollBottomCB().addActionListener(ivjEventHandler);
    getClearBottomMI().addActionListener(ivjEventHandler);
    // The three variable lists report through selection events rather than action events, so the
    // handler must also be a ListSelectionListener.
    getTopList().addListSelectionListener(ivjEventHandler);
    getMiddleList().addListSelectionListener(ivjEventHandler);
    getBottomList().addListSelectionListener(ivjEventHandler);
    getTopLArrowBTN().addActionListener(ivjEventHandler);
    getTopRArrowBTN().addActionListener(ivjEventHandler);
    getTopZoomInBTN().addActionListener(ivjEventHandler);
    getTopZoomOutBTN().addActionListener(ivjEventHandler);
    getMiddleLArrowBTN().addActionListener(ivjEventHandler);
    getMiddleRArrowBTN().addActionListener(ivjEventHandler);
    getMiddleZoomInBTN().addActionListener(ivjEventHandler);
    getMiddleZoomOutBTN().addActionListener(ivjEventHandler);
    getBottomLArrowBTN().addActionListener(ivjEventHandler);
    getBottomRArrowBTN().addActionListener(ivjEventHandler);
    getBottomZoomInBTN().addActionListener(ivjEventHandler);
    getBottomZoomOutBTN().addActionListener(ivjEventHandler);
    getSetWindowColorMI().addActionListener(ivjEventHandler);
    getSetTextColorMI().addActionListener(ivjEventHandler);
    getUseDefaultColorsMI().addActionListener(ivjEventHandler);
    getSetPlotColorsMI().addActionListener(ivjEventHandler);
    getScrollLeftMI().addActionListener(ivjEventHandler);
    getScrollRightMI().addActionListener(ivjEventHandler);
    // The plots themselves take mouse events, so the same handler also serves as a MouseListener.
    getStripPlot2().addMouseListener(ivjEventHandler);
    getStripPlot3().addMouseListener(ivjEventHandler);
    getStripPlot1().addMouseListener(ivjEventHandler);
  }

}

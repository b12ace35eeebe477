package plot.win;

import axis.PlotSpan;

import datetime.DateTime;

import dialogs.ChooseDate;
import dialogs.PlotColorChooser;
import dialogs.SelectUnits;

import filesystem.FileChooser;
import filesystem.FileType;

import globals.Constants;
import globals.Globals;
import globals.OptionsConfigFile;
import globals.ProgConfigData;
import globals.WStation;
import globals.WindowSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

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
 * Main program plot window.
 * Set up to plot any of the weather variables.
 *
 * @see Plot
 */
public class PlotWin extends JFrame implements PlotSpan,
              Constants, PlotVariableConstants, Globals, ActionListener,
              Printable, Runnable
{

private PageFormat        printPageFormat = null;
private Vector            listData = new Vector<>();
private Thread            printThread;
/**
 * The current date selected for the plot.
 */
private DateTime          plotStartDate = new DateTime();

// GUI variables
private JPanel            ivjJFrameContentPane = null;
private JMenuBar          ivjPlotWinJMenuBar = null;
private JPanel            ivjJPanel2 = null;
private JPanel            ivjJPanel3 = null;
private JScrollPane       ivjJScrollPane1 = null;
private JPanel            ivjJPanel4 = null;
private JScrollPane       ivjJScrollPane2 = null;
private JPopupMenu        ivjJPopupMenu1 = null;
private JSeparator        ivjJSeparator1 = null;
IvjEventHandler           ivjEventHandler = new IvjEventHandler();
private JSeparator        ivjJSeparator2 = null;
private PlotButtons       ivjPlotButtons1 = null;
private JSeparator        ivjJSeparator4 = null;
private JLabel            ivjTitleLabel = null;

/**
 * Click on this icon to zoom in on the plot.
 */
private JButton           ivjZoomInBTN = null;

/**
 * Click on this icon to zoom out on the plot.
 */
private JButton           ivjZoomOutBTN = null;

/**
 * Click on this toggle button to lock the left
 * or primary axis.
 */
private JToggleButton     ivjLeftLockToggleBTN = null;

/**
 * Click on this toggle button to lock the right
 * or secondary axis.
 */
private JToggleButton     ivjRightLockToggleBTN = null;

/**
 * Click on this icon to scroll right.
 */
private JButton           ivjRightArrowBTN = null;

/**
 * Click on this icon to scroll left.
 */
private JButton           ivjLeftArrowBTN = null;

/**
 * A list of the variables that are plotted on the primary axis.
 */
private JList             ivjLeftVarList = null;

/**
 * A list of the variables that are plotted on the secondary axis.
 */
private JList             ivjRightVarList = null;
private JButton           ivjDateBTN = null;
private JButton           ivjSpanBTN = null;
private JMenuItem         ivjChangeTitleMI = null;
private JMenuItem         ivjChooseDateMI = null;
private JMenuItem         ivjLoadDefaultMI = null;
private JMenuItem         ivjLoadPlotMI = null;
private JMenuItem         ivjMakeDefaultMI = null;
private JMenuItem         ivjPrintMI = null;
private JMenuItem         ivjSavePlotMI = null;
private JMenuItem         ivjSelectUnitsMI = null;
private JMenuItem         ivjSetPlotColorsMI = null;
private JMenu             ivjSetSpanMenu = null;
private JMenuItem         ivjSetTextColorMI = null;
private JMenu             ivjPlotMenu = null;

/**
 * Day Plot menu item.
 */
private JMenuItem         ivjDayMI = null;

/**
 * Eight Hours menu item.
 */
private JMenuItem         ivjEightHoursMI = null;

/**
 * Four Hours menu item.
 */
private JMenuItem         ivjFourHoursMI = null;

/**
 * Month Plot menu item.
 */
private JMenuItem         ivjMonthMI = null;

/**
 * One Hour Plot menu item.
 */
private JMenuItem         ivjOneHourMI = null;

/**
 * Three Days Plot menu item.
 */
private JMenuItem         ivjThreeDaysMI = null;

/**
 * Twelve Hours menu item.
 */
private JMenuItem         ivjTwelveHoursMI = null;

/**
 * Week Plot menu item.
 */
private JMenuItem         ivjWeekMI = null;

/**
 * Year Plot menu item.
 */
private JMenuItem         ivjYearMI = null;
private JMenuItem         ivjDayMI2 = null;
private JMenuItem         ivjEightHoursMI2 = null;
private JMenuItem         ivjFourHoursMI2 = null;
private JMenuItem         ivjMonthMI2 = null;
private JMenuItem         ivjOneHourMI2 = null;
private JMenuItem         ivjThreeDaysMI2 = null;
private JMenuItem         ivjTwelveHoursMI2 = null;
private JMenuItem         ivjWeekMI2 = null;
private JMenuItem         ivjYearMI2 = null;

/**
 * Click on this button to clear the plot.
 * That is, remove any variables.
 */
private JButton           ivjClearPlotBTN = null;
private Plot              ivjPlotPanel = null;
private JCheckBoxMenuItem ivjLeftGridlineCB = null;
private JMenu             ivjOptionMenu = null;
private JCheckBoxMenuItem ivjRightGridlineCB = null;
private JCheckBoxMenuItem ivjTimeGridlineCB = null;
private JCheckBoxMenuItem ivjHideButtonBoxCB = null;
private JSeparator        ivjJSeparator5 = null;
private JSeparator        ivjJSeparator6 = null;
private JCheckBoxMenuItem ivjLikeScalesCB = null;
private JMenuItem         ivjUseDefaultColorsMI = null;
private JMenu             ivjSetColorsMenu = null;
private JMenuItem         ivjSetWindowColorMI = null;
private AcceleratorHandler
                          acceleratorHandler = new AcceleratorHandler();
private JMenu             ivjFileMenu = null;
private JSeparator        ivjJSeparator3 = null;
private JSeparator        ivjJSeparator7 = null;
private JMenuItem         ivjZoomInMI = null;
private JMenuItem         ivjZoomOutMI = null;
private JSeparator        ivjJSeparator8 = null;
private JMenuItem         ivjScrollLeftMI = null;
private JMenuItem         ivjScrollRightMI = null;


class IvjEventHandler implements ActionListener,
                                 ListSelectionListener
{
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == PlotWin.this.getSpanBTN())
            connEtoM1(e);
        if (e.getSource() == PlotWin.this.getChangeTitleMI())
            connEtoC3(e);
        if (e.getSource() == PlotWin.this.getChooseDateMI())
            connEtoC4(e);
        if (e.getSource() == PlotWin.this.getOneHourMI())
            connEtoC6(e);
        if (e.getSource() == PlotWin.this.getFourHoursMI())
            connEtoC7(e);
        if (e.getSource() == PlotWin.this.getEightHoursMI())
            connEtoC8(e);
        if (e.getSource() == PlotWin.this.getTwelveHoursMI())
            connEtoC9(e);
        if (e.getSource() == PlotWin.this.getDayMI())
            connEtoC10(e);
        if (e.getSource() == PlotWin.this.getThreeDaysMI())
            connEtoC11(e);
        if (e.getSource() == PlotWin.this.getWeekMI())
            connEtoC12(e);
        if (e.getSource() == PlotWin.this.getMonthMI())
            connEtoC13(e);
        if (e.getSource() == PlotWin.this.getYearMI())
            connEtoC14(e);
        if (e.getSource() == PlotWin.this.getOneHourMI2())
            connEtoC15(e);
        if (e.getSource() == PlotWin.this.getFourHoursMI2())
            connEtoC16(e);
        if (e.getSource() == PlotWin.this.getEightHoursMI2())
            connEtoC17(e);
        if (e.getSource() == PlotWin.this.getTwelveHoursMI2())
            connEtoC18(e);
        if (e.getSource() == PlotWin.this.getDayMI2())
            connEtoC19(e);
        if (e.getSource() == PlotWin.this.getThreeDaysMI2())
            connEtoC20(e);
        if (e.getSource() == PlotWin.this.getWeekMI2())
            connEtoC21(e);
        if (e.getSource() == PlotWin.this.getMonthMI2())
            connEtoC22(e);
        if (e.getSource() == PlotWin.this.getYearMI2())
            connEtoC23(e);
        if (e.getSource() == PlotWin.this.getMakeDefaultMI())
            connEtoC1(e);
        if (e.getSource() == PlotWin.this.getLoadDefaultMI())
            connEtoC2(e);
        if (e.getSource() == PlotWin.this.getSavePlotMI())
            connEtoC30(e);
        if (e.getSource() == PlotWin.this.getLoadPlotMI())
            connEtoC31(e);
        if (e.getSource() == PlotWin.this.getSelectUnitsMI())
            connEtoC32(e);
        if (e.getSource() == PlotWin.this.getSetTextColorMI())
            connEtoC27(e);
        if (e.getSource() == PlotWin.this.getZoomInBTN())
            connEtoC33(e);
        if (e.getSource() == PlotWin.this.getZoomOutBTN())
            connEtoC34(e);
        if (e.getSource() == PlotWin.this.getClearPlotBTN())
            connEtoC35(e);
        if (e.getSource() == PlotWin.this.getLeftArrowBTN())
            connEtoC36(e);
        if (e.getSource() == PlotWin.this.getRightArrowBTN())
            connEtoC37(e);
        if (e.getSource() == PlotWin.this.getDateBTN())
            connEtoC40(e);
        if (e.getSource() == PlotWin.this.getPrintMI())
            connEtoC28(e);
        if (e.getSource() == PlotWin.this.getLeftLockToggleBTN())
            connEtoC38(e);
        if (e.getSource() == PlotWin.this.getRightLockToggleBTN())
            connEtoC39(e);
        if (e.getSource() == PlotWin.this.getSetPlotColorsMI())
            connEtoC5(e);
        if (e.getSource() == PlotWin.this.getLeftGridlineCB())
            connEtoC41(e);
        if (e.getSource() == PlotWin.this.getRightGridlineCB())
            connEtoC42(e);
        if (e.getSource() == PlotWin.this.getTimeGridlineCB())
            connEtoC43(e);
        if (e.getSource() == PlotWin.this.getHideButtonBoxCB())
            connEtoC44(e);
        if (e.getSource() == PlotWin.this.getLikeScalesCB())
            connEtoC45(e);
        if (e.getSource() == PlotWin.this.getUseDefaultColorsMI())
            connEtoC29(e);
        if (e.getSource() == PlotWin.this.getSetWindowColorMI())
            connEtoC24(e);
        if (e.getSource() == PlotWin.this.getZoomInMI())
            connEtoC46(e);
        if (e.getSource() == PlotWin.this.getZoomOutMI())
            connEtoC47(e);
        if (e.getSource() == PlotWin.this.getScrollLeftMI())
            connEtoC48(e);
        if (e.getSource() == PlotWin.this.getScrollRightMI())
            connEtoC49(e);
    };
    /**
     * Method to handle events for the ListSelectionListener interface.
     * @param e javax.swing.event.ListSelectionEvent
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getSource() == PlotWin.this.getLeftVarList())
            connEtoC25();
        if (e.getSource() == PlotWin.this.getRightVarList())
            connEtoC26();
    };
}

/**
 * PlotWin constructor.
 * Does all initialization.
 */
public PlotWin()
{
    super();
    initialize();
}

/**
 * Create a new window with title.
 * @param title should be the station name, included in window title.
 */
public PlotWin(String title)
{
    super(title);
}

/**
 * Handle button actions invoked by the plot button panel.
 * If a button is turned on, the listener will call in here with the
 * e object.
 *
 * @param evt is used to see what button changed.  The button will be used
 * to get the button title.  And the button's title matches one of the
 * variables. So in this way, we know what variable to add to the plot.
 */
@Override
public void actionPerformed(ActionEvent evt)
{
    Object src = evt.getSource();
    if (src instanceof JToggleButton)
    {
        if (((JToggleButton)src).isSelected())
            addVariable(((JToggleButton)src).getText());
        else
            removeVariable(((JToggleButton)src).getText());
        // to handle when there are no variables left to plot, must update
        getPlotPanel().repaint();
    }
};

/**
 * Add the given variable to the plot.
 * @param varNo the number of the variable to add,
 *   see {@link PlotVariableConstants PlotVariableConstants}.
 */
private void addVariable(int varNo)
{
    PlotVariable v = new PlotVariable();
    v = getVariable(varNo, plotStartDate);
    // Rain is plotted as a bar chart
    switch (varNo)
    {
        case 9:
            v.lineOrBar = '\u0001';
        break;

        default:
            // by default, plot line charts
            v.lineOrBar = '\0';
        break;
    }
    getPlotPanel().addVariable(v);
    listData.addElement(v.getName());
    getLeftVarList().setListData(listData);
    getRightVarList().setListData(listData);
}

/**
 * Add the variable with the given name to the plot.
 * @param name the name of the variable to add.
 * @see #addVariable(int)
 */
public void addVariable(String name)
{
    addVariable(PlotVariable.getVarNo(name));
}

/**
 * Change the title label of the plot, by asking for a new name.
 * The input dialog gets the new name.
 */
public void changeTitle()
{
    String title = JOptionPane.showInputDialog(this, "New Title: ",
                      "Change Title", JOptionPane.QUESTION_MESSAGE);
    if (title.length() == 0)
        return;
    getTitleLabel().setText(title);
}

/**
 * Create and show a ChooseDate dialog.
 * The ChooseDate returns a date for the plot to start at.
 */
public void chooseDate()
{
    ChooseDate cd = new ChooseDate(this);
    cd.setVisible(true);
    if (cd.getSelectedDate() != null)
    {
        setStartDate((DateTime)cd.getSelectedDate().copy());
        plotStartDate = (DateTime)((cd.getSelectedDate()).copy());
    }
    // redraw the plot using the new date
    repaint();
};

/**
 * Clear the plot.
 * That is remove all variables and repaint.
 */
public void clearPlot()
{
    getPlotPanel().removeVariables();
    listData.removeAllElements();
    getLeftVarList().setListData(listData);
    getRightVarList().setListData(listData);
    getPlotPanel().repaint();
    getPlotButtons1().setButtonsOff();
};

/**
 * Invoked when the user clicks the ClearPlot button.
 * {@link #clearPlot()}
 * @param actionEvent action event, button was pressed
 */
private void clearPlotBTN_ActionPerformed(ActionEvent actionEvent)
{
    clearPlot();
};

/**
 * Save current plot window size and location.
 */
public void close()
{
    // save the window position while here
    ProgConfigData.pConfig.plotWin = new WindowSettings(getSize(),
                                                         getLocation());
    ProgConfigData.save();
};

/**
 * connEtoC1: (MakeDefaultMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.makeDefaultMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC1(ActionEvent event)
{
    try
    {
        this.makeDefaultMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC10: (DayMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC10(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC11: (ThreeDaysMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC11(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC12: (WeekMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC12(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC13: (MonthMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC13(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC14: (YearMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC14(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC15: (OneHourMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC15(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC16: (FourHoursMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC16(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC17: (EightHoursMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC17(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC18: (TwelveHoursMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC18(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC19: (DayMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC19(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC2: (LoadDefaultMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.loadDefaultMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC2(ActionEvent event)
{
    try
    {
        this.loadDefaultMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC20: (ThreeDaysMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC20(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC21: (WeekMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC21(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC22: (MonthMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC22(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC23: (YearMI2.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC23(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC24: (SetWindowColorMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.setWindowColorMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC24(ActionEvent event)
{
    try
    {
        this.setWindowColorMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC25: (LeftVarList.list.listSelection.listSelectionEvents(javax.swing.event.ListSelectionEvent) --> PlotWin.leftVarList_ListSelectionEvents()V)
 */
private void connEtoC25()
{
    try
    {
        this.leftVarList_ListSelectionEvents();
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC26: (RightVarList.list.listSelection.listSelectionEvents(javax.swing.event.ListSelectionEvent) --> PlotWin.rightVarList_ListSelectionEvents()V)
 */
private void connEtoC26()
{
    try
    {
        this.rightVarList_ListSelectionEvents();
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC27: (SetTextColorMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.setTextColorMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC27(ActionEvent event)
{
    try
    {
        this.setTextColorMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC28: (PrintMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.printMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC28(ActionEvent event)
{
    try
    {
        this.printMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC29: (UseDefaultColorsMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.useDefaultColorsMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC29(ActionEvent event)
{
    try
    {
        this.useDefaultColorsMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC3: (ChangeTitleMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.changeTitle()V)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC3(ActionEvent event)
{
    try
    {
        this.changeTitle();
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC30: (SavePlotMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.savePlotMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC30(ActionEvent event)
{
    try
    {
        this.savePlotMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC31: (LoadPlotMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.loadPlotMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC31(ActionEvent event)
{
    try
    {
        this.loadPlotMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC32: (SelectUnitsMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.selectUnitsMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC32(ActionEvent event)
{
    try
    {
        this.selectUnitsMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC33: (ZoomInBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.zoomInBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC33(ActionEvent event)
{
    try
    {
        this.zoomInBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC34: (ZoomOutBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.zoomOutBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC34(ActionEvent event)
{
    try
    {
        this.zoomOutBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC35: (ClearPlotBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.clearPlotBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC35(ActionEvent event)
{
    try
    {
        this.clearPlotBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC36: (LeftArrowBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.leftArrowBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC36(ActionEvent event)
{
    try {
        this.leftArrowBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc) {
        handleException(ivjExc);
    }
};

/**
 * connEtoC37: (RightArrowBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.rightArrowBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC37(ActionEvent event)
{
    try
    {
        this.rightArrowBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc) {
        handleException(ivjExc);
    }
};

/**
 * connEtoC38: (LeftLockToggleBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.leftLockToggleBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC38(ActionEvent event)
{
    try
    {
        this.leftLockToggleBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc) {
        handleException(ivjExc);
    }
};

/**
 * connEtoC39: (RightLockToggleBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.rightLockToggleBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC39(ActionEvent event)
{
    try
    {
        this.rightLockToggleBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC4: (ChooseDateMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.chooseDate()V)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC4(ActionEvent event)
{
    try
    {
        this.chooseDate();
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC40: (DateBTN.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.dateBTN_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC40(ActionEvent event)
{
    try
    {
        this.dateBTN_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC41: (LeftGridlineCB.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.leftGridlineCB_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC41(ActionEvent event)
{
    try
    {
        this.leftGridlineCB_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC42: (RightGridlineCB.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.rightGridlineCB_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC42(ActionEvent event)
{
    try
    {
        this.rightGridlineCB_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC43: (TimeGridlineCB.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.timeGridlineCB_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC43(ActionEvent event)
{
    try
    {
        this.timeGridlineCB_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC44: (HideButtonBoxCB.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.hideButtonBoxCB_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC44(ActionEvent event)
{
    try
    {
        this.hideButtonBoxCB_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC45: (LikeScalesCB.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.likeScalesMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC45(ActionEvent event)
{
    try
    {
        this.likeScalesMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC46: (ZoomInMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.zoomInMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC46(ActionEvent event)
{
    try
    {
        this.zoomInMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC47: (ZoomOutMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.zoomOutMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC47(ActionEvent event)
{
    try
    {
        this.zoomOutMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC48: (ScrollLeftMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.scrollLeftMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC48(ActionEvent event)
{
    try
    {
        this.scrollLeftMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC49: (ScrollRightMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.scrollRightMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC49(ActionEvent event)
{
    try
    {
        this.scrollRightMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC5: (SetPlotColorsMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.setPlotColorsMI_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC5(ActionEvent event)
{
    try
    {
        this.setPlotColorsMI_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC6: (OneHourMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC6(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC7: (FourHoursMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC7(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC8: (EightHoursMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC8(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoC9: (TwelveHoursMI.action.actionPerformed(java.awt.event.ActionEvent) --> PlotWin.span_ActionPerformed)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoC9(ActionEvent event)
{
    try
    {
        this.span_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * connEtoM1: (SpanBTN.action.actionPerformed(java.awt.event.ActionEvent) --> JPopupMenu1.show(Ljava.awt.Component;II)V)
 * @param event An <code>ActionEvent</code> indicating the action.
 */
private void connEtoM1(ActionEvent event)
{
    try
    {
        getJPopupMenu1().show(this, 0, 0);
    }
    catch(Throwable ivjExc)
    {
        handleException(ivjExc);
    }
};

/**
 * Create the plot buttons, one for each variable the station has.
 */
public void createPlot()
{
    for (int i=0; i< 16; i++)
    {
        if (WStation.havePlotVar(i))
        {
            String name = PlotVariable.getName(i);
            getPlotButtons1().createButton(name,
                  ProgConfigData.pConfig.plotColor[PlotVariable.getVarNo(name)]).
                              addActionListener(this);
        }
    }
}

/**
 * Handler called from connection {@link #connEtoC40 connEtoC40}.
 * @param actionEvent the action event, button was pressed.
 */
private void dateBTN_ActionPerformed(ActionEvent actionEvent)
{
    chooseDate();
};

/**
 * Return the ChangeTitleMI property value.
 * This is the Change Title menu item on the Plot menu
 * It will allow the user to change the title label of the plot window.
 * @return JMenuItem
 */
private JMenuItem getChangeTitleMI()
{
    if (ivjChangeTitleMI == null)
    {
        try
        {
            ivjChangeTitleMI = new JMenuItem();
            ivjChangeTitleMI.setName("ChangeTitleMI");
            ivjChangeTitleMI.setText("Change Title");
            ivjChangeTitleMI.setBackground(Color.lightGray);
            ivjChangeTitleMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjChangeTitleMI;
}

/**
 * Return the ChooseDateMI property value.
 * This is the menu item: Choose Date
 * that allows the user the choose the initial
 * plot beginning date.
 */
private JMenuItem getChooseDateMI()
{
    if (ivjChooseDateMI == null)
    {
        try
        {
            ivjChooseDateMI = new JMenuItem();
            ivjChooseDateMI.setName("ChooseDateMI");
            ivjChooseDateMI.setText("Choose Date       Ctrl+D");
            ivjChooseDateMI.setBackground(Color.lightGray);
            ivjChooseDateMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjChooseDateMI;
}

/**
 * Return the ClearPlotBTN property value.
 * This button will allow the user to clear the plot;
 * To remove all variables.
 * @return JButton
 */
private JButton getClearPlotBTN()
{
    if (ivjClearPlotBTN == null)
    {
        try
        {
            ivjClearPlotBTN = new JButton();
            ivjClearPlotBTN.setName("ClearPlotBTN");
            ivjClearPlotBTN.setIcon(new ImageIcon(getClass().getResource("/Images/Clear.gif")));
            ivjClearPlotBTN.setBorderPainted(false);
            ivjClearPlotBTN.setText("");
            ivjClearPlotBTN.setContentAreaFilled(false);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjClearPlotBTN;
}

/**
 * Return the DateBTN property value.
 * This button represents the current plot date.  If the user clicks it
 * the date dialog will be shown.
 * @return JButton
 */
private JButton getDateBTN()
{
    if (ivjDateBTN == null)
    {
        try
        {
            ivjDateBTN = new JButton();
            ivjDateBTN.setName("DateBTN");
            ivjDateBTN.setText("Tue Feb 29, 2000");
            ivjDateBTN.setBackground(new java.awt.Color(0,0,94));
            ivjDateBTN.setForeground(new java.awt.Color(0,255,211));
            ivjDateBTN.setContentAreaFilled(true);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjDateBTN;
}

/**
 * Return the DayMI property value.  From the Set Span menu.
 * This is the Day plot span menu item.
 * @return JMenuItem
 */
private JMenuItem getDayMI()
{
    if (ivjDayMI == null)
    {
        try
        {
            ivjDayMI = new JMenuItem();
            ivjDayMI.setName("DayMI");
            ivjDayMI.setText("Day");
            ivjDayMI.setBackground(Color.lightGray);
            ivjDayMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjDayMI;
}

/**
 * Return the DayMI2 property value.
 * This is the Day plot span menu item on the pop up menu.
 * @return JMenuItem
 */
private JMenuItem getDayMI2()
{
    if (ivjDayMI2 == null)
    {
        try
        {
            ivjDayMI2 = new JMenuItem();
            ivjDayMI2.setName("DayMI2");
            ivjDayMI2.setText("Day");
            ivjDayMI2.setBackground(Color.lightGray);
            ivjDayMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjDayMI2;
}

/**
 * Get the filename of the default plot.
 * Depends on what type of station we are running.
 *
 * @return String filename with .ate extension.
 */
private String  getDefaultFileName()
{
    String defaultStr = "";

    if (WStation.monitor())
    {
        defaultStr = "monitor.ate";
    }
    else if (WStation.wizard())
    {
        defaultStr = "wizard.ate";
    }
    else
    if (WStation.perception())
    {
        defaultStr = "percep.ate";
    }
    else
    if (WStation.vantage())
    {
        defaultStr = "vantage.ate";
    }
    return (defaultStr);
}

/**
 * Return the EightHoursMI property value.
 * This is the Eight Hour plot span menu item.
 * @return JMenuItem
 */
private JMenuItem getEightHoursMI()
{
    if (ivjEightHoursMI == null)
    {
        try
        {
            ivjEightHoursMI = new JMenuItem();
            ivjEightHoursMI.setName("EightHoursMI");
            ivjEightHoursMI.setText("8 Hours");
            ivjEightHoursMI.setBackground(Color.lightGray);
            ivjEightHoursMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjEightHoursMI;
}

/**
 * Return the EightHoursMI2 property value.
 * This is the Eight Hours menu item that appears on the pop up menu
 * of the span button.
 * @return JMenuItem
 */
private JMenuItem getEightHoursMI2()
{
    if (ivjEightHoursMI2 == null)
    {
        try
        {
            ivjEightHoursMI2 = new JMenuItem();
            ivjEightHoursMI2.setName("EightHoursMI2");
            ivjEightHoursMI2.setText("8 Hours");
            ivjEightHoursMI2.setBackground(Color.lightGray);
            ivjEightHoursMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjEightHoursMI2;
}

/**
 * Return the FileMenu property value.
 * This is the File menu for the plotting window.
 * @return JMenu
 */
private JMenu getFileMenu()
{
    if (ivjFileMenu == null)
    {
        try
        {
            ivjFileMenu = new JMenu();
            ivjFileMenu.setName("FileMenu");
            ivjFileMenu.setText("File");
            ivjFileMenu.add(getMakeDefaultMI());
            ivjFileMenu.add(getLoadDefaultMI());
            ivjFileMenu.add(getJSeparator3());
            ivjFileMenu.add(getSavePlotMI());
            ivjFileMenu.add(getLoadPlotMI());
            ivjFileMenu.add(getJSeparator2());
            ivjFileMenu.add(getPrintSetupMI());
            ivjFileMenu.add(getPrintMI());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjFileMenu;
}

/**
 * Return the FourHoursMI property value.
 * The four hour plot option in the set span menu.
 * @return JMenuItem
 */
private JMenuItem getFourHoursMI()
{
    if (ivjFourHoursMI == null)
    {
        try
        {
            ivjFourHoursMI = new JMenuItem();
            ivjFourHoursMI.setName("FourHoursMI");
            ivjFourHoursMI.setText("4 Hours");
            ivjFourHoursMI.setBackground(Color.lightGray);
            ivjFourHoursMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjFourHoursMI;
}

/**
 * Return the FourHoursMI2 property value.
 * The four hour plot option that shows up on the pop up menu.
 *
 * @return JMenuItem
 */
private JMenuItem getFourHoursMI2()
{
    if (ivjFourHoursMI2 == null)
    {
        try
        {
            ivjFourHoursMI2 = new JMenuItem();
            ivjFourHoursMI2.setName("FourHoursMI2");
            ivjFourHoursMI2.setText("4 Hours");
            ivjFourHoursMI2.setBackground(Color.lightGray);
            ivjFourHoursMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjFourHoursMI2;
}

/**
 * Return the HideButtonBoxCB property value.
 * Displays a check mark if true; no checkmark, false.
 * The user may hide the variable button box.
 *
 * @return JCheckBoxMenuItem
 */
private JCheckBoxMenuItem getHideButtonBoxCB()
{
    if (ivjHideButtonBoxCB == null)
    {
        try
        {
            ivjHideButtonBoxCB = new JCheckBoxMenuItem();
            ivjHideButtonBoxCB.setName("HideButtonBoxCB");
            ivjHideButtonBoxCB.setSelected(false);
            ivjHideButtonBoxCB.setText("Hide Variable Buttons");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjHideButtonBoxCB;
}

/**
 * Return the JFrameContentPane property value.
 * This is the main content panel for the window.
 * <br /> A grid bag layout is used, stacking from top to bottom:
 * <br /> the title label, the plot panel, the control panel (JPanel3)
 * and the variable buttons.
 * @return JPanel
 */
private JPanel getJFrameContentPane()
{
    if (ivjJFrameContentPane == null)
    {
        try
        {
            ivjJFrameContentPane = new JPanel();
            ivjJFrameContentPane.setName("JFrameContentPane");
            ivjJFrameContentPane.setLayout(new GridBagLayout());
            ivjJFrameContentPane.setBackground(java.awt.Color.black);

            GridBagConstraints constraintsTitleLabel = new GridBagConstraints();
            constraintsTitleLabel.gridx=0; constraintsTitleLabel.gridy=0;
            constraintsTitleLabel.anchor = GridBagConstraints.NORTH;
            constraintsTitleLabel.insets = new Insets(4,4,4,4);
            getJFrameContentPane().add(getTitleLabel(), constraintsTitleLabel);

            GridBagConstraints constraintsPlotPanel = new GridBagConstraints();
            constraintsPlotPanel.gridx=0; constraintsPlotPanel.gridy=1;
            constraintsPlotPanel.gridheight=4;
            constraintsPlotPanel.fill = GridBagConstraints.BOTH;
            constraintsPlotPanel.weightx=1.0; constraintsPlotPanel.weighty=1.0;
            constraintsPlotPanel.insets = new Insets(4,30,4,30);
            getJFrameContentPane().add(getPlotPanel(), constraintsPlotPanel);

            GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
            constraintsJPanel3.gridx=0; constraintsJPanel3.gridy=5;
            constraintsJPanel3.fill = GridBagConstraints.BOTH;
            constraintsJPanel3.insets = new Insets(4,4,4,4);
            getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);

            GridBagConstraints constraintsPlotButtons1 = new GridBagConstraints();
            constraintsPlotButtons1.gridx=0; constraintsPlotButtons1.gridy=6;
            constraintsPlotPanel.gridheight=2;
            constraintsPlotButtons1.fill = GridBagConstraints.HORIZONTAL;
            constraintsPlotButtons1.ipady = 75;
            constraintsPlotButtons1.insets = new Insets(4,4,4,4);
            getJFrameContentPane().add(getPlotButtons1(), constraintsPlotButtons1);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJFrameContentPane;
}

/**
 * Return the JPanel2 property value.
 * This panel holds the left variable list.
 * @return JPanel
 */
private JPanel getJPanel2()
{
    if (ivjJPanel2 == null)
    {
        try
        {
            ivjJPanel2 = new JPanel();
            ivjJPanel2.setName("JPanel2");
            ivjJPanel2.setLayout(new GridBagLayout());
            ivjJPanel2.setBackground(java.awt.Color.black);

            GridBagConstraints constraintsJScrollPane1 = new GridBagConstraints();
            constraintsJScrollPane1.gridx=1; constraintsJScrollPane1.gridy=1;
            constraintsJScrollPane1.fill = GridBagConstraints.BOTH;
            constraintsJScrollPane1.weightx=1.0; constraintsJScrollPane1.weighty=1.0;
            constraintsJScrollPane1.insets = new Insets(4,4,4,4);
            getJPanel2().add(getJScrollPane1(), constraintsJScrollPane1);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJPanel2;
}

/**
 * Return the JPanel3 property value.
 * This panel will contain the function buttons
 * for the plot window, including clear plot and zoom,
 * and the two variable lists.
 * @return JPanel
 */
private JPanel getJPanel3()
{
    if (ivjJPanel3 == null)
    {
        try
        {
            ivjJPanel3 = new JPanel();
            ivjJPanel3.setName("JPanel3");
            ivjJPanel3.setLayout(new GridBagLayout());
            ivjJPanel3.setBackground(Color.lightGray);

            GridBagConstraints constraintsDateBTN = new GridBagConstraints();
            constraintsDateBTN.gridx=4; constraintsDateBTN.gridy=0;
            constraintsDateBTN.weightx=0.5; constraintsDateBTN.weighty=0.5;
            constraintsDateBTN.ipadx=80; constraintsDateBTN.ipady=4;
            constraintsDateBTN.insets = new Insets(10,4,4,4);
            getJPanel3().add(getDateBTN(), constraintsDateBTN);

            GridBagConstraints constraintsSpanBTN = new GridBagConstraints();
            constraintsSpanBTN.gridx=4; constraintsSpanBTN.gridy=1;
            constraintsSpanBTN.weightx=0.5; constraintsSpanBTN.weighty=0.5;
            constraintsSpanBTN.ipadx=120; constraintsSpanBTN.ipady=4;
            constraintsSpanBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getSpanBTN(), constraintsSpanBTN);

            GridBagConstraints constraintsZoomInBTN = new GridBagConstraints();
            constraintsZoomInBTN.gridx=3; constraintsZoomInBTN.gridy=1;
            constraintsZoomInBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsZoomInBTN.weightx=0.5; constraintsZoomInBTN.weighty=0.5;
            constraintsZoomInBTN.ipadx=5; constraintsZoomInBTN.ipady=5;
            constraintsZoomInBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getZoomInBTN(), constraintsZoomInBTN);

            GridBagConstraints constraintsZoomOutBTN = new GridBagConstraints();
            constraintsZoomOutBTN.gridx=5; constraintsZoomOutBTN.gridy=1;
            constraintsZoomOutBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsZoomOutBTN.weightx=0.5; constraintsZoomOutBTN.weighty=0.5;
            constraintsZoomOutBTN.ipadx=5; constraintsZoomOutBTN.ipady=5;
            constraintsZoomOutBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getZoomOutBTN(), constraintsZoomOutBTN);

            GridBagConstraints constraintsRightLockToggleBTN = new GridBagConstraints();
            constraintsRightLockToggleBTN.gridx=6; constraintsRightLockToggleBTN.gridy=1;
            constraintsRightLockToggleBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsRightLockToggleBTN.weightx=0.5; constraintsRightLockToggleBTN.weighty=0.5;
            constraintsRightLockToggleBTN.ipadx=5; constraintsRightLockToggleBTN.ipady=5;
            constraintsRightLockToggleBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getRightLockToggleBTN(), constraintsRightLockToggleBTN);

            GridBagConstraints constraintsLeftLockToggleBTN = new GridBagConstraints();
            constraintsLeftLockToggleBTN.gridx=2; constraintsLeftLockToggleBTN.gridy=1;
            constraintsLeftLockToggleBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsLeftLockToggleBTN.weightx=0.5; constraintsLeftLockToggleBTN.weighty=0.5;
            constraintsLeftLockToggleBTN.ipadx=5; constraintsLeftLockToggleBTN.ipady=5;
            constraintsLeftLockToggleBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getLeftLockToggleBTN(), constraintsLeftLockToggleBTN);

            GridBagConstraints constraintsRightArrowBTN = new GridBagConstraints();
            constraintsRightArrowBTN.gridx=7; constraintsRightArrowBTN.gridy=1;
            constraintsRightArrowBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsRightArrowBTN.weightx=0.5; constraintsRightArrowBTN.weighty=0.5;
            constraintsRightArrowBTN.ipadx=5; constraintsRightArrowBTN.ipady=5;
            constraintsRightArrowBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getRightArrowBTN(), constraintsRightArrowBTN);

            GridBagConstraints constraintsLeftArrowBTN = new GridBagConstraints();
            constraintsLeftArrowBTN.gridx=1; constraintsLeftArrowBTN.gridy=1;
            constraintsLeftArrowBTN.fill = GridBagConstraints.HORIZONTAL;
            constraintsLeftArrowBTN.weightx=0.5; constraintsLeftArrowBTN.weighty=0.5;
            constraintsLeftArrowBTN.ipadx=5; constraintsLeftArrowBTN.ipady=5;
            constraintsLeftArrowBTN.insets = new Insets(4,4,8,4);
            getJPanel3().add(getLeftArrowBTN(), constraintsLeftArrowBTN);

            GridBagConstraints constraintsClearPlotBTN = new GridBagConstraints();
            constraintsClearPlotBTN.gridx=7; constraintsClearPlotBTN.gridy=0;
            constraintsClearPlotBTN.fill = GridBagConstraints.BOTH;
            constraintsClearPlotBTN.weightx=0.5; constraintsClearPlotBTN.weighty=0.5;
            constraintsClearPlotBTN.ipadx=5; constraintsClearPlotBTN.ipady=5;
            constraintsClearPlotBTN.insets = new Insets(8,4,4,4);
            getJPanel3().add(getClearPlotBTN(), constraintsClearPlotBTN);

            GridBagConstraints constraintsJPanel2 = new GridBagConstraints();
            constraintsJPanel2.gridx=0; constraintsJPanel2.gridy=0;
            constraintsJPanel2.gridheight=2;
            constraintsJPanel2.fill = GridBagConstraints.BOTH;
            constraintsJPanel2.weightx=1.0; constraintsJPanel2.weighty=1.0;
            constraintsJPanel2.ipadx=160;
            constraintsJPanel2.insets = new Insets(4,4,4,4);
            getJPanel3().add(getJPanel2(), constraintsJPanel2);

            GridBagConstraints constraintsJPanel4 = new GridBagConstraints();
            constraintsJPanel4.gridx=8; constraintsJPanel4.gridy=0;
            constraintsJPanel4.gridheight=2;
            constraintsJPanel4.fill = GridBagConstraints.BOTH;
            constraintsJPanel4.weightx=1.0; constraintsJPanel4.weighty=1.0;
            constraintsJPanel4.ipadx=160;
            constraintsJPanel4.insets = new Insets(4,4,4,4);
            getJPanel3().add(getJPanel4(), constraintsJPanel4);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJPanel3;
}

/**
 * Return the JPanel4 property value.
 * This panel holds the right variable list.
 * @return JPanel
 */
private JPanel getJPanel4()
{
    if (ivjJPanel4 == null)
    {
        try
        {
            ivjJPanel4 = new JPanel();
            ivjJPanel4.setName("JPanel4");
            ivjJPanel4.setLayout(new GridBagLayout());
            ivjJPanel4.setBackground(java.awt.Color.black);

            GridBagConstraints constraintsJScrollPane2 = new GridBagConstraints();
            constraintsJScrollPane2.gridx=0; constraintsJScrollPane2.gridy=0;
            constraintsJScrollPane2.fill = GridBagConstraints.BOTH;
            constraintsJScrollPane2.weightx=1.0; constraintsJScrollPane2.weighty=1.0;
            constraintsJScrollPane2.insets = new Insets(4,4,4,4);
            getJPanel4().add(getJScrollPane2(), constraintsJScrollPane2);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJPanel4;
}

/**
 * Return the JPopupMenu1 property value.
 * This is the pop up menu for setting the plot span.
 *
 * @return JPopupMenu
 */
private JPopupMenu getJPopupMenu1()
{
    if (ivjJPopupMenu1 == null)
    {
        try
        {
            ivjJPopupMenu1 = new JPopupMenu();
            ivjJPopupMenu1.setName("JPopupMenu1");
            ivjJPopupMenu1.setBackground(Color.lightGray);
            ivjJPopupMenu1.setForeground(Color.blue);
            ivjJPopupMenu1.setLabel("Set Span");
            ivjJPopupMenu1.add(getOneHourMI2());
            ivjJPopupMenu1.add(getFourHoursMI2());
            ivjJPopupMenu1.add(getEightHoursMI2());
            ivjJPopupMenu1.add(getTwelveHoursMI2());
            ivjJPopupMenu1.add(getDayMI2());
            ivjJPopupMenu1.add(getThreeDaysMI2());
            ivjJPopupMenu1.add(getWeekMI2());
            ivjJPopupMenu1.add(getMonthMI2());
            ivjJPopupMenu1.add(getYearMI2());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJPopupMenu1;
}

/**
 * Return the JScrollPane1 property value, the left variable list.
 * A scroll pane allows for a view of a component.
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
            ivjJScrollPane1.setBackground(java.awt.Color.magenta);
            getJScrollPane1().setViewportView(getLeftVarList());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJScrollPane1;
}

/**
 * Return the JScrollPane2 property value, the right variable list.
 * A scroll pane allows for a view of a component.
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
            ivjJScrollPane2.setBackground(java.awt.Color.magenta);
            getJScrollPane2().setViewportView(getRightVarList());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJScrollPane2;
}

/**
 * Return the JSeparator1 property value.
 * Separates the Change Title menu item from Select Units
 * in the Plot menu.
 * @return JSeparator
 */
private JSeparator getJSeparator1()
{
    if (ivjJSeparator1 == null)
    {
        try
        {
            ivjJSeparator1 = new JSeparator();
            ivjJSeparator1.setName("JSeparator1");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator1;
}

/**
 * Return the JSeparator2 property value.
 * separates Print from plot load/save options
 * @return JSeparator
 */
private JSeparator getJSeparator2()
{
    if (ivjJSeparator2 == null)
    {
        try
        {
            ivjJSeparator2 = new JSeparator();
            ivjJSeparator2.setName("JSeparator2");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator2;
}

/**
 * Returns the JSeparator3 property value.
 * this separator is in the file menu
 * separates the default options from Save Plot and Load Plot
 * @return JSeparator
 */
private JSeparator getJSeparator3()
{
    if (ivjJSeparator3 == null)
    {
        try
        {
            ivjJSeparator3 = new JSeparator();
            ivjJSeparator3.setName("JSeparator3");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return (ivjJSeparator3);
}

/**
 * Returns the JSeparator4 property value.
 * Separates Select Units from Choose Date and
 * the Set Span menu item.
 * @return JSeparator
 */
private JSeparator getJSeparator4()
{
    if (ivjJSeparator4 == null)
    {
        try
        {
            ivjJSeparator4 = new JSeparator();
            ivjJSeparator4.setName("JSeparator4");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator4;
}

/**
 * Return the JSeparator5 property value.
 * separates the gridline options from the like scales option
 * @return JSeparator
 */
private JSeparator getJSeparator5()
{
    if (ivjJSeparator5 == null)
    {
        try {
            ivjJSeparator5 = new JSeparator();
            ivjJSeparator5.setName("JSeparator5");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator5;
}

/**
 * Return the JSeparator6 property value.
 * This separates the like scales option with hide buttons
 *
 * @return JSeparator
 */
private JSeparator getJSeparator6()
{
    if (ivjJSeparator6 == null)
    {
        try {
            ivjJSeparator6 = new JSeparator();
            ivjJSeparator6.setName("JSeparator6");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator6;
}

/**
 * Return the JSeparator7 property value.
 * Separates the zoom menu items from the
 * set span menu item.
 * @return JSeparator
 */
private JSeparator getJSeparator7()
{
    if (ivjJSeparator7 == null)
    {
        try
        {
            ivjJSeparator7 = new JSeparator();
            ivjJSeparator7.setName("JSeparator7");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator7;
}

/**
 * Return the JSeparator8 property value.
 * Separates the scroll menu items from the
 * zoom items.
 * @return JSeparator
 */
private JSeparator getJSeparator8()
{
    if (ivjJSeparator8 == null)
    {
        try
        {
            ivjJSeparator8 = new JSeparator();
            ivjJSeparator8.setName("JSeparator8");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator8;
}

/**
 * Return the LeftArrowBTN property value.
 * @return JButton
 */
private JButton getLeftArrowBTN()
{
    if (ivjLeftArrowBTN == null)
    {
        try {
            ivjLeftArrowBTN = new JButton();
            ivjLeftArrowBTN.setName("LeftArrowBTN");
            ivjLeftArrowBTN.setText("");
            ivjLeftArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LeftArrow.gif")));
            ivjLeftArrowBTN.setBorderPainted(false);
            ivjLeftArrowBTN.setContentAreaFilled(false);
            ivjLeftArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/LeftArrowP.gif")));
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLeftArrowBTN;
}

/**
 * Return the LeftGridlineCB property value.
 * Displays a check mark if true; no checkmark, false.
 * Allows the user to turn on or off the left gridline.
 * @return JCheckBoxMenuItem
 */
private JCheckBoxMenuItem getLeftGridlineCB()
{
    if (ivjLeftGridlineCB == null)
    {
        try
        {
            ivjLeftGridlineCB = new JCheckBoxMenuItem();
            ivjLeftGridlineCB.setName("LeftGridlineCB");
            ivjLeftGridlineCB.setText("Left Gridline");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLeftGridlineCB;
}

/**
 * Return the LeftLockToggleBTN property value.
 * Clicking this button toggle will lock or unlock the left axis.
 * @return JToggleButton
 */
private JToggleButton getLeftLockToggleBTN()
{
    if (ivjLeftLockToggleBTN == null)
    {
        try
        {
            ivjLeftLockToggleBTN = new JToggleButton();
            ivjLeftLockToggleBTN.setName("LeftLockToggleBTN");
            ivjLeftLockToggleBTN.setIcon(new ImageIcon(getClass().getResource("/Images/Unlock.gif")));
            ivjLeftLockToggleBTN.setText("");
            ivjLeftLockToggleBTN.setContentAreaFilled(false);
            ivjLeftLockToggleBTN.setPressedIcon(null);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLeftLockToggleBTN;
}

/**
 * Return the LeftVarList property value, the left variable list.
 *
 * @return JList
 */
private JList getLeftVarList()
{
    if (ivjLeftVarList == null)
    {
        try
        {
            ivjLeftVarList = new JList<>();
            ivjLeftVarList.setName("LeftVarList");
            ivjLeftVarList.setBackground(new java.awt.Color(0,0,142));
            ivjLeftVarList.setBounds(0, 0, 160, 120);
            ivjLeftVarList.setForeground(java.awt.Color.cyan);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLeftVarList;
}

/**
 * Return the LikeScalesCB property value.
 * Displays a check mark if true; no checkmark, false.
 * Lets the user choose to have like variables on the same
 * axis scale.
 * @return JCheckBoxMenuItem
 */
private JCheckBoxMenuItem getLikeScalesCB()
{
    if (ivjLikeScalesCB == null)
    {
        try {
            ivjLikeScalesCB = new JCheckBoxMenuItem();
            ivjLikeScalesCB.setName("LikeScalesCB");
            ivjLikeScalesCB.setText("Like Variable Same Scale");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLikeScalesCB;
}

/**
 * Return the LoadDefaultMI property value.
 * Loads the saved default plot settings.
 * @return JMenuItem
 */
private JMenuItem getLoadDefaultMI()
{
    if (ivjLoadDefaultMI == null)
    {
        try
        {
            ivjLoadDefaultMI = new JMenuItem();
            ivjLoadDefaultMI.setName("LoadDefaultMI");
            ivjLoadDefaultMI.setText("Load Default");
            ivjLoadDefaultMI.setBackground(Color.lightGray);
            ivjLoadDefaultMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLoadDefaultMI;
}

/**
 * Return the LoadPlotMI property value.
 * Provides a file selection box that can be used to load
 * a previous saved plot setting.
 *
 * @return JMenuItem
 */
private JMenuItem getLoadPlotMI()
{
    if (ivjLoadPlotMI == null)
    {
        try
        {
            ivjLoadPlotMI = new JMenuItem();
            ivjLoadPlotMI.setName("LoadPlotMI");
            ivjLoadPlotMI.setText("Load Plot");
            ivjLoadPlotMI.setBackground(Color.lightGray);
            ivjLoadPlotMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLoadPlotMI;
}

/**
 * Return the MakeDefaultMI property value.
 * This MenuItem is in the File Menu.
 * Allows the user to save the current plot as the default plot.
 * @return JMenuItem
 */
private JMenuItem getMakeDefaultMI()
{
    if (ivjMakeDefaultMI == null)
    {
        try
        {
            ivjMakeDefaultMI = new JMenuItem();
            ivjMakeDefaultMI.setName("MakeDefaultMI");
            ivjMakeDefaultMI.setText("Make Default       Ctrl+M");
            ivjMakeDefaultMI.setBackground(Color.lightGray);
            ivjMakeDefaultMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjMakeDefaultMI;
}

/**
 * Return the MonthMI property value.
 * Set Plot to Month option in menu.
 * @return JMenuItem
 */
private JMenuItem getMonthMI()
{
    if (ivjMonthMI == null)
    {
        try
        {
            ivjMonthMI = new JMenuItem();
            ivjMonthMI.setName("MonthMI");
            ivjMonthMI.setText("Month");
            ivjMonthMI.setBackground(Color.lightGray);
            ivjMonthMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjMonthMI;
}

/**
 * Return the MonthMI2 property value.
 * set plot to month option in pop up menu.
 * @return JMenuItem
 */
private JMenuItem getMonthMI2()
{
    if (ivjMonthMI2 == null)
    {
        try
        {
            ivjMonthMI2 = new JMenuItem();
            ivjMonthMI2.setName("MonthMI2");
            ivjMonthMI2.setText("Month");
            ivjMonthMI2.setBackground(Color.lightGray);
            ivjMonthMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjMonthMI2;
}

/**
 * Return the OneHourMI property value.
 * This is the plot set span choice for one hour plot.
 * @return JMenuItem
 */
private JMenuItem getOneHourMI()
{
    if (ivjOneHourMI == null)
    {
        try
        {
            ivjOneHourMI = new JMenuItem();
            ivjOneHourMI.setName("OneHourMI");
            ivjOneHourMI.setText("1 Hour");
            ivjOneHourMI.setBackground(Color.lightGray);
            ivjOneHourMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjOneHourMI;
}

/**
 * Return the OneHourMI2 property value.
 * This is the 1 hour selection on the pop up menu.
 * @return JMenuItem
 */
private JMenuItem getOneHourMI2()
{
    if (ivjOneHourMI2 == null)
    {
        try
        {
            ivjOneHourMI2 = new JMenuItem();
            ivjOneHourMI2.setName("OneHourMI2");
            ivjOneHourMI2.setText("1 Hour");
            ivjOneHourMI2.setBackground(Color.lightGray);
            ivjOneHourMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjOneHourMI2;
}

/**
 * Return the OptionMenu property value.
 * A menu for the gridline, scale and button options.
 * @return JMenu
 */
private JMenu getOptionMenu()
{
    if (ivjOptionMenu == null)
    {
        try
        {
            ivjOptionMenu = new JMenu();
            ivjOptionMenu.setName("OptionMenu");
            ivjOptionMenu.setText("Options");
            ivjOptionMenu.add(getLeftGridlineCB());
            ivjOptionMenu.add(getRightGridlineCB());
            ivjOptionMenu.add(getTimeGridlineCB());
            ivjOptionMenu.add(getJSeparator5());
            ivjOptionMenu.add(getLikeScalesCB());
            ivjOptionMenu.add(getJSeparator6());
            ivjOptionMenu.add(getHideButtonBoxCB());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjOptionMenu;
}

/**
 * Return the PlotButtons1 property value.
 * This is the toggle button panel, used to turn on and off variables to display on the plot.
 * @return PlotButtons
 */
private PlotButtons getPlotButtons1()
{
    if (ivjPlotButtons1 == null)
    {
        try
        {
            ivjPlotButtons1 = new PlotButtons();
            ivjPlotButtons1.setName("PlotButtons1");
            ivjPlotButtons1.setBackground(Color.lightGray);
            ivjPlotButtons1.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPlotButtons1;
}

/**
 * Return the PlotMenu property value.
 * The menu that contains the plot options.
 *
 * @return JMenu
 */
private JMenu getPlotMenu()
{
    if (ivjPlotMenu == null)
    {
        try
        {
            ivjPlotMenu = new JMenu();
            ivjPlotMenu.setName("PlotMenu");
            ivjPlotMenu.setText("Plot");
            ivjPlotMenu.setBackground(Color.lightGray);
            ivjPlotMenu.setForeground(Color.black);
            ivjPlotMenu.add(getChangeTitleMI());
            ivjPlotMenu.add(getJSeparator1());
            ivjPlotMenu.add(getSelectUnitsMI());
            ivjPlotMenu.add(getJSeparator4());
            ivjPlotMenu.add(getChooseDateMI());
            ivjPlotMenu.add(getSetSpanMenu());
            ivjPlotMenu.add(getJSeparator7());
            ivjPlotMenu.add(getZoomInMI());
            ivjPlotMenu.add(getZoomOutMI());
            ivjPlotMenu.add(getJSeparator8());
            ivjPlotMenu.add(getScrollLeftMI());
            ivjPlotMenu.add(getScrollRightMI());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPlotMenu;
}

/**
 * Return the PlotPanel property value.
 * The plotting JPanel.
 * @return Plot
 */
private Plot getPlotPanel()
{
    if (ivjPlotPanel == null)
    {
        try
        {
            ivjPlotPanel = new Plot();
            ivjPlotPanel.setName("PlotPanel");
            ivjPlotPanel.setBackground(Color.lightGray);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPlotPanel;
}

/**
 * Return the PlotWinJMenuBar property value.
 * @return JMenuBar
 */
private JMenuBar getPlotWinJMenuBar()
{
    if (ivjPlotWinJMenuBar == null)
    {
        try {
            ivjPlotWinJMenuBar = new JMenuBar();
            ivjPlotWinJMenuBar.setName("PlotWinJMenuBar");
            ivjPlotWinJMenuBar.setBackground(Color.lightGray);
            ivjPlotWinJMenuBar.setForeground(Color.black);
            ivjPlotWinJMenuBar.add(getFileMenu());
            ivjPlotWinJMenuBar.add(getPlotMenu());
            ivjPlotWinJMenuBar.add(getOptionMenu());
            ivjPlotWinJMenuBar.add(getSetColorsMenu());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPlotWinJMenuBar;
}

/**
 * Return the PrintMI property value.
 * Lets the user print the plot.
 *
 * @return JMenuItem
 */
private JMenuItem getPrintMI()
{
    if (ivjPrintMI == null)
    {
        try
        {
            ivjPrintMI = new JMenuItem();
            ivjPrintMI.setName("PrintMI");
            ivjPrintMI.setText("Print               Ctrl+P");
            ivjPrintMI.setBackground(Color.lightGray);
            ivjPrintMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPrintMI;
}

/**
 * Return the RightArrowBTN property value.
 * @return JButton
 */
private JButton getRightArrowBTN()
{
    if (ivjRightArrowBTN == null)
    {
        try
        {
            ivjRightArrowBTN = new JButton();
            ivjRightArrowBTN.setName("RightArrowBTN");
            ivjRightArrowBTN.setText("");
            ivjRightArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/RightArrow.gif")));
            ivjRightArrowBTN.setBorderPainted(false);
            ivjRightArrowBTN.setContentAreaFilled(false);
            ivjRightArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/RightArrowP.gif")));
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjRightArrowBTN;
}

/**
 * Return the RightGridlineCB property value.
 * Displays a check mark if true; no checkmark, false.
 * Allows the user to choose to have a right gridline
 * option on an open plot.
 * @return JCheckBoxMenuItem
 */
private JCheckBoxMenuItem getRightGridlineCB()
{
    if (ivjRightGridlineCB == null)
    {
        try
        {
            ivjRightGridlineCB = new JCheckBoxMenuItem();
            ivjRightGridlineCB.setName("RightGridlineCB");
            ivjRightGridlineCB.setText("Right Gridline");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjRightGridlineCB;
}

/**
 * Return the RightLockToggleBTN property value.
 * Clicking this button toggle will lock or unlock the right axis.
 * @return JToggleButton
 */
private JToggleButton getRightLockToggleBTN()
{
    if (ivjRightLockToggleBTN == null)
    {
        try
        {
            ivjRightLockToggleBTN = new JToggleButton();
            ivjRightLockToggleBTN.setName("RightLockToggleBTN");
            ivjRightLockToggleBTN.setIcon(new ImageIcon(getClass().getResource("/Images/Unlock.gif")));
            ivjRightLockToggleBTN.setText("");
            ivjRightLockToggleBTN.setContentAreaFilled(false);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjRightLockToggleBTN;
}

/**
 * Return the RightVarList property value, the right variable list.
 * @return JList
 */
private JList getRightVarList()
{
    if (ivjRightVarList == null)
    {
        try
        {
            ivjRightVarList = new JList<>();
            ivjRightVarList.setName("RightVarList");
            ivjRightVarList.setBackground(new java.awt.Color(0,0,142));
            ivjRightVarList.setBounds(0, 0, 160, 120);
            ivjRightVarList.setForeground(java.awt.Color.cyan);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjRightVarList;
}

/**
 * Return the SavePlotMI property value.
 * The user may save the current plot configuration.
 *
 * @return JMenuItem
 */
private JMenuItem getSavePlotMI()
{
    if (ivjSavePlotMI == null)
    {
        try
        {
            ivjSavePlotMI = new JMenuItem();
            ivjSavePlotMI.setName("SavePlotMI");
            ivjSavePlotMI.setText("Save Plot");
            ivjSavePlotMI.setBackground(Color.lightGray);
            ivjSavePlotMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSavePlotMI;
}

/**
 * Returns the ScrollLeftMI property value.
 * The MenuItem in the plot menu to Scroll left.
 * @return JMenuItem
 */
private JMenuItem getScrollLeftMI()
{
    if (ivjScrollLeftMI == null)
    {
        try
        {
            ivjScrollLeftMI = new JMenuItem();
            ivjScrollLeftMI.setName("ScrollLeftMI");
            ivjScrollLeftMI.setText("Scroll Left           Left Arrow");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjScrollLeftMI;
}

/**
 * Returns the ScrollRightMI property value.
 *
 * @return JMenuItem
 */
private JMenuItem getScrollRightMI()
{
    if (ivjScrollRightMI == null)
    {
        try
        {
            ivjScrollRightMI = new JMenuItem();
            ivjScrollRightMI.setName("ScrollRightMI");
            ivjScrollRightMI.setText("Scroll Right        Right Arrow");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjScrollRightMI;
}

/**
 * Return the SelectUnitsMI property value.
 * Brings up the select units dialog.
 *
 * @return JMenuItem
 */
private JMenuItem getSelectUnitsMI()
{
    if (ivjSelectUnitsMI == null)
    {
        try
        {
            ivjSelectUnitsMI = new JMenuItem();
            ivjSelectUnitsMI.setName("SelectUnitsMI");
            ivjSelectUnitsMI.setText("Select Units");
            ivjSelectUnitsMI.setBackground(Color.lightGray);
            ivjSelectUnitsMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSelectUnitsMI;
}

/**
 * Return the SetColorsMenu property value.
 * This is the menu that will contain the set window, text and plot colors items.
 * @return JMenu
 */
private JMenu getSetColorsMenu()
{
    if (ivjSetColorsMenu == null)
    {
        try {
            ivjSetColorsMenu = new JMenu();
            ivjSetColorsMenu.setName("SetColorsMenu");
            ivjSetColorsMenu.setText("Set Colors");
            ivjSetColorsMenu.setBackground(Color.lightGray);
            ivjSetColorsMenu.setForeground(Color.black);
            ivjSetColorsMenu.add(getSetWindowColorMI());
            ivjSetColorsMenu.add(getSetTextColorMI());
            ivjSetColorsMenu.add(getSetPlotColorsMI());
            ivjSetColorsMenu.add(getUseDefaultColorsMI());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSetColorsMenu;
}

/**
 * Return the SetPlotColorsMI property value.
 * @return JMenuItem
 */
private JMenuItem getSetPlotColorsMI()
{
    if (ivjSetPlotColorsMI == null)
    {
        try
        {
            ivjSetPlotColorsMI = new JMenuItem();
            ivjSetPlotColorsMI.setName("SetPlotColorsMI");
            ivjSetPlotColorsMI.setText("Set Plot Colors");
            ivjSetPlotColorsMI.setBackground(Color.lightGray);
            ivjSetPlotColorsMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSetPlotColorsMI;
}

/**
 * Return the SetSpanMenu property value.
 * <br /> This menu contains the plot set span options.
 * @return JMenu
 */
private JMenu getSetSpanMenu()
{
    if (ivjSetSpanMenu == null)
    {
        try
        {
            ivjSetSpanMenu = new JMenu();
            ivjSetSpanMenu.setName("SetSpanMenu");
            ivjSetSpanMenu.setText("Set Span");
            ivjSetSpanMenu.setBackground(Color.lightGray);
            ivjSetSpanMenu.setForeground(Color.black);
            ivjSetSpanMenu.add(getOneHourMI());
            ivjSetSpanMenu.add(getFourHoursMI());
            ivjSetSpanMenu.add(getEightHoursMI());
            ivjSetSpanMenu.add(getTwelveHoursMI());
            ivjSetSpanMenu.add(getDayMI());
            ivjSetSpanMenu.add(getThreeDaysMI());
            ivjSetSpanMenu.add(getWeekMI());
            ivjSetSpanMenu.add(getMonthMI());
            ivjSetSpanMenu.add(getYearMI());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSetSpanMenu;
}

/**
 * Return the SetTextColorMI property value.
 * Lets the user have a choice as to what color the plot text will be.
 * @return JMenuItem
 */
private JMenuItem getSetTextColorMI()
{
    if (ivjSetTextColorMI == null)
    {
        try
        {
            ivjSetTextColorMI = new JMenuItem();
            ivjSetTextColorMI.setName("SetTextColorMI");
            ivjSetTextColorMI.setText("Set Text Color");
            ivjSetTextColorMI.setBackground(Color.lightGray);
            ivjSetTextColorMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSetTextColorMI;
}

/**
 * Set Window Color menu item.
 * This is the color the background of the plot window will be.
 * @return JMenuItem
 */
private JMenuItem getSetWindowColorMI()
{
    if (ivjSetWindowColorMI == null)
    {
        try
        {
            ivjSetWindowColorMI = new JMenuItem();
            ivjSetWindowColorMI.setName("SetWindowColorMI");
            ivjSetWindowColorMI.setText("Set Window Color");
            ivjSetWindowColorMI.setBackground(Color.lightGray);
            ivjSetWindowColorMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSetWindowColorMI;
}

/**
 * Return the SpanBTN property value.
 * Button representing the plot span. The popup menu will
 * come up on click.
 * @return JButton
 */
private JButton getSpanBTN()
{
    if (ivjSpanBTN == null)
    {
        try
        {
            ivjSpanBTN = new JButton();
            ivjSpanBTN.setName("SpanBTN");
            ivjSpanBTN.setText("DAY");
            ivjSpanBTN.setBackground(new java.awt.Color(0,0,94));
            ivjSpanBTN.setForeground(new java.awt.Color(0,255,211));
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSpanBTN;
}

/**
 * Return the ThreeDaysMI property value.
 * The three days plot span option.
 * @return JMenuItem
 */
private JMenuItem getThreeDaysMI()
{
    if (ivjThreeDaysMI == null)
    {
        try
        {
            ivjThreeDaysMI = new JMenuItem();
            ivjThreeDaysMI.setName("ThreeDaysMI");
            ivjThreeDaysMI.setText("3 Days");
            ivjThreeDaysMI.setBackground(Color.lightGray);
            ivjThreeDaysMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjThreeDaysMI;
}

/**
 * Return the ThreeDaysMI2 property value.
 * The 3 days plot span choice appearing on the pop up menu.
 * @return JMenuItem
 */
private JMenuItem getThreeDaysMI2()
{
    if (ivjThreeDaysMI2 == null)
    {
        try
        {
            ivjThreeDaysMI2 = new JMenuItem();
            ivjThreeDaysMI2.setName("ThreeDaysMI2");
            ivjThreeDaysMI2.setText("3 Days");
            ivjThreeDaysMI2.setBackground(Color.lightGray);
            ivjThreeDaysMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjThreeDaysMI2;
}

/**
 * Return the TimeGridlineCB property value.
 * The check box will be check when on.
 * Lets the user choose that time gridlines will be displayed.
 * @return JCheckBoxMenuItem
 */
private JCheckBoxMenuItem getTimeGridlineCB()
{
    if (ivjTimeGridlineCB == null)
    {
        try {
            ivjTimeGridlineCB = new JCheckBoxMenuItem();
            ivjTimeGridlineCB.setName("TimeGridlineCB");
            ivjTimeGridlineCB.setText("Time Gridline");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimeGridlineCB;
}

/**
 * Return the TitleLabel property value.
 * The title of the plot window, this title can be changed by the user.
 *
 * @return JLabel
 */
private JLabel getTitleLabel()
{
    if (ivjTitleLabel == null)
    {
        try
        {
            ivjTitleLabel = new JLabel();
            ivjTitleLabel.setName("TitleLabel");
            ivjTitleLabel.setFont(new java.awt.Font("dialog", 0, 14));
            ivjTitleLabel.setText("PLOT CHART");
            ivjTitleLabel.setForeground(Color.green);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTitleLabel;
}

/**
 * Return the TwelveHoursMI property value.
 * Lets the user choose the twelve hour plot span option.
 * @return JMenuItem
 */
private JMenuItem getTwelveHoursMI()
{
    if (ivjTwelveHoursMI == null)
    {
        try
        {
            ivjTwelveHoursMI = new JMenuItem();
            ivjTwelveHoursMI.setName("TwelveHoursMI");
            ivjTwelveHoursMI.setText("12 Hours");
            ivjTwelveHoursMI.setBackground(Color.lightGray);
            ivjTwelveHoursMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTwelveHoursMI;
}

/**
 * Return the TwelveHoursMI2 property value.
 * The Twelve hour option on the pop up menu.
 * @return JMenuItem
 */
private JMenuItem getTwelveHoursMI2()
{
    if (ivjTwelveHoursMI2 == null)
    {
        try
        {
            ivjTwelveHoursMI2 = new JMenuItem();
            ivjTwelveHoursMI2.setName("TwelveHoursMI2");
            ivjTwelveHoursMI2.setText("12 Hours");
            ivjTwelveHoursMI2.setBackground(Color.lightGray);
            ivjTwelveHoursMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTwelveHoursMI2;
}

/**
 * Return the UseDefaultColorsMI property value.
 * This MenuItem will reset all new colors, and restore the default.
 * @return JMenuItem
 */
private JMenuItem getUseDefaultColorsMI()
{
    if (ivjUseDefaultColorsMI == null)
    {
        try {
            ivjUseDefaultColorsMI = new JMenuItem();
            ivjUseDefaultColorsMI.setName("UseDefaultColorsMI");
            ivjUseDefaultColorsMI.setText("Use Default Colors");
            ivjUseDefaultColorsMI.setBackground(Color.lightGray);
            ivjUseDefaultColorsMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjUseDefaultColorsMI;
}

/**
 * Create the variable object for the given variable number
 * and set up its colors.
 * @param variableNum the number of the variable to create.
 * @param date the date to set for the returned variable
 * @return a reference to the requested variable
 */
private PlotVariable getVariable(int variableNum, DateTime date)
{
    PlotVariable v = new PlotVariable();
    switch (variableNum) // type of variable
    {
        case 0:
            v = new InsideTemp(date, Globals.wdb);
        break;
        case 1:
            v = new OutsideTemp(date, Globals.wdb);
        break;
        case 2:
            v = new HiOutsideTemp(date, Globals.wdb);
        break;
        case 3:
            v = new LowOutsideTemp(date, Globals.wdb);
        break;
        case 4:
            v = new Barometer(date, Globals.wdb);
        break;
        case 5:
            v = new WindSpeed(date, Globals.wdb);
        break;
        case 6:
            v = new HiWindSpeed(date, Globals.wdb);
        break;
        case 7:
            v = new WindDirection(date, Globals.wdb);
        break;
        case 8:
            v = new WindChill(date, Globals.wdb);
        break;
        case 9:
            v = new Rain(date, Globals.wdb);
        break;
        case 10:
            v = new InsideHum(date, Globals.wdb);
        break;
        case 11:
            v = new OutsideHum(date, Globals.wdb);
        break;
        case 12:
            v = new DewPoint(date, Globals.wdb);
        break;
        case 13:
            v = new OutsideHeatIndex(date, Globals.wdb);
        break;
        case 14:
            v = new EMC(date, Globals.wdb);
        break;
        case 15:
            v = new AirDensity(date, Globals.wdb);
        break;
        default:
            v = new Barometer(date, Globals.wdb);
        break;
    }
    // setup variable
    v.lineColor = ProgConfigData.pConfig.plotColor[variableNum];
    v.axis.axisColor = ProgConfigData.pConfig.textColor;
    v.axis.gridColor = ProgConfigData.pConfig.textColor;
    v.axis.backColor = ProgConfigData.pConfig.backgroundColor;
    v.varNo = variableNum;
    return v;
}

/**
 * Return the WeekMI property value.
 * The Set Span Week option.
 * @return JMenuItem
 */
private JMenuItem getWeekMI()
{
    if (ivjWeekMI == null)
    {
        try
        {
            ivjWeekMI = new JMenuItem();
            ivjWeekMI.setName("WeekMI");
            ivjWeekMI.setText("Week");
            ivjWeekMI.setBackground(Color.lightGray);
            ivjWeekMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjWeekMI;
}

/**
 * Return the WeekMI2 property value.
 * The week plot option on the pop up menu
 * @return JMenuItem
 */
private JMenuItem getWeekMI2()
{
    if (ivjWeekMI2 == null)
    {
        try
        {
            ivjWeekMI2 = new JMenuItem();
            ivjWeekMI2.setName("WeekMI2");
            ivjWeekMI2.setText("Week");
            ivjWeekMI2.setBackground(Color.lightGray);
            ivjWeekMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjWeekMI2;
}

/**
 * Return the YearMI property value. The plot year
 * option found under the set span menu.
 * @return JMenuItem
 */
private JMenuItem getYearMI()
{
    if (ivjYearMI == null)
    {
        try
        {
            ivjYearMI = new JMenuItem();
            ivjYearMI.setName("YearMI");
            ivjYearMI.setText("Year");
            ivjYearMI.setBackground(Color.lightGray);
            ivjYearMI.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjYearMI;
}

/**
 * Return the YearMI2 property value.
 * The plot year option found under the pop up menu.
 * @return JMenuItem
 */
private JMenuItem getYearMI2()
{
    if (ivjYearMI2 == null)
    {
        try
        {
            ivjYearMI2 = new JMenuItem();
            ivjYearMI2.setName("YearMI2");
            ivjYearMI2.setText("Year");
            ivjYearMI2.setBackground(Color.lightGray);
            ivjYearMI2.setForeground(Color.black);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjYearMI2;
}

/**
 * Return the ZoomInBTN property value. The user may click
 * this button to zoom in and decrease the span.
 * @return JButton
 */
private JButton getZoomInBTN()
{
    if (ivjZoomInBTN == null)
    {
        try
        {
            ivjZoomInBTN = new JButton();
            ivjZoomInBTN.setName("ZoomInBTN");
            ivjZoomInBTN.setIcon(new ImageIcon(getClass().getResource("/Images/Zin.gif")));
            ivjZoomInBTN.setText("");
            ivjZoomInBTN.setContentAreaFilled(false);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjZoomInBTN;
}

/**
 * Returns the ZoomInMI property value.
 *
 * @return JMenuItem
 */
private JMenuItem getZoomInMI()
{
    if (ivjZoomInMI == null)
    {
        try
        {
            ivjZoomInMI = new JMenuItem();
            ivjZoomInMI.setName("ZoomInMI");
            ivjZoomInMI.setText("Zoom In           Down Arrow");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjZoomInMI;
}

/**
 * Return the ZoomOutBTN property value.
 * Click here to zoom out.
 * @return JButton
 */
private JButton getZoomOutBTN()
{
    if (ivjZoomOutBTN == null)
    {
        try {
            ivjZoomOutBTN = new JButton();
            ivjZoomOutBTN.setName("ZoomOutBTN");
            ivjZoomOutBTN.setIcon(new ImageIcon(getClass().getResource("/Images/Zout.gif")));
            ivjZoomOutBTN.setText("");
            ivjZoomOutBTN.setContentAreaFilled(false);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjZoomOutBTN;
}

/**
 * Returns the ZoomOutMI property value.
 *
 * @return JMenuItem
 */
private JMenuItem getZoomOutMI()
{
    if (ivjZoomOutMI == null)
    {
        try
        {
            ivjZoomOutMI = new JMenuItem();
            ivjZoomOutMI.setName("ZoomOutMI");
            ivjZoomOutMI.setText("Zoom Out        Up Arrow");
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return (ivjZoomOutMI);
}

/**
 * Called whenever the part throws an exception.
 * Exceptions are ignored.
 * @param    exception java.lang.Throwable
 */
private void handleException(Throwable exception)
{
}

/**
 * Invoked when the user clicks the HideButtonBox option.
 * Either hide or un-hide the buttons depending on the options state.
 * @param actionEvent is the menu item that called this method
 */
public void hideButtonBoxCB_ActionPerformed(ActionEvent actionEvent)
{
    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)actionEvent.getSource();
    if (menuItem.isSelected())
        getPlotButtons1().setVisible(false);
    else
        getPlotButtons1().setVisible(true);
    validate();
    repaint();
}

/**
 * Setup the accelerator keys.
 */
public void initAccelerators()
{
    getMakeDefaultMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getChooseDateMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getZoomInMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getZoomOutMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getScrollLeftMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getScrollRightMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    getPrintMI().registerKeyboardAction(acceleratorHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
}

/**
 * Connect all event listeners with the BTN, MI and choice objects.
 */
private void initConnections() throws java.lang.Exception
{
    getSpanBTN().addActionListener(ivjEventHandler);
    getChangeTitleMI().addActionListener(ivjEventHandler);
    getChooseDateMI().addActionListener(ivjEventHandler);
    getOneHourMI().addActionListener(ivjEventHandler);
    getFourHoursMI().addActionListener(ivjEventHandler);
    getEightHoursMI().addActionListener(ivjEventHandler);
    getTwelveHoursMI().addActionListener(ivjEventHandler);
    getDayMI().addActionListener(ivjEventHandler);
    getThreeDaysMI().addActionListener(ivjEventHandler);
    getWeekMI().addActionListener(ivjEventHandler);
    getMonthMI().addActionListener(ivjEventHandler);
    getYearMI().addActionListener(ivjEventHandler);
    getOneHourMI2().addActionListener(ivjEventHandler);
    getFourHoursMI2().addActionListener(ivjEventHandler);
    getEightHoursMI2().addActionListener(ivjEventHandler);
    getTwelveHoursMI2().addActionListener(ivjEventHandler);
    getDayMI2().addActionListener(ivjEventHandler);
    getThreeDaysMI2().addActionListener(ivjEventHandler);
    getWeekMI2().addActionListener(ivjEventHandler);
    getMonthMI2().addActionListener(ivjEventHandler);
    getYearMI2().addActionListener(ivjEventHandler);
    getLeftVarList().addListSelectionListener(ivjEventHandler);
    getRightVarList().addListSelectionListener(ivjEventHandler);
    getMakeDefaultMI().addActionListener(ivjEventHandler);
    getLoadDefaultMI().addActionListener(ivjEventHandler);
    getSavePlotMI().addActionListener(ivjEventHandler);
    getLoadPlotMI().addActionListener(ivjEventHandler);
    getSelectUnitsMI().addActionListener(ivjEventHandler);
    getSetTextColorMI().addActionListener(ivjEventHandler);
    getZoomInBTN().addActionListener(ivjEventHandler);
    getZoomOutBTN().addActionListener(ivjEventHandler);
    getClearPlotBTN().addActionListener(ivjEventHandler);
    getLeftArrowBTN().addActionListener(ivjEventHandler);
    getRightArrowBTN().addActionListener(ivjEventHandler);
    getDateBTN().addActionListener(ivjEventHandler);
    getPrintMI().addActionListener(ivjEventHandler);
    getLeftLockToggleBTN().addActionListener(ivjEventHandler);
    getRightLockToggleBTN().addActionListener(ivjEventHandler);
    getSetPlotColorsMI().addActionListener(ivjEventHandler);
    getLeftGridlineCB().addActionListener(ivjEventHandler);
    getRightGridlineCB().addActionListener(ivjEventHandler);
    getTimeGridlineCB().addActionListener(ivjEventHandler);
    getHideButtonBoxCB().addActionListener(ivjEventHandler);
    getLikeScalesCB().addActionListener(ivjEventHandler);
    getUseDefaultColorsMI().addActionListener(ivjEventHandler);
    getSetWindowColorMI().addActionListener(ivjEventHandler);
    getZoomInMI().addActionListener(ivjEventHandler);
    getZoomOutMI().addActionListener(ivjEventHandler);
    getScrollLeftMI().addActionListener(ivjEventHandler);
    getScrollRightMI().addActionListener(ivjEventHandler);
}

/** Initialize menus, set fonts. */
private void initFonts()
{
    //set the fonts
    getFileMenu().setFont(ProgConfigData.pConfig.programFont);
    getPlotMenu().setFont(ProgConfigData.pConfig.programFont);
    getSetSpanMenu().setFont(ProgConfigData.pConfig.programFont);
    getSetColorsMenu().setFont(ProgConfigData.pConfig.programFont);
    getZoomInMI().setFont(ProgConfigData.pConfig.programFont);
    getZoomOutMI().setFont(ProgConfigData.pConfig.programFont);
    getScrollLeftMI().setFont(ProgConfigData.pConfig.programFont);
    getScrollRightMI().setFont(ProgConfigData.pConfig.programFont);
    getOneHourMI2().setFont(ProgConfigData.pConfig.programFont);
    getFourHoursMI2().setFont(ProgConfigData.pConfig.programFont);
    getEightHoursMI2().setFont(ProgConfigData.pConfig.programFont);
    getTwelveHoursMI2().setFont(ProgConfigData.pConfig.programFont);
    getDayMI2().setFont(ProgConfigData.pConfig.programFont);
    getThreeDaysMI2().setFont(ProgConfigData.pConfig.programFont);
    getWeekMI2().setFont(ProgConfigData.pConfig.programFont);
    getMonthMI2().setFont(ProgConfigData.pConfig.programFont);
    getYearMI2().setFont(ProgConfigData.pConfig.programFont);
    getMakeDefaultMI().setFont(ProgConfigData.pConfig.programFont);
    getLoadDefaultMI().setFont(ProgConfigData.pConfig.programFont);
    getChangeTitleMI().setFont(ProgConfigData.pConfig.programFont);
    getChooseDateMI().setFont(ProgConfigData.pConfig.programFont);
    getSetPlotColorsMI().setFont(ProgConfigData.pConfig.programFont);
    getOneHourMI().setFont(ProgConfigData.pConfig.programFont);
    getFourHoursMI().setFont(ProgConfigData.pConfig.programFont);
    getEightHoursMI().setFont(ProgConfigData.pConfig.programFont);
    getTwelveHoursMI().setFont(ProgConfigData.pConfig.programFont);
    getDayMI().setFont(ProgConfigData.pConfig.programFont);
    getThreeDaysMI().setFont(ProgConfigData.pConfig.programFont);
    getWeekMI().setFont(ProgConfigData.pConfig.programFont);
    getMonthMI().setFont(ProgConfigData.pConfig.programFont);
    getYearMI().setFont(ProgConfigData.pConfig.programFont);
    getPrintMI().setFont(ProgConfigData.pConfig.programFont);
    getSavePlotMI().setFont(ProgConfigData.pConfig.programFont);
    getLoadPlotMI().setFont(ProgConfigData.pConfig.programFont);
    getSelectUnitsMI().setFont(ProgConfigData.pConfig.programFont);
    getSetWindowColorMI().setFont(ProgConfigData.pConfig.programFont);
    getSetTextColorMI().setFont(ProgConfigData.pConfig.programFont);
    getUseDefaultColorsMI().setFont(ProgConfigData.pConfig.programFont);
    getOptionMenu().setFont(ProgConfigData.pConfig.programFont);
    getLeftGridlineCB().setFont(ProgConfigData.pConfig.programFont);
    getRightGridlineCB().setFont(ProgConfigData.pConfig.programFont);
    getTimeGridlineCB().setFont(ProgConfigData.pConfig.programFont);
    getHideButtonBoxCB().setFont(ProgConfigData.pConfig.programFont);
    getLikeScalesCB().setFont(ProgConfigData.pConfig.programFont);
    getPrintSetupMI().setFont(ProgConfigData.pConfig.programFont);
}

/**
 * Initialize the window: build the components, connect the events,
 * set fonts and colors and load the default plot.
 */
private void initialize()
{
    try
    {
        setName("PlotWin");
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setSize(803, 574);
        setJMenuBar(getPlotWinJMenuBar());
        setContentPane(getJFrameContentPane());
        initConnections();
    }
    catch (Throwable ivjExc)
    {
        handleException(ivjExc);
    }
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
    {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
        frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 3);
    this.setTitle(new StringBuffer("Plot   ").append(
                             WStation.station.name).toString());
    this.addWindowListener(new java.awt.event.WindowAdapter()
    {
        @Override
        public void windowClosing(java.awt.event.WindowEvent e)
        {
            // save the window position
            close();
        }
    });

    // add plot variable buttons to button panel
    createPlot();
    getJFrameContentPane().setBorder(BorderFactory.createLineBorder(Color.black, 2));
    getPlotButtons1().setBorder(BorderFactory.createLoweredBevelBorder());

    // window icon
    setIconImage(new ImageIcon(getClass().getResource("/Images/MakePlot.gif")).getImage());
    // init menu fonts
    initFonts();
    // the accelerator keys
    initAccelerators();
    // set the colors on the plot window
    setForegroundColors();
    setBackgroundColors();
    Globals.wdb.getFirstAndLastDates();
    loadDefault();
}

/**
 * Jump backward one span. Called when the user clicks the left arrow button.
 * or presses the left arrow key.
 *
 * @see Plot#jumpBackward()
 */
public void jumpBackward()
{
    if (getPlotPanel().jumpBackward() == -1)
    {
        JOptionPane.showMessageDialog(this,
         "You are at the start of the database.", "Please Note",
                                      JOptionPane.INFORMATION_MESSAGE);
        return;
    }
    if (getPlotPanel().getStartDate() != null)
    {
        plotStartDate = (DateTime)getPlotPanel().getStartDate().copy();
        setButtonDate(getPlotPanel().getStartDate());
        getPlotPanel().repaint();
    }
}

/**
 * Jump forward one span.  Called when the user clicks
 * the right arrow button or presses the right arrow key.
 *
 * @see Plot#jumpForward()
 */
public void jumpForward()
{
    if (getPlotPanel().jumpForward() == -1)
    {
        // a variable that could not jump was moved to the last date; every variable goes back to the shown start
        setStartDate(plotStartDate);
        JOptionPane.showMessageDialog(this, "You are at the end of the database.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
        return;
    }
    if (getPlotPanel().getStartDate() != null)
    {
        plotStartDate = (DateTime)getPlotPanel().getStartDate().copy();
        setButtonDate(getPlotPanel().getStartDate());
        getPlotPanel().repaint();
    }
}

/**
 * Called whenever the left arrow button is selected.
 * @param actionEvent action event, button was pressed
 * @see #jumpBackward()
 */
private void leftArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
    jumpBackward();
};

/**
 * Show or hide the left grid line, from the Options menu.
 * @param actionEvent the action event, this menu item was selected.
 */
public void leftGridlineCB_ActionPerformed(ActionEvent actionEvent)
{
    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)actionEvent.getSource();
    getPlotPanel().setLeftGridOn(menuItem.isSelected());
    getPlotPanel().repaint();
}

/**
 * Invoked when the user clicks the LeftLockToggleBTN button.
 * @param actionEvent action event, button was pressed
 */
private void leftLockToggleBTN_ActionPerformed(ActionEvent actionEvent)
{
    lockLeftAxis();
};

/**
 * Invoked when a user clicks on an item on the left variable list box.
 * Sets the selection colors to the variable color and a darker tint of it,
 * and sets the new left var in the plot.
 */
public void leftVarList_ListSelectionEvents()
{
    int i=0;
    while (i < getPlotPanel().getNumberOfVars())
    {
        if (getPlotPanel().plotVariable[i].getName().equals(
                               (String)getLeftVarList().getSelectedValue()))
            break;
        ++i;
    }
    if (i < getPlotPanel().getNumberOfVars())
    {
        Color lineColor =
            getPlotPanel().getLineColor(
                                   getPlotPanel().getVarNo(i));
        getLeftVarList().setSelectionForeground(lineColor);
        lineColor = lineColor.darker().darker().darker();
        getLeftVarList().setSelectionBackground(lineColor);
        getPlotPanel().setShowLeftVar(i);
    }
    getPlotPanel().repaint();
}

/**
 * Occurs when the Like Scales menu item is selected.
 *
 * @param actionEvent the action event, this menu item was selected
 */
public void likeScalesMI_ActionPerformed(ActionEvent actionEvent)
{
    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)actionEvent.getSource();
    getPlotPanel().likeScalesOn(menuItem.isSelected());
    getPlotPanel().repaint();
}

/**
 * Load user settings from the given file.
 * @param fullPath the full path to the given file.
 * @return the loaded object, plot settings.
 */
private Object load(String fullPath)
{
    try (FileInputStream fileIn = new FileInputStream(fullPath);
         ObjectInputStream objIn = new ObjectInputStream(fileIn))
    {

        Object obj = objIn.readObject();
        return obj;
    }
    catch (IOException e)
    {
        System.out.println(e);
        return null;
    }
    catch (ClassNotFoundException ex)
    {
        System.out.println(ex);
        return null;
    }
}

/**
 * Load the default plot settings.
 * If the default plot settings file ({@link PlotWin#getDefaultFileName()})
 * cannot be loaded then a new day plot of the inside temperature is created.
 *@return always 0
 */
public int loadDefault()
{
    int rV = 0;
    String fileName = getDefaultFileName();
    // add default variable to plot
    if (!loadPlot(WStation.programPath(), fileName))
    {
        // could not load plot, must make a new one
        setPlotSpan(4);
        plotStartDate = Globals.wdb.getLastDate();
        plotStartDate.packedTime = 0;
        setStartDate(plotStartDate);
        getPlotPanel().setLeftGridOn(true);
        getPlotPanel().setTimeGridOn(true);
        getLeftGridlineCB().setSelected(true);
        getTimeGridlineCB().setSelected(true);
        getLikeScalesCB().setSelected(true);
        // left side first variable
        addVariable("Inside Temp");
        getPlotButtons1().setButtonOn("Inside Temp");
    }
    return rV;
}

/**
 * Invoked when the user Load the default plot settings.
 * {@link #connEtoC2}.
 * @param actionEvent action event
 * @see #loadDefault()
 */
private void loadDefaultMI_ActionPerformed(ActionEvent actionEvent)
{
    loadDefault();
};

/**
 * Load a plot from the PlotSetting object into the PlotWindow.
 * Allow the user to choose a file to load.
 *
 * @return true if the plot was successfully loaded.
 */
public boolean loadPlot()
{
    FileChooser fChooser = new FileChooser(this);
    File f = new File(new StringBuffer(String.valueOf(WStation.programPath())).append(File.separator).
       append(WStation.getName()).append(File.separator).append("PLOTS").toString());
    fChooser.getJFileChooser().setCurrentDirectory(f);
    // Create an extension filter
    FileType fFilter = new FileType();
    fFilter.addExtension(".plt");
    fFilter.setDescription("*.plt");
    fChooser.getJFileChooser().setFileFilter(fFilter);
    if (fChooser.showOpenDialog("Load Plot") == -1)
            return false;
    File fSelect = fChooser.getJFileChooser().getSelectedFile();
    if (fSelect == null)
        return false;
    return (loadPlot(fSelect.getParent(), fSelect.getName()));
}

/**
 * Load a plot from the PlotSetting object into the PlotWindow.
 * All the variable on the plot will be removed first.
 * @param path path plus directory for the given filename to load.
 * @param fileName the file to read the plot settings from.
 * @return true if the plot was successfully loaded.
 */
private boolean loadPlot(String path, String fileName)
{
    PlotSettings pS = new PlotSettings();
    // Reset list boxes
    listData = new Vector<>();
    // Get the settings object
    pS = (PlotSettings) load(new StringBuffer(String.valueOf(path)).append(File.separator).append(
                                                                fileName).toString());
    // get the plotStartDate
    switch(pS != null ? pS.plotSpan : getPlotPanel().getPlotSpan())
    {
        case 0:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            if (plotStartDate.packedTime % 60 == 0)
            {
                plotStartDate.decMinute(60); // on the hour, go back one hour
            }
            else
            {
                plotStartDate.packedTime =
                    (plotStartDate.packedTime / 60) * 60;  // round to the hour
            }
        break;

        case 1:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime =
                    (plotStartDate.packedTime / 240) * 240; // round to four hours
        break;

        case 2:
        case 12:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime =
                    (plotStartDate.packedTime / 480) * 480; // round to eight hours
        break;

        case 3:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime =
                    (plotStartDate.packedTime / 720) * 720; // round to twelve hours
        break;

        case 4:
        case 10:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime = 0; // start at midnight
        break;

        case 5:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.minusEqual(2);
            if (plotStartDate.lessThan(Globals.wdb.firstDate))
                plotStartDate = (DateTime)Globals.wdb.firstDate.copy();
            plotStartDate.packedTime = 0;
        break;

        case 6:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.minusEqual(6);
            if (plotStartDate.lessThan(Globals.wdb.firstDate))
                plotStartDate = (DateTime)Globals.wdb.firstDate.copy();
            plotStartDate.packedTime = 0;
        break;

        case 7:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.minusEqual(30);
            if (plotStartDate.lessThan(Globals.wdb.firstDate))
                plotStartDate = (DateTime)Globals.wdb.firstDate.copy();
            plotStartDate.packedTime = 0;
        break;

        case 8:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime = 0;
            plotStartDate.day = 1;
            // go back up to eleven months, not before the start of the database
            for (int i = 0; i < 11 && !plotStartDate.lessThan(Globals.wdb.firstDate); i++)
                plotStartDate.decMonth();
        break;

        default:
            plotStartDate = (DateTime)Globals.wdb.lastDate.copy();
            plotStartDate.packedTime = 0;
        break;
    }

    if (pS == null)
        return false;
    // Rebuild the plot from the settings
    restorePlot(pS);
    getPlotButtons1().setButtonsOff();
    // update the text on the span button
    getSpanBTN().setText(PlotSpan.spanStr[getPlotPanel().getPlotSpan()]);
    getTitleLabel().setText(pS.title);
    // Setup the var list boxes
    for (int i=0; i < pS.numberOfVariables; i++)
    {
        if (!WStation.havePlotVar(pS.plotVariableNo[i]))
        {
            // The station does not have this variable
            getPlotPanel().removeVariable(pS.plotVariableNo[i]);
            continue;
        }
        switch (pS.plotVariableNo[i])
        {
            case 0:
                listData.addElement("Inside Temp");
                getPlotButtons1().setButtonOn("Inside Temp");
            break;
            case 1:
                listData.addElement("Outside Temp");
                getPlotButtons1().setButtonOn("Outside Temp");
            break;
            case 3:
                listData.addElement("Low Temp Out");
                getPlotButtons1().setButtonOn("Low Temp Out");
            break;
            case 2:
                listData.addElement("Hi Temp Out");
                getPlotButtons1().setButtonOn("Hi Temp Out");
            break;
            case 4:
                listData.addElement("Barometer");
                getPlotButtons1().setButtonOn("Barometer");
            break;
            case 5:
                listData.addElement("Wind Speed");
                getPlotButtons1().setButtonOn("Wind Speed");
            break;
            case 6:
                listData.addElement("Hi Wind Spd");
                getPlotButtons1().setButtonOn("Hi Wind Spd");
            break;
            case 7:
                listData.addElement("Wind Direction");
                getPlotButtons1().setButtonOn("Wind Direction");
            break;
            case 8:
                listData.addElement("Wind Chill");
                getPlotButtons1().setButtonOn("Wind Chill");
            break;
            case 10:
                listData.addElement("Inside Hum");
                getPlotButtons1().setButtonOn("Inside Hum");
            break;
            case 11:
                listData.addElement("Outside Hum");
                getPlotButtons1().setButtonOn("Outside Hum");
            break;
            case 12:
                listData.addElement("Dew Point");
                getPlotButtons1().setButtonOn("Dew Point");
            break;
            case 13:
                listData.addElement("Heat Index");
                getPlotButtons1().setButtonOn("Heat Index");
            break;
            case 14:
                listData.addElement("EMC");
                getPlotButtons1().setButtonOn("EMC");
            break;
            case 15:
                listData.addElement("Outside Air Density");
                getPlotButtons1().setButtonOn("Outside Air Density");
            break;
            case 9:
                listData.addElement("Rain");
                getPlotButtons1().setButtonOn("Rain");
            break;
        }
    }
    getLeftVarList().setListData(listData);
    getRightVarList().setListData(listData);
    setStartDate(plotStartDate);
    repaint();
    return true;
}

/**
 * Invoked when the user Load a plot from a file.
 * {@link #connEtoC31}
 *
 * @param actionEvent action event
 */
private void loadPlotMI_ActionPerformed(ActionEvent actionEvent)
{
    loadPlot();
}

/**
 * Lock or unlock the left axis, depending on the lock button state.
 */
public void lockLeftAxis()
{
    if (getLeftLockToggleBTN().isSelected())
    {
        getLeftLockToggleBTN().setIcon(new ImageIcon(getClass().getResource("/Images/Lock.gif")));
        getPlotPanel().lockLeftAxis(true);
    }
    else
    {
        getLeftLockToggleBTN().setIcon(new ImageIcon(getClass().getResource("/Images/Unlock.gif")));
        getPlotPanel().lockLeftAxis(false);
    }
    getPlotPanel().repaint();
}

/**
 * Lock or unlock the right axis, depending on the lock button state.
 */
public void lockRightAxis()
{
    if (getRightLockToggleBTN().isSelected())
    {
        getRightLockToggleBTN().setIcon(new ImageIcon(getClass().getResource("/Images/Lock.gif")));
        getPlotPanel().lockRightAxis(true);
    }
    else
    {
        getRightLockToggleBTN().setIcon(new ImageIcon(getClass().getResource("/Images/Unlock.gif")));
        getPlotPanel().lockRightAxis(false);
    }
    getPlotPanel().repaint();
}

/**
 * Does nothing.
 */
public static void main(String[] args) {}

/**
 * Invoked when the user chooses the MakeDefault option.
 * Saves the current plot settings as the default.  So when you fire up the
 * plotter the next time you will have these settings by default.
 * Uses the java serialized object method to store the plot settings.
 *
 * @see #makeDefaultMI_ActionPerformed
 */
public boolean makeDefault()
{
    String fileName = getDefaultFileName();
    return (savePlot(WStation.programPath(), fileName));
}

/**
 * Called when the user selects Make Default.
 *
 * @param actionEvent causing the menu to be selected.
 * @see #makeDefault()
 */
private void makeDefaultMI_ActionPerformed(ActionEvent actionEvent)
{
    makeDefault();
};

/**
 * Print the plot.
 * A print job is started, sent to the destination printer.
 */
public void print()
{
    // make the printer job
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    // get the default pageFormat
    if (printPageFormat == null)
        printPageFormat = PrinterJob.getPrinterJob().
                                                   defaultPage();
    // show the printer dialog
    if (!printerJob.printDialog())
        return;
    // set the new printer page format
    printerJob.setPrintable(this, printPageFormat);
    Globals.mWin.setText("Printing ... please wait");
    Globals.mWin.setVisible(true);
    try
    {
        // print the data
        printerJob.print();
    }
    catch (Exception e)
    {
        System.out.println(e);
        JOptionPane.showMessageDialog(this, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
    }
    setBackgroundColors();
    setForegroundColors();
    Globals.mWin.setVisible(false);
}

/**
 * This method will be called by the printer job.
 * It draws the station name, the plot, the start date and
 * the list of variables onto the page.
 *
 * @param g Graphics object of the page.
 * @param pageFormat the page format of the page.
 * @param index the page index, only the first page is printed.
 * @return PAGE_EXISTS for the first page, otherwise NO_SUCH_PAGE
 * @exception java.awt.print.PrinterException
 */
@Override
public int print(Graphics g, PageFormat pageFormat, int index)
                                          throws PrinterException
{
    if (index >= 1)
        return (Printable.NO_SUCH_PAGE);
    int imageX = (int)pageFormat.getImageableX();
    int imageY = (int)pageFormat.getImageableY();
    int pageHeight = (int)pageFormat.getImageableHeight();
    int pageWidth = (int)pageFormat.getImageableWidth();

    // print the station name
    g.setFont(new Font("Dialog", Font.PLAIN, 11));
    FontMetrics fM = g.getFontMetrics();
    String text = WStation.station.name;
    int textWidth = fM.stringWidth(text);
    g.setColor(java.awt.Color.black);
    g.drawString(text,
                imageX+(pageWidth/2)-(textWidth/2),
                imageY+fM.getHeight());
    // draw the plot
    int plotWidth = pageWidth;
    int plotHeight = (int)(pageHeight*.75);
    int plotX = imageX;
    int plotY = imageY + (int)(fM.getHeight()*1.5);

    // print the plot panel at the x, y coordinates
    // within the alloted pageFormat defined areas
    getPlotPanel().print(g, plotX, plotY, plotWidth, plotHeight);

    // print the date line
    g.setColor(java.awt.Color.black);
    // get the dates as strings
    DateTime date = (DateTime)getPlotPanel().getStartDate().copy();
    String dateStr = new StringBuffer(String.valueOf(date.dayOfWeekStr(date.dayOfWeek())))
                           .append(" ")
                           .append(date.monthStr())
                           .append(" ")
                           .append(date.day)
                           .append(", ")
                           .append(date.year).toString();
    textWidth = fM.stringWidth(dateStr);
    g.drawString(dateStr,
                 imageX+(pageWidth/2)-(textWidth/2),
                 imageY+plotHeight+(fM.getHeight()*2));
    // draw the variable list
    g.setFont(new Font("Dialog", Font.PLAIN, 9));
    int x = imageX + (int)(pageWidth*.10);
    int y =  imageY + plotHeight + (fM.getHeight()*4);
    int rowStartX = x;
    fM = g.getFontMetrics();
    // calculate line spacing of variables names
    Component [] buttons = getPlotButtons1().getButtonComponents();
    int spacing = 0;
    int VARS_PER_ROW = 6;
    // how many buttons will fit on one row
    // on the print
    if (buttons.length <= VARS_PER_ROW)
        VARS_PER_ROW = buttons.length;
    // spacing between the variable names
    spacing = pageWidth / (VARS_PER_ROW+1);
    for (int i=0; i<buttons.length; i++)
    {
        if (i % VARS_PER_ROW == 0 && i != 0)
        {
            y += (int)(fM.getHeight()*1.5);
            x = rowStartX;
        }
        String name = ((JToggleButton)buttons[i]).getText();
        printVar(g, PlotVariable.getVarNo(name), x, y);
        x += spacing;
    }
    return Printable.PAGE_EXISTS;
}

/**
 * Print the plot in a separate thread.
 *
 * @param actionEvent the menuitem or actioncommand
 */
private void printMI_ActionPerformed(ActionEvent actionEvent)
{
    printThread = new Thread(this);
    printThread.setPriority(Thread.MAX_PRIORITY);
    printThread.start();
};

/**
 * Print the variable name and its color box at the given x,y coord point.
 * This method is called within our print method, above.
 */
private void printVar(Graphics g, int varNo, int x, int y)
{
    FontMetrics fM = g.getFontMetrics();
    String name = getPlotPanel().getVarName(varNo);
    if (name == null)
    {
        name = PlotVariable.getName(varNo);
        g.drawString(name, x, y);
        return;
    }
    // draw the variable text
    g.drawString(name, x, y);
    Color color = getPlotPanel().getLineColor(
                                     PlotVariable.getVarNo(name));
    if (color != null)
        g.setColor(color);
    // draw the variable color button
    g.fillRect(x+fM.stringWidth(name)+8,
                        y-10,  // raise y
                        10, 10);
    // draw border around variable color button in black
    g.setColor(java.awt.Color.black);
    g.drawRect(x+fM.stringWidth(name)+8,
                        y-10, 10, 10);
}

/**
 * Remove the plot variable with the given varNo.
 * @param varNo the number of the variable that will be removed,
 *   < 16.
 */
private void removeVariable(int varNo)
{
    int i=0;
    for (i=0; i < getPlotPanel().getNumberOfVars() &&
                         getPlotPanel().plotVariable[i].varNo != varNo; i++);
    listData.removeElement(getPlotPanel().plotVariable[i].getName());
    getLeftVarList().setListData(listData);
    getRightVarList().setListData(listData);
    getPlotPanel().removeVariable(varNo);
}

/**
 * Remove the variable with the given name.
 * @param name the name of the variable to remove.
 */
public void removeVariable(String name)
{
    removeVariable(PlotVariable.getVarNo(name));
}

/**
 * Restore the plot window settings from a given plot setting object.
 * @param pS plot settings object to restore the Plot Window from.
 */
public void restorePlot(PlotSettings pS)
{
    int nVar = 0;

    if (pS == null)
      return;
    getPlotPanel().removeVariables();
    getPlotPanel().likeScalesOn(pS.likeScales);
    getPlotPanel().setOverlay(pS.overlay);
    // reconstruct the date times
    DateTime firstDate = (DateTime)Globals.wdb.firstDate.copy();
    DateTime lastDate = (DateTime)Globals.wdb.lastDate.copy();
    lastDate.decMinute(60);
    // add each variable, set its values
    for (int i=0; i < pS.numberOfVariables; i++)
    {
        // add the variables
        getPlotPanel().addVariable(getVariable(
                      pS.plotVariableNo[i], plotStartDate));
        // set the line or bar attribute
        getPlotPanel().plotVariable[i].lineOrBar =
                    pS.lineOrBar[i];
        // use the stored colors for an overlay plot
        if (pS.overlay == 1)
            getPlotPanel().plotVariable[i].lineColor = pS.varColor[i];
        // restore the lock and, if locked, the axis scale
        getPlotPanel().plotVariable[i].axisLocked = pS.axisLocked[i];
        if (getPlotPanel().plotVariable[i].axisLocked)
            getPlotPanel().
                plotVariable[i].axis.scale(
                        pS.minValue[i],
                        pS.maxValue[i]);
    }
    // set the variables on either side
    getPlotPanel().setShowLeftVar(pS.showLeftVar);
    getPlotPanel().setShowRightVar(pS.showRightVar);
    getPlotPanel().setTimeGridOn(pS.xGrid);
    getPlotPanel().setLeftGridOn(pS.leftGrid);
    getPlotPanel().setRightGridOn(pS.rightGrid);
    getPlotPanel().setPlotSpan(pS.plotSpan);
    getLeftGridlineCB().setSelected(pS.leftGrid);
    getRightGridlineCB().setSelected(pS.rightGrid);
    getTimeGridlineCB().setSelected(pS.xGrid);
    nVar = getPlotPanel().getNumberOfVars();
    getLikeScalesCB().setSelected(pS.likeScales);
}

/**
 * Called whenever the right arrow button is selected.
 * @param actionEvent
 */
private void rightArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
    jumpForward();
};

/**
 * Show or hide the right grid line from the Options menu.
 * @param actionEvent the actionPerformed event.
 */
public void rightGridlineCB_ActionPerformed(ActionEvent actionEvent)
{
    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)actionEvent.getSource();
    getPlotPanel().setRightGridOn(menuItem.isSelected());
    getPlotPanel().repaint();
}

/**
 * Invoked when the user clicks the RightLockToggleBTN button.
 * Calls lockRightAxis.
 *
 * @param actionEvent action event, button was pressed
 */
private void rightLockToggleBTN_ActionPerformed(ActionEvent actionEvent)
{
    lockRightAxis();
};

/**
 * Invoked when a user clicks on an item on the right variable list box.
 * Sets the selection colors to the variable color and a darker tint of it,
 * and sets the new right var in the plot.
 */
public void rightVarList_ListSelectionEvents()
{
    int i=0;
    while (i < getPlotPanel().getNumberOfVars())
    {
        if (getPlotPanel().plotVariable[i].getName().equals(
                                    (String)getRightVarList().getSelectedValue()))
            break;
        ++i;
    }
    if (i < getPlotPanel().getNumberOfVars())
    {
        Color lineColor = getPlotPanel().getLineColor(
                                   getPlotPanel().getVarNo(i));
        getRightVarList().setSelectionForeground(lineColor);
        lineColor = lineColor.darker().darker().darker();
        getRightVarList().setSelectionBackground(lineColor);
        getPlotPanel().setShowRightVar(i);
    }
    getPlotPanel().repaint();
}

/**
 * "Executable" method for thread.  Thread created for Runnable object.
 * Prints the plot when run from the print thread.
 */
@Override
public  void run()
{
    Thread myThread = Thread.currentThread();
    if (myThread == printThread)
    {
        print();
    }
}

/**
 * Save user settings to the given file.
 * @param fullPath the full path to the given file.
 * @param obj object to save, plot settings.
 * @return true if successful.
 */
private boolean save(String fullPath, Object obj)
{
    try (FileOutputStream fileOut = new FileOutputStream(fullPath);
         ObjectOutputStream objOut = new ObjectOutputStream(fileOut))
    {

        objOut.writeObject(obj);
    }
    catch(IOException e)
    {
        System.out.println(e.toString());
        return (false);
    }
    return true;
}

/**
 * The user may save a plot to his disk.
 *
 * @return a boolean value indicating plot save successful.
 * @see #savePlot(String, String)
 */
public boolean savePlot()
{
    FileChooser fChooser = new FileChooser(this);
    File f = new File(new StringBuffer(String.valueOf(WStation.programPath())).append(File.separator).
       append(WStation.getName()).append(File.separator).append("PLOTS").toString());
    fChooser.getJFileChooser().setCurrentDirectory(f);
    // Create an extension filter
    FileType fFilter = new FileType();
    fFilter.addExtension(".plt");
    fFilter.setDescription("*.plt");
    fChooser.getJFileChooser().setFileFilter(fFilter);
    if (fChooser.showSaveDialog("Save Plot") == -1)
        return false;
    String name = fChooser.getJFileChooser().getSelectedFile().getName();
    if (name == null)
        return false;
    if (!name.endsWith(".plt"))
        name = new StringBuffer(name).append(".plt").toString();
    return (savePlot(fChooser.getJFileChooser().getSelectedFile().getParent(), name));
}

/**
 * Save the current plot setup.
 * The current setup contains all plotted variables
 * and their specified values.
 *
 * @param pathName path prefix of the file in the following parameter,
 *     typical path it would be {@link WStation#programPath()}.
 * @param fileName name of the file to save the plot setup to,
 *     typical name would be {@link #getDefaultFileName()}.
 * @return A boolean value indicating whether plot was successfully saved.
 */
private boolean savePlot(String pathName, String fileName)
{
    int i = 0;
    PlotSettings pS = new PlotSettings();
    pS.title = getTitleLabel().getText();
    pS.leftGrid = getPlotPanel().isLeftGridOn();
    pS.rightGrid = getPlotPanel().isRightGridOn();
    pS.xGrid = getPlotPanel().isTimeGridOn();
    pS.plotSpan = getPlotPanel().getPlotSpan();
    // This is a count of the variables
    pS.numberOfVariables = getPlotPanel().getNumberOfVars();
    pS.likeScales = getPlotPanel().isLikeScalesOn();
    pS.overlay = getPlotPanel().getOverlay();
    pS.showLeftVar = getPlotPanel().getShowLeftVar();
    pS.showRightVar = getPlotPanel().getShowRightVar();
    // The rest are the variables and their settings.
    for (i=0; i < getPlotPanel().getNumberOfVars(); i++)
    {
        pS.plotVariableNo[i] =
         getPlotPanel().plotVariable[i].varNo;
        pS.axisLocked[i] =
          getPlotPanel().plotVariable[i].axisLocked;
        pS.minValue[i] =
          getPlotPanel().plotVariable[i].axis.minValue;
        pS.maxValue[i] =
          getPlotPanel().plotVariable[i].axis.maxValue;
        pS.lineOrBar[i] =
          getPlotPanel().plotVariable[i].lineOrBar;
        pS.varStartDate[i] =
          getPlotPanel().plotVariable[i].startDate.getPackedDate();
        pS.packedTime[i] =
          getPlotPanel().plotVariable[i].startDate.packedTime;
    }
    if (!save(new StringBuffer(String.valueOf(pathName)).append(File.separator).
                                     append(fileName).toString(), pS))
    {
            JOptionPane.showMessageDialog(null, "Error saving plot file.",
                                      "Error", JOptionPane.ERROR_MESSAGE);
            return false;
    }
        System.out.println(new StringBuffer("saved:  ").append(fileName).toString());
    return true;
}

/**
 * The user may save the current plot to his hard drive.
 * He may load is later.
 * @param actionEvent the ActionPerformed from this menu item.
 */
private void savePlotMI_ActionPerformed(ActionEvent actionEvent)
{
    savePlot();
}

/**
 * Scroll Left makes the plot jump backward one span of time.
 * <br /> Calls jumpBackward().
 *
 * @param actionEvent the actionCommand event for the selection, use the menuItem
 */
public void scrollLeftMI_ActionPerformed(ActionEvent actionEvent)
{
    jumpBackward();
}

/**
 * Scroll Right makes the plot jump forward one span of time.
 * <br /> Calls jumpForward() in this frame.
 * @param actionEvent
 */
public void scrollRightMI_ActionPerformed(ActionEvent actionEvent)
{
    jumpForward();
}

/**
 * Allow the user to choose desired units.
 * The dialog box that pops up will handle unit changes.
 *
 * @see SelectUnits
 */
public void selectUnits()
{
    SelectUnits dialog = new SelectUnits(this);
    dialog.setVisible(true);
    repaint();
}

/**
 * Show a dialog that will allow the user to select different units.
 * Called when the user selects Select Units.
 *
 * @param actionEvent causing the menu to be selected.
 * @see SelectUnits
 */
private void selectUnitsMI_ActionPerformed(ActionEvent actionEvent)
{
    selectUnits();
};

/** Set the background colors to the window. */
public void setBackgroundColors()
{
    getFileMenu().setBackground(ProgConfigData.pConfig.plotWinColor);
    getJFrameContentPane().setBackground(ProgConfigData.pConfig.plotWinColor);
    getPlotButtons1().getJPanel1().setBackground(ProgConfigData.pConfig.plotWinColor);
    getZoomInMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getZoomOutMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getScrollLeftMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getScrollRightMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getJPanel2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getJPanel3().setBackground(ProgConfigData.pConfig.plotWinColor);
    getJPanel4().setBackground(ProgConfigData.pConfig.plotWinColor);

    // plot panel and variable lists
    getPlotPanel().setBackColor(ProgConfigData.pConfig.plotBackColor);
    getPlotPanel().setBackground(ProgConfigData.pConfig.plotBackColor);
    getLeftVarList().setBackground(ProgConfigData.pConfig.plotBackColor);
    getRightVarList().setBackground(ProgConfigData.pConfig.plotBackColor);
    getJScrollPane1().setBackground(ProgConfigData.pConfig.plotBackColor.brighter());
    getJScrollPane2().setBackground(ProgConfigData.pConfig.plotBackColor.brighter());
    getDateBTN().setBackground(ProgConfigData.pConfig.plotBackColor);
    getSpanBTN().setBackground(ProgConfigData.pConfig.plotBackColor);

    // Plot Menu and Items
    getJMenuBar().setBackground(ProgConfigData.pConfig.plotWinColor);
    getPlotMenu().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSetSpanMenu().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSetColorsMenu().setBackground(ProgConfigData.pConfig.plotWinColor);
    getOneHourMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getFourHoursMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getEightHoursMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getTwelveHoursMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getDayMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getThreeDaysMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getWeekMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getMonthMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getYearMI2().setBackground(ProgConfigData.pConfig.plotWinColor);
    getMakeDefaultMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getLoadDefaultMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getChangeTitleMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getChooseDateMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSetPlotColorsMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getOneHourMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getFourHoursMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getEightHoursMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getTwelveHoursMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getDayMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getThreeDaysMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getWeekMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getMonthMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getYearMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getPrintMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSavePlotMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getLoadPlotMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSelectUnitsMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSetWindowColorMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getSetTextColorMI().setBackground(ProgConfigData.pConfig.plotWinColor);
    getUseDefaultColorsMI().setBackground(ProgConfigData.pConfig.plotWinColor);

    // option menu
    getOptionMenu().setBackground(ProgConfigData.pConfig.plotWinColor);
    getLeftGridlineCB().setBackground(ProgConfigData.pConfig.plotWinColor);
    getRightGridlineCB().setBackground(ProgConfigData.pConfig.plotWinColor);
    getTimeGridlineCB().setBackground(ProgConfigData.pConfig.plotWinColor);
    getHideButtonBoxCB().setBackground(ProgConfigData.pConfig.plotWinColor);
    getLikeScalesCB().setBackground(ProgConfigData.pConfig.plotWinColor);
    getPrintSetupMI().setBackground(ProgConfigData.pConfig.plotWinColor);

    // Set the colors for the plot panel and children
    getPlotPanel().setBackground(ProgConfigData.pConfig.plotBackColor);
    getPlotPanel().setBackColor(ProgConfigData.pConfig.plotBackColor);
    getLeftVarList().setBackground(ProgConfigData.pConfig.plotBackColor);
    getRightVarList().setBackground(ProgConfigData.pConfig.plotBackColor);
    getJScrollPane1().setBackground(ProgConfigData.pConfig.plotBackColor.brighter());
    getJScrollPane2().setBackground(ProgConfigData.pConfig.plotBackColor.brighter());
    getDateBTN().setBackground(Color.lightGray);
    getSpanBTN().setBackground(Color.lightGray);

    repaint();
}

/**
 * Set the DateBTN text.
 * The DateBTN text field will be updated with the
 * given date.
 *
 * @param date new date to set on the DateBTN text.
 */
public synchronized void setButtonDate(DateTime date)
{
    getDateBTN().setText(new StringBuffer(String.valueOf(date.dayOfWeekStr(date.dayOfWeek())))
                                      .append(" ")
                                      .append(date.monthStr())
                                      .append(" ")
                                      .append(date.day)
                                      .append(", ")
                                      .append(date.year).toString());
}

/**
 * Set the Foreground colors.
 * Set the plot color list and
 * the plot window foreground to the configured
 * plot window text color.
 */
public void setForegroundColors()
{
    getFileMenu().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getTitleLabel().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getZoomInMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getZoomOutMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getScrollLeftMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getScrollRightMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getJPanel3().setBorder(BorderFactory.createLineBorder(
        ProgConfigData.pConfig.plotWinTextColor, 1));
    getPlotPanel().setBorder(BorderFactory.createLineBorder(
        ProgConfigData.pConfig.plotWinTextColor, 1));

    // set the foreground text to color given.
    getPlotPanel().setAxisColor(ProgConfigData.pConfig.plotAxisColor);
    getPlotPanel().setGridColor(ProgConfigData.pConfig.plotAxisColor);
    getLeftVarList().setForeground(ProgConfigData.pConfig.plotAxisColor);
    getRightVarList().setForeground(ProgConfigData.pConfig.plotAxisColor);
    getDateBTN().setForeground(ProgConfigData.pConfig.plotAxisColor);
    getSpanBTN().setForeground(ProgConfigData.pConfig.plotAxisColor);

    // Plot Menu and Items
    getPlotMenu().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSetSpanMenu().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSetColorsMenu().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getOneHourMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getFourHoursMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getEightHoursMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getTwelveHoursMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getDayMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getThreeDaysMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getWeekMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getMonthMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getYearMI2().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getMakeDefaultMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getLoadDefaultMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getChangeTitleMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getChooseDateMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSetPlotColorsMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getOneHourMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getFourHoursMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getEightHoursMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getTwelveHoursMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getDayMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getThreeDaysMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getWeekMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getMonthMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getYearMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getPrintMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSavePlotMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getLoadPlotMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSelectUnitsMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSetWindowColorMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getSetTextColorMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getUseDefaultColorsMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getPrintSetupMI().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    // plot Option menu
    getOptionMenu().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getLeftGridlineCB().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getRightGridlineCB().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getTimeGridlineCB().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getHideButtonBoxCB().setForeground(ProgConfigData.pConfig.plotWinTextColor);
    getLikeScalesCB().setForeground(ProgConfigData.pConfig.plotWinTextColor);

    // Set the colors of the plot variables
    getPlotButtons1().setColor("Inside Temp", ProgConfigData.pConfig.plotColor[0]);
    getPlotButtons1().setColor("Wind Direction", ProgConfigData.pConfig.plotColor[7]);

    getPlotButtons1().setColor("Outside Temp", ProgConfigData.pConfig.plotColor[1]);
    getPlotButtons1().setColor("Wind Chill", ProgConfigData.pConfig.plotColor[8]);

    getPlotButtons1().setColor("Hi Temp Out", ProgConfigData.pConfig.plotColor[2]);
    getPlotButtons1().setColor("Rain", ProgConfigData.pConfig.plotColor[9]);

    getPlotButtons1().setColor("Low Temp Out", ProgConfigData.pConfig.plotColor[3]);
    getPlotButtons1().setColor("Inside Hum", ProgConfigData.pConfig.plotColor[10]);

    getPlotButtons1().setColor("Barometer", ProgConfigData.pConfig.plotColor[4]);
    getPlotButtons1().setColor("Outside Hum", ProgConfigData.pConfig.plotColor[11]);

    getPlotButtons1().setColor("Wind Speed", ProgConfigData.pConfig.plotColor[5]);
    getPlotButtons1().setColor("Dew Point", ProgConfigData.pConfig.plotColor[12]);

    getPlotButtons1().setColor("Hi Wind Spd", ProgConfigData.pConfig.plotColor[6]);
    getPlotButtons1().setColor("Heat Index", ProgConfigData.pConfig.plotColor[13]);

    // set the colors in the plotPanel and watch them trickle down
    getPlotPanel().setAxisColor(ProgConfigData.pConfig.plotAxisColor);
    getPlotPanel().setGridColor(ProgConfigData.pConfig.plotAxisColor);
    getPlotPanel().setLabelColor(ProgConfigData.pConfig.plotAxisColor);
    getLeftVarList().setForeground(ProgConfigData.pConfig.plotAxisColor);
    getRightVarList().setForeground(ProgConfigData.pConfig.plotAxisColor);
    getDateBTN().setForeground(Color.black);
    getSpanBTN().setForeground(Color.black);
    // set each plot color
    for (int i=0; i < 16; i++)
        getPlotPanel().setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
    repaint();
}

/**
 * Invoked when the user clicks the Plot Colors item on the menu.
 * Change plot variable colors.
 */
public void setPlotColors()
{
    PlotColorChooser pcc = new PlotColorChooser(this, PlotColorChooser.PLOT);
    pcc.setVisible(true);
    setForegroundColors();
    setBackgroundColors();
}

/**
 * Called when the user clicks on the set color sub menu,
 * "Plot Colors" item;
 *
 * @param actionEvent
 * @see #setPlotColors()
 */
public void setPlotColorsMI_ActionPerformed(ActionEvent actionEvent)
{
    setPlotColors();
};

/**
 * Set the span for the plot.
 * Get plot panel and set the plot span.
 */
public void setPlotSpan(int plotSpan)
{
    getPlotPanel().setPlotSpan(plotSpan);
    // scaling a week, month or year moves the variables' start; each span starts again from the chosen date
    setStartDate(plotStartDate);
    // update the text on the span button
    getSpanBTN().setText(PlotSpan.spanStr[getPlotPanel().getPlotSpan()]);
};

/**
 * Called to set a new start date for a plot.
 * Sets the start date on the plot panel and the date button.
 *
 * @param startDate the date the plot will start on.
 */
public void setStartDate(DateTime startDate)
{
    getPlotPanel().setStartDate(startDate);
    setButtonDate(startDate);
}

/**
 * Set the PlotWinTextColor.
 * Called when the user clicks setTextColorMI.
 * Allow the user to choose a color for the Plot Window text.
 *
 * @see ProgConfigData
 * @see #setForegroundColors()
 */
private void setTextColorMI_ActionPerformed(ActionEvent actionEvent)
{
    Color color = JColorChooser.showDialog(this,
             "Plot Colors", ProgConfigData.pConfig.plotWinTextColor);
    if (color == null)
        return;
    ProgConfigData.pConfig.plotWinTextColor = color;
    // save the color to disk
    ProgConfigData.save();
    // now color away.
    setForegroundColors();
}

/**
 * Set the plot window color.
 * A color dialog is shown.
 * <br /> The plot window color is set to the
 * new color, data is saved, and
 * {@link #setBackgroundColors setBackgroundColors} is called.
 *
 */
public void setWindowColor()
{
    Color color = JColorChooser.showDialog(this,
              "Plot Colors", ProgConfigData.pConfig.plotWinColor);
    if (color == null)
        return;
    ProgConfigData.pConfig.plotWinColor = color;
    // save the color to disk
    ProgConfigData.save();
    // now color away.
    setBackgroundColors();
}

/**
 * Called when the user selects Set Window Color.
 *
 * @see #setWindowColor()
 */
public void setWindowColorMI_ActionPerformed(ActionEvent actionEvent)
{
    setWindowColor();
}

/**
 * Invoked when one of the available spans are chosen to be the plot span.
 * @param actionEvent should be the MenuItem
 * @see #zoomIn
 * @see Plot
 * @see PlotSpan
 */
private void span_ActionPerformed(ActionEvent actionEvent)
{
    JMenuItem menuItem = (JMenuItem)actionEvent.getSource();
    if (menuItem == getOneHourMI2() || menuItem == getOneHourMI())
        setPlotSpan(0);
    else
    if (menuItem == getFourHoursMI2() || menuItem == getFourHoursMI())
        setPlotSpan(1);
    else
    if (menuItem == getEightHoursMI2() || menuItem == getEightHoursMI())
        setPlotSpan(2);
    else
    if (menuItem == getTwelveHoursMI2() || menuItem == getTwelveHoursMI())
        setPlotSpan(3);
    else
    if (menuItem == getDayMI2() || menuItem == getDayMI())
        setPlotSpan(4);
    else
    if (menuItem == getThreeDaysMI2() || menuItem == getThreeDaysMI())
        setPlotSpan(5);
    else
    if (menuItem == getWeekMI2() || menuItem == getWeekMI())
        setPlotSpan(6);
    else
    if (menuItem == getMonthMI2() || menuItem == getMonthMI())
        setPlotSpan(7);
    else
    if (menuItem == getYearMI2() || menuItem == getYearMI())
        setPlotSpan(8);
}

/**
 * Show or hide the time gridline from the Options menu.
 * @param actionEvent the actionPerformed event.
 */
public void timeGridlineCB_ActionPerformed(ActionEvent actionEvent)
{
    JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)actionEvent.getSource();
    getPlotPanel().setTimeGridOn(menuItem.isSelected());
    getPlotPanel().repaint();
}

/**
 * Reset the plot colors to the default values.
 */
public void useDefaultColors()
{
    ProgConfigData.pConfig.resetPlotWinColors();
    ProgConfigData.save();
    setForegroundColors();
    setBackgroundColors();
}

/**
 * Called when the user selects useDefaultColors.
 *
 * @see #useDefaultColors()
 */
public void useDefaultColorsMI_ActionPerformed(ActionEvent actionEvent)
{
    useDefaultColors();
};

/**
 * Zoom in on plot.  Change plot span to a smaller value.
 */
public void zoomIn()
{
    setPlotSpan(getPlotPanel().getPlotSpan()-1);
}

/**
 * Called by the zoom in button.
 *
 * @param actionEvent the button event.
 */
private void zoomInBTN_ActionPerformed(ActionEvent actionEvent)
{
    zoomIn();
};

/**
 * Called by the zoom in menu item.
 *
 * @param actionEvent the actionPerformed event.
 */
public void zoomInMI_ActionPerformed(ActionEvent actionEvent)
{
    zoomIn();
}

/**
 * Zoom out on plot.  Change plot span to a higher value.
 */
public void zoomOut()
{
    setPlotSpan(getPlotPanel().getPlotSpan()+1);
}

/**
 * Called by the zoom out button.
 *
 * @param actionEvent the button event.
 */
private void zoomOutBTN_ActionPerformed(ActionEvent actionEvent)
{
    zoomOut();
};

/**
 * Called by the zoom out menu item.
 *
 * @param actionEvent the actionPerformed event.
 */
public void zoomOutMI_ActionPerformed(ActionEvent actionEvent)
{
    zoomOut();
}

// Methods for printing

/**
 * Show the page setup dialog, starting from the page format
 * stored in the station options file, and store the chosen
 * page format back into that file.
 */
private void printSetup()
{
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    Paper paper = new Paper();

    OptionsConfigFile cfgFile = new OptionsConfigFile(WStation.stationPath());
        cfgFile.load();
    printPageFormat = printerJob.defaultPage();
    paper = printPageFormat.getPaper();
    printPageFormat.setOrientation(
                    cfgFile.getInt("PLOT_PF_ORIENTATION"));
    paper.setImageableArea(
                    cfgFile.getDouble("PLOT_PF_IMAGE_X"),
                    cfgFile.getDouble("PLOT_PF_IMAGE_Y"),
                    cfgFile.getDouble("PLOT_PF_IMAGE_WIDTH"),
                    cfgFile.getDouble("PLOT_PF_IMAGE_HEIGHT"));
    paper.setSize(
        cfgFile.getDouble("PLOT_PF_WIDTH"),
                  cfgFile.getDouble("PLOT_PF_HEIGHT"));
    printPageFormat.setPaper(paper);
    printPageFormat = printerJob.pageDialog (printPageFormat);
    paper = printPageFormat.getPaper();
    // Save the page format for future use
    cfgFile.put("PLOT_PF_ORIENTATION", printPageFormat.getOrientation());
    cfgFile.put("PLOT_PF_IMAGE_X", paper.getImageableX());
    cfgFile.put("PLOT_PF_IMAGE_Y", paper.getImageableY());
    cfgFile.put("PLOT_PF_IMAGE_WIDTH", paper.getImageableWidth());
    cfgFile.put("PLOT_PF_IMAGE_HEIGHT",paper.getImageableHeight());
    cfgFile.put("PLOT_PF_WIDTH", paper.getWidth());
    cfgFile.put("PLOT_PF_HEIGHT", paper.getHeight());
    cfgFile.save();
}

/**
 * Print Setup MenuItem. Built into the File Menu.
 */
private JMenuItem printSetupMI = null;

/**
 * Getter for the Print Setup menu item.
 * Selecting it shows the page setup dialog.
 */
private JMenuItem getPrintSetupMI()
{
    if(printSetupMI == null)
    {
        printSetupMI = new JMenuItem();
        printSetupMI.setText("Print Setup ...");
        printSetupMI.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                printSetup();
            }
        }); // end anon. inner class to handle the event
    }
    return printSetupMI;
}

 class AcceleratorHandler implements ActionListener
 {
     @Override
     public void actionPerformed(ActionEvent evt)
     {
         Object src = evt.getSource();
         if (src == getMakeDefaultMI())
             makeDefault();
         if (src == getChooseDateMI())
             chooseDate();
         if (src == getZoomInMI())
             zoomIn();
         if (src == getZoomOutMI())
             zoomOut();
         if (src == getScrollLeftMI())
             jumpBackward();
         if (src == getScrollRightMI())
             jumpForward();
         if (src == getPrintMI())
             print();
     }

 }

} // end class definition

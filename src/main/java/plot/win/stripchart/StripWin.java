/*
 * Runs the strip chart window: three stacked StripPlot charts (top, middle and bottom), each with
 * its own list of plotted weather variables, its own span and date controls, and shared menus for
 * files, colours, printing and live updating. Menu items, buttons, list selections and plot clicks
 * all reach one IvjEventHandler. It forwards each event through a connEtoC wrapper to a
 * *_ActionPerformed method, which calls plot-level operations such as jump, zoom, span and synch.
 * Each plot's state is split between the StripPlot object and the name vector (topData,
 * middleData, bottomData) that feeds its list, and the two are changed together. Live updating
 * runs on background threads that pull new archive records over the serial link, append them to
 * the weather database and move every plot's left edge to the start of its span. Layouts are saved
 * and restored as serialized ChartSettings files, and open() must follow construction to fill the
 * variable menus, load the default layout and start updating.
 */
package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import plot.variables.PlotVariableConstants;
import axis.HorizontalAxis;
import axis.VerticalAxis;
import bulletin.data.BulletinData;
import database.WeatherRecord;
import datetime.DateTime;
import dialogs.ChooseDate;
import dialogs.PlotColorChooser;
import dialogs.SelectUnits;
import download.Download;
import filesystem.FileChooser;
import filesystem.FileType;
import globals.Func;
import globals.GVars;
import globals.ProgConfigData;
import globals.WStation;
import globals.WindowSettings;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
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
import plot.variables.Rain;
import plot.variables.WindChill;
import plot.variables.WindDirection;
import plot.variables.WindSpeed;
import serial.Serial;

/**
 * Implements Runnable so that one run() method serves three kinds of worker thread: printing,
 * turning auto update on or off, and Vantage polling. run() tells them apart by comparing
 * Thread.currentThread() with the stored thread fields. The implemented interfaces supply the
 * names used here without qualification, such as wdb, serial, rainDB, bD, mWin and spanStr.
 */
public class StripWin extends JFrame
    implements
        Constants,
        Globals,
        PlotSpan,
        PlotVariableConstants,
        PlotColors,
        ActionListener,
        RealtimeMonitorCharts,
        Printable,
        Runnable {
    /**
     * Frame whose cursor startUpdate switches to the wait cursor and back. The no-argument
     * constructor leaves it as a fresh JFrame that is never shown, so the cursor change then
     * appears on no visible window; the StripWin(JFrame) constructor replaces it with the caller's
     * frame.
     */
    private JFrame parentFrame = new JFrame();
    /**
     * Receives the keyboard shortcuts registered in initAccelerators; each registered menu item
     * serves only as an identity for choosing the action. The arrow keys call scrollBackward,
     * scrollForward, scrollInAll and scrollOutAll, which honour the synchronize-lock boxes.
     * Clicking the same menu items instead goes through IvjEventHandler to jumpBackwardAll,
     * jumpForwardAll, zoomInAll and zoomOutAll, which always act on all three plots.
     */
    class AcceleratorHandler implements ActionListener {
        public void actionPerformed ( ActionEvent evt ) {
            Object src = evt.getSource();
            // The checks are separate ifs rather than else-ifs. Each getter returns its own lazily
            // created item, so any one source matches at most one branch.
            if ( src == StripWin.this.getMakeDefaultMI() ) {
                // Make current configuration the default
                StripWin.this.makeDefault();
            }
            // The Down Arrow key reaches this branch because it is registered on the Zoom In All
            // item. It calls scrollInAll, which limits the zoom to plots whose synchronize-lock
            // box is checked when any box is checked.
            if ( src == StripWin.this.getZoomInAllMI() ) {
                // Zoom in on all plots
                StripWin.this.scrollInAll();
            }
            if ( src == StripWin.this.getZoomOutAllMI() ) {
                // Zoom out all plots
                StripWin.this.scrollOutAll();
            }
            if ( src == StripWin.this.getScrollLeftMI() ) {
                // Scroll all plots backwards
                StripWin.this.scrollBackward();
            }
            if ( src == StripWin.this.getScrollRightMI() ) {
                // Scroll all plots forward
                StripWin.this.scrollForward();
            }
            // Ctrl+P calls print() directly on the event thread here, whereas clicking the Print
            // menu item starts a separate thread through printMI_ActionPerformed.
            if ( src == StripWin.this.getPrintMI() ) {
                // Print the chart
                StripWin.this.print();
            }
            // F1, F2 and F3 open the date dialog for the top, middle and bottom plot. The keys are
            // bound in initAccelerators and only shown as text in the menu item labels.
            if ( src == StripWin.this.getChooseTopDateMI() ) {
                // Choose the date for the top plot
                StripWin.this.chooseTopDate();
            }
            if ( src == StripWin.this.getChooseMiddleDateMI() ) {
                // Choose the date for the middle plot
                StripWin.this.chooseMiddleDate();
            }
            if ( src == StripWin.this.getChooseBottomDateMI() ) {
                // Choose the date for the bottom plot
                StripWin.this.chooseBottomDate();
            }
        }
    }
    /**
     * A single handler instance shared by every keystroke registered in initAccelerators.
     */
    private AcceleratorHandler acceleratorHandler = new AcceleratorHandler();
    /**
     * Names of the variables shown in the top list, in the order they were checked.
     * topMenuActionPerformed, clearTop, loadChart and loadDefault keep it in step with the
     * variables on plot 1, and each time it is handed to the list with setListData.
     */
    private Vector topData = new Vector();
    /**
     * Middle-plot counterpart of topData; it feeds the middle list and follows the variables on
     * plot 2.
     */
    private Vector middleData = new Vector();
    /**
     * Bottom-plot counterpart of topData; it feeds the bottom list and follows the variables on
     * plot 3.
     */
    private Vector bottomData = new Vector();
    private String lastItem1 = "";
    private String lastItem2 = "";
    private String lastItem3 = "";
    /**
     * Pointer value read from the station by updateDatabase and advanced by updateMonitor in steps
     * of 21, wrapping to 0 when it reaches 32760. Because the field is static, every StripWin
     * instance shares the same position.
     */
    private static int lastNewPtr = 0;
    private boolean printOn = false;
    /**
     * Static and volatile so that the polling loop in updateVantage, running on its own thread,
     * sees a change made on another thread. It is shared by all instances and reported by
     * isUpdating().
     */
    private static volatile boolean autoUpdate = false;
    /**
     * Threads started with this window as their Runnable. run() compares the current thread
     * against these three fields to decide what to do, so each field is assigned before start() is
     * called, as every start site here does.
     */
    private Thread autoUpdateThread;
    private Thread updateVantageThread;
    private Thread printThread;
    /**
     * Printing geometry, written by the Printable callbacks print(Graphics, PageFormat, int) and
     * printMac. printChart, printChartDate, printVarBox and printChartMac read it while the same
     * page is rendered.
     */
    private int imageX;
    private int imageY;
    private int pageWidth;
    private int pageHeight;
    private int plotPrintHeight;
    private int plotPrintWidth;
    /**
     * The Swing components below are created lazily by the matching get* methods and stay null
     * until first use. Code should always reach them through those getters.
     */
    private JCheckBoxMenuItem ivjAutoUpdateCB = null;
    private javax.swing.JLabel ivjBottomLabel = null;
    private javax.swing.JButton ivjBottomLArrowBTN = null;
    private javax.swing.JList ivjBottomList = null;
    private javax.swing.JButton ivjBottomRArrowBTN = null;
    private JLabel ivjBottomSpanLabel = null;
    private javax.swing.JLabel ivjBottomVarLabel = null;
    private javax.swing.JMenu ivjBottomVarMenu = null;
    private javax.swing.JButton ivjBottomZoomInBTN = null;
    private javax.swing.JButton ivjBottomZoomOutBTN = null;
    private javax.swing.JMenuItem ivjChooseBottomDateMI = null;
    private javax.swing.JMenuItem ivjChooseMiddleDateMI = null;
    private javax.swing.JMenuItem ivjChooseTopDateMI = null;
    private javax.swing.JMenuItem ivjClearBottomMI = null;
    private javax.swing.JMenuItem ivjClearMiddleMI = null;
    private javax.swing.JMenuItem ivjClearPlotsMI = null;
    private javax.swing.JMenuItem ivjClearTopMI = null;
    private javax.swing.JMenuItem ivjCloseMI = null;
    private javax.swing.JPanel ivjJFrameContentPane = null;
    private javax.swing.JMenu ivjJMenu1 = null;
    private javax.swing.JMenu ivjJMenu2 = null;
    private javax.swing.JMenu ivjJMenu3 = null;
    private javax.swing.JMenu ivjJMenu4 = null;
    private javax.swing.JPanel ivjJPanel1 = null;
    private javax.swing.JPanel ivjJPanel10 = null;
    private FlowLayout ivjJPanel10FlowLayout = null;
    private javax.swing.JPanel ivjJPanel11 = null;
    private javax.swing.JPanel ivjJPanel12 = null;
    private javax.swing.JPanel ivjJPanel13 = null;
    private javax.swing.JPanel ivjJPanel14 = null;
    private FlowLayout ivjJPanel14FlowLayout = null;
    private javax.swing.JPanel ivjJPanel15 = null;
    private FlowLayout ivjJPanel15FlowLayout = null;
    private javax.swing.JPanel ivjJPanel2 = null;
    private javax.swing.JPanel ivjJPanel3 = null;
    private javax.swing.JPanel ivjJPanel4 = null;
    private javax.swing.JPanel ivjJPanel5 = null;
    private javax.swing.JPanel ivjJPanel6 = null;
    private javax.swing.JPanel ivjJPanel7 = null;
    private GridLayout ivjJPanel7GridLayout = null;
    private javax.swing.JPanel ivjJPanel8 = null;
    private GridLayout ivjJPanel8GridLayout = null;
    private javax.swing.JPanel ivjJPanel9 = null;
    private GridLayout ivjJPanel9GridLayout = null;
    private javax.swing.JScrollPane ivjJScrollPane1 = null;
    private javax.swing.JScrollPane ivjJScrollPane2 = null;
    private javax.swing.JScrollPane ivjJScrollPane3 = null;
    private javax.swing.JSeparator ivjJSeparator1 = null;
    private javax.swing.JSeparator ivjJSeparator10 = null;
    private javax.swing.JSeparator ivjJSeparator11 = null;
    private javax.swing.JSeparator ivjJSeparator12 = null;
    private javax.swing.JSeparator ivjJSeparator13 = null;
    private javax.swing.JSeparator ivjJSeparator14 = null;
    private javax.swing.JSeparator ivjJSeparator15 = null;
    private javax.swing.JSeparator ivjJSeparator16 = null;
    private javax.swing.JSeparator ivjJSeparator2 = null;
    private javax.swing.JSeparator ivjJSeparator3 = null;
    private javax.swing.JSeparator ivjJSeparator4 = null;
    private javax.swing.JSeparator ivjJSeparator5 = null;
    private javax.swing.JSeparator ivjJSeparator6 = null;
    private javax.swing.JSeparator ivjJSeparator7 = null;
    private javax.swing.JSeparator ivjJSeparator8 = null;
    private javax.swing.JSeparator ivjJSeparator9 = null;
    private javax.swing.JMenuItem ivjLoadChartMI = null;
    private javax.swing.JMenuItem ivjLoadDefaultMI = null;
    private javax.swing.JCheckBoxMenuItem ivjLockBottomCB = null;
    private javax.swing.JCheckBoxMenuItem ivjLockMiddleCB = null;
    private javax.swing.JCheckBoxMenuItem ivjLockTopCB = null;
    private javax.swing.JMenuItem ivjMakeDefaultMI = null;
    private javax.swing.JLabel ivjMiddleLabel = null;
    private javax.swing.JButton ivjMiddleLArrowBTN = null;
    private javax.swing.JList ivjMiddleList = null;
    private javax.swing.JButton ivjMiddleRArrowBTN = null;
    private JLabel ivjMiddleSpanLabel = null;
    private javax.swing.JLabel ivjMiddleVarLabel = null;
    private javax.swing.JMenu ivjMiddleVarMenu = null;
    private javax.swing.JButton ivjMiddleZoomInBTN = null;
    private javax.swing.JButton ivjMiddleZoomOutBTN = null;
    private javax.swing.JMenuItem ivjPrintMI = null;
    private javax.swing.JMenuItem ivjSaveChartMI = null;
    private javax.swing.JMenuItem ivjSelectUnitsMI = null;
    private javax.swing.JMenuItem ivjSetTextColorMI = null;
    private javax.swing.JMenuItem ivjSetWindowColorMI = null;
    private javax.swing.JMenuItem ivjSpan12BottomMI = null;
    private javax.swing.JMenuItem ivjSpan12MiddleMI = null;
    private javax.swing.JMenuItem ivjSpan12TopMI = null;
    private javax.swing.JMenuItem ivjSpan1BottomMI = null;
    private javax.swing.JMenuItem ivjSpan1MiddleMI = null;
    private javax.swing.JMenuItem ivjSpan1TopMI = null;
    private javax.swing.JMenuItem ivjSpan3DaysBottomMI = null;
    private javax.swing.JMenuItem ivjSpan3DaysMiddleMI = null;
    private javax.swing.JMenuItem ivjSpan3DaysTopMI = null;
    private javax.swing.JMenuItem ivjSpan4BottomMI = null;
    private javax.swing.JMenuItem ivjSpan4MiddleMI = null;
    private javax.swing.JMenuItem ivjSpan4TopMI = null;
    private javax.swing.JMenuItem ivjSpan8BottomMI = null;
    private javax.swing.JMenuItem ivjSpan8MiddleMI = null;
    private javax.swing.JMenuItem ivjSpan8TopMI = null;
    private javax.swing.JMenu ivjSpanBottomMenu = null;
    private javax.swing.JMenuItem ivjSpanDayBottomMI = null;
    private javax.swing.JMenuItem ivjSpanDayMiddleMI = null;
    private javax.swing.JMenuItem ivjSpanDayTopMI = null;
    private javax.swing.JMenu ivjSpanMiddleMenu = null;
    private javax.swing.JMenuItem ivjSpanMonthBottomMI = null;
    private javax.swing.JMenuItem ivjSpanMonthMiddleMI = null;
    private javax.swing.JMenuItem ivjSpanMonthTopMI = null;
    private javax.swing.JMenu ivjSpanTopMenu = null;
    private javax.swing.JMenuItem ivjSpanWeekBottomMI = null;
    private javax.swing.JMenuItem ivjSpanWeekMiddleMI = null;
    private javax.swing.JMenuItem ivjSpanWeekTopMI = null;
    private javax.swing.JMenuItem ivjSpanYearBottomMI = null;
    private javax.swing.JMenuItem ivjSpanYearMiddleMI = null;
    private JMenuItem ivjSpanYearTopMI = null;
    private JMenuBar ivjStripCS2JMenuBar = null;
    private StripPlot ivjStripPlot1 = null;
    private StripPlot ivjStripPlot2 = null;
    private StripPlot ivjStripPlot3 = null;
    private javax.swing.JMenuItem ivjSynchBottomMI = null;
    private javax.swing.JMenuItem ivjSynchMiddleMI = null;
    private javax.swing.JCheckBoxMenuItem ivjSynchScrollBottomCB = null;
    private javax.swing.JCheckBoxMenuItem ivjSynchScrollMiddleCB = null;
    private javax.swing.JCheckBoxMenuItem ivjSynchScrollTopCB = null;
    private javax.swing.JMenuItem ivjSynchTopMI = null;
    private JLabel ivjTopLabel = null;
    private JButton ivjTopLArrowBTN = null;
    private javax.swing.JList ivjTopList = null;
    private javax.swing.JButton ivjTopRArrowBTN = null;
    private JLabel ivjTopSpanLabel = null;
    private javax.swing.JLabel ivjTopVarLabel = null;
    private javax.swing.JMenu ivjTopVarMenu = null;
    private javax.swing.JButton ivjTopZoomInBTN = null;
    private javax.swing.JButton ivjTopZoomOutBTN = null;
    private javax.swing.JMenuItem ivjZoomInAllMI = null;
    private javax.swing.JMenuItem ivjZoomOutAllMI = null;
    /**
     * A single listener for all buttons, menu items, lists and plot mouse clicks, attached in
     * initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private javax.swing.JMenu ivjSetColorsMenu = null;
    private javax.swing.JMenuItem ivjUseDefaultColorsMI = null;
    private javax.swing.JMenuItem ivjSetPlotColorsMI = null;
    private JMenu ivjFileMenu = null;
    private JSeparator ivjJSeparator17 = null;
    private JMenuItem ivjScrollLeftMI = null;
    private JMenuItem ivjScrollRightMI = null;
    /**
     * Dispatches by comparing the event source with each lazily created component. The getters
     * called here return the same instances that initConnections registered, so an identity
     * comparison is enough. Each match goes through a connEtoC wrapper that catches any Throwable
     * and passes it to handleException.
     */
    class IvjEventHandler implements ActionListener, MouseListener, ListSelectionListener {
        public void actionPerformed(ActionEvent e) {
            // Every source is tested in turn without else, so the order of these tests does not
            // affect which handler runs.
            if (e.getSource() == StripWin.this.getAutoUpdateCB())
                connEtoC1(e);
            if (e.getSource() == StripWin.this.getMakeDefaultMI())
                connEtoC2(e);
            if (e.getSource() == StripWin.this.getLoadDefaultMI())
                connEtoC3(e);
            if (e.getSource() == StripWin.this.getSelectUnitsMI())
                connEtoC5(e);
            if (e.getSource() == StripWin.this.getLockTopCB())
                connEtoC6(e);
            if (e.getSource() == StripWin.this.getLockMiddleCB())
                connEtoC7(e);
            if (e.getSource() == StripWin.this.getLockBottomCB())
                connEtoC8(e);
            if (e.getSource() == StripWin.this.getZoomInAllMI())
                connEtoC9(e);
            if (e.getSource() == StripWin.this.getZoomOutAllMI())
                connEtoC10(e);
            if (e.getSource() == StripWin.this.getSaveChartMI())
                connEtoC11(e);
            if (e.getSource() == StripWin.this.getLoadChartMI())
                connEtoC12(e);
            if (e.getSource() == StripWin.this.getPrintMI())
                connEtoC13(e);
            if (e.getSource() == StripWin.this.getClearPlotsMI())
                connEtoC14(e);
            if (e.getSource() == StripWin.this.getCloseMI())
                connEtoC15(e);
            if (e.getSource() == StripWin.this.getChooseTopDateMI())
                connEtoC16(e);
            if (e.getSource() == StripWin.this.getSynchTopMI())
                connEtoC17(e);
            if (e.getSource() == StripWin.this.getSynchScrollTopCB())
                connEtoC18(e);
            if (e.getSource() == StripWin.this.getClearTopMI())
                connEtoC19(e);
            if (e.getSource() == StripWin.this.getSpan1TopMI())
                connEtoC20(e);
            if (e.getSource() == StripWin.this.getSpan4TopMI())
                connEtoC21(e);
            if (e.getSource() == StripWin.this.getSpan8TopMI())
                connEtoC22(e);
            if (e.getSource() == StripWin.this.getSpan12TopMI())
                connEtoC23(e);
            if (e.getSource() == StripWin.this.getSpanDayTopMI())
                connEtoC24(e);
            if (e.getSource() == StripWin.this.getSpan3DaysTopMI())
                connEtoC25(e);
            if (e.getSource() == StripWin.this.getSpanWeekTopMI())
                connEtoC26(e);
            if (e.getSource() == StripWin.this.getSpanMonthTopMI())
                connEtoC27(e);
            if (e.getSource() == StripWin.this.getSpanYearTopMI())
                connEtoC28(e);
            if (e.getSource() == StripWin.this.getChooseMiddleDateMI())
                connEtoC29(e);
            if (e.getSource() == StripWin.this.getSynchMiddleMI())
                connEtoC30(e);
            if (e.getSource() == StripWin.this.getSynchScrollMiddleCB())
                connEtoC31(e);
            if (e.getSource() == StripWin.this.getClearMiddleMI())
                connEtoC32(e);
            if (e.getSource() == StripWin.this.getSpan1MiddleMI())
                connEtoC33(e);
            if (e.getSource() == StripWin.this.getSpan4MiddleMI())
                connEtoC34(e);
            if (e.getSource() == StripWin.this.getSpan8MiddleMI())
                connEtoC35(e);
            if (e.getSource() == StripWin.this.getSpan12MiddleMI())
                connEtoC36(e);
            if (e.getSource() == StripWin.this.getSpanDayMiddleMI())
                connEtoC37(e);
            if (e.getSource() == StripWin.this.getSpan3DaysMiddleMI())
                connEtoC38(e);
            if (e.getSource() == StripWin.this.getSpanWeekMiddleMI())
                connEtoC39(e);
            if (e.getSource() == StripWin.this.getSpanMonthMiddleMI())
                connEtoC40(e);
            if (e.getSource() == StripWin.this.getSpanYearMiddleMI())
                connEtoC41(e);
            if (e.getSource() == StripWin.this.getSpan1BottomMI())
                connEtoC42(e);
            if (e.getSource() == StripWin.this.getSpan4BottomMI())
                connEtoC43(e);
            if (e.getSource() == StripWin.this.getSpan8BottomMI())
                connEtoC44(e);
            if (e.getSource() == StripWin.this.getSpan12BottomMI())
                connEtoC45(e);
            if (e.getSource() == StripWin.this.getSpanDayBottomMI())
                connEtoC46(e);
            if (e.getSource() == StripWin.this.getSpan3DaysBottomMI())
                connEtoC47(e);
            if (e.getSource() == StripWin.this.getSpanWeekBottomMI())
                connEtoC48(e);
            if (e.getSource() == StripWin.this.getSpanMonthBottomMI())
                connEtoC49(e);
            if (e.getSource() == StripWin.this.getSpanYearBottomMI())
                connEtoC50(e);
            if (e.getSource() == StripWin.this.getChooseBottomDateMI())
                connEtoC51(e);
            if (e.getSource() == StripWin.this.getSynchBottomMI())
                connEtoC52(e);
            if (e.getSource() == StripWin.this.getSynchScrollBottomCB())
                connEtoC53(e);
            if (e.getSource() == StripWin.this.getClearBottomMI())
                connEtoC54(e);
            if (e.getSource() == StripWin.this.getTopLArrowBTN())
                connEtoC58(e);
            if (e.getSource() == StripWin.this.getTopRArrowBTN())
                connEtoC59(e);
            if (e.getSource() == StripWin.this.getTopZoomInBTN())
                connEtoC60(e);
            if (e.getSource() == StripWin.this.getTopZoomOutBTN())
                connEtoC61(e);
            if (e.getSource() == StripWin.this.getMiddleLArrowBTN())
                connEtoC62(e);
            if (e.getSource() == StripWin.this.getMiddleRArrowBTN())
                connEtoC63(e);
            if (e.getSource() == StripWin.this.getMiddleZoomInBTN())
                connEtoC64(e);
            if (e.getSource() == StripWin.this.getMiddleZoomOutBTN())
                connEtoC65(e);
            if (e.getSource() == StripWin.this.getBottomLArrowBTN())
                connEtoC66(e);
            if (e.getSource() == StripWin.this.getBottomRArrowBTN())
                connEtoC67(e);
            if (e.getSource() == StripWin.this.getBottomZoomInBTN())
                connEtoC68(e);
            if (e.getSource() == StripWin.this.getBottomZoomOutBTN())
                connEtoC69(e);
            if (e.getSource() == StripWin.this.getSetWindowColorMI())
                connEtoC70(e);
            if (e.getSource() == StripWin.this.getSetTextColorMI())
                connEtoC71(e);
            if (e.getSource() == StripWin.this.getUseDefaultColorsMI())
                connEtoC72(e);
            if (e.getSource() == StripWin.this.getSetPlotColorsMI())
                connEtoC4(e);
            if (e.getSource() == StripWin.this.getScrollLeftMI())
                connEtoC73(e);
            if (e.getSource() == StripWin.this.getScrollRightMI())
                connEtoC74(e);
        }
        /**
         * A double click arrives as two mouseClicked events, the first with a click count of 1 and
         * the second with 2. The per-plot handlers therefore see both.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getSource() == StripWin.this.getStripPlot2())
                connEtoC76(e);
            if (e.getSource() == StripWin.this.getStripPlot3())
                connEtoC77(e);
            if (e.getSource() == StripWin.this.getStripPlot1())
                connEtoC75(e);
        }
        /**
         * The remaining MouseListener callbacks are required by the interface and do nothing.
         */
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }
        public void mousePressed(MouseEvent e) {
        }
        public void mouseReleased(MouseEvent e) {
        }
        /**
         * Runs whenever a list's selection changes. That includes changes caused by replacing the
         * list data, so each handler returns early when PlotVariable.getVarNo gives -1 for the
         * current selection.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (e.getSource() == StripWin.this.getTopList())
                connEtoC55();
            if (e.getSource() == StripWin.this.getMiddleList())
                connEtoC56();
            if (e.getSource() == StripWin.this.getBottomList())
                connEtoC57();
        }
    }
    /**
     * Builds the full window. The Add / Remove menus stay empty and nothing is plotted until
     * open() is called.
     */
    public StripWin() {
        super();
        initialize();
    }
    /**
     * Same as the no-argument constructor, but keeps frame so that startUpdate shows its wait
     * cursor on a real window.
     */
    public StripWin(JFrame frame) {
        super();
        parentFrame = frame;
        initialize();
    }
    // Only sets the title; the window's components are not initialized here
    public StripWin(String title) {
        super(title);
    }
    // Routes a variable menu item to the plot whose menu it belongs to
    public void actionPerformed(ActionEvent e) {
        // Only check box items made by addMenuItem are registered with this listener, so the cast
        // holds. Each such item carries its parent menu's name, and that name is what is compared
        // here to pick the top, middle or bottom plot.
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) e.getSource();
        if (menuItem.getName().equals(this.getTopVarMenu().getName())) {
            this.topMenuActionPerformed(menuItem);
        }
        if (menuItem.getName().equals(this.getMiddleVarMenu().getName())) {
            this.middleMenuActionPerformed(menuItem);
        }
        if (menuItem.getName().equals(this.getBottomVarMenu().getName())) {
            this.bottomMenuActionPerformed(menuItem);
        }
    }


   /**
    * Creates one check box item for an Add / Remove menu. The item is named after the menu rather
    * than after the variable, so actionPerformed can tell which of the three plots it belongs to.
    * The visible text is the variable name, which the menu handlers turn back into a number with
    * PlotVariable.getVarNo.
    */
   public void addMenuItem(JMenu menu, String name)
   {
      JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem();
      menuItem.setName(menu.getName());
      menuItem.setText(name);
      menuItem.setFont(ProgConfigData.pConfig.programFont);
      menuItem.setBackground(Color.lightGray);
      menuItem.setForeground(Color.blue);
      menuItem.addActionListener(this);

      menu.add(menuItem);
   }

   /**
    * Adds variable varNo to sPlot, starting it at the plot's current left edge so its time range
    * lines up with any variables already shown. It also switches on the left axis and both grids.
    */
   public void addVariable(StripPlot sPlot, int varNo)
   {
      PlotVariable v;

      // When the plot already holds a variable, the new one copies that variable's start date;
      // otherwise the plot's own start date is used. The two can differ after a jump or zoom moved
      // the variables.
      if(sPlot.plotVariable[0] != null) {
         v = getVariable(varNo, sPlot.plotVariable[0].startDate);
      }
      else {
         v = getVariable(varNo, sPlot.getStartDate());
      }
      sPlot.drawLeftAxis = true;
      sPlot.setLeftGridOn(true);
      sPlot.setTimeGridOn(true);
      sPlot.addVariable(v);
      // getVariable builds variable 7 as WindDirection, and it gets eight axis divisions; every
      // other variable gets five. These limits are set on v after the plot has been given it.
      if(varNo == 7)
         v.axis.maxDivisions = 8;
      else
         v.axis.maxDivisions = 5;
      // canEditMaxMin is set to the zero character here and to 0 in restoreChart, which is the
      // same value in the field either way.
      v.axis.canEditMaxMin = '\0';
   }

   /**
    * Switches live updating on or off and keeps the Auto Update check box in step. Calling it with
    * false while updating is already off returns at once, so stopUpdate does not run twice.
    * Calling it with true always runs startUpdate, even when updating is already on. The method is
    * synchronized on this window, so toggles from the worker thread and the event thread cannot
    * interleave.
    */
   public synchronized void autoUpdate(boolean bool)
   {
      if(!autoUpdate && !bool)
         return;
      autoUpdate = bool;
      getAutoUpdateCB().setSelected(bool);
      // startUpdate clears autoUpdate again when the station cannot be reached or the download is
      // cancelled, so the flag read afterwards may differ from bool.
      if(autoUpdate)
         startUpdate();
      else if(!autoUpdate)
         stopUpdate();

      repaint();
   }

   /**
    * Runs the toggle on a new thread so that the serial traffic and download in startUpdate do not
    * block the event thread. Swing has already flipped the check box when this action fires, and
    * run() passes its state to autoUpdate.
    */
   public void autoUpdateCB_ActionPerformed(ActionEvent actionEvent)
   {
      autoUpdateThread = new Thread(this);
      autoUpdateThread.start();
   }

   /**
    * Logs a line and then polls the station once through updateMonitor. The poll does nothing
    * unless the comm type is 0 and updating is on.
    */
   public void autoUpdateMonitor()
   {
      System.out.println("updating strip charts");
      updateMonitor();
   }

   /**
    * Back arrow under the bottom plot: steps plot 3 back in time, together with any plots
    * synchronized to it.
    */
   public void bottomLArrowBTN_ActionPerformed(ActionEvent actionEvent)
   {
      jumpBackwardBottom();
   }

   /**
    * Runs when the bottom list selection changes. It shows the selected variable's name and unit
    * in the label under the plot, colours the label and its panel in the variable's plot colour,
    * and makes the plot's left axis show that variable.
    */
   public void bottomList_ListSelectionEvents()
   {
      getJPanel9().getGraphics();
      int var;

      var = PlotVariable.getVarNo((String)getBottomList().getSelectedValue());
      // -1 means the selection does not name a known variable, for example just after the list was
      // emptied. In that case the label and colours are left unchanged.
      if(var == -1) return;
      getBottomVarLabel().setText(
         (String)getBottomList().getSelectedValue() + "   " 
            + WeatherRecord.getUnitStr(var));

      getBottomVarLabel().setForeground(
         ProgConfigData.pConfig.plotColor[var]);

      Color color = ProgConfigData.pConfig.plotColor[var];
      getJPanel13().setBorder(BorderFactory.createLineBorder(color, 1));
      // Darkening three times turns the line colour into a dim panel background so the label,
      // drawn in full colour, stays readable. Color.darker scales each channel by 0.7, so three
      // steps leave about 34 percent; for example, a channel of 255 ends near 87.
      for(int i = 0; i < 3; i++)
         color = color.darker();
      getJPanel13().setBackground(color);
      lastItem1 = (String)getBottomList().getSelectedValue();

      scaleAxis(getPlot(3), getBottomList());
   }

   /**
    * Runs when a bottom Add / Remove item is toggled. Checking adds the name to bottomData and the
    * variable to plot 3. Unchecking removes both and hides the variable label by painting it and
    * its panel in the window colour. The method is synchronized with the other menu handlers so
    * the vectors and plots change one at a time.
    */
   public synchronized void bottomMenuActionPerformed(JCheckBoxMenuItem menuItem)
   {
      if(menuItem.isSelected()) {
         bottomData.addElement(menuItem.getText());
         addVariable(getPlot(3), 
            PlotVariable.getVarNo(menuItem.getText()));
         // The date label is refreshed because getChartDate takes its dates from the plot's first
         // variable, which may just have been added.
         setDateLabel(getPlot(3));
      }
      else {
         // removeElement drops the first entry equal to the item text, and removeVariable takes
         // the number that getVarNo derives from the same text.
         bottomData.removeElement(menuItem.getText());
         getPlot(3).removeVariable(
            PlotVariable.getVarNo(menuItem.getText()));
         getBottomVarLabel().setForeground(
            ProgConfigData.pConfig.stripChartWinColor);
         getJPanel13().setBackground(
            ProgConfigData.pConfig.stripChartWinColor);
         getJPanel13().setBorder(
            BorderFactory.createLineBorder(
            ProgConfigData.pConfig.stripChartWinColor, 1));
      }
      // The list is reset from the vector after either branch, so it always matches plot 3's
      // variables.
      getBottomList().setListData(bottomData);
      getPlot(3).repaint();
   }

   public void bottomRArrowBTN_ActionPerformed(ActionEvent actionEvent)
   {
      jumpForwardBottom();      
   }

   public void bottomZoomInBTN_ActionPerformed(ActionEvent actionEvent)
   {
      zoomInBottom();
   }

   public void bottomZoomOutBTN_ActionPerformed(ActionEvent actionEvent)
   {
      zoomOutBottom();
   }

   /**
    * Sets serial.timeOfNextRecord to the next multiple of archiveInterval minutes after the
    * current time, treating packedTime as minutes since midnight. With a 10 minute interval at
    * 14:37, packedTime is 877 and 877 % 10 is 7, so 3 minutes are added, giving 14:40. At exactly
    * 14:40 the remainder is 0, so a full 10 minutes are added, giving 14:50.
    */
   public void calculateNextRecordTime()
   {
      int minToNext;

      // The modulo below needs a positive interval. With zero or less, the method leaves the
      // previous next-record time untouched.
      if(Globals.serial.archiveInterval <= 0) return;

      Globals.serial.timeOfNextRecord = new DateTime();
      Globals.serial.timeOfNextRecord.setCurrentTime();

      minToNext = 
         Globals.serial.timeOfNextRecord.packedTime % Globals.serial.archiveInterval;

      if(minToNext > 0)
         Globals.serial.timeOfNextRecord.incMinute(Globals.serial.archiveInterval - minToNext);
      else
         Globals.serial.timeOfNextRecord.incMinute(Globals.serial.archiveInterval);

      // As elsewhere in this file, unpackTime follows the packed minute change before the date
      // fields are read.
      Globals.serial.timeOfNextRecord.unpackTime();
   }

   /**
    * Shows the date dialog for the bottom plot. The selected date is read straight after
    * setVisible(true), so this relies on that call blocking until the dialog closes. Live updating
    * is switched off even when the user cancels. A null selection leaves the start date as it was,
    * but the plot is still repainted.
    */
   public void chooseBottomDate()
   {
      ChooseDate dialog = 
         new ChooseDate(this);
      dialog.setVisible(true);
      if(autoUpdate)
         autoUpdate(false);
      if(dialog.getSelectedDate() != null) {
         // Only plot 3 moves; the synchronize-lock boxes are not consulted here.
         getPlot(3).setStartDate(dialog.getSelectedDate());
         setDateLabel(getPlot(3));
      }
      getPlot(3).repaint();
   }

   public void chooseBottomDateMI_ActionPerformed(ActionEvent actionEvent)
   {
      chooseBottomDate();
   }

   /**
    * Middle-plot version of chooseBottomDate: it stops updating and, if a date was chosen, moves
    * plot 2 to it.
    */
   public void chooseMiddleDate()
   {
      ChooseDate dialog = 
         new ChooseDate(this);
      dialog.setVisible(true);
      if(autoUpdate)
         autoUpdate(false);
      if(dialog.getSelectedDate() != null) {
         getPlot(2).setStartDate(dialog.getSelectedDate());
         setDateLabel(getPlot(2));
      }
      getPlot(2).repaint();
   }

   public void chooseMiddleDateMI_ActionPerformed(ActionEvent actionEvent)
   {
      chooseMiddleDate();
   }

   /**
    * Top-plot version of chooseBottomDate: it stops updating and, if a date was chosen, moves plot
    * 1 to it.
    */
   public void chooseTopDate()
   {
      ChooseDate dialog = 
         new ChooseDate(this);
      dialog.setVisible(true);
      if(autoUpdate)
         autoUpdate(false);
      if(dialog.getSelectedDate() != null) {
         getPlot(1).setStartDate(dialog.getSelectedDate());
         setDateLabel(getPlot(1));
      }
      getPlot(1).repaint();
   }

   public void chooseTopDateMI_ActionPerformed(ActionEvent actionEvent)
   {
      chooseTopDate();
   }

   /**
    * Clears all three plots in top, middle, bottom order. Each step repaints the window and
    * unchecks its own menu.
    */
   public void clearAll()
   {
      clearTop();
      clearMiddle();
      clearBottom();
   }

   /**
    * Empties plot 3 and its list, unchecks every bottom Add / Remove item, and hides the variable
    * label by giving it and its panel the background of panel 6. A new Vector replaces bottomData,
    * and that new object is the one handed to the list.
    */
   public void clearBottom()
   {
      Color backColor;

      getPlot(3).removeVariables();
      bottomData = new Vector();
      getBottomList().setListData(bottomData);
      // Every component of the variable menu is cast to JCheckBoxMenuItem, so only items made by
      // addMenuItem may be added to that menu.
      for(int i = 0; i < getBottomVarMenu().getMenuComponentCount(); i++) {
         ((JCheckBoxMenuItem)getBottomVarMenu().getMenuComponent(i)).setSelected(false);
      }

      // Panel 6 holds the bottom plot's buttons and label box, so matching its background makes
      // the now-empty label blend in.
      backColor = getJPanel6().getBackground();
      getBottomVarLabel().setForeground(backColor);
      getJPanel13().setBackground(backColor);
      getJPanel13().setBorder(BorderFactory.createLineBorder(backColor, 1));
      repaint();
   }

   public void clearBottomMI_ActionPerformed(ActionEvent actionEvent)
   {
      clearBottom();
   }   

   /**
    * Middle-plot version of clearBottom. The label colours are taken from panel 5, the middle
    * control panel.
    */
   public void clearMiddle()
   {
      Color backColor;

      getPlot(2).removeVariables();
      middleData = new Vector();
      getMiddleList().setListData(middleData);
      for(int i = 0; i < getMiddleVarMenu().getMenuComponentCount(); i++) {
         ((JCheckBoxMenuItem)getMiddleVarMenu().getMenuComponent(i)).setSelected(false);
      }

      backColor = getJPanel5().getBackground();
      getMiddleVarLabel().setForeground(backColor);
      getJPanel12().setBackground(backColor);
      getJPanel12().setBorder(BorderFactory.createLineBorder(backColor, 1));
      repaint();
   }

   public void clearMiddleMI_ActionPerformed(ActionEvent actionEvent)
   {
      clearMiddle();
   }   

   public void clearPlotsMI_ActionPerformed(ActionEvent actionEvent)
   {
      clearAll();
   }

   /**
    * Top-plot version of clearBottom. The label colours are taken from panel 3, the top control
    * panel.
    */
   public void clearTop()
   {
      Color backColor = null;

      getPlot(1).removeVariables();
      topData = new Vector();
      getTopList().setListData(topData);
      for(int i = 0; i < getTopVarMenu().getMenuComponentCount(); i++) {
         ((JCheckBoxMenuItem)getTopVarMenu().getMenuComponent(i)).setSelected(false);
      }

      backColor = getJPanel3().getBackground();
      getTopVarLabel().setForeground(backColor);
      getJPanel11().setBackground(backColor);
      getJPanel11().setBorder(BorderFactory.createLineBorder(backColor, 1));
      repaint();
   }

   public void clearTopMI_ActionPerformed(ActionEvent actionEvent)
   {
      clearTop();
   }   

   /**
    * Hides the window, stops updating, releases the bulletin loop and stores the window's size and
    * position in the saved configuration. The bulletin loop is suspended and the receive buffer
    * cleared only when neither the bulletin window nor the summary window is open.
    */
   public void close()
   {
      BulletinData.stripCSIsOpen = false;
      // Raises the calling thread's priority to the maximum, and it stays raised after this method
      // returns.
      Thread currrent_thread = Thread.currentThread();
      currrent_thread.setPriority(Thread.MAX_PRIORITY);
      this.setVisible(false);
      // autoUpdate(false) returns at once if updating is already off, so stopUpdate runs only when
      // updating was on.
      autoUpdate(false);
      System.out.println("closing strip charts");
      if(!(BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen)) {
         BulletinData.suspendBulletin();
         Globals.serial.clearReceiveBuffer();
         BulletinData.suspended = false;
      }
      // The size and location are read after the window is hidden; a hidden frame still reports
      // its last bounds, so the next opening can restore them.
      ProgConfigData.pConfig.stripChartWin = 
         new WindowSettings(getSize(), getLocation());
      ProgConfigData.save();
      this.setVisible(false);
   }

   public void closeMI_ActionPerformed(ActionEvent actionEvent)
   {
      close();      
   }

   // Event wiring: each connection forwards to its handler and reports any failure.
   private void connEtoC1(ActionEvent arg1)
   {
      try {
         autoUpdateCB_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC10(ActionEvent arg1)
   {
      try {
         zoomOutAllMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC11(ActionEvent arg1)
   {
      try {
         saveChartMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC12(ActionEvent arg1)
   {
      try {
         loadChartMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC13(ActionEvent arg1)
   {
      try {
         printMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC14(ActionEvent arg1)
   {
      try {
         clearPlotsMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC15(ActionEvent arg1)
   {
      try {
         closeMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC16(ActionEvent arg1)
   {
      try {
         chooseTopDateMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC17(ActionEvent arg1)
   {
      try {
         synchTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC18(ActionEvent arg1)
   {
      try {
         synchScrollTopCB_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC19(ActionEvent arg1)
   {
      try {
         clearTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC2(ActionEvent arg1)
   {
      try {
         makeDefaultMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   /**
    * connEtoC20 to connEtoC28 all call spanTopMI_ActionPerformed, which reads the event source to
    * decide which of the nine spans was chosen.
    */
   private void connEtoC20(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC21(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC22(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC23(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC24(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC25(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC26(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC27(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC28(ActionEvent arg1)
   {
      try {
         spanTopMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC29(ActionEvent arg1)
   {
      try {
         chooseMiddleDateMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC3(ActionEvent arg1)
   {
      try {
         loadDefaultMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC30(ActionEvent arg1)
   {
      try {
         synchMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC31(ActionEvent arg1)
   {
      try {
         synchScrollMiddleCB_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC32(ActionEvent arg1)
   {
      try {
         clearMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   /**
    * connEtoC33 to connEtoC41 all call spanMiddleMI_ActionPerformed, which maps the source item to
    * a span number for plot 2.
    */
   private void connEtoC33(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC34(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC35(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC36(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC37(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC38(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC39(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC4(ActionEvent arg1)
   {
      try {
         setPlotColorsMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC40(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC41(ActionEvent arg1)
   {
      try {
         spanMiddleMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   /**
    * connEtoC42 to connEtoC50 all call spanBottomMI_ActionPerformed, which maps the source item to
    * a span number for plot 3.
    */
   private void connEtoC42(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC43(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC44(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC45(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC46(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC47(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC48(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC49(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC5(ActionEvent arg1)
   {
      try {
         selectUnitsMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC50(ActionEvent arg1)
   {
      try {
         spanBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC51(ActionEvent arg1)
   {
      try {
         chooseBottomDateMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC52(ActionEvent arg1)
   {
      try {
         synchBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC53(ActionEvent arg1)
   {
      try {
         synchScrollBottomCB_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC54(ActionEvent arg1)
   {
      try {
         clearBottomMI_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   /**
    * The list selection wrappers take no event; their handlers read the current selection directly
    * from the list.
    */
   private void connEtoC55()
   {
      try {
         topList_ListSelectionEvents();
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC56()
   {
      try {
         middleList_ListSelectionEvents();
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC57()
   {
      try {
         bottomList_ListSelectionEvents();
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC58(ActionEvent arg1)
   {
      try {
         topLArrowBTN_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC59(ActionEvent arg1)
   {
      try {
         topRArrowBTN_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC6(ActionEvent arg1)
   {
      try {
         lockTopCB_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }

   private void connEtoC60(ActionEvent arg1)
   {
      try {
         topZoomInBTN_ActionPerformed(arg1);
      }
      catch(Throwable ivjExc) {
         handleException(ivjExc);
      }
   }


	@SuppressWarnings("unused")
	private void connEtoC61(ActionEvent actionEvent) {
		try {
			topZoomOutBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC62(ActionEvent actionEvent) {
		try {
			middleLArrowBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC63(ActionEvent actionEvent) {
		try {
			middleRArrowBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC64(ActionEvent actionEvent) {
		try {
			middleZoomInBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC65(ActionEvent actionEvent) {
		try {
			middleZoomOutBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC66(ActionEvent actionEvent) {
		try {
			bottomLArrowBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC67(ActionEvent actionEvent) {
		try {
			bottomRArrowBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC68(ActionEvent actionEvent) {
		try {
			bottomZoomInBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC69(ActionEvent actionEvent) {
		try {
			bottomZoomOutBTN_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC7(ActionEvent actionEvent) {
		try {
			lockMiddleCB_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC70(ActionEvent actionEvent) {
		try {
			setWindowColorMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC71(ActionEvent actionEvent) {
		try {
			setTextColorMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC72(ActionEvent actionEvent) {
		try {
			useDefaultColorsMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC73(ActionEvent actionEvent) {
		try {
			scrollLeftMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC74(ActionEvent actionEvent) {
		try {
			scrollRightMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The mouse wrappers pass the event on, because the click handlers need its click count to
	 * tell a single click from a double click.
	 */
	@SuppressWarnings("unused")
	private void connEtoC75(MouseEvent mouseEvent) {
		try {
			stripPlot1_MouseClicked(mouseEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC76(MouseEvent mouseEvent) {
		try {
			stripPlot2_MouseClicked(mouseEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC77(MouseEvent mouseEvent) {
		try {
			stripPlot3_MouseClicked(mouseEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC8(ActionEvent actionEvent) {
		try {
			lockBottomCB_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	@SuppressWarnings("unused")
	private void connEtoC9(ActionEvent actionEvent) {
		try {
			zoomInAllMI_ActionPerformed(actionEvent);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

    /**
     * Adds one check item for each variable number from 0 to 15 that the station reports having,
     * in number order. The item text is PlotVariable.getName(i), the same string that getVarNo
     * later maps back to i. Calling this twice on the same menu adds a second set of items.
     */
    public void createAddRemoveMenu(JMenu menu) {
        for (int i = 0; i < 16; i++) {
            // if station have variable, get name and add it
            if (WStation.havePlotVar(i)) {
                addMenuItem(menu, PlotVariable.getName(i));
            }
        }
    }

    /*
     *  This routine creates the strip charts
     */
    public boolean createStripCharts() {
        // Fills the three Add / Remove menus for the current station and clears the shared
        // bulletin data unless the bulletin loop is running. The method returns true on every
        // path.
        DateTime selected = new DateTime();
        DateTime today = new DateTime();
        PlotVariable pVar = new PlotVariable();

        // create the top menu items for this station
        createAddRemoveMenu(getTopVarMenu());

        // create menu items for middle plot
        createAddRemoveMenu(getMiddleVarMenu());

        // create menu item for bottom plot
        createAddRemoveMenu(getBottomVarMenu());

        /* if looping and were receiving data, keep BulletinData, if not
         * clean out BulletinData
         */
        if (!BulletinData.isLooping()) {
            Globals.bD.clearBulletinData();
        }

        Globals.wdb.dateList.size();
        return true;
    }

    /*
     *  This fills thisDate with the date of entry i in the receiveBuffer
     */
    public static void dateInBuffer(int i, DateTime todaysDate, DateTime thisDate) {
        // Entry i starts at byte i*21 of the receive buffer. Bytes 15, 16 and 17 are decoded with
        // getBCD as hour, minute and day, and only the low four bits of byte 18 give the month.
        // Each byte passes through String.valueOf and parseInt, which yields its signed int value.
        String tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 15]);

        int hour = Globals.serial.getBCD(Integer.parseInt(tmpStr));
        tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 16]);
        int min = Globals.serial.getBCD(Integer.parseInt(tmpStr));
        tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 17]);
        int day = Globals.serial.getBCD(Integer.parseInt(tmpStr));
        int month = Integer.parseInt(String.valueOf(Serial.receiveBuffer[i * 21 + 18] & 0x0F));
        int year;

        // if this month is later than today, then it was last year
        if (month > todaysDate.month) {
            // Example: if today is in month 3 and the entry says month 11, the entry is placed in
            // the previous year; an entry from month 3 or earlier stays in the current year.
            year = todaysDate.year - 1;
        }
        else {
            year = todaysDate.year;
        }
        thisDate.setDate(month, day, year);
        // packedTime is minutes since midnight, so 14:37 gives 60*14+37 = 877. The hour and minute
        // fields are set directly to match it.
        thisDate.packedTime = 60 * hour + min;
        thisDate.hour = hour;
        thisDate.min = min;
    }

    /**
     * Prints the plot's left-edge date and, for each variable, its span name and its start and end
     * dates to standard output. The loop stops at the first null slot in plotVariable.
     */
    private void debugDate(StripPlot sPlot) {
        System.out.println("----------");
        System.out.println(sPlot.getName()+"  chart date:  "+
                           sPlot.getStartDate().getDateStr()+
                           " "+sPlot.getStartDate().getTimeStr());

        for (int i=0;i<sPlot.plotVariable.length && sPlot.plotVariable[i]!=null;i++) {
            System.out.println("spanStr: "+PlotSpan.spanStr[sPlot.plotVariable[i].plotSpan]);
            System.out.println(sPlot.plotVariable[i].getName()+"   startDate: "+sPlot.plotVariable[i].startDate.getDateStr()+
                " "+sPlot.plotVariable[i].startDate.getTimeStr());
            System.out.println(sPlot.plotVariable[i].getName()+"   endDate: "+sPlot.plotVariable[i].getEndDate().getDateStr()+
                " "+sPlot.plotVariable[i].getEndDate().getTimeStr());
        }
        System.out.println("----------");
    }

    /**
     * Return the AutoUpdateCB property value.
     * @return JCheckBoxMenuItem
     */
    private JCheckBoxMenuItem getAutoUpdateCB() {
        // Created unchecked. run() passes its state to autoUpdate on the toggle thread, and
        // autoUpdate, startUpdate and updateVantage set it to mirror the autoUpdate flag.
        if (ivjAutoUpdateCB == null) {
            try {
                ivjAutoUpdateCB = new JCheckBoxMenuItem();
                ivjAutoUpdateCB.setName("AutoUpdateCB");
                ivjAutoUpdateCB.setSelected(false);
                ivjAutoUpdateCB.setText("Auto Update");
                ivjAutoUpdateCB.setBackground(Color.lightGray);
                ivjAutoUpdateCB.setForeground(Color.black);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAutoUpdateCB;
    }

	/**
	 * Return the BottomLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getBottomLabel() {
		// Shows the 'Bottom Chart:' date text written by setDateLabel and the lock icon set by
		// lockBottomAxis. initialize replaces the 'STRIP CHARTS' text before the window is first
		// shown.
		if (ivjBottomLabel == null) {
		try {
			ivjBottomLabel = new JLabel();
			ivjBottomLabel.setName("BottomLabel");
			ivjBottomLabel.setFont(new Font("dialog", 0, 12));
			ivjBottomLabel.setText("STRIP CHARTS");
			ivjBottomLabel.setForeground(Color.green);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomLabel;
	}

	/**
	 * Return the BottomLArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getBottomLArrowBTN() {
		if (ivjBottomLArrowBTN == null) {
			try {
				ivjBottomLArrowBTN = new JButton();
				ivjBottomLArrowBTN.setName("BottomLArrowBTN");
				ivjBottomLArrowBTN.setText("");
				ivjBottomLArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmall.gif")));
				ivjBottomLArrowBTN.setBorderPainted(false);
				ivjBottomLArrowBTN.setContentAreaFilled(false);
				ivjBottomLArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmallP.gif")));
			}
			catch (Throwable ivjExc) {
				// handleException has an empty body, so any failure while loading the icons is
				// dropped and the button is still returned, with whatever settings were applied
				// before the failure.
				handleException(ivjExc);
			}
		}
		return ivjBottomLArrowBTN;
	}

	/**
	 * Return the BottomList property value.
	 * @return javax.swing.JList
	 */
	private JList getBottomList() {
		if (ivjBottomList == null) {
		try {
			// Shows the names in bottomData. The bounds set here are replaced by the scroll pane
			// and grid bag layout once the list is placed in the window.
			ivjBottomList = new JList<Object>();
			ivjBottomList.setName("BottomList");
			ivjBottomList.setBackground(new Color(0, 0, 142));
			ivjBottomList.setBounds(0, 0, 426, 37);
			ivjBottomList.setForeground(Color.cyan);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomList;
	}

	/**
	 * Return the BottomRArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getBottomRArrowBTN() {
		if (ivjBottomRArrowBTN == null) {
			try {
				ivjBottomRArrowBTN = new JButton();
				ivjBottomRArrowBTN.setName("BottomRArrowBTN");
				ivjBottomRArrowBTN.setText("");
				ivjBottomRArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmall.gif")));
				ivjBottomRArrowBTN.setBorderPainted(false);
				ivjBottomRArrowBTN.setContentAreaFilled(false);
				ivjBottomRArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmallP.gif")));
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBottomRArrowBTN;
	}

	/**
	 * Return the BottomSpanLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getBottomSpanLabel() {
		// Its text is replaced with 'Time Span:' plus the span name whenever plot 3's span changes
		// or a chart is loaded.
		if (ivjBottomSpanLabel == null) {
		try {
			ivjBottomSpanLabel = new JLabel();
			ivjBottomSpanLabel.setName("BottomSpanLabel");
			ivjBottomSpanLabel.setText("Time Span: ");
			ivjBottomSpanLabel.setBackground(Color.black);
			ivjBottomSpanLabel.setForeground(Color.green);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomSpanLabel;
	}

	/**
	 * Return the BottomVarLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getBottomVarLabel() {
		// initialize clears the initial 'none' to an empty string. The bottom list handler later
		// writes the selected variable and its unit here.
		if (ivjBottomVarLabel == null) {
		try {
			ivjBottomVarLabel = new javax.swing.JLabel();
			ivjBottomVarLabel.setName("BottomVarLabel");
			ivjBottomVarLabel.setText("none");
			ivjBottomVarLabel.setBackground(Color.black);
			ivjBottomVarLabel.setForeground(Color.green);
			ivjBottomVarLabel.setFont(new Font("dialog", 0, 12));
			ivjBottomVarLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomVarLabel;
	}

	/**
	 * Return the BottomVarMenu property value.
	 * @return javax.swing.JMenu
	 */
	private JMenu getBottomVarMenu() {
		// Filled by createAddRemoveMenu. Its name is copied onto every item so actionPerformed can
		// send them to plot 3.
		if (ivjBottomVarMenu == null) {
		try {
			ivjBottomVarMenu = new JMenu();
			ivjBottomVarMenu.setName("BottomVarMenu");
			ivjBottomVarMenu.setText("Add / Remove");
			ivjBottomVarMenu.setBackground(Color.lightGray);
			ivjBottomVarMenu.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomVarMenu;
	}

	/**
	 * Return the BottomZoomInBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getBottomZoomInBTN() {
		// Zooming in lowers plot 3's span number by one, so the plot shows a shorter time range;
		// see zoomInBottom.
		if (ivjBottomZoomInBTN == null) {
		try {
			ivjBottomZoomInBTN = new JButton();
			ivjBottomZoomInBTN.setName("BottomZoomInBTN");
			ivjBottomZoomInBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZinSmall.gif")));
			ivjBottomZoomInBTN.setBorderPainted(false);
			ivjBottomZoomInBTN.setText("");
			ivjBottomZoomInBTN.setContentAreaFilled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomZoomInBTN;
	}

	/**
	 * Return the BottomZoomOutBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getBottomZoomOutBTN() {
		// Zooming out raises plot 3's span number by one, so the plot shows a longer time range;
		// see zoomOutBottom.
		if (ivjBottomZoomOutBTN == null) {
		try {
			ivjBottomZoomOutBTN = new JButton();
			ivjBottomZoomOutBTN.setName("BottomZoomOutBTN");
			ivjBottomZoomOutBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZoutSmall.gif")));
			ivjBottomZoomOutBTN.setBorderPainted(false);
			ivjBottomZoomOutBTN.setText("");
			ivjBottomZoomOutBTN.setContentAreaFilled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjBottomZoomOutBTN;
	}

    /*
     *  This routine returns the Date as a String of the given StripPlot
     */
    public String getChartDate(StripPlot sPlot) {
        // Returns an empty string when the plot has no variables, because all dates come from the
        // first variable.
        String tmpStr = new String();
        if (sPlot.getNumberOfVars()==0)
            return tmpStr;

        DateTime startDate = null;
        DateTime endDate = null;
        DateTime checkDate = null;

        /* take the dates of the first plot variable
         */
        startDate = (DateTime)sPlot.plotVariable[0].startDate.copy();
        endDate = (DateTime)sPlot.plotVariable[0].getEndDate().copy();

        if (startDate == null || endDate == null)
            return tmpStr;

        // Spans 0 to 4 (1 hour up to a day) show the date and time of both ends, in a shorter
        // single-date form when startDate.equals(endDate) is true. Spans 5 to 7 (3 days, week,
        // month) show only the two dates. Span 8 (year) shows just the start year, and any other
        // span leaves the string empty.
        switch (sPlot.getPlotSpan()) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                if (startDate.equals(endDate))
                    tmpStr = startDate.getDateString()+" - "+
                             startDate.getTimeStr()+ "  to  "+
                             endDate.getTimeStr();
                else
                    tmpStr = startDate.getDateString()+" - "+
                             startDate.getTimeStr()+"  to  "+
                             endDate.getDateString()+" - "+
                             endDate.getTimeStr();
                break;

            case 5 :
            case 6 :
            case 7 :
                tmpStr = startDate.getDateString()+"  to  "+
                         endDate.getDateString();
                break;

            case 8 :
                tmpStr = "Year: "+startDate.year;
                break;
        }
        return tmpStr;
    }

	/**
	 * Return the ChooseBottomDateMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChooseBottomDateMI() {
		if (ivjChooseBottomDateMI == null) {
		try {
			ivjChooseBottomDateMI = new JMenuItem();
			ivjChooseBottomDateMI.setName("ChooseBottomDateMI");
			// The F3 in the text is only part of the label; the key itself is bound in
			// initAccelerators to chooseBottomDate.
			ivjChooseBottomDateMI.setText("Choose Date      F3");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjChooseBottomDateMI;
	}

	/**
	 * Return the ChooseMiddleDateMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChooseMiddleDateMI() {
		if (ivjChooseMiddleDateMI == null) {
		try {
			ivjChooseMiddleDateMI = new JMenuItem();
			ivjChooseMiddleDateMI.setName("ChooseMiddleDateMI");
			ivjChooseMiddleDateMI.setText("Choose Date       F2");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjChooseMiddleDateMI;
	}

	/**
	 * Return the ChooseTopDateMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChooseTopDateMI() {
		if (ivjChooseTopDateMI == null) {
		try {
			ivjChooseTopDateMI = new JMenuItem();
			ivjChooseTopDateMI.setName("ChooseTopDateMI");
			ivjChooseTopDateMI.setText("Choose Date       F1");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjChooseTopDateMI;
	}

	/**
	 * Return the ClearBottomMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearBottomMI() {
		if (ivjClearBottomMI == null) {
		try {
			ivjClearBottomMI = new JMenuItem();
			ivjClearBottomMI.setName("ClearBottomMI");
			ivjClearBottomMI.setText("Clear Plot");
			ivjClearBottomMI.setBackground(Color.lightGray);
			ivjClearBottomMI.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjClearBottomMI;
	}

	/**
	 * Return the ClearMiddleMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearMiddleMI() {
		if (ivjClearMiddleMI == null) {
		try {
			ivjClearMiddleMI = new JMenuItem();
			ivjClearMiddleMI.setName("ClearMiddleMI");
			ivjClearMiddleMI.setText("Clear Plot");
			ivjClearMiddleMI.setBackground(Color.lightGray);
			ivjClearMiddleMI.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjClearMiddleMI;
	}

	/**
	 * Return the ClearPlotsMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearPlotsMI() {
		if (ivjClearPlotsMI == null) {
		try {
			ivjClearPlotsMI = new JMenuItem();
			ivjClearPlotsMI.setName("ClearPlotsMI");
			ivjClearPlotsMI.setIcon(new ImageIcon(getClass().getResource("/Images/ClearSmall.gif")));
			ivjClearPlotsMI.setText("Clear Plots");
			ivjClearPlotsMI.setBackground(Color.lightGray);
			ivjClearPlotsMI.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjClearPlotsMI;
	}

	/**
	 * Return the ClearTopMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearTopMI() {
		if (ivjClearTopMI == null) {
		try {
			ivjClearTopMI = new JMenuItem();
			ivjClearTopMI.setName("ClearTopMI");
			ivjClearTopMI.setText("Clear Plot");
			ivjClearTopMI.setBackground(Color.lightGray);
			ivjClearTopMI.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjClearTopMI;
	}

	/**
	 * Return the CloseMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getCloseMI() {
		if (ivjCloseMI == null) {
		try {
			ivjCloseMI = new JMenuItem();
			ivjCloseMI.setName("CloseMI");
			ivjCloseMI.setText("Close");
			ivjCloseMI.setBackground(Color.lightGray);
			ivjCloseMI.setForeground(Color.black);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		}
		return ivjCloseMI;
	}

    /**
     * Returns the default strip chart file name for the station type.
     */
    public String getDefaultFileName() {
        // Picks the default layout file by station type, checked in the order monitor, wizard,
        // perception, vantage. For any other type the name is empty, the path then names the
        // program directory itself, reading it fails, and loadDefault falls back to its built-in
        // layout.
        String defaultStr = "";

        if (WStation.monitor())
            defaultStr = "monitor.str";
        else if (WStation.wizard())
            defaultStr = "wizard.str";
        else if (WStation.perception())
            defaultStr = "percep.str";
        else if (WStation.vantage())
            defaultStr = "vantage.str";

        return defaultStr;
    }

    /**
     * The items appear in this order: make and load default, save and load chart, print, close,
     * separated into groups.
     */
    private JMenu getFileMenu() {
        if (ivjFileMenu == null) {
            try {
                ivjFileMenu = new javax.swing.JMenu();
                ivjFileMenu.setName("FileMenu");
                ivjFileMenu.setMnemonic('F');
                ivjFileMenu.setText("File");
                ivjFileMenu.add(getMakeDefaultMI());
                ivjFileMenu.add(getLoadDefaultMI());
                ivjFileMenu.add(getJSeparator7());
                ivjFileMenu.add(getSaveChartMI());
                ivjFileMenu.add(getLoadChartMI());
                ivjFileMenu.add(getJSeparator8());
                ivjFileMenu.add(getPrintMI());
				ivjFileMenu.add(getJSeparator10());
                ivjFileMenu.add(getCloseMI());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjFileMenu;
    }
    /**
     * Lays out two columns. Column 0 holds the three side panels (JPanel4, JPanel1, JPanel2), each
     * spanning two rows. Column 1 holds the three plots in rows 0, 2 and 4, with their title
     * strips in rows 1, 3 and 5 beneath them.
     */
    private javax.swing.JPanel getJFrameContentPane() {
        if(ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.GridBagLayout());
                ivjJFrameContentPane.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsStripPlot1 = new java.awt.GridBagConstraints();
                constraintsStripPlot1.gridx = 1; constraintsStripPlot1.gridy = 0;
                constraintsStripPlot1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsStripPlot1.weightx = 1.0;
                constraintsStripPlot1.weighty = 1.0;
                // The internal padding of 405 on the top plot raises the plot column's minimum
                // width, and the lower plots share that column.
                constraintsStripPlot1.ipadx = 405;
                constraintsStripPlot1.insets = new java.awt.Insets(2, 2, 2, 4);
                // Calling the getter inside itself works because the field was already assigned
                // above, so it returns the panel under construction rather than building a new
                // one.
                getJFrameContentPane().add(getStripPlot1(), constraintsStripPlot1);
                java.awt.GridBagConstraints constraintsStripPlot2 = new java.awt.GridBagConstraints();
                constraintsStripPlot2.gridx = 1; constraintsStripPlot2.gridy = 2;
                constraintsStripPlot2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsStripPlot2.weightx = 1.0;
                constraintsStripPlot2.weighty = 1.0;
                constraintsStripPlot2.insets = new java.awt.Insets(2, 2, 2, 4);
                getJFrameContentPane().add(getStripPlot2(), constraintsStripPlot2);
                java.awt.GridBagConstraints constraintsStripPlot3 = new java.awt.GridBagConstraints();
                constraintsStripPlot3.gridx = 1; constraintsStripPlot3.gridy = 4;
                constraintsStripPlot3.fill = java.awt.GridBagConstraints.BOTH;
                constraintsStripPlot3.weightx = 1.0;
                constraintsStripPlot3.weighty = 1.0;
                constraintsStripPlot3.insets = new java.awt.Insets(2, 2, 4, 4);
                getJFrameContentPane().add(getStripPlot3(), constraintsStripPlot3);
                java.awt.GridBagConstraints constraintsJPanel4 = new java.awt.GridBagConstraints();
                constraintsJPanel4.gridx = 0; constraintsJPanel4.gridy = 0;
                constraintsJPanel4.gridheight = 2;
                constraintsJPanel4.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel4.weightx = 1.0;
                constraintsJPanel4.weighty = 1.0;
                // Negative internal padding shrinks the side panels below their preferred size,
                // leaving more of the window to the plots.
                constraintsJPanel4.ipadx = -400;
                constraintsJPanel4.ipady = -250;
                constraintsJPanel4.insets = new java.awt.Insets(4, 15, 4, 4);
                getJFrameContentPane().add(getJPanel4(), constraintsJPanel4);
                java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
                constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 2;
                constraintsJPanel1.gridheight = 2;
                constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel1.weightx = 1.0;
                constraintsJPanel1.weighty = 1.0;
                constraintsJPanel1.ipadx = -400;
                constraintsJPanel1.ipady = -250;
                constraintsJPanel1.insets = new java.awt.Insets(4, 15, 4, 4);
                getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
                java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
                constraintsJPanel2.gridx = 0; constraintsJPanel2.gridy = 4;
                constraintsJPanel2.gridheight = 2;
                constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel2.weightx = 1.0;
                constraintsJPanel2.weighty = 1.0;
                constraintsJPanel2.ipadx = -400;
                constraintsJPanel2.ipady = -250;
                constraintsJPanel2.insets = new java.awt.Insets(4, 15, 4, 4);
                getJFrameContentPane().add(getJPanel2(), constraintsJPanel2);
                java.awt.GridBagConstraints constraintsJPanel10 = new java.awt.GridBagConstraints();
                constraintsJPanel10.gridx = 1; constraintsJPanel10.gridy = 1;
                constraintsJPanel10.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel10.insets = new java.awt.Insets(2, 4, 1, 4);
                getJFrameContentPane().add(getJPanel10(), constraintsJPanel10);
                java.awt.GridBagConstraints constraintsJPanel14 = new java.awt.GridBagConstraints();
                constraintsJPanel14.gridx = 1; constraintsJPanel14.gridy = 3;
                constraintsJPanel14.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel14.insets = new java.awt.Insets(2, 4, 1, 4);
                getJFrameContentPane().add(getJPanel14(), constraintsJPanel14);
                java.awt.GridBagConstraints constraintsJPanel15 = new java.awt.GridBagConstraints();
                constraintsJPanel15.gridx = 1; constraintsJPanel15.gridy = 5;
                constraintsJPanel15.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel15.insets = new java.awt.Insets(2, 4, 4, 4);
                getJFrameContentPane().add(getJPanel15(), constraintsJPanel15);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJFrameContentPane;
    }
    /**
     * The general 'Strip Charts' menu: auto update, units, the three axis locks, zoom and scroll
     * for all plots, and clear all.
     */
    private JMenu getJMenu1() {
        if (ivjJMenu1 == null) {
            try {
                ivjJMenu1 = new javax.swing.JMenu();
                ivjJMenu1.setName("JMenu1");
                ivjJMenu1.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu1.setText("Strip Charts");
                ivjJMenu1.setBackground(java.awt.Color.lightGray);
                ivjJMenu1.setForeground(java.awt.Color.black);
                ivjJMenu1.add(getAutoUpdateCB());
                ivjJMenu1.add(getJSeparator6());
                ivjJMenu1.add(getSelectUnitsMI());
                ivjJMenu1.add(getJSeparator9());
                ivjJMenu1.add(getLockTopCB());
                ivjJMenu1.add(getLockMiddleCB());
                ivjJMenu1.add(getLockBottomCB());
                ivjJMenu1.add(getJSeparator4());
                ivjJMenu1.add(getZoomInAllMI());
                ivjJMenu1.add(getZoomOutAllMI());
                ivjJMenu1.add(getJSeparator17());
                ivjJMenu1.add(getScrollLeftMI());
                ivjJMenu1.add(getScrollRightMI());
                ivjJMenu1.add(getJSeparator5());
                ivjJMenu1.add(getClearPlotsMI());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJMenu1;
    }
    /**
     * Top chart menu: variables, span, date, synchronize, synchronize lock and clear for plot 1.
     * JMenu3 and JMenu4 repeat this layout for plots 2 and 3.
     */
    private JMenu getJMenu2() {
        if (ivjJMenu2 == null) {
            try {
                ivjJMenu2 = new javax.swing.JMenu();
                ivjJMenu2.setName("JMenu2");
                ivjJMenu2.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu2.setText("Top Chart");
                ivjJMenu2.setBackground(java.awt.Color.lightGray);
                ivjJMenu2.setForeground(java.awt.Color.black);
                ivjJMenu2.add(getTopVarMenu());
                ivjJMenu2.add(getJSeparator11());
                ivjJMenu2.add(getSpanTopMenu());
                ivjJMenu2.add(getChooseTopDateMI());
                ivjJMenu2.add(getJSeparator12());
                ivjJMenu2.add(getSynchTopMI());
                ivjJMenu2.add(getSynchScrollTopCB());
                ivjJMenu2.add(getJSeparator1());
                ivjJMenu2.add(getClearTopMI());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJMenu2;
    }
    private JMenu getJMenu3() {
        if (ivjJMenu3 == null) {
            try {
                ivjJMenu3 = new javax.swing.JMenu();
                ivjJMenu3.setName("JMenu3");
                ivjJMenu3.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu3.setText("Middle Chart");
                ivjJMenu3.setBackground(java.awt.Color.lightGray);
                ivjJMenu3.setForeground(java.awt.Color.black);
                ivjJMenu3.add(getMiddleVarMenu());
                ivjJMenu3.add(getJSeparator13());
                ivjJMenu3.add(getSpanMiddleMenu());
                ivjJMenu3.add(getChooseMiddleDateMI());
                ivjJMenu3.add(getJSeparator14());
                ivjJMenu3.add(getSynchMiddleMI());
                ivjJMenu3.add(getSynchScrollMiddleCB());
                ivjJMenu3.add(getJSeparator2());
                ivjJMenu3.add(getClearMiddleMI());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJMenu3;
    }
    private JMenu getJMenu4() {
        if (ivjJMenu4 == null) {
            try {
                ivjJMenu4 = new javax.swing.JMenu();
                ivjJMenu4.setName("JMenu4");
                ivjJMenu4.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu4.setText("Bottom Chart");
                ivjJMenu4.setBackground(java.awt.Color.lightGray);
                ivjJMenu4.setForeground(java.awt.Color.black);
                ivjJMenu4.add(getBottomVarMenu());
                ivjJMenu4.add(getJSeparator15());
                ivjJMenu4.add(getSpanBottomMenu());
                ivjJMenu4.add(getChooseBottomDateMI());
                ivjJMenu4.add(getJSeparator16());
                ivjJMenu4.add(getSynchBottomMI());
                ivjJMenu4.add(getSynchScrollBottomCB());
                ivjJMenu4.add(getJSeparator3());
                ivjJMenu4.add(getClearBottomMI());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJMenu4;
    }
    /**
     * Middle side panel: the middle list in a scroll pane above JPanel5, which holds the middle
     * plot's buttons and labels. JPanel4 and JPanel2 do the same for the top and bottom plots.
     */
    private JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(new java.awt.GridBagLayout());
                java.awt.GridBagConstraints constraintsJPanel5 = new java.awt.GridBagConstraints();
                constraintsJPanel5.gridx = 0; constraintsJPanel5.gridy = 1;
                constraintsJPanel5.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel5.weightx = 1.0;
                constraintsJPanel5.weighty = 1.0;
                constraintsJPanel5.insets = new java.awt.Insets(0, 4, 4, 4);
                getJPanel1().add(getJPanel5(), constraintsJPanel5);
                java.awt.GridBagConstraints constraintsJScrollPane2 = new java.awt.GridBagConstraints();
                constraintsJScrollPane2.gridx = 0; constraintsJScrollPane2.gridy = 0;
                constraintsJScrollPane2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJScrollPane2.weightx = 1.0;
                constraintsJScrollPane2.weighty = 1.0;
                constraintsJScrollPane2.ipady = 50;
                constraintsJScrollPane2.insets = new java.awt.Insets(4, 12, 4, 12);
                getJPanel1().add(getJScrollPane2(), constraintsJScrollPane2);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel1;
    }
    /**
     * Title strip under the top plot, holding TopLabel. A new FlowLayout with a 2 pixel vertical
     * gap is built for it.
     */
    private JPanel getJPanel10() {
        if (ivjJPanel10 == null) {
            try {
                ivjJPanel10 = new javax.swing.JPanel();
                ivjJPanel10.setName("JPanel10");
                ivjJPanel10.setLayout(getJPanel10FlowLayout());
                ivjJPanel10.setBackground(java.awt.Color.black);
                getJPanel10().add(getTopLabel(), getTopLabel().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel10;
    }
    /**
     * Builds a fresh layout on each call. It is called only from getJPanel10, so the panel gets
     * exactly one.
     */
    private java.awt.FlowLayout getJPanel10FlowLayout() {
        java.awt.FlowLayout jPanel10FlowLayout = null;
        try {
            jPanel10FlowLayout = new java.awt.FlowLayout();
            jPanel10FlowLayout.setVgap(2);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return jPanel10FlowLayout;
    }
    /**
     * Coloured box around the top variable label. The top list handler and topMenuActionPerformed
     * recolour its border and background.
     */
    private JPanel getJPanel11() {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel();
                ivjJPanel11.setName("JPanel11");
                ivjJPanel11.setLayout(new java.awt.GridBagLayout());
                ivjJPanel11.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsTopVarLabel = new java.awt.GridBagConstraints();
                constraintsTopVarLabel.gridx = 1; constraintsTopVarLabel.gridy = 1;
                constraintsTopVarLabel.insets = new java.awt.Insets(5, 66, 6, 66);
                getJPanel11().add(getTopVarLabel(), constraintsTopVarLabel);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel11;
    }
    private JPanel getJPanel12() {
        if (ivjJPanel12 == null) {
            try {
                ivjJPanel12 = new javax.swing.JPanel();
                ivjJPanel12.setName("JPanel12");
                ivjJPanel12.setLayout(new java.awt.GridBagLayout());
                ivjJPanel12.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsMiddleVarLabel = new java.awt.GridBagConstraints();
                constraintsMiddleVarLabel.gridx = 1; constraintsMiddleVarLabel.gridy = 1;
                constraintsMiddleVarLabel.insets = new java.awt.Insets(5, 66, 6, 66);
                getJPanel12().add(getMiddleVarLabel(), constraintsMiddleVarLabel);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel12;
    }
    private JPanel getJPanel13() {
        if (ivjJPanel13 == null) {
            try {
                ivjJPanel13 = new javax.swing.JPanel();
                ivjJPanel13.setName("JPanel13");
                ivjJPanel13.setLayout(new java.awt.GridBagLayout());
                ivjJPanel13.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsBottomVarLabel = new java.awt.GridBagConstraints();
                constraintsBottomVarLabel.gridx = 1; constraintsBottomVarLabel.gridy = 1;
                constraintsBottomVarLabel.insets = new java.awt.Insets(5, 66, 6, 66);
                getJPanel13().add(getBottomVarLabel(), constraintsBottomVarLabel);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel13;
    }
    private JPanel getJPanel14() {
        if (ivjJPanel14 == null) {
            try {
                ivjJPanel14 = new javax.swing.JPanel();
                ivjJPanel14.setName("JPanel14");
                ivjJPanel14.setLayout(getJPanel14FlowLayout());
                ivjJPanel14.setBackground(java.awt.Color.black);
                getJPanel14().add(getMiddleLabel(), getMiddleLabel().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel14;
    }
    private java.awt.FlowLayout getJPanel14FlowLayout() {
        java.awt.FlowLayout jPanel14FlowLayout = null;
        try {
            jPanel14FlowLayout = new java.awt.FlowLayout();
            jPanel14FlowLayout.setVgap(2);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return jPanel14FlowLayout;
    }
    private JPanel getJPanel15() {
        if (ivjJPanel15 == null) {
            try {
                ivjJPanel15 = new javax.swing.JPanel();
                ivjJPanel15.setName("JPanel15");
                ivjJPanel15.setLayout(getJPanel15FlowLayout());
                ivjJPanel15.setBackground(java.awt.Color.black);
                getJPanel15().add(getBottomLabel(), getBottomLabel().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel15;
    }
    private java.awt.FlowLayout getJPanel15FlowLayout() {
        java.awt.FlowLayout jPanel15FlowLayout = null;
        try {
            jPanel15FlowLayout = new java.awt.FlowLayout();
            jPanel15FlowLayout.setVgap(2);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return jPanel15FlowLayout;
    }
    private JPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new javax.swing.JPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setLayout(new java.awt.GridBagLayout());
                java.awt.GridBagConstraints constraintsJPanel6 = new java.awt.GridBagConstraints();
                constraintsJPanel6.gridx = 0; constraintsJPanel6.gridy = 1;
                constraintsJPanel6.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel6.weightx = 1.0;
                constraintsJPanel6.weighty = 1.0;
                constraintsJPanel6.insets = new java.awt.Insets(0, 4, 4, 4);
                getJPanel2().add(getJPanel6(), constraintsJPanel6);
                java.awt.GridBagConstraints constraintsJScrollPane3 = new java.awt.GridBagConstraints();
                constraintsJScrollPane3.gridx = 0; constraintsJScrollPane3.gridy = 0;
                constraintsJScrollPane3.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJScrollPane3.weightx = 1.0;
                constraintsJScrollPane3.weighty = 1.0;
                constraintsJScrollPane3.ipady = 50;
                constraintsJScrollPane3.insets = new java.awt.Insets(4, 12, 4, 12);
                getJPanel2().add(getJScrollPane3(), constraintsJScrollPane3);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel2;
    }


	/** Return the JPanel3 property value. */
	private JPanel getJPanel3() {
		// Top control panel: the back and forward arrows sit in columns 0 and 1 and zoom in and
		// out in columns 3 and 4, with column 2 left empty as a gap. JPanel7, holding the span
		// label and the variable box, spans all five columns above them.
		if(ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new GridBagLayout());
				ivjJPanel3.setBackground(Color.black);
				GridBagConstraints constraintsTopLArrowBTN = new GridBagConstraints();
				constraintsTopLArrowBTN.gridx = 0; constraintsTopLArrowBTN.gridy = 1;
				constraintsTopLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsTopLArrowBTN.weightx = 1.0d; constraintsTopLArrowBTN.weighty = 1.0d;
				constraintsTopLArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel3().add(getTopLArrowBTN(), constraintsTopLArrowBTN);
				GridBagConstraints constraintsTopRArrowBTN = new GridBagConstraints();
				constraintsTopRArrowBTN.gridx = 1; constraintsTopRArrowBTN.gridy = 1;
				constraintsTopRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsTopRArrowBTN.weightx = 1.0d; constraintsTopRArrowBTN.weighty = 1.0d;
				constraintsTopRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel3().add(getTopRArrowBTN(), constraintsTopRArrowBTN);
				GridBagConstraints constraintsTopZoomInBTN = new GridBagConstraints();
				constraintsTopZoomInBTN.gridx = 3; constraintsTopZoomInBTN.gridy = 1;
				constraintsTopZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsTopZoomInBTN.weightx = 1.0d; constraintsTopZoomInBTN.weighty = 1.0d;
				constraintsTopZoomInBTN.ipadx = 10; constraintsTopZoomInBTN.ipady = 10;
				constraintsTopZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel3().add(getTopZoomInBTN(), constraintsTopZoomInBTN);
				GridBagConstraints constraintsTopZoomOutBTN = new GridBagConstraints();
				constraintsTopZoomOutBTN.gridx = 4; constraintsTopZoomOutBTN.gridy = 1;
				constraintsTopZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsTopZoomOutBTN.weightx = 1.0d; constraintsTopZoomOutBTN.weighty = 1.0d;
				constraintsTopZoomOutBTN.ipadx = 10; constraintsTopZoomOutBTN.ipady = 10;
				constraintsTopZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel3().add(getTopZoomOutBTN(), constraintsTopZoomOutBTN);
				GridBagConstraints constraintsJPanel7 = new GridBagConstraints();
				constraintsJPanel7.gridx = 0; constraintsJPanel7.gridy = 0;
				constraintsJPanel7.gridwidth = 5;
				constraintsJPanel7.fill = GridBagConstraints.BOTH;
				constraintsJPanel7.weightx = 1.0d; constraintsJPanel7.weighty = 1.0d;
				constraintsJPanel7.insets = new Insets(4, 4, 4, 4);
				getJPanel3().add(getJPanel7(), constraintsJPanel7);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel3;
	}

	/** Return the JPanel4 property value. */
	private JPanel getJPanel4() {
		// Top side panel: the top list's scroll pane above the JPanel3 controls.
		if(ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJScrollPane1 = new GridBagConstraints();
				constraintsJScrollPane1.gridx = 0; constraintsJScrollPane1.gridy = 0;
				constraintsJScrollPane1.fill = GridBagConstraints.BOTH;
				constraintsJScrollPane1.weightx = 1.0d; constraintsJScrollPane1.weighty = 1.0d;
				constraintsJScrollPane1.ipady = 50;
				constraintsJScrollPane1.insets = new Insets(4, 12, 4, 12);
				getJPanel4().add(getJScrollPane1(), constraintsJScrollPane1);
				GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
				constraintsJPanel3.gridx = 0; constraintsJPanel3.gridy = 1;
				constraintsJPanel3.fill = GridBagConstraints.BOTH;
				constraintsJPanel3.weightx = 1.0d; constraintsJPanel3.weighty = 1.0d;
				constraintsJPanel3.insets = new Insets(0, 4, 4, 4);
				getJPanel4().add(getJPanel3(), constraintsJPanel3);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel4;
	}

	/** Return the JPanel5 property value. */
	private JPanel getJPanel5() {
		if(ivjJPanel5 == null) {
			try {
				ivjJPanel5 = new JPanel();
				ivjJPanel5.setName("JPanel5");
				ivjJPanel5.setLayout(new GridBagLayout());
				ivjJPanel5.setBackground(Color.black);
				GridBagConstraints constraintsMiddleLArrowBTN = new GridBagConstraints();
				constraintsMiddleLArrowBTN.gridx = 0; constraintsMiddleLArrowBTN.gridy = 1;
				constraintsMiddleLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsMiddleLArrowBTN.weightx = 1.0d; constraintsMiddleLArrowBTN.weighty = 1.0d;
				constraintsMiddleLArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleLArrowBTN(), constraintsMiddleLArrowBTN);
				GridBagConstraints constraintsMiddleRArrowBTN = new GridBagConstraints();
				constraintsMiddleRArrowBTN.gridx = 1; constraintsMiddleRArrowBTN.gridy = 1;
				constraintsMiddleRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsMiddleRArrowBTN.weightx = 1.0d; constraintsMiddleRArrowBTN.weighty = 1.0d;
				constraintsMiddleRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleRArrowBTN(), constraintsMiddleRArrowBTN);
				GridBagConstraints constraintsMiddleZoomInBTN = new GridBagConstraints();
				constraintsMiddleZoomInBTN.gridx = 3; constraintsMiddleZoomInBTN.gridy = 1;
				constraintsMiddleZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsMiddleZoomInBTN.weightx = 1.0d; constraintsMiddleZoomInBTN.weighty = 1.0d;
				constraintsMiddleZoomInBTN.ipadx = 10; constraintsMiddleZoomInBTN.ipady = 10;
				constraintsMiddleZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleZoomInBTN(), constraintsMiddleZoomInBTN);
				GridBagConstraints constraintsMiddleZoomOutBTN = new GridBagConstraints();
				constraintsMiddleZoomOutBTN.gridx = 4; constraintsMiddleZoomOutBTN.gridy = 1;
				constraintsMiddleZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsMiddleZoomOutBTN.weightx = 1.0d; constraintsMiddleZoomOutBTN.weighty = 1.0d;
				constraintsMiddleZoomOutBTN.ipadx = 10; constraintsMiddleZoomOutBTN.ipady = 10;
				constraintsMiddleZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel5().add(getMiddleZoomOutBTN(), constraintsMiddleZoomOutBTN);
				GridBagConstraints constraintsJPanel8 = new GridBagConstraints();
				constraintsJPanel8.gridx = 0; constraintsJPanel8.gridy = 0;
				constraintsJPanel8.gridwidth = 5;
				constraintsJPanel8.fill = GridBagConstraints.BOTH;
				constraintsJPanel8.weightx = 1.0d; constraintsJPanel8.weighty = 1.0d;
				constraintsJPanel8.insets = new Insets(4, 4, 4, 4);
				getJPanel5().add(getJPanel8(), constraintsJPanel8);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel5;
	}

	/** Return the JPanel6 property value. */
	private JPanel getJPanel6() {
		if (ivjJPanel6 == null) {
			try {
				ivjJPanel6 = new JPanel();
				ivjJPanel6.setName("JPanel6");
				ivjJPanel6.setLayout(new GridBagLayout());
				ivjJPanel6.setBackground(Color.black);
				GridBagConstraints constraintsBottomLArrowBTN = new GridBagConstraints();
				constraintsBottomLArrowBTN.gridx = 0; constraintsBottomLArrowBTN.gridy = 1;
				constraintsBottomLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsBottomLArrowBTN.weightx = 1.0d; constraintsBottomLArrowBTN.weighty = 1.0d;
				constraintsBottomLArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomLArrowBTN(), constraintsBottomLArrowBTN);
				GridBagConstraints constraintsBottomRArrowBTN = new GridBagConstraints();
				constraintsBottomRArrowBTN.gridx = 1; constraintsBottomRArrowBTN.gridy = 1;
				constraintsBottomRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsBottomRArrowBTN.weightx = 1.0d; constraintsBottomRArrowBTN.weighty = 1.0d;
				constraintsBottomRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomRArrowBTN(), constraintsBottomRArrowBTN);
				GridBagConstraints constraintsBottomZoomInBTN = new GridBagConstraints();
				constraintsBottomZoomInBTN.gridx = 3; constraintsBottomZoomInBTN.gridy = 1;
				constraintsBottomZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsBottomZoomInBTN.weightx = 1.0d; constraintsBottomZoomInBTN.weighty = 1.0d;
				constraintsBottomZoomInBTN.ipadx = 10; constraintsBottomZoomInBTN.ipady = 10;
				constraintsBottomZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomZoomInBTN(), constraintsBottomZoomInBTN);
				GridBagConstraints constraintsBottomZoomOutBTN = new GridBagConstraints();
				constraintsBottomZoomOutBTN.gridx = 4; constraintsBottomZoomOutBTN.gridy = 1;
				constraintsBottomZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsBottomZoomOutBTN.weightx = 1.0d; constraintsBottomZoomOutBTN.weighty = 1.0d;
				constraintsBottomZoomOutBTN.ipadx = 10; constraintsBottomZoomOutBTN.ipady = 10;
				constraintsBottomZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel6().add(getBottomZoomOutBTN(), constraintsBottomZoomOutBTN);
				GridBagConstraints constraintsJPanel9 = new GridBagConstraints();
				constraintsJPanel9.gridx = 0; constraintsJPanel9.gridy = 0;
				constraintsJPanel9.gridwidth = 5;
				constraintsJPanel9.fill = GridBagConstraints.BOTH;
				constraintsJPanel9.weightx = 1.0d; constraintsJPanel9.weighty = 1.0d;
				constraintsJPanel9.insets = new Insets(4, 4, 4, 4);
				getJPanel6().add(getJPanel9(), constraintsJPanel9);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel6;
	}

	/** Return the JPanel7 property value. */
	private JPanel getJPanel7() {
		// Stacks the span label above the coloured variable box in two rows.
		if(ivjJPanel7 == null) {
			try {
				ivjJPanel7 = new JPanel();
				ivjJPanel7.setName("JPanel7");
				ivjJPanel7.setLayout(getJPanel7GridLayout());
				ivjJPanel7.setBackground(Color.black);
				getJPanel7().add(getTopSpanLabel(), getTopSpanLabel().getName());
				getJPanel7().add(getJPanel11(), getJPanel11().getName());
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel7;
	}

	/** Return the JPanel7GridLayout property value. */
	private GridLayout getJPanel7GridLayout() {
		// A GridLayout with rows set to 2 and columns left at 0 stacks the two children
		// vertically, one per row.
		GridLayout jPanel7GridLayout = null;
		try {
			jPanel7GridLayout = new GridLayout();
			jPanel7GridLayout.setRows(2);
		} catch(Throwable exception) {
			handleException(exception);
		}
		return jPanel7GridLayout;
	}

	/** Return the JPanel8 property value. */
	private JPanel getJPanel8() {
		if(ivjJPanel8 == null) {
			try {
				ivjJPanel8 = new JPanel();
				ivjJPanel8.setName("JPanel8");
				ivjJPanel8.setLayout(getJPanel8GridLayout());
				ivjJPanel8.setBackground(Color.black);
				getJPanel8().add(getMiddleSpanLabel(), getMiddleSpanLabel().getName());
				getJPanel8().add(getJPanel12(), getJPanel12().getName());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel8;
	}

	/** Return the JPanel8GridLayout property value. */
	private GridLayout getJPanel8GridLayout() {
		GridLayout jPanel8GridLayout = null;
		try {
			jPanel8GridLayout = new GridLayout();
			jPanel8GridLayout.setRows(2);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return jPanel8GridLayout;
	}

	/** Return the JPanel9 property value. */
	private JPanel getJPanel9() {
		if(ivjJPanel9 == null) {
			try {
				ivjJPanel9 = new JPanel();
				ivjJPanel9.setName("JPanel9");
				ivjJPanel9.setLayout(getJPanel9GridLayout());
				ivjJPanel9.setBackground(Color.black);
				getJPanel9().add(getBottomSpanLabel(), getBottomSpanLabel().getName());
				getJPanel9().add(getJPanel13(), getJPanel13().getName());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel9;
	}

	/** Return the JPanel9GridLayout property value. */
	private GridLayout getJPanel9GridLayout() {
		GridLayout jPanel9GridLayout = null;
		try {
			jPanel9GridLayout = new GridLayout();
			jPanel9GridLayout.setRows(2);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return jPanel9GridLayout;
	}

	/** Return the JScrollPane1 property value. */
	private JScrollPane getJScrollPane1() {
		// The top list is shown inside this scroll pane so a long list of variables can scroll.
		if(ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				getJScrollPane1().setViewportView(getTopList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane1;
	}

	/** Return the JScrollPane2 property value. */
	private JScrollPane getJScrollPane2() {
		if(ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				getJScrollPane2().setViewportView(getMiddleList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane2;
	}

	/** Return the JScrollPane3 property value. */
	private JScrollPane getJScrollPane3() {
		if(ivjJScrollPane3 == null) {
			try {
				ivjJScrollPane3 = new JScrollPane();
				ivjJScrollPane3.setName("JScrollPane3");
				getJScrollPane3().setViewportView(getBottomList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane3;
	}

	/** Return the JSeparator1 property value. */
	private JSeparator getJSeparator1() {
		// Only this separator gets an explicit black foreground; the others keep the look-and-feel
		// colour.
		if (ivjJSeparator1 == null) {
			try {
				ivjJSeparator1 = new JSeparator();
				ivjJSeparator1.setName("JSeparator1");
				ivjJSeparator1.setForeground(Color.black);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator1;
	}

	/** Return the JSeparator10 property value. */
	private JSeparator getJSeparator10() {
		if(ivjJSeparator10 == null) {
			try {
				ivjJSeparator10 = new JSeparator();
				ivjJSeparator10.setName("JSeparator10");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator10;
	}

	/** Return the JSeparator11 property value. */
	private JSeparator getJSeparator11() {
		if(ivjJSeparator11 == null) {
			try {
				ivjJSeparator11 = new JSeparator();
				ivjJSeparator11.setName("JSeparator11");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator11;
	}

	/** Return the JSeparator12 property value. */
	private JSeparator getJSeparator12() {
		if (ivjJSeparator12 == null) {
			try {
				ivjJSeparator12 = new JSeparator();
				ivjJSeparator12.setName("JSeparator12");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator12;
	}

	/** Return the JSeparator13 property value. */
	private JSeparator getJSeparator13() {
		if(ivjJSeparator13 == null) {
			try {
				ivjJSeparator13 = new JSeparator();
				ivjJSeparator13.setName("JSeparator13");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator13;
	}

	/** Return the JSeparator14 property value. */
	private JSeparator getJSeparator14() {
		if(ivjJSeparator14 == null) {
			try {
				ivjJSeparator14 = new JSeparator();
				ivjJSeparator14.setName("JSeparator14");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator14;
	}

	/** Return the JSeparator15 property value. */
	private JSeparator getJSeparator15() {
		if(ivjJSeparator15 == null) {
			try {
				ivjJSeparator15 = new JSeparator();
				ivjJSeparator15.setName("JSeparator15");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator15;
	}

	/** Return the JSeparator16 property value. */
	private JSeparator getJSeparator16() {
		if(ivjJSeparator16 == null) {
			try {
				ivjJSeparator16 = new JSeparator();
				ivjJSeparator16.setName("JSeparator16");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator16;
	}

	/** Return the JSeparator17 property value. */
	private JSeparator getJSeparator17() {
		if(ivjJSeparator17 == null) {
			try {
				ivjJSeparator17 = new JSeparator();
				ivjJSeparator17.setName("JSeparator17");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator17;
	}

	/** Return the JSeparator2 property value. */
	private JSeparator getJSeparator2() {
		if(ivjJSeparator2 == null) {
			try {
				ivjJSeparator2 = new JSeparator();
				ivjJSeparator2.setName("JSeparator2");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator2;
	}

	/** Return the JSeparator3 property value. */
	private JSeparator getJSeparator3() {
		if(ivjJSeparator3 == null) {
			try {
				ivjJSeparator3 = new JSeparator();
				ivjJSeparator3.setName("JSeparator3");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator3;
	}

	/** Return the JSeparator4 property value. */
	private JSeparator getJSeparator4() {
		if(ivjJSeparator4 == null) {
			try {
				ivjJSeparator4 = new JSeparator();
				ivjJSeparator4.setName("JSeparator4");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator4;
	}

	/** Return the JSeparator5 property value. */
	private JSeparator getJSeparator5() {
		if(ivjJSeparator5 == null) {
			try {
				ivjJSeparator5 = new JSeparator();
				ivjJSeparator5.setName("JSeparator5");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator5;
	}


	/**
	 * Return the JSeparator6 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator6() {
		if (ivjJSeparator6 == null) {
			try {
				ivjJSeparator6 = new javax.swing.JSeparator();
				ivjJSeparator6.setName("JSeparator6");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator6;
	}

	/**
	 * Return the JSeparator7 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator7() {
		if (ivjJSeparator7 == null) {
			try {
				ivjJSeparator7 = new javax.swing.JSeparator();
				ivjJSeparator7.setName("JSeparator7");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator7;
	}

	/**
	 * Return the JSeparator8 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator8() {
		if (ivjJSeparator8 == null) {
			try {
				ivjJSeparator8 = new javax.swing.JSeparator();
				ivjJSeparator8.setName("JSeparator8");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator8;
	}

	/**
	 * Return the JSeparator9 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator9() {
		if (ivjJSeparator9 == null) {
			try {
				ivjJSeparator9 = new javax.swing.JSeparator();
				ivjJSeparator9.setName("JSeparator9");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator9;
	}

	/**
	 * Get the variable vector of one axis, chosen by the parameter num
	 * @param num axis index: 0 top, 1 middle, 2 bottom
	 * @return vector of variables from one of the three axes, or null
	 */
	public Vector getListVector(int num) {
		// The index here is zero-based while getPlot is one-based: getListVector(0) goes with
		// getPlot(1), and so on. Any other index returns null.
		switch (num) {
			case 0:
				return topData;
			case 1:
				return middleData;
			case 2:
				return bottomData;
		}
		// should not get there
		return null;
	}

	/**
	 * Return the LoadChartMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getLoadChartMI() {
		if (ivjLoadChartMI == null) {
			try {
				ivjLoadChartMI = new JMenuItem();
				ivjLoadChartMI.setName("LoadChartMI");
				ivjLoadChartMI.setText("Load Chart");
				ivjLoadChartMI.setBackground(Color.lightGray);
				ivjLoadChartMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLoadChartMI;
	}

	/**
	 * Return the LoadDefaultMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getLoadDefaultMI() {
		if (ivjLoadDefaultMI == null) {
			try {
				ivjLoadDefaultMI = new JMenuItem();
				ivjLoadDefaultMI.setName("LoadDefaultMI");
				ivjLoadDefaultMI.setText("Load Default");
				ivjLoadDefaultMI.setBackground(Color.lightGray);
				ivjLoadDefaultMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLoadDefaultMI;
	}

	/**
	 * Return the LockBottomCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockBottomCB() {
		// lockBottomAxis reads its checked state each time it is toggled.
		if (ivjLockBottomCB == null) {
			try {
				ivjLockBottomCB = new JCheckBoxMenuItem();
				ivjLockBottomCB.setName("LockBottomCB");
				ivjLockBottomCB.setText("Lock Axis");
				ivjLockBottomCB.setBackground(Color.lightGray);
				ivjLockBottomCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockBottomCB;
	}

	/**
	 * Return the LockMiddleCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockMiddleCB() {
		if (ivjLockMiddleCB == null) {
			try {
				ivjLockMiddleCB = new JCheckBoxMenuItem();
				ivjLockMiddleCB.setName("LockMiddleCB");
				ivjLockMiddleCB.setText("Lock Axis");
				ivjLockMiddleCB.setBackground(Color.lightGray);
				ivjLockMiddleCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockMiddleCB;
	}

	/**
	 * Return the LockTopCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockTopCB() {
		if (ivjLockTopCB == null) {
			try {
				ivjLockTopCB = new JCheckBoxMenuItem();
				ivjLockTopCB.setName("LockTopCB");
				ivjLockTopCB.setText("Lock Axis");
				ivjLockTopCB.setBackground(Color.lightGray);
				ivjLockTopCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockTopCB;
	}

	/**
	 * Return the MakeDefaultMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMakeDefaultMI() {
		// The Ctrl+M in its label matches the key registered in initAccelerators, which calls
		// makeDefault directly.
		if (ivjMakeDefaultMI == null) {
			try {
				ivjMakeDefaultMI = new JMenuItem();
				ivjMakeDefaultMI.setName("MakeDefaultMI");
				ivjMakeDefaultMI.setText("Make Default       Ctrl+M");
				ivjMakeDefaultMI.setBackground(Color.lightGray);
				ivjMakeDefaultMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMakeDefaultMI;
	}

	/**
	 * Return the MiddleLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleLabel() {
		if (ivjMiddleLabel == null) {
			try {
				ivjMiddleLabel = new JLabel();
				ivjMiddleLabel.setName("MiddleLabel");
				ivjMiddleLabel.setFont(new java.awt.Font("dialog", 0, 12));
				ivjMiddleLabel.setText("STRIP CHARTS");
				ivjMiddleLabel.setForeground(Color.green);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleLabel;
	}

	/**
	 * Return the MiddleLArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleLArrowBTN() {
		if (ivjMiddleLArrowBTN == null) {
			try {
				ivjMiddleLArrowBTN = new JButton();
				ivjMiddleLArrowBTN.setName("MiddleLArrowBTN");
				ivjMiddleLArrowBTN.setText("");
				ivjMiddleLArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmall.gif")));
				ivjMiddleLArrowBTN.setBorderPainted(false);
				ivjMiddleLArrowBTN.setContentAreaFilled(false);
				ivjMiddleLArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmallP.gif")));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleLArrowBTN;
	}

	/**
	 * Return the MiddleList property value.
	 * @return javax.swing.JList
	 */
	private JList getMiddleList() {
		if (ivjMiddleList == null) {
			try {
				ivjMiddleList = new JList<>();
				ivjMiddleList.setName("MiddleList");
				ivjMiddleList.setBackground(new java.awt.Color(0, 0, 142));
				ivjMiddleList.setBounds(0, 0, 136, 84);
				ivjMiddleList.setForeground(Color.cyan);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleList;
	}

	/**
	 * Return the MiddleRArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleRArrowBTN() {
		if (ivjMiddleRArrowBTN == null) {
			try {
				ivjMiddleRArrowBTN = new JButton();
				ivjMiddleRArrowBTN.setName("MiddleRArrowBTN");
				ivjMiddleRArrowBTN.setText("");
				ivjMiddleRArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmall.gif")));
				ivjMiddleRArrowBTN.setBorderPainted(false);
				ivjMiddleRArrowBTN.setContentAreaFilled(false);
				ivjMiddleRArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmallP.gif")));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleRArrowBTN;
	}

	/**
	 * Return the MiddleSpanLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleSpanLabel() {
		if (ivjMiddleSpanLabel == null) {
			try {
				ivjMiddleSpanLabel = new JLabel();
				ivjMiddleSpanLabel.setName("MiddleSpanLabel");
				ivjMiddleSpanLabel.setText("Time Span: ");
				ivjMiddleSpanLabel.setBackground(Color.black);
				ivjMiddleSpanLabel.setForeground(Color.green);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleSpanLabel;
	}

	/**
	 * Return the MiddleVarLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleVarLabel() {
		if (ivjMiddleVarLabel == null) {
			try {
				ivjMiddleVarLabel = new JLabel();
				ivjMiddleVarLabel.setName("MiddleVarLabel");
				ivjMiddleVarLabel.setText("none");
				ivjMiddleVarLabel.setBackground(Color.black);
				ivjMiddleVarLabel.setForeground(Color.green);
				ivjMiddleVarLabel.setFont(new Font("dialog", 0, 12));
				ivjMiddleVarLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleVarLabel;
	}

	/**
	 * Return the MiddleVarMenu property value.
	 * @return javax.swing.JMenu
	 */
	private JMenu getMiddleVarMenu() {
		if (ivjMiddleVarMenu == null) {
			try {
				ivjMiddleVarMenu = new JMenu();
				ivjMiddleVarMenu.setName("MiddleVarMenu");
				ivjMiddleVarMenu.setText("Add / Remove");
				ivjMiddleVarMenu.setBackground(Color.lightGray);
				ivjMiddleVarMenu.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleVarMenu;
	}

	/**
	 * Return the MiddleZoomInBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleZoomInBTN() {
		if (ivjMiddleZoomInBTN == null) {
			try {
				ivjMiddleZoomInBTN = new JButton();
				ivjMiddleZoomInBTN.setName("MiddleZoomInBTN");
				ivjMiddleZoomInBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZinSmall.gif")));
				ivjMiddleZoomInBTN.setBorderPainted(false);
				ivjMiddleZoomInBTN.setText("");
				ivjMiddleZoomInBTN.setContentAreaFilled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleZoomInBTN;
	}

	/**
	 * Return the MiddleZoomOutBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleZoomOutBTN() {
		if (ivjMiddleZoomOutBTN == null) {
			try {
				ivjMiddleZoomOutBTN = new JButton();
				ivjMiddleZoomOutBTN.setName("MiddleZoomOutBTN");
				ivjMiddleZoomOutBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZoutSmall.gif")));
				ivjMiddleZoomOutBTN.setBorderPainted(false);
				ivjMiddleZoomOutBTN.setText("");
				ivjMiddleZoomOutBTN.setContentAreaFilled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleZoomOutBTN;
	}

	/**
	 * Accessor for plots
	 * @param num plot number, 1 to 3
	 * @return the strip plot, or null for any other number
	 */
	public StripPlot getPlot(int num) {
		// The plots are named StripPlot1 to StripPlot3. saveChart writes these names, loadChart
		// matches them and setDateLabel compares them, so they must stay distinct.
		switch (num) {
			case 1:
				return getStripPlot1();
			case 2:
				return getStripPlot2();
			case 3:
				return getStripPlot3();
		}
		// should not get there
		return null;
	}

	/**
	 * Return the PrintMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPrintMI() {
		// Clicking this item starts a print thread through printMI_ActionPerformed, whereas Ctrl+P
		// calls print() directly on the event thread.
		if (ivjPrintMI == null) {
			try {
				ivjPrintMI = new JMenuItem();
				ivjPrintMI.setName("PrintMI");
				ivjPrintMI.setText("Print               Ctrl+P");
				ivjPrintMI.setBackground(Color.lightGray);
				ivjPrintMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPrintMI;
	}

	/**
	 * Return the SaveChartMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSaveChartMI() {
		if (ivjSaveChartMI == null) {
			try {
				ivjSaveChartMI = new JMenuItem();
				ivjSaveChartMI.setName("SaveChartMI");
				ivjSaveChartMI.setText("Save Chart");
				ivjSaveChartMI.setBackground(Color.lightGray);
				ivjSaveChartMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSaveChartMI;
	}

	/**
	 * Return the ScrollLeftMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getScrollLeftMI() {
		// Clicking this item calls jumpBackwardAll, which always moves all three plots. The Left
		// Arrow key calls scrollBackward, which honours the synchronize-lock boxes.
		if (ivjScrollLeftMI == null) {
			try {
				ivjScrollLeftMI = new JMenuItem();
				ivjScrollLeftMI.setName("ScrollLeftMI");
				ivjScrollLeftMI.setText("Scroll Left         Left Arrow");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollLeftMI;
	}

	/**
	 * Return the ScrollRightMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getScrollRightMI() {
		if (ivjScrollRightMI == null) {
			try {
				ivjScrollRightMI = new JMenuItem();
				ivjScrollRightMI.setName("ScrollRightMI");
				ivjScrollRightMI.setText("Scroll Right       Right Arrow");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollRightMI;
	}

	/**
	 * Return the SelectUnitsMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSelectUnitsMI() {
		if (ivjSelectUnitsMI == null) {
			try {
				ivjSelectUnitsMI = new JMenuItem();
				ivjSelectUnitsMI.setName("SelectUnitsMI");
				ivjSelectUnitsMI.setText("Select Units");
				ivjSelectUnitsMI.setBackground(Color.lightGray);
				ivjSelectUnitsMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSelectUnitsMI;
	}

	/**
	 * Return the SetColorsMenu property value.
	 * @return javax.swing.JMenu
	 */
	private JMenu getSetColorsMenu() {
		if (ivjSetColorsMenu == null) {
			try {
				ivjSetColorsMenu = new JMenu();
				ivjSetColorsMenu.setName("SetColorsMenu");
				ivjSetColorsMenu.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjSetColorsMenu.setText("Set Colors");
				ivjSetColorsMenu.setBackground(Color.lightGray);
				ivjSetColorsMenu.setForeground(Color.black);
				ivjSetColorsMenu.add(getSetWindowColorMI());
				ivjSetColorsMenu.add(getSetTextColorMI());
				ivjSetColorsMenu.add(getSetPlotColorsMI());
				ivjSetColorsMenu.add(getUseDefaultColorsMI());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetColorsMenu;
	}

	/**
	 * Return the SetPlotColorsMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetPlotColorsMI() {
		if (ivjSetPlotColorsMI == null) {
			try {
				ivjSetPlotColorsMI = new JMenuItem();
				ivjSetPlotColorsMI.setName("SetPlotColorsMI");
				ivjSetPlotColorsMI.setText("Set Plot Colors");
				ivjSetPlotColorsMI.setBackground(Color.lightGray);
				ivjSetPlotColorsMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetPlotColorsMI;
	}

	/**
	 * Return the SetTextColorMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetTextColorMI() {
		if (ivjSetTextColorMI == null) {
			try {
				ivjSetTextColorMI = new JMenuItem();
				ivjSetTextColorMI.setName("SetTextColorMI");
				ivjSetTextColorMI.setText("Set Text Color");
				ivjSetTextColorMI.setBackground(Color.lightGray);
				ivjSetTextColorMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetTextColorMI;
	}

	/**
	 * Return the SetWindowColorMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetWindowColorMI() {
		if (ivjSetWindowColorMI == null) {
			try {
				ivjSetWindowColorMI = new JMenuItem();
				ivjSetWindowColorMI.setName("SetWindowColorMI");
				ivjSetWindowColorMI.setText("Set Window Color");
				ivjSetWindowColorMI.setBackground(Color.lightGray);
				ivjSetWindowColorMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetWindowColorMI;
	}

	/**
	 * Return the Span12BottomMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12BottomMI() {
		// spanBottomMI_ActionPerformed maps the span items to span numbers: 1 Hour is 0, 4 Hours
		// 1, 8 Hours 2, 12 Hours 3, Day 4, 3 Days 5, Week 6, Month 7 and Year 8.
		if (ivjSpan12BottomMI == null) {
			try {
				ivjSpan12BottomMI = new JMenuItem();
				ivjSpan12BottomMI.setName("Span12BottomMI");
				ivjSpan12BottomMI.setText("12 Hours");
				ivjSpan12BottomMI.setBackground(Color.lightGray);
				ivjSpan12BottomMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12BottomMI;
	}

	/**
	 * Return the Span12MiddleMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12MiddleMI() {
		if (ivjSpan12MiddleMI == null) {
			try {
				ivjSpan12MiddleMI = new JMenuItem();
				ivjSpan12MiddleMI.setName("Span12MiddleMI");
				ivjSpan12MiddleMI.setText("12 Hours");
				ivjSpan12MiddleMI.setBackground(Color.lightGray);
				ivjSpan12MiddleMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12MiddleMI;
	}

	/**
	 * Return the Span12TopMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12TopMI() {
		if (ivjSpan12TopMI == null) {
			try {
				ivjSpan12TopMI = new JMenuItem();
				ivjSpan12TopMI.setName("Span12TopMI");
				ivjSpan12TopMI.setText("12 Hours");
				ivjSpan12TopMI.setBackground(Color.lightGray);
				ivjSpan12TopMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12TopMI;
	}

	/**
	 * Return the Span1BottomMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1BottomMI() {
		if (ivjSpan1BottomMI == null) {
			try {
				ivjSpan1BottomMI = new JMenuItem();
				ivjSpan1BottomMI.setName("Span1BottomMI");
				ivjSpan1BottomMI.setText("1 Hour");
				ivjSpan1BottomMI.setBackground(Color.lightGray);
				ivjSpan1BottomMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1BottomMI;
	}

	/**
	 * Return the Span1MiddleMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1MiddleMI() {
		if (ivjSpan1MiddleMI == null) {
			try {
				ivjSpan1MiddleMI = new JMenuItem();
				ivjSpan1MiddleMI.setName("Span1MiddleMI");
				ivjSpan1MiddleMI.setText("1 Hour");
				ivjSpan1MiddleMI.setBackground(Color.lightGray);
				ivjSpan1MiddleMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1MiddleMI;
	}

	/**
	 * Return the Span1TopMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1TopMI() {
		if (ivjSpan1TopMI == null) {
			try {
				ivjSpan1TopMI = new JMenuItem();
				ivjSpan1TopMI.setName("Span1TopMI");
				ivjSpan1TopMI.setText("1 Hour");
				ivjSpan1TopMI.setBackground(Color.lightGray);
				ivjSpan1TopMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1TopMI;
	}


   private javax.swing.JMenuItem getSpan3DaysBottomMI() {
      if (ivjSpan3DaysBottomMI == null) {
         try {
            ivjSpan3DaysBottomMI = new javax.swing.JMenuItem();
            ivjSpan3DaysBottomMI.setName("Span3DaysBottomMI");
            ivjSpan3DaysBottomMI.setText("3 Days");
            ivjSpan3DaysBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpan3DaysBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan3DaysBottomMI;
   }
   private javax.swing.JMenuItem getSpan3DaysMiddleMI() {
      if (ivjSpan3DaysMiddleMI == null) {
         try {
            ivjSpan3DaysMiddleMI = new javax.swing.JMenuItem();
            ivjSpan3DaysMiddleMI.setName("Span3DaysMiddleMI");
            ivjSpan3DaysMiddleMI.setText("3 Days");
            ivjSpan3DaysMiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpan3DaysMiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan3DaysMiddleMI;
   }
   private javax.swing.JMenuItem getSpan3DaysTopMI() {
      if (ivjSpan3DaysTopMI == null) {
         try {
            ivjSpan3DaysTopMI = new javax.swing.JMenuItem();
            ivjSpan3DaysTopMI.setName("Span3DaysTopMI");
            ivjSpan3DaysTopMI.setText("3 Days");
            ivjSpan3DaysTopMI.setBackground(java.awt.Color.lightGray);
            ivjSpan3DaysTopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan3DaysTopMI;
   }
   private javax.swing.JMenuItem getSpan4BottomMI() {
      if (ivjSpan4BottomMI == null) {
         try {
            ivjSpan4BottomMI = new javax.swing.JMenuItem();
            ivjSpan4BottomMI.setName("Span4BottomMI");
            ivjSpan4BottomMI.setText("4 Hours");
            ivjSpan4BottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpan4BottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan4BottomMI;
   }
   private javax.swing.JMenuItem getSpan4MiddleMI() {
      if (ivjSpan4MiddleMI == null) {
         try {
            ivjSpan4MiddleMI = new javax.swing.JMenuItem();
            ivjSpan4MiddleMI.setName("Span4MiddleMI");
            ivjSpan4MiddleMI.setText("4 Hours");
            ivjSpan4MiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpan4MiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan4MiddleMI;
   }
   private javax.swing.JMenuItem getSpan4TopMI() {
      if (ivjSpan4TopMI == null) {
         try {
            ivjSpan4TopMI = new javax.swing.JMenuItem();
            ivjSpan4TopMI.setName("Span4TopMI");
            ivjSpan4TopMI.setText("4 Hours");
            ivjSpan4TopMI.setBackground(java.awt.Color.lightGray);
            ivjSpan4TopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan4TopMI;
   }
   private javax.swing.JMenuItem getSpan8BottomMI() {
      if (ivjSpan8BottomMI == null) {
         try {
            ivjSpan8BottomMI = new javax.swing.JMenuItem();
            ivjSpan8BottomMI.setName("Span8BottomMI");
            ivjSpan8BottomMI.setText("8 Hours");
            ivjSpan8BottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpan8BottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan8BottomMI;
   }
   private javax.swing.JMenuItem getSpan8MiddleMI() {
      if (ivjSpan8MiddleMI == null) {
         try {
            ivjSpan8MiddleMI = new javax.swing.JMenuItem();
            ivjSpan8MiddleMI.setName("Span8MiddleMI");
            ivjSpan8MiddleMI.setText("8 Hours");
            ivjSpan8MiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpan8MiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan8MiddleMI;
   }
   private javax.swing.JMenuItem getSpan8TopMI() {
      if (ivjSpan8TopMI == null) {
         try {
            ivjSpan8TopMI = new javax.swing.JMenuItem();
            ivjSpan8TopMI.setName("Span8TopMI");
            ivjSpan8TopMI.setText("8 Hours");
            ivjSpan8TopMI.setBackground(java.awt.Color.lightGray);
            ivjSpan8TopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpan8TopMI;
   }
   /**
    * Items are added in span order 0 to 8, so the menu runs from the shortest span to the longest.
    */
   private javax.swing.JMenu getSpanBottomMenu() {
      if (ivjSpanBottomMenu == null) {
         try {
            ivjSpanBottomMenu = new javax.swing.JMenu();
            ivjSpanBottomMenu.setName("SpanBottomMenu");
            ivjSpanBottomMenu.setText("Span");
            ivjSpanBottomMenu.setBackground(java.awt.Color.lightGray);
            ivjSpanBottomMenu.setForeground(java.awt.Color.black);
            ivjSpanBottomMenu.add(getSpan1BottomMI());
            ivjSpanBottomMenu.add(getSpan4BottomMI());
            ivjSpanBottomMenu.add(getSpan8BottomMI());
            ivjSpanBottomMenu.add(getSpan12BottomMI());
            ivjSpanBottomMenu.add(getSpanDayBottomMI());
            ivjSpanBottomMenu.add(getSpan3DaysBottomMI());
            ivjSpanBottomMenu.add(getSpanWeekBottomMI());
            ivjSpanBottomMenu.add(getSpanMonthBottomMI());
            ivjSpanBottomMenu.add(getSpanYearBottomMI());
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanBottomMenu;
   }
   private javax.swing.JMenuItem getSpanDayBottomMI() {
      if (ivjSpanDayBottomMI == null) {
         try {
            ivjSpanDayBottomMI = new javax.swing.JMenuItem();
            ivjSpanDayBottomMI.setName("SpanDayBottomMI");
            ivjSpanDayBottomMI.setText("Day");
            ivjSpanDayBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpanDayBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanDayBottomMI;
   }
   private javax.swing.JMenuItem getSpanDayMiddleMI() {
      if (ivjSpanDayMiddleMI == null) {
         try {
            ivjSpanDayMiddleMI = new javax.swing.JMenuItem();
            ivjSpanDayMiddleMI.setName("SpanDayMiddleMI");
            ivjSpanDayMiddleMI.setText("Day");
            ivjSpanDayMiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpanDayMiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanDayMiddleMI;
   }
   private javax.swing.JMenuItem getSpanDayTopMI() {
      if (ivjSpanDayTopMI == null) {
         try {
            ivjSpanDayTopMI = new javax.swing.JMenuItem();
            ivjSpanDayTopMI.setName("SpanDayTopMI");
            ivjSpanDayTopMI.setText("Day");
            ivjSpanDayTopMI.setBackground(java.awt.Color.lightGray);
            ivjSpanDayTopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanDayTopMI;
   }
   private javax.swing.JMenu getSpanMiddleMenu() {
      if (ivjSpanMiddleMenu == null) {
         try {
            ivjSpanMiddleMenu = new javax.swing.JMenu();
            ivjSpanMiddleMenu.setName("SpanMiddleMenu");
            ivjSpanMiddleMenu.setText("Span");
            ivjSpanMiddleMenu.setBackground(java.awt.Color.lightGray);
            ivjSpanMiddleMenu.setForeground(java.awt.Color.black);
            ivjSpanMiddleMenu.add(getSpan1MiddleMI());
            ivjSpanMiddleMenu.add(getSpan4MiddleMI());
            ivjSpanMiddleMenu.add(getSpan8MiddleMI());
            ivjSpanMiddleMenu.add(getSpan12MiddleMI());
            ivjSpanMiddleMenu.add(getSpanDayMiddleMI());
            ivjSpanMiddleMenu.add(getSpan3DaysMiddleMI());
            ivjSpanMiddleMenu.add(getSpanWeekMiddleMI());
            ivjSpanMiddleMenu.add(getSpanMonthMiddleMI());
            ivjSpanMiddleMenu.add(getSpanYearMiddleMI());
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanMiddleMenu;
   }
   private javax.swing.JMenuItem getSpanMonthBottomMI() {
      if (ivjSpanMonthBottomMI == null) {
         try {
            ivjSpanMonthBottomMI = new javax.swing.JMenuItem();
            ivjSpanMonthBottomMI.setName("SpanMonthBottomMI");
            ivjSpanMonthBottomMI.setText("Month");
            ivjSpanMonthBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpanMonthBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanMonthBottomMI;
   }
   private javax.swing.JMenuItem getSpanMonthMiddleMI() {
      if (ivjSpanMonthMiddleMI == null) {
         try {
            ivjSpanMonthMiddleMI = new javax.swing.JMenuItem();
            ivjSpanMonthMiddleMI.setName("SpanMonthMiddleMI");
            ivjSpanMonthMiddleMI.setText("Month");
            ivjSpanMonthMiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpanMonthMiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanMonthMiddleMI;
   }
   private javax.swing.JMenuItem getSpanMonthTopMI() {
      if (ivjSpanMonthTopMI == null) {
         try {
            ivjSpanMonthTopMI = new javax.swing.JMenuItem();
            ivjSpanMonthTopMI.setName("SpanMonthTopMI");
            ivjSpanMonthTopMI.setText("Month");
            ivjSpanMonthTopMI.setBackground(java.awt.Color.lightGray);
            ivjSpanMonthTopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanMonthTopMI;
   }
   private javax.swing.JMenu getSpanTopMenu() {
      if (ivjSpanTopMenu == null) {
         try {
            ivjSpanTopMenu = new javax.swing.JMenu();
            ivjSpanTopMenu.setName("SpanTopMenu");
            ivjSpanTopMenu.setText("Span");
            ivjSpanTopMenu.setBackground(java.awt.Color.lightGray);
            ivjSpanTopMenu.setForeground(java.awt.Color.black);
            ivjSpanTopMenu.add(getSpan1TopMI());
            ivjSpanTopMenu.add(getSpan4TopMI());
            ivjSpanTopMenu.add(getSpan8TopMI());
            ivjSpanTopMenu.add(getSpan12TopMI());
            ivjSpanTopMenu.add(getSpanDayTopMI());
            ivjSpanTopMenu.add(getSpan3DaysTopMI());
            ivjSpanTopMenu.add(getSpanWeekTopMI());
            ivjSpanTopMenu.add(getSpanMonthTopMI());
            ivjSpanTopMenu.add(getSpanYearTopMI());
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanTopMenu;
   }
   private javax.swing.JMenuItem getSpanWeekBottomMI() {
      if (ivjSpanWeekBottomMI == null) {
         try {
            ivjSpanWeekBottomMI = new javax.swing.JMenuItem();
            ivjSpanWeekBottomMI.setName("SpanWeekBottomMI");
            ivjSpanWeekBottomMI.setText("Week");
            ivjSpanWeekBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpanWeekBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanWeekBottomMI;
   }
   private javax.swing.JMenuItem getSpanWeekMiddleMI() {
      if (ivjSpanWeekMiddleMI == null) {
         try {
            ivjSpanWeekMiddleMI = new javax.swing.JMenuItem();
            ivjSpanWeekMiddleMI.setName("SpanWeekMiddleMI");
            ivjSpanWeekMiddleMI.setText("Week");
            ivjSpanWeekMiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpanWeekMiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanWeekMiddleMI;
   }
   private javax.swing.JMenuItem getSpanWeekTopMI() {
      if (ivjSpanWeekTopMI == null) {
         try {
            ivjSpanWeekTopMI = new javax.swing.JMenuItem();
            ivjSpanWeekTopMI.setName("SpanWeekTopMI");
            ivjSpanWeekTopMI.setText("Week");
            ivjSpanWeekTopMI.setBackground(java.awt.Color.lightGray);
            ivjSpanWeekTopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanWeekTopMI;
   }
   private javax.swing.JMenuItem getSpanYearBottomMI() {
      if (ivjSpanYearBottomMI == null) {
         try {
            ivjSpanYearBottomMI = new javax.swing.JMenuItem();
            ivjSpanYearBottomMI.setName("SpanYearBottomMI");
            ivjSpanYearBottomMI.setText("Year");
            ivjSpanYearBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSpanYearBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanYearBottomMI;
   }
   private javax.swing.JMenuItem getSpanYearMiddleMI() {
      if (ivjSpanYearMiddleMI == null) {
         try {
            ivjSpanYearMiddleMI = new javax.swing.JMenuItem();
            ivjSpanYearMiddleMI.setName("SpanYearMiddleMI");
            ivjSpanYearMiddleMI.setText("Year");
            ivjSpanYearMiddleMI.setBackground(java.awt.Color.lightGray);
            ivjSpanYearMiddleMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanYearMiddleMI;
   }
   private javax.swing.JMenuItem getSpanYearTopMI() {
      if (ivjSpanYearTopMI == null) {
         try {
            ivjSpanYearTopMI = new javax.swing.JMenuItem();
            ivjSpanYearTopMI.setName("SpanYearTopMI");
            ivjSpanYearTopMI.setText("Year");
            ivjSpanYearTopMI.setBackground(java.awt.Color.lightGray);
            ivjSpanYearTopMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSpanYearTopMI;
   }

   /** Obtain the starting time for a plot line, based on a span of time.
         @param aSpan the span of time
         @return the time when this chart should start
   **/
   public DateTime getStartDate(int aSpan) {

      DateTime stripStartDate;   //the resultant date
      
      // Starts from the database's last record time, or from the current time when the database
      // has no records.
      stripStartDate = new DateTime();
      if (wdb.numberOfRecords == 0) {
         stripStartDate.setCurrentTime();
      }
      else {
         stripStartDate = wdb.getLastDate ();
      }
      // Adding 60 minutes and then keeping only the hour rounds up to the next whole hour. A last
      // record at 14:37 becomes 15:37, packedTime becomes 15*60 = 900, and the result is 15:00. A
      // record at exactly 14:00 also becomes 15:00.
      stripStartDate.incMinute(60);
      stripStartDate.unpackTime();
      stripStartDate.packedTime = stripStartDate.hour * 60;
      switch (aSpan) {  //From the next whole hour back by the selected span
      
         // The hour spans step back in minutes. From 15:00, span 1 goes back 240 minutes to 11:00,
         // and span 4 goes back 1440 minutes to 15:00 on the previous day.
         case 0:
            stripStartDate.decMinute(60);
            break;
         case 1:
            stripStartDate.decMinute(240);
            break;
         case 2:
            stripStartDate.decMinute(480);
            break;
         case 3:
            stripStartDate.decMinute(720);
            break;
         case 4:
            stripStartDate.decMinute(1440);
            break;
         case 5:
            stripStartDate.minusEqual(3);
            break;
         case 6:
            // Week span: the start goes back with minusEqual(7) when the rounded time is midnight,
            // and with minusEqual(6) otherwise.
            if (stripStartDate.packedTime == 0) {
               stripStartDate.minusEqual(7);
            }
            else {
               stripStartDate.minusEqual(6);
            }
            break;
         case 7:
            // Month span: the time is set to midnight before minusEqual(30).
            stripStartDate.packedTime = 0;
            stripStartDate.minusEqual(30);
            break;
         case 8:
            // Year span: day 1 at midnight, one year back, then one month forward, so the chart
            // starts on the first of the month after the current one, a year earlier.
            stripStartDate.day = 1;
            stripStartDate.packedTime = 0;
            stripStartDate.decYear();
            stripStartDate.incMonth();
            break;
         default:
            break;
      }
      return (DateTime) stripStartDate.copy();
   }
   /**
    * Menu bar order: File, Strip Charts, Top Chart, Middle Chart, Bottom Chart, Set Colors.
    */
   private javax.swing.JMenuBar getStripCS2JMenuBar() {
      if (ivjStripCS2JMenuBar == null) {
         try {
            ivjStripCS2JMenuBar = new javax.swing.JMenuBar();
            ivjStripCS2JMenuBar.setName("StripCS2JMenuBar");
            ivjStripCS2JMenuBar.setBackground(java.awt.Color.lightGray);
            ivjStripCS2JMenuBar.setForeground(java.awt.Color.black);
            ivjStripCS2JMenuBar.add(getFileMenu());
            ivjStripCS2JMenuBar.add(getJMenu1());
            ivjStripCS2JMenuBar.add(getJMenu2());
            ivjStripCS2JMenuBar.add(getJMenu3());
            ivjStripCS2JMenuBar.add(getJMenu4());
            ivjStripCS2JMenuBar.add(getSetColorsMenu());
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjStripCS2JMenuBar;
   }
   /**
    * Only the top plot is given an explicit default cursor.
    */
   private StripPlot getStripPlot1() {
      if (ivjStripPlot1 == null) {
         try {
            ivjStripPlot1 = new StripPlot();
            ivjStripPlot1.setName("StripPlot1");
            ivjStripPlot1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjStripPlot1;
   }
   private StripPlot getStripPlot2() {
      if (ivjStripPlot2 == null) {
         try {
            ivjStripPlot2 = new StripPlot();
            ivjStripPlot2.setName("StripPlot2");
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjStripPlot2;
   }
   private StripPlot getStripPlot3() {
      if (ivjStripPlot3 == null) {
         try {
            ivjStripPlot3 = new StripPlot();
            ivjStripPlot3.setName("StripPlot3");
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjStripPlot3;
   }
   private javax.swing.JMenuItem getSynchBottomMI() {
      if (ivjSynchBottomMI == null) {
         try {
            ivjSynchBottomMI = new javax.swing.JMenuItem();
            ivjSynchBottomMI.setName("SynchBottomMI");
            ivjSynchBottomMI.setText("Synchronize");
            ivjSynchBottomMI.setBackground(java.awt.Color.lightGray);
            ivjSynchBottomMI.setForeground(java.awt.Color.black);
         } catch (java.lang.Throwable e) {
            handleException(e);
         }
      }
      return ivjSynchBottomMI;
   }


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

  /**
   * The 'Synchronize Lock' boxes mark which plots move and zoom together. Clicking a plot toggles
   * its box, and the plot's border shows the state.
   */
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

  /**
   * Copies the top plot's span and start date to the other two plots through synchTop.
   */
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

  /**
   * Shows the names in topData. Selecting an entry makes that variable the top plot's left axis.
   */
  private JList getTopList() {
    if (ivjTopList == null) {
      try {
        ivjTopList = new JList<>();
        ivjTopList.setName("TopList");
        ivjTopList.setBackground(new Color(0, 0, 142));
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

  /**
   * initialize clears the initial 'none'. The top list handler later writes the selected variable
   * and its unit here.
   */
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

  /**
   * Filled by createAddRemoveMenu. Its name is copied onto every item so actionPerformed sends
   * them to plot 1.
   */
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
    // Numbers 0 to 15 map to the sixteen variable classes, and any other number builds a
    // Barometer. The colour lookup below still indexes plotColor with the original number, so that
    // number must be a valid index into it.
    PlotVariable v = new PlotVariable();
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
      default:
        v = new Barometer(aDate, wdb);
    }
    // The line colour is the per-variable plot colour. The axis, grid and label use the general
    // text colour, and the axis background uses the general background colour.
    v.lineColor = ProgConfigData.pConfig.plotColor[variableNum];
    v.axis.setAxisColor(ProgConfigData.pConfig.textColor);
    v.axis.setGridColor(ProgConfigData.pConfig.textColor);
    v.axis.setLabelColor(ProgConfigData.pConfig.textColor);
    v.axis.setBackColor(ProgConfigData.pConfig.backgroundColor);
    // saveChart writes this number, and the print code compares it with the plot's left-axis
    // variable.
    v.setVarNo(variableNum);
    return v;
  }

  /**
   * Its label names the Down Arrow key, which initAccelerators binds to scrollInAll; clicking the
   * item calls zoomInAll instead.
   */
  private JMenuItem getZoomInAllMI() {
    if (ivjZoomInAllMI == null) {
      try {
        ivjZoomInAllMI = new JMenuItem();
        ivjZoomInAllMI.setName("ZoomInAllMI");
        ivjZoomInAllMI.setIcon(null);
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

  /**
   * The empty body drops every Throwable passed in by the getters and connEtoC wrappers. A failure
   * shows no message, and the caller carries on, possibly with a null or partly set-up component.
   */
  private void handleException(Throwable exception) {
  }

  /**
   * Registers keys on menu items with WHEN_IN_FOCUSED_WINDOW and sends them all to
   * acceleratorHandler, not to ivjEventHandler. A key and a click on the same item can therefore
   * reach different methods; see AcceleratorHandler.
   */
  public void initAccelerators() {
    // java.awt.Event.CTRL_MASK gives the plain Ctrl modifier for the M and P shortcuts; the other
    // keys have no modifier.
    getMakeDefaultMI().registerKeyboardAction(acceleratorHandler,
        KeyStroke.getKeyStroke(KeyEvent.VK_M, java.awt.Event.CTRL_MASK),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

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
   * Registers ivjEventHandler on every control. Swing keeps duplicate listeners, so a second call
   * would make every action run twice; initialize calls it once.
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
    // Selection changes on the three lists go to the same handler's valueChanged.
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
    // Mouse listeners go on the plots themselves, so a click anywhere on a plot reaches its
    // stripPlot*_MouseClicked handler.
    getStripPlot2().addMouseListener(ivjEventHandler);
    getStripPlot3().addMouseListener(ivjEventHandler);
    getStripPlot1().addMouseListener(ivjEventHandler);
  }


	/**
	 * Initialize the fonts for the elements
	 */
	public void initFonts() {
		// Covers the menus and fixed items. The variable check items get the same font from
		// addMenuItem when they are created.
		getFileMenu().setFont(ProgConfigData.pConfig.programFont);
		getJMenu1().setFont(ProgConfigData.pConfig.programFont);
		getJMenu2().setFont(ProgConfigData.pConfig.programFont);
		getJMenu3().setFont(ProgConfigData.pConfig.programFont);
		getJMenu4().setFont(ProgConfigData.pConfig.programFont);
		getTopVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanTopMenu().setFont(ProgConfigData.pConfig.programFont);
		getMiddleVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanMiddleMenu().setFont(ProgConfigData.pConfig.programFont);
		getBottomVarMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpanBottomMenu().setFont(ProgConfigData.pConfig.programFont);
		getSetColorsMenu().setFont(ProgConfigData.pConfig.programFont);
		getSpan1TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12TopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan1MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12MiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan1BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan4BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan8BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan12BottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanDayBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpan3DaysBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanWeekBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanMonthBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getSpanYearBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getClearPlotsMI().setFont(ProgConfigData.pConfig.programFont);
		getClearTopMI().setFont(ProgConfigData.pConfig.programFont);
		getClearMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getClearBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getZoomInAllMI().setFont(ProgConfigData.pConfig.programFont);
		getZoomOutAllMI().setFont(ProgConfigData.pConfig.programFont);
		getScrollLeftMI().setFont(ProgConfigData.pConfig.programFont);
		getScrollRightMI().setFont(ProgConfigData.pConfig.programFont);
		getSetPlotColorsMI().setFont(ProgConfigData.pConfig.programFont);
		getMakeDefaultMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchTopMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchMiddleMI().setFont(ProgConfigData.pConfig.programFont);
		getSynchBottomMI().setFont(ProgConfigData.pConfig.programFont);
		getLoadDefaultMI().setFont(ProgConfigData.pConfig.programFont);
		getSelectUnitsMI().setFont(ProgConfigData.pConfig.programFont);
		getPrintMI().setFont(ProgConfigData.pConfig.programFont);
		getSaveChartMI().setFont(ProgConfigData.pConfig.programFont);
		getLoadChartMI().setFont(ProgConfigData.pConfig.programFont);
		getSetWindowColorMI().setFont(ProgConfigData.pConfig.programFont);
		getSetTextColorMI().setFont(ProgConfigData.pConfig.programFont);
		getUseDefaultColorsMI().setFont(ProgConfigData.pConfig.programFont);
		getCloseMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseTopDateMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseMiddleDateMI().setFont(ProgConfigData.pConfig.programFont);
		getChooseBottomDateMI().setFont(ProgConfigData.pConfig.programFont);
		getLockTopCB().setFont(ProgConfigData.pConfig.programFont);
		getLockMiddleCB().setFont(ProgConfigData.pConfig.programFont);
		getLockBottomCB().setFont(ProgConfigData.pConfig.programFont);
		getAutoUpdateCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollTopCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollMiddleCB().setFont(ProgConfigData.pConfig.programFont);
		getSynchScrollBottomCB().setFont(ProgConfigData.pConfig.programFont);
	}

	/**
	 * Initialize the GUI objects and connections.
	 */
	private void initialize() {
		// The menu bar and content pane are built before initConnections, so the listeners go on
		// the very components shown. An exception in this block is dropped by handleException, and
		// the rest of the setup still runs.
		try {
			setName("StripCS2");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(803, 571);
			setJMenuBar(getStripCS2JMenuBar());
			setContentPane(getJFrameContentPane());
			initConnections();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
		// The side panel borders use the plot background colour; setBackgroundColors sets them
		// again later.
		getJPanel1().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));
		getJPanel2().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));
		getJPanel4().setBorder(
				BorderFactory
						.createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));

		// Set the time span display labels
		getTopSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		getMiddleSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		getBottomSpanLabel().setText(
				new StringBuffer("Time Span:    ")
						.append(PlotSpan.spanStr[getPlot(1).getPlotSpan()])
						.toString());
		// Clear the variable labels
		getTopVarLabel().setText("");
		// Clears the 'none' placeholders so that nothing shows until a variable is selected in a
		// list.
		getMiddleVarLabel().setText("");
		getBottomVarLabel().setText("");

		// Set the borders for the plot panels
		getPlot(1).setBorder(BorderFactory.createRaisedBevelBorder());
		// The raised bevel is the look of a plot outside synchronized scrolling; the synchScroll
		// methods replace it with a 2 pixel line border when a plot joins.
		getPlot(2).setBorder(BorderFactory.createRaisedBevelBorder());
		getPlot(3).setBorder(BorderFactory.createRaisedBevelBorder());

		// Add the date labels
		setDateLabel(getPlot(1));
		// With no variables yet, setDateLabel writes only the chart names followed by an empty
		// date.
		setDateLabel(getPlot(2));
		setDateLabel(getPlot(3));

		// Set the initial starting date of the plots.
		Globals.wdb.getFirstAndLastDates();
		// getFirstAndLastDates runs first so that wdb.lastDate reflects the database before the
		// plots take their start dates from it. Each plot is given its own copy.
		DateTime startDate = (DateTime) Globals.wdb.lastDate.copy();
		getPlot(1).setStartDate((DateTime) startDate.copy());
		getPlot(2).setStartDate((DateTime) startDate.copy());
		getPlot(3).setStartDate((DateTime) startDate.copy());

		// Set the application title
		setTitle(new StringBuffer("Strip Charts   ").append(WStation.station.name)
				.toString());

		// Set the border of the content pane
		getJFrameContentPane().setBorder(
				BorderFactory.createLoweredBevelBorder());

		// Set the application icon
		setIconImage(new ImageIcon(getClass().getResource(
				"/Images/ClearSmall.gif")).getImage());

		// Create a <code>WindowListener</code> to handle closing the window.
		addWindowListener(new java.awt.event.WindowAdapter() {
			// Shows a warning while bulletins are being printed. Otherwise it stops live updating,
			// clears the open flag and disposes the window, so the polling loop sees updating
			// switched off.
			public void windowClosing(java.awt.event.WindowEvent e) {
				if (BulletinData.cSPrinting()) {
					JOptionPane
							.showMessageDialog(
									Globals.mainFrame,
									"You cannot close the application while\n"
											+ "the data bulletins are being printed.",
									"WARNING!", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// Kill the realtime updating thread
				autoUpdate(false);
				BulletinData.stripCSIsOpen = false;
				setVisible(false);
				dispose();
				Globals.mainFrame.repaint();
			}
		});

		// Set the plot fonts
		initFonts();
		// Set the drawing area accelerators
		initAccelerators();
		// Set the background colors
		setBackgroundColors();
		// Set the forground colors
		setForegroundColors();
	}

	/**
	 * A method which returns whether or not the strip chart window is open.
	 *
	 * @return The value of <code>BulletinData.stripCSIsOpen</code>.
	 */
	public static boolean isOpen() {

		return BulletinData.stripCSIsOpen;
	}

	/**
	 * A method which returns whether or not the strip chart window is plotting
	 * real time data.
	 *
	 * @return The value of the boolean <code>autoUpdate</code>.
	 */
	public static boolean isUpdating() {

		// Static, so it reports the flag shared by every strip chart window.
		return autoUpdate;
	}

	/**
	 * Jumps backward in time for all plots if the dates will allow it.
	 */
	public void jumpBackwardAll() {

		// Moves every plot back one step, ignoring the synchronize-lock boxes. A message appears
		// for each plot already at the start of the database, so up to three dialogs can appear in
		// a row.
		if (autoUpdate)
			autoUpdate(false);

		for (int i = 1; i <= 3; ++i) {
			if (getPlot(i).jumpBackward() == -1) {
				JOptionPane.showMessageDialog(this,
						"You are at the start of the database.",
						"Please Note", JOptionPane.INFORMATION_MESSAGE);
			}
			setDateLabel(getPlot(i));
		}
		repaint();
	}

	/**
	 * Jumps backward in time for the bottom plot if the dates will allow it.
	 */
	public void jumpBackwardBottom() {

		if (autoUpdate)
			autoUpdate(false);

		// A partner plot moves only when both the bottom box and that partner's box are checked.
		// Partners move before plot 3 and their results are not checked, so only plot 3 reaching
		// the start of the database shows the message.
		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpBackward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpBackward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getPlot(3).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(3));
		getPlot(3).repaint();
	}

	/**
	 * Jumps backward in time for the middle plot if the dates will allow it.
	 */
	public void jumpBackwardMiddle() {

		if (autoUpdate)
			autoUpdate(false);

		// Middle-plot version: the top and bottom plots follow only when the middle box and their
		// own box are both checked.
		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpBackward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}
		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpBackward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(2).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(2));
		getPlot(2).repaint();
	}

	/**
	 * Jumps backward in time for the top plot if the dates will allow it.
	 */
	public void jumpBackwardTop() {

		if (autoUpdate)
			autoUpdate(false);

		// Top-plot version: the middle and bottom plots follow only when the top box and their own
		// box are both checked.
		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpBackward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpBackward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(1).jumpBackward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the start of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(1));
		getPlot(1).repaint();
	}

	/**
	 * Jumps forward in time for all plots if the dates will allow it.
	 */
	public void jumpForwardAll() {

		if (autoUpdate)
			autoUpdate(false);

		// Moves every plot forward one step, ignoring the synchronize-lock boxes, with one message
		// per plot already at the end of the database.
		for (int i = 1; i <= 3; ++i) {
			if (getPlot(i).jumpForward() == -1) {
				JOptionPane.showMessageDialog(this,
						"You are at the end of the database.", "Please Note",
						JOptionPane.INFORMATION_MESSAGE);
			}
			setDateLabel(getPlot(i));
		}
		repaint();
	}

	/**
	 * Jumps forward in time for the bottom plot if the dates will allow it.
	 */
	public void jumpForwardBottom() {

		if (autoUpdate)
			autoUpdate(false);

		// Same pairing rule as jumpBackwardBottom, moving forward. Only plot 3's own result can
		// show the end-of-database message.
		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpForward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollBottomCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpForward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getPlot(3).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(3));
		getPlot(3).repaint();
	}

	/**
	 * Jumps forward in time for the middle plot if the dates will allow it.
	 */
	public void jumpForwardMiddle() {

		if (autoUpdate)
			autoUpdate(false);

		// Middle-plot forward jump, with the top and bottom plots following when both boxes of a
		// pair are checked.
		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollTopCB().isSelected()) {
			getPlot(1).jumpForward();
			setDateLabel(getPlot(1));
			getPlot(1).repaint();
		}

		if (getSynchScrollMiddleCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpForward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(2).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(2));
		getPlot(2).repaint();
	}

	/**
	 * Jumps forward in time for the top plot if the dates will allow it.
	 */
	public void jumpForwardTop() {

		if (autoUpdate)
			autoUpdate(false);

		// Top-plot forward jump, with the middle and bottom plots following when both boxes of a
		// pair are checked.
		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollMiddleCB().isSelected()) {
			getPlot(2).jumpForward();
			setDateLabel(getPlot(2));
			getPlot(2).repaint();
		}

		if (getSynchScrollTopCB().isSelected()
				&& getSynchScrollBottomCB().isSelected()) {
			getPlot(3).jumpForward();
			setDateLabel(getPlot(3));
			getPlot(3).repaint();
		}

		if (getPlot(1).jumpForward() == -1) {
			JOptionPane.showMessageDialog(this,
					"You are at the end of the database.", "Please Note",
					JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel(getPlot(1));
		getPlot(1).repaint();
	}

	/**
	 * The method <code>load</code> reads a <code>ChartSettings</code> object
	 * from the specified file.
	 *
	 * @param fullPath
	 *            A string containing the full specification of the chart state
	 *            file which is to be read.
	 * @return An object containing a <code>ChartSettings</code> object.
	 */
	private Object load(String fullPath) {

		// Reads one serialized object and returns it, or null when the file cannot be opened or
		// read or its class is unknown. The caller casts the result to ChartSettings, so a file
		// holding any other type fails there with a ClassCastException.
		try (FileInputStream f = new FileInputStream(fullPath);
				ObjectInputStream objIn = new ObjectInputStream(f)) {
			Object obj = objIn.readObject();
			return obj;
		} catch (IOException e) {
			System.out.println(e);
		} // Can also catch FileNotFoundException
		catch (ClassNotFoundException e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * The method <code>loadChart</code> brings up a file dialog and prompts
	 * the user to enter the name of a chart file.
	 *
	 * @return <code>true</code> if a file was restored and <code>false</code>
	 *         otherwise.
	 */
	public boolean loadChart() {

		// Starts the file chooser in the program directory with a *.str filter. A result of -1
		// from showOpenDialog, or no selected file, counts as cancel and leaves the chart
		// unchanged.
		FileChooser fChooser = new FileChooser(this);
		File f = new File(WStation.programPath());
		fChooser.getJFileChooser().setCurrentDirectory(f);
		FileType fFilter = new FileType();
		fFilter.addExtension(".str");
		fFilter.setDescription("*.str");
		fChooser.getJFileChooser().setFileFilter(fFilter);
		if (fChooser.showOpenDialog("Load Plot") == -1) {
			return false;
		}
		File fSelect = fChooser.getJFileChooser().getSelectedFile();
		if (fSelect == null) {
			return false;
		}

		// Stop the strip charts from updating
		autoUpdate(false);

		// Load the plot vector
		return loadChart(fSelect.getParent(), fSelect.getName());

	}

	/**
	 * The method <code>loadChart(String path, String fileName)</code> reads a
	 * <code>ChartSettings</code> object from the specified file and program
	 * path.
	 *
	 * @param path
	 *            A string containing the path of the chart state file which is
	 *            to be read.
	 * @param fileName
	 *            A string containing the name of the chart state file which is
	 *            to be read.
	 * @return <code>true</code> if a file was restored and <code>false</code>
	 *         otherwise.
	 */
	public boolean loadChart(String path, String fileName) {

		// The three name vectors are reset before loading so restored names are not added to the
		// old ones. If the file cannot be read, the method returns false with the vectors already
		// emptied, while the plots and lists still show their earlier content.
		ChartSettings cS = new ChartSettings();
		int plotVarNo, j;
		j = 0;
		String menuText;
		String name;

		// Clear the vectors
		topData = new Vector();
		middleData = new Vector();
		bottomData = new Vector();

		cS = (ChartSettings) load(new StringBuffer(String.valueOf(path)).append(File.separator)
				.append(fileName).toString());
		if (cS == null) {
			return false;
		}
		// restoreChart puts the variables on the plots; the loop below only rebuilds the menu
		// check marks and the list vectors. setSelected does not fire an ActionEvent, so checking
		// an item does not add its variable a second time.
		restoreChart(cS);

		for (int i = 0; i < cS.checkedItems.size(); ++i) {
			StringTokenizer token = new StringTokenizer(
					(String) cS.checkedItems.elementAt(i));
			// Each entry has the form 'plotName varNo', as written by saveChart, for example
			// 'StripPlot1 4'. The name picks the plot and the number picks the menu item.
			name = (String) token.nextToken();
			plotVarNo = Integer.parseInt(token.nextToken());
			// Matching is by menu text, so a variable the current station has no menu item for is
			// still plotted by restoreChart but is neither checked nor listed.
			menuText = PlotVariable.getName(plotVarNo);
			// We first want to check the appropriate menu item
			// and initialize the vector
			if (name.equals(getPlot(1).getName())) {
				// Top plot
				for (j = 0; j < getTopVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getTopVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						// Add the variable name to the top list vector
						getListVector(0).addElement(menuText);
						break;
					}
				}
			} else if (name.equals(getPlot(2).getName())) {
				for (j = 0; j < getMiddleVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getMiddleVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						// Add the variable name to the middle list vector
						getListVector(1).addElement(menuText);
						break;
					}
				}
			} else if (name.equals(getPlot(3).getName())) {
				for (j = 0; j < getBottomVarMenu().getMenuComponentCount(); ++j) {
					final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getBottomVarMenu()
							.getMenuComponent(j);
					if (menuText.equals(menuItem.getText())) {
						// Check the menu item
						menuItem.setSelected(true);
						getListVector(2).addElement(menuText);
						break;
					}
				}
			}
		}

		// Set the time span labels
		getTopSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(1).getPlotSpan()]).toString());
		getMiddleSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(2).getPlotSpan()]).toString());
		getBottomSpanLabel().setText(
				new StringBuffer("Time Span:  ").append(
						spanStr[getPlot(3).getPlotSpan()]).toString());

		// Set the list data models
		getTopList().setListData(topData);
		getMiddleList().setListData(middleData);
		getBottomList().setListData(bottomData);

		setDateLabel(getPlot(1));

		setDateLabel(getPlot(2));

		setDateLabel(getPlot(3));

		// Repaint the strip chart windows
		repaint();
		return true;
	}

	/**
	 * Handles the load chart menu item.
	 */
	public void loadChartMI_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		loadChart();
		return;
	}

	/**
	 * This method turns the updating off and loads the default strip chart
	 * file if it exists. Otherwise the top plot shows the first plot variable
	 * starting at the last date of the database.
	 */
	public void loadDefault() {

		// When updating was on, autoUpdate(false) runs stopUpdate before the default file is read.
		if (autoUpdate)
			autoUpdate(false);

		String fileName = getDefaultFileName();
		// When the default file is missing or unreadable, plot 1 falls back to variable 0 starting
		// at the database's last date, and the matching top menu item is checked and listed. The
		// middle and bottom plots stay as they were.
		if (!loadChart(WStation.programPath(), fileName)) {
			// There was no file so display the first plot variable
			getPlot(1).setStartDate((DateTime) Globals.wdb.lastDate.copy());
			addVariable(getPlot(1), 0);
			setDateLabel(getPlot(1));
			// Now set the respective checkbox in the top menu
			String varName = PlotVariable.getName(0);
			for (int j = 0; j < getTopVarMenu().getMenuComponentCount(); ++j) {
				final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) getTopVarMenu()
						.getMenuComponent(j);
				if (varName.equals(menuItem.getText())) {
					// Check the menu item
					menuItem.setSelected(true);
					// Add a String object to the top vector
					getListVector(0).addElement(varName);
					// Set the top plot's list data
					getTopList().setListData(topData);
					// Returns after the first matching item, so at most one name is added. If no
					// item matches, variable 0 stays on plot 1 but is neither checked nor listed.
					return;
				}
			}
		}
	}

	/**
	 * Handles the load default menu item.
	 */
	public void loadDefaultMI_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		loadDefault();
		return;
	}

	/**
	 * Locks or unlocks plot 3's axis according to the check box, and shows a lock icon on the
	 * bottom title label while it is locked. Unlocking also repaints the plot.
	 */
	public void lockBottomAxis() {

		if (getLockBottomCB().isSelected()) {
			getPlot(3).lockAxis();
			getBottomLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(3).unlockAxis();
			getPlot(3).repaint();
			getBottomLabel().setIcon(null);
		}
	}

	/**
	 * Handles the lock bottom axis check box.
	 */
	public void lockBottomCB_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {

		lockBottomAxis();
		return;
	}

	/**
	 * Middle-plot version of lockBottomAxis, using the middle title label for the icon.
	 */
	public void lockMiddleAxis() {

		if (getLockMiddleCB().isSelected()) {
			getPlot(2).lockAxis();
			getMiddleLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(2).unlockAxis();
			getPlot(2).repaint();
			getMiddleLabel().setIcon(null);
		}
	}

	/**
	 * Handles the lock middle axis check box.
	 */
	public void lockMiddleCB_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {

		lockMiddleAxis();
		return;
	}

	/**
	 * Top-plot version, using the top title label for the icon.
	 */
	public void lockTopAxis() {

		if (getLockTopCB().isSelected()) {
			getPlot(1).lockAxis();
			getTopLabel().setIcon(
					new ImageIcon(getClass().getResource(
							"/Images/LockSmall.gif")));
		} else {
			getPlot(1).unlockAxis();
			getTopLabel().setIcon(null);
		}
		return;
	}

	/**
	 * Handles the lock top axis check box.
	 */
	public void lockTopCB_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		lockTopAxis();
		return;
	}


//===========================================================================
// main() -
//===========================================================================
public static void main (String args[])
{
try
  {
  // Uses the platform look and feel, points the database at the program directory with the 'sta'
  // argument, and exits the JVM when the window closes. open() then fills the menus, loads the
  // default layout and starts updating.
  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

  StripWin aStripCS = null;
  wdb.setPath(WStation.programPath(), "sta");
  aStripCS = new StripWin();

  aStripCS.addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent e) {System.exit(0);}});
  aStripCS.open();
  }
catch (Throwable exception)
  {
  System.err.println("Exception occurred in main() of javax.swing.JFrame");
  exception.printStackTrace(System.out);
  }
}

/**
 * Saves the current layout under the station's default file name in the program directory, where
 * loadDefault looks for it. Returns false if writing fails.
 */
public boolean makeDefault()
{
String fileName = getDefaultFileName();

return(saveChart(WStation.programPath(), fileName));
}



public void makeDefaultMI_ActionPerformed(ActionEvent actionEvent)
{
   makeDefault();
}

public void middleLArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
   jumpBackwardMiddle();
}

/**
 * Same as the bottom list handler, for plot 2 and its label panel JPanel12.
 */
public void middleList_ListSelectionEvents()
{
getJPanel8().getGraphics();
int      varNo;

varNo = PlotVariable.getVarNo((String) getMiddleList().getSelectedValue());

if (varNo == -1)
   return;

getMiddleVarLabel().setText(((String) getMiddleList().getSelectedValue()) + "   " +
                            WeatherRecord.getUnitStr(varNo));
getMiddleVarLabel().setForeground(ProgConfigData.pConfig.plotColor[varNo]);
Color color = ProgConfigData.pConfig.plotColor[varNo];
getJPanel12().setBorder(BorderFactory.createLineBorder(color, 1));

for (int i=0;i<3;i++)
   color = color.darker();
getJPanel12().setBackground(color);

lastItem1 = (String) getMiddleList().getSelectedValue();
scaleAxis(getPlot(2), getMiddleList());
}

/**
 * Same as bottomMenuActionPerformed, for plot 2, middleData and the middle list.
 */
public synchronized void middleMenuActionPerformed(JCheckBoxMenuItem menuItem)
{
if (menuItem.isSelected())
   {
   middleData.addElement(menuItem.getText());
   addVariable(getPlot(2), PlotVariable.getVarNo(menuItem.getText()));
   setDateLabel(getPlot(2));
   }
else
   {
   middleData.removeElement(menuItem.getText());
   getPlot(2).removeVariable(PlotVariable.getVarNo(menuItem.getText()));
   getMiddleVarLabel().setForeground(ProgConfigData.pConfig.stripChartWinColor);
   getJPanel12().setBackground(ProgConfigData.pConfig.stripChartWinColor);
   getJPanel12().setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartWinColor, 1));
   }

getMiddleList().setListData(middleData);
getPlot(2).repaint();
}

public void middleRArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
   jumpForwardMiddle();
}

public void middleZoomInBTN_ActionPerformed(ActionEvent actionEvent)
{
   zoomInMiddle();
}

public void middleZoomOutBTN_ActionPerformed(ActionEvent actionEvent)
{
   zoomOutMiddle();
}

/**
 * The order matters. The menus must be filled before loadDefault, which checks items by their
 * text, and the layout is loaded before autoUpdate(true) moves the plots. autoUpdate(true) runs
 * startUpdate on the calling thread, so any download finishes before the window is shown.
 */
public void open()
{
createStripCharts();

loadDefault();
autoUpdate(true);
setVisible(true);
BulletinData.stripCSIsOpen = true;
}

//===========================================================================
// print() -
//===========================================================================
public void print()
{
// Prints on the calling thread: it shows the busy message, sets the bulletin printing flag, which
// makes the window refuse to close, and runs the job with this object as the Printable. The locals
// pageWidth and pageHeight hide the fields of the same name; the Printable callback sets those
// fields.
PrinterJob printerJob = PrinterJob.getPrinterJob();
PageFormat pf         = printerJob.defaultPage();
Paper      paper      = new Paper();

double margins = 12.0;
// 612 by 792 points less a 12 point margin on every side leaves an imageable area 588 points wide
// and 768 high.
double pageWidth = 612-(margins*2.0);
double pageHeight = 792-(margins*2.0);

// Both branches set the same imageable area and differ only in orientation: portrait on Mac OS X
// and landscape elsewhere. print(Graphics, PageFormat, int) then uses the matching layout.
if (System.getProperty("os.name").equals("Mac OS X"))
   {
   paper.setImageableArea(margins, margins, pageWidth, pageHeight);
   pf.setOrientation(PageFormat.PORTRAIT);
   }
else
   {
   paper.setImageableArea(margins, margins, pageWidth, pageHeight);
   pf.setOrientation(PageFormat.LANDSCAPE);
   }

pf.setPaper(paper);
printerJob.setPrintable(this, pf);

mWin.setText("Printing ... please wait");
mWin.setVisible(true);

// bump up this threads priority
Thread.currentThread().setPriority(8);
// The calling thread's priority has just been raised to 8, between normal (5) and maximum (10).
// The flag is cleared after the job whether or not printing failed, because PrinterException is
// caught.
BulletinData.cSPrinting = true;
try
   {
   printerJob.print();
   }
catch (PrinterException e)
   {
   System.out.println(e);
   JOptionPane.showMessageDialog(this, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
   }

BulletinData.cSPrinting = false;
mWin.setVisible(false);
}


//===========================================================================
// print(Graphics g, PageFormat pf, int index) -
//===========================================================================
public int print(Graphics g, PageFormat pf, int index)
{
// Everything fits on one page, so any page index of 1 or more reports NO_SUCH_PAGE.
if (index >= 1)
   return(Printable.NO_SUCH_PAGE);

//========================================================================
// Mac OS X prints in portrait, other systems in landscape, so handle
// each separately.
//========================================================================
if (System.getProperty("os.name").equals("Mac OS X"))
   printMac(g, pf, index);
else
   {
   int  x[] = new int[1], y[] = new int[1];

   imageX = (int) pf.getImageableX();
   imageY = (int) pf.getImageableY();
   pageWidth = (int) pf.getImageableWidth();
   pageHeight = (int) pf.getImageableHeight();
   // Each plot gets a quarter of the imageable height and the imageable width less 220 points,
   // which leaves room on the right for the variable box. For example, an area 768 wide and 588
   // high gives plots 548 wide and 147 high.
   plotPrintHeight = pageHeight / 4;
   plotPrintWidth  = pageWidth - 220;

   // print top plot
   x[0] = getPlot(1).Xaxis.origin.x + imageX + 2;
   // x and y are one-element arrays so that printChart can move y down after each plot, placing
   // the next plot below the one just drawn. x stays the same for all three plots.
   y[0] = imageY + plotPrintHeight;
   printChart(g, getPlot(1), x, y);

   // print middle plot
   printChart(g, getPlot(2), x, y);

   // print bottom plot
   printChart(g, getPlot(3), x, y);
   }

return(Printable.PAGE_EXISTS);
}

//===========================================================================
// print_ActionPerformed(ActionEvent actionEvent) -
//===========================================================================
public void print_ActionPerformed(ActionEvent actionEvent)
{
// Same as printMI_ActionPerformed: it starts a maximum-priority thread whose run() calls print().
printThread = new Thread(this);
printThread.setPriority(Thread.MAX_PRIORITY);
printThread.start();
}

//===========================================================================
// printChart(Graphics g, StripPlot sPlot, int x[], int y[]) -
//===========================================================================
public void printChart(Graphics g, StripPlot sPlot, int x[], int y[])
{
// Copies the three axes, moves the X axis origin to the printing position, prints, and then puts
// copies of the saved axes back. The on-screen layout is thereby unchanged by the move and by
// whatever sPlot.print did to the axes.
VerticalAxis   dummyAxis   = (VerticalAxis) sPlot.dummyAxis.copy();
HorizontalAxis Xaxis       = (HorizontalAxis) sPlot.Xaxis.copy();
HorizontalAxis dummyXaxis  = (HorizontalAxis) sPlot.dummyXaxis.copy();

sPlot.Xaxis.origin.x   = x[0];
sPlot.Xaxis.origin.y   = y[0];

// print the plot
sPlot.print(g, plotPrintWidth, plotPrintHeight);

// print date for plot
printChartDate(g, sPlot);

// print variable name box
printVarBox(g, sPlot);

FontMetrics fM = g.getFontMetrics();
// Moves y down by one plot height plus two lines of the current font, which makes room for the
// date line under this plot.
y[0] += plotPrintHeight + (fM.getHeight()*2);

// restore
sPlot.dummyAxis  = (VerticalAxis) dummyAxis.copy();
sPlot.Xaxis      = (HorizontalAxis) Xaxis.copy();
sPlot.dummyXaxis = (HorizontalAxis) dummyXaxis.copy();
}

//===========================================================================
// printChartDate(Graphics g, StripPlot sPlot) -
//===========================================================================
public void printChartDate(Graphics g, StripPlot sPlot)
{
String  dateStr = new String();
int textSize =0;
FontMetrics fM = g.getFontMetrics();

// The date line is centred across the imageable width and placed two font lines plus 10 points
// below the X axis origin. The 11 point font is set before measuring, so the width and position
// match the drawn text.
dateStr = getChartDate(sPlot);

g.setFont(new Font("Dialog", Font.PLAIN, 11));
fM = g.getFontMetrics();

g.setColor(Color.black);
textSize = fM.charsWidth(dateStr.toCharArray(), 0, dateStr.length());
g.drawString(dateStr, pageWidth/2-(textSize/2),
                      sPlot.Xaxis.origin.y+(fM.getHeight()*2)+10);
}

//===========================================================================
// printChartMac(Graphics g, StripPlot sPlot, int x[], int y[]) -
//===========================================================================
public void printChartMac(Graphics g, StripPlot sPlot, int x[], int y[])
{
// The Mac layout prints, centred under each plot, the date, the span and the left-axis variable's
// name on three lines, with a colour swatch to the right of the name. It then moves y down by the
// plot height plus five font lines.
VerticalAxis   dummyAxis   = (VerticalAxis) sPlot.dummyAxis.copy();
HorizontalAxis Xaxis       = (HorizontalAxis) sPlot.Xaxis.copy();
HorizontalAxis dummyXaxis  = (HorizontalAxis) sPlot.dummyXaxis.copy();

sPlot.Xaxis.origin.x = x[0];
sPlot.Xaxis.origin.y = y[0];
sPlot.print(g, plotPrintWidth, plotPrintHeight);

String  dateStr = new String();
String  varName = new String();
String  textStr = new String();
Color   varColor = Color.white;
int textSize =0;
FontMetrics fM = g.getFontMetrics();

dateStr = getChartDate(sPlot);

g.setFont(new Font("Dialog", Font.PLAIN, 10));
fM = g.getFontMetrics();

// Finds the variable shown on the left axis. If none matches, the name stays empty and the swatch
// stays white.
for (int i=0;i<sPlot.getNumberOfVars();i++)
   {
   if (sPlot.plotVariable[i].getVarNo() == sPlot.getLeftAxisVar())
      {
      varName = sPlot.plotVariable[i].getName();
      varColor = sPlot.plotVariable[i].lineColor;
      break;
      }
   }

g.setColor(Color.black);
textStr = dateStr;
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*2)+10);

textStr = new String("Time Span: " + spanStr[sPlot.getPlotSpan()]);
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*3)+10);

textStr = varName;
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*4)+10);

g.setColor(varColor);
g.fillRect(pageWidth/2+textSize/2+20, sPlot.Xaxis.origin.y+(fM.getHeight()*4),
           10, 10);

g.setColor(Color.black);
g.drawRect(pageWidth/2+textSize/2+20, sPlot.Xaxis.origin.y+(fM.getHeight()*4),
           10, 10);

fM = g.getFontMetrics();
y[0] += plotPrintHeight + (fM.getHeight()*5);

// restore
sPlot.dummyAxis  = (VerticalAxis) dummyAxis.copy();
sPlot.Xaxis      = (HorizontalAxis) Xaxis.copy();
sPlot.dummyXaxis = (HorizontalAxis) dummyXaxis.copy();
}

//===========================================================================
// printMac(Graphics g, PageFormat pf, int index) -
//===========================================================================
public void printMac(Graphics g, PageFormat pf, int index)
{
int  x[] = new int[1], y[] = new int[1];

imageX = (int) pf.getImageableX();
imageY = (int) pf.getImageableY();
pageWidth = (int) pf.getImageableWidth();
pageHeight = (int) pf.getImageableHeight();
// Uses a fixed plot height of 153 points and a width 100 points less than the imageable width.
plotPrintHeight = 153;
plotPrintWidth  = pageWidth - 100;

// print top plot
x[0] = getPlot(1).Xaxis.origin.x + imageX + 2;
y[0] = imageY + plotPrintHeight;
printChartMac(g, getPlot(1), x, y);

// print middle plot
printChartMac(g, getPlot(2), x, y);

// print bottom plot
printChartMac(g, getPlot(3), x, y);
}

//===========================================================================
// printMI_ActionPerformed(ActionEvent actionEvent) -
//===========================================================================
public void printMI_ActionPerformed(ActionEvent actionEvent)
{
// Runs print() on a separate thread so the menu returns at once; run() recognises that thread
// through printThread.
printThread = new Thread(this);
printThread.setPriority(Thread.MAX_PRIORITY);
printThread.start();
}

//===========================================================================
// printVarBox(Graphics g, StripPlot sPlot) -
//===========================================================================
public void printVarBox(Graphics g, StripPlot sPlot)
{
// Draws a box from just right of the X axis to the right edge of the imageable area, aligned with
// the plot's vertical axis. Inside it writes the left-axis variable's name, the span and a colour
// swatch. Only the box is drawn when no variable matches the left-axis number.
int x=0, y=0, width=0, height=0, rectX=0, rectY=0;

g.setFont(new Font("Dialog", Font.PLAIN, 11));
FontMetrics fM = g.getFontMetrics();

// draw box
rectX = imageX + sPlot.Xaxis.origin.x+sPlot.Xaxis.pixelLength+2;
rectY = sPlot.Xaxis.origin.y - sPlot.dummyAxis.pixelLength+fM.getHeight();
width = pageWidth -  rectX;
height = sPlot.dummyAxis.pixelLength - fM.getHeight();
g.setColor(Color.black);
g.drawRect(rectX, rectY, width, height);

// print labels
x = rectX + 8;
y = rectY + (fM.getHeight()*2);

for (int i=0;i<sPlot.getNumberOfVars();i++)
   {
   if (sPlot.plotVariable[i].getVarNo() == sPlot.getLeftAxisVar())
      {
      String varName = sPlot.plotVariable[i].getName();
      Color varColor = sPlot.plotVariable[i].lineColor;
      g.setColor(Color.black);
      g.drawString(varName, x, y);
      g.drawString("Time Span:  " + spanStr[sPlot.getPlotSpan()], x, y + fM.getHeight());
      int nameWidth = fM.charsWidth(varName.toCharArray(), 0, varName.length());
      g.drawRect(x + nameWidth+10, y-(fM.getHeight()/2), 10, 10);
      g.setColor(varColor);
      g.fillRect(x + nameWidth+10, y-(fM.getHeight()/2), 10, 10);
      return;
      }
   }
}

/**
 * Turns entry i of the serial receive buffer into a WeatherRecord: it adds the calibration
 * offsets, derives dew point and wind chill, and appends the record to the rain database, when
 * present, and to the weather database with the date of recDate. Returns 0 on success and -1 on
 * the first failed write.
 */
public static int putNewRecordAway(DateTime recDate, int i)
{
WeatherRecord newRec = new WeatherRecord();

new DateTime();

// A raw 32767 becomes -32768; otherwise the station's temperature calibration is added. For
// example, a raw 725 with tempCal 5 gives 730.
newRec.hiOutsideTemp = (short) serial.getNumber(Serial.receiveBuffer, (i*21)+12, (i*21)+13);
if (newRec.hiOutsideTemp == 32767)
   newRec.hiOutsideTemp = -32768;
else
   newRec.hiOutsideTemp +=  WStation.station.tempCal;

newRec.lowOutsideTemp = (short) serial.getNumber(Serial.receiveBuffer, (i*21)+19, (i*21)+20);
if (newRec.lowOutsideTemp == 32767)
   newRec.lowOutsideTemp = -32768;
else
   newRec.lowOutsideTemp += WStation.station.tempCal;

newRec.insideTemp = (short) serial.getNumber(Serial.receiveBuffer, (i*21)+6, (i*21)+7);
if (newRec.insideTemp == 32767)
   newRec.insideTemp = -32768;
else
   newRec.insideTemp += WStation.station.tempInCal;

newRec.outsideTemp = (short) serial.getNumber(Serial.receiveBuffer, (i*21)+8, (i*21)+9);
// Outside temperature is also set to -32768 when the high outside temperature was -32768.
if ((newRec.outsideTemp  == 32767) ||
    (newRec.hiOutsideTemp  == -32768))
   newRec.outsideTemp = -32768;
else
   newRec.outsideTemp += WStation.station.tempCal;

newRec.barometer = (short) serial.getNumber(Serial.receiveBuffer, i*21, (i*21)+1);
// The barometer is compared with -32768 directly, without the 32767 step used for the
// temperatures.
if (newRec.barometer != -32768)
   {
   newRec.barometer += WStation.station.barCal;
   }

// Humidity uses the low 7 bits; 0x80 is kept as the no-reading value 128 and anything else outside
// 1..100 is forced to 100.
newRec.insideHum = (short) ((Serial.receiveBuffer[(i*21)+2] == (byte) 0x80) ? 128 : (Serial.receiveBuffer[(i*21)+2] & 0x7F));
if (newRec.insideHum != 128)
  if ((newRec.insideHum > 100) || (newRec.insideHum < 1))
     newRec.insideHum = 100;

newRec.outsideHum = (short) ((Serial.receiveBuffer[(i*21)+3] == (byte) 0x80) ? 128 : (Serial.receiveBuffer[(i*21)+3] & 0x7F));
if (newRec.outsideHum != 128)
   {
   newRec.outsideHum += WStation.station.humCal;
   if ((newRec.outsideHum > 100) || (newRec.outsideHum < 1))
      newRec.outsideHum = 100;
   }

newRec.rain = (short) Serial.receiveBuffer[(i*21)+4];
// Keeps the low 12 bits of the rain value and stores rainCModel in the bits above them. For
// example, a raw 5 with rainCModel 1 gives 5 + 4096 = 4101.
newRec.rain = (short) ((newRec.rain & 0xFFF) + (WStation.station.rainCModel << 12));

// Wind speed and direction keep only the low 7 bits of their bytes; the high wind speed byte is
// stored as it is.
newRec.windSpeed = (byte) (Serial.receiveBuffer[(i*21)+10] & 0x7F);
newRec.windDirection = (byte) (Serial.receiveBuffer[(i*21)+11] & 0x7F);
newRec.hiWindSpeed = Serial.receiveBuffer[(i*21)+14];
newRec.archiveInterval = (byte) WStation.station.aPeriod;

// Temperatures are stored in tenths, so 730 becomes 73.0 for the dew point and wind chill
// calculations.
double theHumidity = (double) newRec.outsideHum;
double theTemp = ((double) newRec.outsideTemp / 10.0);


if ((newRec.outsideTemp == -32768) ||
    (newRec.outsideHum == 128))
   newRec.dewPoint = -32768;
else
   {
   double D = WeatherRecord.calcDew(theHumidity, theTemp);
   if (D != -32768.0)
      {
      // Rounds half away from zero to tenths. 3.27 gives 32.7 + 0.5 = 33.2, stored as 33; -3.27
      // gives -32.7 - 0.5 = -33.2, stored as -33.
      if (D < 0.0)
         newRec.dewPoint = (short) ((D * 10.0) - .5);
      else
         newRec.dewPoint = (short) ((D * 10.0) + .5);
      }
   else
      newRec.dewPoint = -32768;
   }

if (newRec.outsideTemp == -32768)
   newRec.windChill = -32768;
else
   {
   // Wind chill is rounded the same way. It depends only on outside temperature being present, and
   // its result is not compared with -32768.
   double W = WeatherRecord.calcChill(newRec.windSpeed, theTemp);
   if (W < 0.0)
      newRec.windChill = (short) ((W * 10.0) - .5);
   else
      newRec.windChill = (short) ((W * 10.0) + .5);
   }

newRec.month = recDate.month;
newRec.day   = recDate.day;
newRec.year  = recDate.year;
newRec.packedTime = (short) recDate.packedTime;

// The rain database gets its copy before the weather database does; a failure there returns -1
// before anything is appended to the weather database.
if (rainDB.haveFile)
   {
   if (rainDB.put(newRec) == false)
      return(-1);
   }

// For example, a record stamped 00:00 on day 15 is appended as 1440 on day 14 and then as 0 on day
// 15, and recDate ends back on day 15. If the first append fails, recDate is left on day 14.
if (newRec.packedTime == 0)
   {                             // midnight is saved as 1440 of the previous day and 0 of this day
   recDate.decrement();
   newRec.month = recDate.month;
   newRec.day   = recDate.day;
   newRec.year  = recDate.year;
   newRec.packedTime = 1440;
   if (wdb.appendRecord(newRec) == -1)
      return(-1);

   recDate.increment();
   newRec.month = recDate.month;
   newRec.day   = recDate.day;
   newRec.year  = recDate.year;
   newRec.packedTime = 0;
   if (wdb.appendRecord(newRec) == -1)
      return(-1);
   }
else if (wdb.appendRecord(newRec) == -1)
   return(-1);

return(0);
}

//===========================================================================
// restoreChart(ChartSettings cS) -
//===========================================================================
public void restoreChart(ChartSettings cS)
{
// Rebuilds all three plots from a ChartSettings object. It clears each plot and turns like scales
// on, sets each start date from the stored packed date and time, adds the stored variables, and
// finally applies the span and the left-axis choice. Menus and lists are not touched; loadChart
// rebuilds them.
int        i=0, k=0;
DateTime   leftDate = new DateTime();
new DateTime();
PlotVariable v = new PlotVariable();

for (i=0;i<3;i++)
   {
   getPlot(i+1).removeVariables();
   getPlot(i+1).likeScalesOn(true);
   }

// rebuild the chart
for (i=0;i<3;i++)
   {
   // set the left and right edge dates
   leftDate = new DateTime();
   // packedTime is set and unpacked before setDate. The same leftDate object is then passed to
   // every getVariable call for this plot, while the plot itself gets a copy.
   leftDate.packedTime = cS.packedTime[i];
   leftDate.unpackTime();
   leftDate.setDate(cS.packedDate[i]);
   getPlot(i+1).setStartDate((DateTime) leftDate.copy());

   // put variables on the chart
   for (k=0;k<cS.numberOfVariables[i];k++)
      {
      v = getVariable(cS.plotVariableNo[i][k], leftDate);
      getPlot(i+1).addVariable(v);
      getPlot(i+1).drawLeftAxis = true;
      getPlot(i+1).setLeftGridOn(true);
      getPlot(i+1).setTimeGridOn(true);
      if (cS.plotVariableNo[i][k] == 7)
         v.axis.maxDivisions = 8;
      else
         v.axis.maxDivisions = 5;
      v.axis.canEditMaxMin = 0;
      }
   }

for (i=0;i<3;i++)
   {
   // The span and the left-axis choice are applied after the variables exist, so the stored
   // left-axis index refers to the restored variable order.
   getPlot(i+1).setPlotSpan(cS.plotSpan[i]);
   getPlot(i+1).setShowLeftVar(cS.showLeftVar[i]);
   }
}

/**
 * Entry point for the three worker threads. Each field holds a different thread, so at most one
 * branch matches, and a thread not stored in any field does nothing here.
 */
public void run()
{
Thread currentThread = Thread.currentThread();

if (currentThread == updateVantageThread)
   updateVantage();

// The check box was already toggled by the click, so its state is the wanted on or off value.
if (currentThread == autoUpdateThread)
   autoUpdate(getAutoUpdateCB().isSelected());

if (currentThread == printThread)
   print();
}

//===========================================================================
// save(String fullPath, Object obj) - write an object to a file
//===========================================================================
private boolean save(String fullPath, Object obj)
 {
 // Writes obj with Java serialization, replacing any existing file. Returns false after logging
 // the error if writing fails, and true otherwise.
 try (FileOutputStream f = new FileOutputStream(fullPath);
      ObjectOutputStream objOut = new ObjectOutputStream(f))
    {
    objOut.writeObject(obj);
    }
 catch (IOException e)
    {
    System.out.println(e.toString());
    return(false);
    }

return(true);
}

/**
 * Adds .str when the chosen name does not already end with it. A result of -1 from showSaveDialog
 * counts as cancel. The file goes into the folder of the selected file.
 */
public void saveChart()
{
FileChooser fChooser = new FileChooser(this);
File f = new File(WStation.programPath());
fChooser.getJFileChooser().setCurrentDirectory(f);
FileType fFilter = new FileType();
fFilter.addExtension(".str");
fFilter.setDescription("*.str");
fChooser.getJFileChooser().setFileFilter(fFilter);
if (fChooser.showSaveDialog("Save Plot") == -1)
   return;
String name = fChooser.getJFileChooser().getSelectedFile().getName();
if (name == null)
   return;
if (!name.endsWith(".str"))
   name = name + ".str";
saveChart(fChooser.getJFileChooser().getSelectedFile().getParent(), name);
}


    /**
     * Captures, for each plot, its span, variable count, left-axis choice, every variable number
     * and the first variable's start date, plus one 'plotName varNo' entry per variable for
     * loadChart. For example, plot 1 holding variables 1 and 4 adds 'StripPlot1 1' and 'StripPlot1
     * 4'.
     */
    public boolean saveChart( String path, String fileName){
	int i=0;
	int k=0;
	ChartSettings cS=new ChartSettings();

	cS.plotSpan[0]=((StripPlot)getPlot(1)).getPlotSpan();
	cS.plotSpan[1]=((StripPlot)getPlot(2)).getPlotSpan();
	cS.plotSpan[2]=((StripPlot)getPlot(3)).getPlotSpan();
	cS.likeScales=1;

	for(i=0;i<3;i++){
	    cS.numberOfVariables[i]=((StripPlot)getPlot(i+1)).getNumberOfVars();
	    cS.showLeftVar[i]=((StripPlot)getPlot(i+1)).getShowLeftVar();

	    for(k=0;k<((StripPlot)getPlot(i+1)).getNumberOfVars();k++){
		// The start date and time are written once per variable but always taken from variable 0,
		// so each pass writes the same value. A plot with no variables leaves them at the
		// ChartSettings defaults.
		cS.packedTime[i]=((StripPlot)getPlot(i+1)).plotVariable[0].startDate.packedTime;
		cS.packedDate[i]=((StripPlot)getPlot(i+1)).plotVariable[0].startDate.getPackedDate();

		cS.plotVariableNo[i][k]=((StripPlot)getPlot(i+1)).plotVariable[k].varNo;
		cS.checkedItems.addElement(((StripPlot)getPlot(i+1)).getName()+" "+cS.plotVariableNo[i][k]);
	    }
	}

	if( ! save( path+File.separator+fileName,cS) ){
	    return(false);
	}

	return(true);
    }

    public void saveChartMI_ActionPerformed(ActionEvent e){

	saveChart();
    }

    /**
     * Looks for the list's selected name among the plot's variables. When it is found at an index
     * other than the current left-axis variable, that variable becomes the left axis and the plot
     * repaints. When nothing matches, i ends at the variable count and nothing changes.
     */
    private synchronized void scaleAxis(StripPlot sPlot, JList jList){
	int i;

	// find the index of the variable selected in the list
	for(i=0;i<sPlot.getNumberOfVars() &&
	 sPlot.plotVariable[i].getName() != (String)jList.getSelectedValue();i++);

	if(sPlot.getShowLeftVar() !=i && i<sPlot.getNumberOfVars()){
	    sPlot.setShowLeftVar(i);
	    sPlot.repaint();
	}
    }

    /**
     * Bound to the Left Arrow key. When no synchronize-lock box is checked, all three plots step
     * back; otherwise only the checked plots do and the others stay where they are.
     */
    public void scrollBackward(){

	if(autoUpdate){
	    autoUpdate(false);
	}

	if( !getSynchScrollTopCB().isSelected() && !getSynchScrollMiddleCB().isSelected() &&
	 !getSynchScrollBottomCB().isSelected() ){

	    for(int i=1;i<=3;i++){
		if(((StripPlot)getPlot(i)).jumpBackward() == -1){
		    JOptionPane.showMessageDialog(this,
		     "You are at the start of the database.",
		     "Please Note",
		     JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel((StripPlot)getPlot(i));
	    }

	    repaint();

	    return;
	}

	if(getSynchScrollTopCB().isSelected()){

	    if(((StripPlot)getPlot(1)).jumpBackward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(1));
	}

	if(getSynchScrollMiddleCB().isSelected()){
	    if(((StripPlot)getPlot(2)).jumpBackward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(2));
	}

	if(getSynchScrollBottomCB().isSelected()){

	    if(((StripPlot)getPlot(3)).jumpBackward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(3));
	}

	repaint();
    }

    /**
     * Bound to the Right Arrow key. It uses the same selection rule as scrollBackward, moving
     * forward instead.
     */
    public void scrollForward(){

	if(autoUpdate){
	    autoUpdate(false);
	}

	if( !getSynchScrollTopCB().isSelected() && !getSynchScrollMiddleCB().isSelected() &&
	 !getSynchScrollBottomCB().isSelected() ){

	    for(int i=1;i<=3;i++){
		if(((StripPlot)getPlot(i)).jumpForward() == -1){
		    JOptionPane.showMessageDialog(this,
		     "You are at the start of the database.",
		     "Please Note",
		     JOptionPane.INFORMATION_MESSAGE);
		}
		setDateLabel((StripPlot)getPlot(i));
	    }

	    repaint();

	    return;
	}

	if(getSynchScrollTopCB().isSelected()){

	    if(((StripPlot)getPlot(1)).jumpForward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(1));
	}

	if(getSynchScrollMiddleCB().isSelected()){

	    if(((StripPlot)getPlot(2)).jumpForward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(2));
	}

	if(getSynchScrollBottomCB().isSelected()){

	    if(((StripPlot)getPlot(3)).jumpForward() == -1){
		JOptionPane.showMessageDialog(this,
		 "You are at the start of the database.",
		 "Please Note",
		 JOptionPane.INFORMATION_MESSAGE);
	    }

	    setDateLabel((StripPlot)getPlot(3));
	}

	repaint();
    }

    /**
     * Bound to the Down Arrow key. It shortens the span by one step for every plot when no box is
     * checked, and otherwise only for the checked plots. For example, a Day chart (span 4) becomes
     * a 12 Hours chart (span 3).
     */
    public void scrollInAll(){

	if(!getSynchScrollTopCB().isSelected() && !getSynchScrollMiddleCB().isSelected() &&
	 !getSynchScrollBottomCB().isSelected() ){

	    setTopPlotSpan(((StripPlot)getPlot(1)).getPlotSpan()-1);
	    setMiddlePlotSpan(((StripPlot)getPlot(2)).getPlotSpan()-1);
	    setBottomPlotSpan(((StripPlot)getPlot(3)).getPlotSpan()-1);

	    return;
	}

	if(getSynchScrollTopCB().isSelected()){
	    setTopPlotSpan(((StripPlot)getPlot(1)).getPlotSpan()-1);
	}

	if(getSynchScrollMiddleCB().isSelected()){
	    setMiddlePlotSpan(((StripPlot)getPlot(2)).getPlotSpan()-1);
	}

	if(getSynchScrollBottomCB().isSelected()){
	    setBottomPlotSpan(((StripPlot)getPlot(3)).getPlotSpan()-1);
	}
    }

    public void scrollLeftMI_ActionPerformed(ActionEvent e){

	jumpBackwardAll();
    }

    /**
     * Bound to the Up Arrow key. It lengthens the span by one step, using the same selection rule
     * as scrollInAll; for example, a Week chart (span 6) becomes a Month chart (span 7).
     */
    public void scrollOutAll(){

	if(!getSynchScrollTopCB().isSelected() && !getSynchScrollMiddleCB().isSelected() &&
	 !getSynchScrollBottomCB().isSelected() ){

	    setTopPlotSpan(((StripPlot)getPlot(1)).getPlotSpan()+1);
	    setMiddlePlotSpan(((StripPlot)getPlot(2)).getPlotSpan()+1);
	    setBottomPlotSpan(((StripPlot)getPlot(3)).getPlotSpan()+1);

	    return;
	}

	if(getSynchScrollTopCB().isSelected()){
	    setTopPlotSpan(((StripPlot)getPlot(1)).getPlotSpan()+1);
	}

	if(getSynchScrollMiddleCB().isSelected()){
	    setMiddlePlotSpan(((StripPlot)getPlot(2)).getPlotSpan()+1);
	}

	if(getSynchScrollBottomCB().isSelected()){
	    setBottomPlotSpan(((StripPlot)getPlot(3)).getPlotSpan()+1);
	}
    }

    public void scrollRightMI_ActionPerformed(ActionEvent e){

	jumpForwardAll();
    }

    /**
     * Once the units dialog returns, the three list handlers run again so the variable labels show
     * the new unit strings, and the window repaints.
     */
    public void selectUnits(){
	SelectUnits d= new SelectUnits(this);
	d.setVisible(true);

	topList_ListSelectionEvents();
	middleList_ListSelectionEvents();
	bottomList_ListSelectionEvents();

	repaint();
    }

    public void selectUnitsMI_ActionPerformed(ActionEvent e){
	selectUnits();
    }

    /**
     * Applies the window colour to panels, menus and items, and the plot background colour to the
     * lists, scroll panes and plots. It also copies all sixteen plot line colours into each plot.
     * Each call overwrites the colours set by the previous one.
     */
    public void setBackgroundColors(){
	getFileMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getJFrameContentPane().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel1().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel2().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel3().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel4().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel5().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel6().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getJPanel7().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel8().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel9().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getJPanel10().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel11().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel12().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel13().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel14().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJPanel15().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	// The title strips get a 1 pixel border one step darker than the window colour.
	getJPanel10().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripChartWinColor.darker(),1));

	getJPanel14().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripChartWinColor.darker(),1));

	getJPanel15().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripChartWinColor.darker(),1));

	getJMenuBar().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJMenu1().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJMenu2().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJMenu3().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getJMenu4().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getTopVarMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanTopMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getMiddleVarMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanMiddleMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getBottomVarMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanBottomMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSetColorsMenu().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getSpan1TopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan4TopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan8TopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan12TopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanDayTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan3DaysTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanWeekTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanMonthTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanYearTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getSpan1MiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan4MiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan8MiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan12MiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanDayMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan3DaysMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanWeekMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanMonthMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanYearMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getSpan1BottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan4BottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan8BottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan12BottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanDayBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpan3DaysBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanWeekBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanMonthBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSpanYearBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getClearPlotsMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getAutoUpdateCB().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getClearTopMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getClearMiddleMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getClearBottomMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);

	getZoomInAllMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getZoomOutAllMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getScrollLeftMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getScrollRightMI().setBackground(ProgConfigData.pConfig.stripChartWinColor);
	getSetPlotColorsMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getMakeDefaultMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSynchTopMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSynchMiddleMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSynchBottomMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLoadDefaultMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSelectUnitsMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSaveChartMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLoadChartMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getPrintMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLockTopCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLockMiddleCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLockBottomCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSetWindowColorMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSetTextColorMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getUseDefaultColorsMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getCloseMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);

	getChooseTopDateMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getChooseMiddleDateMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getChooseBottomDateMI().setBackground( ProgConfigData.pConfig.stripChartWinColor);

	getLockTopCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLockMiddleCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getLockBottomCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);

	getAutoUpdateCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);

	getSynchScrollTopCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSynchScrollMiddleCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);
	getSynchScrollBottomCB().setBackground( ProgConfigData.pConfig.stripChartWinColor);

	getTopList().setBackground( ProgConfigData.pConfig.stripPlotBackColor);
	getBottomList().setBackground( ProgConfigData.pConfig.stripPlotBackColor);
	getMiddleList().setBackground( ProgConfigData.pConfig.stripPlotBackColor);

	getJScrollPane1().setBackground( ProgConfigData.pConfig.stripPlotBackColor.brighter());
	getJScrollPane2().setBackground( ProgConfigData.pConfig.stripPlotBackColor.brighter());
	getJScrollPane3().setBackground( ProgConfigData.pConfig.stripPlotBackColor.brighter());

	((StripPlot)getPlot(1)).setBackground(ProgConfigData.pConfig.stripPlotBackColor);
	((StripPlot)getPlot(1)).setBackColor(ProgConfigData.pConfig.stripPlotBackColor);

	((StripPlot)getPlot(2)).setBackColor(ProgConfigData.pConfig.stripPlotBackColor);
	((StripPlot)getPlot(2)).setBackground(ProgConfigData.pConfig.stripPlotBackColor);

	((StripPlot)getPlot(3)).setBackColor(ProgConfigData.pConfig.stripPlotBackColor);
	((StripPlot)getPlot(3)).setBackground( ProgConfigData.pConfig.stripPlotBackColor);

	getTopList().setBackground(ProgConfigData.pConfig.stripPlotBackColor);
	getBottomList().setBackground(ProgConfigData.pConfig.stripPlotBackColor);
	getMiddleList().setBackground(ProgConfigData.pConfig.stripPlotBackColor);

	getJScrollPane1().setBackground(ProgConfigData.pConfig.stripPlotBackColor.brighter());
	getJScrollPane2().setBackground(ProgConfigData.pConfig.stripPlotBackColor.brighter());
	getJScrollPane3().setBackground(ProgConfigData.pConfig.stripPlotBackColor.brighter());

	getJPanel1().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));

	getJPanel2().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));

	getJPanel4().setBorder(BorderFactory.
	 createLineBorder(ProgConfigData.pConfig.stripPlotBackColor));

	// Line colors 0 to 15 are copied to each plot, so plotColor needs at least 16 entries.
	for(int i=0;i<16;i++){
	    ((StripPlot)getPlot(1)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	    ((StripPlot)getPlot(2)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	    ((StripPlot)getPlot(3)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	}

	repaint();
    }

    /**
     * Sets plot 3's span and shows the name of the span the plot then reports. While live
     * updating, the left edge moves to the start of that span, counted back from the next whole
     * hour after the database's last record; otherwise the current start date is kept.
     */
    public void setBottomPlotSpan(int newPlotSpan){
	StripPlot sPlot=(StripPlot)getPlot(3);

	sPlot.setPlotSpan(newPlotSpan);
	getBottomSpanLabel().
	 setText("Time Span:   "+spanStr[sPlot.getPlotSpan()]);

	if(autoUpdate){
	    sPlot.setStartDate( getStartDate( sPlot.getPlotSpan() ) );
	}

	setDateLabel(sPlot);
	sPlot.repaint();
    }

    /**
     * Writes the plot's date range into the title strip under it, choosing the strip by comparing
     * plot names. The method is synchronized, so label writes from the worker threads and the
     * event thread happen one at a time.
     */
    public synchronized void setDateLabel(StripPlot sPlot){
	String tmpStr=getChartDate(sPlot);

	if(sPlot.getName().equals(getPlot(1).getName())){
	    getTopLabel().setText("Top Chart:  "+tmpStr);
	}
	else if(sPlot.getName().equals(getPlot(2).getName())){
	    getMiddleLabel().setText("Middle Chart:  "+tmpStr);
	}
	else if(sPlot.getName().equals(getPlot(3).getName())){
	    getBottomLabel().setText("Bottom Chart:  "+tmpStr);
	}
    }


  /**
   * Applies the text colour to menus, items and labels, and the axis colour to the list text and
   * to the three plots' axes, grids and labels.
   */
  public void setForegroundColors()
  {
  	getFileMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getJMenu1().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getJMenu2().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getJMenu3().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getJMenu4().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getTopVarMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanTopMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getMiddleVarMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanMiddleMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getBottomVarMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanBottomMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSetColorsMenu().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan1TopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan4TopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan8TopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan12TopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanDayTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan3DaysTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanWeekTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanMonthTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanYearTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan1MiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan4MiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan8MiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan12MiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanDayMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan3DaysMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanWeekMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanMonthMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanYearMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan1BottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan4BottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan8BottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan12BottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanDayBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpan3DaysBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanWeekBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanMonthBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSpanYearBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getClearPlotsMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
    getAutoUpdateCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getClearTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getClearMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getClearBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getZoomInAllMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getZoomOutAllMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getScrollLeftMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getScrollRightMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSetPlotColorsMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getMakeDefaultMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchTopMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchMiddleMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchBottomMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLoadDefaultMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSelectUnitsMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSaveChartMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLoadChartMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getPrintMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockTopCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockMiddleCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockBottomCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSetWindowColorMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSetTextColorMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
    getUseDefaultColorsMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
	  getCloseMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
	  getChooseTopDateMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
	  getChooseMiddleDateMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
	  getChooseBottomDateMI().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockTopCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockMiddleCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getLockBottomCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getAutoUpdateCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchScrollTopCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchScrollMiddleCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getSynchScrollBottomCB().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getTopSpanLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getMiddleSpanLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getBottomSpanLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getTopVarLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getMiddleVarLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getBottomVarLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getTopLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getMiddleLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getBottomLabel().setForeground(ProgConfigData.pConfig.stripChartTextColor);
  	getTopList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
  	getMiddleList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
  	getBottomList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(1).setAxisColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(1).setGridColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(1).setLabelColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(2).setAxisColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(2).setGridColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(2).setLabelColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(3).setAxisColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(3).setGridColor(ProgConfigData.pConfig.stripPlotAxisColor);
    getPlot(3).setLabelColor(ProgConfigData.pConfig.stripPlotAxisColor);
	  getTopList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
	  getMiddleList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
	  getBottomList().setForeground(ProgConfigData.pConfig.stripPlotAxisColor);
    repaint();
  }

  /**
   * Middle-plot version of setBottomPlotSpan.
   */
  public void setMiddlePlotSpan(int newPlotSpan)
  {
    StripPlot sPlot = getPlot(2);
    sPlot.setPlotSpan(newPlotSpan);
    getMiddleSpanLabel().setText(new StringBuffer("Time Span:   ").append(PlotSpan.spanStr[sPlot.getPlotSpan()]).toString());
    if(autoUpdate)
    	sPlot.setStartDate(getStartDate(sPlot.getPlotSpan()));
    setDateLabel(sPlot);
    sPlot.repaint();
  }

  /**
   * Both colour passes read the configuration again after the dialog returns, so any colours the
   * dialog stored take effect at once.
   */
  public void setPlotColors()
  {
    PlotColorChooser colorDialog = new PlotColorChooser(this, PlotColorChooser.STRIP);
    colorDialog.setVisible(true);
    setForegroundColors();
    setBackgroundColors();
  }

  public void setPlotColorsMI_ActionPerformed(ActionEvent actionEvent)
  {
    setPlotColors();
  }

  /**
   * A null from JColorChooser means the user cancelled, and nothing is changed or saved.
   */
  public void setTextColor()
  {
    Color color;
    color = JColorChooser.showDialog(this, "Plot Colors", ProgConfigData.pConfig.stripChartTextColor);
    if(color == null) return;
    ProgConfigData.pConfig.stripChartTextColor = color;
    ProgConfigData.save();
    setForegroundColors();
  }

  public void setTextColorMI_ActionPerformed(ActionEvent actionEvent)
  {
    setTextColor();
  }

  /**
   * Top-plot version of setBottomPlotSpan.
   */
  public void setTopPlotSpan(int newPlotSpan)
  {
    StripPlot sPlot = getPlot(1);
    sPlot.setPlotSpan(newPlotSpan);
    getTopSpanLabel().setText(new StringBuffer("Time Span:   ").append(PlotSpan.spanStr[sPlot.getPlotSpan()]).toString());
    if(autoUpdate)
    	sPlot.setStartDate(getStartDate(sPlot.getPlotSpan()));
    setDateLabel(sPlot);
    sPlot.repaint();
  }

  /**
   * Same flow as setTextColor, for the window colour, and it applies the background pass.
   */
  public void setWindowColor()
  {
    Color color;
    color = JColorChooser.showDialog(this, "Plot Colors", ProgConfigData.pConfig.stripChartWinColor);
    if(color == null) return;
    ProgConfigData.pConfig.stripChartWinColor = color;
    ProgConfigData.save();
    setBackgroundColors();
  }

  public void setWindowColorMI_ActionPerformed(ActionEvent actionEvent)
  {
    setWindowColor();
  }

  /**
   * Turns the clicked span item into its span number, 0 for 1 Hour up to 8 for Year; a source that
   * matches none of the items does nothing.
   */
  public void spanBottomMI_ActionPerformed(ActionEvent actionEvent)
  {
    Object src =actionEvent.getSource();
    if(src == getSpan1BottomMI())
      setBottomPlotSpan(0);
    else if(src == getSpan4BottomMI())
      setBottomPlotSpan(1);
    else if(src == getSpan8BottomMI())
      setBottomPlotSpan(2);
    else if(src == getSpan12BottomMI())
      setBottomPlotSpan(3);
    else if(src == getSpanDayBottomMI())
      setBottomPlotSpan(4);
    else if(src == getSpan3DaysBottomMI())
      setBottomPlotSpan(5);
    else if(src == getSpanWeekBottomMI())
      setBottomPlotSpan(6);
    else if(src == getSpanMonthBottomMI())
      setBottomPlotSpan(7);
    else if(src == getSpanYearBottomMI())
      setBottomPlotSpan(8);
  }

  /**
   * Middle-plot version of spanBottomMI_ActionPerformed, synchronized like the top version.
   */
  public synchronized void spanMiddleMI_ActionPerformed(ActionEvent actionEvent)
  {
    Object src =actionEvent.getSource();
    if(src == getSpan1MiddleMI())
      setMiddlePlotSpan(0);
    else if(src == getSpan4MiddleMI())
      setMiddlePlotSpan(1);
    else if(src == getSpan8MiddleMI())
      setMiddlePlotSpan(2);
    else if(src == getSpan12MiddleMI())
      setMiddlePlotSpan(3);
    else if(src == getSpanDayMiddleMI())
      setMiddlePlotSpan(4);
    else if(src == getSpan3DaysMiddleMI())
      setMiddlePlotSpan(5);
    else if(src == getSpanWeekMiddleMI())
      setMiddlePlotSpan(6);
    else if(src == getSpanMonthMiddleMI())
      setMiddlePlotSpan(7);
    else if(src == getSpanYearMiddleMI())
      setMiddlePlotSpan(8);
}

public synchronized void spanTopMI_ActionPerformed(ActionEvent actionEvent)
  {
    Object src =actionEvent.getSource();
    if(src == getSpan1TopMI())
      setTopPlotSpan(0);
    else if(src == getSpan4TopMI())
      setTopPlotSpan(1);
    else if(src == getSpan8TopMI())
      setTopPlotSpan(2);
    else if(src == getSpan12TopMI())
      setTopPlotSpan(3);
    else if(src == getSpanDayTopMI())
      setTopPlotSpan(4);
    else if(src == getSpan3DaysTopMI())
      setTopPlotSpan(5);
    else if(src == getSpanWeekTopMI())
      setTopPlotSpan(6);
    else if(src == getSpanMonthTopMI())
      setTopPlotSpan(7);
    else if(src == getSpanYearTopMI())
      setTopPlotSpan(8);
  }

  /**
   * Brings the database up to date and starts live data. For a Vantage station it downloads new
   * records, works out the next archive time and starts the polling thread. For other stations it
   * checks the station's pointers, downloads if needed and registers this window with the bulletin
   * data. On failure it clears the flag and the check box, restarts the bulletin loop only if a
   * bulletin or summary window is open, and returns without moving the plots.
   */
  private void startUpdate()
  {
    parentFrame.setCursor(Globals.waitCursor);
    Globals.mWin.setText("auto updating... please wait");
    Globals.mWin.setVisible(true);
    // The bulletin loop is suspended before any serial traffic takes place in this method.
    if(BulletinData.isLooping()) BulletinData.suspendBulletin();
    if(WStation.vantage())
    {
      int update = updateVantageDatabase();
    	if(update >= 0)
    	{
        // The archive period is read only after a successful download. calculateNextRecordTime
        // then needs it to be positive to set a next-record time.
        Globals.serial.archiveInterval = Globals.serial.getArchivePeriod();
        calculateNextRecordTime();
    	  autoUpdate = true;
    	  getAutoUpdateCB().setSelected(true);
    	  updateVantageThread = new Thread(this);
    	  updateVantageThread.setPriority(Thread.MIN_PRIORITY);
    	  updateVantageThread.start();
    	}
    	if(update < 0)
    	{
    	  autoUpdate = false;
    	  getAutoUpdateCB().setSelected(false);
    	  if(BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen)
    	    Globals.bD.startLoop();
    	  Globals.mWin.setVisible(false);
    	  parentFrame.setCursor(Globals.defaultCursor);
    	  return;
    	}
    	Globals.bD.startLoop();
    }
    else
    {
      // Non-Vantage updating also gives up when the bulletin loop is still running after the
      // suspend above.
      if(!updateDatabase() || BulletinData.isLooping())
      {
        if(BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen)
          Globals.bD.startLoop();
        autoUpdate = false;
        getAutoUpdateCB().setSelected(false);
        Globals.mWin.setVisible(false);
        parentFrame.setCursor(Globals.defaultCursor);
        return;
      }
      // Registers this window with the bulletin data before restarting its loop; stopUpdate
      // removes it again with removeChart.
      Globals.bD.addChart(this);
      Globals.bD.startLoop();
    }
    parentFrame.setCursor(Globals.defaultCursor);
    Globals.mWin.setVisible(false);
    // move the left edge of all three plots to the start of their current span
    for(int i = 1; i <= 3; i++)
    {
      DateTime leftDate = new DateTime();
      leftDate = getStartDate(getPlot(i).getPlotSpan());
      getPlot(i).setStartDate(leftDate);
      setDateLabel(getPlot(i));
    }
  }

  /**
   * Suspends the bulletin loop and clears the receive buffer only when no bulletin or summary
   * window is open and the loop is running. The window is always unregistered from the bulletin
   * data.
   */
  private void stopUpdate()
  {
    if(!BulletinData.bulletinIsOpen && !BulletinData.summaryIsOpen)
    {
      if(BulletinData.isLooping())
      {
      	BulletinData.suspendBulletin();
      	Globals.serial.clearReceiveBuffer();
      }
    }
    Globals.bD.removeChart();
  }

  // double click synchronizes the other plots to this one, single click toggles synchronized scrolling
  public void stripPlot1_MouseClicked(MouseEvent mouseEvent)
  {
  	// A double click first delivers a count of 1, which toggles the lock box, and then a count of
  	// 2, which synchronizes. A double click therefore leaves the box flipped once.
  	if(mouseEvent.getClickCount() >= 2)
  	  synchTop();
  	else
  	{
  		getSynchScrollTopCB().setSelected(!getSynchScrollTopCB().isSelected());
  		synchScrollTop();
  	}
  }

  public void stripPlot2_MouseClicked(MouseEvent mouseEvent)
  {
  	if(mouseEvent.getClickCount() >= 2)
  	  synchMiddle();
  	else
  	{
  		getSynchScrollMiddleCB().setSelected(!getSynchScrollMiddleCB().isSelected());
  		synchScrollMiddle();
  	}
  }

  public void stripPlot3_MouseClicked(MouseEvent mouseEvent)
  {
  	if(mouseEvent.getClickCount() >= 2)
  	  synchBottom();
  	else
  	{
  		getSynchScrollBottomCB().setSelected(!getSynchScrollBottomCB().isSelected());
  		synchScrollBottom();
  	}
  }

  /**
   * Copies plot 3's span and its first variable's start date to plots 1 and 2, ignoring the
   * synchronize-lock boxes. It returns at once when plot 3 is empty, because plotVariable[0] is
   * needed.
   */
  public void synchBottom()
  {
  	if(getPlot(3).getNumberOfVars() == 0) return;
  	// The spans and labels are set directly, not through setTopPlotSpan or setMiddlePlotSpan, so
  	// those methods' auto-update start-date rule does not apply here.
  	getPlot(1).setPlotSpan(getPlot(3).getPlotSpan());
  	getPlot(2).setPlotSpan(getPlot(3).getPlotSpan());
    getTopSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(3).getPlotSpan()]).toString());
    getMiddleSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(3).getPlotSpan()]).toString());
  	getPlot(1).setStartDate((DateTime) getPlot(3).plotVariable[0].startDate.copy());
  	getPlot(2).setStartDate((DateTime) getPlot(3).plotVariable[0].startDate.copy());
  	setDateLabel(getPlot(1));
  	setDateLabel(getPlot(2));
  	setDateLabel(getPlot(3));
  	repaint();
  }

  public void synchBottomMI_ActionPerformed(ActionEvent actionEvent)
  {
  	synchBottom();
  }

  /**
   * Middle-plot version of synchBottom: plot 2's span and start date go to plots 1 and 3.
   */
  public void synchMiddle()
  {
  	if(getPlot(2).getNumberOfVars() == 0) return;
  	getPlot(1).setPlotSpan(getPlot(2).getPlotSpan());
  	getPlot(3).setPlotSpan(getPlot(2).getPlotSpan());
    getTopSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(2).getPlotSpan()]).toString());
    getBottomSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(2).getPlotSpan()]).toString());
  	getPlot(1).setStartDate((DateTime) getPlot(2).plotVariable[0].startDate.copy());
  	getPlot(3).setStartDate((DateTime) getPlot(2).plotVariable[0].startDate.copy());
  	setDateLabel(getPlot(1));
  	setDateLabel(getPlot(2));
  	setDateLabel(getPlot(3));
  	repaint();
  }

  public void synchMiddleMI_ActionPerformed(ActionEvent actionEvent)
  {
  	synchMiddle();
  }

  /**
   * Shows whether the plot is in synchronized scrolling: a 2 pixel border in the text colour when
   * its box is checked, and the raised bevel otherwise.
   */
  public void synchScrollBottom()
  {
  	if(getSynchScrollBottomCB().isSelected())
  	  getPlot(3).setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartTextColor, 2));
  	else
  	  getPlot(3).setBorder(BorderFactory.createRaisedBevelBorder());
  }

  public void synchScrollBottomCB_ActionPerformed(ActionEvent actionEvent)
  {
    synchScrollBottom();
  }

  public void synchScrollMiddle()
  {
  	if(getSynchScrollMiddleCB().isSelected())
  	  getPlot(2).setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartTextColor, 2));
  	else
  	  getPlot(2).setBorder(BorderFactory.createRaisedBevelBorder());
  }

  public void synchScrollMiddleCB_ActionPerformed(ActionEvent actionEvent)
  {
    synchScrollMiddle();
  }

  public void synchScrollTop()
  {
  	if(getSynchScrollTopCB().isSelected())
    {
  	  getPlot(1).setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartTextColor, 2));
    }
  	else
    {
  	  getPlot(1).setBorder(BorderFactory.createRaisedBevelBorder());
    }
  }

  public void synchScrollTopCB_ActionPerformed(ActionEvent actionEvent)
  {
    synchScrollTop();
  }

	
	/**
	 * Top-plot version of synchBottom: plot 1's span and start date go to plots 2 and 3, and it
	 * does nothing when plot 1 is empty.
	 */
	public void synchTop()
		{
		if (getPlot(1).getNumberOfVars() == 0) return;
		// synch plot spans
		getPlot(2).setPlotSpan(getPlot(1).getPlotSpan());
		getPlot(3).setPlotSpan(getPlot(1).getPlotSpan());

		// synch span labels
		getMiddleSpanLabel().setText("Time Span:    " + PlotSpan.spanStr[getPlot(1).getPlotSpan()]);
		getBottomSpanLabel().setText("Time Span:    " + PlotSpan.spanStr[getPlot(1).getPlotSpan()]);
		
		// synch start dates
		getPlot(2).setStartDate((DateTime)getPlot(1).plotVariable[0].startDate.copy());
		getPlot(3).setStartDate((DateTime)getPlot(1).plotVariable[0].startDate.copy());
		
		// update date labels
		setDateLabel(getPlot(1));
		setDateLabel(getPlot(2));
		setDateLabel(getPlot(3));
		
		// repaint
		repaint();
		}

	public void synchTopMI_ActionPerformed(ActionEvent event) 
		{
		synchTop();
		}

	public void topLArrowBTN_ActionPerformed(ActionEvent event) 
		{
		jumpBackwardTop();
		}

	/**
	 * Same as the bottom list handler, for plot 1, the top label and its panel JPanel11.
	 */
	public void topList_ListSelectionEvents()
		{
		getJPanel7().getGraphics();
		
		int varNo = PlotVariable.getVarNo((String)getTopList().getSelectedValue());
		if(varNo == -1) return;
		
		getTopVarLabel().setText((String)getTopList().getSelectedValue() + "   " + WeatherRecord.getUnitStr(varNo));

		// set color of label, side panel and background
		getTopVarLabel().setForeground(ProgConfigData.pConfig.plotColor[varNo]);
		Color color = ProgConfigData.pConfig.plotColor[varNo];
		getJPanel11().setBorder(BorderFactory.createLineBorder(color, 1));
		for(int i = 0; i < 3; i++) color = color.darker();
		getJPanel11().setBackground(color);
		
		// save selection
		lastItem1 = (String)getTopList().getSelectedValue();
		scaleAxis(getPlot(1), getTopList());
		}
	
	/**
	 * Same as bottomMenuActionPerformed, for plot 1, topData and the top list.
	 */
	public synchronized void topMenuActionPerformed(JCheckBoxMenuItem menu)
		{
		if (menu.isSelected())
			{
			topData.addElement(menu.getText());
			addVariable(getPlot(1), PlotVariable.getVarNo(menu.getText()));
			setDateLabel(getPlot(1));
			}
		else
			{
			topData.removeElement(menu.getText());
			getPlot(1).removeVariable(PlotVariable.getVarNo(menu.getText()));
			getTopVarLabel().setForeground(ProgConfigData.pConfig.stripChartWinColor);
			getJPanel11().setBackground(ProgConfigData.pConfig.stripChartWinColor);
			getJPanel11().setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartWinColor, 1));
			}

		getTopList().setListData(topData);
		getPlot(1).repaint();
		}

	public void topRArrowBTN_ActionPerformed(ActionEvent event) 
		{
		jumpForwardTop();
		}

	public void topZoomInBTN_ActionPerformed(ActionEvent event) 
		{
		zoomInTop();
		}

	public void topZoomOutBTN_ActionPerformed(ActionEvent event) 
		{
		zoomOutTop();
		}
		
	/**
	 * Serves non-Vantage stations. It reads two pointer values from the station. When they differ,
	 * it fetches the entry just before the newest one and, if that entry is newer than the
	 * database's last record or the database is empty, runs a silent download without the model
	 * check. Returns false on a model mismatch, a communication error or a cancelled download, and
	 * true otherwise, including when nothing is new.
	 */
	public boolean updateDatabase()
		{
		if(!serial.checkModelNo()) return false;
		if(serial.get_comm_chip_ram(1, 0, 4) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
		// Stores the newest pointer in the static lastNewPtr, where updateMonitor later starts
		// reading.
		lastNewPtr = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
		if(serial.get_comm_chip_ram(1, 4, 4) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
		int oldPtr = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
		if(oldPtr != lastNewPtr)
			{
			int lastEntryPtr;
			// Steps back 21 bytes, wrapping from 0 to 32739. For example, a pointer of 42 gives
			// 21, and a pointer of 0 gives 32739.
			if(lastNewPtr == 0) lastEntryPtr = 32739;
			else lastEntryPtr = lastNewPtr - 21;
			if(serial.getArchiveRecord(lastEntryPtr) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
			DateTime today = new DateTime();
			DateTime recDate = new DateTime();
			today.setCurrentTime();
			dateInBuffer(0, today, recDate);
			System.out.println("recDate: " + recDate.getDateStr() + " " + recDate.getTimeStr());
			System.out.println("lastDate: " + wdb.lastDate.getDateStr() + " " + wdb.lastDate.getTimeStr());
			if(wdb.numberOfRecords == 0 || recDate.greaterThan(wdb.lastDate))
				{
				// call download
				GVars.gNoModelCheck = true;
				// The two global flags are set only for the length of the download and are reset
				// straight after it.
				GVars.gSilentMode = true;
				Download d = new Download(this);
				d.startDownload();
				GVars.gNoModelCheck = false;
				GVars.gSilentMode = false;
				if(d.canceled()) return false;
				// Waits with Func.delay(1) after a download that was not cancelled.
				Func.delay(1);
				}
			}
		return true;		
		}
		
	/**
	 * Polls a station with comm type 0 for entries written since lastNewPtr. It reads each entry,
	 * appends it when it is newer than the database's last record, and then moves all plots to the
	 * start of their spans. It returns quietly when updating is off, the pointer has not changed
	 * or a read fails.
	 */
	public void updateMonitor()
		{
		int errorCode = 0;
		int i = 0;
		int newPtrNow = 0;
		DateTime today = new DateTime();
		DateTime recDate;
		int records = 0;
		
		// only comm type 0 is polled here
		if(Serial.commType == 0)
			{
			// look to see if no new record
			if(!autoUpdate) return;
			if(serial.get_comm_chip_ram(1, 0, 4) == -1) return; 
			newPtrNow = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
			if(newPtrNow == lastNewPtr) return;
			// A pointer of 0 is read a second time. If it is still 0, lastNewPtr is reset to 0 and
			// nothing is fetched.
			if(newPtrNow == 0)
				{
				if(serial.get_comm_chip_ram(1, 0, 4) == -1) return;
				if(serial.getNumber(Serial.receiveBuffer, 0, 1) == 0) {lastNewPtr = 0; return;}
				}
					
			// get all records
			while(lastNewPtr != newPtrNow)
				{
				errorCode = serial.getArchiveRecord(lastNewPtr);
				if(errorCode == 0)
					{
					// check for possible re-entry of old archive point
					today = new DateTime();
					recDate = new DateTime();
					today.setCurrentTime();
    				dateInBuffer(0, today, recDate);
					// An entry that is not newer than the last stored record is skipped without an
					// error, so an entry read again is not stored twice.
					if(recDate.greaterThan(wdb.lastDate))
						{					
						// write it away now that we know is good
	   					errorCode = putNewRecordAway(recDate, 0);
						// A write error is reported, but the database is still flushed and the
						// plots are still moved.
						if(errorCode == -1)
							{
    						JOptionPane.showMessageDialog(this, "Error writing new record.", "Error", JOptionPane.ERROR_MESSAGE);
     						}
							
	    				wdb.setLastDate();
	     				wdb.flush();
	     				if(rainDB.haveFile) rainDB.save();
	     					
		     			// make all windows current
   			     		for(int j = 1; j <= 3; j++)
      						{
      						DateTime leftDate = new DateTime();
       						leftDate = getStartDate(getPlot(j).getPlotSpan());
        					getPlot(j).setStartDate(leftDate);
        					setDateLabel(getPlot(j));
        					}	
		        		repaint();
        				}
 		       		}
				else 
					{
					JOptionPane.showMessageDialog(this, "Missed archive point.", "Error", JOptionPane.ERROR_MESSAGE);
					}
					
				// advance to next new pointer
				lastNewPtr += 21;
				// Wraps at 32760: from 32739, adding 21 gives 32760, which becomes 0.
				if(lastNewPtr == 32760) lastNewPtr = 0;
				}
			}
		}
				
	/**
	 * Body of the Vantage polling thread. Every 10 seconds it checks whether the next archive time
	 * has passed; if so, it downloads new records, moves all plots to the start of their spans and
	 * plans the next check. The loop ends after a failed download, or when autoUpdate turns false,
	 * which it notices up to 10 seconds late.
	 */
	public void updateVantage()
		{
		DateTime now = new DateTime();
		while(autoUpdate)
			{
			now.setCurrentTime();
			if(now.greaterThan(serial.timeOfNextRecord))
				{
				if(BulletinData.isLooping()) BulletinData.suspendBulletin();
					
				// get records if we can
				int records = updateVantageDatabase();

				// update date labels
				for(int j = 1; j <= 3; j++)
					{
					getPlot(j).setStartDate(getStartDate(getPlot(j).getPlotSpan()));
					setDateLabel(getPlot(j));
					}
				
				// error in update
				if(records < 0)
					{
					// A failed download stops updating here and restarts the bulletin loop only if
					// a bulletin or summary window is open.
					autoUpdate = false; 
					getAutoUpdateCB().setSelected(false);
					// restart bulletin if it is open
					if((BulletinData.bulletinIsOpen) || (BulletinData.summaryIsOpen)) bD.startLoop();
					return;
					}
				
				// calculate next record time
				if(records == 0) serial.timeOfNextRecord.incMinute(1);
				else if((records == 1) || (serial.archiveInterval == 1)) serial.timeOfNextRecord.incMinute(serial.archiveInterval);
				else calculateNextRecordTime();
				// Above this line the next check time is chosen. With no new record it is one
				// minute later, with one record or a 1 minute interval it is one interval later,
				// and with several records it is recomputed from the clock. For example, with a 5
				// minute interval due at 14:05, no record gives 14:06 and one record gives 14:10.
				serial.timeOfNextRecord.unpackTime();
							
				repaint();
				
				// restart bulletin
				bD.startLoop();
				}
			try{Thread.sleep(10000);} catch(InterruptedException e) {}
			}
		}
			
	/**
	 * Runs a silent download and returns the number of records transferred, or 0 when that count
	 * is negative. It returns -1 for a non-Vantage station or a cancelled download. After a
	 * download that was not cancelled, it sets autoUpdate to true before the caller decides what
	 * to do.
	 */
	public int updateVantageDatabase()
		{
		int returnVal = -1;
		if(WStation.vantage())
			{
			// call download
			GVars.gNoModelCheck = true;
			GVars.gSilentMode = true;
			Download d = new Download(this);
			d.startDownload();
			GVars.gNoModelCheck = false;
			GVars.gSilentMode = false;
			if(d.canceled()){return -1;}
			autoUpdate = true;
			if(d.getRecordsTransfered() < 0) returnVal = 0;
			else returnVal = d.getRecordsTransfered();
			Func.delay(1);
			}
		return returnVal;
		}
		
	/**
	 * Resets the strip window colours in the configuration, applies both colour passes, and then
	 * saves the configuration.
	 */
	public void useDefaultColors()
		{
		ProgConfigData.pConfig.resetStripWinColors();
		setForegroundColors();
		setBackgroundColors();
		ProgConfigData.save();
		}

	public void useDefaultColorsMI_ActionPerformed(ActionEvent event) 
		{
		useDefaultColors();
		}
		
	/**
	 * Menu version: every plot's span goes down by one step, ignoring the synchronize-lock boxes.
	 */
	public void zoomInAll()
		{
		setTopPlotSpan(getPlot(1).getPlotSpan() - 1);
		setMiddlePlotSpan(getPlot(2).getPlotSpan() - 1);
		setBottomPlotSpan(getPlot(3).getPlotSpan() - 1);
		}
		
	public void zoomInAllMI_ActionPerformed(ActionEvent event) 
		{
		zoomInAll();
		}
		
	/**
	 * Plot 3 zooms first. If its box is checked, each checked partner is set to plot 3's new span
	 * rather than zoomed by one step, so spans that differed become equal. For example, with the
	 * bottom at Week (6) and the top at Day (4), both checked, the bottom goes to 3 Days (5) and
	 * the top is set to 5 as well.
	 */
	public void zoomInBottom()
		{
		setBottomPlotSpan(getPlot(3).getPlotSpan() - 1);
		if(getSynchScrollBottomCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(3).getPlotSpan());
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(3).getPlotSpan());
			}
		}
		
	/**
	 * Middle-plot version of zoomInBottom: checked partners take plot 2's new span.
	 */
	public void zoomInMiddle()
		{
		setMiddlePlotSpan(getPlot(2).getPlotSpan() - 1);
		if(getSynchScrollMiddleCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(2).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(2).getPlotSpan());
			}
		}
		
	/**
	 * Top-plot version of zoomInBottom: checked partners take plot 1's new span.
	 */
	public void zoomInTop()
		{
		setTopPlotSpan(getPlot(1).getPlotSpan() - 1);
		if(getSynchScrollTopCB().isSelected())
			{
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(1).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(1).getPlotSpan());
			}
		}
		
	/**
	 * Menu version: every plot's span goes up by one step, ignoring the synchronize-lock boxes.
	 */
	public void zoomOutAll()
		{
		setTopPlotSpan(getPlot(1).getPlotSpan() + 1);
		setMiddlePlotSpan(getPlot(2).getPlotSpan() + 1);
		setBottomPlotSpan(getPlot(3).getPlotSpan() + 1);
		}
		
	public void zoomOutAllMI_ActionPerformed(ActionEvent event) 
		{
		zoomOutAll();
		}
		
	/**
	 * Plot 3's span goes up by one step, and when its box is checked, each checked partner is set
	 * to that same new span.
	 */
	public void zoomOutBottom()
		{
		setBottomPlotSpan(getPlot(3).getPlotSpan() + 1);
		if(getSynchScrollBottomCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(3).getPlotSpan());
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(3).getPlotSpan());
			}
		}
		
	/**
	 * Middle-plot version of zoomOutBottom: checked partners take plot 2's new span.
	 */
	public void zoomOutMiddle()
		{
		setMiddlePlotSpan(getPlot(2).getPlotSpan() + 1);
		if(getSynchScrollMiddleCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(2).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(2).getPlotSpan());
			}
		}
		
	/**
	 * Top-plot version of zoomOutBottom: checked partners take plot 1's new span.
	 */
	public void zoomOutTop()
		{
		setTopPlotSpan(getPlot(1).getPlotSpan() + 1);
		if(getSynchScrollTopCB().isSelected())
			{
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(1).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(1).getPlotSpan());
			}
		}
}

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

/**
 * A frame holding three strip plots (top, middle and bottom). Each has its own variable list,
 * variable menu, span menu, scroll arrows and zoom buttons. File, span, lock, synch and colour
 * commands come from the menu bar. Most fields below are created lazily through getters and start
 * as null.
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
     * Holds a fresh, never-shown frame until a caller supplies one. Code that reads it after the
     * no-argument constructor gets that placeholder, not null. A null passed to StripWin(JFrame)
     * replaces it with null.
     */
    private JFrame parentFrame = new JFrame();
    /**
     * Maps shortcut menu items to the window-wide operations. A source that matches none of the
     * items is ignored.
     */
    class AcceleratorHandler implements ActionListener {
        public void actionPerformed ( ActionEvent evt ) {
            Object src = evt.getSource();
            // Each check is its own if rather than else-if, but a source is a single component, so
            // at most one branch runs. Several items here also appear in IvjEventHandler. If one
            // item were registered with both handlers, its action would run twice.
            if ( src == StripWin.this.getMakeDefaultMI() ) {
                // Make current configuration the default
                StripWin.this.makeDefault();
            }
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
            if ( src == StripWin.this.getPrintMI() ) {
                // Print the chart
                StripWin.this.print();
            }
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
     * Handles the shortcut menu commands separately from the generated IvjEventHandler. It must be
     * a field so the same instance can be added to and removed from components.
     */
    private AcceleratorHandler acceleratorHandler = new AcceleratorHandler();
    /**
     * One data vector per plot: topData for the top plot, middleData for the middle and bottomData
     * for the bottom. The index order matches the Top/Middle/Bottom naming of the controls.
     */
    private Vector topData = new Vector();
    private Vector middleData = new Vector();
    private Vector bottomData = new Vector();
    /**
     * The three lastItem strings start empty rather than null, so calling equals on them is safe
     * before anything has been stored.
     */
    private String lastItem1 = "";
    private String lastItem2 = "";
    private String lastItem3 = "";
    /**
     * Static, so the value is shared by every StripWin in the process rather than kept per window.
     */
    private static int lastNewPtr = 0;
    private boolean printOn = false;
    /**
     * Static like lastNewPtr: turning auto update on or off in one window is seen by all open
     * windows.
     */
    private static boolean autoUpdate = false;
    private Thread autoUpdateThread;
    private Thread updateVantageThread;
    private Thread printThread;
    private int imageX;
    private int imageY;
    private int pageWidth;
    private int pageHeight;
    private int plotPrintHeight;
    private int plotPrintWidth;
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
     * Created by its field initialiser before any constructor body runs, so it already exists when
     * initialize() registers it. The same is true of acceleratorHandler.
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
     * Single listener for all generated wiring. Action events come from menu items, check boxes
     * and buttons, mouse clicks come from the three plots, and selection changes come from the
     * three lists. Each source is forwarded to its own connEtoC method.
     */
    class IvjEventHandler implements ActionListener, MouseListener, ListSelectionListener {
        public void actionPerformed(ActionEvent e) {
            // Dispatch works by reference identity against each getter's component. A component
            // registered without being returned by one of these getters is silently ignored. The
            // checks are independent ifs, so adding a source costs one comparison and cannot block
            // the others.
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
         * Only clicks on the three plots are acted on. Which plot is tested first does not matter,
         * since a click has exactly one source.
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
         * The remaining mouse callbacks are empty but required by MouseListener. Only mouseClicked
         * does any work.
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
         * getValueIsAdjusting is not checked, so the list handlers also run for the intermediate
         * events Swing sends while a selection is dragged, not only for the final one.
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
     * Builds the full window with the placeholder parent frame created by the field initialiser.
     */
    public StripWin() {
        super();
        initialize();
    }
    /**
     * Same as the no-argument constructor, but keeps the given frame as the parent. The parent
     * must be set before initialize() so that anything built there sees this frame rather than the
     * placeholder.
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
        // The cast assumes every event reaching this listener comes from a JCheckBoxMenuItem.
        // Registering it on a button or plain menu item throws ClassCastException here.
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) e.getSource();
        // A variable item is routed by comparing its own name with the name of the menu that holds
        // it, so each item must carry its menu's name. An item with no name throws
        // NullPointerException. The three checks are separate ifs, so if two menus shared a name,
        // one item would update both plots.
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
}

package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;

import java.awt.event.ActionListener;
import java.awt.print.Printable;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import plot.variables.PlotVariableConstants;

/**
 * Main window laid out as a two-column grid. Column 1 stacks the three strip plots in rows 0, 2
 * and 4, each with a label strip in the row below it. Column 0 holds one side panel per plot, each
 * spanning that plot's two rows.
 */
public class StripWin extends JFrame
implements PlotSpan, PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals, PlotColors, ActionListener, Printable, Runnable
{
    /**
     * Every ivj field stays null until its getter first runs. The getter builds the component once
     * and returns that same instance on every later call.
     */
    private javax.swing.JPanel ivjJFrameContentPane = null;
    private javax.swing.JMenu ivjJMenu1 = null;
    private javax.swing.JMenu ivjJMenu2 = null;
    private javax.swing.JMenu ivjJMenu3 = null;
    private javax.swing.JMenu ivjJMenu4 = null;
    private javax.swing.JPanel ivjJPanel1 = null;
    private javax.swing.JPanel ivjJPanel10 = null;
    private javax.swing.JPanel ivjJPanel11 = null;
    private javax.swing.JPanel ivjJPanel12 = null;
    private javax.swing.JPanel ivjJPanel13 = null;
    private javax.swing.JPanel ivjJPanel14 = null;
    private javax.swing.JPanel ivjJPanel15 = null;
    private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JMenu ivjFileMenu = null;
    private JMenu getFileMenu() {
        if (ivjFileMenu == null) {
            try {
                ivjFileMenu = new javax.swing.JMenu();
                ivjFileMenu.setName("FileMenu");
                // Alt+F opens this menu.
                ivjFileMenu.setMnemonic('F');
                ivjFileMenu.setText("File");
                ivjFileMenu.add(getMakeDefaultMI());
                ivjFileMenu.add(getLoadDefaultMI());
                // Separators split the menu into groups: default settings, chart save and load,
                // printing, and closing.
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
    private javax.swing.JPanel getJFrameContentPane() {
        if(ivjJFrameContentPane == null) {
            try {
                // The field is assigned before any children are added. The getJFrameContentPane()
                // calls below then return this instance. If the assignment moved after them, the
                // getter would recurse without end.
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.GridBagLayout());
                // The black background shows through the insets around each plot and label strip,
                // so the gaps read as borders.
                ivjJFrameContentPane.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsStripPlot1 = new java.awt.GridBagConstraints();
                constraintsStripPlot1.gridx = 1; constraintsStripPlot1.gridy = 0;
                constraintsStripPlot1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsStripPlot1.weightx = 1.0;
                constraintsStripPlot1.weighty = 1.0;
                // Only the top plot carries this padding. GridBagLayout sizes a column from its
                // widest member, so the extra 405 pixels widens column 1 for all three plots.
                constraintsStripPlot1.ipadx = 405;
                constraintsStripPlot1.insets = new java.awt.Insets(2, 2, 2, 4);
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
                // The bottom inset is 4 here, not 2, to leave a margin under the last plot. The
                // matching label row below gets the same 4.
                constraintsStripPlot3.insets = new java.awt.Insets(2, 2, 4, 4);
                getJFrameContentPane().add(getStripPlot3(), constraintsStripPlot3);
                java.awt.GridBagConstraints constraintsJPanel4 = new java.awt.GridBagConstraints();
                constraintsJPanel4.gridx = 0; constraintsJPanel4.gridy = 0;
                // Spans the top plot's row and its label row, so the side panel lines up with
                // both.
                constraintsJPanel4.gridheight = 2;
                constraintsJPanel4.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel4.weightx = 1.0;
                constraintsJPanel4.weighty = 1.0;
                // Negative internal padding shrinks the side panel's requested size by 400 by 250
                // pixels. This keeps column 0 from claiming most of the width and height of the
                // grid.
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
                // No weights here, so the label strip keeps its preferred height. All extra
                // vertical space goes to the weighted plot rows.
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
    private JMenu getJMenu1() {
        if (ivjJMenu1 == null) {
            try {
                ivjJMenu1 = new javax.swing.JMenu();
                ivjJMenu1.setName("JMenu1");
                // A style of 0 is Font.PLAIN. All four chart menus use this 10-point sans-serif
                // font.
                ivjJMenu1.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu1.setText("Strip Charts");
                ivjJMenu1.setBackground(java.awt.Color.lightGray);
                ivjJMenu1.setForeground(java.awt.Color.black);
                ivjJMenu1.add(getAutoUpdateCB());
                // Groups in order: auto-update, units, per-chart locks, zoom, scroll, then clear.
                // Adding an item to a group means placing it between that group's separators.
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
    private JMenu getJMenu2() {
        if (ivjJMenu2 == null) {
            try {
                ivjJMenu2 = new javax.swing.JMenu();
                ivjJMenu2.setName("JMenu2");
                ivjJMenu2.setFont(new java.awt.Font("sansserif", 0, 10));
                ivjJMenu2.setText("Top Chart");
                ivjJMenu2.setBackground(java.awt.Color.lightGray);
                ivjJMenu2.setForeground(java.awt.Color.black);
                // The Top, Middle and Bottom chart menus follow one item order: variable, span and
                // date, synch actions, then clear. Keep them in step when editing any one of them.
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
                // With a top inset of 0, this panel sits right under the scroll pane. The scroll
                // pane's own bottom inset of 4 gives the only gap.
                constraintsJPanel5.insets = new java.awt.Insets(0, 4, 4, 4);
                getJPanel1().add(getJPanel5(), constraintsJPanel5);
                java.awt.GridBagConstraints constraintsJScrollPane2 = new java.awt.GridBagConstraints();
                constraintsJScrollPane2.gridx = 0; constraintsJScrollPane2.gridy = 0;
                constraintsJScrollPane2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJScrollPane2.weightx = 1.0;
                constraintsJScrollPane2.weighty = 1.0;
                // The scroll pane is asked to be 50 pixels taller than its preferred height. Both
                // children have weight 1.0, so extra height is split evenly after that.
                constraintsJScrollPane2.ipady = 50;
                // The 12-pixel side insets indent the scroll pane more than the panel below it,
                // which uses 4-pixel insets.
                constraintsJScrollPane2.insets = new java.awt.Insets(4, 12, 4, 12);
                getJPanel1().add(getJScrollPane2(), constraintsJScrollPane2);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel1;
    }
    private JPanel getJPanel10() {
        if (ivjJPanel10 == null) {
            try {
                ivjJPanel10 = new javax.swing.JPanel();
                ivjJPanel10.setName("JPanel10");
                ivjJPanel10.setLayout(getJPanel10FlowLayout());
                ivjJPanel10.setBackground(java.awt.Color.black);
                // FlowLayout ignores the constraint object, so passing the label's name only fills
                // the add(Component, Object) signature.
                getJPanel10().add(getTopLabel(), getTopLabel().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel10;
    }
    /**
     * Not cached: each call returns a new FlowLayout, or null if construction failed. It is called
     * once, when JPanel10 is first built.
     */
    private java.awt.FlowLayout getJPanel10FlowLayout() {
        java.awt.FlowLayout jPanel10FlowLayout = null;
        try {
            jPanel10FlowLayout = new java.awt.FlowLayout();
            // The vertical gap is cut to 2 pixels from FlowLayout's default of 5, so the label
            // strip stays thin.
            jPanel10FlowLayout.setVgap(2);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return jPanel10FlowLayout;
    }
    private JPanel getJPanel11() {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel();
                ivjJPanel11.setName("JPanel11");
                ivjJPanel11.setLayout(new java.awt.GridBagLayout());
                ivjJPanel11.setBackground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsTopVarLabel = new java.awt.GridBagConstraints();
                // The label sits at cell (1,1) with no other cells filled. GridBagLayout gives
                // empty rows and columns zero size, so the label ends up centred. The 66-pixel
                // side insets set the panel's minimum width.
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
                // Same layout as JPanel1: the scroll pane on row 0 is padded 50 pixels taller, and
                // JPanel6 fills row 1 beneath it.
                constraintsJScrollPane3.ipady = 50;
                constraintsJScrollPane3.insets = new java.awt.Insets(4, 12, 4, 12);
                getJPanel2().add(getJScrollPane3(), constraintsJScrollPane3);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjJPanel2;
    }
}

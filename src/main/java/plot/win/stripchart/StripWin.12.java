package plot.win.stripchart;
import axis.PlotSpan;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import datetime.DateTime;
import dialogs.PlotColorChooser;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import plot.variables.PlotVariableConstants;

/**
 * Window holding three strip plots, numbered 1 (top), 2 (middle) and 3 (bottom) by getPlot. Each
 * plot has its own time span and start date. In startUpdate the window is also the Runnable for
 * the auto-update thread.
 */
public class StripWin extends JFrame
  implements PlotSpan, PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals, PlotColors, ActionListener, Printable, Runnable
{
  private JFrame parentFrame = new JFrame();
  /**
   * Static, so every StripWin instance shares one auto-update flag. It decides whether span
   * changes move a plot's start date.
   */
  private static boolean autoUpdate = false;
  private Thread updateVantageThread;

  /**
   * Menus, menu items, check boxes and labels take the strip chart text color. The lists and the
   * plot axis, grid and label take the axis color. Both come from ProgConfigData.pConfig, so call
   * this after the config changes.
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
  	// The lists follow the plot axis color, not the text color.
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
   * newPlotSpan indexes PlotSpan.spanStr, so it must stay inside that array. The menu handlers
   * pass 0 to 8. The label reads the span back from the plot, not from the argument.
   */
  public void setMiddlePlotSpan(int newPlotSpan)
  {
    StripPlot sPlot = getPlot(2);
    sPlot.setPlotSpan(newPlotSpan);
    getMiddleSpanLabel().setText(new StringBuffer("Time Span:   ").append(PlotSpan.spanStr[sPlot.getPlotSpan()]).toString());
    // With auto-update on, a new span also moves the left edge to getStartDate for that span.
    // Otherwise the plot keeps its start date and only widens or narrows.
    if(autoUpdate)
    	sPlot.setStartDate(getStartDate(sPlot.getPlotSpan()));
    setDateLabel(sPlot);
    sPlot.repaint();
  }

  /**
   * The colors are reapplied from the config once setVisible returns, whatever the dialog changed.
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
   * JColorChooser.showDialog returns null on cancel, which leaves color and config untouched. A
   * chosen color is saved to the config before it is applied. Synch-scroll borders pick up the new
   * color only when next rebuilt by synchScroll*.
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
   * Same cancel and save order as setTextColor, for the window background.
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

  public void spanBottomMI_ActionPerformed(ActionEvent actionEvent)
  {
    Object src =actionEvent.getSource();
    // Index order matches spanStr and is the same for all three plots: 0 for Span1 up to 8 for
    // SpanYear. A source that matches no item does nothing.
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
   * Success leaves autoUpdate true and the check box selected. Failure leaves both cleared, hides
   * the message window and restores the cursor before returning.
   */
  private void startUpdate()
  {
    parentFrame.setCursor(Globals.waitCursor);
    Globals.mWin.setText("auto updating... please wait");
    Globals.mWin.setVisible(true);
    // A running bulletin loop is suspended before the database update. Every success path restarts
    // it with startLoop.
    if(BulletinData.isLooping()) BulletinData.suspendBulletin();
    if(WStation.vantage())
    {
      // A negative result means the update failed. Zero or more counts as success.
      int update = updateVantageDatabase();
    	if(update >= 0)
    	{
        // The archive period is read from the station before the next record time is calculated
        // and before the update thread starts.
        Globals.serial_2.archiveInterval = Globals.serial_2.getArchivePeriod();
        calculateNextRecordTime();
    	  autoUpdate = true;
    	  getAutoUpdateCB().setSelected(true);
    	  // The thread runs this window's run method at minimum priority so it yields to the UI.
    	  updateVantageThread = new Thread(this);
    	  updateVantageThread.setPriority(Thread.MIN_PRIORITY);
    	  updateVantageThread.start();
    	}
    	// Exclusive with the branch above, so exactly one of them runs.
    	if(update < 0)
    	{
    	  autoUpdate = false;
    	  getAutoUpdateCB().setSelected(false);
    	  Globals.mWin.setVisible(false);
    	  parentFrame.setCursor(Globals.defaultCursor);
    	  return;
    	}
    	// Reached only when the Vantage update succeeded.
    	Globals.bD.startLoop();
    }
    else
    {
      // In this branch the loop was not suspended first. If it is still looping, or the update
      // failed, auto-update is abandoned.
      if(!updateDatabase() || BulletinData.isLooping())
      {
        // Restart the loop only for an open bulletin or summary window, since nothing else here
        // needs it.
        if(BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen)
          Globals.bD.startLoop();
        autoUpdate = false;
        getAutoUpdateCB().setSelected(false);
        Globals.mWin.setVisible(false);
        parentFrame.setCursor(Globals.defaultCursor);
        return;
      }
      // Registration here is undone by removeChart in stopUpdate.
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
   * The loop is suspended only when no bulletin or summary window still depends on it. The chart
   * is removed in every case. autoUpdate itself is not changed here.
   */
  private void stopUpdate()
  {
    if(!BulletinData.bulletinIsOpen && !BulletinData.summaryIsOpen)
    {
      if(BulletinData.isLooping())
      {
      	BulletinData.suspendBulletin();
      	// Clears whatever the station sent before the loop stopped, so the next reader does not
      	// get stale bytes.
      	Globals.serial_2.clearReceiveBuffer();
      }
    }
    Globals.bD.removeChart();
  }

  // double click synchronizes the other plots to this one, single click toggles synchronized scrolling
  public void stripPlot1_MouseClicked(MouseEvent mouseEvent)
  {
  	// Swing delivers a double click as a clickCount 1 event followed by a clickCount 2 event. A
  	// double click therefore also toggles synchronized scrolling once before synchronizing.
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
   * Copies span and start date from the bottom plot to the other two. The bottom span label is
   * left as is because its span does not change. All three date labels are refreshed.
   */
  public void synchBottom()
  {
  	getPlot(1).setPlotSpan(getPlot(3).getPlotSpan());
  	getPlot(2).setPlotSpan(getPlot(3).getPlotSpan());
    getTopSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(3).getPlotSpan()]).toString());
    getMiddleSpanLabel().setText(new StringBuffer("Time Span:    ").append(PlotSpan.spanStr[getPlot(3).getPlotSpan()]).toString());
  	// The start date comes from the first plot variable, so plotVariable[0] of the source plot
  	// must be set. Each target gets its own copy rather than a shared DateTime.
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

  public void synchMiddle()
  {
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
   * A 2 pixel line in the text color marks a plot that scrolls with the others. A raised bevel
   * marks one that scrolls alone. The border is rebuilt from the check box state, so set the check
   * box first.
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
}

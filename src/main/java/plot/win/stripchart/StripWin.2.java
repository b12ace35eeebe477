package plot.win.stripchart;
import axis.PlotSpan;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import database.WeatherRecord;

import datetime.DateTime;

import dialogs.ChooseDate;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import globals.WindowSettings;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;

/**
  Strip chart window with a top, middle and bottom plot. Holds the menu,
  variable, date and zoom handling for the plots, the window's close logic
  and the action wiring for its controls.
 */

public class StripWin extends JFrame implements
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
    * Names of the variables on each plot, in the order they were added. The plot lists display
    * these vectors.
    */
   private Vector topData = new Vector(); 
   private Vector middleData = new Vector(); 
   private Vector bottomData = new Vector(); 
   /**
    * Text of the last entry selected in the bottom list.
    */
   private String lastItem1 = "";
   private static boolean autoUpdate;
   private Thread autoUpdateThread;

   /**
    * Each item carries its menu's name, so the item alone tells which plot menu it came from. This
    * window listens to every item.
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
    * A new variable takes the start date of the first variable already on the plot, so its traces
    * share one time base. An empty plot supplies its own start date.
    */
   public void addVariable(StripPlot sPlot, int varNo)
   {
      PlotVariable v;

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
      // The axis settings are applied after the variable is added to the plot. Variable number 7
      // gets up to 8 axis divisions and every other one gets 5.
      if(varNo == 7)
         v.axis_2.maxDivisions = 8;
      else
         v.axis_2.maxDivisions = 5;
      v.axis_2.canEditMaxMin = '\0';
   }

   /**
    * Synchronized with the menu handlers. The flag is static, so it is shared by every strip chart
    * window.
    */
   public synchronized void autoUpdate(boolean bool)
   {
      // Turning off when already off returns early, so stopUpdate and the repaint run only on a
      // real change. Turning on always calls startUpdate again, even if updates are already on.
      if(!autoUpdate && !bool)
         return;
      autoUpdate = bool;
      // The checkbox is set here too, so it matches when updates are switched off from a date
      // choice or from close rather than by the user.
      getAutoUpdateCB().setSelected(bool);
      if(autoUpdate)
         startUpdate();
      else if(!autoUpdate)
         stopUpdate();

      repaint();
   }

   /**
    * Each click starts a new thread that runs this window. Only the newest thread is kept in the
    * field.
    */
   public void autoUpdateCB_ActionPerformed(ActionEvent actionEvent)
   {
      autoUpdateThread = new Thread(this);
      autoUpdateThread.start();
   }

   public void autoUpdateMonitor()
   {
      System.out.println("updating strip charts");
      updateMonitor();
   }

   public void bottomLArrowBTN_ActionPerformed(ActionEvent actionEvent)
   {
      jumpBackwardBottom();
   }

   public void bottomList_ListSelectionEvents()
   {
      getJPanel9().getGraphics();
      int var;

      // getVarNo returns -1 for text it does not know, and the label and colours then keep their
      // previous state.
      var = PlotVariable.getVarNo((String)getBottomList().getSelectedValue());
      if(var == -1) return;
      getBottomVarLabel().setText(
         (String)getBottomList().getSelectedValue() + "   " 
            + WeatherRecord.getUnitStr(var));

      getBottomVarLabel().setForeground(
         ProgConfigData.pConfig.plotColor[var]);

      Color color = ProgConfigData.pConfig.plotColor[var];
      getJPanel13().setBorder(BorderFactory.createLineBorder(color, 1));
      // Three darker steps make the panel fill a deeper shade of the plot colour than its one
      // pixel border.
      for(int i = 0; i < 3; i++)
         color = color.darker();
      getJPanel13().setBackground(color);
      // Remembers the bottom list entry that was last shown.
      lastItem1 = (String)getBottomList().getSelectedValue();

      scaleAxis(getPlot(3), getBottomList());
   }

   /**
    * The checked state of the item decides whether to add or remove. The list shows the vector in
    * the order items were added, and removeElement drops only the first matching name.
    */
   public synchronized void bottomMenuActionPerformed(JCheckBoxMenuItem menuItem)
   {
      if(menuItem.isSelected()) {
         bottomData.addElement(menuItem.getText());
         addVariable(getPlot(3), 
            PlotVariable.getVarNo(menuItem.getText()));
         // The date label is refreshed only when a variable is added.
         setDateLabel(getPlot(3));
      }
      else {
         bottomData.removeElement(menuItem.getText());
         getPlot(3).removeVariable(
            PlotVariable.getVarNo(menuItem.getText()));
         // After a removal the label and swatch take the window colour, so they no longer show the
         // removed variable's colour.
         getBottomVarLabel().setForeground(
            ProgConfigData.pConfig.stripChartWinColor);
         getJPanel13().setBackground(
            ProgConfigData.pConfig.stripChartWinColor);
         getJPanel13().setBorder(
            BorderFactory.createLineBorder(
            ProgConfigData.pConfig.stripChartWinColor, 1));
      }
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
    * Sets the shared time of the next archive record to the next whole multiple of the archive
    * interval after now. A zero or negative interval leaves the old value untouched, which also
    * keeps the modulo below from dividing by zero.
    */
   public void calculateNextRecordTime()
   {
      int minToNext;

      if(Globals.serial_2.archiveInterval <= 0) return;

      Globals.serial_2.timeOfNextRecord = new DateTime();
      Globals.serial_2.timeOfNextRecord.setCurrentTime();

      // Remainder of the packed current time against the interval. With an interval of 10 and a
      // remainder of 3, the time is advanced 7 minutes.
      minToNext = 
         Globals.serial_2.timeOfNextRecord.packedTime % Globals.serial_2.archiveInterval;

      // A remainder of 0 means now sits exactly on a boundary, so a full interval is added and the
      // next record time is always later than now.
      if(minToNext > 0)
         Globals.serial_2.timeOfNextRecord.incMinute(Globals.serial_2.archiveInterval - minToNext);
      else
         Globals.serial_2.timeOfNextRecord.incMinute(Globals.serial_2.archiveInterval);

      // Runs after the minute increment, once the packed value is final.
      Globals.serial_2.timeOfNextRecord.unpackTime();
   }

   public void chooseBottomDate()
   {
      ChooseDate dialog = 
         new ChooseDate(this);
      dialog.setVisible(true);
      // Auto update is switched off whenever the dialog returns, even when no date was picked. A
      // null selection keeps the current start date and only repaints.
      if(autoUpdate)
         autoUpdate(false);
      if(dialog.getSelectedDate() != null) {
         getPlot(3).setStartDate(dialog.getSelectedDate());
         setDateLabel(getPlot(3));
      }
      getPlot(3).repaint();
   }

   public void chooseBottomDateMI_ActionPerformed(ActionEvent actionEvent)
   {
      chooseBottomDate();
   }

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

   public void clearAll()
   {
      clearTop();
      clearMiddle();
      clearBottom();
   }

   public void clearBottom()
   {
      Color backColor;

      getPlot(3).removeVariables();
      // A fresh vector is given to the list instead of clearing the old one.
      bottomData = new Vector();
      getBottomList().setListData(bottomData);
      // Every component of the variable menu is cast to a check box item, so the menu must hold
      // nothing else.
      for(int i = 0; i < getBottomVarMenu().getMenuComponentCount(); i++) {
         ((JCheckBoxMenuItem)getBottomVarMenu().getMenuComponent(i)).setSelected(false);
      }

      // Label and swatch take the surrounding panel's background, so they disappear until a
      // variable is chosen.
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
    * Clears the open flag first, then stops auto update before the serial receive buffer is
    * cleared.
    */
   public void close()
   {
      BulletinData.stripCSIsOpen = false;
      Thread currrent_thread = Thread.currentThread();
      currrent_thread.setPriority(Thread.MAX_PRIORITY);
      this.setVisible(false);
      autoUpdate(false);
      System.out.println("closing strip charts");
      // The bulletin is suspended and the receive buffer emptied only when no bulletin or summary
      // window is still open.
      if(!(BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen)) {
         BulletinData.suspendBulletin();
         Globals.serial_2.clearReceiveBuffer();
         BulletinData.suspended = false;
      }
      // Size and location are captured before the config is saved, so the window reopens where it
      // was closed.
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
    * Nine connections lead to the same span handler for the top plot. The handler gets the event
    * unchanged and must tell the menu items apart from it.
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
    * Nine connections share the middle span handler in the same way.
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
    * Nine connections share the bottom span handler in the same way.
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
    * List selection connections pass no event, and the handlers read the selection from the list.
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
}

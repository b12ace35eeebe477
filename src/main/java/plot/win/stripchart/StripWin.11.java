package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;
import dialogs.SelectUnits;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import plot.variables.PlotVariableConstants;

/**
 * Window holding three strip plots, reached as getPlot(1), getPlot(2) and getPlot(3) for top,
 * middle and bottom. The synch-scroll check boxes choose which plots the scroll and zoom commands
 * move. When none is ticked, all three move.
 */
public class StripWin extends JFrame implements PlotSpan,PlotVariableConstants,
                                RealtimeMonitorCharts,Constants,Globals,PlotColors,ActionListener,Printable,Runnable{

    /**
     * Static, so the auto-update state is shared by every StripWin, not kept per window.
     */
    private static boolean autoUpdate;

    /**
     * Copies the three plots into a ChartSettings and writes it to path + separator + fileName.
     * Returns false only when save reports failure. Plot i+1 goes to array slot i, so plot 1 is
     * slot 0.
     */
    public boolean saveChart( String path, String fileName){
	int i=0;
	int k=0;
	ChartSettings cS=new ChartSettings();

	cS.plotSpan[0]=((StripPlot)getPlot(1)).getPlotSpan();
	cS.plotSpan[1]=((StripPlot)getPlot(2)).getPlotSpan();
	cS.plotSpan[2]=((StripPlot)getPlot(3)).getPlotSpan();
	// Always stored as 1 by this method.
	cS.likeScales=1;

	for(i=0;i<3;i++){
	    cS.numberOfVariables[i]=((StripPlot)getPlot(i+1)).getNumberOfVars();
	    cS.showLeftVar[i]=((StripPlot)getPlot(i+1)).getShowLeftVar();

	    for(k=0;k<((StripPlot)getPlot(i+1)).getNumberOfVars();k++){
		// Start time and date always come from variable 0, whatever k is. A plot with no variables
		// never reaches this line, so its slot keeps the ChartSettings default.
		cS.packedTime[i]=((StripPlot)getPlot(i+1)).plotVariable[0].startDate.packedTime;
		cS.packedDate[i]=((StripPlot)getPlot(i+1)).plotVariable[0].startDate.getPackedDate();

		cS.plotVariableNo[i][k]=((StripPlot)getPlot(i+1)).plotVariable[k].varNo;
		// Each entry is the plot name, a space and the variable number, e.g. a plot named "Top"
		// showing variable 7 adds "Top 7".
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
     * Shows on the left axis the variable whose name is selected in jList. The loop leaves i equal
     * to getNumberOfVars() when nothing matches.
     */
    private synchronized void scaleAxis(StripPlot sPlot, JList jList){
	int i;

	// find the index of the variable selected in the list
	for(i=0;i<sPlot.getNumberOfVars() &&
	 sPlot.plotVariable[i].getName() != (String)jList.getSelectedValue();i++);

	// The upper bound check stops an unmatched selection from becoming an index one past the last
	// variable. Nothing is repainted when that variable is already shown.
	if(sPlot.getShowLeftVar() !=i && i<sPlot.getNumberOfVars()){
	    sPlot.setShowLeftVar(i);
	    sPlot.repaint();
	}
    }

    /**
     * Any manual scroll turns auto-update off first, so the plots stay where the user moved them.
     */
    public void scrollBackward(){

	if(autoUpdate){
	    autoUpdate(false);
	}

	// With no synch box ticked, all three plots step. Otherwise only the ticked ones step.
	if( !getSynchScrollTopCB().isSelected() && !getSynchScrollMiddleCB().isSelected() &&
	 !getSynchScrollBottomCB().isSelected() ){

	    for(int i=1;i<=3;i++){
		// jumpBackward returns -1 at the start of the data. Each plot that hits it shows its own
		// dialog, so one call can show up to three. The date label is updated either way.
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
     * Mirrors scrollBackward, stepping forward with jumpForward, and also turns auto-update off
     * first.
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
     * Lowers the span index by one on the affected plots. Unlike scrolling, it leaves auto-update
     * on, so each set...PlotSpan call also recomputes the start date.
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
     * Raises the span index by one, with the same plot choice and auto-update handling as
     * scrollInAll.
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

    public void selectUnits(){
	SelectUnits d= new SelectUnits(this);
	d.setVisible(true);

	// The three list selection handlers are run again once setVisible returns, so the axes reflect
	// the unit choice.
	topList_ListSelectionEvents();
	middleList_ListSelectionEvents();
	bottomList_ListSelectionEvents();

	repaint();
    }

    public void selectUnitsMI_ActionPerformed(ActionEvent e){
	selectUnits();
    }

    /**
     * Window, menu and control parts take stripChartWinColor. Lists and plots take
     * stripPlotBackColor, and the scroll panes take a brighter shade of it. Borders on panels 10,
     * 14 and 15 use a darker window color.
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

	// Line colors 0 to 13 are copied to each plot, so plotColor needs at least 14 entries.
	for(int i=0;i<14;i++){
	    ((StripPlot)getPlot(1)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	    ((StripPlot)getPlot(2)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	    ((StripPlot)getPlot(3)).setLineColor(i, ProgConfigData.pConfig.plotColor[i]);
	}

	repaint();
    }

    public void setBottomPlotSpan(int newPlotSpan){
	StripPlot sPlot=(StripPlot)getPlot(3);

	// The label and start date read the span back from the plot after setting it, not from
	// newPlotSpan. The span must also be a valid spanStr index.
	sPlot.setPlotSpan(newPlotSpan);
	getBottomSpanLabel().
	 setText("Time Span:   "+spanStr[sPlot.getPlotSpan()]);

	// Only in auto-update mode does a span change move the start date. Otherwise the chart keeps
	// its start and only its width changes.
	if(autoUpdate){
	    sPlot.setStartDate( getStartDate( sPlot.getPlotSpan() ) );
	}

	setDateLabel(sPlot);
	sPlot.repaint();
    }

    /**
     * Picks the label by comparing the plot's component name with plots 1, 2 and 3 in that order.
     * If two plots share a name, the first match wins. A name matching none changes no label.
     */
    public synchronized void setDateLabel(StripPlot sPlot){
	String tmpStr=getChartDate(sPlot);

	// Name equality is used here, not object identity, so a plot only needs the same name as plot
	// 1 to update the top label.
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

}

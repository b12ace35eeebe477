package plot.win.stripchart;
import axis.PlotSpan;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import database.WeatherRecord;

import datetime.DateTime;

import download.Download;

import globals.Constants;
import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;

import serial.Serial;

public class StripWin
	extends JFrame
	implements PlotSpan,
			   PlotVariableConstants,
			   RealtimeMonitorCharts,
			   Constants,
			   Globals,
			   PlotColors,
			   ActionListener,
			   Printable,
			   Runnable
	{
	private Vector topData = new Vector();
	private String lastItem1 = "";
	private static int lastNewPtr;
	private static boolean autoUpdate;
	
	/**
	 * Plot 1 drives this: its span, span label text and start date are copied to plots 2 and 3.
	 */
	public void synchTop()
		{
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

	public void topList_ListSelectionEvents()
		{
		getJPanel7().getGraphics();
		
		int varNo = PlotVariable.getVarNo((String)getTopList().getSelectedValue());
		// A name with no variable number gives -1 and leaves labels and scaling unchanged.
		if(varNo == -1) return;
		
		getTopVarLabel().setText((String)getTopList().getSelectedValue() + "   " + WeatherRecord.getUnitStr(varNo));

		// set color of label, side panel and background
		getTopVarLabel().setForeground(ProgConfigData.pConfig.plotColor[varNo]);
		Color color = ProgConfigData.pConfig.plotColor[varNo];
		getJPanel11().setBorder(BorderFactory.createLineBorder(color, 1));
		// The background uses the plot colour darkened three times, while the border keeps the
		// full colour.
		for(int i = 0; i < 3; i++) color = color.darker();
		getJPanel11().setBackground(color);
		
		// save selection
		lastItem1 = (String)getTopList().getSelectedValue();
		scaleAxis(getPlot(1), getTopList());
		}
	
	public synchronized void topMenuActionPerformed(JCheckBoxMenuItem menu)
		{
		if (menu.isSelected())
			{
			// topData holds the names shown in the top list. The list is rebuilt from it after
			// either branch.
			topData.addElement(menu.getText());
			addVariable(getPlot(1), PlotVariable.getVarNo(menu.getText()));
			setDateLabel(getPlot(1));
			}
		else
			{
			topData.removeElement(menu.getText());
			getPlot(1).removeVariable(PlotVariable.getVarNo(menu.getText()));
			// Unchecking resets the label and side panel to the window colour, even if other
			// variables remain listed.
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
		
	public boolean updateDatabase()
		{
		if(!serial_2.checkModelNo()) return false;
		if(serial_2.get_comm_chip_ram(1, 0, 4) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
		// The pointer read at offset 0 becomes lastNewPtr, the point where updateMonitor starts
		// polling.
		lastNewPtr = (int)serial_2.getNumber(Serial.receiveBuffer, 0, 1);
		if(serial_2.get_comm_chip_ram(1, 4, 4) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
		int oldPtr = (int)serial_2.getNumber(Serial.receiveBuffer, 0, 1);
		// Equal pointers skip the download, and the method still returns true.
		if(oldPtr != lastNewPtr)
			{
			int lastEntryPtr;
			// When lastNewPtr is 0, the entry before it is 32739, which is 32760 - 21, the last
			// position reached before updateMonitor wraps the pointer back to 0.
			if(lastNewPtr == 0) lastEntryPtr = 32739;
			else lastEntryPtr = lastNewPtr - 21;
			if(serial_2.getArchiveRecord(lastEntryPtr) == -1) {JOptionPane.showMessageDialog(this, "Communication Error", "Error", JOptionPane.ERROR_MESSAGE); return false;} 
			DateTime today = new DateTime();
			DateTime recDate = new DateTime();
			today.setCurrentTime();
			dateInBuffer(0, today, recDate);
			System.out.println("recDate: " + recDate.getDateStr() + " " + recDate.getTimeStr());
			System.out.println("lastDate: " + wdb.lastDate.getDateStr() + " " + wdb.lastDate.getTimeStr());
			// A download runs only when the database is empty or the station's newest entry is
			// later than the last stored record.
			if(wdb.numberOfRecords == 0 || recDate.greaterThan(wdb.lastDate))
				{
				// call download
				GVars.gNoModelCheck = true;
				GVars.gSilentMode = true;
				Download d = new Download(this);
				d.startDownload();
				GVars.gNoModelCheck = false;
				GVars.gSilentMode = false;
				if(d.canceled()) return false;
				Func.delay(1);
				}
			}
		return true;		
		}
		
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
			if(serial_2.get_comm_chip_ram(1, 0, 4) == -1) return; 
			newPtrNow = (int)serial_2.getNumber(Serial.receiveBuffer, 0, 1);
			if(newPtrNow == lastNewPtr) return;
			// A zero pointer is accepted only if a second read also gives 0. lastNewPtr then
			// becomes 0 and nothing is fetched on this pass.
			if(newPtrNow == 0)
				{
				if(serial_2.get_comm_chip_ram(1, 0, 4) == -1) return;
				if(serial_2.getNumber(Serial.receiveBuffer, 0, 1) == 0) {lastNewPtr = 0; return;}
				}
					
			// get all records
			while(lastNewPtr != newPtrNow)
				{
				errorCode = serial_2.getArchiveRecord(lastNewPtr);
				if(errorCode == 0)
					{
					// check for possible re-entry of old archive point
					today = new DateTime();
					recDate = new DateTime();
					today.setCurrentTime();
    				dateInBuffer(0, today, recDate);
					// Records not newer than the last stored date are not written, so an archive
					// point read twice is stored once.
					if(recDate.greaterThan(wdb.lastDate))
						{					
						// write it away now that we know is good
	   					errorCode = putNewRecordAway(recDate, 0);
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
      						// Each plot's start date is recomputed from its own span after every
      						// new record.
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
					// The pointer still advances after a failed read, so the missed record is
					// skipped and the loop always reaches newPtrNow.
					JOptionPane.showMessageDialog(this, "Missed archive point.", "Error", JOptionPane.ERROR_MESSAGE);
					}
					
				// advance to next new pointer
				lastNewPtr += 21;
				// Pointers step by 21 and wrap from 32760 to 0, so a pointer that starts on a
				// multiple of 21 stays within 0..32739.
				if(lastNewPtr == 32760) lastNewPtr = 0;
				}
			}
		}
				
	public void updateVantage()
		{
		DateTime now = new DateTime();
		while(autoUpdate)
			{
			now.setCurrentTime();
			if(now.greaterThan(serial_2.timeOfNextRecord))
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
					autoUpdate = false; 
					getAutoUpdateCB().setSelected(false);
					// restart bulletin if it is open
					if((BulletinData.bulletinIsOpen) || (BulletinData.summaryIsOpen)) bD.startLoop();
					return;
					}
				
				// calculate next record time
				if(records == 0) serial_2.timeOfNextRecord.incMinute(1);
				else if((records == 1) || (serial_2.archiveInterval == 1)) serial_2.timeOfNextRecord.incMinute(serial_2.archiveInterval);
				else calculateNextRecordTime();
				serial_2.timeOfNextRecord.unpackTime();
							
				repaint();
				
				// restart bulletin
				bD.startLoop();
				}
			// The next-record time is checked every 10 seconds until autoUpdate is cleared.
			try{Thread.sleep(10000);} catch(InterruptedException e) {}
			}
		}
			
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
			// A download that is not cancelled turns auto update on.
			autoUpdate = true;
			// A negative transfer count is reported as 0 records. -1 is kept for a cancel or a
			// non-vantage station.
			if(d.getRecordsTransfered() < 0) returnVal = 0;
			else returnVal = d.getRecordsTransfered();
			Func.delay(1);
			}
		return returnVal;
		}
		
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
		
	public void zoomInBottom()
		{
		// The span read back from plot 3 goes only to plots whose synch box is ticked along with
		// the bottom one.
		setBottomPlotSpan(getPlot(3).getPlotSpan() - 1);
		if(getSynchScrollBottomCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(3).getPlotSpan());
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(3).getPlotSpan());
			}
		}
		
	public void zoomInMiddle()
		{
		// The span read back from plot 2 goes only to plots whose synch box is ticked along with
		// the middle one.
		setMiddlePlotSpan(getPlot(2).getPlotSpan() - 1);
		if(getSynchScrollMiddleCB().isSelected())
			{
			if(getSynchScrollTopCB().isSelected())
				setTopPlotSpan(getPlot(2).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(2).getPlotSpan());
			}
		}
		
	public void zoomInTop()
		{
		// A lower span index zooms in. The span read back from plot 1 goes only to plots whose
		// synch box is ticked along with the top one.
		setTopPlotSpan(getPlot(1).getPlotSpan() - 1);
		if(getSynchScrollTopCB().isSelected())
			{
			if(getSynchScrollMiddleCB().isSelected())
				setMiddlePlotSpan(getPlot(1).getPlotSpan());
			if(getSynchScrollBottomCB().isSelected())
				setBottomPlotSpan(getPlot(1).getPlotSpan());
			}
		}
		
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
		
	public void zoomOutTop()
		{
		// A higher span index zooms out. Synched plots follow as in zoomInTop.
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

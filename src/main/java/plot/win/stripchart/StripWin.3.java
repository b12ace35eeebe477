package plot.win.stripchart;
import axis.PlotSpan;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.WStation;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;

import serial.Serial;

public class StripWin
    extends JFrame
    implements PlotSpan, PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals, PlotColors,
               ActionListener, Printable, Runnable {

    private JCheckBoxMenuItem ivjAutoUpdateCB = null;
	private JLabel ivjBottomLabel = null;
	private JButton ivjBottomLArrowBTN = null;
	private JList ivjBottomList = null;
	private JButton ivjBottomRArrowBTN = null;
	private JLabel ivjBottomSpanLabel = null;
	private JLabel ivjBottomVarLabel = null;
	private JMenu ivjBottomVarMenu = null;
	private JButton ivjBottomZoomInBTN = null;
	private JButton ivjBottomZoomOutBTN = null;
	private JMenuItem ivjChooseBottomDateMI = null;
	private JMenuItem ivjChooseMiddleDateMI = null;
	private JMenuItem ivjChooseTopDateMI = null;
	private JMenuItem ivjClearBottomMI = null;
	private JMenuItem ivjClearMiddleMI = null;
	private JMenuItem ivjClearPlotsMI = null;
	private JMenuItem ivjClearTopMI = null;
	private JMenuItem ivjCloseMI = null;

	/**
	 * Each connEtoC method forwards one UI event to its handler. Any Throwable is passed to
	 * handleException instead of escaping from the listener, and the methods that follow use the
	 * same pattern.
	 */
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

    public void createAddRemoveMenu(JMenu menu) {
        // Plot variable indices 0 to 15 are checked, and only those the station has get a menu
        // item. Items are added in index order.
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
        // This always reports success.
        return true;
    }

    /*
     *  This fills thisDate with the date of entry i in the receiveBuffer
     */
    public static void dateInBuffer(int i, DateTime todaysDate, DateTime thisDate) {
        // Each entry in Serial.receiveBuffer is a 21-byte record starting at i * 21, and bytes 15
        // to 18 of it hold hour, minute, day and month. For i = 2 they are bytes 57, 58, 59 and
        // 60.
        String tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 15]);

        int hour = Globals.serial_2.getBCD(Integer.parseInt(tmpStr));
        tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 16]);
        int min = Globals.serial_2.getBCD(Integer.parseInt(tmpStr));
        tmpStr = String.valueOf(Serial.receiveBuffer[i * 21 + 17]);
        int day = Globals.serial_2.getBCD(Integer.parseInt(tmpStr));
        // Only the low four bits of the month byte are used, and unlike hour, minute and day the
        // month is not passed through getBCD.
        int month = Integer.parseInt(String.valueOf(Serial.receiveBuffer[i * 21 + 18] & 0x0F));
        int year;

        // if this month is later than today, then it was last year
        if (month > todaysDate.month) {
            year = todaysDate.year - 1;
        }
        else {
            year = todaysDate.year;
        }
        thisDate.setDate(month, day, year);
        // packedTime counts minutes since midnight, so 14:30 is stored as 60 * 14 + 30 = 870. The
        // hour and min fields are set to the same values.
        thisDate.packedTime = 60 * hour + min;
        thisDate.hour = hour;
        thisDate.min = min;
    }

    private void debugDate(StripPlot sPlot) {
        System.out.println("----------");
        System.out.println(sPlot.getName()+"  chart date:  "+
                           sPlot.getStartDate().getDateStr()+
                           " "+sPlot.getStartDate().getTimeStr());

        // Printing stops at the first null entry, so variables after a gap in the array are not
        // listed.
        for (int i=0;i<sPlot.plotVariable.length && sPlot.plotVariable[i]!=null;i++) {
            // plotSpan is used as an index into spanStr, so it must lie within that array.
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
        // The component is built once on first request and reused after that. If construction
        // fails after the field is assigned, the partly configured item is kept and never rebuilt.
        // If the constructor itself fails, null is returned and the next call tries again.
        if (ivjAutoUpdateCB == null) {
            try {
                ivjAutoUpdateCB = new JCheckBoxMenuItem();
                ivjAutoUpdateCB.setName("AutoUpdateCB");
                // Auto update starts switched off.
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
		if (ivjBottomLabel == null) {
		try {
			ivjBottomLabel = new JLabel();
			ivjBottomLabel.setName("BottomLabel");
			// Style 0 is a plain font.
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
				// The icons are loaded from the class path, so any failure there goes to
				// handleException. The button then stays without its icons.
				ivjBottomLArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmall.gif")));
				ivjBottomLArrowBTN.setBorderPainted(false);
				ivjBottomLArrowBTN.setContentAreaFilled(false);
				ivjBottomLArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmallP.gif")));
			}
			catch (Throwable ivjExc) {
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
        String tmpStr = new String();
        // A plot with no variables yields an empty string rather than a date range.
        if (sPlot.getNumberOfVars()==0)
            return tmpStr;

        DateTime startDate = null;
        DateTime endDate = null;
        DateTime checkDate = null;

        /* take the dates of the first plot variable
         */
        startDate = (DateTime)sPlot.plotVariable[0].startDate.copy();
        endDate = (DateTime)sPlot.plotVariable[0].getEndDate().copy();

        // A missing start or end date also yields the empty string.
        if (startDate == null || endDate == null)
            return tmpStr;

        // The text format follows the plot span. Spans 0 to 4 show date and time, spans 5 to 7
        // show dates only, and span 8 shows the year. Any other span returns the empty string.
        switch (sPlot.getPlotSpan()) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                // When start and end are equal, the date is printed once and only the two times
                // follow it.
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
			// F3 is only part of the label text, and no key binding is set here. The same holds
			// for F2 and F1 on the other plots.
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
        String defaultStr = "";

        // The first matching station type wins, so this order decides the name if more than one
        // test is true. When no type matches, the empty string is returned.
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
}

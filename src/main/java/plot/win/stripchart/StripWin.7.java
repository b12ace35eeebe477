package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;

import java.awt.event.ActionListener;
import java.awt.print.Printable;
import plot.variables.PlotVariableConstants;

/** Window showing strip charts of recent data, with a selectable
   time span for each chart.
  
**/
public class StripWin extends javax.swing.JFrame implements PlotSpan, PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals, PlotColors, ActionListener, Printable, Runnable {

   /**
    * Each component field stays null until its getter first builds it, so other code should call
    * the getter rather than read the field directly.
    */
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
   private javax.swing.JMenuItem ivjSpanYearTopMI = null;
   private javax.swing.JMenuBar ivjStripCS2JMenuBar = null;
   private StripPlot ivjStripPlot1 = null;
   private StripPlot ivjStripPlot2 = null;
   private StripPlot ivjStripPlot3 = null;
   private javax.swing.JMenuItem ivjSynchBottomMI = null;

   /**
    * Builds the item on the first call and returns the same instance after that. The same holds
    * for every getter in this class. If the constructor throws, handleException is called and the
    * field stays null, so this call returns null and the next call tries again. If a later setter
    * throws, the partly set-up item is kept and returned from then on.
    */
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
   private javax.swing.JMenu getSpanBottomMenu() {
      if (ivjSpanBottomMenu == null) {
         try {
            ivjSpanBottomMenu = new javax.swing.JMenu();
            ivjSpanBottomMenu.setName("SpanBottomMenu");
            ivjSpanBottomMenu.setText("Span");
            ivjSpanBottomMenu.setBackground(java.awt.Color.lightGray);
            ivjSpanBottomMenu.setForeground(java.awt.Color.black);
            // Each item's position matches the case in getStartDate with the same span. 4 Hours is
            // second and case 1 subtracts 240 minutes. Day is fifth and case 4 subtracts 1440. 3
            // Days is sixth and case 5 goes back 3. Year is last and case 8 goes back a year.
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
            // Same item order as the bottom Span menu, which follows the cases of getStartDate.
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
            // Same item order as the bottom Span menu, which follows the cases of getStartDate.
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
      
      stripStartDate = new DateTime();
      // The reference time is the current time when there are no records, and otherwise the time
      // of the last record.
      if (wdb.numberOfRecords == 0) {
         stripStartDate.setCurrentTime();
      }
      else {
         // This replaces the DateTime made above, so every step below changes the object that
         // getLastDate returned.
         stripStartDate = wdb.getLastDate ();
      }
      // Adding an hour and then dropping the minutes gives the next whole hour after the reference
      // time. For example, 14:37 becomes 15:37 and then 15:00, and 23:37 becomes 00:37 on the next
      // day and then 00:00. A time already on the hour, such as 14:00, moves to 15:00.
      stripStartDate.incMinute(60);
      // unpackTime must run before hour is read, so that hour reflects the 60 minutes just added.
      stripStartDate.unpackTime();
      // Writing hour * 60 back keeps the hour and sets the minutes to zero. Every case below
      // counts back from this whole hour.
      stripStartDate.packedTime = stripStartDate.hour * 60;
      switch (aSpan) {  //From the next whole hour back by the selected span
      
         // Cases 0 to 4 step back a fixed number of minutes: 60, 240, 480, 720 and 1440, that is
         // 1, 4, 8, 12 and 24 hours. The start keeps the same minute of the hour, which is zero.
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
            // Goes back 3, matching the 3 Days item at this position in the Span menus. The time
            // of day stays at the whole hour.
            stripStartDate.minusEqual(3);
            break;
         case 6:
            // A time of zero means the whole hour fell exactly on midnight, and then 7 is
            // subtracted instead of 6. For example, 23:10 rounds to 00:00 the next day and goes
            // back 7, while 10:10 rounds to 11:00 and goes back 6 with the time left at 11:00.
            if (stripStartDate.packedTime == 0) {
               stripStartDate.minusEqual(7);
            }
            else {
               stripStartDate.minusEqual(6);
            }
            break;
         case 7:
            // Clearing the time before going back 30 makes the start midnight, 30 before the date
            // of the whole hour. Unlike the week case, the hour is never kept here.
            stripStartDate.packedTime = 0;
            stripStartDate.minusEqual(30);
            break;
         case 8:
            // Day is set to 1 before the year and month change, so the date is valid in every
            // month, even when it started on a 29 February or a 31st. For example, 15 March
            // becomes 1 March, then 1 March of the previous year, then 1 April of the previous
            // year. The span then covers eleven whole months plus the current one.
            stripStartDate.day = 1;
            stripStartDate.packedTime = 0;
            stripStartDate.decYear();
            stripStartDate.incMonth();
            break;
         // Any other value leaves the start at the next whole hour itself.
         default:
            break;
      }
      return (DateTime) stripStartDate.copy();
   }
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
}

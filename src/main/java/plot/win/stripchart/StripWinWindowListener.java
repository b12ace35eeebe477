package plot.win.stripchart;

/**
Closes the strip chart window when its frame is closing.
*/
final class StripWinWindowListener extends java.awt.event.WindowAdapter {
   final StripWin win;

   StripWinWindowListener(StripWin win) {
      this.win = win;
   }

   /**
    * Closing the frame runs the strip chart window's own close.
    */
   public void windowClosing(java.awt.event.WindowEvent e) {
      win.close();
   }
}

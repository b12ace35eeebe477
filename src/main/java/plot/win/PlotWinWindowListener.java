package plot.win;

/**
Closes the plot window when its frame is closing.
*/
final class PlotWinWindowListener extends java.awt.event.WindowAdapter {
   final PlotWin win;

   PlotWinWindowListener(PlotWin win) {
      this.win = win;
   }

   /**
    * Closing the frame runs the plot window's own close.
    */
   public void windowClosing(java.awt.event.WindowEvent e) {
      win.close();
   }
}

/*
 * Routes the frame's window-closing event to BulletinWin.close, the same shutdown as the Close
 * item.
 */
package bulletin.win;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloser extends WindowAdapter {
  final BulletinWin window;

  WindowCloser(BulletinWin win) {
    window = win;
  }

  public void windowClosing(WindowEvent e) {
    window.close();
  }
}

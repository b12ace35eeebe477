package globals;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * The small "please wait" window (Globals.mWin) shown while a window starts or a long job runs.
 */
public class MessageWindow extends JWindow
  {
  private JLabel label = new JLabel("", JLabel.CENTER);

  public MessageWindow()
    {
    label.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
    getContentPane().add(label, BorderLayout.CENTER);
    }

  public void setText(String text)
    {
    label.setText(text);
    pack();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
    }
  }

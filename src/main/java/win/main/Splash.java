package win.main;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * The splash screen shown while the main window is built.
 */
public class Splash extends JWindow
{
	public Splash() {
		getContentPane().add(new JLabel(new ImageIcon(getClass().getResource("/Images/splash.jpg"))));
		pack();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
	}
}

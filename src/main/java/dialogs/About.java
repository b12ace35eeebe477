package dialogs;

import globals.Constants;
import globals.VersionConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

public class About extends JDialog implements Constants, VersionConstants {

    private JPanel jContentPane = null;

    private JLabel jLabel = null;

    private JLabel versionLabel = null;

    private JLabel jLabel2 = null;

    private JButton jButton = null;

    public static void main(String[] args) {
    }

    public About() {
        super();
        initialize();
    }

    public About(JFrame owner) {
        super(owner);
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // The size is fixed before the centring step below, because that step reads it back with
        // getSize.
        this.setSize(401, 439);
        this.setContentPane(getJContentPane());
        /* set About window title */
        this.setTitle("About WeatherLink Software");
        /* set modal */
        this.setModal(true);
        // Not resizable, so the fixed size and the grid layout stay as set.
        this.setResizable(false);
        // center window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame size is capped at the screen size so the offsets below never go negative and
        // the dialog's top-left corner stays on screen.
        Dimension frameSize = this.getSize();
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        // Horizontally centred, vertically a third of the way down; for example, a 1280x1024
        // screen gives x = (1280-401)/2 = 439 and y = (1024-439)/3 = 195.
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
        // version info
        String title = "WeatherLink";
        String version = "5.1.0";
        String date = "6/09/09";
        // getVersionLabel returns the label already placed in the content pane at step 375, so
        // this replaces the placeholder text shown on screen.
        getVersionLabel().setText(title + "  " + version + "  " + date);
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Built only once; later calls return the same panel.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridy = 3;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.insets = new Insets(4, 4, 10, 4);
            // Widens the OK button by 35 pixels beyond its preferred width.
            gridBagConstraints.ipadx = 35;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.gridx = 0;
            gridBagConstraints1.gridy = 2;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
            gridBagConstraints3.insets = new Insets(4, 4, 4, 4);
            gridBagConstraints11.gridy = 0;
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.insets = new Insets(10, 4, 4, 4);
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(getJLabel(), gridBagConstraints11);
            jContentPane.add(getVersionLabel(), gridBagConstraints3);
            jContentPane.add(getJLabel2(), gridBagConstraints1);
            jContentPane.add(getJButton(), gridBagConstraints);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        }
        return jContentPane;
    }

    /**
     * This method initializes jLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel() {
        if (jLabel == null) {
            jLabel = new JLabel();
            jLabel.setText("");
            // The image is loaded as a class-path resource from the Images folder at the
            // class-path root.
            jLabel.setIcon(new ImageIcon(getClass().getResource("/Images/splash.jpg")));
            jLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        }
        return jLabel;
    }

    /**
     * This method initializes versionLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getVersionLabel() {
        if (versionLabel == null) {
            versionLabel = new JLabel();
            // Placeholder text until initialize writes the version string.
            versionLabel.setText("JLabel");
            versionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return versionLabel;
    }

    /**
     * This method initializes jLabel2
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2() {
        if (jLabel2 == null) {
            jLabel2 = new JLabel();
            jLabel2.setText("Copyright 1991-2009  Example Weather Corporation. All Rights Reserved");
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabel2.setFont(new Font("Dialog", Font.PLAIN, 10));
        }
        return jLabel2;
    }

    /**
     * This method initializes jButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setText("OK");
            jButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Hiding the modal dialog ends the blocking show call in the code that opened
                    // it; the dialog is not disposed.
                    setVisible(false);
                }
            }
            );
        }
        return jButton;
    }

}

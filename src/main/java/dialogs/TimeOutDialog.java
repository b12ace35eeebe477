package dialogs;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * <p>Base of the countdown dialogs (ACTimeOut, ADTimeOut) shown before a timed task runs.
 * <p>The dialog counts down 10 seconds on its own thread. When the count ends without a button
 * being pressed, execute() runs and the dialog hides itself. Button 1 ("Now") and button 2
 * ("Cancel") stop the count and are handed to ActionPerformed() of the subclass.
 * <p>initialize() is called from every constructor and may be overridden; an override must call
 * super.initialize() first.
 */
public abstract class TimeOutDialog extends javax.swing.JDialog implements Runnable {

    // length of the countdown in seconds
    protected static final int TIME_OUT_SECONDS = 10;

    // the thread running the countdown; a countdown stops as soon as this is no longer its thread
    protected volatile Thread thisThread;

    // guards thisThread and timedOut when the countdown ends or a button is pressed
    private final Object timerLock = new Object();

    // true once the countdown has ended and taken over running the task
    private boolean timedOut;

    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JProgressBar ivjJProgressBar1 = null;
    private JButton ivjJButton1 = null;
    private JButton ivjJButton2 = null;
    private javax.swing.JPanel ivjTimeOutContentPane = null;
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
        // A pressed button ends the countdown before the subclass handles it, so execute() can
        // no longer run from the timer.
        // A button pressed after the countdown has ended is ignored.
        if (e.getSource() == TimeOutDialog.this.getJButton1() || e.getSource() == TimeOutDialog.this.getJButton2()) {
            synchronized (timerLock) {
                if (timedOut)
                    return;
                thisThread = null;
            }
            ActionPerformed(e);
        }
    };
};

    public TimeOutDialog() {
        super();
        initialize();
    }

    public TimeOutDialog(Dialog owner) {
        super(owner);
        initialize();
    }

    public TimeOutDialog(Dialog owner, String title) {
        super(owner, title);
        initialize();
    }

    public TimeOutDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
        initialize();
    }

    public TimeOutDialog(Dialog owner, boolean modal) {
        super(owner, modal);
        initialize();
    }

    public TimeOutDialog(Frame owner) {
        super(owner);
        initialize();
    }

    public TimeOutDialog(Frame owner, String title) {
        super(owner, title);
        initialize();
    }

    public TimeOutDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initialize();
    }

    public TimeOutDialog(Frame owner, boolean modal) {
        super(owner, modal);
        initialize();
    }

/**
 * Handles button 1 and button 2; the countdown has already been stopped.
 */
    public abstract void ActionPerformed(ActionEvent action);

/**
 * @return true if the task was canceled
 */
    public abstract boolean canceled();

/**
 * Runs the task when the countdown ends.
 */
    public abstract void execute();

/**
 * Return the JButton1 property value ("Now": run the task at once).
 * @return javax.swing.JButton
 */
    public JButton getJButton1() {
        if (ivjJButton1 == null) {
            try {
                ivjJButton1 = new JButton();
                ivjJButton1.setName("JButton1");
                ivjJButton1.setText("Now");
                ivjJButton1.setMnemonic(java.awt.event.KeyEvent.VK_N);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButton1;
    }

/**
 * Return the JButton2 property value ("Cancel").
 * @return javax.swing.JButton
 */
    public JButton getJButton2() {
        if (ivjJButton2 == null) {
            try {
                ivjJButton2 = new JButton();
                ivjJButton2.setName("JButton2");
                ivjJButton2.setText("Cancel");
                ivjJButton2.setMnemonic(java.awt.event.KeyEvent.VK_C);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButton2;
    }

/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
    public JLabel getJLabel1() {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText(" ");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }

/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
    public JLabel getJLabel2() {
        if (ivjJLabel2 == null) {
            try {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setText(" ");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }

/**
 * Return the JProgressBar1 property value (seconds left).
 * @return javax.swing.JProgressBar
 */
    public JProgressBar getJProgressBar1() {
        if (ivjJProgressBar1 == null) {
            try {
                ivjJProgressBar1 = new JProgressBar(0, TIME_OUT_SECONDS);
                ivjJProgressBar1.setName("JProgressBar1");
                ivjJProgressBar1.setStringPainted(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJProgressBar1;
    }

/**
 * Return the TimeOutContentPane property value.
 * @return javax.swing.JPanel
 */
    private javax.swing.JPanel getTimeOutContentPane() {
        if (ivjTimeOutContentPane == null) {
            try {
                ivjTimeOutContentPane = new javax.swing.JPanel();
                ivjTimeOutContentPane.setName("TimeOutContentPane");
                ivjTimeOutContentPane.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
                constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
                constraintsJLabel1.gridwidth = 2;
                constraintsJLabel1.insets = new java.awt.Insets(15, 15, 4, 15);
                ivjTimeOutContentPane.add(getJLabel1(), constraintsJLabel1);

                java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
                constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
                constraintsJLabel2.gridwidth = 2;
                constraintsJLabel2.insets = new java.awt.Insets(4, 15, 4, 15);
                ivjTimeOutContentPane.add(getJLabel2(), constraintsJLabel2);

                java.awt.GridBagConstraints constraintsJProgressBar1 = new java.awt.GridBagConstraints();
                constraintsJProgressBar1.gridx = 0; constraintsJProgressBar1.gridy = 2;
                constraintsJProgressBar1.gridwidth = 2;
                constraintsJProgressBar1.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJProgressBar1.insets = new java.awt.Insets(4, 15, 4, 15);
                ivjTimeOutContentPane.add(getJProgressBar1(), constraintsJProgressBar1);

                java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();
                constraintsJButton1.gridx = 0; constraintsJButton1.gridy = 3;
                constraintsJButton1.ipadx = 20;
                constraintsJButton1.insets = new java.awt.Insets(10, 4, 15, 4);
                ivjTimeOutContentPane.add(getJButton1(), constraintsJButton1);

                java.awt.GridBagConstraints constraintsJButton2 = new java.awt.GridBagConstraints();
                constraintsJButton2.gridx = 1; constraintsJButton2.gridy = 3;
                constraintsJButton2.ipadx = 10;
                constraintsJButton2.insets = new java.awt.Insets(10, 4, 15, 4);
                ivjTimeOutContentPane.add(getJButton2(), constraintsJButton2);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTimeOutContentPane;
    }

/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
    private void handleException(java.lang.Throwable exception) {
    }

/**
 * This method initializes this
 */
    public void initialize() {
        try {
            setName("TimeOutDialog");
            // The close box counts as Cancel, so a closed dialog never runs its task later.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    getJButton2().doClick();
                };
            });
            setModal(true);
            setResizable(false);
            setSize(420, 180);
            setContentPane(getTimeOutContentPane());
            getJButton1().addActionListener(ivjEventHandler);
            getJButton2().addActionListener(ivjEventHandler);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        java.awt.Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

        getJProgressBar1().setValue(TIME_OUT_SECONDS);
        getJProgressBar1().setString(String.valueOf(TIME_OUT_SECONDS));
    }

/**
 * Counts down on the thread held in thisThread. When the count ends and no button was pressed or
 * a newer countdown has not been started, the task is executed and the dialog hidden.
 */
    public void run() {
        Thread me = Thread.currentThread();

        for (int seconds = TIME_OUT_SECONDS; seconds >= 0; seconds--) {
            if (thisThread != me)
                return;
            final int left = seconds;
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getJProgressBar1().setValue(left);
                    getJProgressBar1().setString(String.valueOf(left));
                }
            });
            if (seconds == 0)
                break;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
        synchronized (timerLock) {
            if (thisThread != me)
                return;
            thisThread = null;
            timedOut = true;
        }
        execute();
        setVisible(false);
    }

/**
 * Starts a new countdown; a countdown still running from an earlier showing stops.
 */
    public void startTimer() {
        getJProgressBar1().setValue(TIME_OUT_SECONDS);
        getJProgressBar1().setString(String.valueOf(TIME_OUT_SECONDS));
        Thread timer = new Thread(this);
        synchronized (timerLock) {
            timedOut = false;
            thisThread = timer;
        }
        timer.start();
    }
}

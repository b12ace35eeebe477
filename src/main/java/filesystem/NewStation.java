/*
 * A modal dialog creates a new weather station directory. The user expands or collapses nodes in a
 * FileTree to choose a parent directory, which is tracked in currentPath, and types a name. Ok or
 * Enter then calls createStation, which makes the station folder and its three subfolders, resets
 * and saves WStation settings, and points wdb and rainDB at the new path. If that succeeds, the
 * handler sets Serial.commType, calls serial.reset() and hides the dialog. Components are built
 * lazily by their getters, and initialize assembles them before initConnections wires the shared
 * EventHandler; callers read newStationCreated() once the modal dialog returns.
 */
package filesystem;

import globals.Constants;
import globals.Globals;
import globals.Station;
import globals.WStation;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

import serial.Serial;

/**
 * The names wdb, rainDB and serial used below are not declared here or in JDialog, so they come
 * from the implemented Constants or Globals interfaces.
 */
public class NewStation extends javax.swing.JDialog implements Constants, Globals, TreeExpansionListener {
   /**
    * This is the parent directory for the new station. initialize sets it to
    * WStation.programPath(), and every tree expansion or collapse replaces it; createStation falls
    * back to the program path if it is null.
    */
   private String currentPath = null;
   /**
    * This holds the result of the last createStation call made from Ok or Enter. It stays false
    * until one succeeds, and Cancel leaves it unchanged.
    */
   private boolean stationCreated;
   private javax.swing.JLabel jLabel1 = null;
   private javax.swing.JLabel jLabel2 = null;
   private javax.swing.JLabel jLabel3 = null;
   private javax.swing.JScrollPane jScrollPane1 = null;
   private javax.swing.JPanel newStationContentPane1 = null;
   /**
    * One handler instance serves both buttons and the name field, and it tells them apart by event
    * source.
    */
   EventHandler eventHandler = new EventHandler();
   private filesystem.FileTree fileTree1 = null;
   private javax.swing.JButton cancelBTN = null;
   private javax.swing.JButton okBTN = null;
   private javax.swing.JTextField stationNameTF = null;

    /**
     * The identity checks work because each lazy getter returns the same component instance on
     * every call after the first.
     */
    class EventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == NewStation.this.getOkBTN())
                connEtoC1(e);
            if (e.getSource() == NewStation.this.getCancelBTN())
                connEtoC2(e);
        }
        /**
         * Every key press in the name field is forwarded; stationNameTF_KeyPressed itself filters
         * for Enter.
         */
        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getSource() == NewStation.this.getStationNameTF())
                connEtoC3(e);
        }
        public void keyReleased(java.awt.event.KeyEvent e) {
        }
        public void keyTyped(java.awt.event.KeyEvent e) {
        }
    }

/**
 * Every constructor lets JDialog set the owner, title and modality, then calls initialize.
 */
public NewStation() {
      super();
      initialize();
   }

public NewStation(java.awt.Dialog arg1) {
      super(arg1);
      initialize();
   }

public NewStation(java.awt.Dialog arg1, String arg2) {
      super(arg1, arg2);
      initialize();
   }

/**
 * The modal flag passed here does not last, because initialize later calls setModal(true).
 */
public NewStation(java.awt.Dialog arg1, String arg2, boolean arg3) {
      super(arg1, arg2, arg3);
      initialize();
   }

public NewStation(java.awt.Dialog arg1, boolean arg2) {
      super(arg1, arg2);
      initialize();
   }

public NewStation(java.awt.Frame arg1) {
      super(arg1);
      initialize();
   }

public NewStation(java.awt.Frame arg1, String arg2) {
      super(arg1, arg2);
      initialize();
   }

public NewStation(java.awt.Frame arg1, String arg2, boolean arg3) {
      super(arg1, arg2, arg3);
      initialize();
   }

public NewStation(java.awt.Frame arg1, boolean arg2) {
      super(arg1, arg2);
      initialize();
   }

 /**
  * Cancel only hides the dialog, so newStationCreated() still reports whatever an earlier Ok or
  * Enter produced.
  */
 public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
     setVisible(false);
   }

/**
 * Any Throwable from station creation is caught and shown in an error dialog rather than escaping
 * the event thread; connEtoC2 and connEtoC3 do the same for Cancel and key presses.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
   try {
      this.okBTN_ActionPerformed(arg1);
   }catch (Throwable exception) {
      handleException(exception);
   }
}

private void connEtoC2(java.awt.event.ActionEvent arg1) {
   try {
      this.cancelBTN_ActionPerformed(arg1);
   }catch (Throwable exception) {
      handleException(exception);
   }
}

private void connEtoC3(java.awt.event.KeyEvent arg1) {
   try {
      this.stationNameTF_KeyPressed(arg1);
   }catch (Throwable exception) {
      handleException(exception);
   }
}

 public boolean createStation() {
     //
     // returns false if no station name is entered in the textfield
     //         or its new subdirectory could not be created,
     //         otherwise true.
     //
     File file;
     // An empty name fails at once and nothing is created; the caller leaves the dialog open.
     if (getStationNameTF().getText().length() == 0) return false;
     if (currentPath == null) currentPath = WStation.programPath();
     // For example, currentPath "/opt/app" and name "Paris" give "/opt/app/Paris".
     String aPath = currentPath + File.separator + getStationNameTF().getText();
     File dir = new File(aPath);
     // mkdir creates only the last path level, so it returns false when the directory already
     // exists or its parent is missing; the method then returns false, with nothing set up.
     if (dir.mkdir()) {
         // The results of the subfolder mkdir calls are ignored, so the station is still set up if
         // one of them fails.
         file = new File (dir,"PLOTS");
         file.mkdir();
         file = new File (dir,"DEGDAYS");
         file.mkdir();
         file = new File (dir,"DATANOTE");
         file.mkdir();
         // The station fields are assigned after WStation.reset() and before WStation.save(), so
         // the saved settings carry the new name and extension.
         WStation.reset();
         Station.pathName = currentPath + File.separator + getStationNameTF().getText();
         WStation.station.name = getStationNameTF().getText();
         // The data file extension is the first three letters of the name in upper case, or the
         // whole name if it is shorter. For example, "Paris" gives "PAR" and "Oz" gives "OZ".
         if (WStation.station.name.length() < 3) WStation.station.dataFileExt = WStation.station.name.toUpperCase();
         else WStation.station.dataFileExt =
              WStation.station.name.substring(0,3).toUpperCase();
              WStation.save();
         // This must follow the extension assignment, because wdb receives both the station path
         // and dataFileExt.
         wdb.setPath(Station.pathName,
                     WStation.station.dataFileExt);
         rainDB.open(Station.pathName);
         System.out.println("\nCreating Station: " +
                            WStation.station.name);
         System.out.println("at: "+wdb.getPath());
     } else return false;
    return true;
}

    /**
     * Return the CancelBTN property value.
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getCancelBTN() {
        // Each component getter builds its component once and caches it in its field. If setup
        // throws, handleException reports the error and the field keeps whatever was assigned
        // before the failure.
        if (cancelBTN == null) {
            try {
                cancelBTN = new javax.swing.JButton();
                cancelBTN.setName("CancelBTN");
                cancelBTN.setLocation(new java.awt.Point(407, 90));
                cancelBTN.setMnemonic('C');
                cancelBTN.setText("Cancel");
                cancelBTN.setMaximumSize(new java.awt.Dimension(73, 27));
                cancelBTN.setActionCommand("Cancel");
                cancelBTN.setBounds(new java.awt.Rectangle(407, 90, 85, 27));
                cancelBTN.setMinimumSize(new java.awt.Dimension(73, 27));
            } catch (java.lang.Throwable exception) {
                  handleException(exception);
            }
        }
        return cancelBTN;
    }

 private FileTree getFileTree1() {
      if (fileTree1 == null) {
         try {
            fileTree1 = new filesystem.FileTree();
            fileTree1.setName("FileTree1");
            fileTree1.setBounds(0, 0, 78, 72);
            // The tree that is kept is rooted at WStation.programPath(), the same directory shown
            // in jLabel3 and used as the initial currentPath.
            fileTree1 = new FileTree(WStation.programPath());
            fileTree1.setName("FileTree1");
            fileTree1.setBounds(0, 0, 78, 72);
         }catch (java.lang.Throwable exception) {
             handleException(exception);
         }
      }
   return fileTree1;
}

    /**
     * Return the JLabel1 property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel1() {
        if (jLabel1 == null) {
            try {
                jLabel1 = new javax.swing.JLabel();
                jLabel1.setName("JLabel1");
                jLabel1.setLocation(new java.awt.Point(32, 38));
                jLabel1.setText("New Station:");
                jLabel1.setMaximumSize(new java.awt.Dimension(71, 17));
                jLabel1.setBounds(new java.awt.Rectangle(32, 38, 82, 17));
                jLabel1.setMinimumSize(new java.awt.Dimension(71, 17));
            } catch (java.lang.Throwable exception) {
                 handleException(exception);
            }
        }
        return jLabel1;
    }

    /**
     * Return the JLabel2 property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel2() {
        if (jLabel2 == null) {
            try {
                jLabel2 = new javax.swing.JLabel();
                jLabel2.setName("JLabel2");
                jLabel2.setLocation(new java.awt.Point(222, 18));
                jLabel2.setText("Directories:");
                jLabel2.setMaximumSize(new java.awt.Dimension(66, 17));
                jLabel2.setBounds(new java.awt.Rectangle(222, 18, 78, 17));
                jLabel2.setMinimumSize(new java.awt.Dimension(66, 17));
            } catch (java.lang.Throwable exception) {
                 handleException(exception);
            }
        }
        return jLabel2;
    }

    /**
     * Return the JLabel3 property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel3() {
        if (jLabel3 == null) {
            try {
                jLabel3 = new javax.swing.JLabel();
                jLabel3.setName("JLabel3");
                jLabel3.setLocation(new java.awt.Point(222, 38));
                jLabel3.setText("C:");
                jLabel3.setMaximumSize(new java.awt.Dimension(184, 17));
                jLabel3.setBounds(new java.awt.Rectangle(222, 38, 176, 17));
                jLabel3.setMinimumSize(new java.awt.Dimension(184, 17));
            } catch (java.lang.Throwable exception) {
                 handleException(exception);
            }
        }
        return jLabel3;
    }

    /**
     * Return the JScrollPane1 property value.
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getJScrollPane1() {
        if (jScrollPane1 == null) {
            try {
                jScrollPane1 = new javax.swing.JScrollPane();
                jScrollPane1.setName("JScrollPane1");
                jScrollPane1.setOpaque(true);
                jScrollPane1.setLocation(new java.awt.Point(218, 64));
                jScrollPane1.setBounds(new java.awt.Rectangle(218, 64, 160, 120));
                getJScrollPane1().setViewportView(getFileTree1());
                jScrollPane1.setViewportView(getFileTree1());
            } catch (java.lang.Throwable exception) {
                 handleException(exception);
            }
        }
        return jScrollPane1;
    }

private javax.swing.JPanel getNewStationContentPane1() {
      if (newStationContentPane1 == null) {
         try {
            newStationContentPane1 = new javax.swing.JPanel();
            newStationContentPane1.setName("NewStationContentPane1");
            // With GridBagLayout, the grid constraints below decide where each child goes. Column
            // 0 holds the name label and field, column 1 holds the directory labels and tree, and
            // column 2 holds the buttons; the setLocation and setBounds calls in the getters do
            // not control final placement.
            newStationContentPane1.setLayout(new GridBagLayout());
            newStationContentPane1.setBounds(0,0,0,0);
            newStationContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
            java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
            constraintsJLabel1.gridx = 0;
            constraintsJLabel1.gridy = 1;
            constraintsJLabel1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsJLabel1.ipadx = 50;
            constraintsJLabel1.insets = new java.awt.Insets(2, 32, 0, 20);
            // Calling the getter here does not recurse, because the field was already assigned
            // above and is returned directly.
            getNewStationContentPane1().add(getJLabel1(), constraintsJLabel1);
            java.awt.GridBagConstraints constraintsStationNameTF = new java.awt.GridBagConstraints();
            constraintsStationNameTF.gridx = 0;
            constraintsStationNameTF.gridy = 2;
            constraintsStationNameTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsStationNameTF.weightx = 1.0D;
            constraintsStationNameTF.ipadx = 142;
            constraintsStationNameTF.insets = new java.awt.Insets(9, 32, 2, 20);
            getNewStationContentPane1().add(getStationNameTF(), constraintsStationNameTF);
            java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
            constraintsOkBTN.gridx = 2;
            constraintsOkBTN.gridy = 2;
            constraintsOkBTN.ipadx = 34;
            constraintsOkBTN.insets = new java.awt.Insets(1, 5, 4, 17);
            getNewStationContentPane1().add(getOkBTN(), constraintsOkBTN);
            java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
            constraintsCancelBTN.gridx = 2;
            constraintsCancelBTN.gridy = 3;
            constraintsCancelBTN.ipadx = 12;
            constraintsCancelBTN.insets = new java.awt.Insets(3, 5, 3, 17);
            getNewStationContentPane1().add(getCancelBTN(), constraintsCancelBTN);
            java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
            constraintsJLabel2.gridx = 1;
            constraintsJLabel2.gridy = 0;
            constraintsJLabel2.ipadx = 9;
            constraintsJLabel2.insets = new java.awt.Insets(80, 24, 1, 102);
            getNewStationContentPane1().add(getJLabel2(), constraintsJLabel2);
            java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
            constraintsJLabel3.gridx = 1;
            constraintsJLabel3.gridy = 1;
            constraintsJLabel3.insets = new java.awt.Insets(2, 24, 0, 4);
            getNewStationContentPane1().add(getJLabel3(), constraintsJLabel3);
            java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
            constraintsJScrollPane1.gridx = 1;
            constraintsJScrollPane1.gridy = 2;
            // The scroll pane spans rows 2 to 4 beside the name field and both buttons, and it
            // stretches in both directions.
            constraintsJScrollPane1.gridheight = 3;
            constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsJScrollPane1.ipadx = 150;
            constraintsJScrollPane1.ipady = 130;
            constraintsJScrollPane1.insets = new java.awt.Insets(9, 20, 100, 24);
            getNewStationContentPane1().add(getJScrollPane1(), constraintsJScrollPane1);
         }catch (java.lang.Throwable exception) {
             handleException(exception);
         }
      }
   return newStationContentPane1;
}

  /**
     * Return the OkBTN property value.
     * @return javax.swing.JButton
     */
    public javax.swing.JButton getOkBTN() {
        if (okBTN == null) {
            try {
                okBTN = new javax.swing.JButton();
                okBTN.setName("OkBTN");
                okBTN.setLocation(new java.awt.Point(407, 56));
                okBTN.setMnemonic('O');
                okBTN.setText("Ok");
                okBTN.setMaximumSize(new java.awt.Dimension(51, 27));
                okBTN.setActionCommand("Ok");
                okBTN.setBounds(new java.awt.Rectangle(407, 56, 85, 27));
                okBTN.setMinimumSize(new java.awt.Dimension(51, 27));
            } catch (java.lang.Throwable exception) {
                 handleException(exception);
            }
        }
        return okBTN;
    }

 public JTextField getStationNameTF() {
      if (stationNameTF == null) {
         try {
            stationNameTF = new javax.swing.JTextField();
            stationNameTF.setName("StationNameTF");
            stationNameTF.setLocation(new java.awt.Point(32, 64));
            stationNameTF.setBounds(new java.awt.Rectangle(32, 64, 146, 21));
         }catch (java.lang.Throwable exception) {
             handleException(exception);
         }
      }
   return stationNameTF;
}

    /**
     * Called whenever a part throws an exception; the exception is printed and shown to the user.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
        exception.printStackTrace(System.out);
        javax.swing.JOptionPane.showMessageDialog(this, exception.toString(), "Error",
            javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Registers the event handler with the buttons and the text field.
     */
    private void initConnections() throws java.lang.Exception {
        getOkBTN().addActionListener(eventHandler);
        getCancelBTN().addActionListener(eventHandler);
        getStationNameTF().addKeyListener(eventHandler);
    }

 /**
  * The content pane is built before initConnections, because the listeners attach to components
  * that setContentPane has just created.
  */
 private void initialize() {
      try {
         setName("NewStation");
         setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
         setResizable(false);
         setLocation(new java.awt.Point(145, 105));
         // Modality is forced on here for every constructor, so setVisible(true) blocks the caller
         // until the dialog is hidden.
         setModal(true);
         setBounds(new java.awt.Rectangle(145, 105, 509, 284));
         setSize(509, 284);
         setTitle("New Station");
         setContentPane(getNewStationContentPane1());
         initConnections();
      }catch (java.lang.Throwable exception) {
          handleException(exception);
      }
      // The centering, label text, tree listener and currentPath steps sit outside the try, so
      // they still run if setup above throws.
      Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension fd = getSize();
      // The size is clamped to the screen before positioning so that offsets never go negative. On
      // a 1920x1080 screen, the 509x284 dialog goes to x=(1920-509)/2=705 and y=(1080-284)/3=265
      // by integer division, placing it a third of the way down.
      if (fd.height > sd.height) fd.height = sd.height;
      if (fd.width > sd.width) fd.width = sd.width;
      setLocation((sd.width - fd.width)/2,(sd.height - fd.height)/3);
      getJLabel3().setText(WStation.programPath());
      // Registering this dialog as the tree's expansion listener is what keeps currentPath in step
      // with the directory the user opens or closes.
      getFileTree1().addTreeExpansionListener(this);
      // currentPath starts at the program path, so a station made without touching the tree is
      // created directly under it.
      currentPath = WStation.programPath();
      setTitle("New Station");
   }

    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        try {
            // When run alone, the dialog uses the system look and feel, and closing its window
            // ends the JVM.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            NewStation aNewStation = new NewStation();
            aNewStation.setModal(true);
            aNewStation.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aNewStation.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

   /**
    * Callers check this after the modal setVisible(true) returns. It is true only if the last Ok
    * or Enter press created a station.
    */
   public boolean newStationCreated() {
        return stationCreated;
   }

   /**
    * If creation fails, for example because the name is empty or the folder already exists, the
    * dialog stays open and no message is shown.
    */
   public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
       stationCreated = createStation();
       if (stationCreated) {
           if (WStation.vantage() == true)  {
               // The serial comm type is chosen from WStation.vantage() and assigned before
               // serial.reset() is called.
               Serial.commType = 3;
           } else Serial.commType = 0;
           // serial.reset() runs only after Serial.commType has been set for this station.
           serial.reset();
           setVisible(false);
       }
   }

   /**
    * This repeats the Ok steps when Enter is pressed in the name field, so Enter and Ok leave the
    * same state.
    */
   public void stationNameTF_KeyPressed(java.awt.event.KeyEvent keyEvent) {
       // Pressing Enter yields the key character '\n'; every other key is ignored here.
       if (keyEvent.getKeyChar() == '\n') {
           stationCreated = createStation();
           if (stationCreated) {
               if (WStation.vantage() == true)  {
                   Serial.commType = 3;
               } else  Serial.commType = 0;
               serial.reset();
               setVisible(false);
           }
       }
   }
    /**
     * Collapsing a node also makes it the target directory, so the station goes under whichever
     * node was expanded or collapsed last, not under a selected node.
     */
    public void treeCollapsed(TreeExpansionEvent evt) {
        TreePath newPath = evt.getPath();
        // The new parent path is the string that getPathName returns for the collapsed node's
        // TreePath.
        currentPath = getFileTree1().getPathName(newPath);
    }

    /**
     * Expanding a node likewise sets currentPath to that node's path.
     */
    public void treeExpanded(TreeExpansionEvent evt) {
      TreePath newPath = evt.getPath();
      currentPath = getFileTree1().getPathName(newPath);
}

}

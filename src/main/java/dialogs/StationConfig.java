/*
 * A modal Swing dialog that edits the station record held in WStation.station: name, model, rain
 * collector, outside humidity and download flags, and the data file extension. initialize builds
 * the widgets, which are created on demand, fills them from WStation.station, and wires OK, Cancel
 * and the model combo box to one shared listener. OK runs onOk, which copies the widget values
 * back and checks them. Through changeStationName and renameDataFiles it may rename the data
 * directory and the data files, then it picks serial settings for the model and saves. The dialog
 * hides only when onOk returns true, and WStation.station must exist before any constructor runs
 * because initialize reads it.
 */
package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.Station;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

/**
 * wdb, serial and the IDS_ message arrays are not declared in this class or in JDialog, so they
 * arrive through the Constants and Globals interfaces it implements. Every widget field below
 * starts null and is built by the first call to its getter.
 */
@SuppressWarnings("serial")
public class StationConfig extends javax.swing.JDialog
		implements Constants, Globals {
	/** shown when the folder was renamed but its data files were not */
	private static final String RENAME_FILES_FAILED = "The program was able to change the directory name but not rename the data files.  The data files need to have their extension equal to the first 3 characters of the subdirectory they are in.";

	/**
	 * One listener serves the OK and Cancel buttons and the model combo box. It compares the event
	 * source against the getters, which build a widget if it does not exist yet, and sends the
	 * event to the matching connEtoC method.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == StationConfig.this.getOkBTN())
				connEtoC1(e);
			if (e.getSource() == StationConfig.this.getCancelBTN())
				connEtoC2(e);
		};

		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == StationConfig.this.getModelComboBox())
				connEtoC3(e);
		};
	};
	/**
	 * This one instance is shared, and initConnections registers it on exactly three components.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private java.awt.GridLayout ivjJDialogContentPaneGridLayout = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JLabel ivjJLabel3 = null;
	private javax.swing.JLabel ivjJLabel4 = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JPanel ivjJPanel3 = null;
	private javax.swing.JPanel ivjJPanel4 = null;
	private javax.swing.JCheckBox ivjArchiveDownloadCheckBox = null;
	private javax.swing.JCheckBox ivjDownloadCheckBox = null;
	private javax.swing.JTextField ivjFileExtTextField = null;
	private javax.swing.JCheckBox ivjHumOutCheckBox = null;
	private javax.swing.JComboBox ivjModelComboBox = null;
	private javax.swing.JTextField ivjNameTextField = null;
	private javax.swing.JComboBox ivjRainComboBox = null;
	private javax.swing.JButton ivjCancelBTN = null;
	private javax.swing.JButton ivjOkBTN = null;

	/**
	 * Each constructor passes its arguments to JDialog and then runs initialize, which reads
	 * WStation.station fields, so that object must be set first.
	 */
	public StationConfig() {
		super();
		initialize();
	}

	public StationConfig(java.awt.Dialog owner) {
		super(owner);
		initialize();
	}

	public StationConfig(java.awt.Dialog owner, String title) {
		super(owner, title);
		initialize();
	}

	public StationConfig(java.awt.Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public StationConfig(java.awt.Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	public StationConfig(java.awt.Frame owner) {
		super(owner);
		initialize();
	}

	public StationConfig(java.awt.Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	public StationConfig(java.awt.Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public StationConfig(java.awt.Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * Hides the dialog without saving anything, and the widgets keep whatever the user typed. The
	 * default close operation is DISPOSE_ON_CLOSE, so only the window's close button disposes the
	 * dialog.
	 */
	public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		setVisible(false);
		return;
	}

	/**
	 * Moves the station to a new name in three steps: derive a directory name, offer to rename the
	 * data directory, then offer to change the data file extension. WStation.station.name is set
	 * only at the end. It returns false when the name yields no directory name, when the user
	 * declines the directory rename or it fails, or when a data file rename fails. A declined
	 * extension change still returns true.
	 */
	public boolean changeStationName(String newName) {
		String subDirName = new String();
		String extension = new String();
		String aExt = new String();
		int answer = -1;
		String tmpStr = new String();
		String tmpStr2 = new String();
		String tmpStr3 = new String();

		subDirName = makeDirName(newName);	// make upper case subdir derived
											// from station name

		if (subDirName == null)
			return false;
		// wdb.closeMonth() runs before any prompt, and again before each data file rename below,
		// even on paths that later return false.
		wdb.closeMonth();

		// The target path, for example programPath + separator + "HOME" for the name "Home".
		// Station.pathName is compared to it as a plain string.
		tmpStr2 = new StringBuffer(String.valueOf(WStation.programPath()))
				.append(File.separator).append(subDirName).toString();
		// No rename is offered when the data path already equals programPath plus the new
		// directory name. Closing the prompt is treated like NO and returns false.
		if (Station.pathName.equals(tmpStr2) == false) {
			// Ask the user if they would like to rename the directory.
			tmpStr = "Would you like to rename the data directory to";
			tmpStr3 = new StringBuffer(String.valueOf(tmpStr)).append("  ")
					.append(subDirName).append("?").toString();
			tmpStr = "Rename";
			answer = JOptionPane.showConfirmDialog(null, tmpStr3, tmpStr,
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (answer == JOptionPane.YES_OPTION) {
				File fNew;
				File fOld;
				fNew = new File(
						new StringBuffer(String.valueOf(WStation.programPath()))
								.append(File.separator).append(subDirName)
								.toString());
				// File.renameTo reports failure only through its boolean result. On failure,
				// Station.pathName and wdb.m_pathName keep the old folder.
				fOld = new File(Station.pathName);
				if (fOld.renameTo(fNew) == false) {
					tmpStr = new StringBuffer(
							String.valueOf(IDS_NO_RENAME[0]))
							.append(" ").append(Station.pathName)
							.append(IDS_NO_RENAME[1]).append(subDirName)
							.toString();
					JOptionPane.showMessageDialog(null, tmpStr, "Error",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
				// The station record and wdb each hold the path, and both must change.
				// renameDataFiles and onOk's openDatabase read Station.pathName after this point.
				Station.pathName = tmpStr2;
				wdb.m_pathName = Station.pathName;
			} else
				return false;
		}

		// From this point on only a failed data file rename returns false.
		if (subDirName.length() < 3)
			extension = subDirName.substring(0, subDirName.length());
		else
			extension = subDirName.substring(0, 3);
		// aExt is the typed extension cut the same way, so "ABCD" compares as "ABC".
		String str = getFileExtTextField().getText();
		if (str.length() < 3)
			aExt = str.substring(0, str.length());
		else
			aExt = getFileExtTextField().getText().substring(0, 3);

		tmpStr3 = "Would you like to change the data file extension to ";
		// If the stored extension equals the typed one, the user left the field alone, so the
		// name-derived extension is offered, but only when it differs. Example: stored and typed
		// "OLD" with directory "HOME" offers "HOM".
		if (WStation.station.dataFileExt.equals(aExt)) {
			if (WStation.station.dataFileExt.equals(extension) == false) {
				tmpStr = extension;
				tmpStr2 = "Rename";
				answer = JOptionPane.showConfirmDialog(null, new StringBuffer(
						String.valueOf(tmpStr3)).append(" ").append(tmpStr)
						.toString(), tmpStr2, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				// Only YES renames. NO keeps the files and the extension and still goes on to set
				// the new name.
				if (answer == JOptionPane.YES_OPTION) {
					wdb.closeMonth();
					// First rename the old extension to match
					if (renameDataFiles(extension) == false) {
						// The directory rename above is not undone here, so the folder keeps its
						// new name while false is returned.
						JOptionPane.showMessageDialog(this, RENAME_FILES_FAILED,
								"Error", JOptionPane.ERROR_MESSAGE);
						return false;
					}
					// The field gets the stored extension so that onOk's later comparison of the
					// field with WStation.station.dataFileExt finds them equal and renames nothing
					// more.
					WStation.station.dataFileExt = extension;
					getFileExtTextField()
							.setText(WStation.station.dataFileExt);
					wdb.m_fileExt = extension;
				}
			}
		} else {
			// Here the typed extension, cut to three characters, differs from the stored one and
			// is offered instead. If the user answers NO, the field still differs, and onOk's own
			// extension check then renames to the full field text.
			tmpStr = aExt;
			tmpStr2 = "Rename";
			answer = JOptionPane.showConfirmDialog(null, new StringBuffer(
					String.valueOf(tmpStr3)).append(" ").append(tmpStr)
					.toString(), tmpStr2,
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (answer == JOptionPane.YES_OPTION) {
				wdb.closeMonth();
				// First rename the old extension to match
				if (renameDataFiles(aExt) == false) {
					JOptionPane.showMessageDialog(this, RENAME_FILES_FAILED,
							"Error", JOptionPane.ERROR_MESSAGE);
					return false;
				}
				// aExt can be shorter than what was typed, so the field is rewritten with the
				// stored value to keep the two equal.
				WStation.station.dataFileExt = aExt;
				getFileExtTextField().setText(WStation.station.dataFileExt);
				wdb.m_fileExt = aExt;
			}
		}
		// Reached only when every accepted rename succeeded.
		WStation.station.name = newName;
		return true;
	}

	/**
	 * connEtoC1: (OkBTN.action.actionPerformed(java.util.EventObject) -->
	 * StationConfig.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the handler goes to handleException, which reports it, and the
		// dialog stays open.
		try {
			okBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (CancelBTN.action.actionPerformed(java.util.EventObject) -->
	 * StationConfig.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			cancelBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (ModelComboBox.item.itemStateChanged(java.awt.event.ItemEvent)
	 * --> StationConfig.modelComboBox_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * 
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC3(java.awt.event.ItemEvent arg1) {
		try {
			modelComboBox_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the ArchiveDownloadCheckBox property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getArchiveDownloadCheckBox() {
		// Built on first call and then cached. If the constructor throws, handleException shows
		// the error and the field stays null, so the next call tries again. The other widget
		// getters follow the same pattern.
		if (ivjArchiveDownloadCheckBox == null) {
			try {
				ivjArchiveDownloadCheckBox = new javax.swing.JCheckBox();
				ivjArchiveDownloadCheckBox.setName("ArchiveDownloadCheckBox");
				ivjArchiveDownloadCheckBox
						.setText("Clear Archive Memory after Download");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjArchiveDownloadCheckBox;
	}

	/**
	 * Return the CancelBTN property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getCancelBTN() {
		if (ivjCancelBTN == null) {
			try {
				ivjCancelBTN = new javax.swing.JButton();
				ivjCancelBTN.setName("CancelBTN");
				ivjCancelBTN.setMnemonic('C');
				ivjCancelBTN.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
	}

	/**
	 * Return the DownloadCheckBox property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getDownloadCheckBox() {
		if (ivjDownloadCheckBox == null) {
			try {
				ivjDownloadCheckBox = new javax.swing.JCheckBox();
				ivjDownloadCheckBox.setName("DownloadCheckBox");
				ivjDownloadCheckBox
						.setText("After download automatically export last two days to download.txt");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDownloadCheckBox;
	}

	/**
	 * Returns the text after the first '.', so "DATA.OLD" gives "OLD" and "a.b.c" gives "b.c". An
	 * empty name or a name with no dot gives null.
	 */
	public String getExtension(String fileName) {
		if (fileName.length() == 0)
			return null;
		if (fileName.indexOf('.') == -1)
			return null;

		return fileName.substring(fileName.indexOf('.') + 1, fileName.length());
	}

	/**
	 * Return the FileExtTextField property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getFileExtTextField() {
		if (ivjFileExtTextField == null) {
			try {
				ivjFileExtTextField = new javax.swing.JTextField();
				ivjFileExtTextField.setName("FileExtTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileExtTextField;
	}

	/**
	 * Return the HumOutCheckBox property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getHumOutCheckBox() {
		if (ivjHumOutCheckBox == null) {
			try {
				ivjHumOutCheckBox = new javax.swing.JCheckBox();
				ivjHumOutCheckBox.setName("HumOutCheckBox");
				ivjHumOutCheckBox.setText("Outside Humidity");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHumOutCheckBox;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJDialogContentPane() {
		// The four panels fill a grid of four rows and one column in the order added: name and
		// model, accessories, download options, then the extension field with the buttons.
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane
						.setLayout(getJDialogContentPaneGridLayout());
				getJDialogContentPane().add(getJPanel1(), getJPanel1().getName());
				ivjJDialogContentPane.add(getJPanel2(), getJPanel2().getName());
				getJDialogContentPane().add(getJPanel3(), getJPanel3().getName());
				getJDialogContentPane().add(getJPanel4(), getJPanel4().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the JDialogContentPaneGridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJDialogContentPaneGridLayout() {
		// A new GridLayout is built on each call. The only caller is getJDialogContentPane, which
		// calls it once.
		java.awt.GridLayout ivjJDialogContentPaneGridLayout = null;
		try {
			ivjJDialogContentPaneGridLayout = new java.awt.GridLayout(4, 1);
			ivjJDialogContentPaneGridLayout.setVgap(20);
			ivjJDialogContentPaneGridLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJDialogContentPaneGridLayout;
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Name: ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Model: ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JLabel3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Rain Collector: ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * Return the JLabel4 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new javax.swing.JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("Data File Ext: ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());

				// Labels sit in column 0 and inputs in column 1. The inputs take all extra width
				// through weightx 1.0, but a right inset of 300 pixels keeps them well short of
				// the panel edge.
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.insets = new java.awt.Insets(4, 30, 4, 4);
				getJPanel1().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 0;
				constraintsJLabel2.gridy = 1;
				constraintsJLabel2.insets = new java.awt.Insets(4, 30, 4, 4);
				getJPanel1().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsNameTextField = new java.awt.GridBagConstraints();
				constraintsNameTextField.gridx = 1;
				constraintsNameTextField.gridy = 0;
				constraintsNameTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNameTextField.weightx = 1.0;
				constraintsNameTextField.insets = new java.awt.Insets(4, 4, 4,
						300);
				getJPanel1().add(getNameTextField(), constraintsNameTextField);

				java.awt.GridBagConstraints constraintsModelComboBox = new java.awt.GridBagConstraints();
				constraintsModelComboBox.gridx = 1;
				constraintsModelComboBox.gridy = 1;
				constraintsModelComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsModelComboBox.weightx = 1.0;
				constraintsModelComboBox.insets = new java.awt.Insets(4, 4, 4,
						300);
				getJPanel1().add(getModelComboBox(), constraintsModelComboBox);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 0;
				constraintsJLabel3.gridy = 0;
				constraintsJLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsHumOutCheckBox = new java.awt.GridBagConstraints();
				constraintsHumOutCheckBox.gridx = 0;
				constraintsHumOutCheckBox.gridy = 1;
				constraintsHumOutCheckBox.insets = new java.awt.Insets(4, 30, 4,
						4);
				getJPanel2()
						.add(getHumOutCheckBox(), constraintsHumOutCheckBox);

				java.awt.GridBagConstraints constraintsRainComboBox = new java.awt.GridBagConstraints();
				constraintsRainComboBox.gridx = 1;
				constraintsRainComboBox.gridy = 0;
				constraintsRainComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsRainComboBox.weightx = 1.0;
				// The rain combo box gets a smaller right inset of 200 pixels, so it runs wider
				// than the name and model inputs.
				constraintsRainComboBox.insets = new java.awt.Insets(4, 4, 4,
						200);
				getJPanel2().add(getRainComboBox(), constraintsRainComboBox);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel3 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsDownloadCheckBox = new java.awt.GridBagConstraints();
				constraintsDownloadCheckBox.gridx = 0;
				constraintsDownloadCheckBox.gridy = 0;
				constraintsDownloadCheckBox.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel3().add(getDownloadCheckBox(),
						constraintsDownloadCheckBox);

				java.awt.GridBagConstraints constraintsArchiveDownloadCheckBox = new java.awt.GridBagConstraints();
				constraintsArchiveDownloadCheckBox.gridx = 0;
				constraintsArchiveDownloadCheckBox.gridy = 1;
				// WEST holds the second check box against the left side of the shared column,
				// while the first box keeps the default centered anchor.
				constraintsArchiveDownloadCheckBox.anchor = java.awt.GridBagConstraints.WEST;
				constraintsArchiveDownloadCheckBox.insets = new java.awt.Insets(
						4, 4, 15, 4);
				getJPanel3().add(getArchiveDownloadCheckBox(),
						constraintsArchiveDownloadCheckBox);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * Return the JPanel4 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel4() {
		if (ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new javax.swing.JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 0;
				constraintsJLabel4.gridy = 0;
				constraintsJLabel4.insets = new java.awt.Insets(4, 50, 4, 4);
				getJPanel4().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsFileExtTextField = new java.awt.GridBagConstraints();
				constraintsFileExtTextField.gridx = 1;
				constraintsFileExtTextField.gridy = 0;
				constraintsFileExtTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsFileExtTextField.weightx = 1.0;
				constraintsFileExtTextField.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel4().add(getFileExtTextField(),
						constraintsFileExtTextField);

				// OK and Cancel share row 0 with the extension field in columns 2 and 3. ipadx
				// widens OK by 30 pixels and Cancel by 10.
				java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
				constraintsOkBTN.gridx = 2;
				constraintsOkBTN.gridy = 0;
				constraintsOkBTN.ipadx = 30;
				constraintsOkBTN.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel4().add(getOkBTN(), constraintsOkBTN);

				java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
				constraintsCancelBTN.gridx = 3;
				constraintsCancelBTN.gridy = 0;
				constraintsCancelBTN.ipadx = 10;
				constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 4, 50);
				getJPanel4().add(getCancelBTN(), constraintsCancelBTN);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel4;
	}

	/**
	 * Return the ModelComboBox property value.
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getModelComboBox() {
		if (ivjModelComboBox == null) {
			try {
				ivjModelComboBox = new javax.swing.JComboBox();
				ivjModelComboBox.setName("ModelComboBox");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjModelComboBox;
	}

	/**
	 * Return the NameTextField property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getNameTextField() {
		if (ivjNameTextField == null) {
			try {
				ivjNameTextField = new javax.swing.JTextField();
				ivjNameTextField.setName("NameTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNameTextField;
	}

	/**
	 * Return the OkBTN property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getOkBTN() {
		if (ivjOkBTN == null) {
			try {
				ivjOkBTN = new javax.swing.JButton();
				ivjOkBTN.setName("OkBTN");
				ivjOkBTN.setMnemonic('O');
				ivjOkBTN.setText("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}

	/**
	 * Return the RainComboBox property value.
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getRainComboBox() {
		if (ivjRainComboBox == null) {
			try {
				ivjRainComboBox = new javax.swing.JComboBox();
				ivjRainComboBox.setName("RainComboBox");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRainComboBox;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Shows the exception's toString() in a modal error box with no parent. Nothing is logged
		// or rethrown, so the caller carries on with whatever state it had.
		JOptionPane.showMessageDialog(null, String.valueOf(exception),
				"Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// Registered before initialize adds the combo box items, so adding those items already
		// sends item events to the handler.
		getModelComboBox().addItemListener(ivjEventHandler);
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Builds the layout and listeners, positions the dialog, then loads every widget from
		// WStation.station. An error in the first block is shown by handleException, and the rest
		// still runs.
		try {

			setName("StationConfig2");
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(521, 437);
			setModal(true);
			setTitle("Station Configuration");
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Centers the dialog horizontally and places it a third of the way down the screen. For
		// example, 521x437 on a 1920x1080 screen gives x = (1920-521)/2 = 699 and y = (1080-437)/3
		// = 214. The clamps affect only this position, and the size stays 521x437.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();

		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 3);

		getJPanel2().setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(), "Accessories"));
		getJPanel3().setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(), "Download Options"));

		// The order of these items matters, because setModelIndex and getModelNo map model numbers
		// to their positions. Adding the first item selects it and fires the model handler, and
		// setModelIndex below fires it again for the station's model.
		getModelComboBox().addItem("Vantage Pro");
		getModelComboBox().addItem("Vantage Vue");
		getModelComboBox().addItem("Monitor II");
		getModelComboBox().addItem("Wizard III");
		getModelComboBox().addItem("Wizard II");
		getModelComboBox().addItem("Wizard IIS");
		getModelComboBox().addItem("Perception");

		// Indices 1 to 4 match the strings tested just below. onOk parses the chosen text, so each
		// entry must be a number followed by "in" or "mm".
		getRainComboBox().addItem("None");
		getRainComboBox().addItem(".01 in");
		getRainComboBox().addItem(".1 in");
		getRainComboBox().addItem(".2 mm");
		getRainComboBox().addItem(".1 mm");
		// A stored increment is shown only when the station has rain and the string is not
		// lowercase "none". A value outside the four presets is added as an extra entry so it can
		// still be selected; otherwise index 0 is chosen.
		if (WStation.station.rainIncStr.equals("none") == false
				&& WStation.station.haveRain) {
			if (WStation.station.rainIncStr.equals(".01 in"))
				getRainComboBox().setSelectedIndex(1);
			else if (WStation.station.rainIncStr.equals(".1 in"))
				getRainComboBox().setSelectedIndex(2);
			else if (WStation.station.rainIncStr.equals(".2 mm"))
				getRainComboBox().setSelectedIndex(3);
			else if (WStation.station.rainIncStr.equals(".1 mm"))
				getRainComboBox().setSelectedIndex(4);
			else {
				getRainComboBox().addItem(WStation.station.rainIncStr);
				getRainComboBox().setSelectedItem(WStation.station.rainIncStr);
			}
		} else
			getRainComboBox().setSelectedIndex(0);
		// This runs after the rain selection above. When the model selects the last entry, the
		// handler resets the rain box to index 0 and disables it.
		setModelIndex(WStation.station.model);
		getNameTextField().setText(WStation.station.name);
		// These calls come after setModelIndex, so the stored flags override the handler's
		// setSelected calls. The enabled states the handler set stay as they are.
		getHumOutCheckBox().setSelected(WStation.station.haveHumOut);
		getDownloadCheckBox().setSelected(WStation.station.bAutoExport);
		getArchiveDownloadCheckBox().setSelected(WStation.station.clearArchive);
		// An extension of "STA" is offered as up to the first three characters of the station
		// name in upper case, e.g. "Home" gives "HOM". Only the field changes here, so OK renames
		// the data files to it, as for a typed extension.
		String ext = WStation.station.dataFileExt;
		if (ext.equals("STA")) {
			if (WStation.station.name.length() < 3)
				ext = WStation.station.name.substring(
						0, WStation.station.name.length()).toUpperCase();
			else
				ext = WStation.station.name
						.substring(0, 3).toUpperCase();
		}
		getFileExtTextField().setText(ext);
	}

	// Selects the combo box entry for the given station model number.
	private int setModelIndex(int model) {
		// Model numbers 0 to 4 sit at indices 2 to 6, and numbers 5 and 6 at indices 0 and 1. A
		// number outside 0 to 6 leaves the selection unchanged, and the return value is just the
		// argument.
		switch (model) {
		case 0:
			getModelComboBox().setSelectedIndex(2);
			break;
		case 1:
			getModelComboBox().setSelectedIndex(3);
			break;
		case 2:
			getModelComboBox().setSelectedIndex(4);
			break;
		case 3:
			getModelComboBox().setSelectedIndex(5);
			break;
		case 4:
			getModelComboBox().setSelectedIndex(6);
			break;
		case 5:
			getModelComboBox().setSelectedIndex(0);
			break;
		case 6:
			getModelComboBox().setSelectedIndex(1);
			break;
		}
		return model;
	}

	/**
	 * Maps the selected combo box entry to a station model number.
	 * 
	 * @return int
	 */
	private int getModelNo() {
		// The inverse of setModelIndex, so index 3 gives model 1. Index -1 (nothing selected) or
		// any other unlisted index falls back to 5, the number for the first entry.
		int model = 5;

		switch (getModelComboBox().getSelectedIndex()) {
		case 0:
			model = 5;
			break;
		case 1:
			model = 6;
			break;
		case 2:
			model = 0;
			break;
		case 3:
			model = 1;
			break;
		case 4:
			model = 2;
			break;
		case 5:
			model = 3;
			break;
		case 6:
			model = 4;
			break;
		}
		return model;
	}

	/**
	 * Starts the application.
	 * 
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// A standalone launch that exits the JVM when the window closes. The constructor reads
		// WStation.station, so that must already be set.
		try {
			StationConfig aStationConfig;
			aStationConfig = new StationConfig();
			aStationConfig.setModal(true);
			aStationConfig.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aStationConfig.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Builds a directory name from the first eight characters of the station name, keeping only
	 * letters and digits in upper case. "My Station 1" scans "My Stati" and yields "MYSTATI". An
	 * empty name, or one whose first eight characters hold no letter or digit (such as "!!!"),
	 * shows an error and returns null.
	 */
	public String makeDirName(String stationName) {
		int i = 0;
		String newDir = new String();
		String cp = stationName;

		// i stops at 8 or at the end of the name, so long names are cut before filtering, not
		// after.
		for (i = 0; i < stationName.length() && i != 8; i++) {
			if (Character.isLetter(cp.charAt(i))
					|| Character.isDigit(cp.charAt(i)))
				newDir = new StringBuffer(String.valueOf(newDir)).append(
						Character.toUpperCase(cp.charAt(i))).toString();
		}
		if (i == 0 || newDir.length() == 0) {
			JOptionPane.showMessageDialog(null, new StringBuffer(String
					.valueOf(IDS_BAD_NAME[0])).append(" ").append(stationName)
					.append(" ").append(IDS_BAD_NAME[1]).toString(), "Error",
					JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return newDir;
	}

	/**
	 * JComboBox sends one event for the item being deselected and then one for the new selection.
	 * This handler ignores the event type, so the selected item's branch runs last and sets the
	 * final state.
	 */
	public void modelComboBox_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// Compare against the item text carried by the event.
		String station = (String)itemEvent.getItem();
		// For the first entry, archive clearing is forced off and outside humidity forced on, and
		// both boxes are locked. onOk does not read the humidity box while it is disabled.
		if(station.equals("Vantage Pro")) {
			getArchiveDownloadCheckBox().setSelected(false);
			getArchiveDownloadCheckBox().setEnabled(false);
			getHumOutCheckBox().setSelected(true);
			getHumOutCheckBox().setEnabled(false);
			getRainComboBox().setEnabled(true);
		}
		else if(station.equals("Perception")) { //Perception
			// For the last entry, outside humidity is off and the rain box is reset to index 0, so
			// onOk records no rain. The archive box is enabled again but keeps its checked state.
			getArchiveDownloadCheckBox().setEnabled(true);
			getHumOutCheckBox().setSelected(false);
			getHumOutCheckBox().setEnabled(false);
			getRainComboBox().setSelectedIndex(0);
			getRainComboBox().setEnabled(false);
		}
		else {
			// Any other entry unlocks all three controls but keeps their current values and
			// selection.
			getArchiveDownloadCheckBox().setEnabled(true);
			getHumOutCheckBox().setEnabled(true);
			getRainComboBox().setEnabled(true);
		}
	}

	public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Hides the dialog only when onOk accepts. On false the dialog stays open behind the
		// message onOk showed.
		if (onOk())
			setVisible(false);
	}

	/**
	 * Copies the widgets into WStation.station in a fixed order while checking the name, extension
	 * and rain collector, and returns false at the first failure. Fields copied before a failing
	 * check stay changed in WStation.station. On success it sets the serial settings for the model
	 * family and saves.
	 */
	public boolean onOk() {
		double rainInc = 0f;
		String stationName = new String();
		String fileExt = new String();
		String tmpStr = new String();
		String tmpStr2 = new String();
		String[] eMsg = IDS_COLL_NOT_REC;

		// A disabled box means the model handler fixed its value, so the stored flag is left
		// alone.
		if (getHumOutCheckBox().isEnabled())
			WStation.station.haveHumOut = getHumOutCheckBox().isSelected();
		// The model is applied first so that perception() and wizard() below test the newly chosen
		// model.
		WStation.setModel(getModelNo());
		if ((WStation.perception() || WStation.wizard())
				&& WStation.station.haveHumOut)
			WStation.station.haveHumOut = false;
		WStation.station.bAutoExport = getDownloadCheckBox().isSelected();
		// clearArchive is forced false whenever the box is disabled, which is the case while the
		// first model entry is selected.
		if (getArchiveDownloadCheckBox().isEnabled())
			WStation.station.clearArchive = getArchiveDownloadCheckBox()
					.isSelected();
		else
			WStation.station.clearArchive = false;
		stationName = getNameTextField().getText();
		if (stationName.length() == 0) {
			JOptionPane.showMessageDialog(this,
					"Please enter a name for your station.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// A new name goes through changeStationName, which may move the directory and rewrite both
		// the stored extension and the field before the extension check below.
		if (stationName.equals(WStation.station.name) == false) // different
																// name
			if (changeStationName(stationName) == false)
				return false;

		fileExt = getFileExtTextField().getText();
		if (fileExt.length() == 0) {
			JOptionPane.showMessageDialog(this,
					"Please enter a file extension.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The database is closed before the files are renamed and reopened with the new extension.
		// If reopening returns -1, the new extension is already stored but false is returned.
		if (fileExt.equals(WStation.station.dataFileExt) == false) { // if not
																	// the same
																	// as
																	// current
																	// extension
			wdb.closeDatabase();
			if (renameDataFiles(fileExt) == false) {
				JOptionPane
						.showMessageDialog(
								this,
								RENAME_FILES_FAILED,
								"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			WStation.station.dataFileExt = fileExt;
			if (wdb.openDatabase(Station.pathName,
					WStation.station.dataFileExt) == -1)
			{
				JOptionPane
						.showMessageDialog(
								this,
								"Could not open database after extension change.",
								"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		tmpStr = (String) getRainComboBox().getSelectedItem();
		if (tmpStr.length() == 0) {
			JOptionPane.showMessageDialog(this,
					"Please select a rain collector.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		tmpStr2 = "None";
		// Any entry containing "None" means there is no collector, and rainClickInc is set to 0.
		if (tmpStr.indexOf(tmpStr2) == -1) {
			if (WStation.perception())
				WStation.station.haveRain = false;
			// See if contains inches or millimeters.
			int j = 0;
			// j skips the leading number up to the first letter. For ".01 in" it stops at the 'i'
			// at index 4, so ".01 " is parsed and "in" is the unit text.
			for (j = 0; j < tmpStr.length()
					&& !Character.isLetter(tmpStr.charAt(j)); j++)
				;
			rainInc = Func.parseDouble(tmpStr.substring(0, j));
			tmpStr2 = tmpStr.substring(j, tmpStr.length());
			// A unit containing neither "in" nor "mm" is rejected with the IDS_COLL_NOT_REC
			// message.
			if (tmpStr2.indexOf("in") == -1) { // not inches
				if (tmpStr2.indexOf("mm") == -1) { // not millimeters either
					JOptionPane.showMessageDialog(this, new StringBuffer(String
							.valueOf(eMsg[0])).append(" ").append(tmpStr)
							.append(" ").append(eMsg[1]).toString(), "Error",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
				// Millimetre values must lie between 0.01 and 254.
				if (rainInc > 254 || rainInc < 0.01) {
					JOptionPane.showMessageDialog(this, new StringBuffer(String
							.valueOf(eMsg[0])).append(" ").append(tmpStr)
							.append(" ").append(eMsg[1]).toString(), "Error",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
				WStation.station.rainClickInc = rainInc;
				// Rounds to thousandths to pick a collector code. A parsed 1 gives 1000 and code
				// 3, 0.2 gives 200 and code 2, and any other value, such as 0.1 (100), gives 5.
				int i = (int) (rainInc * 1000 + 0.5);
				if (i == 1000)
					WStation.station.rainCModel = 3;
				else if (i == 200)
					WStation.station.rainCModel = 2;
				else
					WStation.station.rainCModel = 5;
			} else { // inches
				// Inch values must lie between 0.001 and 10.
				if (rainInc > 10 || rainInc < 0.001) {
					JOptionPane.showMessageDialog(this, new StringBuffer(String
							.valueOf(eMsg[0])).append(" ").append(tmpStr)
							.append(" ").append(eMsg[1]).toString(), "Error",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
				WStation.station.rainClickInc = rainInc;
				// 0.01 gives 10 and code 1, 0.1 gives 100 and code 0, and anything else gives 4.
				int i = (int) (WStation.station.rainClickInc * 1000 + 0.5);
				if (i == 10)
					WStation.station.rainCModel = 1;
				else if (i == 100)
					WStation.station.rainCModel = 0;
				else
					WStation.station.rainCModel = 4;
			}
		} else
			WStation.station.rainClickInc = 0f;

		// The combo text is stored as chosen, for example ".2 mm" or "None", and initialize later
		// matches it against the preset strings.
		WStation.station.rainIncStr = tmpStr;

		// haveRain follows rainClickInc, and this replaces any earlier assignment. Every accepted
		// entry other than "None" is at least 0.001, so haveRain is true exactly when one was
		// accepted.
		if (WStation.station.rainClickInc == 0f)
			WStation.station.haveRain = false;
		else
			WStation.station.haveRain = true;

		WStation.setModel(getModelNo());

		// When WStation.vantage() is true, outside humidity is forced on and 19200 baud with its
		// serial settings is used. Every other model gets 2400 baud and a different pair of serial
		// settings.
		if (WStation.vantage())
			WStation.station.haveHumOut = true;

		if (WStation.vantage()) {
			WStation.station.baudRate = 19200;
			serial.setBitRate(8);
			serial.setCommPortType(3);
		} else {
			WStation.station.baudRate = 2400;
			serial.setBitRate(5);
			serial.setCommPortType(0);
		}
		// A failed save is reported, but true is still returned, so the dialog closes.
		if (WStation.save() == false)
			JOptionPane.showMessageDialog(this, "Error saving station data.",
					"Error", JOptionPane.ERROR_MESSAGE);

		return true;
	}

	/**
	 * Gives newFileExt to every file in Station.pathName that wdb.haveDataFile does not report as
	 * 0 and whose extension differs, so "X.OLD" becomes "X.NEW". It returns false when the folder
	 * cannot be listed (File.list gives null) or at the first failed rename, and renames already
	 * done stay in place.
	 */
	public boolean renameDataFiles(String newFileExt) {
		File f = new File(Station.pathName);
		String fileList[] = f.list();
		String tmpStr = new String();

		if (fileList == null)
			return false;
		for (int i = 0; i < fileList.length; i++) {
			if (wdb.haveDataFile(fileList[i]) == 0)
				continue;
			if (getExtension(fileList[i]).equals(newFileExt))
				continue;

			// match file extension
			tmpStr = setExtension(fileList[i], newFileExt);
			File oldFile = new File(new StringBuffer(String
					.valueOf(Station.pathName)).append(File.separator).append(
					fileList[i]).toString());
			File newFile = new File(new StringBuffer(String
					.valueOf(Station.pathName)).append(File.separator).append(
					tmpStr).toString());
			boolean success = oldFile.renameTo(newFile);
			if (!success)
				return false;
		}
		return true;
	}

	// Sets the file extension
	public String setExtension(String fileName, String ext) {
		// Replaces everything after the first '.', so "a.b.c" with "NEW" gives "a.NEW". A name
		// without a dot is returned unchanged.
		int i = 0;
		// Get the position of the '.'
		i = fileName.indexOf('.');
		if (i == -1)
			return fileName;
		i++;
		fileName = fileName.substring(0, i);
		fileName = new StringBuffer(String.valueOf(fileName)).append(ext)
				.toString(); // Set the extension
		return fileName;
	}
}

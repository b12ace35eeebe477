/*
 * Shows a modal dialog for editing one upload profile's list of template files, which is stored as
 * a text file named after the profile in the station directory. initialize reads that file into
 * the subdirectory field, the extension field and the shared listData vector that backs the JList.
 * The Add, Remove and Remove All buttons change listData and then push it back to the list. OK
 * rewrites the file in the same line order and drops paths that no longer exist on disk, while
 * Cancel only hides the dialog. Widgets are created lazily by their getters, so the first call to
 * getJContentPane builds the whole component tree.
 */
package internet;

import globals.WStation;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TemplateUpload extends JDialog
{
	/**
	 * Holds the file paths the list shows; each edit changes this vector and then calls
	 * setListData so the JList matches it. Remove All swaps in a new vector, so code must read the
	 * field each time rather than keep a reference to it.
	 */
	private Vector listData = new Vector();
	/**
	 * Zero-based profile index, always shown and used as dialogNo + 1; index 0 gives the file
	 * "Profile1.lst" and the title ending in "Profile 1".
	 */
	private int dialogNo = 0;
	private String fileListBorderTitle;
	
	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private JPanel jPanel1 = null;
	private JPanel jPanel2 = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private JButton addButton = null;
	private JButton removeButton = null;
	private JButton removeAllButton = null;
	private JPanel jPanel3 = null;
	private JList fileList = null;
	private JTextField extensionField = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JTextField subdirField = null;
	
	public static void main(String[] args)
	{
	}
	
	/**
	 * Stores the profile index before initialize, because initialize uses it for the title and to
	 * locate the profile file.
	 */
	public TemplateUpload(int dialogNo)
	{
		super();
		this.dialogNo = dialogNo;
		initialize();
	}
	
	private void initialize()
	{
		
		setSize(658, 397);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // Clamping to the screen first means an oversized dialog is placed at 0 rather than at a
        // negative offset.
        if (frameSize.height > screenSize.height)
        {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }
        // Centres horizontally and puts the dialog a third of the way down; on a 1280x1024 screen
        // this gives x = (1280-658)/2 = 311 and y = (1024-397)/3 = 209.
        setLocation((screenSize.width - frameSize.width ) / 2,
                    (screenSize.height - frameSize.height) / 3);
		// Building the content pane here creates every widget, so the later getter calls in this
		// method return the instances already placed in the layout.
		setContentPane(getJContentPane());
		setModal(true);
		setTitle("Weather Template Files for Data Upload Profile " + (dialogNo + 1));
		fileListBorderTitle = "Template Files to Update";
		// Replaces the border set in getJPanel3 with one that has the same title but a null font
		// and colour, so the look-and-feel defaults apply.
		getJPanel3().setBorder(BorderFactory.createTitledBorder(null,
				fileListBorderTitle, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				null, null));
		// Default extension, which stays in place if the profile file is missing or empty.
		getExtensionField().setText("htm");
		
		//now fill in the file string and the extension
		String fileName = "Profile" + (dialogNo + 1) + ".lst";
		// This path must match the one the OK button writes, or saved profiles would not be
		// reloaded.
		String absolutePath = WStation.stationPath() + File.separator + fileName;
		File profileList = new File(absolutePath);
		
		if(profileList.exists())
		{
			BufferedReader buffReader = null;
			try {
				buffReader= new BufferedReader(new FileReader(profileList));
				//we parse the file in a very straightforward manner:
				//The first line is the upload subdir to use, the second line is the template extension
				//All subsequent lines are the file names
				
				if(profileList.length() > 0)
				{
					getSubdirField().setText(buffReader.readLine());
					getExtensionField().setText(buffReader.readLine());
					
					// Every line after the first two becomes one list entry, in file order.
					while(buffReader.ready())
					{
						listData.addElement(buffReader.readLine());
					}	
				}	
	 		}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(buffReader != null)
				{
					try { buffReader.close(); } catch (IOException e) { e.printStackTrace(); }
				}
			}
			
			// Runs only when the profile file exists; otherwise the list starts empty.
			getFileList().setListData(listData);
		}
		
	}
	
	
	
	/**
	 * The file-list panel sits at (0,0) and the button column at (1,0), and the bottom panel spans
	 * both columns in row 1; all three have weight 1.0, so they share extra space when the dialog
	 * is resized.
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getJPanel(), gridBagConstraints);
			jContentPane.add(getJPanel1(), gridBagConstraints1);
			jContentPane.add(getJPanel2(), gridBagConstraints2);
		}
		
		return jContentPane;
	}
	
	
	
	/**
	 * Wraps the titled list panel with a 4-pixel margin and a preferred size of 450x220 so the
	 * list gets most of the top row.
	 */
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			jPanel = new JPanel();
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(4, 4, 4, 4);
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getJPanel3(), gridBagConstraints3);
			jPanel.setPreferredSize(new Dimension(450, 220));
		}
		
		return jPanel;
	}
	
	
	
	/**
	 * Stacks Add, Remove and Remove All in rows 0 to 2; horizontal fill gives them a common width.
	 */
	private JPanel getJPanel1()
	{
		if (jPanel1 == null)
		{
			jPanel1 = new JPanel();
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridy = 2;
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridy = 1;
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			jPanel1.setLayout(new GridBagLayout());
			jPanel1.add(getAddButton(), gridBagConstraints4);
			jPanel1.add(getRemoveButton(), gridBagConstraints5);
			jPanel1.add(getRemoveAllButton(), gridBagConstraints6);
		}
		
		return jPanel1;
	}
	
	
	
	/**
	 * Rows 0 and 1 of column 0 hold the two labels that form a two-line caption, with the
	 * subdirectory field beside the second line. Row 3 holds the extension label and field, whose
	 * 180-pixel right inset keeps the field narrow. Row 4 puts OK right-aligned in column 0 and
	 * Cancel left-aligned in column 1, so the two buttons meet at the column boundary.
	 */
	private JPanel getJPanel2()
	{
		if (jPanel2 == null)
		{
			jPanel2 = new JPanel();
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints12.gridy = 0;
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.insets = new Insets(0, 20, 0, 10);
			gridBagConstraints13.gridy = 1;
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.anchor = GridBagConstraints.WEST;
			gridBagConstraints13.insets = new Insets(0, 20, 0, 10);
			gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints14.weightx = 1.0;
			gridBagConstraints14.gridy = 1;
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.insets = new Insets(0, 4, 0, 20);
			gridBagConstraints10.gridy = 3;
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.insets = new Insets(4, 20, 10, 10);
			gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.gridy = 3;
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.insets = new Insets(4, 4, 10, 180);
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.gridy = 4;
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.anchor = GridBagConstraints.EAST;
			gridBagConstraints7.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints8.gridy = 4;
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.insets = new Insets(4, 4, 4, 4);
			jPanel2.setLayout(new GridBagLayout());
			jPanel2.add(getExtensionField(), gridBagConstraints9);
			jPanel2.add(getOkButton(), gridBagConstraints7);
			jPanel2.add(getCancelButton(), gridBagConstraints8);
			jPanel2.add(getJLabel(), gridBagConstraints10);
			jPanel2.add(getJLabel1(), gridBagConstraints12);
			jPanel2.add(getJLabel2(), gridBagConstraints13);
			jPanel2.add(getSubdirField(), gridBagConstraints14);
		}
		
		return jPanel2;
	}
	
	
	
	private JButton getOkButton()
	{
		if (okButton == null)
		{
			okButton = new JButton();
			okButton.setText("OK");
			okButton.setPreferredSize(new Dimension(100, 25));
			okButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Builds the same path initialize reads, so the next opening of this profile
					// shows what is saved here.
					String fileName = "Profile" + (dialogNo + 1) + ".lst";
					String absolutePath = WStation.stationPath() + File.separator + fileName;
					
					File profileList = new File(absolutePath);
					
					try
					{
						// If the file cannot be created, the handler returns before writing and
						// the dialog stays open.
						profileList.createNewFile();
					}
					catch (IOException ioException)
					{
						ioException.printStackTrace(); 
						return;
					}
					try
					{
						// Opening a FileOutputStream truncates the file, so it is rewritten in
						// full: subdirectory, then extension, then one absolute path per line, the
						// order initialize expects.
						PrintWriter pWriter = new PrintWriter(new FileOutputStream(profileList));
						pWriter.println(getSubdirField().getText());
						pWriter.println(getExtensionField().getText());
						for(int i = 0; i < listData.size(); i++)
						{
							//But if the file is not really there anymore, it is useless, do not write it!
							File f = new File((String)listData.elementAt(i));
							
							// Only paths that still exist are written, so entries for deleted
							// files disappear on the next load, although they stay in listData
							// until then.
							if(f.exists())
							{
								pWriter.println(f.getAbsolutePath());
							}
							
						}
						pWriter.close();
					}
					catch (FileNotFoundException fileNotFoundException)
					{
						fileNotFoundException.printStackTrace();
						return;
					}
					// Reached only when the file was written, so the dialog stays open if it could
					// not be opened for writing.
					setVisible(false);
				}
			});
		}
		
		return okButton;
	}
	
	
	
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setText("Cancel");
			cancelButton.setPreferredSize(new Dimension(100, 25));
			cancelButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);
				}
			});
		}
		
		return cancelButton;
	}
	
	
	
	private JButton getAddButton()
	{
		if (addButton == null)
		{
			addButton = new JButton();
			addButton.setText("Add");
			addButton.setPreferredSize(new Dimension(110, 25));
			addButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The chooser opens in the program directory and applies
					// HTMLTemplateFileFilter; an approved choice is appended as an absolute path
					// with no duplicate check.
					JFileChooser fileDialog = new JFileChooser(WStation.programPath());
					fileDialog.setFileFilter(new HTMLTemplateFileFilter());
					
					int returnVal = fileDialog.showOpenDialog(getParent());
					
					if(returnVal == JFileChooser.APPROVE_OPTION)
					{		
						listData.addElement(fileDialog.getSelectedFile().getAbsolutePath());
						getFileList().setListData(listData);
					}
				}
			});
		}
		
		return addButton;
	}
	
	
	
	private JButton getRemoveButton()
	{
		if (removeButton == null)
		{
			removeButton = new JButton();
			removeButton.setText("Remove");
			removeButton.setPreferredSize(new Dimension(110, 25));
			removeButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// getSelectedIndex returns -1 when nothing is selected, which the guard
					// ignores; with several rows selected it returns the lowest index, so only
					// that entry is removed.
					int index = getFileList().getSelectedIndex();
					
					if(index >= 0)
					{
						listData.removeElementAt(index);
						getFileList().setListData(listData);
					}
				}
			});
		}
		
		return removeButton;
	}
	
	
	
	private JButton getRemoveAllButton()
	{
		if (removeAllButton == null)
		{
			removeAllButton = new JButton();
			removeAllButton.setText("Remove All");
			removeAllButton.setPreferredSize(new Dimension(110, 25));
			removeAllButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Assigning a new vector, rather than clearing the old one, leaves the list's
					// previous data untouched until setListData installs the empty one.
					listData = new Vector();
					getFileList().setListData(listData);
				}
			});
		}
		
		return removeAllButton;
	}
	
	
	
	/**
	 * Places the list in a bordered panel that fills all of its space; initialize later replaces
	 * this border.
	 */
	private JPanel getJPanel3()
	{
		if (jPanel3 == null)
		{
			jPanel3 = new JPanel();
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weighty = 1.0;
			gridBagConstraints11.weightx = 1.0;
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridx = 0;
			jPanel3.setLayout(new GridBagLayout());
			jPanel3.add(getFileList(), gridBagConstraints11);
			jPanel3.setBorder(BorderFactory.createTitledBorder(null,
					"Template Files to Update", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION,
					new java.awt.Font("Dialog", java.awt.Font.BOLD, 12),
					new java.awt.Color(102, 102, 153)));
		}
		
		return jPanel3;
	}
	
	
	
	/**
	 * Created with no data; its contents come only from setListData calls that pass listData.
	 */
	private JList getFileList()
	{
		if (fileList == null)
		{
			fileList = new JList();
		}
		
		return fileList;
	}
	
	
	
	/**
	 * initialize sets the text, and OK writes it as the second line of the profile file.
	 */
	private JTextField getExtensionField()
	{
		if (extensionField == null)
		{
			extensionField = new JTextField();
		}
		
		return extensionField;
	}
	
	
	
	private JLabel getJLabel()
	{
		if (jLabel == null)
		{
			jLabel = new JLabel();
			// The label refers to "htx" files, while the field beneath it holds the extension,
			// which starts as "htm".
			jLabel.setText("Extension of Converted \"htx\" Template Files:");
		}
		
		return jLabel;
	}
	
	
	
	private JLabel getJLabel1()
	{
		if (jLabel1 == null)
		{
			jLabel1 = new JLabel();
			jLabel1.setText("Select an optional sub-directory");
		}
		
		return jLabel1;
	}
	
	
	
	private JLabel getJLabel2()
	{
		if (jLabel2 == null)
		{
			jLabel2 = new JLabel();
			jLabel2.setText("to upload these files to: ");
		}
		
		return jLabel2;
	}
	
	
	
	/**
	 * Its text is saved as the first line of the profile file; the preferred width of 100 gives it
	 * a starting size, and the field's horizontal fill widens it.
	 */
	private JTextField getSubdirField()
	{
		if (subdirField == null)
		{
			subdirField = new JTextField();
			subdirField.setPreferredSize(new Dimension(100, 19));
		}
		
		return subdirField;
	}
	
	
	
}

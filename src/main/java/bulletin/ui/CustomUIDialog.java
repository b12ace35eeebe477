package bulletin.ui;

import bulletin.win.panels.AbstractBulletinPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog that builds a custom look from a copy of the current one: pick a panel, pick one
 * of its colour properties and change its colour (the panel shows it at once), or change the
 * window colour. Save writes the look to CUSTOM_FILE in the program folder, which makes it the
 * custom look that BulletinWin reads back at start.
 */
public class CustomUIDialog extends JDialog
{
	/**
	 * the file of the custom look, in the program folder
	 */
	public static final String CUSTOM_FILE = "custom.clr";

	private AbstractUI ui;
	private AbstractBulletinPanel[] panels;
	private String programPath;
	private boolean cancelled = true;

	private JComboBox ivjPanelCB = null;
	private JList ivjPropertyList = null;
	private JPanel ivjColorPanel = null;
	private JButton ivjChangeColorBTN = null;
	private JButton ivjWinColorBTN = null;
	private JButton ivjSaveBTN = null;
	private JButton ivjCancelBTN = null;

	/**
	 * One listener serves every control and picks the handler by event source.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, javax.swing.event.ListSelectionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == CustomUIDialog.this.getPanelCB())
				panelCB_ActionPerformed(e);
			if (e.getSource() == CustomUIDialog.this.getChangeColorBTN())
				changeColorBTN_ActionPerformed(e);
			if (e.getSource() == CustomUIDialog.this.getWinColorBTN())
				winColorBTN_ActionPerformed(e);
			if (e.getSource() == CustomUIDialog.this.getSaveBTN())
				saveBTN_ActionPerformed(e);
			if (e.getSource() == CustomUIDialog.this.getCancelBTN())
				cancelBTN_ActionPerformed(e);
		}

		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			showPropertyColor();
		}
	}
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * @param owner         the bulletin window
	 * @param ui         a copy of the current look, which the dialog changes
	 * @param panels         the panels of the bulletin
	 * @param programPath         the program folder, where the custom look is saved
	 */
	public CustomUIDialog(Frame owner, AbstractUI ui, AbstractBulletinPanel[] panels, String programPath)
	{
		super(owner, "Custom Look", true);
		this.ui = ui;
		this.panels = panels;
		this.programPath = programPath;
		initialize();
		setLocationRelativeTo(owner);
	}

	public void cancelBTN_ActionPerformed(ActionEvent actionEvent)
	{
		cancelled = true;
		dispose();
	}

	public void changeColorBTN_ActionPerformed(ActionEvent actionEvent)
	{
		String name = (String) getPropertyList().getSelectedValue();
		if (name == null || getSelectedPanel() == null)
			return;
		Color color = JColorChooser.showDialog(this, name, ui.getPropertyColor(getSelectedPanel(), AbstractUI.getPropertyID(name)));
		if (color != null)
			setPropertyColor(color);
	}

	private JButton getCancelBTN()
	{
		if (ivjCancelBTN == null)
		{
			ivjCancelBTN = new JButton("Cancel");
			ivjCancelBTN.setName("CancelBTN");
		}
		return ivjCancelBTN;
	}

	private JButton getChangeColorBTN()
	{
		if (ivjChangeColorBTN == null)
		{
			ivjChangeColorBTN = new JButton("Change Color...");
			ivjChangeColorBTN.setName("ChangeColorBTN");
		}
		return ivjChangeColorBTN;
	}

	private JPanel getColorPanel()
	{
		if (ivjColorPanel == null)
		{
			ivjColorPanel = new JPanel();
			ivjColorPanel.setName("ColorPanel");
			ivjColorPanel.setPreferredSize(new Dimension(60, 24));
			ivjColorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return ivjColorPanel;
	}

	/**
	 * the panel names in the order of the panels
	 */
	public JComboBox getPanelCB()
	{
		if (ivjPanelCB == null)
		{
			ivjPanelCB = new JComboBox();
			ivjPanelCB.setName("PanelCB");
			for (int i = 0; i < panels.length; i++)
				ivjPanelCB.addItem(AbstractUI.getPanelName(panels[i]));
		}
		return ivjPanelCB;
	}

	/**
	 * the colour properties of the selected panel
	 */
	public JList getPropertyList()
	{
		if (ivjPropertyList == null)
		{
			ivjPropertyList = new JList();
			ivjPropertyList.setName("PropertyList");
			ivjPropertyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ivjPropertyList.setVisibleRowCount(8);
		}
		return ivjPropertyList;
	}

	private JButton getSaveBTN()
	{
		if (ivjSaveBTN == null)
		{
			ivjSaveBTN = new JButton("Save");
			ivjSaveBTN.setName("SaveBTN");
		}
		return ivjSaveBTN;
	}

	private AbstractBulletinPanel getSelectedPanel()
	{
		int index = getPanelCB().getSelectedIndex();
		if (index < 0 || index >= panels.length)
			return null;
		return panels[index];
	}

	/**
	 * @return         the changed look
	 */
	public AbstractUI getUpdatedUI()
	{
		return ui;
	}

	private JButton getWinColorBTN()
	{
		if (ivjWinColorBTN == null)
		{
			ivjWinColorBTN = new JButton("Window Color...");
			ivjWinColorBTN.setName("WinColorBTN");
		}
		return ivjWinColorBTN;
	}

	private void initialize()
	{
		setName("CustomUIDialog");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		JPanel contentPane = new JPanel(new BorderLayout(6, 6));
		contentPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		JPanel choosePanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0; c.gridy = 0;
		choosePanel.add(new JLabel("Panel:"), c);
		c.gridx = 1; c.fill = GridBagConstraints.HORIZONTAL; c.weightx = 1.0;
		choosePanel.add(getPanelCB(), c);
		c.gridx = 0; c.gridy = 1; c.fill = GridBagConstraints.NONE; c.weightx = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
		choosePanel.add(new JLabel("Property:"), c);
		c.gridx = 1; c.fill = GridBagConstraints.BOTH; c.weightx = 1.0; c.weighty = 1.0;
		choosePanel.add(new JScrollPane(getPropertyList()), c);
		c.gridx = 1; c.gridy = 2; c.fill = GridBagConstraints.NONE; c.weighty = 0;
		c.anchor = GridBagConstraints.WEST;
		JPanel colorRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		colorRow.add(getColorPanel());
		colorRow.add(getChangeColorBTN());
		choosePanel.add(colorRow, c);
		contentPane.add(choosePanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(getWinColorBTN());
		buttonPanel.add(getSaveBTN());
		buttonPanel.add(getCancelBTN());
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(contentPane);

		getPanelCB().addActionListener(ivjEventHandler);
		getPropertyList().addListSelectionListener(ivjEventHandler);
		getChangeColorBTN().addActionListener(ivjEventHandler);
		getWinColorBTN().addActionListener(ivjEventHandler);
		getSaveBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);

		showProperties();
		pack();
	}

	/**
	 * @return         false if the user cancelled or closed the dialog
	 */
	public boolean isCancelled()
	{
		return cancelled;
	}

	public void panelCB_ActionPerformed(ActionEvent actionEvent)
	{
		showProperties();
	}

	/**
	 * Saves the look as the custom look and closes the dialog.
	 */
	public void saveBTN_ActionPerformed(ActionEvent actionEvent)
	{
		String pathName = new StringBuffer(String.valueOf(programPath)).append(File.separator).append(CUSTOM_FILE).toString();
		if (!ui.save(pathName))
		{
			JOptionPane.showMessageDialog(this, "Unable to save the custom look to " + pathName, "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		cancelled = false;
		dispose();
	}

	/**
	 * Gives the selected property of the selected panel the colour and shows it on the panel.
	 */
	public void setPropertyColor(Color color)
	{
		AbstractBulletinPanel panel = getSelectedPanel();
		String name = (String) getPropertyList().getSelectedValue();
		if (panel == null || name == null)
			return;
		ui.setPropertyColor(panel, AbstractUI.getPropertyID(name), color);
		panel.setUI(ui);
		showPropertyColor();
	}

	private void showProperties()
	{
		AbstractBulletinPanel panel = getSelectedPanel();
		if (panel == null)
		{
			getPropertyList().setListData(new String[0]);
			return;
		}
		// the bars that have no named property keep their colour and are not listed
		String[] names = ui.getPropertyList(panel);
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < names.length; i++)
			if (names[i] != null)
				v.addElement(names[i]);
		getPropertyList().setListData(v);
		if (v.size() > 0)
			getPropertyList().setSelectedIndex(0);
		showPropertyColor();
	}

	private void showPropertyColor()
	{
		String name = (String) getPropertyList().getSelectedValue();
		if (name == null || getSelectedPanel() == null)
			getColorPanel().setBackground(getBackground());
		else
			getColorPanel().setBackground(ui.getPropertyColor(getSelectedPanel(), AbstractUI.getPropertyID(name)));
	}

	public void winColorBTN_ActionPerformed(ActionEvent actionEvent)
	{
		Color color = JColorChooser.showDialog(this, "Window Color", ui.getWinBackColor());
		if (color != null)
			ui.setWinBackColor(color);
	}
}

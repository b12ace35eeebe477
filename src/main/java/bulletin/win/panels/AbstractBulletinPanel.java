package bulletin.win.panels;

import bulletin.data.BulletinData;
import bulletin.ui.AbstractUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The base of every bulletin panel. It holds the panel's ID (AbstractUI.getPanelName), its
 * title, its text and back colours and its look (an AbstractUI), and reads the live data from
 * the shared bD that BulletinWin sets before the panels are updated.
 */
public abstract class AbstractBulletinPanel extends JPanel
{
	/**
	 * the live data that updateValues reads; BulletinWin sets it to Globals.bD
	 */
	public static BulletinData bD;

	private int id = 0;
	private String title = "";
	private Color textColor;
	private Color backColor;
	private AbstractUI ui;

	public AbstractBulletinPanel()
	{
		super();
	}

	public AbstractBulletinPanel(LayoutManager layout)
	{
		super(layout);
	}

	public AbstractBulletinPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	public AbstractBulletinPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	public Color getBackColor()
	{
		return backColor;
	}

	public int getID()
	{
		return id;
	}

	/**
	 * @return         the colour of the property in the panel's look
	 */
	public Color getPropertyColor(int propertyID)
	{
		return getBulletinUI().getPropertyColor(this, propertyID);
	}

	public Color getTextColor()
	{
		return textColor;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * @return         the look of the panel, null until setUI(AbstractUI) is called
	 */
	public AbstractUI getBulletinUI()
	{
		return ui;
	}

	/**
	* prints the panel with its top left corner at (x, y)
	*/
	public abstract void print(Graphics g, int x, int y);

	/**
	* the back colour is also the background of the panel
	*/
	public void setBackColor(Color color)
	{
		backColor = color;
		setBackground(color);
	}

	public void setID(int id)
	{
		this.id = id;
	}

	public void setTextColor(Color color)
	{
		textColor = color;
	}

	/**
	* the title is also the name of the panel, which the Panel Display menu shows
	*/
	public void setTitle(String title)
	{
		this.title = title;
		setName(title);
	}

	/**
	* sets the look of the panel: its background (property 25), its text (property 17), then the
	* colours the panel itself takes from the look
	*/
	public void setUI(AbstractUI ui)
	{
		this.ui = ui;
		setBackColor(getPropertyColor(25));
		setTextColor(getPropertyColor(17));
		updatePanelUI();
		repaint();
	}

	/**
	* takes the colours of the look into the parts the panel draws
	*/
	public abstract void updatePanelUI();

	/**
	* @return         true if the units changed
	*/
	public boolean updateUnits(int currentUnit, String currentUnitStr)
	{
		return false;
	}

	/**
	* reads the current values from bD and repaints
	*/
	public abstract void updateValues();
}

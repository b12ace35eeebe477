package bulletin.ui;

import java.awt.Color;
import java.io.Serializable;

/**
 * One changeable colour of a look: the colour of property propertyID on the panel panelID.
 * AbstractUI keeps a table of these and saves them with the look.
 */
public class Property implements Serializable
{
	private int panelID;
	private int propertyID;
	private Color color;

	public Property(int panelID, int propertyID, Color color)
	{
		this.panelID = panelID;
		this.propertyID = propertyID;
		this.color = color;
	}

	/**
	 * @return         an independent copy, so a copied look can change its colours alone
	 */
	public Property copy()
	{
		return new Property(panelID, propertyID, color);
	}

	public Color getColor()
	{
		return color;
	}

	public int getID()
	{
		return propertyID;
	}

	public int getPanelID()
	{
		return panelID;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}
}

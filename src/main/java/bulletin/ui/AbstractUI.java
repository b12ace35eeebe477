/*
 * Keeps a table of Property records, each keyed by a panel ID and a property ID and holding a
 * color, plus a window background color and a number for the active look. Subclasses fill the
 * table through addProperty, and callers then read or change colors by panel object or panel ID,
 * and turn property IDs into display names with getPropertyName. save writes the whole object to a
 * file and getCustomColorInstance reads one back; both switch this object to CUSTOM_LOOK and
 * remember the path. copy gives a duplicate with its own Vector of copied Property records.
 */
package bulletin.ui;

import bulletin.win.panels.AbstractBulletinPanel;
import bulletin.win.panels.BulletinConstants;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * You extend this class to create a new look and feel
 * (<code>bulletin.ui</code> package) It is a repository of all
 * the changeable color properties for a particular look. It
 * does not contain any of the actual code that draws and creates the
 * panels.
 *
 */
public abstract class AbstractUI implements BulletinConstants,
												   Serializable,
												   Cloneable{

	/**
	 * Values stored through setConfig; save and getCustomColorInstance both set CUSTOM_LOOK.
	 */
	public static final int SIMPLE_LOOK = 1;
	public static final int NEW_LOOK = 2;
	public static final int EXOTIC_LOOK = 3;
	public static final int CUSTOM_LOOK = 4;
	
	private int currentConfig = SIMPLE_LOOK;
	private String configPath = new String();
	private Color winBackColor = Color.gray;
	/**
	 * Holds Property objects in insertion order, which getPropertyList and getPropertyElementAt
	 * expose as indexes.
	 */
	private Vector propertyTable = new Vector();
	
	protected void addProperty(int panelID, int propertyID, Color color){
		Property pr = new Property(panelID, propertyID, color);
		// A second entry with the same panel and property ID is not added and does not replace the
		// first color; only a console message is printed.
		if(hasProperty(pr))
			System.out.println("has property: " + getPropertyName(propertyID));
		else
			propertyTable.addElement(pr);
	}

	public AbstractUI copy(){
		try{
			// clone copies fields shallowly, so without the new Vector the copy and this object
			// would share one property table and color edits on one would show in the other.
			AbstractUI ui = (AbstractUI)this.clone();
			ui.propertyTable = new Vector();
			for(int i = 0; i < propertyTable.size(); i++)
				ui.propertyTable.addElement(((Property)propertyTable.elementAt(i)).copy());
			return ui;
		}catch(CloneNotSupportedException e){
			// Not expected here since the class implements Cloneable, but callers get null if it
			// happens.
			return null;
		}
	}

	public Vector getAllProperties(AbstractBulletinPanel p){
		return getProperties(p);
	}

	public int getCurrentConfig(){
		return currentConfig;
	}

	/**
	 * On success the caller gets a copy of the object read from the file, while the CUSTOM_LOOK
	 * config and path are set on this object; on any read or class error it prints the exception,
	 * returns null and leaves config and path unchanged.
	 */
	public AbstractUI getCustomColorInstance(String pathName){
		ObjectInputStream objIn = null;
		FileInputStream fileIn = null;
		AbstractUI ui;
		try{
			fileIn = new FileInputStream(pathName);
			objIn = new ObjectInputStream(fileIn);
			ui = (AbstractUI)objIn.readObject();
		}catch(IOException e){
			System.out.println(e);
			return null;
		}catch(ClassNotFoundException e){
			System.out.println(e);
			return null;
		}finally{
			if(fileIn != null)
				try{ fileIn.close(); }catch(IOException e){}
		}
		setConfig(CUSTOM_LOOK);
		configPath = pathName;
		return ui.copy();
	}

	public String getCustomConfigPath(){
		return configPath;
	}

	// Maps a panel ID to its display name
	public static String getPanelName(AbstractBulletinPanel p){
			// Any ID outside 1 to 14 gives "Panel does not exist" rather than null.
			switch(p.getID()){
					case 1:
							return "TEMPERATURE";
					
					case 2:
							return "HUMIDITY";

					case 3:
							return "WIND SPEED";
							
					case 4:
							return "WIND DIRECTION";
							
					case 5:
							return "DAILY RAIN";
							
					case 6:
							return "RAIN";
							
					case 7:
							return "MONTHLY / YEARLY RAIN";
							
					case 8:
							return "EMC";
							
					case 9:
							return "AIR DENSITY";
							
					case 10:
							return "BAROMETER";
							
					case 11:
							return "UV";
							
					case 12:
							return "SOLAR RAD";
							
					case 13:
							return "FORECAST";

					case 14:
							return "MOON PHASE";
							
					default:
							return "Panel does not exist";
			}
	}

	/**
	 * Linear scan of the whole table; matches come back in table order, and an empty Vector when
	 * the panel has none.
	 */
	private Vector getProperties(int panelID){
		Vector v = new Vector();
		for(int i = 0; i < propertyTable.size(); i++){
			Property pr = (Property)propertyTable.elementAt(i);
			if(panelID == pr.getPanelID())
				v.addElement(pr);
		}
		return v;
	}

	private Vector getProperties(AbstractBulletinPanel p){
		return getProperties(p.getID());
	}

	/**
	 * A pair missing from the table yields white, e.g. panel 2 with no property 25 returns
	 * Color.white rather than null.
	 */
	public Color getPropertyColor(int panelID, int propertyID){
		Vector v = getProperties(panelID);
		for(int i = 0; i < v.size(); i++){
			Property pr = (Property)v.elementAt(i);
			if(pr.getID() == propertyID)
				return pr.getColor();
		}
		return Color.white;
	}

	public Color getPropertyColor(AbstractBulletinPanel p, int propertyID){
		return getPropertyColor(p.getID(), propertyID);
	}

	public Property getPropertyElementAt(AbstractBulletinPanel p, int index){
		Vector v = getProperties(p);
		// The index counts only this panel's properties, not the whole table; an index past them
		// throws ArrayIndexOutOfBoundsException.
		return (Property)v.elementAt(index);
	}
	
	// Maps a property display name to its ID, -1 if unknown
	public static int getPropertyID(String name){
		// Inverse of getPropertyName, e.g. "Axis" gives 18 and "Heat Bar" gives 1; matching is
		// exact and case sensitive, and a null name throws NullPointerException.
		if(name.equals("Text"))
			return 17;
		else if(name.equals("Axis"))
			return 18;
		else if(name.equals("Direction Arrows"))
			return 19;
		else if(name.equals("Inner Meter"))
			return 20;
		else if(name.equals("Outer Meter"))
			return 21;
		else if(name.equals("Wind Arc"))
			return 22;
		else if(name.equals("Wind Needle"))
			return 23;
		else if(name.equals("Bargraph Line"))
			return 24;
		else if(name.equals("Background"))
			return 25;
		else if(name.equals("Heat Bar"))
			return 1;
		else if(name.equals("Temp Out Bar"))
			return 2;
		else if(name.equals("Temp Chill Bar"))
			return 3;
		else if(name.equals("Dew Point Bar"))
			return 4;
		else if(name.equals("Temp In Bar"))
			return 5;
		else if(name.equals("Hum In Bar"))
			return 6;
		else if(name.equals("Hum Out Bar"))
			return 7;
		else if(name.equals("Daily Rain Bar"))
			return 8;
		else if(name.equals("Monthly Rain Bar"))
			return 9;
		else if(name.equals("Yearly Rain Bar"))
			return 10;
		else if(name.equals("Storm Rain Bar"))
			return 11;
		else if(name.equals("Rain Rate Bar"))
			return 12;
		else if(name.equals("Air Density Bar"))
			return 13;
		else if(name.equals("EMC Bar"))
			return 14;
		else if(name.equals("UV Bar"))
			return 15;
		else if(name.equals("Solar Bar"))
			return 16;
		return -1;
	}
	
	protected String[] getPropertyList(int panelID){
		Vector v = getProperties(panelID);
		String[] s = new String[v.size()];
		for(int i = 0; i < v.size(); i++){
			Property pr = (Property)v.elementAt(i);
			// An ID that getPropertyName does not know leaves a null entry in the array.
			s[i] = getPropertyName(pr.getID());
		}
		return s;
	}

	public String[] getPropertyList(AbstractBulletinPanel p){
		return getPropertyList(p.getID());
	}

	private String getPropertyName(int idNo){
		// Returns null for any ID outside 1 to 25.
		switch(idNo){
					case 1:
						return "Heat Bar";
					case 2:
						return "Temp Out Bar";
					case 3:
						return "Temp Chill Bar";
					case 4:
						return "Dew Point Bar";
					case 5:
						return "Temp In Bar";
					case 6:
						return "Hum In Bar";
					case 7:
						return "Hum Out Bar";
					case 8:
						return "Daily Rain Bar";
					case 9:
						return "Monthly Rain Bar";
					case 10:
						return "Yearly Rain Bar";
					case 11:
						return "Storm Rain Bar";
					case 12:
						return "Rain Rate Bar";
					case 13:
						return "Air Density Bar";
					case 14:
						return "EMC Bar";
					case 15:
						return "UV Bar";
					case 16:
						return "Solar Bar";
					case 17:
						return "Text";
					case 18:
						return "Axis";
					case 19:
						return "Direction Arrows";
					case 20:
						return "Inner Meter";
					case 21:
						return "Outer Meter";
					case 22:
						return "Wind Arc";
					case 23:
						return "Wind Needle";
					case 24:
						return "Bargraph Line";
					case 25:
						return "Background";
					default:
						return null;
		}
	}
	
	public Color getWinBackColor(){
		return winBackColor;
	}

	public boolean hasProperty(Property p){
		for(int i = 0; i < propertyTable.size(); i++){
			Property pr = (Property)propertyTable.elementAt(i);
			// A match needs both the panel ID and the property ID to be equal; the color is not
			// compared.
			if(pr.getPanelID() == p.getPanelID()){
				if(pr.getID() == p.getID()){
					return true;
				}
			}
		}
		return false;
	}

	public void listProperties(AbstractBulletinPanel p){
		Vector v = getProperties(p.getID());
		for(int i = 0; i < v.size(); i++){
			Property pr = (Property)v.elementAt(i);
			System.out.println(getPropertyName(pr.getID()) + " panelID: " + pr.getPanelID() + "   color: " + pr.getColor());
		}
	}
	
	public boolean save(String pathName){
		ObjectOutputStream objOut = null;
		FileOutputStream fileOut = null;
		// Path and config are set before writing, so they are stored in the file as well, and they
		// stay set even when writing fails.
		configPath = pathName;
		setConfig(CUSTOM_LOOK);
		try{
			fileOut = new FileOutputStream(pathName);
			objOut = new ObjectOutputStream(fileOut);
			objOut.writeObject(this);
			// Closing the object stream also closes the file stream; the extra close in finally
			// covers the case where the object stream was never created.
			objOut.close();
		}catch(IOException e){
			return false;
		}finally{
			if(fileOut != null)
				try{ fileOut.close(); }catch(IOException e){}
		}
		return true;
	}

	public void setConfig(int config){
		currentConfig = config;
	}

	protected void setPropertyColor(int panelID, int propertyID, Color color){
		// Only the first entry with this property ID is changed; if the panel has no such property
		// nothing is added and no error is raised.
		Vector v = getProperties(panelID);
		for(int i = 0; i < v.size(); i++){
			Property pr = (Property)v.elementAt(i);
			if(pr.getID() == propertyID){
				pr.setColor(color);
				break;
			}
		}
	}

	public void setPropertyColor(AbstractBulletinPanel p, int propertyID, Color color){
		setPropertyColor(p.getID(), propertyID, color);
	}

	public void setWinBackColor(Color color){
		winBackColor = color;
	}
}

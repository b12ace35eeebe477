package globals;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JOptionPane;

import bulletin.data.BulletinData;
import database.WeatherDatabase;
import database.rain.RainDatabase;
import serial.MacModem;
import serial.Modem;
import serial.Serial;

/**
 * The objects the whole program shares: the serial link to the console, the open station's
 * database and rain database, the live console data, the modems and the message window.
 */
public interface Globals
  {
  Serial serial = new Serial();
  WeatherDatabase wdb = new WeatherDatabase();
  RainDatabase rainDB = new RainDatabase();
  BulletinData bD = new BulletinData();
  Modem modem = new Modem();
  MacModem macModem = new MacModem();
  MessageWindow mWin = new MessageWindow();
  Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
  Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  /** Parent of the message boxes shown by windows that have no frame of their own at hand. */
  Component mainFrame = JOptionPane.getRootFrame();
  }

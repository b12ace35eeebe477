/*
 * Serializable holder of one window's size and top-left point; the no-argument constructor starts
 * both at zero, the other stores the given objects.
 */
package globals;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;

/**
 * A window's size and position, kept in CONFIG.DAT.
 */
public class WindowSettings implements Serializable
  {
  public Dimension size;
  public Point point;

  public WindowSettings()
    {
    size = new Dimension();
    point = new Point();
    }

  public WindowSettings(Dimension size, Point point)
    {
    this.size = size;
    this.point = point;
    }
  }

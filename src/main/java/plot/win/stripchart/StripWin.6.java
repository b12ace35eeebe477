package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import plot.variables.PlotVariableConstants;

/**
 * One frame holding three strip plots, top, middle and bottom, each with its own variable list,
 * time span and axis lock. The window itself implements ActionListener, Printable and Runnable.
 * Its Swing parts are created lazily by private getters and cached in the ivj fields.
 */
public class StripWin extends JFrame implements PlotSpan, PlotVariableConstants,
	RealtimeMonitorCharts, Constants, Globals, PlotColors, ActionListener,
	Printable, Runnable
{
	// variable lists of the top, middle and bottom axes
	private Vector topData = new Vector<>();
	private Vector middleData = new Vector<>();
	private Vector bottomData = new Vector<>();

	/**
	 * Each separator can sit in only one container, so every place that needs one gets its own
	 * instance.
	 */
	private JSeparator ivjJSeparator6 = null;    
	private JSeparator ivjJSeparator7 = null;    
	private JSeparator ivjJSeparator8 = null;
	private JSeparator ivjJSeparator9 = null;
    
	private JMenuItem ivjLoadChartMI = null;
	private JMenuItem ivjLoadDefaultMI = null;
	private JCheckBoxMenuItem ivjLockBottomCB = null;
	private JCheckBoxMenuItem ivjLockMiddleCB = null;
	private JCheckBoxMenuItem ivjLockTopCB = null;

	private JMenuItem ivjMakeDefaultMI = null;

	private JLabel ivjMiddleLabel = null;
	private JButton ivjMiddleLArrowBTN = null;
	private JList ivjMiddleList = null;
	private JButton ivjMiddleRArrowBTN = null;
	private JLabel ivjMiddleSpanLabel = null;
	private JLabel ivjMiddleVarLabel = null;
	private JMenu ivjMiddleVarMenu = null;
	private JButton ivjMiddleZoomInBTN = null;
	private JButton ivjMiddleZoomOutBTN = null;

	private JMenuItem ivjPrintMI = null;

	private JMenuItem ivjSaveChartMI = null;
	private JMenuItem ivjSelectUnitsMI = null;

	// set colors sub-menu
	private JMenuItem ivjSetTextColorMI = null;
	private JMenuItem ivjSetWindowColorMI = null;

	// 12 hr
	private JMenuItem ivjSpan12BottomMI = null;  
	private JMenuItem ivjSpan12MiddleMI = null;
	private JMenuItem ivjSpan12TopMI = null;
	// 1 hr
	private JMenuItem ivjSpan1BottomMI = null;
	private JMenuItem ivjSpan1MiddleMI = null;
	private JMenuItem ivjSpan1TopMI = null;

	// window, text, plot and default color items
	private JMenu ivjSetColorsMenu = null;

	private JMenuItem ivjSetPlotColorsMI = null;

	private JMenuItem ivjScrollLeftMI = null;    // left arrow
	private JMenuItem ivjScrollRightMI = null;   // right arrow

	/**
	 * Return the JSeparator6 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator6() {
		if (ivjJSeparator6 == null) {
			// Each getter builds its component on the first call and returns the same instance
			// after that. Any Throwable during setup goes to handleException and does not
			// propagate. A caller can get null if the constructor itself failed, or a partly
			// set-up component if a later setter failed.
			try {
				ivjJSeparator6 = new javax.swing.JSeparator();
				ivjJSeparator6.setName("JSeparator6");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator6;
	}

	/**
	 * Return the JSeparator7 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator7() {
		if (ivjJSeparator7 == null) {
			try {
				ivjJSeparator7 = new javax.swing.JSeparator();
				ivjJSeparator7.setName("JSeparator7");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator7;
	}

	/**
	 * Return the JSeparator8 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator8() {
		if (ivjJSeparator8 == null) {
			try {
				ivjJSeparator8 = new javax.swing.JSeparator();
				ivjJSeparator8.setName("JSeparator8");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator8;
	}

	/**
	 * Return the JSeparator9 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator9() {
		if (ivjJSeparator9 == null) {
			try {
				ivjJSeparator9 = new javax.swing.JSeparator();
				ivjJSeparator9.setName("JSeparator9");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator9;
	}

	/**
	 * Get the variable vector of one axis, chosen by the parameter num
	 * @param num axis index: 0 top, 1 middle, 2 bottom
	 * @return vector of variables from one of the three axes, or null
	 */
	public Vector getListVector(int num) {
		// Returns the field itself, not a copy, so a caller's changes alter that axis's list
		// directly. Any index outside 0 to 2 gives null, which callers must check for.
		switch (num) {
			case 0:
				return topData;
			case 1:
				return middleData;
			case 2:
				return bottomData;
		}
		// should not get there
		return null;
	}

	/**
	 * Return the LoadChartMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getLoadChartMI() {
		if (ivjLoadChartMI == null) {
			try {
				ivjLoadChartMI = new JMenuItem();
				ivjLoadChartMI.setName("LoadChartMI");
				ivjLoadChartMI.setText("Load Chart");
				ivjLoadChartMI.setBackground(Color.lightGray);
				ivjLoadChartMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLoadChartMI;
	}

	/**
	 * Return the LoadDefaultMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getLoadDefaultMI() {
		if (ivjLoadDefaultMI == null) {
			try {
				ivjLoadDefaultMI = new JMenuItem();
				ivjLoadDefaultMI.setName("LoadDefaultMI");
				ivjLoadDefaultMI.setText("Load Default");
				ivjLoadDefaultMI.setBackground(Color.lightGray);
				ivjLoadDefaultMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLoadDefaultMI;
	}

	/**
	 * Return the LockBottomCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockBottomCB() {
		if (ivjLockBottomCB == null) {
			try {
				ivjLockBottomCB = new JCheckBoxMenuItem();
				ivjLockBottomCB.setName("LockBottomCB");
				// All three lock items share this label. Only their instance and component name
				// tell them apart.
				ivjLockBottomCB.setText("Lock Axis");
				ivjLockBottomCB.setBackground(Color.lightGray);
				ivjLockBottomCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockBottomCB;
	}

	/**
	 * Return the LockMiddleCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockMiddleCB() {
		if (ivjLockMiddleCB == null) {
			try {
				ivjLockMiddleCB = new JCheckBoxMenuItem();
				ivjLockMiddleCB.setName("LockMiddleCB");
				ivjLockMiddleCB.setText("Lock Axis");
				ivjLockMiddleCB.setBackground(Color.lightGray);
				ivjLockMiddleCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockMiddleCB;
	}

	/**
	 * Return the LockTopCB property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getLockTopCB() {
		if (ivjLockTopCB == null) {
			try {
				ivjLockTopCB = new JCheckBoxMenuItem();
				ivjLockTopCB.setName("LockTopCB");
				ivjLockTopCB.setText("Lock Axis");
				ivjLockTopCB.setBackground(Color.lightGray);
				ivjLockTopCB.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLockTopCB;
	}

	/**
	 * Return the MakeDefaultMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMakeDefaultMI() {
		if (ivjMakeDefaultMI == null) {
			try {
				ivjMakeDefaultMI = new JMenuItem();
				ivjMakeDefaultMI.setName("MakeDefaultMI");
				// The shortcut is only part of the label text, padded with spaces so it lines up
				// with the other items. This text binds no key, and no accelerator is set on the
				// item.
				ivjMakeDefaultMI.setText("Make Default       Ctrl+M");
				ivjMakeDefaultMI.setBackground(Color.lightGray);
				ivjMakeDefaultMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMakeDefaultMI;
	}

	/**
	 * Return the MiddleLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleLabel() {
		if (ivjMiddleLabel == null) {
			try {
				ivjMiddleLabel = new JLabel();
				ivjMiddleLabel.setName("MiddleLabel");
				// Style 0 is Font.PLAIN.
				ivjMiddleLabel.setFont(new java.awt.Font("dialog", 0, 12));
				ivjMiddleLabel.setText("STRIP CHARTS");
				ivjMiddleLabel.setForeground(Color.green);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleLabel;
	}

	/**
	 * Return the MiddleLArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleLArrowBTN() {
		if (ivjMiddleLArrowBTN == null) {
			try {
				ivjMiddleLArrowBTN = new JButton();
				ivjMiddleLArrowBTN.setName("MiddleLArrowBTN");
				ivjMiddleLArrowBTN.setText("");
				// If the image resource is absent, getResource returns null and the ImageIcon
				// constructor throws. The button is already assigned by then, so the error goes to
				// handleException, and later calls return this button without its icons instead of
				// building it again.
				ivjMiddleLArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmall.gif")));
				ivjMiddleLArrowBTN.setBorderPainted(false);
				// With both border and content area turned off, only the icon is drawn. The
				// pressed icon is then the only visual sign of a click.
				ivjMiddleLArrowBTN.setContentAreaFilled(false);
				ivjMiddleLArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/LArrowSmallP.gif")));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleLArrowBTN;
	}

	/**
	 * Return the MiddleList property value.
	 * @return javax.swing.JList
	 */
	private JList getMiddleList() {
		if (ivjMiddleList == null) {
			try {
				ivjMiddleList = new JList<>();
				ivjMiddleList.setName("MiddleList");
				// RGB (0, 0, 142) is a dark blue, set behind the cyan text.
				ivjMiddleList.setBackground(new java.awt.Color(0, 0, 142));
				// setBounds holds only if the list's parent has no layout manager. Otherwise the
				// layout replaces this size and position.
				ivjMiddleList.setBounds(0, 0, 136, 84);
				ivjMiddleList.setForeground(Color.cyan);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleList;
	}

	/**
	 * Return the MiddleRArrowBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleRArrowBTN() {
		if (ivjMiddleRArrowBTN == null) {
			try {
				ivjMiddleRArrowBTN = new JButton();
				ivjMiddleRArrowBTN.setName("MiddleRArrowBTN");
				ivjMiddleRArrowBTN.setText("");
				ivjMiddleRArrowBTN.setIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmall.gif")));
				ivjMiddleRArrowBTN.setBorderPainted(false);
				ivjMiddleRArrowBTN.setContentAreaFilled(false);
				ivjMiddleRArrowBTN.setPressedIcon(new ImageIcon(getClass().getResource("/Images/RArrowSmallP.gif")));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleRArrowBTN;
	}

	/**
	 * Return the MiddleSpanLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleSpanLabel() {
		if (ivjMiddleSpanLabel == null) {
			try {
				ivjMiddleSpanLabel = new JLabel();
				ivjMiddleSpanLabel.setName("MiddleSpanLabel");
				ivjMiddleSpanLabel.setText("Time Span: ");
				ivjMiddleSpanLabel.setBackground(Color.black);
				ivjMiddleSpanLabel.setForeground(Color.green);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleSpanLabel;
	}

	/**
	 * Return the MiddleVarLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getMiddleVarLabel() {
		if (ivjMiddleVarLabel == null) {
			try {
				ivjMiddleVarLabel = new JLabel();
				ivjMiddleVarLabel.setName("MiddleVarLabel");
				ivjMiddleVarLabel.setText("none");
				ivjMiddleVarLabel.setBackground(Color.black);
				ivjMiddleVarLabel.setForeground(Color.green);
				ivjMiddleVarLabel.setFont(new Font("dialog", 0, 12));
				ivjMiddleVarLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleVarLabel;
	}

	/**
	 * Return the MiddleVarMenu property value.
	 * @return javax.swing.JMenu
	 */
	private JMenu getMiddleVarMenu() {
		if (ivjMiddleVarMenu == null) {
			try {
				ivjMiddleVarMenu = new JMenu();
				ivjMiddleVarMenu.setName("MiddleVarMenu");
				ivjMiddleVarMenu.setText("Add / Remove");
				ivjMiddleVarMenu.setBackground(Color.lightGray);
				ivjMiddleVarMenu.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleVarMenu;
	}

	/**
	 * Return the MiddleZoomInBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleZoomInBTN() {
		if (ivjMiddleZoomInBTN == null) {
			try {
				ivjMiddleZoomInBTN = new JButton();
				ivjMiddleZoomInBTN.setName("MiddleZoomInBTN");
				// A missing image fails here the same way as with the arrow buttons: the button
				// stays assigned without its icon and is not rebuilt.
				ivjMiddleZoomInBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZinSmall.gif")));
				ivjMiddleZoomInBTN.setBorderPainted(false);
				ivjMiddleZoomInBTN.setText("");
				// Zoom buttons get no pressed icon, and the content area is not filled, so a zoom
				// button looks the same while it is pressed.
				ivjMiddleZoomInBTN.setContentAreaFilled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleZoomInBTN;
	}

	/**
	 * Return the MiddleZoomOutBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getMiddleZoomOutBTN() {
		if (ivjMiddleZoomOutBTN == null) {
			try {
				ivjMiddleZoomOutBTN = new JButton();
				ivjMiddleZoomOutBTN.setName("MiddleZoomOutBTN");
				ivjMiddleZoomOutBTN.setIcon(new ImageIcon(getClass().getResource("/Images/ZoutSmall.gif")));
				ivjMiddleZoomOutBTN.setBorderPainted(false);
				ivjMiddleZoomOutBTN.setText("");
				ivjMiddleZoomOutBTN.setContentAreaFilled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMiddleZoomOutBTN;
	}

	/**
	 * Accessor for plots
	 * @param num plot number, 1 to 3
	 * @return the strip plot, or null for any other number
	 */
	public StripPlot getPlot(int num) {
		// Plot numbers start at 1, unlike the 0-based axis index of getListVector. Any other
		// number gives null.
		switch (num) {
			case 1:
				return getStripPlot1();
			case 2:
				return getStripPlot2();
			case 3:
				return getStripPlot3();
		}
		// should not get there
		return null;
	}

	/**
	 * Return the PrintMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPrintMI() {
		if (ivjPrintMI == null) {
			try {
				ivjPrintMI = new JMenuItem();
				ivjPrintMI.setName("PrintMI");
				// As with Make Default, Ctrl+P here is label text only, padded so it lines up.
				ivjPrintMI.setText("Print               Ctrl+P");
				ivjPrintMI.setBackground(Color.lightGray);
				ivjPrintMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPrintMI;
	}

	/**
	 * Return the SaveChartMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSaveChartMI() {
		if (ivjSaveChartMI == null) {
			try {
				ivjSaveChartMI = new JMenuItem();
				ivjSaveChartMI.setName("SaveChartMI");
				ivjSaveChartMI.setText("Save Chart");
				ivjSaveChartMI.setBackground(Color.lightGray);
				ivjSaveChartMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSaveChartMI;
	}

	/**
	 * Return the ScrollLeftMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getScrollLeftMI() {
		if (ivjScrollLeftMI == null) {
			try {
				ivjScrollLeftMI = new JMenuItem();
				ivjScrollLeftMI.setName("ScrollLeftMI");
				// The arrow-key hint is label text only, spaced to line up with Scroll Right.
				// Unlike most menu items here, this one sets no background or foreground, so it
				// keeps the look-and-feel colors.
				ivjScrollLeftMI.setText("Scroll Left         Left Arrow");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollLeftMI;
	}

	/**
	 * Return the ScrollRightMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getScrollRightMI() {
		if (ivjScrollRightMI == null) {
			try {
				ivjScrollRightMI = new JMenuItem();
				ivjScrollRightMI.setName("ScrollRightMI");
				ivjScrollRightMI.setText("Scroll Right       Right Arrow");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollRightMI;
	}

	/**
	 * Return the SelectUnitsMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSelectUnitsMI() {
		if (ivjSelectUnitsMI == null) {
			try {
				ivjSelectUnitsMI = new JMenuItem();
				ivjSelectUnitsMI.setName("SelectUnitsMI");
				ivjSelectUnitsMI.setText("Select Units");
				ivjSelectUnitsMI.setBackground(Color.lightGray);
				ivjSelectUnitsMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSelectUnitsMI;
	}

	/**
	 * Return the SetColorsMenu property value.
	 * @return javax.swing.JMenu
	 */
	private JMenu getSetColorsMenu() {
		if (ivjSetColorsMenu == null) {
			try {
				ivjSetColorsMenu = new JMenu();
				ivjSetColorsMenu.setName("SetColorsMenu");
				ivjSetColorsMenu.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjSetColorsMenu.setText("Set Colors");
				ivjSetColorsMenu.setBackground(Color.lightGray);
				ivjSetColorsMenu.setForeground(Color.black);
				// Items appear in the order they are added. Each sub-item getter creates its item
				// on first use, so the menu and the fields hold the same instances, and calling
				// those getters again does not add a second copy.
				ivjSetColorsMenu.add(getSetWindowColorMI());
				ivjSetColorsMenu.add(getSetTextColorMI());
				ivjSetColorsMenu.add(getSetPlotColorsMI());
				ivjSetColorsMenu.add(getUseDefaultColorsMI());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetColorsMenu;
	}

	/**
	 * Return the SetPlotColorsMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetPlotColorsMI() {
		if (ivjSetPlotColorsMI == null) {
			try {
				ivjSetPlotColorsMI = new JMenuItem();
				ivjSetPlotColorsMI.setName("SetPlotColorsMI");
				ivjSetPlotColorsMI.setText("Set Plot Colors");
				ivjSetPlotColorsMI.setBackground(Color.lightGray);
				ivjSetPlotColorsMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetPlotColorsMI;
	}

	/**
	 * Return the SetTextColorMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetTextColorMI() {
		if (ivjSetTextColorMI == null) {
			try {
				ivjSetTextColorMI = new JMenuItem();
				ivjSetTextColorMI.setName("SetTextColorMI");
				ivjSetTextColorMI.setText("Set Text Color");
				ivjSetTextColorMI.setBackground(Color.lightGray);
				ivjSetTextColorMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetTextColorMI;
	}

	/**
	 * Return the SetWindowColorMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSetWindowColorMI() {
		if (ivjSetWindowColorMI == null) {
			try {
				ivjSetWindowColorMI = new JMenuItem();
				ivjSetWindowColorMI.setName("SetWindowColorMI");
				ivjSetWindowColorMI.setText("Set Window Color");
				ivjSetWindowColorMI.setBackground(Color.lightGray);
				ivjSetWindowColorMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetWindowColorMI;
	}

	/**
	 * Return the Span12BottomMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12BottomMI() {
		if (ivjSpan12BottomMI == null) {
			try {
				ivjSpan12BottomMI = new JMenuItem();
				ivjSpan12BottomMI.setName("Span12BottomMI");
				ivjSpan12BottomMI.setText("12 Hours");
				ivjSpan12BottomMI.setBackground(Color.lightGray);
				ivjSpan12BottomMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12BottomMI;
	}

	/**
	 * Return the Span12MiddleMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12MiddleMI() {
		if (ivjSpan12MiddleMI == null) {
			try {
				ivjSpan12MiddleMI = new JMenuItem();
				ivjSpan12MiddleMI.setName("Span12MiddleMI");
				ivjSpan12MiddleMI.setText("12 Hours");
				ivjSpan12MiddleMI.setBackground(Color.lightGray);
				ivjSpan12MiddleMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12MiddleMI;
	}

	/**
	 * Return the Span12TopMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan12TopMI() {
		if (ivjSpan12TopMI == null) {
			try {
				ivjSpan12TopMI = new JMenuItem();
				ivjSpan12TopMI.setName("Span12TopMI");
				ivjSpan12TopMI.setText("12 Hours");
				ivjSpan12TopMI.setBackground(Color.lightGray);
				ivjSpan12TopMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan12TopMI;
	}

	/**
	 * Return the Span1BottomMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1BottomMI() {
		if (ivjSpan1BottomMI == null) {
			try {
				ivjSpan1BottomMI = new JMenuItem();
				ivjSpan1BottomMI.setName("Span1BottomMI");
				ivjSpan1BottomMI.setText("1 Hour");
				ivjSpan1BottomMI.setBackground(Color.lightGray);
				ivjSpan1BottomMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1BottomMI;
	}

	/**
	 * Return the Span1MiddleMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1MiddleMI() {
		if (ivjSpan1MiddleMI == null) {
			try {
				ivjSpan1MiddleMI = new JMenuItem();
				ivjSpan1MiddleMI.setName("Span1MiddleMI");
				ivjSpan1MiddleMI.setText("1 Hour");
				ivjSpan1MiddleMI.setBackground(Color.lightGray);
				ivjSpan1MiddleMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1MiddleMI;
	}

	/**
	 * Return the Span1TopMI property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpan1TopMI() {
		if (ivjSpan1TopMI == null) {
			try {
				ivjSpan1TopMI = new JMenuItem();
				ivjSpan1TopMI.setName("Span1TopMI");
				ivjSpan1TopMI.setText("1 Hour");
				ivjSpan1TopMI.setBackground(Color.lightGray);
				ivjSpan1TopMI.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpan1TopMI;
	}

}

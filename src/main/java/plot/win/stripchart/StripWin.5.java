package plot.win.stripchart;
import axis.PlotSpan;
import bulletin.data.RealtimeMonitorCharts;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import plot.variables.PlotVariableConstants;

/**
 * Window holding three parallel strip-chart sections (top, middle, bottom). Each section pairs a
 * span label with left/right arrow buttons and zoom in/out buttons. Every widget is built lazily
 * by its getter on first call, and that instance is reused after that.
 */
public class StripWin extends JFrame implements
	PlotSpan,
	PlotVariableConstants,
	RealtimeMonitorCharts,
	Constants,
	Globals,
	PlotColors,
	ActionListener,
	Printable,
	Runnable
{
	// Panels, etc.
	private JPanel ivjJPanel3 = null;
	private JPanel ivjJPanel4 = null;
	private JPanel ivjJPanel5 = null;
	private JPanel ivjJPanel6 = null;
	private JPanel ivjJPanel7 = null;
	private JPanel ivjJPanel8 = null;
	private JPanel ivjJPanel9 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JScrollPane ivjJScrollPane3 = null;
	private JSeparator ivjJSeparator1 = null;
	private JSeparator ivjJSeparator10 = null;
	private JSeparator ivjJSeparator11 = null;
	private JSeparator ivjJSeparator12 = null;
	private JSeparator ivjJSeparator13 = null;
	private JSeparator ivjJSeparator14 = null;
	private JSeparator ivjJSeparator15 = null;
	private JSeparator ivjJSeparator16 = null;
	private JSeparator ivjJSeparator2 = null;
	private JSeparator ivjJSeparator3 = null;
	private JSeparator ivjJSeparator4 = null;
	private JSeparator ivjJSeparator5 = null;
	private JSeparator ivjJSeparator17 = null;

	/** Return the JPanel3 property value. */
	private JPanel getJPanel3() {
		// Lazy creation. If setup throws, handleException is called and the partly built panel
		// stays in the field. Later calls return it as is and never retry the setup.
		if(ivjJPanel3 == null) {
			try {
				// The field must be assigned before the getJPanel3() calls below. Those calls then
				// return this instance instead of recursing back into this block.
				ivjJPanel3 = new JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new GridBagLayout());
				ivjJPanel3.setBackground(Color.black);
				GridBagConstraints constraintsTopLArrowBTN = new GridBagConstraints();
				constraintsTopLArrowBTN.gridx = 0; constraintsTopLArrowBTN.gridy = 1;
				constraintsTopLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsTopLArrowBTN.weightx = 1.0d; constraintsTopLArrowBTN.weighty = 1.0d;
				constraintsTopLArrowBTN.insets = new Insets(4, 1, 4, 1);
				// Every column has weightx 1.0, so extra width is shared equally. The EAST anchor
				// on the arrows and WEST anchor on the zoom buttons pull both pairs toward the
				// empty column between them.
				getJPanel3().add(getTopLArrowBTN(), constraintsTopLArrowBTN);
				GridBagConstraints constraintsTopRArrowBTN = new GridBagConstraints();
				constraintsTopRArrowBTN.gridx = 1; constraintsTopRArrowBTN.gridy = 1;
				constraintsTopRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsTopRArrowBTN.weightx = 1.0d; constraintsTopRArrowBTN.weighty = 1.0d;
				constraintsTopRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel3().add(getTopRArrowBTN(), constraintsTopRArrowBTN);
				GridBagConstraints constraintsTopZoomInBTN = new GridBagConstraints();
				// Column 2 holds no component, so GridBagLayout gives it zero width. The gap
				// between the arrow pair and the zoom pair comes from the anchors and insets, not
				// from that column.
				constraintsTopZoomInBTN.gridx = 3; constraintsTopZoomInBTN.gridy = 1;
				constraintsTopZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsTopZoomInBTN.weightx = 1.0d; constraintsTopZoomInBTN.weighty = 1.0d;
				// Internal padding makes the zoom buttons larger than their preferred size. The
				// arrow buttons get none.
				constraintsTopZoomInBTN.ipadx = 10; constraintsTopZoomInBTN.ipady = 10;
				constraintsTopZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel3().add(getTopZoomInBTN(), constraintsTopZoomInBTN);
				GridBagConstraints constraintsTopZoomOutBTN = new GridBagConstraints();
				constraintsTopZoomOutBTN.gridx = 4; constraintsTopZoomOutBTN.gridy = 1;
				constraintsTopZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsTopZoomOutBTN.weightx = 1.0d; constraintsTopZoomOutBTN.weighty = 1.0d;
				constraintsTopZoomOutBTN.ipadx = 10; constraintsTopZoomOutBTN.ipady = 10;
				// The wider right inset (6 instead of 1) keeps the last button off the panel's
				// right edge.
				constraintsTopZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel3().add(getTopZoomOutBTN(), constraintsTopZoomOutBTN);
				GridBagConstraints constraintsJPanel7 = new GridBagConstraints();
				constraintsJPanel7.gridx = 0; constraintsJPanel7.gridy = 0;
				// gridwidth 5 spans columns 0 through 4, so the label/panel block in row 0 runs
				// over the whole button row beneath it.
				constraintsJPanel7.gridwidth = 5;
				constraintsJPanel7.fill = GridBagConstraints.BOTH;
				constraintsJPanel7.weightx = 1.0d; constraintsJPanel7.weighty = 1.0d;
				constraintsJPanel7.insets = new Insets(4, 4, 4, 4);
				getJPanel3().add(getJPanel7(), constraintsJPanel7);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel3;
	}

	/** Return the JPanel4 property value. */
	private JPanel getJPanel4() {
		if(ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJScrollPane1 = new GridBagConstraints();
				constraintsJScrollPane1.gridx = 0; constraintsJScrollPane1.gridy = 0;
				constraintsJScrollPane1.fill = GridBagConstraints.BOTH;
				constraintsJScrollPane1.weightx = 1.0d; constraintsJScrollPane1.weighty = 1.0d;
				// Extra vertical padding keeps the list area taller than the list's own minimum
				// height.
				constraintsJScrollPane1.ipady = 50;
				constraintsJScrollPane1.insets = new Insets(4, 12, 4, 12);
				getJPanel4().add(getJScrollPane1(), constraintsJScrollPane1);
				// The list (row 0) and the button section (row 1) both have weighty 1.0, so spare
				// height is split equally between them.
				GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
				constraintsJPanel3.gridx = 0; constraintsJPanel3.gridy = 1;
				constraintsJPanel3.fill = GridBagConstraints.BOTH;
				constraintsJPanel3.weightx = 1.0d; constraintsJPanel3.weighty = 1.0d;
				constraintsJPanel3.insets = new Insets(0, 4, 4, 4);
				getJPanel4().add(getJPanel3(), constraintsJPanel3);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel4;
	}

	/** Return the JPanel5 property value. */
	private JPanel getJPanel5() {
		// Same layout as getJPanel3, applied to the middle section's buttons and getJPanel8.
		if(ivjJPanel5 == null) {
			try {
				ivjJPanel5 = new JPanel();
				ivjJPanel5.setName("JPanel5");
				ivjJPanel5.setLayout(new GridBagLayout());
				ivjJPanel5.setBackground(Color.black);
				GridBagConstraints constraintsMiddleLArrowBTN = new GridBagConstraints();
				constraintsMiddleLArrowBTN.gridx = 0; constraintsMiddleLArrowBTN.gridy = 1;
				constraintsMiddleLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsMiddleLArrowBTN.weightx = 1.0d; constraintsMiddleLArrowBTN.weighty = 1.0d;
				constraintsMiddleLArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleLArrowBTN(), constraintsMiddleLArrowBTN);
				GridBagConstraints constraintsMiddleRArrowBTN = new GridBagConstraints();
				constraintsMiddleRArrowBTN.gridx = 1; constraintsMiddleRArrowBTN.gridy = 1;
				constraintsMiddleRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsMiddleRArrowBTN.weightx = 1.0d; constraintsMiddleRArrowBTN.weighty = 1.0d;
				constraintsMiddleRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleRArrowBTN(), constraintsMiddleRArrowBTN);
				GridBagConstraints constraintsMiddleZoomInBTN = new GridBagConstraints();
				constraintsMiddleZoomInBTN.gridx = 3; constraintsMiddleZoomInBTN.gridy = 1;
				constraintsMiddleZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsMiddleZoomInBTN.weightx = 1.0d; constraintsMiddleZoomInBTN.weighty = 1.0d;
				constraintsMiddleZoomInBTN.ipadx = 10; constraintsMiddleZoomInBTN.ipady = 10;
				constraintsMiddleZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel5().add(getMiddleZoomInBTN(), constraintsMiddleZoomInBTN);
				GridBagConstraints constraintsMiddleZoomOutBTN = new GridBagConstraints();
				constraintsMiddleZoomOutBTN.gridx = 4; constraintsMiddleZoomOutBTN.gridy = 1;
				constraintsMiddleZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsMiddleZoomOutBTN.weightx = 1.0d; constraintsMiddleZoomOutBTN.weighty = 1.0d;
				constraintsMiddleZoomOutBTN.ipadx = 10; constraintsMiddleZoomOutBTN.ipady = 10;
				constraintsMiddleZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel5().add(getMiddleZoomOutBTN(), constraintsMiddleZoomOutBTN);
				GridBagConstraints constraintsJPanel8 = new GridBagConstraints();
				constraintsJPanel8.gridx = 0; constraintsJPanel8.gridy = 0;
				constraintsJPanel8.gridwidth = 5;
				constraintsJPanel8.fill = GridBagConstraints.BOTH;
				constraintsJPanel8.weightx = 1.0d; constraintsJPanel8.weighty = 1.0d;
				constraintsJPanel8.insets = new Insets(4, 4, 4, 4);
				getJPanel5().add(getJPanel8(), constraintsJPanel8);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel5;
	}

	/** Return the JPanel6 property value. */
	private JPanel getJPanel6() {
		// Same layout as getJPanel3, applied to the bottom section's buttons and getJPanel9.
		if (ivjJPanel6 == null) {
			try {
				ivjJPanel6 = new JPanel();
				ivjJPanel6.setName("JPanel6");
				ivjJPanel6.setLayout(new GridBagLayout());
				ivjJPanel6.setBackground(Color.black);
				GridBagConstraints constraintsBottomLArrowBTN = new GridBagConstraints();
				constraintsBottomLArrowBTN.gridx = 0; constraintsBottomLArrowBTN.gridy = 1;
				constraintsBottomLArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsBottomLArrowBTN.weightx = 1.0d; constraintsBottomLArrowBTN.weighty = 1.0d;
				constraintsBottomLArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomLArrowBTN(), constraintsBottomLArrowBTN);
				GridBagConstraints constraintsBottomRArrowBTN = new GridBagConstraints();
				constraintsBottomRArrowBTN.gridx = 1; constraintsBottomRArrowBTN.gridy = 1;
				constraintsBottomRArrowBTN.anchor = GridBagConstraints.EAST;
				constraintsBottomRArrowBTN.weightx = 1.0d; constraintsBottomRArrowBTN.weighty = 1.0d;
				constraintsBottomRArrowBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomRArrowBTN(), constraintsBottomRArrowBTN);
				GridBagConstraints constraintsBottomZoomInBTN = new GridBagConstraints();
				constraintsBottomZoomInBTN.gridx = 3; constraintsBottomZoomInBTN.gridy = 1;
				constraintsBottomZoomInBTN.anchor = GridBagConstraints.WEST;
				constraintsBottomZoomInBTN.weightx = 1.0d; constraintsBottomZoomInBTN.weighty = 1.0d;
				constraintsBottomZoomInBTN.ipadx = 10; constraintsBottomZoomInBTN.ipady = 10;
				constraintsBottomZoomInBTN.insets = new Insets(4, 1, 4, 1);
				getJPanel6().add(getBottomZoomInBTN(), constraintsBottomZoomInBTN);
				GridBagConstraints constraintsBottomZoomOutBTN = new GridBagConstraints();
				constraintsBottomZoomOutBTN.gridx = 4; constraintsBottomZoomOutBTN.gridy = 1;
				constraintsBottomZoomOutBTN.anchor = GridBagConstraints.WEST;
				constraintsBottomZoomOutBTN.weightx = 1.0d; constraintsBottomZoomOutBTN.weighty = 1.0d;
				constraintsBottomZoomOutBTN.ipadx = 10; constraintsBottomZoomOutBTN.ipady = 10;
				constraintsBottomZoomOutBTN.insets = new Insets(4, 1, 4, 6);
				getJPanel6().add(getBottomZoomOutBTN(), constraintsBottomZoomOutBTN);
				GridBagConstraints constraintsJPanel9 = new GridBagConstraints();
				constraintsJPanel9.gridx = 0; constraintsJPanel9.gridy = 0;
				constraintsJPanel9.gridwidth = 5;
				constraintsJPanel9.fill = GridBagConstraints.BOTH;
				constraintsJPanel9.weightx = 1.0d; constraintsJPanel9.weighty = 1.0d;
				constraintsJPanel9.insets = new Insets(4, 4, 4, 4);
				getJPanel6().add(getJPanel9(), constraintsJPanel9);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel6;
	}

	/** Return the JPanel7 property value. */
	private JPanel getJPanel7() {
		if(ivjJPanel7 == null) {
			try {
				ivjJPanel7 = new JPanel();
				ivjJPanel7.setName("JPanel7");
				// A new GridLayout is set here. The layout getter keeps no cached instance and
				// builds a fresh one on every call.
				ivjJPanel7.setLayout(getJPanel7GridLayout());
				ivjJPanel7.setBackground(Color.black);
				// GridLayout ignores the name passed as a constraint, so add order decides
				// placement: the span label takes the first row and getJPanel11 the second.
				getJPanel7().add(getTopSpanLabel(), getTopSpanLabel().getName());
				getJPanel7().add(getJPanel11(), getJPanel11().getName());
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel7;
	}

	/** Return the JPanel7GridLayout property value. */
	private GridLayout getJPanel7GridLayout() {
		// If construction throws, this returns null, and setLayout(null) leaves the panel without
		// a layout manager.
		GridLayout jPanel7GridLayout = null;
		try {
			jPanel7GridLayout = new GridLayout();
			// Rows 2 with the default columns 0 gives a single column, so two components stack
			// vertically. A third add would open a second column, not a third row.
			jPanel7GridLayout.setRows(2);
		} catch(Throwable exception) {
			handleException(exception);
		}
		return jPanel7GridLayout;
	}

	/** Return the JPanel8 property value. */
	private JPanel getJPanel8() {
		// Mirrors getJPanel7 for the middle section: its span label above getJPanel12.
		if(ivjJPanel8 == null) {
			try {
				ivjJPanel8 = new JPanel();
				ivjJPanel8.setName("JPanel8");
				ivjJPanel8.setLayout(getJPanel8GridLayout());
				ivjJPanel8.setBackground(Color.black);
				// Add order decides placement here too: span label on top, getJPanel12 below.
				getJPanel8().add(getMiddleSpanLabel(), getMiddleSpanLabel().getName());
				getJPanel8().add(getJPanel12(), getJPanel12().getName());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel8;
	}

	/** Return the JPanel8GridLayout property value. */
	private GridLayout getJPanel8GridLayout() {
		GridLayout jPanel8GridLayout = null;
		try {
			jPanel8GridLayout = new GridLayout();
			jPanel8GridLayout.setRows(2);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return jPanel8GridLayout;
	}

	/** Return the JPanel9 property value. */
	private JPanel getJPanel9() {
		// Mirrors getJPanel7 for the bottom section: its span label above getJPanel13.
		if(ivjJPanel9 == null) {
			try {
				ivjJPanel9 = new JPanel();
				ivjJPanel9.setName("JPanel9");
				ivjJPanel9.setLayout(getJPanel9GridLayout());
				ivjJPanel9.setBackground(Color.black);
				// Add order decides placement: span label on top, getJPanel13 below.
				getJPanel9().add(getBottomSpanLabel(), getBottomSpanLabel().getName());
				getJPanel9().add(getJPanel13(), getJPanel13().getName());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJPanel9;
	}

	/** Return the JPanel9GridLayout property value. */
	private GridLayout getJPanel9GridLayout() {
		GridLayout jPanel9GridLayout = null;
		try {
			jPanel9GridLayout = new GridLayout();
			jPanel9GridLayout.setRows(2);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return jPanel9GridLayout;
	}

	/** Return the JScrollPane1 property value. */
	private JScrollPane getJScrollPane1() {
		// The list becomes the scroll pane's viewport view. The list is therefore created by this
		// getter and held only through the scroll pane.
		if(ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				getJScrollPane1().setViewportView(getTopList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane1;
	}

	/** Return the JScrollPane2 property value. */
	private JScrollPane getJScrollPane2() {
		// Middle-section counterpart of getJScrollPane1, wrapping getMiddleList.
		if(ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				getJScrollPane2().setViewportView(getMiddleList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane2;
	}

	/** Return the JScrollPane3 property value. */
	private JScrollPane getJScrollPane3() {
		// Bottom-section counterpart of getJScrollPane1, wrapping getBottomList.
		if(ivjJScrollPane3 == null) {
			try {
				ivjJScrollPane3 = new JScrollPane();
				ivjJScrollPane3.setName("JScrollPane3");
				getJScrollPane3().setViewportView(getBottomList());
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJScrollPane3;
	}

	/** Return the JSeparator1 property value. */
	private JSeparator getJSeparator1() {
		if (ivjJSeparator1 == null) {
			try {
				ivjJSeparator1 = new JSeparator();
				ivjJSeparator1.setName("JSeparator1");
				// Only this separator gets an explicit black foreground. The other separators keep
				// the look-and-feel default.
				ivjJSeparator1.setForeground(Color.black);
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator1;
	}

	/** Return the JSeparator10 property value. */
	private JSeparator getJSeparator10() {
		// Plain separators with default colors. The same lazy pattern applies: the first call
		// builds the separator and later calls return the cached one.
		if(ivjJSeparator10 == null) {
			try {
				ivjJSeparator10 = new JSeparator();
				ivjJSeparator10.setName("JSeparator10");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator10;
	}

	/** Return the JSeparator11 property value. */
	private JSeparator getJSeparator11() {
		if(ivjJSeparator11 == null) {
			try {
				ivjJSeparator11 = new JSeparator();
				ivjJSeparator11.setName("JSeparator11");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator11;
	}

	/** Return the JSeparator12 property value. */
	private JSeparator getJSeparator12() {
		if (ivjJSeparator12 == null) {
			try {
				ivjJSeparator12 = new JSeparator();
				ivjJSeparator12.setName("JSeparator12");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator12;
	}

	/** Return the JSeparator13 property value. */
	private JSeparator getJSeparator13() {
		if(ivjJSeparator13 == null) {
			try {
				ivjJSeparator13 = new JSeparator();
				ivjJSeparator13.setName("JSeparator13");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator13;
	}

	/** Return the JSeparator14 property value. */
	private JSeparator getJSeparator14() {
		if(ivjJSeparator14 == null) {
			try {
				ivjJSeparator14 = new JSeparator();
				ivjJSeparator14.setName("JSeparator14");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator14;
	}

	/** Return the JSeparator15 property value. */
	private JSeparator getJSeparator15() {
		if(ivjJSeparator15 == null) {
			try {
				ivjJSeparator15 = new JSeparator();
				ivjJSeparator15.setName("JSeparator15");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator15;
	}

	/** Return the JSeparator16 property value. */
	private JSeparator getJSeparator16() {
		if(ivjJSeparator16 == null) {
			try {
				ivjJSeparator16 = new JSeparator();
				ivjJSeparator16.setName("JSeparator16");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator16;
	}

	/** Return the JSeparator17 property value. */
	private JSeparator getJSeparator17() {
		if(ivjJSeparator17 == null) {
			try {
				ivjJSeparator17 = new JSeparator();
				ivjJSeparator17.setName("JSeparator17");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator17;
	}

	/** Return the JSeparator2 property value. */
	private JSeparator getJSeparator2() {
		if(ivjJSeparator2 == null) {
			try {
				ivjJSeparator2 = new JSeparator();
				ivjJSeparator2.setName("JSeparator2");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator2;
	}

	/** Return the JSeparator3 property value. */
	private JSeparator getJSeparator3() {
		if(ivjJSeparator3 == null) {
			try {
				ivjJSeparator3 = new JSeparator();
				ivjJSeparator3.setName("JSeparator3");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator3;
	}

	/** Return the JSeparator4 property value. */
	private JSeparator getJSeparator4() {
		if(ivjJSeparator4 == null) {
			try {
				ivjJSeparator4 = new JSeparator();
				ivjJSeparator4.setName("JSeparator4");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator4;
	}

	/** Return the JSeparator5 property value. */
	private JSeparator getJSeparator5() {
		if(ivjJSeparator5 == null) {
			try {
				ivjJSeparator5 = new JSeparator();
				ivjJSeparator5.setName("JSeparator5");
			} catch(Throwable exception) {
				handleException(exception);
			}
		}
		return ivjJSeparator5;
	}
}

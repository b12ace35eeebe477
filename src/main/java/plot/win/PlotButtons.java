/*
 * A scrolling Swing panel of toggle buttons, each tied by index to a chosen background color and a
 * darker text color. createButton gives each button its creation index as its component name,
 * appends both colors to two parallel vectors at that index, grows the grid when it is full, and
 * registers hover and click listeners. Selecting a button, by click or through setButtonOn, paints
 * it in its stored colors; deselecting restores gray and black. Name lookups scan the panel for
 * matching button text and then parse the component name back into a vector index, so the names
 * and both vectors must stay in step.
 */
package plot.win;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
Buttons available in a scrolling panel.
*/
public class PlotButtons extends JScrollPane implements ActionListener {
   /**
    * Each GridLayout row holds six buttons. A button added when all rows are full replaces the
    * layout with one that has one more row.
    */
   private static final int BUTTONS_PER_ROW = 6;

   /**
    * Matches the single row of the layout built in getJPanel1GridLayout.
    */
   private int rows = 1;
   /**
    * Also the index, and so the component name, that the next created button receives.
    */
   private int numberOfButtons = 0;

   /**
    * Indexed by button name; package-private and also read by the hover listener in createButton.
    */
   Vector backColor = new Vector();
   private Vector textColor = new Vector();

   private JPanel ivjJPanel1 = null;
   /**
    * Stays null until the first extra row is needed; the initial layout comes from
    * getJPanel1GridLayout.
    */
   private GridLayout ivjJPanel1GridLayout = null;

   /**
   * Creates the button panel.
   */
   public PlotButtons() {
      super();
      initialize();
   }

   /**
   * PlotButtons constructor.
    * @param vsbPolicy int
    * @param hsbPolicy int
    */
   public PlotButtons(int vsbPolicy, int hsbPolicy) {
      super(vsbPolicy, hsbPolicy);
      initialize();
   }

   /**
   * PlotButtons constructor.
    * @param view java.awt.Component
    */
   public PlotButtons(Component view) {
      super(view);
      initialize();
   }

   /**
   * PlotButtons constructor.
    * @param view java.awt.Component
    * @param vsbPolicy int
    * @param hsbPolicy int
    */
   public PlotButtons(Component view, int vsbPolicy, int hsbPolicy) {
      super(view, vsbPolicy, hsbPolicy);
      initialize();
   }

   /**
   * @param e ActionEvent
   */
   public void actionPerformed(ActionEvent e) {
      // The cast holds because this listener is only registered on buttons made by createButton.
      JToggleButton button = (JToggleButton) e.getSource();
      if (button.isSelected()) {
         // The button name is its index, so the first button created reads element 0 of each
         // vector.
         button.setBackground((Color)backColor.elementAt(Integer.parseInt(button.getName())));
         button.setForeground((Color) textColor.elementAt(Integer.parseInt(button.getName())));
      } else {
      button.setBackground(new Color(204, 204, 204));
      button.setForeground(Color.black);
      }

   }

   /**
   * @return JToggleButton
   * @param name String
   * @param bkColor Color
   */
   public JToggleButton createButton(String name, Color bkColor) {
      JToggleButton button = new JToggleButton();
      // The first button gets "0", the second "1", and so on; getButtonIndex and the listeners
      // parse this back.
      button.setName(String.valueOf(numberOfButtons));
      button.setFont(new java.awt.Font("Dialog", 1, 12));
      button.setText(name);
      button.setBackground(new Color(204, 204, 204));
      button.setForeground(Color.black);

      backColor.addElement(bkColor);
      // Color.darker scales each channel by 0.7 and truncates, so three steps turn red (255,0,0)
      // into (178,0,0), then (124,0,0), then (86,0,0).
      Color txtColor = bkColor;
      for (int i = 0; i < 3; i++) {
        txtColor = txtColor.darker();
      }
      textColor.addElement(txtColor);

      numberOfButtons++;

      // Example with 16 buttons: the 7th raises rows to 2 and the 13th raises it to 3. The layout
      // then holds 18 cells.
      if (numberOfButtons > rows * BUTTONS_PER_ROW) {
         // GridLayout honours the row count and derives columns as ceil(components / rows), so 7
         // buttons on 2 rows lay out 4 per row, while 16 on 3 rows give 6.
         ivjJPanel1GridLayout = new GridLayout(++rows, BUTTONS_PER_ROW);
                ivjJPanel1GridLayout.setVgap(3);
                ivjJPanel1GridLayout.setHgap(3);
         getJPanel1().setLayout(ivjJPanel1GridLayout);
      }

      // Hover only changes unselected buttons: entering shows the text in the stored background
      // color and leaving restores black. Selected buttons keep their colors.
      button.addMouseListener(new MouseAdapter() {
         public void mouseEntered(MouseEvent e) {
            JToggleButton button = (JToggleButton) e.getSource();
            if (!button.isSelected()) {
               button.setForeground((Color) backColor.elementAt(Integer.parseInt(button.getName())));
            }
         }

         public void mouseExited(MouseEvent e) {
            JToggleButton button = (JToggleButton) e.getSource();
            if (!button.isSelected()) {
               button.setForeground(Color.black);
            }
         }
      });
      button.addActionListener(this);

      GridBagConstraints bC = new GridBagConstraints();
      bC.gridx = (numberOfButtons - 1) % BUTTONS_PER_ROW;
      bC.gridy = rows;
      bC.fill = GridBagConstraints.HORIZONTAL;
      getJPanel1().add(button, bC);
      return button;
   }

   /**
   * @return javax.swing.JToggleButton
   * @param name String
   */
   public JToggleButton getButton(String name) {
      // If no text matches, null is returned.
      JToggleButton button = null;
      // Returns the first button whose text matches, so with duplicate texts the later ones cannot
      // be reached by name. Every panel component is cast to JToggleButton.
      for (int i = 0; i < getJPanel1().getComponentCount(); i++) {
         button = (JToggleButton)getJPanel1().getComponent(i);
         if (button.getText().equals(name)) {
            return button;
         }
      }
      return null;
   }

   /**
   * @return Component[]
   */
   public Component[] getButtonComponents() {
      return getJPanel1().getComponents();
   }

   /**
   * @return int
   * @param name java.lang.String
   */
   public int getButtonIndex(String name) {
      JToggleButton button = getButton(name);
      // Gives -1 when no text matches; otherwise the creation index parsed from the button name.
      return button == null ? -1 : Integer.parseInt(button.getName());
   }

   /**
   * Return the JPanel1 property value.
   * @return javax.swing.JPanel
   */
   public JPanel getJPanel1() {
      // Created on first use, which is the initialize call made by every constructor; later calls
      // return the same panel.
      if (ivjJPanel1 == null) {
            try {
                  ivjJPanel1 = new JPanel();
                  ivjJPanel1.setName("JPanel1");
                  ivjJPanel1.setLayout(getJPanel1GridLayout());
                  ivjJPanel1.setBackground(Color.lightGray);
            } catch (java.lang.Throwable exception) {
                  handleException(exception);
      }
      }
      return ivjJPanel1;
   }

   /**
   * Return the JPanel1GridLayout property value.
   * @return java.awt.GridLayout
   */
   private GridLayout getJPanel1GridLayout() {
      // The local variable shadows the field, so the layout built here is not stored in it.
      GridLayout ivjJPanel1GridLayout = null;
      try {
            ivjJPanel1GridLayout = new GridLayout(1, BUTTONS_PER_ROW);
            ivjJPanel1GridLayout.setVgap(3);
            ivjJPanel1GridLayout.setHgap(3);
      } catch (java.lang.Throwable exception) {
            handleException(exception);
      }
      return ivjJPanel1GridLayout;
   }

   /**
   * Called whenever the part throws an exception.
   * @param exception java.lang.Throwable
   */
   private void handleException(java.lang.Throwable exception) {
   }

   /**
   * Initialize the class.
   */
   private void initialize() {
      try {
            setName("PlotButtons2");
            // Puts the button panel inside the scroll pane, so the buttons scroll when they exceed
            // the visible area.
            setViewportView(getJPanel1());
      } catch (java.lang.Throwable exception) {
            handleException(exception);
   }
      try {
			// Sets the system look and feel for the whole application; on failure the exception is
			// printed and the panel is still usable.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println(e);
		}
      // Replaces the light gray background set when the panel was created.
      getJPanel1().setBackground(Color.black);
   }

   /**
   * Starts the application.
   * @param args an array of command-line arguments
   */
   public static void main(java.lang.String[] args) {
      try {
			/* Create the frame */
			JFrame frame = new JFrame();
			PlotButtons aPlotButtons2 = new PlotButtons();
			frame.setContentPane(aPlotButtons2);
			// Taken before any buttons exist; the pack call after the buttons are added sizes the
			// frame to them.
			frame.setSize(aPlotButtons2.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			/* Show the frame */
			frame.setVisible(true);
                  // Sixteen buttons, so the row count grows to 3 under the rule in createButton.
                  aPlotButtons2.createButton("Inside Temp", Color.blue);
                  aPlotButtons2.createButton("Outside Temp", Color.red);
                  aPlotButtons2.createButton("Hi Temp Out", Color.white);
                  aPlotButtons2.createButton("Low Temp Out", Color.blue);
                  aPlotButtons2.createButton("Barometer", Color.blue);
                  aPlotButtons2.createButton("Wind Speed", Color.blue);
                  aPlotButtons2.createButton("Hi Wind Speed", Color.blue);
                  aPlotButtons2.createButton("Wind Dir", Color.blue);
                  aPlotButtons2.createButton("Wind Chill", Color.blue);
                  aPlotButtons2.createButton("Rain", Color.blue);
                  aPlotButtons2.createButton("Inside Hum", Color.blue);
                  aPlotButtons2.createButton("Outside Hum", Color.blue);
                  aPlotButtons2.createButton("Dew Point", Color.blue);
                  aPlotButtons2.createButton("THI Index", Color.blue);
                  aPlotButtons2.createButton("Air Density", Color.blue);
                  aPlotButtons2.createButton("EMC", Color.blue);
                  frame.pack();

		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of win.plot.PlotButtons2");
			exception.printStackTrace(System.out);
   }
   }

   /**
   * @param name java.lang.String
   */
   public void setButtonOff(String name) {
      JToggleButton button = getButton(name);
      if (button == null) return;
      // setSelected does not fire an ActionEvent, so actionPerformed is not called and the default
      // colors are applied here directly.
      button.setSelected(false);
      button.setBackground(new Color(204, 204, 204));
      button.setForeground(Color.black);
   }

   /**
   * @param name java.lang.String
   */
   public void setButtonOn(String name) {
      // An unknown name is ignored.
      JToggleButton button = getButton(name);
      if (button == null) return;
      button.setSelected(true);
      // Uses the same stored colors that actionPerformed applies on a click.
      button.setBackground((Color)backColor.elementAt(Integer.parseInt(button.getName())));
      button.setForeground((Color)textColor.elementAt(Integer.parseInt(button.getName())));
   }

   /**
   * Deselects all buttons and restores their default colors.
   */
   public void setButtonsOff() {
      // Resets every component in the panel, whether or not it is selected.
      Component[] buttons = getJPanel1().getComponents();
      for (int i = 0; i < buttons.length; i++) {
            ((JToggleButton)buttons[i]).setSelected(false);
            ((JToggleButton)buttons[i]).setBackground(new Color(204, 204, 204));
            ((JToggleButton)buttons[i]).setForeground(Color.black);
      }
   }

   /**
   * Changes the selected color of the named button.
   */
   public void setColor(String name, Color color) {
      JToggleButton button = getButton(name);
      int index = -1;
      // A missing name yields -1, which ends the method before either vector is touched.
      index = button == null ? -1 : Integer.parseInt(button.getName());
      if (index == -1) {
         return;
      }
      backColor.setElementAt(color, index);
      // With the extra step before the loop the color is darkened four times, so red gives
      // (60,0,0) rather than the (86,0,0) of createButton.
      Color textC = color.darker();
      for (int i = 0; i < 3; i++) {
        textC = textC.darker();
      }
      textColor.setElementAt(textC, index);
      // An unselected button keeps gray and black now and shows the new colors when it is next
      // selected.
      if (button.isSelected()) {
         button.setBackground(color);
         button.setForeground((Color)textColor.elementAt(index));
      }
   }
}

/*
 * Shows live weather-station readings in a Swing frame, as a grid of panels chosen by station
 * model, with menus to toggle panels and bars, pick a color theme, choose units and print. open()
 * downloads highs and lows and builds the panels through BulletinFactory. It then loads barometer
 * history from Globals.wdb and rain totals from Globals.serial. start() then registers the window
 * as a view of the shared Globals.bD and starts its read loop, and updateWindow, the
 * RealtimeWindow entry point, refreshes the visible panels. Flags in BulletinData say which views
 * are open, so close() suspends the loop only when no other view needs it, and the chosen theme is
 * saved to a color.btn file in the program path.
 */
package bulletin.win;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeWindow;
import bulletin.ui.AbstractUI;
import bulletin.ui.BulletinUI;
import bulletin.ui.CustomUIDialog;
import bulletin.win.panels.AbstractBulletinPanel;
import bulletin.win.panels.Bar;
import bulletin.win.panels.BarGraph;
import bulletin.win.panels.BarPanel;
import bulletin.win.panels.BulletinFactory;

import database.WeatherRecord;

import datetime.DateTime;

import dialogs.SelectUnits;

import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;
import globals.WindowSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.MenuEvent;

import serial.Serial;

/**
 * Implements Printable to lay the panels out on landscape pages, Runnable so printing runs on its
 * own thread, and MouseMotionListener to show bar high/low timestamps under the pointer.
 */
public class BulletinWin extends JFrame implements RealtimeWindow, 
    Constants, Globals, ActionListener, 
    MouseMotionListener, Printable, Runnable { 
    /**
     * True while the Panel Display or File menu is open; updateBulletin returns early during that
     * time, so panels are not refreshed under an open menu.
     */
    private boolean menuMode = false;
    
    /**
     * Used only to show the wait and default cursors in open(); the no-argument constructor leaves
     * it as a fresh frame that is never shown.
     */
    JFrame parentFrame = new JFrame();
    
    /**
     * Set by start() and reset in updateBulletin once currentTime is a day or more past it, which
     * also clears the day's highs and lows.
     */
    private DateTime startTime;
  
    /**
     * Refreshed on each updateBulletin call and compared with startTime for the daily reset.
     */
    private DateTime currentTime;
  
    /**
     * AbstractBulletinPanel instances in display order; the same objects are children of
     * ivjJPanel1, and indexes into this list drive printing, menus and updates.
     */
    private Vector panels = new Vector();
  
    /**
     * Thread started by the Print menu item; run() prints only when it executes on this thread.
     */
    private Thread printThread;
  
    /**
     * Copy of the theme last applied through setUI; getUI hands out further copies, and
     * setCustomColors reapplies it when the dialog is cancelled.
     */
    private AbstractUI abstractUI;
  
    /**
     * Pagination state shared across calls to print(Graphics, PageFormat, int): the number of
     * pages laid out so far.
     */
    private int pageIndex = 0;
  
    /**
     * Index of the first panel placed on the page laid out most recently, used to redo that page
     * when it is asked for again.
     */
    private int firstPanel = 0;
  
    /**
     * Index of the panel where the last laid-out page stopped, which is where the next page
     * starts.
     */
    private int lastPanel = 0;
  
    /**
     * Panel being placed during the current page layout.
     */
    private int panelIndex = 0;
  
    private PageFormat printPageFormat = null;
    
    private boolean displayForecast = false;
    
    /**
     * Holds the scrolling panel area above the status strip; built by getJFrameContentPane.
     */
    private JPanel ivjJFrameContentPane = null;
    
    private JMenuBar ivjBulletinWinJMenuBar = null;
    
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    
    /**
     * Flow-laid container that holds every bulletin panel; it is the scroll pane's view, and
     * resize() sets its size.
     */
    private JPanel ivjJPanel1 = null;
    
    /**
     * Status strip under the panels, with up to three text lines written by setTextLine.
     */
    private JPanel ivjJPanel2 = null;
    
    private JScrollPane ivjJScrollPane1 = null;
    
    private JLabel ivjJLabel1 = null;
    
    /**
     * Panel Display menu, filled with one radio item per panel by initializeMenuBar.
     */
    private JMenu ivjJMenu2 = null;
    
    private JSeparator ivjJSeparator2 = null;
    
    private JSeparator ivjJSeparator3 = null;
    
    private JCheckBoxMenuItem ivjExoticMenuCB = null;
    
    private JMenu ivjJMenu3 = null;
    
    private JCheckBoxMenuItem ivjNewLookMenuCB = null;
    
    private JMenuItem ivjCustomMenuItem = null;
    
    private JMenuItem ivjCloseMI = null;
    
    private JMenuItem ivjPrintMI = null;
    
    private JMenuItem ivjSelectUnitsMI = null;
    
    private JCheckBoxMenuItem ivjClassicMenuCB = null;
    
    private JMenu ivjFileMenu = null;
    
    private JLabel ivjJLabel2 = null;

    private JLabel ivjJLabel3 = null;
    
    private FlowLayout ivjJPanel1FlowLayout = null;
    
    /**
     * Routes events from the designer-built menus: each source is compared with its lazily built
     * item and sent through a connEtoC wrapper.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, 
        javax.swing.event.MenuListener { 
        public void actionPerformed(java.awt.event.ActionEvent e) { 
            if (e.getSource() == BulletinWin.this.getCustomMenuItem()) 
                connEtoC11(e);
            if (e.getSource() == BulletinWin.this.getCloseMI()) 
                connEtoC1(e);
            if (e.getSource() == BulletinWin.this.getSelectUnitsMI()) 
                connEtoC2(e);
            if (e.getSource() == BulletinWin.this.getPrintMI()) 
                connEtoC9(e);
            if (e.getSource() == BulletinWin.this.getNewLookMenuCB()) 
                connEtoC8(e);
            if (e.getSource() == BulletinWin.this.getExoticMenuCB()) 
                connEtoC10(e);
            if (e.getSource() == BulletinWin.this.getClassicMenuCB()) 
                connEtoC7(e);
            return;
        } 
        
        public void menuCanceled(MenuEvent e) {
        }
        
        /**
         * Closing the Panel Display or File menu clears menuMode, so updates resume.
         */
        public void menuDeselected(javax.swing.event.MenuEvent e) { 
            if (e.getSource() == BulletinWin.this.getJMenu2()) 
                connEtoC5(e);
            if (e.getSource() == BulletinWin.this.getFileMenu()) 
                connEtoC6(e);
            return;
        } 
        
        /**
         * Opening either menu sets menuMode, which pauses updateBulletin.
         */
        public void menuSelected(javax.swing.event.MenuEvent e) { 
            if (e.getSource() == BulletinWin.this.getJMenu2()) 
                connEtoC3(e);
            if (e.getSource() == BulletinWin.this.getFileMenu()) 
                connEtoC4(e);
            return;
        } 
    } 
    
    /**
     * Builds the menus and layout with no parent; parentFrame stays the default frame.
     */
    public BulletinWin() { 
        initialize();
        return;
    } 
    
    /**
     * Same as the no-argument form, but open() shows its wait cursor on the given frame.
     */
    public BulletinWin(JFrame parentFrame) {
        this.parentFrame = parentFrame;
        initialize();
    } 
    
    public BulletinWin(String title) { 
        super(title);
        return;
    } 
    
    /**
     * Handles the items made by initializeMenuBar: radio items toggle whole panels, and check
     * items toggle one bar and are named "panelId,barId". For the name "2,5" the split gives
     * panelNo 2 and barNo 5. Selecting the item adds BulletinFactory.createBar(5) to the panel
     * with ID 2, and clearing it calls removeBar with the item text, which is the bar's name. A
     * visible panel is refreshed at once.
     */
    public void actionPerformed(ActionEvent e) { //do the bars 
        if (e.getSource() instanceof JRadioButtonMenuItem) { 
            jRadioButtonActionPerformed(e);
            return;
        } 
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) e.getSource();
        String idStr = menuItem.getName(); 
        int panelNo = Integer.parseInt(idStr.substring(0, idStr.indexOf(
            ","))); //this is the id of the bar graph 
        
        int barNo = Integer.parseInt(idStr.substring(idStr.indexOf(",") + 1, 
            idStr.length()));
        
        // Every panel with a matching ID is changed, and it is cast to BarPanel, so the ID must
        // belong to a bar panel.
        for (int i = 0; i < panels.size(); i++) { 
            AbstractBulletinPanel barPanel = (AbstractBulletinPanel) panels.
                elementAt(i);
            
            if (barPanel.getID() == panelNo) { 
                if (menuItem.isSelected()) //add bar 
                    ((BarPanel) barPanel).addBar(BulletinFactory.createBar(
                        barNo));
                else //remove bar 
                    ((BarPanel) barPanel).removeBar(menuItem.getText());
                
                if (barPanel.isVisible()) { 
                    barPanel.updateValues();
                } 
            } 
        } 
    } 
    
    /**
     * Adds a panel to both the panels list and the visible container, then resizes the container;
     * null is ignored. Bar panels also report mouse motion to this window, so mouseMoved can show
     * their high and low timestamps.
     */
    public void addPanel(JPanel panel) { 
        if (panel == null) 
            return;
        
        if (panel instanceof BarPanel) 
            panel.addMouseMotionListener(this);
        
        panels.addElement(panel);
        getJPanel1().add(panel);
        resize();
    } 
    
    public void classicMenuCB_ActionPerformed(ActionEvent actionEvent) { 
        setClassicLook();
    } 
    
    /**
     * Resets the shared Globals.bD: the timestamp of each high and low to now, highs to -32768 and
     * lows to 32767 (the 16-bit limits), and the rain totals. initialize() calls it, so opening a
     * window clears values kept from earlier.
     */
    public static void clearBulletinData() { 
        Globals.bD.hiOutsideTempTime.setCurrentTime();
        Globals.bD.lowOutsideTempTime.setCurrentTime();
        Globals.bD.hiDewPointTime.setCurrentTime();
        Globals.bD.lowDewPointTime.setCurrentTime();
        Globals.bD.hiInsideTempTime.setCurrentTime();
        Globals.bD.lowInsideTempTime.setCurrentTime();
        Globals.bD.lowWindChillTime.setCurrentTime();
        Globals.bD.hiTempHumIndexTime.setCurrentTime();
        Globals.bD.hiOutsideHumTime.setCurrentTime();
        Globals.bD.lowOutsideHumTime.setCurrentTime();
        Globals.bD.hiInsideHumTime.setCurrentTime();
        Globals.bD.lowInsideHumTime.setCurrentTime();
        Globals.bD.hiWindSpeedTime.setCurrentTime();
        
        Globals.bD.hiWindSpeed = -32768;
        Globals.bD.hiOutsideTemp = -32768;
        Globals.bD.lowOutsideTemp = 32767;
        Globals.bD.hiInsideTemp = -32768;
        Globals.bD.lowInsideTemp = 32767;
        Globals.bD.hiOutsideHum = -32768;
        Globals.bD.lowOutsideHum = 32767;
        Globals.bD.hiInsideHum = -32768;
        Globals.bD.lowInsideHum = 32767;
        Globals.bD.lowWindChill = 32767.0;
        Globals.bD.hiTempHumIndex = -32768.0;
        Globals.bD.hiDewPoint = -32768.0;
        Globals.bD.lowDewPoint = 32767.0;
        Globals.bD.lowTempHumIndex = 32767;
        Globals.bD.hiWindChill = -32768;
        Globals.bD.periodUpTime.setCurrentTime();
        // Integer division rounds packedTime down to a multiple of 90 before 90 minutes are added;
        // for example 1000 becomes 11 * 90 = 990.
        Globals.bD.periodUpTime.packedTime = Globals.bD.periodUpTime.
            packedTime / 90 * 90;
        
        Globals.bD.periodUpTime.incMinute(90);
        // totalRainClicks stays at -1 until open() stores a count read from the station.
        Globals.bD.totalRainClicks = -1;
        Globals.bD.dayRain = 0;
    } 
    
    /**
     * Marks the bulletin closed, unregisters it from Globals.bD, hides the window, and saves its
     * size and position to the program config.
     */
    public void close() { 
        BulletinData.bulletinIsOpen = false;
        
        Thread currentThread = Thread.currentThread();
        currentThread.setPriority(Thread.MAX_PRIORITY);
        Globals.bD.removeView(this);
        setVisible(false);
        //shut down serial if no other view is open 
        if (!BulletinData.summaryIsOpen && !BulletinData.stripCSIsOpen) { 
            BulletinData.suspendBulletin();
            Globals.serial.clearReceiveBuffer();
            BulletinData.suspended = false;
        } 
        // Window geometry is stored in pConfig before ProgConfigData.save() writes it out.
        ProgConfigData.pConfig.bulletinWin = new WindowSettings(getSize(), 
            getLocation());
        
        ProgConfigData.save();
        setVisible(false);
    } 
    
    public void closeMI_ActionPerformed(ActionEvent actionEvent) { 
        close();
    } 
    
    /**
     * Each connEtoC wrapper calls one handler and catches any Throwable, handing it to
     * handleException, so a handler's exception does not leave the Swing event dispatch.
     */
    private void connEtoC1(ActionEvent arg1) { 
        try { 
            this.closeMI_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC10(ActionEvent arg1) { 
        try { 
            this.exoticMenuCB_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC11(ActionEvent arg1) { 
        try { 
            this.customMenuItem_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC2(ActionEvent arg1) { 
        try { 
            this.selectUnitsMI_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC3(MenuEvent arg1) { 
        try { 
            this.jMenu_MenuSelected(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC4(MenuEvent arg1) { 
        try { 
            this.jMenu_MenuSelected(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC5(MenuEvent arg1) { 
        try { 
            this.jMenu_MenuDeselected(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC6(MenuEvent arg1) { 
        try { 
            this.jMenu_MenuDeselected(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC7(ActionEvent arg1) { 
        try { 
            this.classicMenuCB_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC8(ActionEvent arg1) { 
        try { 
            this.newLookMenuCB_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    private void connEtoC9(ActionEvent arg1) { 
        try { 
            this.printMI_ActionPerformed(arg1);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
    } 
    
    /**
     * Adds a model-specific set of panels, each given a factory ID and a title, in the order they
     * flow across the window, and titles the frame with the station name and model family. A model
     * that matches none of the four checks gets no panels and keeps its old title.
     */
    private void createBulletin(int model) {         
        if (WStation.monitor(model)) { 
            addPanel(BulletinFactory.createPanel(4,
                "WIND DIRECTION", model));

            addPanel(BulletinFactory.createPanel(1,
                "TEMPERATURE", model));
            addPanel(BulletinFactory.createPanel(3,
                "WIND SPEED", model));
            addPanel(BulletinFactory.createPanel(2,
                "HUMIDITY", model));
            addPanel(BulletinFactory.createPanel(10,
                "BAROMETER", model));
            addPanel(BulletinFactory.createPanel(6,
                "RAIN", model));

            setTitle("Bulletin" + "   " + 
                WStation.station.name + "  " + "(Monitor)");
            
        } else if (WStation.wizard(model)) { 
            addPanel(BulletinFactory.createPanel(4,
                "WIND DIRECTION", model));            
            addPanel(BulletinFactory.createPanel(6,
                "RAIN", model));
            addPanel(BulletinFactory.createPanel(3,
                "WIND SPEED", model));
            addPanel(BulletinFactory.createPanel(1,
                "TEMPERATURE", model));

            setTitle("Bulletin" + "   " + 
                WStation.station.name + "  " + "(Wizard)");
            
        } else if (WStation.perception(model)) { 
            addPanel(BulletinFactory.createPanel(
                1, "TEMPERATURE",
                model));
            addPanel(BulletinFactory.createPanel(9, 
                "AIR DENSITY", model));
            addPanel(BulletinFactory.createPanel(8,
                "EMC", model));
            addPanel(BulletinFactory.createPanel(2, 
                "HUMIDITY", model));
            addPanel(BulletinFactory.createPanel(10,
                "BAROMETER", model));

            setTitle("Bulletin" + "   " + 
                WStation.station.name + "  " + "(Perception)");
            
        } else if (WStation.vantage(model)) { 
            addPanel(BulletinFactory.createPanel(4,
                "WIND DIRECTION", model));
            addPanel(BulletinFactory.createPanel(1,
                "TEMPERATURE", model));
            addPanel(BulletinFactory.createPanel(3,
                "WIND SPEED", model));
            addPanel(BulletinFactory.createPanel(2,
                "HUMIDITY", model));
            addPanel(BulletinFactory.createPanel(10,
                "BAROMETER", model));
            addPanel(BulletinFactory.createPanel(7, 
                "MONTHLY / YEARLY RAIN", model));
            addPanel(BulletinFactory.createPanel(5, 
                "DAILY RAIN", model));

            addPanel(BulletinFactory.createPanel(11,
                "UV", model));
            addPanel(BulletinFactory.createPanel(12,
                "SOLAR RAD", model));
            addPanel(BulletinFactory.createPanel(14,
                "MOON PHASE", model));
            addPanel(BulletinFactory.createPanel(13,
                "FORECAST", model));

            getJLabel2().setVisible(true);
            getJLabel3().setVisible(true);

            setTitle("Bulletin" + "   " +  
                WStation.station.name + "  " + "(Vantage)");
            
        } 
        
        // The window is sized 800x600 and centered; the size is clamped to the screen only for the
        // centering sum. On a 1024x768 screen it is placed at (512 - 400, 384 - 300) = (112, 84).
        setSize(800, 600);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        if (frameSize.height > screenSize.height) 
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width) 
            frameSize.width = screenSize.width;
        
        this.setLocation((screenSize.width / 2) - (frameSize.width / 2), 
            (screenSize.height / 2) - (frameSize.height / 2));
        
        // Closing the window runs close() through WindowCloser.
        addWindowListener(new WindowCloser(this));
        
        // Panels read from the static AbstractBulletinPanel.bD, so it is pointed at the shared
        // data before any update.
        AbstractBulletinPanel.bD = Globals.bD;        
        // Both calls need the panels added above: the menu bar lists them, and loadColors applies
        // the theme to each.
        initializeMenuBar();            
        loadColors();
    } 
    
    public void customMenuItem_ActionPerformed(ActionEvent actionEvent) { 
        setCustomColors();
    } 
    
    /**
     * Returns a JOptionPane answer or -1; the starting value 2 equals CANCEL_OPTION. Non-Vantage
     * stations are asked whether to download, and Vantage always goes ahead as YES. A cancelled or
     * closed dialog restarts the loop if any view is open. YES reads all highs and lows, and a
     * failed read returns 2, which open() treats as cancel. When the loop is not running, both YES
     * and NO first check the model number and return -1 if that check fails.
     */
    public int downloadHiLows() { 
        int answer = 2;
        if (!WStation.vantage()) { 
            answer = JOptionPane.showConfirmDialog(this, 
                "Download the highs and lows?", "Download", 
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            
            if (answer == JOptionPane.CLOSED_OPTION || 
                answer == JOptionPane.CANCEL_OPTION) { 
                if (BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen || 
                    BulletinData.stripCSIsOpen) 
                    Globals.bD.startLoop();
            } 
        } else 
            answer = JOptionPane.YES_OPTION;
        
        if (answer == JOptionPane.YES_OPTION) { 
            Globals.mWin.setText("Downloading highs and lows please wait...");
            Globals.mWin.setVisible(true);

            if (!BulletinData.isLooping() && !Globals.serial.checkModelNo()) 
                    return -1; //don't continue since download will fail     
            
            if (!setAllHiLows()) 
                return 2; 
                
        } else if (!BulletinData.isLooping() && !Globals.serial.checkModelNo()) 
                return -1; //don't continue since download will fail         
        
        // The message window is hidden only on this path; on the early returns open() hides it.
        Globals.mWin.setVisible(false);
        return answer;
    } 
    
    public void exoticMenuCB_ActionPerformed(ActionEvent actionEvent) { 
        setExoticLook();
    } 
    
    /**
     * Builds the bar holding File, Panel Display and Themes on first call; the other ivj getters
     * follow the same pattern of building once and then returning the cached component.
     */
    private JMenuBar getBulletinWinJMenuBar() { 
        if (ivjBulletinWinJMenuBar == null) { 
            try { 
                ivjBulletinWinJMenuBar = new javax.swing.JMenuBar();
                ivjBulletinWinJMenuBar.setName("BulletinWinJMenuBar");
                ivjBulletinWinJMenuBar.setBorderPainted(true);
                ivjBulletinWinJMenuBar.setBackground(java.awt.Color.lightGray);
                ivjBulletinWinJMenuBar.setForeground(java.awt.Color.lightGray);
                ivjBulletinWinJMenuBar.add(getFileMenu());
                ivjBulletinWinJMenuBar.add(getJMenu2());
                ivjBulletinWinJMenuBar.add(getJMenu3());
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjBulletinWinJMenuBar;
    } 
    
    private JCheckBoxMenuItem getClassicMenuCB() { 
        if (ivjClassicMenuCB == null) { 
            try { 
                ivjClassicMenuCB = new javax.swing.JCheckBoxMenuItem();
                ivjClassicMenuCB.setName("ClassicMenuCB");
                ivjClassicMenuCB.setText("Classic");
                ivjClassicMenuCB.setBackground(java.awt.Color.lightGray);
                ivjClassicMenuCB.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjClassicMenuCB;
    } 
    
    private JMenuItem getCloseMI() { 
        if (ivjCloseMI == null) { 
            try { 
                ivjCloseMI = new javax.swing.JMenuItem();
                ivjCloseMI.setName("CloseMI");
                ivjCloseMI.setText("Close");
                ivjCloseMI.setBackground(java.awt.Color.lightGray);
                ivjCloseMI.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjCloseMI;
    } 
    
    private JMenuItem getCustomMenuItem() { 
        if (ivjCustomMenuItem == null) { 
            try { 
                ivjCustomMenuItem = new javax.swing.JMenuItem();
                ivjCustomMenuItem.setName("CustomMenuItem");
                ivjCustomMenuItem.setText("Set Custom Look");
                ivjCustomMenuItem.setBackground(java.awt.Color.lightGray);
                ivjCustomMenuItem.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjCustomMenuItem;
    } 
    
    private JCheckBoxMenuItem getExoticMenuCB() { 
        if (ivjExoticMenuCB == null) { 
            try { 
                ivjExoticMenuCB = new javax.swing.JCheckBoxMenuItem();
                ivjExoticMenuCB.setName("ExoticMenuCB");
                ivjExoticMenuCB.setText("Exotic");
                ivjExoticMenuCB.setBackground(java.awt.Color.lightGray);
                ivjExoticMenuCB.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjExoticMenuCB;
    } 
    
    private JMenu getFileMenu() { 
        if (ivjFileMenu == null) { 
            try { 
                ivjFileMenu = new javax.swing.JMenu();
                ivjFileMenu.setName("FileMenu");
                ivjFileMenu.setMnemonic('F');
                ivjFileMenu.setText("File");
                ivjFileMenu.setBackground(java.awt.Color.lightGray);
                ivjFileMenu.setForeground(java.awt.Color.black);
                ivjFileMenu.add(getCloseMI());
                ivjFileMenu.add(getSelectUnitsMI());
                ivjFileMenu.add(getJSeparator2());
                ivjFileMenu.add(getPrintMI());
                ivjFileMenu.add(getJSeparator3());
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjFileMenu;
    } 
    
    /**
     * Two-row grid: the scroll pane in row 0 takes all extra space through its weights plus extra
     * internal height padding, and the status strip in row 1 keeps its own height plus smaller
     * padding.
     */
    private JPanel getJFrameContentPane() { 
        if (ivjJFrameContentPane == null) { 
            try { 
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setAutoscrolls(true);
                ivjJFrameContentPane.setLayout(new GridBagLayout());
                ivjJFrameContentPane.setBackground(java.awt.Color.black);
                ivjJFrameContentPane.setForeground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsJPanel2;
                constraintsJPanel2 = new java.awt.GridBagConstraints();
                constraintsJPanel2.gridx = 0;
                constraintsJPanel2.gridy = 1;
                constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel2.ipady = 20;
                constraintsJPanel2.insets = new java.awt.Insets(1, 1, 1, 1);
                // getJFrameContentPane() here returns the field just assigned, so the call does
                // not build the pane again.
                getJFrameContentPane().add(getJPanel2(), constraintsJPanel2);
                java.awt.GridBagConstraints constraintsJScrollPane1;
                constraintsJScrollPane1 = new java.awt.GridBagConstraints();
                constraintsJScrollPane1.gridx = 0;
                constraintsJScrollPane1.gridy = 0;
                constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJScrollPane1.weightx = 1.0d;
                constraintsJScrollPane1.weighty = 1.0d;
                constraintsJScrollPane1.ipady = 210;
                constraintsJScrollPane1.insets = new java.awt.Insets(1, 1, 1, 1);
                getJFrameContentPane().add(getJScrollPane1(), constraintsJScrollPane1);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJFrameContentPane;
    } 
    
    private JLabel getJLabel1() { 
        if (ivjJLabel1 == null) { 
            try { 
                ivjJLabel1 = new javax.swing.JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setFont(new java.awt.Font("dialog", 0, 12));
                ivjJLabel1.setText("BULLETIN");
                ivjJLabel1.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJLabel1;
    } 
    
    private JLabel getJLabel2() { 
        if (ivjJLabel2 == null) { 
            try { 
                ivjJLabel2 = new javax.swing.JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setText("");
                ivjJLabel2.setVisible(false);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJLabel2;
    }

    private JLabel getJLabel3() { 
        if (ivjJLabel3 == null) { 
            try { 
                ivjJLabel3 = new javax.swing.JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setText("");
                ivjJLabel3.setVisible(false);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJLabel3;
    } 
    
    private JMenu getJMenu2() { 
        if (ivjJMenu2 == null) { 
            try { 
                ivjJMenu2 = new javax.swing.JMenu();
                ivjJMenu2.setName("JMenu2");
                ivjJMenu2.setMnemonic('P');
                ivjJMenu2.setText("Panel Display");
                ivjJMenu2.setBackground(java.awt.Color.lightGray);
                ivjJMenu2.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJMenu2;
    } 
    
    private JMenu getJMenu3() { 
        if (ivjJMenu3 == null) { 
            try { 
                ivjJMenu3 = new javax.swing.JMenu();
                ivjJMenu3.setName("JMenu3");
                ivjJMenu3.setText("Themes");
                ivjJMenu3.setBackground(java.awt.Color.lightGray);
                ivjJMenu3.setForeground(java.awt.Color.black);
                ivjJMenu3.add(getClassicMenuCB());
                ivjJMenu3.add(getNewLookMenuCB());
                ivjJMenu3.add(getExoticMenuCB());
                ivjJMenu3.add(getCustomMenuItem());
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJMenu3;
    } 
    
    /**
     * Public so callers can reach the panel container; its starting bounds of 367x213 are replaced
     * by resize() whenever a panel is added.
     */
    public JPanel getJPanel1() { 
        if (ivjJPanel1 == null) { 
            try { 
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(getJPanel1FlowLayout());
                ivjJPanel1.setBackground(new java.awt.Color(0, 0, 127));
                ivjJPanel1.setBounds(0, 0, 367, 213);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJPanel1;
    } 
    
    /**
     * Builds a new FlowLayout with 2-pixel gaps on each call instead of using the
     * ivjJPanel1FlowLayout field; getJPanel1 is its only caller.
     */
    private FlowLayout getJPanel1FlowLayout() { 
        FlowLayout ivjJPanel1FlowLayout = null;
        try { 
            ivjJPanel1FlowLayout = new java.awt.FlowLayout();
            ivjJPanel1FlowLayout.setVgap(2);
            ivjJPanel1FlowLayout.setHgap(2);
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
        return ivjJPanel1FlowLayout;
    } 
    
    private JPanel getJPanel2() { 
        if (ivjJPanel2 == null) { 
            try { 
                ivjJPanel2 = new javax.swing.JPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setPreferredSize(new java.awt.Dimension(10, 40));
                ivjJPanel2.setLayout(new GridBagLayout());
                ivjJPanel2.setBackground(java.awt.Color.lightGray);
                ivjJPanel2.setForeground(java.awt.Color.black);
                java.awt.GridBagConstraints constraintsJLabel1;
                constraintsJLabel1 = new java.awt.GridBagConstraints();
                constraintsJLabel1.gridx = 0;
                constraintsJLabel1.gridy = 0;
                constraintsJLabel1.insets = new java.awt.Insets(4, 4, 2, 4);
                getJPanel2().add(getJLabel1(), constraintsJLabel1);
                
                java.awt.GridBagConstraints constraintsJLabel2;
                constraintsJLabel2 = new java.awt.GridBagConstraints();
                constraintsJLabel2.gridx = 0;
                constraintsJLabel2.gridy = 1;
                constraintsJLabel2.insets = new java.awt.Insets(2, 4, 2, 4);
                getJPanel2().add(getJLabel2(), constraintsJLabel2);
                
                java.awt.GridBagConstraints constraintsJLabel3;
                constraintsJLabel3 = new java.awt.GridBagConstraints();
                constraintsJLabel3.gridx = 0;
                constraintsJLabel3.gridy = 2;
                constraintsJLabel3.insets = new java.awt.Insets(2, 4, 2, 4);
                getJPanel2().add(getJLabel3(), constraintsJLabel3);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);                
            } 
        } 
        return ivjJPanel2;
    } 
    
    private JScrollPane getJScrollPane1() { 
        if (ivjJScrollPane1 == null) { 
            try { 
                ivjJScrollPane1 = new javax.swing.JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                getJScrollPane1().setViewportView(getJPanel1());
                
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJScrollPane1;
    } 
    
    private JSeparator getJSeparator2() { 
        if (ivjJSeparator2 == null) { 
            try { 
                ivjJSeparator2 = new javax.swing.JSeparator();
                ivjJSeparator2.setName("JSeparator2");
                
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJSeparator2;
    } 
    
    private JSeparator getJSeparator3() { 
        if (ivjJSeparator3 == null) { 
            try { 
                ivjJSeparator3 = new javax.swing.JSeparator();
                ivjJSeparator3.setName("JSeparator3");
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjJSeparator3;
    } 
    
    private JCheckBoxMenuItem getNewLookMenuCB() { 
        if (ivjNewLookMenuCB == null) { 
            try { 
                ivjNewLookMenuCB = new javax.swing.JCheckBoxMenuItem();
                ivjNewLookMenuCB.setName("NewLookMenuCB");
                ivjNewLookMenuCB.setText("New Look");
                ivjNewLookMenuCB.setBackground(java.awt.Color.lightGray);
                ivjNewLookMenuCB.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjNewLookMenuCB;
    } 
    
    public int getNumberOfPanels() { 
        return panels.size();
    } 
    
    /**
     * Looks a panel up by its index in the panels list; Vector.elementAt throws
     * ArrayIndexOutOfBoundsException for an index outside the list.
     */
    public synchronized JPanel getPanel(int number) { 
        return (JPanel) panels.elementAt(number);
    } 
    
    /**
     * Looks a panel up by the decimal string of its ID, such as "10", and returns the first match
     * or null.
     */
    public synchronized JPanel getPanel(String panelID) { 
        AbstractBulletinPanel panel = null;
        String idStr = new String();
        for (int i = 0; i < panels.size(); i++) { 
            panel = (AbstractBulletinPanel) panels.elementAt(i);
            idStr = String.valueOf(panel.getID());
            if (idStr.equals(panelID)) 
                return panel;
        } 
        return null;
    } 
    
    private JMenuItem getPrintMI() { 
        if (ivjPrintMI == null) { 
            try { 
                ivjPrintMI = new javax.swing.JMenuItem();
                ivjPrintMI.setName("PrintMI");
                ivjPrintMI.setText("Print");
                ivjPrintMI.setBackground(java.awt.Color.lightGray);
                ivjPrintMI.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjPrintMI;
    } 
    
    private JMenuItem getSelectUnitsMI() { 
        if (ivjSelectUnitsMI == null) { 
            try { 
                ivjSelectUnitsMI = new javax.swing.JMenuItem();
                ivjSelectUnitsMI.setName("SelectUnitsMI");
                ivjSelectUnitsMI.setText("Select Units");
                ivjSelectUnitsMI.setBackground(java.awt.Color.lightGray);
                ivjSelectUnitsMI.setForeground(java.awt.Color.black);
            } catch (Throwable ivjExc) { 
                handleException(ivjExc);
            } 
        } 
        return ivjSelectUnitsMI;
    } 
    
    /**
     * Returns a copy, so callers such as saveColors and the custom colors dialog work on their own
     * instance rather than the stored theme.
     */
    protected AbstractUI getUI() { 
        return abstractUI.copy();
    } 
    
    private void handleException(Throwable exception) { 
    } 
    
    /**
     * Fills the barometer graph (panel ID 10) from stored records between its startTime and
     * currentTime, one slot per quarter-hour, then recalculates it in the unit from
     * WeatherRecord.getBarUnit(). Without that panel nothing happens.
     */
    private void initBarometer() { 
        BarGraph barGraph = (BarGraph) getPanel(String.valueOf(10));
         
        if (barGraph == null) 
            return;
                
        WeatherRecord wR = new WeatherRecord();
        DateTime checkDate = new DateTime();
        DateTime recDate = new DateTime();
        checkDate = (DateTime) barGraph.startTime.copy();

        long startRecNo;

        // gotoRec gives the first record number for a date, or a negative code. On -2 or -5 the
        // search moves one day forward and goes on only if that day equals barGraph.lastTime and a
        // record exists for it. Any other negative result ends with a recalculation on the data
        // the graph already holds.
        if ((startRecNo = Globals.wdb.gotoRec(checkDate.month, checkDate.day, 
            checkDate.year)) == -2L ||
            startRecNo == -5L) { 
            checkDate.increment(); //try next day
            if (!checkDate.equals(barGraph.lastTime)) { 
                barGraph.reCalc(WeatherRecord.getBarUnit());
                return;
            } 
            if ((startRecNo = Globals.wdb.gotoRec(checkDate.month, checkDate.day, 
                checkDate.year)) < 0) { 
                barGraph.reCalc(WeatherRecord.getBarUnit());
                return;
            } 
        } else if (startRecNo < 0) { 
            barGraph.reCalc(WeatherRecord.getBarUnit());
            return;
        }
            
        // Unpacks startTime so its hour field is set for the slot arithmetic below.
        barGraph.startTime.unpackTime();
        
        // Records are read in order until one is later than the graph's currentTime; a read
        // failure shows an error and stops the loop, but the graph is still recalculated.
        for (long i = startRecNo; i < Globals.wdb.numberOfRecords; i++)  {   
            if (Globals.wdb.getRecord(wR, i) == -1) { 
                JOptionPane.showMessageDialog(this, "Error getting record in "
                    + "bargraph.", "Error", JOptionPane.ERROR_MESSAGE);
                break;
            } 
             
            recDate.setDate(wR.month, wR.day, wR.year);
            recDate.packedTime = wR.packedTime;
                    
            if (recDate.greaterThan(barGraph.currentTime))  
                break;
             
            if (!recDate.lessThan(barGraph.startTime)) { 
                recDate.unpackTime();

                // The slot is the hours since startTime, wrapped past midnight, times 4, plus the
                // quarter of the hour. A startTime hour of 22 and a record at 01:30 give hourDiff
                // 3 and slot 3 * 4 + 30 / 15 = 14. Records that are not on a quarter-hour are
                // skipped.
                int hourDiff = recDate.hour - barGraph.startTime.hour;
                if (hourDiff < 0) 
                    hourDiff += 24;
                if (recDate.min % 15 == 0) 
                    barGraph.rawData[(hourDiff 
                        * 4 + (recDate.min / 15))] = wR.barometer;
            } 
        } 
        barGraph.reCalc(WeatherRecord.getBarUnit());
    } 
    
    /**
     * Registers the single shared event handler on every designer-built menu and menu item.
     */
    private void initConnections() throws Exception { 
        getJMenu2().addMenuListener(ivjEventHandler);
        getFileMenu().addMenuListener(ivjEventHandler);
        getCustomMenuItem().addActionListener(ivjEventHandler);
        getCloseMI().addActionListener(ivjEventHandler);
        getSelectUnitsMI().addActionListener(ivjEventHandler);
        getPrintMI().addActionListener(ivjEventHandler);
        getNewLookMenuCB().addActionListener(ivjEventHandler);
        getExoticMenuCB().addActionListener(ivjEventHandler);
        getClassicMenuCB().addActionListener(ivjEventHandler);
    } 
    
    public void initFonts() { 
        Font f = new Font("SansSerif", Font.PLAIN, 11);
        getFileMenu().setFont(f);
        getJMenu2().setFont(f);
        getJMenu3().setFont(f);
        getCloseMI().setFont(f);
        getSelectUnitsMI().setFont(f);
        getPrintMI().setFont(f);
        getClassicMenuCB().setFont(f);
        getNewLookMenuCB().setFont(f);
        getExoticMenuCB().setFont(f);
        getCustomMenuItem().setFont(f);
    } 
    
    /**
     * Builds the frame and wires menu events, then resets the shared highs and lows and sets
     * fonts. Exceptions in the first block go to handleException, and the rest of the setup still
     * runs.
     */
    private void initialize() { 
        try { 
            setName("BulletinWin");
            // With DISPOSE_ON_CLOSE, the WindowCloser listener runs close() first and Swing then
            // disposes the frame.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setSize(449, 302);
            setForeground(java.awt.Color.black);
            setJMenuBar(getBulletinWinJMenuBar());
            setContentPane(getJFrameContentPane());
            initConnections();
        } catch (Throwable ivjExc) { 
            handleException(ivjExc);
        } 
            
        getJPanel2().setBorder(
            BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.darkGray, 1), 
            BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, 
            Color.darkGray)));

        setIconImage(new ImageIcon(getClass().getResource(
            "/Images/StartBulletin.gif")).getImage());
            
        clearBulletinData();
        getJScrollPane1().setBorder(BorderFactory.createLoweredBevelBorder());
        initFonts();
        
        // Print is hidden only when os.name is exactly "Mac OS X".
        if (System.getProperty("os.name").equals("Mac OS X")) 
            getPrintMI().setVisible(false);
    } 
    
    /**
     * Adds one radio item per panel to Panel Display, named by the panel ID and selected when the
     * panel is visible. Each bar panel also gets a File submenu of checked items named
     * "panelId,barId". This window listens to all of these items through actionPerformed. The
     * radio items share no ButtonGroup, so each toggles on its own.
     */
    private void initializeMenuBar() { 
        new String();
        for (int i = 0; i < panels.size(); i++) { 
            AbstractBulletinPanel panel = (AbstractBulletinPanel) panels.
                elementAt(i);
            JRadioButtonMenuItem panelMenuItem = new JRadioButtonMenuItem(panel.
                getName());
            
            panelMenuItem.setName(String.valueOf(panel.getID()));
            panelMenuItem.setBackground(getFileMenu().getBackground());
            panelMenuItem.setForeground(getFileMenu().getForeground());
            panelMenuItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
            panelMenuItem.addActionListener(this);
            panelMenuItem.setSelected(panel.isVisible());
            getJMenu2().add(panelMenuItem);
            if (panel instanceof BarPanel) { 
                JMenu menu = new JMenu(((BarPanel) panel).getTitle());
                
                menu.setBackground(getFileMenu().getBackground());
                menu.setForeground(getFileMenu().getForeground());
                for (int j = 0; j < ((BarPanel) panel).getNumberOfBars(); 
                    j++) { 
                    Bar bar = ((BarPanel) panel).getBar(j);
                    JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(bar.
                        getName());
                    
                    menuItem.setName(new StringBuffer(String.valueOf(
                        ((BarPanel) panel).getID())).append(",").append(
                        String.valueOf(bar.getID())).toString());
                    menuItem.setSelected(true);
                    menuItem.setBackground(getFileMenu().getBackground());
                    menuItem.setForeground(getFileMenu().getForeground());
                    menuItem.addActionListener(this);
                    menu.add(menuItem);
                } 
                getFileMenu().add(menu);
            } 
        } 
    } 
    
    /**
     * Reads the shared flag that start() sets and close() clears.
     */
    public static boolean isOpen() { 
        return BulletinData.bulletinIsOpen;
    } 
    
    private void jMenu_MenuDeselected(MenuEvent menuEvent) { 
        menuMode = false;
    } 
    
    private void jMenu_MenuSelected(MenuEvent menuEvent) { 
        menuMode = true;
    } 
    
    /**
     * Shows or hides the panel whose ID is the item's name. If no panel has that ID, one is first
     * created through BulletinFactory, with the item text as its title, and added.
     */
    private void jRadioButtonActionPerformed(ActionEvent e) { 
        JRadioButtonMenuItem menuItem = (JRadioButtonMenuItem) e.getSource();
        JPanel panel = getPanel(menuItem.getName());
        
        Thread currentThread = Thread.currentThread();
        currentThread.setPriority(Thread.MAX_PRIORITY);
        if (panel == null) { 
            panel = BulletinFactory.createPanel(Integer.parseInt(menuItem.
                getName()), menuItem.getText(), WStation.station.model);
            
            addPanel(panel);
        } 
        
        if (menuItem.isSelected()) 
            panel.setVisible(true);
        else if (!menuItem.isSelected()) 
            panel.setVisible(false);
        
        repaint();
    } 
    
    /**
     * Restores the theme from color.btn in the program path: the first character's code picks
     * classic (1), new (2), exotic (3) or custom (4), and a custom theme has its file path on the
     * rest of the line. A missing color.btn, a missing custom file or a read error falls back to
     * classic. Every setUI call here writes color.btn again through saveColors.
     */
    public void loadColors() { 
        File f;
        BufferedReader dIn = null;
        int configNum;
        
        try { 
            f = new File(new StringBuffer(String.valueOf(WStation.programPath())).
                append(File.separator).append("color.btn").toString());
            if (!f.exists()) { 
                setUI(BulletinUI.getInstance().getSimpleLookAndFeel());
                getClassicMenuCB().setSelected(true);
                return;
            } 
            
            dIn = new BufferedReader(new InputStreamReader(new FileInputStream(
                f)));
            
            // read() returns the first character's code, or -1 at end of stream; -1 and any other
            // unlisted code match no case and leave the theme unchanged.
            configNum = (int) dIn.read();

            switch (configNum) { 
                case 1: 
                    setUI(BulletinUI.getInstance().getSimpleLookAndFeel());
                    getClassicMenuCB().setSelected(true);
                    break;
                case 2: 
                    setUI(BulletinUI.getInstance().getNewLookAndFeel());
                    getNewLookMenuCB().setSelected(true);
                    break;
                case 3: 
                    setUI(BulletinUI.getInstance().getExoticLookAndFeel());
                    getExoticMenuCB().setSelected(true);
                    break;
                case 4: 
                    // readLine takes the rest of the file, since saveColors writes no newline
                    // after the path.
                    String fileName = dIn.readLine();
                    File customFile = new File(fileName);
                    AbstractUI customUI = customFile.exists() ? BulletinUI.
                        getInstance().getCustomColorInstance(fileName) : null;
                    if (customUI != null) 
                        setUI(customUI);
                    else { 
                        setUI(BulletinUI.getInstance().getSimpleLookAndFeel());
                        getClassicMenuCB().setSelected(true);
                    } 
                    break;
            } 
        } catch (IOException e) { 
            setUI(BulletinUI.getInstance().getSimpleLookAndFeel());
            getClassicMenuCB().setSelected(true);
        } finally { 
            if (dIn != null) { 
                try { 
                    dIn.close();
                } catch (IOException e) {} 
            } 
        } 
    } 
    
    /**
     * Standalone launch: system look and feel, a fixed station model, the serial port opened, exit
     * on window close, then open() and one update.
     */
    public static void main(java.lang.String[] args) { 
        try { 
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            WStation.station.haveRain = true;
            WStation.setModel(5);
            BulletinWin aBulletinWin;
            aBulletinWin = new BulletinWin();
            Globals.serial.openPort();
            aBulletinWin.addWindowListener(new java.awt.event.WindowAdapter() { 
                public void windowClosing(java.awt.event.WindowEvent e) { 
                    System.exit(0);
                } 
            });
            aBulletinWin.open();
            aBulletinWin.updateBulletin();
        } catch (Throwable exception) { 
            System.err.println(
                "Exception occurred in main() of javax.swing.JFrame");
            
            exception.printStackTrace(System.out);
        } 
    } 
    
    public void mouseDragged(MouseEvent e) { 
    } 
    
    public void mouseMoved(MouseEvent e) { 
        int i = 0;
        Object src = e.getSource();
        boolean showDateTimeText = false;
        if (src instanceof BarPanel) { 
            BarPanel panel = (BarPanel) src;
            for (i = 0; i < panel.getNumberOfBars(); i++) { 
                Bar bar = panel.getBar(i);
                if (bar.isHiLowOn() && bar.highLowTextDisplayed()) { 
                    setTextLine(0, new StringBuffer(String.valueOf(bar.
                        getHiValDateTimeStr())).append("    ").append(bar.
                        getLowValDateTimeStr()).toString());                    
                    showDateTimeText = true;
                    break;
                } 
            } 
            // i equals the bar count only when the loop ended without finding such a bar.
            if (i == panel.getNumberOfBars() && !WStation.vantage()) 
                setTextLine(0, "BULLETIN");
             
        } 
        if (WStation.vantage() && !showDateTimeText) 
            showForecastText();
    } 
    
    /**
     * Indexes 0 to 2 map to the three status labels; any other index does nothing.
     */
    synchronized void setTextLine(int index, String text) { 
        switch (index) { 
            case 0: 
                getJLabel1().setText(text);
                break;
            case 1: 
                getJLabel2().setText(text);
                break;
            case 2: 
                getJLabel3().setText(text);
        } 
    } 
    
    public void newLookMenuCB_ActionPerformed(ActionEvent actionEvent) { 
        setNewLook();
    } 
    
    /**
     * Returns false, with the cursor restored, when the download is cancelled, the model check
     * fails (-1), or the rain read fails. Otherwise it builds the panels, loads barometer and rain
     * data, shows the window and starts the loop.
     */
    public boolean open() { 
        JPanel panel = null;
        int answer = 2;
        
        Thread currentThread = Thread.currentThread();
        currentThread.setPriority(Thread.NORM_PRIORITY);

        System.out.println("creating bulletin");
        
        parentFrame.setCursor(Globals.waitCursor);
        
        // A running loop is suspended so the serial port is free for the downloads below.
        if (BulletinData.isLooping()) { 
            Globals.mWin.setText("Starting bulletin please wait...");
            Globals.mWin.setVisible(true);
            BulletinData.suspendBulletin();
        } 
        
        answer = downloadHiLows();

        Globals.mWin.setVisible(false);
        
        if (answer == JOptionPane.CANCEL_OPTION || answer == -1) { 
            parentFrame.setCursor(Globals.defaultCursor);
            return false;
        } 
        
        Globals.mWin.setText("Starting bulletin please wait...");
        Globals.mWin.setVisible(true);
        int dayRain[];

        double dayRainClicks = 0;

        int totalRain[];

        createBulletin(WStation.station.model);
        
        // History is loaded first; then the current reading plus WStation.station.barCal is
        // written into the graph's current slot. The addition changes the shared
        // Globals.bD.barometer itself.
        if (WStation.station.haveBar) { 
            initBarometer();
            Globals.bD.barometer += WStation.station.barCal;
            panel = getPanel(String.valueOf(10));
            
            if (panel != null) { 
                ((BarGraph) panel).rawData[((BarGraph) panel).getCurrentPoint()] = 
                    Globals.bD.barometer;

                ((BarGraph) panel).reCalc(WeatherRecord.getBarUnit());
                ((BarGraph) panel).repaint();
            } 
        } 
        
        // getRain fills its one-element arrays as output values. On failure the loop, which may
        // have been suspended above, is restarted if any view is open.
        if (WStation.station.haveRain && !WStation.vantage()) { 
            dayRain = new int[1];
            totalRain = new int[1];

            if (!Globals.serial.getRain(dayRain, totalRain)) { 
                if (BulletinData.bulletinIsOpen || BulletinData.summaryIsOpen || 
                    BulletinData.stripCSIsOpen) 
                    Globals.bD.startLoop();
                Globals.mWin.setVisible(false);
                parentFrame.setCursor(Globals.defaultCursor);
                return false;
            } 
            
            dayRainClicks = dayRain[0];
            Globals.bD.totalRainClicks = totalRain[0];
            // Day rain is the click count times WStation.rainClickIncIn(); 40 clicks at 0.01 per
            // click give 0.4.
            Globals.bD.dayRain = dayRainClicks * WStation.rainClickIncIn();
        } 
        
        if (WStation.vantage()) 
            Globals.bD.setTimeZone(WStation.station.timeZone);
        Globals.mWin.setVisible(false);
        parentFrame.setCursor(Globals.defaultCursor);
        
        setVisible(true);
        start();
        return true;
    } 
    
    /**
     * Prints with a landscape page format whose paper area is 612 x 792 points, US Letter at 72
     * points per inch, with zero margins. The loop is suspended while printing and restarted with
     * start() afterwards. The pagination fields are reset so the next print starts from the first
     * panel.
     */
    public void print() { 
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        PageFormat pf = printerJob.defaultPage();
        Paper paper = new Paper();

        double margins = .0;

        double pageWidth = 612 - (2 * margins);
        double pageHeight = 792 - (2 * margins);

        pf.setOrientation(PageFormat.LANDSCAPE);
        
        if (System.getProperty("os.name").equals("Mac OS X")) { 
            paper.setImageableArea(margins, 0, pageWidth, pageHeight);
            
        } else 
            paper.setImageableArea(margins,
		    margins,

            pageWidth, pageHeight);

        pf.setPaper(paper);
        printerJob.setPrintable(this, pf);
        BulletinData.suspendBulletin();
        Globals.serial.clearReceiveBuffer();

        try { 
            // Print errors are shown to the user; the loop is restarted either way.
            printerJob.print();
        } catch (Exception e) { 
            System.out.println(e);
            JOptionPane.showMessageDialog(this, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
        } 
        
        pageIndex = 0;
        panelIndex = 0;
        lastPanel = 0;
        firstPanel = 0;
        start();
        repaint();
    } 
    
    /**
     * Lays the visible panels out left to right in wrapping rows, under a header of station name,
     * date and time. Pagination state is kept in fields because the print system may ask for the
     * same page index more than once.
     */
    public int print(Graphics g, PageFormat pf, 
        int index) throws PrinterException { 
        int imageX, imageY, pageHeight, pageWidth;

        // A request for a page already laid out moves pageIndex back and restarts from that page's
        // firstPanel; otherwise layout goes on from lastPanel. Say page 0 stops at panel 4,
        // leaving pageIndex 1: a repeat request for index 0 restarts at panel 0, and the request
        // for index 1 starts at panel 4.
        if (pageIndex > index) { 
            pageIndex--;
            panelIndex = firstPanel;
        } else 
            panelIndex = lastPanel;
        
        firstPanel = panelIndex;
        // Once all panels are placed, the next index gets NO_SUCH_PAGE, which ends the job.
        if (panelIndex >= getNumberOfPanels()) 
            return NO_SUCH_PAGE;
        
        imageX = (int) pf.getImageableX();
        imageY = (int) pf.getImageableY();
        pageHeight = (int) pf.getImageableHeight(); 
        pageWidth = (int) pf.getImageableWidth();
        g.setFont(new Font("Dialog", Font.PLAIN, 12));
        FontMetrics fM = g.getFontMetrics();
        DateTime dt = new DateTime();
        dt.setCurrentTime();
        String text = new StringBuffer(String.valueOf(WStation.station.name)).
            append("  ").append("Bulletin").append(" ").append(dt.
            getDateStr()).append(" ").append(dt.getTimeStr()).toString();
        
        int textSize = fM.stringWidth(text);
        g.setColor(Color.black);
        // The header is centered on pageWidth without adding imageX, two text lines below the top.
        g.drawString(text, (pageWidth / 2) - (textSize / 2), 
            imageY + fM.getHeight() * 2);
        
        g.setFont(new Font("Dialog", Font.PLAIN, 11));
        int x = imageX + 15;
        int y = imageY;
        int rowSpacing = 30;
        y += fM.getHeight() * 3;

        while (panelIndex < getNumberOfPanels()) { 
            AbstractBulletinPanel panel = (AbstractBulletinPanel) getPanel(
                panelIndex);
            lastPanel = panelIndex;

            if (panel.isVisible()) { 
                // A panel that would reach the right edge starts a new row, moved down by its own
                // height plus rowSpacing.
                if (Math.abs((x + panel.getWidth() - imageX)) >=
                    pageWidth) { 
                    x = imageX + 15;
                    y += panel.getHeight() + rowSpacing;
                } 
                
                // A panel that would reach the bottom waits for the next page; lastPanel already
                // points at it.
                if (y + panel.getHeight() >= pageHeight) { 
                    pageIndex++;
                    return PAGE_EXISTS;
                } 
                
                panel.print(g, x, y);
                x += panel.getWidth();
            } 
            panelIndex++;
        } 

        lastPanel = panelIndex;
        pageIndex++;
        return PAGE_EXISTS;
    } 
    
    /**
     * Printing runs on printThread rather than the Swing event thread, and run() checks for that
     * thread.
     */
    public void printMI_ActionPerformed(ActionEvent actionEvent) { 
        printThread = new Thread(this);
        printThread.setPriority(Thread.MAX_PRIORITY);
        printThread.start();
    } 
    
    /**
     * Removes element 0 as many times as there were panels at the start, since each removal shifts
     * the rest down.
     */
    public void removeAllPanels() { 
        int numPanels = panels.size();
        
        for (int i = 0; i < numPanels; i++) 
            removePanel(String.valueOf(((AbstractBulletinPanel) panels.elementAt(0)).getID()));
    } 
    
    /**
     * Removes the panel with the given ID from both the list and the container; an unknown ID is
     * ignored. The container is not resized.
     */
    public void removePanel(String panelID) { 
        JPanel panel = getPanel(panelID);
        if (panel == null) 
            return;
        
        panels.remove(panel);
        getJPanel1().remove(panel);
    } 
    
    /**
     * Width is the sum of the first panels' widths, stopping after three or once the sum reaches
     * 756; height is 230 per row of three, plus 255. Seven panels 250 wide give width 750 (three
     * panels) and height 230 * 3 + 255 = 945. The preferred size is set too, so the scroll pane
     * uses it.
     */
    private void resize() { 
        int columns = 0;
        int width = 0;
        int height = 230;
        int i = 0;
        
        while (i < panels.size() && columns != 3 && 
            width < 756) { 
            width += ((JPanel) panels.elementAt(i)).getWidth();
            i++;
            columns++;
        } 
        
        height = (int) (height * Math.ceil(panels.size() / 3.0)) + 230 + 25;
        getJPanel1().setSize(width, height);
        getJPanel1().setPreferredSize(getJPanel1().getSize());
        getJPanel1().setBorder(BorderFactory.createLoweredBevelBorder());
    } 
    
    /**
     * Does nothing unless it runs on printThread.
     */
    public void run() { 
        Thread thisThread = Thread.currentThread();
        
        if (thisThread == printThread) 
            print();
    } 
    
    /**
     * Writes the theme's config code as a single character, then the custom config path with no
     * newline, which is the layout loadColors reads. IO errors are ignored.
     */
    public void saveColors() { 
        BufferedWriter dOut = null;
        File f;

        try { 
            f = new File(new StringBuffer(
                String.valueOf(WStation.programPath())).append(
                File.separator).append("color.btn").toString());
            
            dOut = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(f)));
            
            dOut.write(getUI().getCurrentConfig());
            
            String customPath = getUI().getCustomConfigPath();
            dOut.write(customPath, 0, customPath.length());
            dOut.flush();
            dOut.close();
        } catch (IOException e) {} 
    } 
    
    public void selectUnits() { 
        SelectUnits d = new SelectUnits(this);
        d.setVisible(true);
    } 
    
    public void selectUnitsMI_ActionPerformed(ActionEvent actionEvent) { 
        selectUnits();
    } 
    
    /**
     * Downloads highs and lows by connection type and returns false at the first failed read. Type
     * 0 reads each category in turn; type 3 reads them in one call, where a negative result means
     * failure. Any other type downloads nothing and returns true.
     */
    private boolean setAllHiLows() { 
        if (Serial.commType == 0) { 
            if (!Globals.bD.getHiLowInsideTemp()) 
                return false;
            
            if (!Globals.bD.getHiLowOutsideTemp()) 
                return false;
            
            if (!Globals.bD.getHiLowWindSpeed()) 
                return false;
            
            if (!Globals.bD.getHiLowWindChill()) 
                return false;
            
            if (!Globals.bD.getHiLowDewPoint()) 
                return false;
            
            if (!Globals.bD.getHiLowOutsideHum()) 
                return false;
            
            if (!Globals.bD.getHiLowInsideHum()) 
                return false;
            
        } else if (Serial.commType == 3) { 
            if (Globals.bD.getVantageHiLows() < 0) 
                return false;
            
        } 
        return true;
    } 
    
    /**
     * Each look setter acts only when its item has just become selected: it clears the other two
     * checkboxes and applies its theme. Unchecking the current theme leaves it applied with no box
     * checked.
     */
    public void setClassicLook() { 
        if (getClassicMenuCB().isSelected()) { 
            getNewLookMenuCB().setSelected(false);
            getExoticMenuCB().setSelected(false);
            setUI(BulletinUI.getInstance().getSimpleLookAndFeel());
        } 
    } 
    
    /**
     * Opens the custom colors dialog with a copy of the theme and the current panels. On accept
     * the result is applied and all three theme boxes are cleared; on cancel the stored abstractUI
     * is applied again to the window and every panel.
     */
    public void setCustomColors() { 
        AbstractBulletinPanel[] abstractPanels = new AbstractBulletinPanel[panels.
            size()];
        
        panels.copyInto(abstractPanels);
        CustomUIDialog customUI = new CustomUIDialog(this, getUI(), 
            abstractPanels, WStation.programPath());
        customUI.setVisible(true);
        
        if (!customUI.isCancelled()) { 
            setUI(customUI.getUpdatedUI());
            getClassicMenuCB().setSelected(false);
            getNewLookMenuCB().setSelected(false);
            getExoticMenuCB().setSelected(false);
        } else 
            setUI(abstractUI);
        
        getJPanel1().revalidate();
        repaint();
    } 
    
    public void setExoticLook() { 
        if (getExoticMenuCB().isSelected()) { 
            getClassicMenuCB().setSelected(false);
            getNewLookMenuCB().setSelected(false);
            setUI(BulletinUI.getInstance().getExoticLookAndFeel());
        } 
    } 
    
    public void setNewLook() { 
        if (getNewLookMenuCB().isSelected()) { 
            getClassicMenuCB().setSelected(false);
            getExoticMenuCB().setSelected(false);
            setUI(BulletinUI.getInstance().getNewLookAndFeel());
        } 
    } 
    
    /**
     * Stores a copy, recolors the container and each panel, and writes color.btn at once; null is
     * ignored.
     */
    public void setUI(AbstractUI ui) { 
        if (ui == null) 
            return;
        
        abstractUI = ui.copy();
        getJPanel1().setBackground(ui.getWinBackColor());
        for (int i = 0; i < panels.size(); i++) { 
            AbstractBulletinPanel panel = (AbstractBulletinPanel) panels.
                elementAt(i);
            
            panel.setUI(ui);
        } 
        saveColors();
        getJPanel1().revalidate();
        repaint();
    } 
    
    public synchronized void showForecastText() { 
        if (WStation.vantage()) { 
            if (Globals.bD.forecastStr == null) 
                return;
            
            for (int i = 0; i < 3; i++) { 
                if (i < Globals.bD.forecastStr.length) { 
                    if (i == 0) 
                        setTextLine(i, new StringBuffer("Forecast: ").append(
                            Globals.bD.forecastStr[i]).toString());
                    else 
                        setTextLine(i, Globals.bD.forecastStr[i]);
                } else 
                    setTextLine(i, "");
            } 
        } 
    } 
    
    /**
     * Marks the bulletin open, starts the day window at now, registers this window with Globals.bD
     * and starts its loop; open() and print() call it as their last step.
     */
    private void start() { 
        BulletinData.bulletinIsOpen = true;
        startTime = new DateTime();
        startTime.setCurrentTime();
        currentTime = (DateTime) startTime.copy();
        Globals.bD.addView(this);
        Globals.bD.startLoop();
        System.out.println("starting");
    } 
    
    /**
     * Reached through updateWindow. currentTime is refreshed first, then panel updates are skipped
     * while a menu is open or the loop is suspended. On Vantage the forecast is shown only when no
     * visible bar panel displays high/low text.
     */
    private synchronized void updateBulletin() { 
        currentTime.setCurrentTime();
        
        if (menuMode) 
            return;
        
        if (BulletinData.isSuspended()) 
            return;
        
        for (int i = 0; i < panels.size(); i++) { 
            if (getPanel(i).isVisible()) 
                ((AbstractBulletinPanel) getPanel(i)).updateValues();
        } 
        
        if (WStation.vantage()) { 
            boolean displayForecast = true; 
            for (int i = 0; i < panels.size(); i++) { 
                if (getPanel(i).isVisible()) { 
                    AbstractBulletinPanel panel = (AbstractBulletinPanel) 
                        getPanel(i);                  
                    if (panel instanceof BarPanel) { 
                        if (((BarPanel) panel).highLowTextDisplayed()) 
                            displayForecast = false;
                         
                    } 
                } 
            } 
            if (displayForecast && isOpen()) 
                showForecastText();
        } 
        
        // Once dayDiff reports a day or more since startTime, the shared data is cleared and the
        // day restarts from now.
        if (currentTime.dayDiff(startTime) >= 1) { 
            Globals.bD.clearBulletinData();
            startTime.setCurrentTime();
        } 
    } 
    
    /**
     * RealtimeWindow entry point; passes straight to updateBulletin.
     */
    public void updateWindow() { 
        updateBulletin();
    } 
}

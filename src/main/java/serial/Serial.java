package serial;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.WStation;

import java.io.IOException;

import javax.swing.JOptionPane;

/** The Serial class handles all serial I/O, does the CRC calculation
 * and most other Weatherlink support routines.
 * Only 1 port at a time is supported.
*/
public class Serial implements Constants, Cloneable
{
  /** the basic port represented by this object */
    private static SerialPortLocal serialPort = new SerialPortLocal();
    /**
     * Built by setSerialConfig at construction. openPort configures the port from its own local
     * SerialConfig, not from this field.
     */
    private static SerialConfig serialConfig;
    /**
     * Single-byte codes: ACK (6) is what getAcknowledge returns on success, NAK (21) is what
     * getVantageDownloadBlock leaves in resendValue to ask for a block again, and ESC (27) follows
     * a refused DMPAFT. RETRY is the total number of attempts.
     */
    public static final int ACK = 6;
    public static final int RETRY = 2;
    public static final int NAK = 21;
    public static final int ESC = 27;

    /**
     * This buffer is shared by every instance and overwritten by nearly every command, so callers
     * must copy out what they need before the next command. Its length caps what crcFillBuffer and
     * fillBuffer can store. getDumpBuffer enlarges it and resizeDumpBuffer shrinks it back to 512.
     */
    public static byte[] receiveBuffer = new byte[512];

    public String bufferStr = new String();


    /**
     * This holds one raw download block. getVantageDownloadBlock stores 267 bytes here (sequence
     * byte, 264 data bytes, 2 CRC bytes), which is more than this initial 133, so getDumpBuffer
     * must replace it first. resizeDumpBuffer sets it to null.
     */
    public static byte[] packet = new byte[133];
    /**
     * The running CRC is shared by all instances. Any writer must zero it before the first
     * crcAccum of a message. crcFillBuffer and getSensorImage zero it themselves.
     */
    public static int crc = 0;
    public static int bPtr = 0;

    public int serialErrorCode = 0;
    public byte[] sensorBuffer = new byte[99];

    /**
     * Timeouts in milliseconds. The dump-after pair is applied only by setDumpAfterTimeOuts. The
     * done pair is applied by waitForDone, which saves and restores the previous values around it.
     */
    public int dumpAfterTimeOutRx = 3500;
    public int dumpAfterTimeOutTx = 2000;
    public int doneTimeOutRx = 30000;
    public int doneTimeOutTx = 100;

    /**
     * Selectors for setCommTimeouts. The value 2 has no constant and, like any other unlisted
     * value, falls to the default of 7000 ms receive and 2000 ms transmit.
     */
    public static final int VANTAGE_STANDARD_TIMEOUTS = 0;
    public static final int MONITOR_STANDARD_TIMEOUTS = 1;
    public static final int LOOP_TIMEOUTS = 3;
    public static final int STANDARD_MODEM = 4;
    /** set the receive and transmit time-outs for the port
     * @param type The type of time-outs desired, VANTAGE_STANDARD_TIMEOUTS or MONITOR_STANDARD_TIMEOUTS
     * @return true if successful
     * @see #setTimeoutRx
     * @see #setTimeoutTx
    */
    public final boolean setCommTimeouts(int type)
    {

        int timeOutRx = 7000;
        int timeOutTx = 2000;
        switch(type)
        {
            case VANTAGE_STANDARD_TIMEOUTS:
                timeOutRx = 2000;
                timeOutTx = 2000;
                break;
            case MONITOR_STANDARD_TIMEOUTS:
                timeOutRx = 7000;
                timeOutTx = 2000;
                break;
            case LOOP_TIMEOUTS:
                // With a 100 ms receive timeout, waitForBytes and getAcknowledge report a missing
                // byte almost at once.
                timeOutRx = 100;
                timeOutTx = 2000;
                break;
            case STANDARD_MODEM:
                timeOutRx = 3000;
                timeOutTx = 3000;
                break;
            default:
                break;
        }
        // Receive is set before transmit. Both setters flush their buffer, so this discards bytes
        // already received and bytes not yet sent.
        if(!setTimeoutRx(timeOutRx))
            return false;
        if(!setTimeoutTx(timeOutTx))
            return false;
        return true;
    }

    public static String portName = "NULL";
    public static int sensorIndex = 0;

    public int numberOfBlocks;
    public int startRec;

    /**
     * Attempt count for both loops in sendDumpAfterCommand, so up to 3 x 3 DMPAFT commands can be
     * sent.
     */
    public static int commandRetry = 3;
    int watchdogTimer;

    int watchdogReset;

    /**
     * MONITOR_COMM_TYPE selects the byte-command protocol and VANTAGE_PRO_COMM_TYPE the
     * text-command protocol. The IND types get Monitor timeouts in openPort, but they fail the
     * MONITOR_COMM_TYPE tests in the commands, which then return their failure value.
     */
    public static final int MONITOR_COMM_TYPE = 0;
    public static final int IND_D_COMM_TYPE = 1;
    public static final int IND_E_COMM_TYPE = 2;
    public static final int VANTAGE_PRO_COMM_TYPE = 3;

    public static int commType = MONITOR_COMM_TYPE;

    public DateTime timeOfNextRecord = new DateTime();
    public int archiveInterval;

    /**
     * Byte offsets into the 18-byte Monitor LOOP packet in sensorBuffer, matching the reads in
     * getSensorImage. Offset 0 holds the header byte 1.
     */
    public static final int MON_LOOP_IN_TEMP = 1;
    public static final int MON_LOOP_OUT_TEMP = 3;
    public static final int MON_LOOP_W_SPEED = 5;
    public static final int MON_LOOP_W_DIR = 6;
    public static final int MON_LOOP_BAR = 8;
    public static final int MON_LOOP_IN_HUM = 10;
    public static final int MON_LOOP_OUT_HUM = 11;
    public static final int MON_LOOP_T_RAIN = 12;
//Vantage variable descriptions
    public static final int VAN_LOOP_BAR_TREND = 3;
    /**
     * Byte offsets into the 99-byte Vantage LOOP packet, which begins with 'L' and has 0 at offset
     * 4. Two-byte fields start at the offset given, so the next offset skips a byte (BAR 7,
     * IN_TEMP 9).
     */
    public static final int VAN_LOOP_BAR = 7;
    public static final int VAN_LOOP_IN_TEMP = 9;
    public static final int VAN_LOOP_IN_HUM = 11;
    public static final int VAN_LOOP_OUT_TEMP = 12;
    public static final int VAN_LOOP_W_SPEED = 14;
    public static final int VAN_LOOP_W_10_AVG = 15;
    public static final int VAN_LOOP_W_DIR = 16;
    public static final int VAN_LOOP_OUT_HUM = 33;
    public static final int VAN_LOOP_RAIN_RATE = 41;
    public static final int VAN_LOOP_UV = 43;
    public static final int VAN_LOOP_SOLAR = 44;
    public static final int VAN_LOOP_S_RAIN = 46;
    public static final int VAN_LOOP_D_RAIN = 50;
    public static final int VAN_LOOP_M_RAIN = 52;
    public static final int VAN_LOOP_T_RAIN = 54;
    public static final int VAN_LOOP_D_ET = 56;
    public static final int VAN_LOOP_M_ET = 58;
    public static final int VAN_LOOP_Y_ET = 60;
    public static final int VAN_LOOP_IN_ALARMS = 70;
    public static final int VAN_LOOP_RAIN_ALARMS = 71;
    public static final int VAN_LOOP_OUT_ALARMS = 72;
    public static final int VAN_LOOP_LEAF_ALARMS = 82;
    public static final int VAN_LOOP_TX_BATT = 86;
    public static final int VAN_LOOP_CON_BATT = 87;
    public static final int VAN_LOOP_FORE_ICON = 89;
    public static final int VAN_LOOP_FORE_RULE = 90;
    public static final int VAN_LOOP_RISE_TIME = 91;
    public static final int VAN_LOOP_SET_TIME = 93;

    /**
     * Filled by saveTimeOuts and written back by restoreTimeOuts. Both are 0 until the first save.
     */
    private int savedTimeoutRx = 0;
    private int savedTimeoutTx = 0;

    public Serial()
    {
        // Only builds the static serialConfig; the port stays closed until openPort.
        setSerialConfig();
    }

    public void calculateNextRecordTime()
    {
        // A zero or negative interval leaves timeOfNextRecord untouched, which also keeps the
        // modulo below from dividing by zero.
        if(archiveInterval <= 0)
            return;

        timeOfNextRecord = new DateTime();
        timeOfNextRecord.setCurrentTime();

        // Rounds up to the next multiple of the interval, in minutes. With an interval of 15 and a
        // remainder of 7 the time moves 8 minutes. A remainder of 0 moves a full 15, so the result
        // is always later than now.
        int remainder = timeOfNextRecord.packedTime % archiveInterval;
        if(remainder > 0)
            timeOfNextRecord.incMinute(archiveInterval - remainder);
        else
            timeOfNextRecord.incMinute(archiveInterval);

        // Rebuilds the separate date fields after the minute arithmetic.
        timeOfNextRecord.unpackTime();

    }

    /** checks if a character is available to be read
     * @return 1 if a character is available to be read
            0 if no character is available to read
            -1 if and error occurred
    */
    public int charAvailable()
    {
        int c = 0;

        try
        {
            // Returns 1 as soon as at least one byte is waiting.
            if(serialPort.rxReadyCount() >=1)
                return 1;
            else
                return 0;
        }
        catch(IOException e)
        {
            return -1;
        }
    }

    /**
     * verifies that the station type selected matches the
     * actually station connected.  If not prompts user for
     * an override
     * @return true of the model number is correct
     */
    public boolean checkModelNo()
    {
        int modelNo = -1;
        int modelOk = 0;
        int answer = -1;

        try
        {
            // -1 means no reply. A PortException is shown and also gives false.
            modelNo = getModelNo();
            if(modelNo == -1)
            {
                JOptionPane.showMessageDialog(null, "Communication Error " +
                        "Check station configurations and serial port connections",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }

        // Accepted model numbers for the selected station: Monitor 2, Wizard 0 or 1, Vantage 16 or
        // 17. Any other selection is treated as Perception and accepts 3.
        if(WStation.monitor())
        {
            if(modelNo == 2)
                modelOk = 1;
        }
        else
        {
            if(WStation.wizard())
            {
                if(modelNo == 0 || modelNo == 1)
                    modelOk = 1;
            }
            else
            {
                if(WStation.vantage())
                {
                    if(modelNo == 16 || modelNo == 17)
                        modelOk = 1;
                }
                else  //WStation.perception
                {
                    if(modelNo == 3)
                        modelOk = 1;
                }
            }
        }

        if (modelOk == 0)
        {
            switch (modelNo)
            {
                // The leading zeros make these octal literals. 00 to 06 equal decimal 0 to 6, but
                // 08 or 09 would not compile.
                case 00:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Wizard III station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 01:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Wizard II station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 02:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Monitor II station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 03:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Perception II station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 04:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a GroWeather station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 05:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Energy station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 06:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Health station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                case 16:
                    JOptionPane.showMessageDialog(null, "The communications port is connected to a Vantage Pro station.  ", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                    break;
                default:
                    JOptionPane.showMessageDialog(null, "The station model number was not recognized.", "Please Note",JOptionPane.INFORMATION_MESSAGE);
                    break;
            }
            JOptionPane.showMessageDialog(null, "The program expects a different station model.", "Please Note", JOptionPane.INFORMATION_MESSAGE);

            // Models 0 to 3 are the Wizard, Monitor and Perception families. Only a Monitor (2)
            // may be run in place of the selected station, and only if the user says yes. Models 4
            // to 6 and 16 and above are refused.
            if(modelNo < 4)
            {
                if(modelNo == 2)
                {
                    if(WStation.wizard())
                        answer = JOptionPane.showConfirmDialog(null, "Would you like to run this Monitor as if it were a Wizard?", "Please Note", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                    else
                        answer = JOptionPane.showConfirmDialog(null, "Would you like to run this Monitor as if it were a Perception?", "Please Note", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

                    if (answer == JOptionPane.YES_OPTION)
                        return true;
                }
                else
                {
                    JOptionPane.showMessageDialog(null, "Check your model selection in the Station Config. dialog box.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "The program will not operate with this station.", "Please Note", JOptionPane.INFORMATION_MESSAGE);
            }
            return (false);
        }
        else
            return true;
    }



    /** clears the 24 hr. rain total in the console
     * @return 0 if successful, -1 if failed
    */
    public int clearDailyRain()
    {
        int returnVal = -1;
        try
        {
            // Non-Monitor stations get -1 and nothing is sent.
            if(commType == MONITOR_COMM_TYPE)
            {
                // Every Monitor write here uses the same frame: "WWR", a command byte, an address
                // byte, the data, then CR. Success is the single ACK byte. Flushing first keeps a
                // stale byte from being read as that ACK.
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x43);
    // Daily Rain in Console and on Weather Chip
                putByte((byte)0xD2);
                sendUnsignedByte(0);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the highest dew-point
     * @return 0 if successful, -1 if failed
    */
    public int clearHiDewPoint()
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x41);
    // Hi Outside Dew Point Chip & Console
                putByte((byte)0x8E);
                sendUnsignedByte(0);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
           e.showError();
        }
        return returnVal;
    }


    /** clear the highest inside humidity value
     * @return 0 if successful, -1 if failed
    */
     public int clearHiInsideHum() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x23);
    // Hi Inside Humidity Chip & Console
                putByte((byte)0x82);
                sendUnsignedByte(0);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the highest inside temperature value
     * @return 0 if successful, -1 if failed
    */
    public int clearHiInsideTemp() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x43);
    // Hi Inside Temp Chip & Console:  ($CD +52 - $CE +53)
                putByte((byte)0x34);
                // 0x8000 is the most negative 16-bit value, so a cleared high is exceeded by the
                // next reading. sendUnsignedByte puts it on the wire as 0x00, 0x80.
                sendUnsignedByte(0x8000);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
         }
        catch(PortException e2)
        {
            e2.showError();
        }
        return returnVal;
    }


    /** clear the highest outside humidity value
     * @return 0 if successful, -1 if failed
    */
    public int clearHiOutsideHum()
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x23);
    // Hi Outside Humidity Chip & Console:  ($CC +154 - $CD +155)
                putByte((byte)0x9A);
                sendUnsignedByte(0);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the highest outside temperature value
     * @return 0 if successful, -1 if failed
    */
    public int clearHiOutsideTemp() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x43);
    // Hi Outside Temp Chip & Console:  ($CD +90 - $CE +91)
                putByte((byte)0x5A);
                sendUnsignedByte(0x8000);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the highest wind speed
     * @return 0 if successful, -1 if failed
    */
   public int clearHiWindSpeed() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x21);
    // Hi Wind Speed Chip & Console:  ($CC +96 - $CD +97)
                putByte((byte)0x60);
                sendUnsignedByte(0);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
           e.showError();
        }
        return returnVal;
    }


    /** clear the current Low Dew Point value
     * @return 0 if successful, -1 if failed
    */
    public int clearLowDewPoint() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x41);
    // Lo Outside Dew Point Chip & Console
                putByte((byte)0x92);
                // 0x7FFF is the largest signed 16-bit value, the counterpart of the 0x8000 used
                // for highs, so a cleared low sits above any reading.
                sendUnsignedByte(0x7FFF);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the lowest inside humidity value
     * @return 0 if successful, -1 if failed
    */
    public int clearLowInsideHum()
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x23);
    // Lo Inside Humidity Chip & Console
                putByte((byte)0x84);
                // Humidity lows take a single byte, 0x7F, the largest positive byte value.
                putByte((byte)0x7F);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the current Low Inside Temperature
     * @return 0 if successful, -1 if failed
    */
    public int clearLowInsideTemp() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x43);
    // Lo Inside Temp Chip & Console:  ($CD +56 - $CE +57)
                putByte((byte)0x38);
                sendUnsignedByte(0x7FFF);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return(returnVal);
    }


    /** clear the current Low Outside Humdity
     * @return 0 if successful, -1 if failed
    */
    public int clearLowOutsideHum() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x23);
    // Lo Outside Humidity Chip & Console:  ($CC +156 - $CD +157)
                putByte((byte)0x9C);
                putByte((byte)0x7F);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the current Low Outside Temp
     * @return 0 if successful, -1 if failed
    */
    public int clearLowOutsideTemp() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x43);
    // Lo Outside Temp Chip & Console:  ($CD +94 - $CE +95)
                putByte((byte)0x5E);
                sendUnsignedByte(0x7FFF);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the current Low Wind Chill Temp
     * @return 0 if successful, -1 if failed
    */
    public int clearLowWindChill() 
    {
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("WWR".getBytes());
                putByte((byte)0x41);
    // Lo Wind Chill Chip & Console
                putByte((byte)0xAC);
                sendUnsignedByte(0x7FFF);
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clears the receive buffer of any extraneous characters
    */
    public void clearReceiveBuffer()
	{
        try
        {
                // This resets the static write pointer and drops both directions: unread input and
                // any output still queued. Call it before writing a command, never between the
                // parts of one.
                bPtr = 0;
                serialPort.rxFlush();
                serialPort.txFlush();
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
	}

    public int clearVantageAlarms()
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        if(wakeVantage())
        {
            // Success needs both replies: OK from getOk, then DONE from waitForDone.
            putSerialStr("CLRALM\n");
            if(getOk() && waitForDone())
                returnVal = 0;
        }
        return returnVal;
    }

    public int clearVantageCalNums()
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        if(wakeVantage())
        {
            putSerialStr("CLRCAL\n");
            if(getOk() && waitForDone())
                returnVal = 0;
        }
        return returnVal;
    }


    /** clears all Vantage graph points
     * @return 0 if successful, -1 if failed
    */
    public int clearVantageGraphs()
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        if(wakeVantage())
        {
            putSerialStr("CLRGRA\n");
            if(getOk() && waitForDone())
                returnVal = 0;
        }
        return returnVal;
    }


    /** clears the Vantage highs
     * @return 0 if successful, -1 if failed
    */
    public int clearVantageHighs()
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        try
        {
            if(wakeVantage())
            {
                putSerialStr("CLRHIGHS\n");
                // CLRHIGHS and CLRLOWS are confirmed by a single ACK byte instead of OK.
                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clears the Vantage lows
     * @return 0 if successful, -1 if failed
    */
    public int clearVantageLows()
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        try
        {
            if(wakeVantage())
            {
                putSerialStr("CLRLOWS\n");
                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clears the specified Vantage Pro variable
     * @param var the byte long value that identifies the variable
     * @return 0 if successful, -1 if failed
    */
    public int clearVantageVariable(short var)
    {
        int returnVal = -1;
        if(commType != VANTAGE_PRO_COMM_TYPE)
            return -1;
        try
        {
            if(wakeVantage() == true)
            {
                String logStr = new String();

                // The variable number goes out in decimal, unlike the hex addresses used by EEBRD
                // and EEWR.
                logStr = "CLRVAR " +var+ "\n";
                putSerialStr(logStr);

                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** clear the current 365 day rain accumulation
     * @return 0 if successful, -1 if failed
    */
   public int clearYearlyRain() throws PortException
    {
        try
        {
            clearReceiveBuffer();
            putData("WWR".getBytes());
            putByte((byte)0x43);
    // Yearly Rain in Console and on Weather Chip:  ($CF - $CE)
            putByte((byte)0xCE);
            sendUnsignedByte(0);
            putByte((byte)0x0D);

            if(getAcknowledge() == ACK)
                return 0;
        }
        catch(PortException e)
        {
            e.showError();
        }

        return -1;
    }

    /** closes the active port
    */
    public void closePort()
    {
        try
        {
            System.out.println("close port: \n");
            if ( serialPort.isOpen() )
                serialPort.close();
            else
                System.out.println("Serial port is already closed:");
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }


    /** returns a shallow copy of this object
     * @return a shallow copy of this object, or null if cloning failed
    */
    public Serial copy()
    {
        try
        {
            // A shallow copy. The port, buffers and crc are static, so the copy and the original
            // share them anyway.
            return (Serial)clone();
        }
        catch(CloneNotSupportedException e)
        {
           System.out.println(e);
           return null;
        }
    }


    /** performs a CRC calculation
     * @param data byte: data to be added to the crc value
     * @see Constants#crc_table
    */
    public void crcAccum(byte data)
    {
       // This is an MSB-first table CRC held to 16 bits. The old high byte XOR the new data byte
       // selects a table entry, which is then XORed with the low byte shifted up. Every term is
       // masked, so crc always stays in 0..0xFFFF. If a block is fed in followed by its own two
       // CRC bytes, high byte first, crc ends at 0. Every reader in this class tests for that
       // zero.
       crc = (Constants.crc_table[((crc >> 8 & 0xFFFF) ^ (data & 0xFF)) & 0xFFFF]
             ^ (crc << 8 & 0xFFFF)) & 0xFFFF;
    }

	/**Reads the requested number of bytes and calculates the CRC
	*
	* @param n the number of bytes to read
	* @return 0 if the CRC checks, -4 on a CRC error, -1 on a read error
	**/
    public int crcFillBuffer(int n)
    {
        int i = 0;
        int c = 0;
        // Both the static crc and the write pointer restart here, so any CRC a caller was building
        // is lost.
        crc = 0;
        bPtr = 0;

        // The buffer is replaced by a zeroed array of the same length. n must not exceed that
        // length (512 unless getDumpBuffer enlarged it), or the store throws
        // ArrayIndexOutOfBoundsException.
        receiveBuffer = new byte[receiveBuffer.length];

        // n includes the two trailing CRC bytes: a 1-byte EEPROM read asks for 3, and the 94-byte
        // alarm block asks for 96. Only the first n - 2 entries are payload.
        for(i=0;i<n;i++)
        {
            try
            {
                c = serialPort.getByte();
            }
            catch(IOException e)
            {
                 return -1;
            }
            receiveBuffer[bPtr++] = (byte)c;
            crcAccum((byte)c);
        }

        // Zero means the data and its appended CRC agree. A read error returns -1 at once, leaving
        // a partial buffer and a partial crc.
        if(crc == 0)
            return (0);

        return(-4);
    }

    /** disables the station clock
     * @return 0 if successful; -1 if failed
    */
    public int disableTimer()
	{
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("DBT".getBytes());
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
           e.showError();
        }
        return returnVal;
	}


    public int EERead(short[] returnVal, int position)
    {
        return(EERead(returnVal, position, 1));
    }


    public int EERead(short[] returnBuf, int position, int numBytes)
    {
        String command = new String();
        int i = 0;
        try
        {
            clearReceiveBuffer();
            if(!wakeVantage())
                return -1;
            // The EEPROM address and count go out as upper-case hex: position 0x19 and 16 bytes
            // give "EEBRD 19 10\n".
            command = "EEBRD " + Integer.toHexString(position).toUpperCase()
                + " " + Integer.toHexString(numBytes).toUpperCase() + "\n";
            putSerialStr(command);
            if(getAcknowledge() != ACK)
                return -1;
            // Reads the data plus its two CRC bytes. On a CRC mismatch nothing is copied into
            // returnBuf and -1 is returned.
            if(crcFillBuffer(numBytes + 2) == 0)
            {
                for(i=0;i<numBytes; i++)
                {
                    // Bytes are signed, so 0xFF arrives as -1. returnBuf must hold at least
                    // numBytes entries.
                    returnBuf[i] = receiveBuffer[i];
                }
            }
            else
                return -1;
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
    // Returns the first element, so a one-byte read gives its value directly.
    return(returnBuf[0]);
    }


    public int EEWrite(int position, int value)
    {
        int returnVal = -1;
        String command = new String();

        clearReceiveBuffer();
        // There is no wake-up and no CRC, and the line ends with "\n\r": position 0x14 and value
        // 0x5A give "EEWR 14 5A\n\r". Success means 6 reply bytes arrived within fillBuffer's
        // 2-second gap limit.
        command = "EEWR " + Integer.toHexString(position).toUpperCase()
                        + " " + Integer.toHexString(value).toUpperCase() + "\n\r";
        putSerialStr(command);
        returnVal = fillBuffer(6);

        return returnVal;
    }


    /** enables the station clock
     * @return 0 if successful; -1 if failed
    */
    public int enableTimer()
	{
        int returnVal = -1;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("EBT".getBytes());
                putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = 0;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
	}

    /**
    Extracts hours and minutes from internal BCD format in the receive buffer
    @param hour receives the hour
    @param minute receives the minute
    */
    public void extractHiTime(short[] hour, short[] minute)
    {
        String timeStr = new String();

        if(commType == MONITOR_COMM_TYPE)
        {
            // Monitor clock bytes are BCD, so 0x23 becomes 23. Other stations get 0:00.
            hour[0] = (short)getBCD((int)receiveBuffer[0] );
            minute[0] = (short)getBCD((int)receiveBuffer[1] );
        }
        else
        {
            hour[0] = 0;
            minute[0] = 0;
        }
    }


	public int fillBuffer(int nWanted)
	{
		// Fills receiveBuffer from index 0. nWanted must not exceed its length.
		int c = 0;
		// This local pointer shadows the static bPtr, so bPtr is left alone.
		int bPtr = 0;
		long startTime = System.currentTimeMillis();

		do
		{
            c = getByte();
            // getByte returns -1 on a port error. Negative values are skipped without being
            // stored.
            if(c != -2 && c>=0)
			{
				// The 2-second limit counts from the last byte received, so a slow but steady
				// stream never times out.
				startTime = System.currentTimeMillis();
                receiveBuffer[bPtr++] = (byte)c;
			}
			if(System.currentTimeMillis() - startTime > 2000)
			{
				// Leaves -5 in the shared serialErrorCode for later checks.
				PortException.serialErrorCode = -5;
				return -1;
			}
		}while(bPtr < nWanted);
		return 0;
	}


    public int get_comm_chip_ram(int bank, int address, int nibbles)
    {
        int errorCode = 0;
        int i = 0;
        long startTime = 0;
        long time = 0;

        try
        {
            // Up to RETRY (2) attempts at RRD. A wrong reply resends the command, but a missing
            // reply throws from getAcknowledge and the method returns -1.
            for(i=0; i<RETRY; i++)
            {
                clearReceiveBuffer();
                serialPort.putData("RRD".getBytes());
                serialPort.putByte((byte)bank);
                serialPort.putByte((byte)address);
                // The count is sent as nibbles minus one, so 2 nibbles go out as 1.
                serialPort.putByte((byte)(nibbles-1));
                serialPort.putByte((byte)0x0D);
                if(getAcknowledge() == ACK)
                    break;
            }

            if(i == RETRY)
                return(-1);

            startTime = System.currentTimeMillis();
            // The reply length is the nibble count rounded up to whole bytes: 7 nibbles give 4
            // bytes, 2 give 1. This is a busy loop polling rxReadyCount.
            while(serialPort.rxReadyCount() < (nibbles/2 + (nibbles%2)) && time < serialPort.getTimeoutRx())
                time = System.currentTimeMillis() - startTime;

            // The limit is the port's own receive timeout.
            if(time > serialPort.getTimeoutRx())
                return -1;
            System.out.println("comm_chip_ram waiting for " + (nibbles/2+ (nibbles%2)) + " bytes");
            if(fillBuffer(nibbles/2 + (nibbles%2)) == -1)
                return -1;
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            return -1;
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
        return errorCode;
    }

    public void get_weather_chip_ram(int bank, int address, int numBytes)
        throws PortException
    {
        int i = 0, j = 0;
        int errorCode = 0;
        long startTime = 0;
        long time = 0;

        try
        {
            try
            {
                // A wrong reply byte (-7), or data not all there within 5 s, leads to another
                // attempt. A missing byte throws PortException(-5) from getAcknowledge, which is
                // rethrown and ends all attempts.
                for(j=0; j<RETRY; j++)
                {
                    clearReceiveBuffer();
                    serialPort.putData("WRD".getBytes());
                    serialPort.putByte((byte)bank);
                    serialPort.putByte((byte)address);
                    serialPort.putByte((byte)0x0D);
                    if((errorCode = getAcknowledge()) != -7)
                    {
                        System.out.println("error code: " + errorCode);
                        time = 0;
                        startTime = System.currentTimeMillis();
                        // numBytes must arrive within 5 s after the ACK. A shorter wait counts as
                        // success for this attempt.
                        while(serialPort.rxReadyCount() < numBytes && time < 5000)
                                time = System.currentTimeMillis() - startTime;
                        if(time < 5000)
                            break;
                    }
                    System.out.println("retry: " + j);
                    System.out.println("error code: " + errorCode);
                }
            }
            catch(PortException e)
            {
                System.out.println("portexception");
                throw e;
            }

            if(time >= 5000)
            {
                System.out.println("time out error: " + time);
                throw new PortException(-5);
            }
            if(j == RETRY && errorCode == -7)
            {
                System.out.println("ack not received");
                throw new PortException(-7);
            }
            // This drains every byte waiting at this moment into receiveBuffer from index 0, which
            // can be more or fewer than numBytes. At least one byte is always read.
            do
            {
            receiveBuffer[i++] = (byte)serialPort.getByte();
            }while(serialPort.rxReadyCount() > 0);
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            throw new PortException(-6);
        }
    }

    public int getAcknowledge() throws PortException
    {
        int c = 0;

        try
        {
            // waitForBytes throws PortException(-5) if nothing arrives within the receive timeout.
            // Any byte other than ACK gives -7.
            waitForBytes(1);
            c = serialPort.getByte();
            if(c != ACK)
                return -7;
        }
        catch(IOException e)
        {
            System.out.println(e);
            throw new PortException(-10);
        }
        return ACK;
    }

    /** returns the archive interval in minutes
     * @return int value of the archive period, or -1 if an error occurred
     */
    public int getArchivePeriod()
    {
        int returnVal = -1;

        try
        {
            // Monitor reads 2 nibbles (one byte) from comm-chip bank 1. The period is read as a
            // signed byte, which holds every period setArchiveInterval can set (up to 120) but not
            // values above 127.
            if(commType == Serial.MONITOR_COMM_TYPE)
                if(get_comm_chip_ram(1, 0x3C, 2) != -1)
                    returnVal = receiveBuffer[0];

            if(commType == Serial.VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String hexStr = Integer.toHexString(0x2D);
                    // "EEBRD 2D 1\n" returns one byte plus two CRC bytes, hence crcFillBuffer(3).
                    putSerialStr("EEBRD " + hexStr.toUpperCase() + " " + 1 + "\n");
                    if(getAcknowledge() == ACK)
                    {
                        if(crcFillBuffer(3) == 0)
                            returnVal = receiveBuffer[0];
                    }
                }
            }
        }
        catch(PortException e2)
        {
            e2.showError();
            return -1;
        }
        return returnVal;
    }


   public int getArchiveRecord(int newPtr)
   {
        int tried = 0;
        int errorCode = 0;
        long startTime = 0;
        long time = 0;

        try
        {
            do
            {
                tried++;

                clearReceiveBuffer();

                putData("SRD".getBytes());
                sendUnsignedByte(newPtr);
                // The pointer and the count each go out as 16 bits, low byte first.
                sendUnsignedByte(20);
                putByte((byte)0x0D);

                if(getAcknowledge() != -7)
                {
                    time = 0;
                    startTime = System.currentTimeMillis();
                    // Waits up to the receive timeout for the whole reply before reading it.
                    while(serialPort.rxReadyCount() < 23 && time < serialPort.getTimeoutRx())
                        time = System.currentTimeMillis() - startTime;

                    // A reply timeout ends all attempts. A wrong ACK byte or a CRC failure allows
                    // up to 3.
                    if(time > serialPort.getTimeoutRx())
                        return -1;
                    if((errorCode = crcFillBuffer(23)) != -4 && errorCode >= 0) //receive 23 byte data block
                        return(0);

                }

            }while(tried < 3);
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
        return -1;
   }


    /**Retrieves the auto-clear value from the weatherplus station
    */
    public int getAutoClear()
	{
        try
            {
            get_weather_chip_ram(0x22, 0x08, 1);
            }
        catch(PortException e)
            {
            e.showError();
            return -1;
            }
		return receiveBuffer[0];
	}

    /** gets the barometer alarm value from the console
     * @return integer containing the alarm value (in 0.01", or 0 for disabled), or -9999 if an error occurred
    */
    public int getBarAlarm()
    {
        try
        {
            get_weather_chip_ram(0x24, 0x1A, 1);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return receiveBuffer[0];
    }


    /** gets the barometer value from the console
     * @return the barometer value, or -1 if an error occurred
    */
    public double getBarometer()
    {
        if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            SensorImage sI = new SensorImage();
            getSingleSensorImage(sI);
            return sI.barometer;
        }
        if(commType == MONITOR_COMM_TYPE)
        {
            // 4 nibbles are 2 bytes, which getNumber combines as a signed little-endian value.
            if(get_comm_chip_ram(0x01, 0x2A, 4) == -1)
                return -1;
            return getNumber(receiveBuffer, 0, 1);
        }
            return -1;
    }

    /** converts an 8 bit integer encoded in binary coded decimal (BCD) format to decimal
     * @param value the 8 bit int to be converted
     * @return the converted value
    */
    public int getBCD(int value)
    {
	    int num = 0;
        // The byte's hex digits are read as decimal: 0x45 becomes "45" and then 45. A nibble above
        // 9, or a negative byte (hex string "ffffff.."), fails to parse and gives 0 after a log
        // line.
        String str = Integer.toHexString(value);
        try
        {
            num = Integer.parseInt(str);
        }
        catch(Exception e)
        {
            System.out.println("serial::getBCD()" + e);
        }
        return num;
    }

    /** returns the port bit rate
     * @return the port bit rate
    */
    public int getBitRate()
    {
        return serialPort.getBitRate();
    }

    /** returns the received character
     * @return the received character
    */
    public int getByte()
    {
        int value = -1;

        try
        {

            value = serialPort.getByte();
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
        }

        return value;

    }

    /** returns the port type
     * @return the port type
     * @see #MONITOR_COMM_TYPE
     * @see #VANTAGE_PRO_COMM_TYPE
    */
    public int getCommPortType()
    {
        return commType;
    }

    /** reads bytes from the port into the given array
     * @return the value returned by the port read, or -1 if an error occurred
    */
    public int getData(byte[] b, int start, int offset)
    {
        int value = -1;

        try
        {
            value = serialPort.getData(b, start, offset);
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
        }

        return value;

    }


    /** gets the Monitor degree-day cooling and heating threshold values from the console
     * @return integer array containing both values, or null if an error occurred
    */
    public int[] getDegDayThresh()
	{
	int[] thresh = new int [2];
        try
        {
            get_weather_chip_ram(0x34, 0x64, 2);
            // Both bytes are combined as an unsigned 16-bit value before the 12-bit mask, so
            // 0xFFF0 becomes 0xFF0, which signExtend turns back into -16.
            thresh[0] = signExtend(Func.getUnsignedShort(receiveBuffer, 0) & 0x0FFF);

            // This overwrites receiveBuffer, but the first value is already saved. Addresses 0x64
            // and 0x6C are the ones setLowDegDayThresh and putHighDegDayThresh write.
            get_weather_chip_ram(0x34, 0x6C, 2);
            }
        catch(PortException e)
            {
            e.showError();
            return null;
            }
        thresh[1] = signExtend(Func.getUnsignedShort(receiveBuffer, 0) & 0x0FFF);
		return thresh;
	}

    /** gets the dew point alarm value from the console
     * @return the dew point alarm value, or -9999 if an error occurred
    */
    public int getDewPtAlarm()
    {
        try
        {
            get_weather_chip_ram(0x42, 0xA4, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }

    /** get the dump buffer in preparation for a serial dump command
     * @param numberOfBlocks the number of blocks the buffer will handle
     * @return 0 if successful, -1 if failed
    */
    public int getDumpBuffer(int numberOfBlocks)
    {
        try
        {
            if (commType == MONITOR_COMM_TYPE)
            {
                // This makes room for numberOfBlocks dump blocks (128 bytes each for Monitor, 264
                // for Vantage), never below the 512 the other commands assume. A Vantage block
                // needs 267 bytes with its sequence and CRC bytes, and 280 covers that.
                receiveBuffer = new byte[Math.max(numberOfBlocks * 128, 512)];
                packet = new byte[150];
                return 0;
            }
            if (commType == VANTAGE_PRO_COMM_TYPE)
            {
                receiveBuffer = new byte[Math.max(numberOfBlocks * 264, 512)];
                packet = new byte[280];
                return 0;
            }
        }
        catch (Exception e)
        {
            return -1;
        }
        return -1;
    }

    /** gets the high wind speed alarm value from the console
     * @return alarm value, or -9999 if an error occurred
    */
    public int getHiWindSpeedAlarm()
    {
        try
        {
            get_weather_chip_ram(0x42, 0x6B, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** gets the inside humidity calibration number
     * @return true if the calibration value was read
    */
    public boolean getHumInCal(short[] cal)
    {
        boolean returnVal = false;

        cal[0] = 0;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
                return false;

            if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();

                    // "EEBRD 44 1\n" reads one byte plus CRC. A Monitor station returns false
                    // without contact.
                    logStr = "EEBRD " + Integer.toHexString(0x44).toUpperCase()
                            + " " + 1 + "\n";
                    putSerialStr(logStr);
                    System.out.println("sending command");
                    if(getAcknowledge() == ACK)
                    {
                        System.out.println("gotACK");
                        if(crcFillBuffer(3) == 0)
                        {
                            cal[0] = receiveBuffer[0];
                            returnVal = true;
                        }

                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    /** get the outside humidity calibration number
     * @return true if the calibration value was read
    */
    public boolean getHumOutCal(short[] cal)
    {
        boolean returnVal = false;

        cal[0] = 0;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                get_weather_chip_ram(0x44, 0xDA, 2);
                // The 16-bit value is cast to short, so 0xFFFF becomes -1. Vantage reads a single
                // signed byte instead.
                cal[0] = (short)Func.getUnsignedShort(receiveBuffer, 0);
                returnVal = true;
            }

            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();

                    logStr = "EEBRD " + Integer.toHexString(0x45).toUpperCase()
							+ " " + 1 + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        if(crcFillBuffer(3) == 0)
                        {
                            cal[0] = receiveBuffer[0];
                            returnVal = true;
                        }
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }

    /** gets the high inside humidity alarm value from the console
     * @return the alarm value, or -9999 if an error occurred
    */
    public int getInsideHumAlarmHi()
    {
        try
        {
            get_weather_chip_ram(0x24, 0x94, 1);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return receiveBuffer[0];
    }

    /** gets the low inside humidity alarm value from the console
     * @return the alarm value, or -9999 if an error occurred
    */
    public int getInsideHumAlarmLow() throws PortException
    {
        try
        {
            get_weather_chip_ram(0x24, 0x96, 1);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return receiveBuffer[0];
    }

    /** gets the inside temperature from the console
     * @return integer containing inside temp, -9999 if reading failed, or -1 for other stations
    */
    public int getInsideTemp()
    {
        int returnVal = -1;
        if(commType == MONITOR_COMM_TYPE)
        {
            try
            {
                get_weather_chip_ram(0x44, 0x30, 2);
            }
            catch(PortException e)
            {
                e.showError();
                return -9999;
            }
            return (int)getNumber(receiveBuffer, 0, 1);
        }
        return returnVal;
    }




    /** gets the inside high temp alm value from the console
     * @return integer containing alarm value, or -9999 if an error occurred
    */
    public int getInsideTempAlarmHi()
    {
        try
        {
            get_weather_chip_ram(0x44, 0x4A, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** gets the inside temperature low alarm value from the console
     * @return integer containing alarm value, or -9999 if an error occurred
    */
    public int getInsideTempAlarmLow()
    {
        try
        {
            get_weather_chip_ram(0x44, 0x4E, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** get the inside temperature calibration number
     * @return true if the calibration value was read
    */
    public boolean getInTempCal(short[] cal)

    {
        boolean returnVal = false;

        cal[0] = 0;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                get_weather_chip_ram(0x44, 0x52, 2);
                cal[0] = (short)Func.getUnsignedShort(receiveBuffer, 0);
                returnVal = true;
            }

            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    // No toUpperCase is needed here: 0x32 and 0x34 print as "32" and "34".
                    logStr = "EEBRD " + Integer.toHexString(0x32)
                        + " " + 1 + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        if(crcFillBuffer(3) == 0)
                        {
                            cal[0] = receiveBuffer[0];
                            returnVal = true;
                        }
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }

    /** gets the low wind chill alarm value from the console
     * @return integer containing alarm value, or -9999 if an error occurred
    */
    public int getLowChillAlarm()
    {
        try
        {
            get_weather_chip_ram(0x42, 0xB7, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** returns the station model number
     * @return the model number
    */
    public int getModelNo() throws PortException
    {
        int returnVal = -1;
        boolean openedHere = false;
        if(commType == MONITOR_COMM_TYPE)
        {
            try
            {
                get_weather_chip_ram(0x12, 0x4D, 1);
                returnVal = receiveBuffer[0];
            }
            catch(PortException e)
            {
                returnVal = -1;
            }
    }
    else if(commType == VANTAGE_PRO_COMM_TYPE)
    {
            try
            {
                int getChar = 0;
                int i=0;
                for(i=0; i<RETRY; i++)
                {
                    // If a CR is answered by any byte, the console is awake. The same WRD 0x12
                    // 0x4D read used on a Monitor then returns the model byte.
                    serialPort.putByte((byte)0x0D);
                    if((getChar = serialPort.getByte()) >= 0)
                    {
                        clearReceiveBuffer();
                        putSerialStr("WRD");
                        serialPort.putByte((byte)0x12);
                        serialPort.putByte((byte)0x4D);
                        serialPort.putByte((byte)0x0D);
                        if(getAcknowledge() == ACK)
                            break;
                    }
                }
                if(i == RETRY)
                {
                    returnVal = -1;
                    return returnVal;
                }
                // fillBuffer returns 0 or -1, so the byte value replaces that result only on
                // success.
                returnVal = fillBuffer(1);
                if(returnVal != -1)
                    returnVal = receiveBuffer[0];
            }
            catch(IOException e)
            {
                System.out.println(e);
            }
		}
		else
			returnVal = 99;

        return(returnVal);
    }

    public double getNumber(byte[] receiveBuffer, int index1, int index2)
    {
        double number = 0.0;
        double number2 = 0.0;
        // The first index is the low byte, taken unsigned; the second is the high byte, taken
        // signed. Bytes 0x34, 0x12 give 4660; 0xFF, 0xFF give 255 - 256 = -1.
        if(receiveBuffer[index1] < 0)
        {
           number = (double)receiveBuffer[index1] + 256;
        }
        else
        {
           number = (double)receiveBuffer[index1];
        }

        number2 = 256 * (double)(receiveBuffer[index2]) + number;
        return number2;
    }

    /** reads the serial port, skipping anything coming before a recognizable
     * ACK string
     * @return true if in fact an OK did show up
    */
    public boolean getOk()
    {
        int val = -1;
        boolean returnVal = false;

        val = fillBuffer(6);
        if(val != -1)
        {
            // The 6-byte reply must hold "OK" at offsets 2 and 3, after two leading bytes.
            // Anything else gives false.
            if(receiveBuffer[2] == 'O' && receiveBuffer[3] == 'K')
                returnVal = true;
        }
        return returnVal;
    }


    /** gets the outside humidity from the console
     * @return integer containing the humidity value (in 1% increments), or -9999 if an error occurred
    */
    public int getOutsideHum()
        {
        try
            {
            get_weather_chip_ram(0x24, 0x98, 1);
            }
        catch(PortException e)
            {
            e.showError();
            return -9999;
            }
        return(receiveBuffer[0]);
        }


    /** gets the high outside humidity alarm value from the console
     * @return integer containing the alarm value (in 1% increments), or -9999 if an error occurred
    */
    public int getOutsideHumAlarmHi()
        {
        try
            {
            get_weather_chip_ram(0x24, 0xAC, 1);
            }
        catch(PortException e)
            {
            e.showError();
            return -9999;
            }
        return receiveBuffer[0];
        }


    /** gets the low outside humidity alarm value from the console
     * @return integer containing the alarm value (in 1% increments), or -9999 if an error occurred
    */
    public int getOutsideHumAlarmLow()
        {
        try
            {
            get_weather_chip_ram(0x24, 0xAE, 1);
            }
        catch(PortException e)
            {
            e.showError();
            return -9999;
            }
        return receiveBuffer[0];
        }


    /** gets the outside temperature from the console
     * @return integer containing the temperature value, -9999 if reading failed, or -1 for other stations
    */
     public int getOutsideTemp()
    {
    if(commType == MONITOR_COMM_TYPE)
        {
            try
            {
                get_weather_chip_ram(0x44, 0x56, 2);
			}
			catch(PortException e)
			{
                e.showError();
				return -9999;
			}
       		return (int)getNumber(receiveBuffer, 0, 1);
			}
    return(-1);
	}


    /** gets the high outside temp alarm value from the console
     * @return integer containing the alarm value (in 0.1 degree increments), or -9999 if an error occurred
    */
    public int getOutsideTempAlarmHi()
    {
        try
        {
            get_weather_chip_ram(0x44, 0x70, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** gets the low outside temp alarm value from the console
     * @return integer containing the alarm value (in 0.1 degree increments), or -9999 if an error occurred
    */
    public int getOutsideTempAlarmLow()
    {
        try
        {
            get_weather_chip_ram(0x44, 0x74, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }
        return (int)getNumber(receiveBuffer, 0, 1);
    }


    /** gets the outside temp cal number from the console
     * @return true if the calibration value was read
    */
    public boolean getOutTempCal(short[] cal)
    {
        boolean returnVal = false;

        cal[0] = 0;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                get_weather_chip_ram(0x44, 0x78, 2);
                cal[0] = (short)Func.getUnsignedShort(receiveBuffer, 0);
                returnVal = true;
            }

            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    logStr = "EEBRD " + Integer.toHexString(0x34)
                            + " " + 1 + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        if(crcFillBuffer(3) == 0)
                        {
                            cal[0] = receiveBuffer[0];
                            returnVal = true;
                        }
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }

    public static String[] getPortList()
    {
        String[] portList;
        try
        {
            portList = SerialPortLocal.getPortList();
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return null;
        }
        return portList;
    }


    /** gets the daily and total rain from the console
     * @return true if successful
    */
    public boolean getRain(int[] dayRain, int[] totalRain)
    {
        boolean returnVal = false;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                get_weather_chip_ram(0x84, 0xCE, 4);
                // Day rain is the third byte of the 4-byte read, taken signed.
                dayRain[0] = receiveBuffer[2];
                totalRain[0] = Func.getShort(receiveBuffer);
                returnVal = true;
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    /** gets the samplePeriod value from the console
     * @return integer containing the samplePeriod value, or -1 if an error occurred
    */
    public int getSamplePeriod()
	{
        if(get_comm_chip_ram(0x01, 0x50, 2) == -1)
            return -1;
        return(receiveBuffer[0]);
	}


    /** reads one sensor image (LOOP packet) from the station
     * @return 0 if successful, -4 on a CRC error, a negative value on other errors
    */
    public int getSensorImage(SensorImage sI)
    {
        char c = 0, c2 = 0;
        int bytesRead = 0;
        int bytesToRead = 0;
        long time = 0;
        long startTime = 0;

        // Monitor LOOP packets are 18 bytes and Vantage packets 99. Any other commType reads
        // nothing and returns 0 with sI unchanged.
        if(commType == MONITOR_COMM_TYPE)
            bytesToRead = 18;
        else if(commType == VANTAGE_PRO_COMM_TYPE)
            bytesToRead = 99;

        try
        {
            if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                waitForBytes(bytesToRead);

                serialPort.getData(sensorBuffer, 0, bytesToRead);

                for(int j = 0; j < 4; j++)
                {
                    if(sensorBuffer[0] != 'L' && sensorBuffer[4] != 0)
                        return -1;
                }
            }
            else
            {
                waitForBytes(bytesToRead);

                serialPort.getData(sensorBuffer, 0, bytesToRead);
            }
        }
        catch(IOException e)
        {
            System.out.println(e);
            // A positive return tells getSingleSensorImage to read again.
            return 1;
        }
        catch(PortException e)
        {
            return -500;
        }
        crc = 0;

        if(commType == MONITOR_COMM_TYPE)
        {
            // The Monitor CRC skips the header byte at offset 0. The Vantage CRC covers all 99
            // bytes, its own CRC included.
            for(int i=1;i<bytesToRead;i++)
                crcAccum(sensorBuffer[i]);
        }
        else if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            for(int i=0;i<(bytesToRead);i++)
                crcAccum(sensorBuffer[i]);
        }
        sensorIndex = 0;

        if(crc != 0)
        {
            System.out.println("CRC Error");
            return(-4);
        }

        if(commType == MONITOR_COMM_TYPE)
        {
            // Passing the CRC is not enough: the packet must also start with 1 (Monitor), or with
            // 'L' and a 0 at offset 4 (Vantage). Otherwise -2 is returned.
            if(sensorBuffer[0] != 1)
                return (-2);

            sI.insideTemp = Func.getShort(sensorBuffer, 1);
            sI.outsideTemp = Func.getShort(sensorBuffer, 3);
            sI.windSpeed = Func.getUnsignedByte(sensorBuffer[5]);
            sI.windDirection = Func.getShort(sensorBuffer, 6);
            sI.barometer = Func.getShort(sensorBuffer, 8);
            sI.insideHum = Func.getUnsignedByte(sensorBuffer[10]);
            sI.outsideHum = Func.getUnsignedByte(sensorBuffer[11]);
            sI.totalRain = Func.getUnsignedShort(sensorBuffer, 12);
            // Monitor packets carry no daily rain or 10-minute wind, so 0 and 255 fill those
            // fields.
            sI.dailyRain = 0;
            sI.wind10Avg = 255;
        }
        else if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            if(sensorBuffer[0] != 'L' || sensorBuffer[4] != 0)
                return -2;
            sI.barTrend = sensorBuffer[3];
            sI.barometer = Func.getShort(sensorBuffer, 7);
            sI.insideTemp = Func.getShort(sensorBuffer, 9);
            sI.insideHum = Func.getUnsignedByte(sensorBuffer[11]);
            sI.outsideTemp = Func.getShort(sensorBuffer, 12);
            sI.windSpeed = Func.getUnsignedByte(sensorBuffer[14]);
            sI.wind10Avg = Func.getUnsignedByte(sensorBuffer[15]);
            sI.windDirection = Func.getShort(sensorBuffer, 16);
            sI.outsideHum = Func.getUnsignedByte(sensorBuffer[33]);
            sI.dailyRain = Func.getUnsignedShort(sensorBuffer, 50);
            sI.stormRain = Func.getUnsignedShort(sensorBuffer, 46);
            sI.monthRain = Func.getUnsignedShort(sensorBuffer, 52);
            sI.totalRain = Func.getUnsignedShort(sensorBuffer, 54);
            sI.rainRate = Func.getUnsignedShort(sensorBuffer, 41);
            sI.dayEt = Func.getUnsignedShort(sensorBuffer, 56);
            sI.monthEt = Func.getUnsignedShort(sensorBuffer, 58);
            sI.yearEt = Func.getUnsignedShort(sensorBuffer, 60);
            sI.uv = Func.getUnsignedByte(sensorBuffer[43]);
            sI.solarRad = Func.getUnsignedShort(sensorBuffer, 44);
            sI.insideAlarms = Func.getUnsignedByte(sensorBuffer[70]);
            sI.rainAlarms = Func.getUnsignedByte(sensorBuffer[71]);
            sI.outsideAlarms = Func.getUnsignedByte(sensorBuffer[72]);
            sI.txBatteryState = Func.getUnsignedByte(sensorBuffer[86]);
            // Console battery is the two bytes at 87-88; transmitter battery is the single byte at
            // 86.
            sI.consoleBattery = Func.getUnsignedShort(sensorBuffer, 87);
            sI.forecastIcons = Func.getUnsignedByte(sensorBuffer[89]);
            sI.forecastRule = Func.getUnsignedByte(sensorBuffer[90]);
            sI.sunriseTime = Func.getUnsignedShort(sensorBuffer, 91);
            sI.sunsetTime = Func.getUnsignedShort(sensorBuffer, 93);
        }
        return 0;
    }
    /**
	* Gets an entire string from the PC serial port.
	*
	* @return String, or null if nothing arrived for 10 seconds
	**/
    public String getSerialStr()
	{
		int c = 0;
		String str = new String();
		long startTime = System.currentTimeMillis();

        do
		{
            c = getByte();
            // The 10-second limit restarts with each byte. The '\n' ends the string and is
            // dropped; '\r' is kept.
            if(c != -2 && c>=0)
			{
				startTime = System.currentTimeMillis();
                if(c == '\n')
                    return str;
				else
					str += String.valueOf((char)c);
			}
			if(System.currentTimeMillis() - startTime > 10000)
				return null;
        }while(true);
	}



    public int getSingleSensorImage(SensorImage sI)
    {
        if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            // Only Vantage needs the wake-up; -9 is returned if it does not answer.
            if(wakeVantage() == false)
                return -9;
        }
        int returnVal = 0;

        returnVal = sendSensorImages(1);

        if(returnVal == 0)
        {
            int tries = 0;
            do
            {
                // Loops while getSensorImage reports a port read error (1), up to RETRY attempts.
                // Zero and negative results end the loop.
                returnVal = getSensorImage(sI);
            }while(returnVal > 0 && ++tries < RETRY);
            if(returnVal > 0)
                returnVal = -1;
        }

        return returnVal;
    }

    /** gets the current block start entry from the console, the weather chip can
        return a maximum of 255 rec
    * @return integer containing the startEntry value, or -1 if an error occurred
    */
    public int getStartEntry()
    {
        int number = 0;

        // 7 nibbles are 4 bytes. The first two form the unsigned pointer, which is divided by 21:
        // pointer 420 gives entry 20.
        if(get_comm_chip_ram(0x01, 0x00, 7) == -1)
            return(-1);

        number = Func.getUnsignedShort(receiveBuffer);
        return(number/21);
    }

	/**
	* Get the RAM dump from the station
	*
	* @return 0 if successful, -1 otherwise
	**/
    public int getStationRamImage()
    {
        int errorCode;

        try
        {
            clearReceiveBuffer();
            putData("MDMP".getBytes());
            putByte((byte)0x0D);

            if(getAcknowledge() == ACK)
            {
                // 258 bytes, including the 2 trailing CRC bytes.
                if((errorCode = crcFillBuffer(258)) == 0)
                {
                    return -0;
		}
                else
                {
                    if(errorCode == -4)
                    {
                        return -1;
                    }
                    else
                        return -1;
		}
            }
        }
        catch(PortException e)
        {
            e.showError();
        }

        return -1;
	}


    public boolean getStationTime(short[] year, short[] month, short[] day,
        short[] hour, short[] min)
    {
        String timeStr = new String();
        boolean returnVal = false;

        if(commType == MONITOR_COMM_TYPE)
        {
            try
            {
			// Hour and minute are BCD at offsets 0 and 1.
			get_weather_chip_ram(0x64, 0xBE, 3);

            extractHiTime(hour, min);

            get_weather_chip_ram(0x44, 0xC8, 2);

            // Day is BCD; month is the low nibble as a plain number, which is how setStationTime
            // writes it. The Monitor path leaves year untouched.
            day[0] = (short)getBCD((int)receiveBuffer[0] );
            month[0] = (short)((int)receiveBuffer[1] & 0x0F );
            returnVal = true;
            }
            catch(PortException e)
            {
                e.showError();
                return false;
            }
        }
        else if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            try
            {
                if(wakeVantage())
                {
                    putSerialStr("GETTIME\n");
                    if(getAcknowledge() == ACK)
                    {
                        // The GETTIME reply is seconds, minutes, hours, day, month, year minus
                        // 1900, then 2 CRC bytes, the same order SETTIME sends. The CRC is not
                        // checked here.
                        if(fillBuffer(8) == 0)
                        {
                            min[0] = (short)receiveBuffer[1];
                            hour[0] = (short)receiveBuffer[2];
                            day[0] = (short)receiveBuffer[3];
                            month[0] = (short)receiveBuffer[4];
                            year[0] = (short)(1900+receiveBuffer[5]);
                            returnVal = true;
                        }
                    }
                }
            }
            catch(PortException e)
            {
                e.showError();
                return false;
            }
        }
        else
        {
            // Unknown station types get placeholder values and false; year is left alone.
            month[0] = 1;
            day[0] = 1;
            hour[0] = 0;
            min[0] = 0;
        }
        return returnVal;
    }


    /**
	* Get the current time off the station and convert to decimal
	*
	**/
    public int getTime(short[] hour, short[] minute, short[] second)
	{
		try
		{
            get_weather_chip_ram(0x64, 0xBE, 3);
		}
		catch(PortException e)
		{
            e.showError();
			return -1;
		}
		extractHiTime(hour, minute);
	return 0;
	}


    /** gets the current time alarm from the station
     * @return integer containing the time alarm, or -9999 if an error occurred
    */
    public int getTimeAlarm()
    {
        int timeAlarm = 0x7FFF;

        try
        {
            get_weather_chip_ram(0x44, 0xC4, 2);
        }
        catch(PortException e)
        {
            e.showError();
            return -9999;
        }

        timeAlarm = (int)getNumber(receiveBuffer, 0, 1);

        return timeAlarm;
    }


    /** get the current receive timeout value
     * @return the timeout value, or -1 if an error occurred
    */
    public int getTimeoutRx()
    {
        try
        {
            return serialPort.getTimeoutRx();
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return -1;
        }
    }

    /** get the current transmit timeout value
     * @return the timeout value, or -1 if an error occurred
    */

    public int getTimeoutTx()
    {
        try
        {
            return serialPort.getTimeoutTx();
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return -1;
        }
    }

    /** gets the Monitor Total Rain
     * @return integer containing the rain value, or -1 if an error occurred
    */
    public int getTotalRain()
    {
    int returnVal = -1;
    short b = 0;
    SensorImage sI;

    try
        {
        if(commType == MONITOR_COMM_TYPE)
            {
            get_weather_chip_ram(0x44, 0xCE, 2);
            b = (short)Func.getUnsignedShort(receiveBuffer, 0);
            }

        else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
            sI = new SensorImage();
            getSingleSensorImage(sI);
            // The total is cast to short, so values above 32767 come back negative: 40000 becomes
            // -25536.
            b = (short)sI.totalRain;
            }
        }
    catch(PortException e)
        {
        e.showError();
        return -1;
        }
    return b;
    }


	/**
	* Reads the transmitter type array from the console EEPROM
	*
	* @return the receive buffer holding the array
	**/
        public byte[] getTxTypeArray()
	{
	short [] x = new short[16];
		// Reads 16 bytes from EEPROM 0x19, two per transmitter as putTxType writes them. The array
		// x is discarded. Callers get receiveBuffer itself, with data at 0-15 and CRC at 16-17,
		// valid only until the next command.
		EERead(x, 0x19, 16);

        return receiveBuffer;
	}


    public boolean getVantageAlarms(VantageAlarmDataTag vantageAlarmData)
    {
        boolean returnVal = false;
        try
        {
            if(wakeVantage())
            {
                String logStr = new String();

                // 0x5E (94) bytes plus 2 CRC bytes give the 96 read below. setVantageAlarms writes
                // the same range.
                logStr = "EEBRD " + Integer.toHexString(0x52).toUpperCase()
                    + " " + Integer.toHexString(0x5E).toUpperCase() + "\n";
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    if(crcFillBuffer(96) == 0)
                    {
                        vantageAlarmData.fillRawData(receiveBuffer);
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    /** gets the Vantage calibration data
     * @return true if successful, or false
    */
    public boolean getVantageCalData(VantageCalDataTag vantageCalDataTag)
    {
        boolean returnVal = false;

        try
        {
            if(wakeVantage())
            {
                putSerialStr("CALED\n");
                if(getAcknowledge() == ACK)
                {
                    // The CALED reply is 43 bytes of calibration data plus 2 CRC bytes.
                    // setVantageCalDataTag sends back the same 43.
                    if(crcFillBuffer(45) == 0)
                    {
                        vantageCalDataTag.fillRawData(receiveBuffer);
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    /**
	* Loads a block of data from the serial port.
	*
	* @param n short containing the block number
	* @param resendValue char array receiving the reply to send back (ACK or NAK)
	* @param blockBase int containing the base number of the block
	* @return 0 if successful, -3 for a duplicate or wrong block, -4 on a CRC error,
	*         -8 on a time-out
	**/
        public int getVantageDownloadBlock(short n, char[] resendValue,
                int blockBase)
	{
	int i = 0;
	int c = 0;
	int returnVal;

		try
		{

			// resendValue defaults to NAK, so every error path asks for the block again.
			resendValue[0] = NAK;
			crc = 0;

			// 267 bytes: the sequence number, 264 data bytes and 2 CRC bytes. packet must already
			// have been enlarged by getDumpBuffer; a null or short packet ends in the catch below
			// with -4.
			for(i=0;i<267;i++)
			{
		    	if((c = serialPort.getByte()) == -1)
				{
					// A serialErrorCode of -5 marks a time-out and is reported as -8. Any other
					// code is returned after a pause and a flush.
					if(PortException.serialErrorCode == -5)
					{
					return -8;
					}
					Func.mDelay(250);
					returnVal = PortException.serialErrorCode;
					clearReceiveBuffer();
					return returnVal; //error
				}
				// Each byte received resets the watchdog count.
				watchdogTimer = watchdogReset;

                packet[i] = (byte)c;
                crcAccum(packet[i]);
            }

		   	if(crc == 0)
		   	{
		       	// The sequence byte is read unsigned, 0 to 255, so only an n in that range can
		       	// ever match. A repeat of block n - 1 (255 when n is 0) is acknowledged and
		       	// reported as -3; any other wrong number keeps the NAK.
		       	if((packet[0] & 0xff) == (n + 255) % 256)
				{
					resendValue[0] = ACK;
					return -3; //resend previous block
				}
                else if((packet[0] & 0xff) != n)
                {
					// Pausing before the flush lets the rest of the transmission arrive, so
					// clearReceiveBuffer discards it too.
					Func.mDelay(250);
					clearReceiveBuffer();
					return -3; //error
				}
				else
                {
                    // Only the 264 data bytes are kept, at blockBase. receiveBuffer must hold
                    // blockBase + 264 bytes.
                    System.arraycopy(packet, 1, receiveBuffer, blockBase, 264);
			    	return 0; //no errors
				}
		    }
            else
            {
				Func.mDelay(250);
				clearReceiveBuffer();
                return -4; //error
            }
		}
		catch(Exception e)
		{
            System.out.println(e);
		}
        return -4; //error
	}


    public boolean getVantageElevation(short[] elevation)
    {
        boolean returnVal = false;

        elevation[0] = 0;

        try
        {
            if(wakeVantage())
            {
                // "EEBRD F 2\n" returns two bytes plus CRC, read as one unsigned 16-bit value.
                String logStr = new StringBuffer("EEBRD ").append(Integer.toHexString(0x0F).toUpperCase())
                        .append(" ").append(2).append("\n").toString();
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    if(crcFillBuffer(4) == 0)
                    {
                        elevation[0] = (short)Func.getUnsignedShort(receiveBuffer, 0);
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }


    public boolean getVantageFirmwareDate(DateTime dT)
    {
        int month = -1;
        int day = -1;
        int year = -1;
        String[] monthList = new String[12];

        monthList[0] = "Jan";
        monthList[1] = "Feb";
        monthList[2] = "Mar";
        monthList[3] = "Apr";
        monthList[4] = "May";
        monthList[5] = "Jun";
        monthList[6] = "Jul";
        monthList[7] = "Aug";
        monthList[8] = "Sep";
        monthList[9] = "Oct";
        monthList[10] = "Nov";
        monthList[11] = "Dec";

        // dateOk is cleared first, so every early return leaves the date marked invalid.
        dT.dateOk = 0;

        if(wakeVantage() == false)
            return false;

        putSerialStr("VER\n");

        // VER answers OK and then the date text: a three-letter month at 0-2, the day in 3-6 and
        // the year in 7-10, both trimmed. A month not in the list gives false. A non-numeric day
        // or year throws NumberFormatException out of this method.
        if(getOk() && fillBuffer(13) >= 0)
        {
            int i;
            String firmwareMonth = new String(receiveBuffer);
            firmwareMonth = firmwareMonth.substring(0, 3);

            for(i = 0; i < 12; i++)
            {
                if(firmwareMonth.equals(monthList[i]))
                {
                    month = (short)(i+1);
                    break;
                }
            }

            if(i == 12)
                return false;

            String tmpStr = new String(receiveBuffer);
            System.out.println("receiveBuffer: " + tmpStr);
            day = Integer.parseInt(tmpStr.substring(3, 7).trim());
            year = Integer.parseInt(tmpStr.substring(7, 11).trim());

            dT.setDate(month, day, year);
        }
        if(dT.dateOk == 1)
            return true;
        else
            return false;
    }


    public int getVantageHiLowBlock(byte[] hiLowBlock)
    {
        try
        {
            if(commType != Serial.VANTAGE_PRO_COMM_TYPE)
                return -1;
            if(hiLowBlock == null)
                return -1;
            if(wakeVantage())
            {
                clearReceiveBuffer();
                putSerialStr("HILOWS\n");
                if(getAcknowledge() == ACK)
                {
                    int i;
                    // 438 bytes, including the 2 CRC bytes. hiLowBlock must hold at least 438
                    // bytes.
                    waitForBytes(438);
                    getData(hiLowBlock, 0, 438);
                    crc = 0;
                    for(i = 0; i < 438; i++)
                        crcAccum(hiLowBlock[i]);

                    if(crc != 0)
                        return -4;
                    return 0;
                }
            }
            else
                return -1;
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
    return -1;
    }


    /** gets the current station latitude from the Vantage Pro console
     * @return the latitude (signed integer in 1/10 degree increments)
    */
    public short getVantageLat()
    {
        int[] value = new int[1];
        getVantageLat(value);
        return (short)value[0];
    }


    public boolean getVantageLat(int[] value)
    {
        boolean returnVal = false;

        try
        {
            if(wakeVantage())
            {
                // Latitude occupies 0x0B-0x0C and longitude 0x0D-0x0E, the 4 bytes
                // setVantageLatLon writes together.
                String logStr = new StringBuffer("EEBRD ").append(Integer.toHexString(0x0B).toUpperCase())
                        .append(" ").append(2).append("\n").toString();
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    if(crcFillBuffer(4) == 0)
                    {
                        // Casting the unsigned 16-bit value to short restores the sign: 0xFF9C
                        // becomes -100, which is -10.0 degrees in 1/10-degree units.
                        value[0] = (short)Func.getUnsignedShort(receiveBuffer);
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    /** gets the current station longitude from the Vantage Pro console
     * @return the longitude (signed integer in 1/10 degree increments)
    */
    public short getVantageLon()
    {
        int[] value = new int[1];
        getVantageLon(value);
        return (short)value[0];
    }


    public boolean getVantageLon(int[] value)
    {
        boolean returnVal = false;
        try
        {
            if(wakeVantage())
            {
                String logStr = new StringBuffer("EEBRD ").append(Integer.toHexString(0x0D).toUpperCase())
                    .append(" ").append(2).append("\n").toString();
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    if(crcFillBuffer(4) == 0)
                    {
                        value[0] = (short)Func.getUnsignedShort(receiveBuffer);
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    public short getVantageRainCal()
    {
        short returnVal = -1;
        int value = 0;
        short[] setupBits = new short[1];

        if(wakeVantage())
        {
            value = getVantageSetupBits(setupBits);
            if(value == 0)
            {
                // Only bits 4 and 5 of the setup byte count: 0x00 gives 1, 0x10 gives 2, 0x20
                // gives 6, and 0x30 falls back to 1. setVantageRainCal takes 1, 2 and 3 for the
                // same three patterns. -1 means the byte could not be read.
                setupBits[0] &= 0x30;
                switch(setupBits[0])
                {
                    case 0x00:
                        returnVal = 1;
                        break;
                    case 0x10:
                        returnVal = 2;
                        break;
                    case 0x20:
                        returnVal = 6;
                        break;
                    default:
                        returnVal = 1;
                        break;
                }
            }
        }
        return returnVal;
    }


    public int getVantageSetupBits(short[] bits)
    {
        int returnVal = -1;
        try
        {
            if(wakeVantage())
            {
                String logStr = new String();
                String hexStr = Integer.toHexString(0x2B).toUpperCase();
                logStr = "EEBRD " + hexStr + " " + 1 + "\n";
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    if(crcFillBuffer(3) == 0)
                    {
                        // Stored signed, so setup bytes of 0x80 and above arrive negative.
                        // setVantageRainCal masks them back to 0..255.
                        bits[0] = receiveBuffer[0];
                        returnVal = 0;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
        return returnVal;
    }


    /** returns -1 if an error occurred
         * @return 1 if the buffer has wrapped
         * @return 0 if the buffer has not wrapped
    */
    public int hasBufferWrapped()
	{
        // Bank 0, address 0x42, one nibble. Bit 0 set means the buffer has wrapped.
        if(get_comm_chip_ram(0x00, 0x42, 1) == -1)
            return(-1);
        //check bit 0
        if((receiveBuffer[0] & 0x01) == 1)
			return(1);
		return(0);
	}

    /** Is the comm. port open?
     * @return true if the port is open; false otherwise
    */
    public boolean isOpen()
    {
        return serialPort.isOpen();
    }

    public static void main(String[] args)
    {
        Serial serial1 = new Serial();
        DateTime date1 = new DateTime();
        DateTime date2 = new DateTime();
        // A test run: opens COM1 at 2400 baud as a Monitor and prints the rain totals.
        serial1.openPort("COM1", 2400, Serial.MONITOR_COMM_TYPE);
        int[] dayRain = new int[1];
        int[] totalRain = new int[1];
        serial1.getRain(dayRain, totalRain);
        System.out.println("dayRain: " + dayRain[0] + "  totalRain: " + totalRain[0]);

        System.out.println("------");
        serial1.closePort();

        System.exit(0);
    }


    public boolean newSetup()
    {
        boolean returnVal = false;

        try
        {
            if(wakeVantage())
            {
                putSerialStr("NEWSETUP\n");
                if(getAcknowledge() == ACK)
                    returnVal = true;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        return returnVal;
    }

    /** opens the connected port
     * @return true if successful
    */
    public boolean openPort()
    {
        System.out.println("openPort");
        return openPort(commType);
    }

    /** searches for the correct serial port, and opens connection
     * @param commPortType the type of port, monitor or vantage pro
     * @return true if successful
    */
    public boolean openPort(int commPortType)
    {
        System.out.println("openPort commPortType");
        try
        {
            String[] portNames = SerialPortLocal.getPortList();
            // comPort is 1-based, so 1 selects the first listed port. It must be at least 1; a
            // number past the end gives false.
            if(WStation.station.comPort - 1 >= portNames.length)
                return false;
            else
                portName = portNames[WStation.station.comPort - 1];
        }
        catch(IOException e)
        {
            System.out.println("Error opening port!!");
            closePort();
            JOptionPane.showMessageDialog(null, e.toString() + "\nPort: " + portName,
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return openPort(portName, WStation.station.baudRate,
                commPortType);
    }


    /** iterates through the list of serial ports, and opens the requested one
     * @param comPort the name of the com port
     * @param baudRate the baudrate of the port
     * @param commPortType the type of port, monitor or vantage pro
     * @return true if successful
    */
    public boolean openPort(String comPort, int baudRate, int commPortType)
    {
        System.out.println("openPort String");
        int i = 0;
        if(isOpen())
            closePort();

        try
        {
            // commType changes before the port is opened, so it stays changed even when opening
            // fails.
            commType = commPortType;

            String[] portNames = SerialPortLocal.getPortList();

            // The first matching name is used. With no match, portName keeps its previous value
            // and false is returned.
            for(i = 0; i < portNames.length; i++)
                if(comPort.equals(portNames[i]))
                {
                    portName = portNames[i];
                    break;
                }

            if(i == portNames.length)
                return false;
            System.out.println("openPort:" + portName + "\n");
            // This local SerialConfig shadows the static field; the port is built from this one.
            SerialConfig serialConfig = new SerialConfig(portName);

            // Other rates leave whatever bit rate the new SerialConfig starts with.
            if(baudRate == 1200)
                serialConfig.setBitRate(4);
            else if(baudRate == 2400)
                serialConfig.setBitRate(5);
            else if(baudRate == 9600)
                serialConfig.setBitRate(7);
            else if(baudRate == 19200)
                serialConfig.setBitRate(8);

            serialConfig.setDataBits(3);    // 8 data bits
            serialConfig.setStopBits(0);    // 1 stop bit
            serialConfig.setParity(0);      // no parity

            // Replaces the static port object, so every instance now talks through this one.
            serialPort = new SerialPortLocal(serialConfig);
            serialPort.configure();
            serialPort.setDTR(true);
            
            switch(commPortType)
            {
                case Serial.MONITOR_COMM_TYPE:
                case Serial.IND_D_COMM_TYPE:
                case Serial.IND_E_COMM_TYPE:
                    // Monitor and the IND types share the 7 s receive timeout; Vantage uses 2 s.
                    if(!setCommTimeouts(MONITOR_STANDARD_TIMEOUTS))
                        return false;
                    else
                        return true;

                case Serial.VANTAGE_PRO_COMM_TYPE:
                    if(!setCommTimeouts(VANTAGE_STANDARD_TIMEOUTS))
                        return false;
                    else
                        return true;

                default:
                    JOptionPane.showMessageDialog(null, "Error",
                    "Com port type not recognized", JOptionPane.ERROR_MESSAGE);
                    return false;
            }

        }
        catch(IOException e)
        {
            System.out.println("Error opening port!!");
            closePort();
            JOptionPane.showMessageDialog(null, e.toString() + "\nPort: " + portName,
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }


    public void setCommPortType(int commPortType)
    {
        // Changes the protocol and timeouts of the port already open, without reopening it. The
        // timeout change flushes both buffers.
        commType = commPortType;
        switch(commType)
        {
            case MONITOR_COMM_TYPE:
            case IND_D_COMM_TYPE:
            case IND_E_COMM_TYPE:
                setCommTimeouts(MONITOR_STANDARD_TIMEOUTS);
                break;

            case VANTAGE_PRO_COMM_TYPE:
                setCommTimeouts(VANTAGE_STANDARD_TIMEOUTS);
                break;
            default:
                JOptionPane.showMessageDialog(null, "Error",
                "Com port type not recognized", JOptionPane.ERROR_MESSAGE);
                break;
        }
    }


    public int putAutoClearTime(int autoClearTime)
	{
        // Minutes since midnight become a BCD hour in the low byte and a BCD minute in the high
        // byte. 754 (12:34) gives 0x3412, sent as 0x12 then 0x34.
        int hour = autoClearTime / 60;
        int min = autoClearTime % 60;
        int tens = min / 10;
        int ones = min % 10;

        min = 16*tens + ones;

        int t = min;
        t = t << 8;

        tens = hour / 10;
        ones = hour % 10;

        hour = 16*tens + ones;

        t += hour;

        try
        {
            clearReceiveBuffer();
            serialPort.putData("WWR".getBytes());
            serialPort.putByte((byte)0x43);
            serialPort.putByte((byte) 0xB4);
            sendUnsignedByte(t);
            serialPort.putByte((byte)0x0D);
            if(getAcknowledge() == ACK)
                return 0;
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return -1;
	}


    /** sends a byte to the port
     * @param b the byte to be sent to the port
    */
    public void putByte(byte b)
    {
        try
        {
            serialPort.putByte(b);
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
        }
    }

    /** sends a byte array to the port
     * @param b an array of bytes to be sent to the port
    */
    public void putData(byte[] b)
    {
        try
        {
            serialPort.putData(b);
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
        }
    }

    /**
	* This function takes the zone and writes the appropriate value
	* of zoneOffset[] to the second and third byte of the
        * locations in the EE.
	*
	* @param zone int containing the current zone
	**/
	public void putGMTOffset(int zone)
	{
		// The low byte goes to EEPROM 0x14 and the high byte to 0x15. zone must be a valid index
		// into Constants.zoneOffset.
		EEWrite(0x14, ((int)Constants.zoneOffset[zone] & 0x00FF));
		EEWrite(0x15, (Constants.zoneOffset[zone] >> 8 & 0x00FF));
	}

    /** sets the Monitor high degree-day threshold
     * @return 0 if the command succeeded, -1 otherwise
    */
    public int putHighDegDayThresh(int x)
    {
        try
        {
            clearReceiveBuffer();
            putData("WWR".getBytes());
            putByte((byte)0x33);
// Hi Deg-Day Threshold Chip & Console:  ($6C - $6D)
            putByte((byte)0x6C);
            sendUnsignedByte(x);
            putByte((byte)0x0D);
            if(getAcknowledge() == ACK)
                return 0;
            else
                return -1;
        }
        catch(PortException e2)
        {
            e2.showError();
            return -1;
        }
    }

    /**
    * Puts the time of last archive into the console.
    * @param currentHour the current hour
    * @param currentMin the current minute
    * @return 0 if successful, -1 if failed
    **/
    public int putLastArchiveTime(int currentHour, int currentMin)
    {
        int archivePeriod = getArchivePeriod();
        if(archivePeriod <= 0)
            return -1;
        // A 1-minute period needs no alignment, so nothing is written.
        if(archivePeriod == 1)
            return 0;
        // round the current time down to the start of the archive interval
        int lastArchiveTime = (currentHour*60 + currentMin) / archivePeriod;
        // Example: 13:47 with a 15-minute period is 827 minutes; 827 / 15 = 55, times 15 is 825,
        // which is 13:45.
        lastArchiveTime = lastArchiveTime * archivePeriod;
        try
            {
            putData("RWR".getBytes());
            putByte((byte)0x13);
// Last Archive Time Chip & Console:  ($48 - $48)
            putByte((byte)0x48);
            sendUnsignedByte(lastArchiveTime);
            putByte((byte)0x0D);
			if(getAcknowledge() == ACK)
				return(0);
            }
        catch(PortException e2)
            {
            e2.showError();
            }
        return(-1);
	}

    /** sends a string over the serial port
     * @param str the string to be sent to the port
    */
    public void putSerialStr(String str)
    {
        try
        {
            serialPort.putString(str);
        }
        catch(IOException e)
        {
           System.out.println(e);
        }
    }


    /**
	* Puts the TX type array
	*
	**/
    public void putTxType(int tx, int statype, int txPeriod, int tempNo, int humNo)
	{
		// Each transmitter has two EEPROM bytes starting at 0x19, so transmitter 3 starts at 0x1F.
		// The 16 bytes getTxTypeArray reads cover transmitters 0 to 7.
		int address = 0x19 + (tx<<1);

        // The first byte holds the station type in the low nibble and the period in the high
        // nibble. The second holds the humidity number high and the temperature number low.
        EEWrite(address, statype + (txPeriod << 4));
        EEWrite(address + 1, ((humNo&0x0F)<<4) | (tempNo&0x0F));
	}


    public void reset()
    {
        System.out.println("in reset");
        if(serialPort.isOpen())
        {
            // Reopens through openPort(), so the station settings in WStation choose the port and
            // rate again.
            closePort();
            openPort();
        }
        else
            openPort();
    }


    /** resets the archives in the console
     * @return 0 upon successful completion, -1 if failed
    */
    public int resetArchive()
	{
        int returnVal = -1;
        if(commType == MONITOR_COMM_TYPE)
        {
            try
            {
                // The Monitor reset runs with the station timer stopped. Every failure path below
                // re-enables it before returning.
                if(disableTimer() == -1)
                    return -1;

                clearReceiveBuffer();
                putData("RWR".getBytes());
                putByte((byte)0x17);
    // Start interval, Top of Records and Archive Reset Chip & Console:
                putByte((byte)0x00);
                for(int i=0;i<4;i++)
                    putByte((byte)0x00);
                putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                {
                    enableTimer();
                    return -1;
                }
                putData("SRD".getBytes());
                sendUnsignedByte(0);
                sendUnsignedByte(0);
                putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                {
                    enableTimer();
                    return -1;
                }
                crcFillBuffer(3);
                clearReceiveBuffer();
                putData("RWR".getBytes());
                putByte((byte)0x00);
    // Archive Lock Chip & Console:
                putByte((byte)0x42);
                putByte((byte)0x00);
                putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                {
                    enableTimer();
                    return -1;
                }
                // The last-archive time is realigned with the console clock before the timer
                // restarts.
                if(synchArchive() == -1)
                {
                    enableTimer();
                    return -1;
                }
                if(enableTimer() == -1) 
                    return -1;
            }
            catch(PortException e)
            {
                enableTimer();
                e.showError();
                return -1;
            }
            returnVal = 0;
        }
        else if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            try
            {
                if(wakeVantage())
                {
                    clearReceiveBuffer();
                    // Vantage clears its log with a single CLRLOG confirmed by ACK.
                    putSerialStr("CLRLOG\n");
                    if(getAcknowledge() == ACK)
                        returnVal = 0;
                }
            }
            catch(PortException e)
            {
                e.showError();
                returnVal = -1;
            }
        }
        return returnVal;
	}


    /** resets the time outs to 7 seconds
    */
    public void resetTimeOuts()
    {
        try
        {
            // The timeouts are fixed at 7 s both ways. Unlike setTimeoutRx and setTimeoutTx these
            // calls do not flush, so a reply already arriving is kept.
            serialPort.setTimeoutRx(7000);
            serialPort.setTimeoutTx(7000);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }


    /** resize the receive buffer when not getting dump data so not so much memory
     *  is wasted
    */
    public int resizeDumpBuffer()
    {
        if( (commType == MONITOR_COMM_TYPE ) ||
                (commType == VANTAGE_PRO_COMM_TYPE) )
        {
            receiveBuffer = new byte[512];
            // packet is released here, so getDumpBuffer must run again before another block
            // download.
            packet = null;
        }
        else
            return -1;
        return 0;
    }


    /** restore the old time out values
    */
    public void restoreTimeOuts()
    {
        try
        {
            serialPort.setTimeoutRx(savedTimeoutRx);
            serialPort.setTimeoutTx(savedTimeoutTx);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }

    /**
     * returns the number of bytes currently in the receive buffer
     * @return  number of received bytes waiting to be read, or -1 if an error occurred
    */
    public int rxReadyCount()
    {
        try
        {
            return serialPort.rxReadyCount();
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return -1;
        }
    }


    /** saves the currently set timeout values before resetting them temporarily
    */
    public void saveTimeOuts()
    {
        try
        {
            // The values are saved without flushing. An IOException leaves the previously saved
            // values in place.
            savedTimeoutRx = serialPort.getTimeoutRx();
            savedTimeoutTx = serialPort.getTimeoutTx();
        }
        catch(IOException e)
        {
        }
    }

    /** sends an 8 bit BCD(binary coded decimal) encoded integer
     * @param value the 8 bit int to be converted and sent
    */
    public void sendBCD(int value)
    {
	    int sixteens = 0;
        int ones = 0;
        int bcd = 0;

        // Decimal 45 goes out as 0x45. Only 0 to 99 give valid BCD.
        sixteens = value / 10;
        ones = value % 10;
        bcd = 16*sixteens + ones;

        putByte((byte)bcd);
    }

    public boolean sendCrc()
    {
        byte lowByte = 0;
        byte hiByte = 0;
        // When the port is closed nothing is sent and false is returned.
        if(!serialPort.isOpen())
            return false;

        // The CRC goes out high byte first, the opposite of sendUnsignedByte, because that is the
        // order under which crcAccum over data plus CRC ends at zero. crcAccum always leaves crc
        // in 0..0xFFFF, so this first branch is the one taken. Nothing sent here is added to crc.
        if(crc >= 0)
        {
            lowByte = (byte)(crc % 256);
            hiByte = (byte)(crc / 256);
        }
        else
        {
            crc = crc & 0xFFFF;
            lowByte = (byte)( ((crc % 256) & 0xFF));
            hiByte = (byte)( ((crc / 256) & 0xFF));
            hiByte = (byte)(hiByte | 0x10);
        }

        putByte(hiByte);
        putByte(lowByte);
        return true;
   }


    public int sendDumpAfterCommand(short vantageDateStamp, short vantageTimeStamp)
    {
        int returnVal = -1;

        try
        {
            if(commType != Serial.VANTAGE_PRO_COMM_TYPE)
                return -1;

            int i = 0;
            int j = 0;

            for(j = 0; j < commandRetry; j++)
            {
                wakeVantage();

                // The watchdog count restarts with each DMPAFT attempt.
                watchdogTimer = watchdogReset;

                for(i = 0; i < commandRetry; i++)
                {
                    clearReceiveBuffer();
                    putSerialStr("DMPAFT\n");

                    if(getAcknowledge() == ACK)
                        break;
                }

                // If none of the inner attempts gets an ACK, the whole command ends with -5.
                if(i == commandRetry)
                {
                    returnVal = -5;
                    return returnVal;
                }

                // The date and time stamps go out little-endian and are accumulated here. Their
                // CRC follows, high byte first.
                crc = 0;

                sendUnsignedCrc(vantageDateStamp);
                sendUnsignedCrc(vantageTimeStamp);
                sendCrc();

                // The ACK after the stamps gets the fixed 7 s timeouts. The saved values are
                // restored on both the ACK and the non-ACK path, and neither call flushes.
                saveTimeOuts();
                resetTimeOuts();

                if(getAcknowledge() == ACK)
                {
                    restoreTimeOuts();

                    // 6 bytes: the block count and the first record, each 16 bits, then 2 CRC
                    // bytes.
                    i = crcFillBuffer(6);
                    if(i == 0)
                    {
                        numberOfBlocks = Func.getUnsignedShort(receiveBuffer, 0);
                        startRec = Func.getUnsignedShort(receiveBuffer, 2);

                        returnVal = 0;
                        return returnVal; 
                    }

                    else
                    {
                        numberOfBlocks = 0;
                        startRec = 0;
                    }
                }
                else
                {
                    restoreTimeOuts();
                    // After a refused stamp, ESC is sent and the outer loop wakes the console
                    // again.
                    putByte((byte)0x1B);
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
        return returnVal;
    }


    /** sends the dump command to the station and waits for response
     *  if contact is not made, tries a total of 2 times
     * @return 0 if successful, -5 if no acknowledge was received
     * @throws PortException if the station contact attempt fails
    */
    public int sendDumpCommand()
        throws PortException
    {
        int i;

        // A PortException (no reply at all) is rethrown at once. Only a wrong reply byte is
        // retried.
        for(i=0; i<RETRY; i++)
        {
            try
            {
                clearReceiveBuffer();

                if(WStation.vantage())
                {
                    wakeVantage();
                    putSerialStr("DMP\n");
                }
                else
                {
                    putData("DMP".getBytes());
                    putByte((byte)0x0D);
                }
                if(getAcknowledge() == ACK)
                    break;
            }
            catch(PortException e)
            {
                throw e;
            }
        }
        if(i == RETRY)
        {
            return -5;
        }
        // bPtr restarts at 0 for the dump data that follows.
        bPtr = 0;
        return 0;
    }

    public int sendSensorImages(int n)
    {
        String dString;

        dString = new String();

        sensorIndex = 0;

        int i;
        try
        {
            // A single attempt: i stays 0 on ACK and reaches 1 otherwise.
            for(i=0; i<1; i++)
            {
                clearReceiveBuffer();

                if(commType == VANTAGE_PRO_COMM_TYPE)
                {
                    if(!wakeVantage())
                        return -1;

                    String loopStr = new StringBuffer("LOOP ").append(n).append("\n").toString();
                    putSerialStr(loopStr);
                    if(getAcknowledge() == ACK)
                        break;
                }
                else
                {
                    putData("LOOP".getBytes());
                    // Monitor LOOP takes 65536 minus the image count as 16 bits, so 1 image goes
                    // out as 0xFF, 0xFF.
                    sendUnsignedByte(65536 - n);
                    putByte((byte)0x0D);
                    if(getAcknowledge() == ACK)
                        break;
                }
            }
        }
        catch(PortException e)
        {
            System.out.println("error in serial.sendSensorImage()");
            e.showError();
            return -1;
        }
        if(i == 1)
        return -1;

    return 0;
    }

    /** sends a little-endian unsigned 16bit integer
     * @param value the 16bit unsigned int to be sent
    */
    public void sendUnsignedByte(int value)
    {
        byte lowByte = 0;
        byte hiByte = 0;

        if(!serialPort.isOpen())
            return;
        // Despite the name, this always sends two bytes, low first: 0x1234 goes out as 0x34, 0x12.
        // If the port is closed, nothing is sent and no error is reported.
        if(value >= 0)
        {
            lowByte = (byte)(value % 256);
            hiByte = (byte)(value / 256);
        }
        else
        {
            value = value & 0xFFFF;
            lowByte = (byte)( ((value % 256) & 0xFF));
            hiByte = (byte)( ((value / 256) & 0xFF));
            hiByte = (byte)(hiByte | 0x10);
        }
        putByte(lowByte);
        putByte(hiByte);
    }


    public boolean sendUnsignedCrc(int d)
    {
        byte lowByte = 0;
        byte hiByte = 0;
        if(!serialPort.isOpen())
            return false;

        if(d >= 0)
        {
            lowByte = (byte)(d % 256);
            hiByte = (byte)(d / 256);
        }
        else
        {
            d = d & 0xFFFF;
            lowByte = (byte)( ((d % 256) & 0xFF));
            hiByte = (byte)( ((d / 256) & 0xFF));
            hiByte = (byte)(hiByte | 0x10);
        }

        // The byte order is the same as sendUnsignedByte (low first), and each byte is also added
        // to the running crc. The caller must zero crc before the first call.
        putByte(lowByte);
        crcAccum(lowByte);
        putByte(hiByte);
        crcAccum(hiByte);
        return true;
    }


    public int setArchiveInterval(int intervalCode)
    {
        int returnVal = -1;
        String logStr = new String();
        byte archivePeriod, newSamplePeriod;

        // intervalCode sets the archive period in minutes and a sample period together: 0 is 1 and
        // 3, 2 is 10 and 5, 6 is 120 and 60. Codes outside 0 to 6 return -1 before any contact.
        switch(intervalCode)
        {
            case 0:
                archivePeriod = 1;
                newSamplePeriod = 3;
                break;
            case 1:
                archivePeriod = 5;
                newSamplePeriod = 3;
                break;
            case 2:
                archivePeriod = 10;
                newSamplePeriod = 5;
                break;
            case 3:
                archivePeriod = 15;
                newSamplePeriod = 8;
                break;
            case 4:
                archivePeriod = 30;
                newSamplePeriod = 15;
                break;
            case 5:
                archivePeriod = 60;
                newSamplePeriod = 30;
                break;
            case 6:
                archivePeriod = 120;
                newSamplePeriod = 60;
                break;
            default:
                return -1;
        }

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                putData("SSP".getBytes());
                // The sample period is sent as 256 minus the value, so 5 goes out as 251 (0xFB,
                // 0x00). It is set before the archive period.
                sendUnsignedByte(256 - newSamplePeriod);
                putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                    return -1;

                putData("SAP".getBytes());
                sendUnsignedByte(archivePeriod);
                putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                    return -1;

                // Once the new period is accepted, resetArchive runs on both station types.
                returnVal = 0;
                if(resetArchive() == -1)
                    returnVal = -1;
            }


            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    // Vantage confirms SETPER with OK rather than ACK.
                    logStr = new StringBuffer("SETPER ").append(archivePeriod).append("\n").toString();
                    putSerialStr(logStr);
                    if(getOk())
                    {
                        returnVal = 0;
                        if(resetArchive() == -1)
                            returnVal = -1;
                    }
                }
            }
        }
        catch(PortException e2)
        {
            e2.showError();
            return -1;
        }
        return returnVal;
    }


    /** sets the Station to auto-clear between intervals
     * @return 0 if successful, -1 if a failure occured
    */
    public int setAutoClear(int autoClear) 
    {
        try
        {
            clearReceiveBuffer();

            serialPort.putData("WWR".getBytes());
            serialPort.putByte((byte)0x21);
            serialPort.putByte((byte)0x08);

            serialPort.putByte((byte)autoClear);
            serialPort.putByte((byte)0x0D);

            if(getAcknowledge() == ACK)
                    return 0;
        }
        catch(IOException e)
        {
            return -1;
        }
        catch(PortException e2)
        {
            e2.showError();
            return -1;
        }
        return(-1);
    }

    /** sets the barometer alarm value
     * @return true if the alarm was set
    */
    public boolean setBarAlarm(int a) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x23);
// Baro Alarm Chip & Console
            serialPort.putByte((byte) 26);
                // The alarm goes out as a single byte, so values are truncated to 0..255.
                // getBarAlarm reads it back as a signed byte.
                serialPort.putByte((byte)a);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    public boolean setBarCal(int calNumber)
    {
        boolean returnVal = false;
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Barometer Cal Number Chip & Console
                serialPort.putByte((byte)0x2C);
                // & ~0 leaves every bit in place, so the full 16-bit number is written.
                sendUnsignedByte(calNumber & ~0);
                serialPort.putByte((byte)0x0D);
                if(getAcknowledge() == ACK)
                    return true;
            }
            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    // Vantage splits the number over EEPROM 5 (low byte) and 6 (high byte), each
                    // confirmed with OK: 0x0123 gives "EEWR 5 23" then "EEWR 6 1". The high byte
                    // is written only if the low one was accepted.
                    logStr = "EEWR 5 " + Integer.toHexString(calNumber & 0xFF).toUpperCase() + "\n";
                    putSerialStr(logStr);
                    if(getOk())
                    {
                        logStr = "EEWR 6 " + Integer.toHexString((calNumber & 0xFF00) >> 8).toUpperCase() + "\n";
                        putSerialStr(logStr);
                        if(getOk())
                            returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        catch(IOException e2)
        {
            System.out.println(e2);
        }
        return returnVal;
    }


    /**
     * standard setup of bit rates for serial port associated devices
     * @param bitRate the bit rate
    */
public void setBitRate(int bitRate)
{
    serialPort.setBitRate((int)bitRate);
}

    /** sets the dew point alarm value
     * @return 0 if the alarm was set, -1 otherwise
    */
    public int setDewPtAlarm(int a) 
    {
        try
        {
            serialPort.putData("WWR".getBytes());
            serialPort.putByte((byte)0x41);
// Dew Point Alarm Chip & Console:  ($CF +164 - $CF +165)
            serialPort.putByte((byte)0xA4);
            sendUnsignedByte(a);

            serialPort.putByte((byte)0x0D);

            if(getAcknowledge() == ACK)
                    return 0;
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(-1);
    }

    /** sets the serial port timeout values
    */
    public void setDoneTimeOuts()
    {
        try
        {
            serialPort.setTimeoutRx(doneTimeOutRx);
            serialPort.setTimeoutTx(doneTimeOutTx);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }

    /** sets the serial port timeout values
    */
    public void setDumpAfterTimeOuts()
    {
        try
        {
            serialPort.setTimeoutRx(dumpAfterTimeOutRx);
            serialPort.setTimeoutTx(dumpAfterTimeOutTx);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }

    /** sets the high inside humidity alarm value
     * @return true if the alarm was set
    */
    public boolean setHiInsideHumAlarm(int hm1_a_hi) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x23);
// Hi Inside Humidity Chip & Console:  ($CC +148)
                serialPort.putByte((byte)0x94);
                serialPort.putByte((byte)hm1_a_hi);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the high inside temperature alarm value
     * @return true if the alarm was set
    */
    public boolean setHiInsideTempAlarm(int tp1_a_hi) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Hi Inside Temp Chip & Console:  ($CD +74 - $CE +75)
                serialPort.putByte((byte)0x4A);
                // This is the address 0x4A that getInsideTempAlarmHi reads, written as 16 bits,
                // low byte first.
                sendUnsignedByte(tp1_a_hi);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the high outside humidity alarm value
     * @return true if the alarm was set
    */

     public boolean setHiOutsideHumAlarm(int hm2_a_hi) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x23);
// Hi Outside Humidity Chip & Console:  ($CC +172)
                serialPort.putByte((byte)0xAC);
                serialPort.putByte((byte)hm2_a_hi);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the high outside temperature alarm value
     * @return true if the alarm was set
    */
    public boolean setHiOutsideTempAlarm(int tp2_a_hi) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Hi Outside Temp Chip & Console:  ($CD +112 - $CE +113)
                serialPort.putByte((byte)0x70);
                sendUnsignedByte(tp2_a_hi);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the high wind speed alarm value
     * @return true if the alarm was set
    */
    public boolean setHiWindSpeedAlarm(int a) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x41);
// Hi Wind Speed Alarm Chip & Console:  ($CF +107)
                serialPort.putByte((byte)0x6B);
                sendUnsignedByte(a);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    public boolean setHumInCal(int calNumber)
    {
        boolean returnVal = false;

        try
        {
            if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    String hexStr = Integer.toHexString(0x44).toUpperCase();
                    // EEBWR takes an address and a count and answers ACK. It then expects the data
                    // followed by its CRC, high byte first, and a second ACK confirms the write.
                    logStr = "EEBWR " + hexStr + " " + Integer.toHexString(1) + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        crc = 0;
                        crcAccum((byte)(calNumber&0xFF));
                        serialPort.putByte((byte)(calNumber&0xFF));
                        sendCrc();
                        if(getAcknowledge() == ACK)
                            returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        catch(IOException e2)
        {
            System.out.println(e2);
            return false;
        }

        return returnVal;
    }


    /** sets the inside temperature calibration number
     * @return true if the calibration number was set; otherwise false
    */
    public boolean setInsideTempCal(int calNumber)
    {
        boolean returnVal = false;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// In Temp Cal Number Chip & Console
                serialPort.putByte((byte)0x52);
                sendUnsignedByte(calNumber);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = true;
                else
                    returnVal = false;
            }
            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    String hexStr = Integer.toHexString(0x32).toUpperCase();
                    logStr = "EEBWR " + hexStr + " " + Integer.toHexString(2) + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        crc = 0;
                        crcAccum((byte)(calNumber&0xFF));
                        serialPort.putByte((byte)(calNumber&0xFF));
                        // Vantage inside temperature calibration takes 2 bytes: the value, then
                        // its bitwise complement. So 5 goes out as 0x05, 0xFA.
                        crcAccum((byte)((~calNumber)&0xFF));
                        serialPort.putByte((byte)((~calNumber)&0xFF));
                        sendCrc();
                        if(getAcknowledge() == ACK)
                            returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        catch(IOException e2)
        {
            System.out.println(e2);
            return false;
        }
        return returnVal;
    }



    /** sets the Monitor low degree-day threshold
     * @return 0 if the command succeeded, -1 otherwise
    */
    public int setLowDegDayThresh(int x)
        {
        try
            {
            clearReceiveBuffer();
            serialPort.putData("WWR".getBytes());
            serialPort.putByte((byte)0x33);
// Lo Deg-Day Threshold Chip & Console:  ($64 - $65)
            serialPort.putByte((byte)0x64);
            sendUnsignedByte(x);
            serialPort.putByte((byte)0x0D);
            if(getAcknowledge() == ACK)
                return(0);
            }
        catch(IOException e)
            {
            JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
		catch(PortException e2)
			{
			e2.showError();
			}
        return(-1);
        }


    /** sets the low inside humidity alarm value
     * @return true if the alarm was set
    */
    public boolean setLowInsideHumAlarm(int hm1_a_lo) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x23);
// Lo Inside Humidity Chip & Console:  ($CC +150)
                serialPort.putByte((byte)0x96);
                serialPort.putByte((byte)hm1_a_lo);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the low inside temperature alarm value
     * @return true if the alarm was set
    */
    public boolean setLowInsideTempAlarm(int tp1_a_lo) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Lo Inside Temp Chip & Console:  ($CD +78 - $CE +79)
                serialPort.putByte((byte)0x4E);
                sendUnsignedByte(tp1_a_lo);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the low outside humidity alarm value
     * @return true if the alarm was set
    */
    public boolean setLowOutsideHumAlarm(int hm2_a_lo) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x23);
// Lo Outside Humidity Chip & Console:  ($CC +174)
                serialPort.putByte((byte)0xAE);
                serialPort.putByte((byte)hm2_a_lo);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the low outside temperature alarm value
     * @return true if the alarm was set
    */
    public boolean setLowOutsideTempAlarm(int tp2_a_lo) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Lo Outside Temp Chip & Console:  ($CD +116 - $CE +117)
                serialPort.putByte((byte)0x74);
                sendUnsignedByte(tp2_a_lo);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }


    /** sets the low wind chill alarm value
     * @return true if the alarm was set
    */
    public boolean setLowWindChillAlarm(int ch1_a_lo) 
    {
        try
        {
            try
            {
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x41);
// Lo Wind Chill Alarm Chip & Console:  ($CF +183)
                serialPort.putByte((byte)0xB7);
                sendUnsignedByte(ch1_a_lo);

                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                        return true;
            }
            catch(IOException e)
            {
                JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(PortException e2)
        {
            e2.showError();
        }
        return(false);
    }



    public boolean setOutsideHumCal(int calNumber)
    {
        boolean returnVal = false;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Humidity Out Cal Number Chip & Console:  ($DA-$DB)
                serialPort.putByte((byte)0xDA);
                sendUnsignedByte(calNumber);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    returnVal = true;
                else
                    returnVal = false;
            }
            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    String hexStr = Integer.toHexString(0x45).toUpperCase();
                    logStr = "EEBWR " + hexStr + " " + Integer.toHexString(1) + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        crc = 0;
                        crcAccum((byte)(calNumber&0xFF));
                        serialPort.putByte((byte)(calNumber&0xFF));
                        sendCrc();
                        if(getAcknowledge() == ACK)
                            returnVal = true;
                    }
                }
            }
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        return returnVal;
    }


    /** sets the outside temperature calibration number
     * @return true if the calibration number was set; otherwise false
    */
    public boolean setOutsideTempCal(int calNumber)
    {
        boolean returnVal = false;

        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Out Temp Cal Number Chip & Console
                serialPort.putByte((byte)0x78);
                sendUnsignedByte(calNumber);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return true;
                else
                    return false;
            }
            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new String();
                    String hexStr = Integer.toHexString(0x34).toUpperCase();
                    logStr = "EEBWR " + hexStr + " " + Integer.toHexString(1) + "\n";
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                    {
                        crc = 0;
                        crcAccum((byte)(calNumber&0xFF));
                        serialPort.putByte((byte)(calNumber&0xFF));
                        sendCrc();
                        if(getAcknowledge() == ACK)
                            returnVal = true;
                    }
                }
            }
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
        catch(PortException e2)
        {
			e2.showError();
        }
        return returnVal;
    }

    public void setPortName(String portName)
    {
        serialPort.setPortName(portName);
    }


    /** Sets the rain calibration number and the matching rain mode
     * @param calNumber short containing the rain calibration value
     * @return 0 if successful, -1 if failed
        note: call this AFTER setting Total Rain to avoid rollovers.
    */
    public int setRainCal(short calNumber)
        {
        int returnVal = -1;
        char mode = 0;
        try
            {
            if(commType == MONITOR_COMM_TYPE)
                {
                //make sure we keep the first paramater of byte $48*****
                get_weather_chip_ram(0x22, 0x48, 1);
                mode = (char)receiveBuffer[0];
                //alter rain cal first
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
// Rain In Cal Number Chip & Console:  ($D6 - $D7)
                serialPort.putByte((byte)0xD6);
                sendUnsignedByte(calNumber);
                serialPort.putByte((byte)0x0D);
                if(getAcknowledge() != ACK)
                    return -1;

                //alter mode data
                if(calNumber <= 10)
                    mode &= ~4; //clear bit 2
                else
                    mode = (char)(mode | 0x04); //set bit 2

                // Mode is written after the calibration, and only if that was acknowledged.
                // Calibration 100 sets bit 2, turning mode 0x01 into 0x05.
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x11);
// Mode Control Chip & Console:  ($48 - $48)
                serialPort.putByte((byte)0x48);
                sendUnsignedByte(mode);
                serialPort.putByte((byte)0x0D);
                if(getAcknowledge() == ACK)
                    returnVal = 0;
                }
            }
        catch(IOException e)
            {
            JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
            return -1;
            }
		catch(PortException e2)
			{
			e2.showError();
			}
        return returnVal;
        }


    /** Creates the com port configuration to be used
    */
     public void setSerialConfig()
	{
		// The static portName starts as the text "NULL", not null, so this default applies only
		// after portName has been set to null.
		if(portName == null)
			portName = "COM2";

        serialConfig         = new SerialConfig(portName);


        serialConfig.setBitRate(5);     // 2400 baud

        serialConfig.setDataBits(3);    // 8 data bits
        serialConfig.setStopBits(0);    // 1 stop bit
        serialConfig.setParity(0);      // no parity
    }


    public boolean setStationTime(short year, short month, short day, short hour, short min)
	{
	int result = 0;
	short sec = 0;

	boolean returnVal = false;

        if(commType == MONITOR_COMM_TYPE)
			{
            try
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
    // Real Time Clock Set Chip & Console:
                serialPort.putByte((byte)0xC8);
                // Day goes out as BCD and month as a plain number, matching how getStationTime
                // decodes them. Year is not written to a Monitor.
                sendBCD(day);
                serialPort.putByte((byte)month);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                {
                    // The time is written with the timer stopped, and seconds are always 0.
                    result = disableTimer();
                    if(result == -1)
                        returnVal = returnVal;
                    else
                    {
                        serialPort.putData("WWR".getBytes());
                        serialPort.putByte((byte)0x63);
                        serialPort.putByte((byte)0xBE);
                        sendBCD(hour);
                        sendBCD(min);
                        sendBCD(sec);
                        serialPort.putByte((byte)0x0D);

                        if(getAcknowledge() == ACK)
                        {
                            // Setting the time also moves the last-archive time to the start of
                            // the current interval.
                            if(putLastArchiveTime(hour, min) != -1)
                                returnVal = true;
                        }
                    }
                }

                // This runs whether or not the writes succeeded. A failure here turns the result
                // to false.
                result = enableTimer();
                if(result == -1)
                    returnVal = false;
            }
            catch(IOException e)
            {
                System.out.println(e);
            }
            catch(PortException e2)
            {
			e2.showError();
			}

		}
		else if(commType == VANTAGE_PRO_COMM_TYPE)
		{
            try
            {
                if(wakeVantage())
                {
                    putSerialStr("SETTIME\n");
                    if(getAcknowledge() == ACK)
                    {
                        crc = 0;
                        // Binary fields, not BCD: seconds (0), minute, hour, day, month and year
                        // minus 1900, then the CRC high byte first. This is the same order GETTIME
                        // returns.
                        crcAccum((byte)sec);
                        serialPort.putByte((byte)sec);
                        crcAccum((byte)min);
                        serialPort.putByte((byte)min);
                        crcAccum((byte)hour);
                        serialPort.putByte((byte)hour);
                        crcAccum((byte)day);
                        serialPort.putByte((byte)day);
                        crcAccum((byte)month);
                        serialPort.putByte((byte)month);
                        short y = (short)(year - 1900);
                        crcAccum((byte)y);
                        serialPort.putByte((byte)y);
                        sendCrc();
                        System.out.println("CRC: " + crc);
                        if(getAcknowledge() == ACK)
                            returnVal = true;
                    }
                }
            }
            catch(IOException e)
            {
                System.out.println(e);
            }
            catch(PortException e2)
            {
			e2.showError();
		}

		}
		return returnVal;
	}


    /** sets the time alarm for the station
     * @return true if the time alarm was set; otherwise false
    */
    public boolean setTimeAlarm(int x)
	{
        try
        {
            if(commType == MONITOR_COMM_TYPE)
            {
                clearReceiveBuffer();
                serialPort.putData("WWR".getBytes());
                serialPort.putByte((byte)0x43);
    // Time Alarm Chip & Console
                serialPort.putByte((byte)0xC4);
                // Sends the raw value as 16 bits, low byte first. The hour/minute overload sends
                // BCD instead.
                sendUnsignedByte(x);
                serialPort.putByte((byte)0x0D);

                if(getAcknowledge() == ACK)
                    return true;
            }
        }
        catch(PortException e)
        {
            e.showError();
        }
        catch(IOException e2)
        {
            System.out.println(e2);
        }
        return false;
	}


    /** sets the time alarm
     * @param hour int containing hours
     * @param min int containing mins
     * @return true if the time alarm was set, otherwise false
    */
    public boolean setTimeAlarm(int hour, int min)
	{
		try
		{
			serialPort.putData("WWR".getBytes());
    		serialPort.putByte((byte)0x43);
// Time Alarm Chip & Console
			serialPort.putByte((byte)0xC4);
			// BCD hour, then BCD minute: 7:05 goes out as 0x07, 0x05.
			sendBCD(hour);
			sendBCD(min);
			serialPort.putByte((byte)0x0D);
			if(getAcknowledge() == ACK)
				return true;
		}
		catch(IOException e)
		{
            JOptionPane.showMessageDialog(null, e.toString(),
                 "Error", JOptionPane.ERROR_MESSAGE);
		}
		catch(PortException e2)
		{
			e2.showError();
		}
		return false;
	}


    /** sets the receive buffer time-out
     * @param timeOut int time-out in msec
     * @return true if successful
    */
    public boolean setTimeoutRx(int timeOut)
    {
        try
        {
            serialPort.setTimeoutRx(timeOut);
            // Changing the receive timeout flushes received data, so bytes already waiting are
            // lost.
            serialPort.rxFlush();
            return true;
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return false;
        }
    }

    /** sets the transmit time-out
     * @param timeOut int time-out in msec
     * @return true if successful
    */
    public boolean setTimeoutTx(int timeOut)
    {
        try
        {
            serialPort.setTimeoutTx(timeOut);
            // Changing the transmit timeout flushes output that has not yet been sent.
            serialPort.txFlush();
            return true;
        }
        catch(IOException e)
        {
            PortException.showError(-10, e.toString());
            return false;
        }
    }

    /** sets the total rain value in the console
     * @return 0 if the command succeeded, -1 if it did not
    */
    public int setTotalRain(short newValue)
    {
        int returnVal = -1;

        try
        {
            // Negative totals are rejected before any contact.
            if(newValue < 0)
                return -1;

            if(commType == MONITOR_COMM_TYPE)
            {
                // Monitor writes the total twice, first through RWR 0x17 0x40 and then through WWR
                // to 0xCE, with the timer stopped. The timer restarts whether or not the writes
                // succeeded.
                if(disableTimer() != -1)
                {
                    clearReceiveBuffer();
                    serialPort.putData("RWR".getBytes());
                    serialPort.putByte((byte)0x17);
                    serialPort.putByte((byte)0x40);
                    sendUnsignedByte(newValue);
                    sendUnsignedByte(0);
                    serialPort.putByte((byte)0x0D);

                    if(getAcknowledge() == ACK)
                    {
                        clearReceiveBuffer();
                        serialPort.putData("WWR".getBytes());
                        serialPort.putByte((byte)0x43);
        // Total Rain Chip & Console:  ($CF - $CE)
                        serialPort.putByte((byte)0xCE);
                        sendUnsignedByte(newValue);
                        serialPort.putByte((byte)0x0D);

                        if(getAcknowledge() == ACK)
                            returnVal = 0;
                    }
                    enableTimer();
                }
            }
            else if(commType == VANTAGE_PRO_COMM_TYPE)
            {
                if(wakeVantage())
                {
                    String logStr = new StringBuffer("PUTRAIN ").append(newValue).append("\n").toString();
                    putSerialStr(logStr);
                    if(getAcknowledge() == ACK)
                        returnVal = 0;
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
        catch(IOException e2)
        {
            System.out.println(e2);
            return -1;
        }

        return returnVal;
    }

    public boolean setVantageAlarms(short[] rawData)
    {
        boolean returnVal = false;
        try
        {
            if(wakeVantage())
            {
                String logStr = new String();

                logStr = "EEBWR " + Integer.toHexString(0x52).toUpperCase() +
                    " " + Integer.toHexString(0x5E).toUpperCase() + "\n";
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    crc = 0;
                    // rawData must hold at least 0x5E (94) entries. Each entry is truncated to its
                    // low byte.
                    for(int i = 0; i < 0x5E; i++)
                    {
                        crcAccum((byte)rawData[i]);
                        serialPort.putByte((byte)rawData[i]);
                    }
                    sendCrc();
                    System.out.println("sending crc " + crc);
                    if(getAcknowledge() == ACK)
                    {
                        System.out.println("GOT ACK");
                        returnVal = true;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        catch(IOException e2)
        {
            System.out.println(e2);
            return false;
        }
        return returnVal;
    }


    public boolean setVantageAlarms(VantageAlarmDataTag alarmTag)
    {
        return setVantageAlarms(alarmTag.getBuffer());
    }

    public boolean setVantageBarometer(short bar, short elev)
    {
        boolean returnVal = false;

        // bar must be 0 or between 20000 and 32500, and elevation between -2000 and 15000.
        // Out-of-range values return false without sending. No wake-up is sent first.
        if(bar > 32500 || (bar < 20000 && bar != 0) || elev > 15000 || elev < -2000)
            return false;

        String logStr = new StringBuffer("BAR=").append(bar).append(" ").append(elev).append("\n").toString();
        putSerialStr(logStr);
        if(getOk())
            returnVal = true;
        return returnVal;
    }



    public boolean setVantageCalDataTag(short[] rawData)
    {
        boolean returnVal = false;

        try
        {
            if(wakeVantage())
            {
                putSerialStr("CALFIX\n");
                if(getAcknowledge() == ACK)
                {
                    crc = 0;
                    // rawData must hold at least 43 entries.
                    for(int i = 0; i < 43; i++)
                    {
                        crcAccum((byte)rawData[i]);
                        serialPort.putByte((byte)rawData[i]);
                    }
                    sendCrc();
                    if(getAcknowledge() == ACK)
                        returnVal = true;
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return false;
        }
        catch(IOException e2)
        {
            System.out.println(e2);
        }
        return returnVal;
    }


    public boolean setVantageCalDataTag(VantageCalDataTag vantageCalData)
    {
        return setVantageCalDataTag(vantageCalData.getBuffer());
    }

    public boolean setVantageLatLon(short lat, short lon)
    {
        boolean returnVal = false;

        if(wakeVantage())
        {
            try
            {
                String logStr = new String();

                logStr = "EEBWR " + Integer.toHexString(0x0B).toUpperCase()
                        + " " + 4 + "\n";
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    crc = 0;
                    // lat and lon fill EEPROM 0x0B to 0x0E, each low byte first, under one CRC.
                    // NEWSETUP follows only after the write is acknowledged.
                    sendUnsignedCrc(lat);
                    sendUnsignedCrc(lon);
                    sendCrc();
                    if(getAcknowledge() == ACK)
                    {
                        if(wakeVantage())
                        {
                            putSerialStr("NEWSETUP\n");
                            if(getAcknowledge() == ACK)
                                returnVal = true;
                        }
                    }
                }
            }
            catch(PortException e)
            {
                e.showError();
                return false;
            }
        }
        return returnVal;
    }


    public int setVantageRainCal(short colType)
    {
        int returnVal = -1;
        short[] setupBits = new short[1];
        int value = 0;

        if(wakeVantage())
        {
            value = getVantageSetupBits(setupBits);
            // This undoes the sign extension of the signed byte read: -112 becomes 0x90.
            setupBits[0] &= 0xFF;
            if(value == 0)
            {
                // 0xCF clears bits 4 and 5, the field getVantageRainCal reads, before the chosen
                // pattern is set.
                setupBits[0] = (short)(setupBits[0] & 0xCF);
                switch(colType)
                {
                    case 1:
                        setupBits[0] |= 0x00;
                        break;
                    case 2:
                        setupBits[0] |= 0x10;
                        break;
                    case 3:
                        setupBits[0] |= 0x20;
                        break;
                    default:
                        // Unknown types return -2 without writing.
                        returnVal = -2;
                        break;
                }
                if(returnVal == -1)
                    returnVal = setVantageSetupBits(setupBits[0]);
            }
        }
        return returnVal;
    }


    public int setVantageSetupBits(short bits)
    {
        int returnVal = -1;
        try
        {
            if(wakeVantage())
            {
                String logStr = new String();
                logStr = "EEBWR " + Integer.toHexString(0x2B).toUpperCase() +
                    " " + 1 + "\n";
                putSerialStr(logStr);
                if(getAcknowledge() == ACK)
                {
                    crc = 0;
                    crcAccum((byte)bits);
                    putByte((byte)bits);
                    sendCrc();
                    if(getAcknowledge() == ACK)
                    {
                        // NEWSETUP follows the write's ACK directly, without another wake-up.
                        putSerialStr("NEWSETUP\n");
                        if(getAcknowledge() == ACK)
                            returnVal = 0;
                    }
                }
            }
        }
        catch(PortException e)
        {
            e.showError();
            return -1;
        }
        return returnVal;
    }


    public int signExtend(int x)
    {
        // The low 12 bits are treated as two's complement: 0x7FF stays 2047, 0x800 becomes -2048
        // and 0xFFF becomes -1.
        if((x & 0x0800) > 0)
        {
            x -= 4096;
            return(x);
    }
    else
    {
            return(x);
    }
    }


    /** stops the flow of station images arriving over the COM port
    */
    public void stopSendingImages()
    {
        if(commType == MONITOR_COMM_TYPE)
        {
            clearReceiveBuffer();
            putData("RRD".getBytes());
            putByte((byte)0x01);
            putByte((byte)0x00);
            putByte((byte)0x00);
            putByte((byte)0x0D);
        }
        else if(commType == VANTAGE_PRO_COMM_TYPE)
        {
            // Two CRs 150 ms apart, then a flush drops whatever LOOP data was still arriving.
            putByte((byte)0x0D);
            Func.mDelay(150);
            putByte((byte)0x0D);
            Func.mDelay(150);
            clearReceiveBuffer();
        }
    }


    /** updates the station archive to record at current interval from now
     * @return 0 if successful, -1 if the station could not be synched
    */
    public int synchArchive()
    {
        short[] hour = new short[1];
        short[] minute = new short[1];
        short[] second = new short[1];

        // The console's current time feeds putLastArchiveTime, which rounds it down to the archive
        // interval.
        if(getTime(hour, minute, second) < 0)
            return -1;

        if(putLastArchiveTime(hour[0], minute[0]) == -1)
            return -1;
        return 0;
    }


    public int synchRemote()
    {
        int result = 0;

        // The timer is stopped around the sync and restarted before -1 is returned on failure.
        result = disableTimer();

        if(result == -1)
        {
            enableTimer();
            return(-1);
        }

        if(synchArchive() == -1)
        {
            enableTimer();
            return -1;
        }

        result = enableTimer();
        if(result == -1)
            return(-1);

        return(0);
    }


    /** loops until specified number of bytes is received, or until the receive
     * timeout period is elapsed, whichever comes first
     * @param numBytes the number of bytes to wait for
     * @throws PortException if the timeout period elapses
    */
    public void waitForBytes(int numBytes)
        throws PortException
    {
        long startTime = System.currentTimeMillis();
        long time = 0;

        try
        {
            // Busy-waits, polling rxReadyCount. Throws PortException(-5) when the receive timeout
            // passes first. An IOException is only logged, and the method returns as if the bytes
            // had arrived.
            while(serialPort.rxReadyCount() < numBytes && time < serialPort.getTimeoutRx())
                time = System.currentTimeMillis() - startTime;

            if(time >= serialPort.getTimeoutRx())
                throw new PortException(-5);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }


    /** loops until specified number of bytes is received, or until the specified
     * time-out period (in mSec) elapses, whichever comes first
     * @param numBytes the number of bytes to wait for
     * @param timeOutVal the number of msec. to wait before time-out
     * @throws PortException if the timeout period elapses
    */
    public void waitForBytes(int numBytes, int timeOutVal)
        throws PortException
    {
        long startTime = System.currentTimeMillis();
        long time = 0;

        try
        {
            while(serialPort.rxReadyCount() < numBytes && time < timeOutVal)
                time = System.currentTimeMillis() - startTime;

            // The explicit limit is in milliseconds.
            if(time >= timeOutVal)
                throw new PortException(-5);
        }
        catch(IOException e)
        {
            System.out.println(e);
        }
    }

    /** reads the serial port, skipping anything coming before a recognizable
     * DONE string
     * @return true if in fact a DONE did show up
    */
    public boolean waitForDone()
    {
        boolean returnVal = false;
        int val = -1;

        // Allows up to doneTimeOutRx (30 s) for the slower DONE reply. The previous timeouts are
        // restored on every path.
        saveTimeOuts();
        setDoneTimeOuts();

        val = fillBuffer(6);
        if(val != -1)
        {
            if(receiveBuffer[0] == 'D' && receiveBuffer[1] == 'O' &&
                receiveBuffer[2] == 'N' && receiveBuffer[3] == 'E')
            {
                returnVal = true;
                // A match flushes the rest of the reply.
                clearReceiveBuffer();
            }
        }

        restoreTimeOuts();
        return returnVal;
    }

    /** Wakes up the vantage pro station
     * @return true if successful, false if the station did not answer
    */
    public boolean wakeVantage()
	{
		int c1=0, c2=0;
		// This local RETRY of 5 shadows the class constant of 2, so waking gets more attempts than
		// other commands.
		int RETRY = 5;
		int i = 0;
		int getChar = 0;

        for(i=0; i<RETRY; i++)
        {
            clearReceiveBuffer();

            // The console counts as awake when it echoes '\n'. The byte after that is read and
            // dropped.
            putSerialStr("\n");
            getChar = getByte();
            if(getChar >= 0)
            {
                if(getChar == '\n')
                {
                    getChar = getByte();
                    break;
                }
            }
        }
        // false after 5 attempts without the '\n' reply.
        if(i == RETRY)
            return false;

        return true;
	}
}

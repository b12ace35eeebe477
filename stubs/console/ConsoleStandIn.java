package console;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;
import database.WeatherRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the weather-station console (a device these machines do not have). It sits at the
 * far end of a socat pseudo-terminal and answers what serial.Serial and download.Download send:
 * the byte protocol of the Monitor, Wizard and Perception consoles (WRD/WWR and RRD/RWR on an
 * in-memory image of the weather and comm chips, LOOP, SRD, DMP, MDMP, SSP/SAP, DBT/EBT) or the
 * text protocol of the Vantage console (wake-up, LOOP, VER, EEBRD/EEBWR/EEWR on an in-memory
 * EEPROM, GETTIME/SETTIME, DMPAFT, DMP, HILOWS, CALED/CALFIX, BAR=, SETPER, CLRLOG, NEWSETUP,
 * PUTRAIN, CLRHIGHS/CLRLOWS/CLRVAR/CLRALM/CLRCAL/CLRGRA), optionally behind a Hayes modem that
 * answers AT commands with numeric result codes.
 * <p>
 * The archive it serves is a list of records, read from a text file with one record a line
 * (blank lines and lines starting with # are skipped):
 * <pre>YYYY-MM-DD HH:MM outTemp hiOutTemp lowOutTemp rain bar inTemp inHum outHum wind hiWind dir</pre>
 * in the units of the program's records: temperatures in 0.1 F, rain in collector clicks, bar in
 * 0.001 inHg, humidity in %, wind in mph, direction as 0..15 (N, NNE, ... NNW). Current
 * conditions come from the last record; rain totals are summed from the records.
 * <p>
 * Run: {@code socat -d -d pty,raw,echo=0,link=/tmp/ttyWS0 pty,raw,echo=0,link=/tmp/ttyWS1 &}
 * then {@code java -cp target/classes console.ConsoleStandIn /tmp/ttyWS1 vantage records.txt [modem]}
 * and start the program with {@code -Dserial.ports=/tmp/ttyWS0}.
 */
public class ConsoleStandIn implements Runnable
{
    /** indexes into a record */
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, OUT_TEMP = 5,
            HI_OUT_TEMP = 6, LOW_OUT_TEMP = 7, RAIN = 8, BAR = 9, IN_TEMP = 10, IN_HUM = 11,
            OUT_HUM = 12, WIND = 13, HI_WIND = 14, DIR = 15;
    /** indexes of the values hiLows works out from a record */
    private static final int DEW = 16, CHILL = 17, HEAT = 18;

    static final int ACK = 6, NAK = 21, CAN = 0x18, ESC = 0x1B;

    private final String portName;
    private final boolean vantage;
    private final int model;
    private final boolean modem;
    private final List<int[]> records = new CopyOnWriteArrayList<int[]>();
    private SerialPortLocal port;
    private Thread thread;
    private volatile boolean running;
    private boolean connected;
    private final ArrayDeque<Integer> held = new ArrayDeque<Integer>();
    private long clockOffset;

    /** weather chip (banks 1/2 and 3/4) and comm chip (banks 0 and 1), one nibble a cell */
    private final int[][] wram = new int[2][256];
    private final int[][] cram = new int[2][256];
    /** Monitor archive memory: 1560 records of 21 bytes */
    private final byte[] archive = new byte[32768];
    private final byte[] eeprom = new byte[4096];
    private final byte[] cal = new byte[43];
    /** Vantage: first record still in the archive, first for the highs, first for the lows */
    private int archiveFrom, highsFrom, lowsFrom;
    private int yearRain = -1;

    /** the next this many blocks or pages are sent with a wrong CRC */
    public volatile int badCrcs;
    /** NAKs received for blocks or pages */
    public volatile int naks;
    /** milliseconds between LOOP packets */
    public volatile int loopMillis = 1000;

    /**
     * @param portName the device to open (the far end of the pty pair)
     * @param family "vantage", "monitor", "wizard" or "perception"
     * @param recs the archive records, oldest first
     * @param modem whether a modem stands in front of the console
     */
    public ConsoleStandIn(String portName, String family, List<int[]> recs, boolean modem)
    {
        this.portName = portName;
        this.vantage = family.equalsIgnoreCase("vantage");
        this.model = vantage ? 16 : family.equalsIgnoreCase("wizard") ? 0
                : family.equalsIgnoreCase("perception") ? 3 : 2;
        this.modem = modem;
        int period = recs.size() > 1 ? minutes(recs.get(1)) - minutes(recs.get(0)) : 30;
        if(period <= 0)
            period = 30;
        eeprom[0x2D] = (byte)period;
        // a plain station: an ISS on transmitter 1 (type 0, period 1), the other seven off (type 10)
        eeprom[0x17] = 1;
        for(int tx = 0; tx < 8; tx++)
            le16(eeprom, 0x19 + tx * 2, tx == 0 ? 0x0010 : 0xFF0A);
        putNibbles(cram[1], 0x3C, 2, period);
        wram[0][0x4D] = model;
        for(int[] r : recs)
            addRecord(r);
    }

    /** opens the port and answers on a daemon thread */
    public void start() throws IOException
    {
        SerialConfig config = new SerialConfig(portName);
        config.setBitRate(7);
        port = new SerialPortLocal(config);
        port.configure();
        running = true;
        thread = new Thread(this, "console stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** stops answering and closes the port */
    public void stop() throws IOException
    {
        running = false;
        try
        {
            thread.join(2000);
        }
        catch(InterruptedException e)
        {
        }
        port.close();
    }

    /** appends a record to the archive; it also becomes the current conditions */
    public void addRecord(int[] r)
    {
        records.add(r);
        int p = getNibbles(cram[1], 0, 4);
        if(p + 21 > 32760)
        {
            p = 0;
            cram[0][0x42] |= 1;
        }
        byte[] b = new byte[21];
        le16(b, 0, r[BAR]);
        b[2] = (byte)r[IN_HUM];
        b[3] = (byte)r[OUT_HUM];
        le16(b, 4, r[RAIN]);
        le16(b, 6, r[IN_TEMP]);
        le16(b, 8, r[OUT_TEMP]);
        b[10] = (byte)r[WIND];
        b[11] = (byte)r[DIR];
        le16(b, 12, r[HI_OUT_TEMP]);
        b[14] = (byte)r[HI_WIND];
        b[15] = (byte)bcd(r[HOUR]);
        b[16] = (byte)bcd(r[MIN]);
        b[17] = (byte)bcd(r[DAY]);
        b[18] = (byte)r[MONTH];
        le16(b, 19, r[LOW_OUT_TEMP]);
        System.arraycopy(b, 0, archive, p, 21);
        putNibbles(cram[1], 0, 4, p + 21);
        // current values of the weather chip
        putNibbles(wram[1], 0x30, 4, r[IN_TEMP]);
        putNibbles(wram[1], 0x56, 4, r[OUT_TEMP]);
        putNibbles(wram[1], 0x98, 2, r[OUT_HUM]);
        putNibbles(wram[1], 0xCE, 4, rainSum(r, YEAR));
        putNibbles(wram[1], 0xD2, 2, rainSum(r, DAY));
        putNibbles(cram[1], 0x2A, 4, r[BAR]);
    }

    /** reads a file of records, one a line */
    public static List<int[]> readRecords(File f) throws IOException
    {
        List<int[]> list = new ArrayList<int[]>();
        BufferedReader in = new BufferedReader(new FileReader(f));
        String line;
        while((line = in.readLine()) != null)
        {
            line = line.trim();
            if(line.length() > 0 && !line.startsWith("#"))
                list.add(parseRecord(line));
        }
        in.close();
        return list;
    }

    /** parses one line of the record file */
    public static int[] parseRecord(String line)
    {
        String[] s = line.trim().split("[\\s:-]+");
        int[] r = new int[16];
        for(int i = 0; i < 16; i++)
            r[i] = Integer.parseInt(s[i]);
        return r;
    }

    /** starts socat with two linked pseudo-terminals and waits for both links */
    public static Process socat(String link1, String link2) throws IOException
    {
        Process p = new ProcessBuilder("socat", "-d", "-d", "pty,raw,echo=0,link=" + link1,
                "pty,raw,echo=0,link=" + link2).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for(int i = 0; i < 100 && !(new File(link1).exists() && new File(link2).exists()); i++)
            pause(50);
        return p;
    }

    public static void main(String[] args) throws IOException
    {
        if(args.length < 3)
        {
            System.out.println("usage: ConsoleStandIn PORT vantage|monitor|wizard|perception RECORDS_FILE [modem]");
            System.exit(1);
        }
        ConsoleStandIn c = new ConsoleStandIn(args[0], args[1], readRecords(new File(args[2])),
                args.length > 3 && args[3].equals("modem"));
        c.start();
        System.out.println("console stand-in answering on " + args[0]);
        while(true)
            pause(1000);
    }

    public void run()
    {
        try
        {
            while(running)
            {
                if(vantage)
                    vantageCommand();
                else
                    monitorCommand();
            }
        }
        catch(IOException e)
        {
            if(running)
                System.out.println("console stand-in: " + e);
        }
    }

    /* ---------------- bytes in and out, and the modem in front ---------------- */

    /** the next byte for the console within ms, or -1 */
    private int in(int ms) throws IOException
    {
        long end = System.currentTimeMillis() + ms;
        while(true)
        {
            if(!held.isEmpty())
                return held.poll();
            int c = raw(end);
            if(c < 0)
                return -1;
            if(!modem)
                return c;
            if(!connected)
            {
                modemCommand(c);
                continue;
            }
            if(c != '+')
                return c;
            // "+++" and a second of silence return the modem to command mode
            held.add(c);
            int d = '+';
            while(held.size() < 3 && (d = raw(System.currentTimeMillis() + 1000)) >= 0)
            {
                held.add(d);
                if(d != '+')
                    break;
            }
            if(held.size() == 3 && d == '+')
            {
                if((d = raw(System.currentTimeMillis() + 1000)) >= 0)
                    held.add(d);
                else
                {
                    held.clear();
                    connected = false;
                    out("0\r".getBytes());
                }
            }
        }
    }

    private final StringBuilder atLine = new StringBuilder();

    /** the modem's command mode: AT commands answered with numeric result codes */
    private void modemCommand(int c) throws IOException
    {
        if(c != '\r')
        {
            atLine.append((char)c);
            return;
        }
        String s = atLine.toString().trim().toUpperCase();
        atLine.setLength(0);
        if(!s.startsWith("AT"))
            return;
        if(s.startsWith("ATD"))
        {
            pause(1500);
            connected = true;
            out("5\r".getBytes());    // CONNECT 1200
        }
        else
            out("0\r".getBytes());    // OK
    }

    /** a byte from the port before the time end, or -1 */
    private int raw(long end) throws IOException
    {
        while(running)
        {
            int left = (int)(end - System.currentTimeMillis());
            if(left <= 0)
                return -1;
            port.setTimeoutRx(Math.min(left, 200));
            int c = port.getByte();
            if(c >= 0)
                return c;
        }
        throw new IOException("stopped");
    }

    private byte[] in(int n, int ms) throws IOException
    {
        byte[] b = new byte[n];
        for(int i = 0; i < n; i++)
        {
            int c = in(ms);
            if(c < 0)
                return null;
            b[i] = (byte)c;
        }
        return b;
    }

    private void out(byte[] b) throws IOException
    {
        port.putData(b);
    }

    private void out(int b) throws IOException
    {
        port.putByte((byte)b);
    }

    /** ACK, the data and their CRC, high byte first */
    private void ackWithCrc(byte[] data) throws IOException
    {
        byte[] b = new byte[data.length + 3];
        b[0] = ACK;
        System.arraycopy(data, 0, b, 1, data.length);
        int c = crc(data, 0, data.length);
        b[b.length - 2] = (byte)(c >> 8);
        b[b.length - 1] = (byte)c;
        out(b);
    }

    /**
     * Sends the frames one after another: ACK sends the next, NAK the same again, anything else
     * or silence ends the stream. The last two bytes of each frame are its CRC.
     */
    private void stream(List<byte[]> frames) throws IOException
    {
        for(int i = 0; i < frames.size(); )
        {
            byte[] f = frames.get(i).clone();
            if(badCrcs > 0)
            {
                badCrcs--;
                f[f.length - 1] ^= 0x5A;
            }
            out(f);
            int r = in(10000);
            if(r == ACK)
                i++;
            else if(r == NAK)
                naks++;
            else
                return;
        }
    }

    /* ---------------- Monitor, Wizard, Perception ---------------- */

    private final StringBuilder token = new StringBuilder();

    private void monitorCommand() throws IOException
    {
        int c = in(200);
        if(c < 0)
            return;
        if(c < 'A' || c > 'Z')
        {
            token.setLength(0);
            return;
        }
        token.append((char)c);
        String t = token.toString();
        byte[] a;
        if(t.endsWith("MDMP") && in(2000) == '\r')
        {
            byte[] b = new byte[256];
            for(int i = 0; i < 256; i++)
                b[i] = (byte)(wram[i / 128][(i * 2) % 256] | wram[i / 128][(i * 2 + 1) % 256] << 4);
            ackWithCrc(b);
        }
        else if(t.endsWith("DMP") && !t.endsWith("MDMP") && in(2000) == '\r')
            monitorDump();
        else if(t.endsWith("WRD") && (a = in(3, 2000)) != null)
        {
            int n = (a[0] >> 4) & 0xF;
            int bank = ((a[0] & 0xF) - 1) / 2;
            int addr = a[1] & 0xFF;
            if(bank == 1 && addr <= 0xCB && addr + n > 0xBE)
                clockToRam();
            byte[] b = getBytes(wram[bank], addr, n);
            byte[] r = new byte[b.length + 1];
            r[0] = ACK;
            System.arraycopy(b, 0, r, 1, b.length);
            out(r);
        }
        else if(t.endsWith("WWR") && (a = in(2, 2000)) != null)
        {
            int n = (a[0] >> 4) & 0xF;
            int bank = ((a[0] & 0xF) - 1) / 2;
            int addr = a[1] & 0xFF;
            byte[] d = in((n + 1) / 2, 2000);
            skipToCr();
            putBytes(wram[bank], addr, n, d);
            if(bank == 1 && addr <= 0xCB && addr + n > 0xBE)
                ramToClock();
            out(ACK);
        }
        else if(t.endsWith("RRD") && (a = in(4, 2000)) != null)
        {
            byte[] b = getBytes(cram[a[0] & 1], a[1] & 0xFF, (a[2] & 0xF) + 1);
            byte[] r = new byte[b.length + 1];
            r[0] = ACK;
            System.arraycopy(b, 0, r, 1, b.length);
            out(r);
        }
        else if(t.endsWith("RWR") && (a = in(2, 2000)) != null)
        {
            int n = (a[0] & 0xF) + 1;
            byte[] d = in((n + 1) / 2, 2000);
            skipToCr();
            putBytes(cram[(a[0] >> 4) & 1], a[1] & 0xFF, n, d);
            out(ACK);
        }
        else if(t.endsWith("LOOP") && (a = in(3, 2000)) != null)
        {
            int n = 65536 - ((a[0] & 0xFF) | (a[1] & 0xFF) << 8);
            out(ACK);
            loop(n);
        }
        else if(t.endsWith("SRD") && (a = in(5, 2000)) != null)
        {
            int p = ((a[0] & 0xFF) | (a[1] & 0xFF) << 8) & 0x7FFF;
            int n = ((a[2] & 0xFF) | (a[3] & 0xFF) << 8) + 1;
            byte[] b = new byte[n];
            for(int i = 0; i < n; i++)
                b[i] = archive[(p + i) % archive.length];
            ackWithCrc(b);
        }
        else if(t.endsWith("SSP") && (a = in(3, 2000)) != null)
        {
            putNibbles(cram[1], 0x50, 2, a[0] & 0xFF);
            out(ACK);
        }
        else if(t.endsWith("SAP") && (a = in(3, 2000)) != null)
        {
            putNibbles(cram[1], 0x3C, 2, a[0] & 0xFF);
            out(ACK);
        }
        else if((t.endsWith("DBT") || t.endsWith("EBT")) && in(2000) == '\r')
            out(ACK);
        else
            return;
        token.setLength(0);
    }

    private void skipToCr() throws IOException
    {
        int c;
        while((c = in(2000)) >= 0 && c != '\r')
            ;
    }

    /** DMP: after the PC's 'C', 128-byte blocks of the archive memory */
    private void monitorDump() throws IOException
    {
        out(ACK);
        int c;
        while((c = in(10000)) >= 0 && c != 'C')
            ;
        if(c < 0)
            return;
        int p = getNibbles(cram[1], 0, 4);
        int blocks = (cram[0][0x42] & 1) == 1 ? 256 : (p + 127) / 128;
        List<byte[]> frames = new ArrayList<byte[]>();
        for(int k = 1; k <= blocks; k++)
        {
            byte[] f = new byte[133];
            f[0] = 1;
            f[1] = (byte)k;
            f[2] = (byte)~k;
            System.arraycopy(archive, (k - 1) * 128, f, 3, 128);
            int crc = crc(f, 3, 128);
            f[131] = (byte)(crc >> 8);
            f[132] = (byte)crc;
            frames.add(f);
        }
        stream(frames);
    }

    /** LOOP: n packets of current conditions, one every loopMillis; any byte stops them */
    private void loop(int n) throws IOException
    {
        for(int i = 0; i < n && running; i++)
        {
            if(i > 0)
            {
                int c = in(loopMillis);
                if(c >= 0)
                {
                    held.addFirst(c);
                    return;
                }
            }
            out(vantage ? vantageLoop() : monitorLoop());
        }
    }

    private byte[] monitorLoop()
    {
        int[] r = current();
        byte[] b = new byte[18];
        b[0] = 1;
        le16(b, 1, r[IN_TEMP]);
        le16(b, 3, r[OUT_TEMP]);
        b[5] = (byte)r[WIND];
        le16(b, 6, degrees(r[DIR]));
        le16(b, 8, r[BAR]);
        b[10] = (byte)r[IN_HUM];
        b[11] = (byte)r[OUT_HUM];
        le16(b, 12, getNibbles(wram[1], 0xCE, 4));
        int c = crc(b, 1, 15);
        b[16] = (byte)(c >> 8);
        b[17] = (byte)c;
        return b;
    }

    /* ---------------- Vantage ---------------- */

    private final StringBuilder line = new StringBuilder();
    private boolean afterCommand;

    private void vantageCommand() throws IOException
    {
        int c = in(200);
        if(c < 0)
            return;
        if(c != '\n' && c != '\r')
        {
            if(line.length() > 0 || c > ' ')
                line.append((char)c);
            return;
        }
        String s = line.toString();
        line.setLength(0);
        if(s.length() == 0)
        {
            // a wake-up; the CR that follows EEWR's "\n" is not one
            if(!(c == '\r' && afterCommand))
                out("\n\r".getBytes());
            afterCommand = false;
            return;
        }
        afterCommand = c == '\n';
        String[] w = s.trim().split("[ =]+");
        String cmd = w[0].toUpperCase();
        String ok = "\n\rOK\n\r";
        if(cmd.startsWith("WRD"))
            out(new byte[] {ACK, (byte)model});
        else if(cmd.equals("LOOP"))
        {
            out(ACK);
            loop(Integer.parseInt(w[1]));
        }
        else if(cmd.equals("VER"))
            out((ok + "Apr 10 2003\n\r").getBytes());
        else if(cmd.equals("EEBRD"))
        {
            int a = Integer.parseInt(w[1], 16), n = Integer.parseInt(w[2], 16);
            byte[] b = new byte[n];
            System.arraycopy(eeprom, a, b, 0, n);
            ackWithCrc(b);
        }
        else if(cmd.equals("EEBWR"))
        {
            int a = Integer.parseInt(w[1], 16), n = Integer.parseInt(w[2], 16);
            out(ACK);
            byte[] b = in(n + 2, 2000);
            if(b != null && crc(b, 0, n + 2) == 0)
            {
                System.arraycopy(b, 0, eeprom, a, n);
                out(ACK);
            }
            else
                out(NAK);
        }
        else if(cmd.equals("EEWR"))
        {
            eeprom[Integer.parseInt(w[1], 16)] = (byte)Integer.parseInt(w[2], 16);
            out(ok.getBytes());
        }
        else if(cmd.equals("GETTIME"))
        {
            Calendar t = clock();
            ackWithCrc(new byte[] {(byte)t.get(Calendar.SECOND), (byte)t.get(Calendar.MINUTE),
                    (byte)t.get(Calendar.HOUR_OF_DAY), (byte)t.get(Calendar.DAY_OF_MONTH),
                    (byte)(t.get(Calendar.MONTH) + 1), (byte)(t.get(Calendar.YEAR) - 1900)});
        }
        else if(cmd.equals("SETTIME"))
        {
            out(ACK);
            byte[] b = in(8, 2000);
            if(b != null && crc(b, 0, 8) == 0)
            {
                setClock(b[5] + 1900, b[4], b[3], b[2], b[1], b[0]);
                out(ACK);
            }
            else
                out(NAK);
        }
        else if(cmd.equals("DMPAFT"))
            dumpAfter();
        else if(cmd.equals("DMP"))
        {
            out(ACK);
            stream(pages(archiveFrom));
        }
        else if(cmd.equals("HILOWS"))
            ackWithCrc(hiLows());
        else if(cmd.equals("CALED"))
            ackWithCrc(cal);
        else if(cmd.equals("CALFIX"))
        {
            out(ACK);
            byte[] b = in(45, 2000);
            if(b != null && crc(b, 0, 45) == 0)
            {
                System.arraycopy(b, 0, cal, 0, 43);
                out(ACK);
            }
            else
                out(NAK);
        }
        else if(cmd.equals("BAR"))
        {
            le16(eeprom, 0x0F, Integer.parseInt(w[2]));
            out(ok.getBytes());
        }
        else if(cmd.equals("SETPER"))
        {
            eeprom[0x2D] = (byte)Integer.parseInt(w[1]);
            out(ok.getBytes());
        }
        else if(cmd.equals("CLRLOG"))
        {
            archiveFrom = records.size();
            out(ACK);
        }
        else if(cmd.equals("PUTRAIN"))
        {
            yearRain = Integer.parseInt(w[1]);
            out(ACK);
        }
        else if(cmd.equals("CLRHIGHS"))
        {
            highsFrom = records.size() - 1;
            out(ACK);
        }
        else if(cmd.equals("CLRLOWS"))
        {
            lowsFrom = records.size() - 1;
            out(ACK);
        }
        else if(cmd.equals("NEWSETUP") || cmd.equals("CLRVAR"))
            out(ACK);
        else if(cmd.equals("CLRALM") || cmd.equals("CLRCAL") || cmd.equals("CLRGRA"))
        {
            if(cmd.equals("CLRALM"))
            {
                java.util.Arrays.fill(eeprom, 0x52, 0x52 + 0x5E, (byte)0xFF);
                eeprom[0x52] = eeprom[0x53] = 0;    // the barometer trend alarms are off at 0
            }
            if(cmd.equals("CLRCAL"))
                java.util.Arrays.fill(cal, (byte)0);
            out((ok + "DONE\n\r").getBytes());
        }
        else
            out(NAK);
    }

    /** DMPAFT: the stamp, then the page count and first record, then on ACK the pages */
    private void dumpAfter() throws IOException
    {
        out(ACK);
        byte[] b = in(6, 2000);
        if(b == null || crc(b, 0, 6) != 0)
        {
            out(NAK);
            return;
        }
        long stamp = (b[0] & 0xFF | (b[1] & 0xFF) << 8) * 10000L + (b[2] & 0xFF | (b[3] & 0xFF) << 8);
        int k = archiveFrom;
        while(k < records.size() && stamp(records.get(k)) <= stamp)
            k++;
        List<byte[]> pages = k < records.size() ? pages(k) : new ArrayList<byte[]>();
        byte[] h = new byte[4];
        le16(h, 0, pages.size());
        le16(h, 2, (k - archiveFrom) % 5);
        ackWithCrc(h);
        if(in(10000) == ACK)
            stream(pages);
    }

    /** the 267-byte pages from the one holding record k to the end of the archive */
    private List<byte[]> pages(int k)
    {
        List<byte[]> list = new ArrayList<byte[]>();
        int first = archiveFrom + (k - archiveFrom) / 5 * 5;
        for(int p = 0; first + p * 5 < records.size(); p++)
        {
            byte[] f = new byte[267];
            java.util.Arrays.fill(f, (byte)0xFF);
            f[0] = (byte)p;
            for(int s = 0; s < 5 && first + p * 5 + s < records.size(); s++)
                System.arraycopy(vantageRecord(records.get(first + p * 5 + s)), 0, f, 1 + s * 52, 52);
            int c = crc(f, 0, 265);
            f[265] = (byte)(c >> 8);
            f[266] = (byte)c;
            list.add(f);
        }
        return list;
    }

    private static long stamp(int[] r)
    {
        return (r[DAY] + (r[MONTH] << 5) + ((r[YEAR] - 2000) << 9)) * 10000L + r[HOUR] * 100 + r[MIN];
    }

    private static byte[] vantageRecord(int[] r)
    {
        byte[] b = new byte[52];
        le16(b, 0, r[DAY] + (r[MONTH] << 5) + ((r[YEAR] - 2000) << 9));
        le16(b, 2, r[HOUR] * 100 + r[MIN]);
        le16(b, 4, r[OUT_TEMP]);
        le16(b, 6, r[HI_OUT_TEMP]);
        le16(b, 8, r[LOW_OUT_TEMP]);
        le16(b, 10, r[RAIN]);
        le16(b, 14, r[BAR]);
        le16(b, 20, r[IN_TEMP]);
        b[22] = (byte)r[IN_HUM];
        b[23] = (byte)r[OUT_HUM];
        b[24] = (byte)r[WIND];
        b[25] = (byte)r[HI_WIND];
        b[26] = (byte)r[DIR];
        b[27] = (byte)r[DIR];
        return b;
    }

    private byte[] vantageLoop()
    {
        int[] r = current();
        byte[] b = new byte[99];
        b[0] = 'L';
        b[1] = 'O';
        b[2] = 'O';
        le16(b, 7, r[BAR]);
        le16(b, 9, r[IN_TEMP]);
        b[11] = (byte)r[IN_HUM];
        le16(b, 12, r[OUT_TEMP]);
        b[14] = (byte)r[WIND];
        b[15] = (byte)r[WIND];
        le16(b, 16, degrees(r[DIR]));
        b[33] = (byte)r[OUT_HUM];
        le16(b, 50, rainSum(r, DAY));
        le16(b, 52, rainSum(r, MONTH));
        le16(b, 54, yearRain >= 0 ? yearRain : rainSum(r, YEAR));
        le16(b, 87, 800);
        b[89] = (byte)forecastIcons();
        le16(b, 91, 645);
        le16(b, 93, 1745);
        b[95] = '\n';
        b[96] = '\r';
        int c = crc(b, 0, 97);
        b[97] = (byte)(c >> 8);
        b[98] = (byte)c;
        return b;
    }

    /**
     * the forecast icons of the LOOP packet (1 rain, 2 cloud, 4 partly cloudy, 8 sun, 16 snow)
     * from the change of the barometer over the three hours up to the last record (from the first
     * record when the records span less): rising 0.020 inHg or more is sun, falling 0.020 or more
     * cloud, falling 0.060 or more cloud with rain, or with snow at 32.0 F or below; else partly
     * cloudy
     */
    private int forecastIcons()
    {
        int[] r = current();
        int[] before = records.isEmpty() ? r : records.get(0);
        for(int[] x : records)
            if(epochMinutes(x) <= epochMinutes(r) - 180)
                before = x;
        int change = r[BAR] - before[BAR];
        if(change >= 20)
            return 8;
        if(change > -20)
            return 2 | 4;
        if(change > -60)
            return 2;
        return r[OUT_TEMP] <= 320 ? 2 | 16 : 2 | 1;
    }

    /** the highs and lows of the day, month and year of the last record */
    private byte[] hiLows()
    {
        byte[] b = new byte[436];
        // fields of the low and the high, then offsets of: day low, day high, time of low, time
        // of high, month low, month high, year low, year high (-1 = none), then the size in bytes
        int[][] spec = {
            {BAR, BAR, 0, 2, 12, 14, 4, 6, 8, 10, 2},
            {HI_WIND, HI_WIND, -1, 16, -1, 17, -1, 19, -1, 20, 1},
            {IN_TEMP, IN_TEMP, 23, 21, 27, 25, 29, 31, 33, 35, 2},
            {IN_HUM, IN_HUM, 38, 37, 41, 39, 44, 43, 46, 45, 1},
            {LOW_OUT_TEMP, HI_OUT_TEMP, 47, 49, 51, 53, 57, 55, 61, 59, 2},
            {OUT_HUM, OUT_HUM, 276, 284, 292, 308, 332, 324, 348, 340, 1},
            {DEW, DEW, 63, 65, 67, 69, 73, 71, 77, 75, 2},
            {CHILL, CHILL, 79, -1, 81, -1, 83, -1, 85, -1, 2},
            {HEAT, HEAT, -1, 87, -1, 89, -1, 91, -1, 93, 2}};
        int[] last = current();
        for(int[] s : spec)
        {
            for(int scope = 0; scope < 3; scope++)
            {
                int[] lo = null, hi = null;
                for(int i = 0; i < records.size(); i++)
                {
                    int[] r = withIndexes(records.get(i));
                    if(r[YEAR] != last[YEAR] || (scope < 2 && r[MONTH] != last[MONTH])
                            || (scope < 1 && r[DAY] != last[DAY]))
                        continue;
                    if(i >= lowsFrom && (lo == null || r[s[0]] < lo[s[0]]))
                        lo = r;
                    if(i >= highsFrom && (hi == null || r[s[1]] >= hi[s[1]]))
                        hi = r;
                }
                put(b, s[scope == 0 ? 2 : 4 + scope * 2], s[10], lo == null ? 0 : lo[s[0]]);
                put(b, s[scope == 0 ? 3 : 5 + scope * 2], s[10], hi == null ? 0 : hi[s[1]]);
                if(scope == 0)
                {
                    put(b, s[4], 2, lo == null ? 0 : lo[HOUR] * 100 + lo[MIN]);
                    put(b, s[5], 2, hi == null ? 0 : hi[HOUR] * 100 + hi[MIN]);
                }
            }
        }
        return b;
    }

    /** the record with its dew point, wind chill and heat index in whole F, as the program works them out */
    private static int[] withIndexes(int[] r)
    {
        int[] x = java.util.Arrays.copyOf(r, HEAT + 1);
        x[DEW] = (int)Math.round(WeatherRecord.calcDew(r[OUT_HUM], r[OUT_TEMP] / 10.0));
        x[CHILL] = (int)Math.round(WeatherRecord.calcChill(r[WIND], r[OUT_TEMP] / 10.0));
        x[HEAT] = (int)Math.round(WeatherRecord.calcHeat(r[OUT_HUM], r[OUT_TEMP] / 10.0));
        return x;
    }

    private static void put(byte[] b, int off, int size, int v)
    {
        if(off < 0)
            return;
        b[off] = (byte)v;
        if(size == 2)
            b[off + 1] = (byte)(v >> 8);
    }

    /* ---------------- shared pieces ---------------- */

    private int[] current()
    {
        return records.isEmpty() ? new int[16] : records.get(records.size() - 1);
    }

    /** rain of the records in the same year, month (scope MONTH) or day (scope DAY) as r */
    private int rainSum(int[] r, int scope)
    {
        int sum = 0;
        for(int[] x : records)
            if(x[YEAR] == r[YEAR] && (scope == YEAR || x[MONTH] == r[MONTH])
                    && (scope != DAY || x[DAY] == r[DAY]))
                sum += x[RAIN];
        return sum;
    }

    private static int minutes(int[] r)
    {
        return r[HOUR] * 60 + r[MIN];
    }

    private static long epochMinutes(int[] r)
    {
        return java.time.LocalDate.of(r[YEAR], r[MONTH], r[DAY]).toEpochDay() * 1440 + minutes(r);
    }

    private static int degrees(int dir)
    {
        return dir == 0 ? 360 : dir * 45 / 2;
    }

    private Calendar clock()
    {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        return c;
    }

    private void setClock(int year, int month, int day, int hour, int min, int sec)
    {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, min, sec);
        clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
    }

    /** the Monitor clock: BCD hour, minute, second at 0xBE, BCD day and month at 0xC8 */
    private void clockToRam()
    {
        Calendar t = clock();
        putBytes(wram[1], 0xBE, 6, new byte[] {(byte)bcd(t.get(Calendar.HOUR_OF_DAY)),
                (byte)bcd(t.get(Calendar.MINUTE)), (byte)bcd(t.get(Calendar.SECOND))});
        putBytes(wram[1], 0xC8, 4, new byte[] {(byte)bcd(t.get(Calendar.DAY_OF_MONTH)),
                (byte)(t.get(Calendar.MONTH) + 1)});
    }

    private void ramToClock()
    {
        byte[] t = getBytes(wram[1], 0xBE, 6);
        byte[] d = getBytes(wram[1], 0xC8, 4);
        setClock(clock().get(Calendar.YEAR), d[1] & 0x0F, unbcd(d[0]), unbcd(t[0]), unbcd(t[1]),
                unbcd(t[2]));
    }

    private static int bcd(int v)
    {
        return v / 10 * 16 + v % 10;
    }

    private static int unbcd(byte b)
    {
        return (b >> 4 & 0xF) * 10 + (b & 0xF);
    }

    /** n nibbles from addr, packed low nibble first */
    private static byte[] getBytes(int[] m, int addr, int n)
    {
        byte[] b = new byte[(n + 1) / 2];
        for(int i = 0; i < n; i++)
            b[i / 2] |= (m[(addr + i) & 0xFF] & 0xF) << (4 * (i % 2));
        return b;
    }

    private static void putBytes(int[] m, int addr, int n, byte[] b)
    {
        for(int i = 0; i < n && b != null && i / 2 < b.length; i++)
            m[(addr + i) & 0xFF] = (b[i / 2] >> (4 * (i % 2))) & 0xF;
    }

    private static int getNibbles(int[] m, int addr, int n)
    {
        int v = 0;
        for(int i = n - 1; i >= 0; i--)
            v = v << 4 | m[(addr + i) & 0xFF];
        return v;
    }

    private static void putNibbles(int[] m, int addr, int n, int v)
    {
        for(int i = 0; i < n; i++)
            m[(addr + i) & 0xFF] = (v >> (4 * i)) & 0xF;
    }

    private static void le16(byte[] b, int off, int v)
    {
        b[off] = (byte)v;
        b[off + 1] = (byte)(v >> 8);
    }

    /** CRC-16/XMODEM (polynomial 0x1021, start 0), as the console computes it */
    static int crc(byte[] b, int off, int len)
    {
        int c = 0;
        for(int i = off; i < off + len; i++)
        {
            c ^= (b[i] & 0xFF) << 8;
            for(int k = 0; k < 8; k++)
                c = (c & 0x8000) != 0 ? (c << 1) ^ 0x1021 : c << 1;
            c &= 0xFFFF;
        }
        return c;
    }

    private static void pause(int ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch(InterruptedException e)
        {
        }
    }
}

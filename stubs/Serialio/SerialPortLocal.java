package Serialio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Local stand-in for the serial-port class of the outside serial-port library the program was
 * written against (that library is not available here). It opens the configured port name as a
 * device file (a real /dev/ttyS0, /dev/ttyUSB0 or a socat pseudo-terminal), puts it in raw mode
 * with stty and reads and writes it with plain streams. Only the members serial.Serial calls.
 * <p>
 * getPortList names first the ports of the system property {@code serial.ports} (comma-separated,
 * e.g. {@code -Dserial.ports=/tmp/ttyV0}), then the existing /dev/ttyS*, /dev/ttyUSB* and
 * /dev/ttyACM*, in a stable order: the station stores a 1-based index into this list.
 */
public class SerialPortLocal
{
    /** the property that names extra ports, comma-separated */
    public static final String PORTS_PROPERTY = "serial.ports";

    private String portName;
    private int bitRate = 5;
    private int timeoutRx = 0;
    private int timeoutTx = 0;
    private RandomAccessFile file;
    private FileInputStream in;
    private FileOutputStream out;

    /** an unopened port */
    public SerialPortLocal()
    {
    }

    /** a port built from the config; it is opened by configure() */
    public SerialPortLocal(SerialConfig config) throws IOException
    {
        portName = config.getPortName();
        bitRate = config.getBitRate();
    }

    /** opens the device, puts it in raw mode and applies the bit rate */
    public void configure() throws IOException
    {
        if(portName == null)
            throw new IOException("no port name");
        File f = new File(portName);
        if(!f.exists() || f.isFile())
            throw new IOException("no such port: " + portName);
        close();
        file = new RandomAccessFile(f, "rw");
        in = new FileInputStream(file.getFD());
        out = new FileOutputStream(file.getFD());
        try
        {
            Process p = new ProcessBuilder("stty", "-F", portName, "raw", "-echo", baudOf(bitRate),
                    "cs8", "-cstopb", "-parenb", "clocal").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if(p.waitFor() != 0)
                System.out.println("stty failed on " + portName);
        }
        catch(IOException | InterruptedException e)
        {
            System.out.println("stty: " + e);
        }
    }

    private static String baudOf(int code)
    {
        switch(code)
        {
            case 4: return "1200";
            case 7: return "9600";
            case 8: return "19200";
            default: return "2400";
        }
    }

    /** opening a tty raises DTR already */
    public void setDTR(boolean on) throws IOException
    {
        check();
    }

    /** the ports of the serial.ports property, then the existing serial devices */
    public static String[] getPortList() throws IOException
    {
        List<String> list = new ArrayList<String>();
        String prop = System.getProperty(PORTS_PROPERTY, "");
        for(String s : prop.split(","))
            if(s.trim().length() > 0 && !list.contains(s.trim()))
                list.add(s.trim());
        for(String prefix : new String[] {"ttyS", "ttyUSB", "ttyACM"})
        {
            String[] names = new File("/dev").list((d, n) -> n.matches(prefix + "\\d+"));
            if(names == null)
                continue;
            Arrays.sort(names, (a, b) -> Integer.parseInt(a.substring(prefix.length()))
                    - Integer.parseInt(b.substring(prefix.length())));
            for(String n : names)
                if(!list.contains("/dev/" + n))
                    list.add("/dev/" + n);
        }
        return list.toArray(new String[0]);
    }

    public boolean isOpen()
    {
        return file != null;
    }

    public void close() throws IOException
    {
        if(file != null)
            file.close();
        file = null;
        in = null;
        out = null;
    }

    private void check() throws IOException
    {
        if(file == null)
            throw new IOException("port not open");
    }

    /** the number of bytes that can be read now */
    public int rxReadyCount() throws IOException
    {
        check();
        return in.available();
    }

    public void rxFlush() throws IOException
    {
        check();
        byte[] b = new byte[256];
        int n;
        // skip() would seek, which a tty refuses
        while((n = in.available()) > 0)
            in.read(b, 0, Math.min(n, b.length));
    }

    /** nothing is buffered on the way out */
    public void txFlush() throws IOException
    {
        check();
    }

    /** waits up to the receive timeout for a byte
     * @return the byte 0..255, or -1 on time-out
    */
    public int getByte() throws IOException
    {
        check();
        long end = System.currentTimeMillis() + timeoutRx;
        while(in.available() <= 0)
        {
            if(System.currentTimeMillis() >= end)
                return -1;
            pause();
        }
        return in.read();
    }

    /** reads len bytes into b[off..], waiting up to the receive timeout
     * @return the number of bytes read
    */
    public int getData(byte[] b, int off, int len) throws IOException
    {
        check();
        long end = System.currentTimeMillis() + timeoutRx;
        int n = 0;
        while(n < len)
        {
            int a = in.available();
            if(a > 0)
                n += in.read(b, off + n, Math.min(a, len - n));
            else if(System.currentTimeMillis() >= end)
                break;
            else
                pause();
        }
        return n;
    }

    private static void pause()
    {
        try
        {
            Thread.sleep(1);
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public void putByte(byte b) throws IOException
    {
        check();
        out.write(b & 0xFF);
    }

    public void putData(byte[] b) throws IOException
    {
        check();
        out.write(b);
    }

    public void putString(String s) throws IOException
    {
        check();
        out.write(s.getBytes("ISO-8859-1"));
    }

    public int getTimeoutRx() throws IOException
    {
        return timeoutRx;
    }

    public int getTimeoutTx() throws IOException
    {
        return timeoutTx;
    }

    public void setTimeoutRx(int ms) throws IOException
    {
        timeoutRx = ms;
    }

    public void setTimeoutTx(int ms) throws IOException
    {
        timeoutTx = ms;
    }

    public int getBitRate()
    {
        return bitRate;
    }

    /** stored only; the port is rebuilt from the station's settings when it is opened */
    public void setBitRate(int code)
    {
        bitRate = code;
    }

    /** stored only; the port is rebuilt from the station's settings when it is opened */
    public void setPortName(String name)
    {
        portName = name;
    }
}

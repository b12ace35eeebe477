package Serialio;

/**
 * Local stand-in for the port-settings class of the outside serial-port library the program was
 * written against (that library is not available here). It only holds the settings that
 * serial.Serial gives it; SerialPortLocal reads them when it opens the port.
 * Codes as the program uses them: bit rate 4 = 1200, 5 = 2400, 7 = 9600, 8 = 19200 baud;
 * data bits 3 = 8 bits; stop bits 0 = 1 stop bit; parity 0 = none.
 */
public class SerialConfig
{
    private String portName;
    private int bitRate = 5;
    private int dataBits = 3;
    private int stopBits = 0;
    private int parity = 0;

    public SerialConfig(String portName)
    {
        this.portName = portName;
    }

    public String getPortName()
    {
        return portName;
    }

    public int getBitRate()
    {
        return bitRate;
    }

    public void setBitRate(int bitRate)
    {
        this.bitRate = bitRate;
    }

    public void setDataBits(int dataBits)
    {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits)
    {
        this.stopBits = stopBits;
    }

    public void setParity(int parity)
    {
        this.parity = parity;
    }
}

/*
 * Encodes calibration offsets into a 43-byte buffer: getBuffer writes two little-endian bytes per
 * temperature, then one byte per humidity. fillRawData only copies received bytes into rawData and
 * sets none of the fields.
 */
package serial;

public class VantageCalDataTag{
  /**
   * Matches what getBuffer writes: 2 + 2 + 15 * 2 + 1 + 8 = 43 bytes.
   */
  public static final int SIZE = 43;

  public short   tempIn;
  public short   tempOut;
  public short[] tempEx  = new short[15];

  public byte   humIn;
  public byte[] humEx = new byte[8];

  private short[] rawData = new short[130];

  public VantageCalDataTag() {

    for( int i = 0; i < SIZE; i++) {
      rawData[i] = 0;
    }

  }

  public void fillRawData( byte[] receiveBuffer ) {

    for( int i = 0; i < SIZE; i++) {
      rawData[i] = receiveBuffer[i];
    }

  }

  public short[] getBuffer() {
    int i = 0, j = 0;

    // Splits into low byte then high byte, e.g. 300 gives 44 and 1, and -5 gives 251 and 255.
    rawData[i++] = (short) (tempIn & 0xff);
    rawData[i++] = (short) ((tempIn >> 8) & 0xff);
    
    rawData[i++] = (short) (tempOut & 0xff);
    rawData[i++] = (short) ((tempOut >> 8) & 0xff);

    for( j = 0; j < tempEx.length;  j++ ) {
      rawData[i++] = (short) (tempEx[j] & 0xff);
      rawData[i++] = (short) ((tempEx[j] >> 8) & 0xff);
    } // end -- for j

    rawData[i++] = (short) (humIn & 0xff);

    j = 0;
    // Runs at least once; humEx has 8 entries, so this writes offsets 35 to 42.
    do {
      rawData[i++] = (short) (humEx[j++] & 0xff);
    } while( j < humEx.length );

    return rawData;
  } // end -- getBuffer


}

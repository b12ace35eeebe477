/*
 * Converts a 94-byte alarm-threshold block between raw bytes and named fields. fillRawData copies
 * received bytes into rawData and decodes them field by field in a fixed order; getBuffer writes
 * the fields back into rawData in that same order and returns it. Both walk one bufferIndex cursor
 * through rawData via the get and put helpers, so each pass must begin with resetBufferIndex, and
 * the read order must match the write order for a round trip to reproduce the bytes. Two-byte
 * values are stored low byte first.
 */
package serial;

public class VantageAlarmDataTag {
  public static final int SIZE = 94;
  
  /**
   * One byte per element, held as a short; getBuffer returns this same array, so later changes to
   * it show through to the caller.
   */
  short[] rawData = new short[128];


  public short barRiseA;
  public short barFallA;
  public short timeA;
  public short timeCompA;
  public short lowInTempA;
  public short hiInTempA;
  public short lowOutTempA;
  public short hiOutTempA;
  public short[] lowExTempA = new short[15];
  public short[] hiExTempA  = new short[15];
  public short lowInHumA;
  public short hiInHumA;
  public short[] lowExHumA = new short[8];
  public short[] hiExHumA  = new short[8];
  public short lowDewPtA;
  public short hiDewPtA;
  public short lowChillA;
  public short hiHeatA;
  public short hiTHSWA;
  public short hiSpeedA;
  public short hi10MinSpeedA;
  public short hiUvA;
  public short hiUvDose;
  public short[] lowSoilA = new short[4];
  public short[] hiSoilA = new short[4];
  public short[] lowLeafA = new short[4];
  public short[] hiLeafAp = new short[4];
  public short hiSolarA;
  public short hiRRateA;
  public short hiFFloodA;
  public short hiRDayA;
  public short hiRStormA;
  
  /**
   * Cursor shared by every get and put helper; each advances it by the bytes it handles, and
   * nothing checks it against SIZE.
   */
  private int bufferIndex = 0;

  /**
   * receiveBuffer needs at least SIZE bytes or the copy throws ArrayIndexOutOfBoundsException.
   * Bytes are stored sign-extended, so 0xFF becomes -1 in rawData, which is why the decoders mask
   * with 0xff. The fields decoded below consume offsets 0 to 92.
   */
  public void fillRawData( byte[] receiveBuffer ) {
    int i = 0;

    for( i = 0; i < SIZE; i++) {
      rawData[i] = receiveBuffer[i];
    }

    // Decoding must start at offset 0 whatever position an earlier getBuffer or decode left the
    // cursor at.
    resetBufferIndex();

    barRiseA         = getUnsignedByte(); 
    barFallA	     = getUnsignedByte();
    // Two bytes each, so timeA comes from offsets 2 and 3 and timeCompA from offsets 4 and 5.
    timeA            = getUnsignedShort();
    timeCompA        = getUnsignedShort();
    lowInTempA       = getUnsignedByte();
    hiInTempA        = getUnsignedByte();
    lowOutTempA      = getUnsignedByte();
    hiOutTempA       = getUnsignedByte();

    for( i = 0; i < lowExTempA.length; i++ ) lowExTempA[i] = getUnsignedByte();
    for( i = 0; i < hiExTempA.length;  i++ ) hiExTempA[i]  = getUnsignedByte();
  
    lowInHumA   = getUnsignedByte();
    hiInHumA    = getUnsignedByte();
    
    for( i = 0; i < lowExHumA.length; i++ ) lowExHumA[i] = getUnsignedByte();
    for( i = 0; i < hiExHumA.length;  i++ ) hiExHumA[i]  = getUnsignedByte();

    lowDewPtA  = getUnsignedByte();
    hiDewPtA   = getUnsignedByte();
    lowChillA  = getUnsignedByte();
    hiHeatA    = getUnsignedByte();
    hiTHSWA    = getUnsignedByte();
    hiSpeedA   = getUnsignedByte();
    hi10MinSpeedA = getUnsignedByte();
    hiUvA      = getUnsignedByte();
    hiUvDose   = getUnsignedByte();

    for( i = 0; i < lowSoilA.length; i++ ) lowSoilA[i] = getUnsignedByte();
    for( i = 0; i < hiSoilA.length;  i++ ) hiSoilA[i]  = getUnsignedByte();
    for( i = 0; i < lowLeafA.length; i++ ) lowLeafA[i] = getUnsignedByte();
    for( i = 0; i < hiLeafAp.length; i++ ) hiLeafAp[i] = getUnsignedByte();

    // These five two-byte values occupy offsets 83 to 92.
    hiSolarA      = getUnsignedShort();
    hiRRateA      = getUnsignedShort();
    hiFFloodA     = getUnsignedShort();
    hiRDayA       = getUnsignedShort();
    hiRStormA     = getUnsignedShort();
  }


  /**
   * Rebuilds offsets 0 to 92 of rawData from the current field values and leaves bufferIndex at
   * 93. Single-byte fields keep only their low byte, so a field set to 300 is written as 44.
   */
  public short[] getBuffer(){
    int i = 0;

    resetBufferIndex();

    putUnsignedByte((byte) barRiseA );
    putUnsignedByte((byte) barFallA );
    putShort(timeA);
    putShort(timeCompA);
    putUnsignedByte((byte) lowInTempA );
    putUnsignedByte((byte) hiInTempA );
    putUnsignedByte((byte) lowOutTempA );
    putUnsignedByte((byte) hiOutTempA  );

    for( i = 0; i < lowExTempA.length; i++ )
      putUnsignedByte( (byte) lowExTempA[i] );

    for( i = 0; i < hiExTempA.length;  i++ )
      putUnsignedByte( (byte) hiExTempA[i] );

    putUnsignedByte((byte) lowInHumA   );
    putUnsignedByte((byte) hiInHumA    );

    for( i = 0; i < lowExHumA.length; i++ )
      putUnsignedByte( (byte) lowExHumA[i] );
    for( i = 0; i < hiExHumA.length;  i++ )
      putUnsignedByte( (byte) hiExHumA[i]  );

    putUnsignedByte((byte) lowDewPtA );
    putUnsignedByte((byte) hiDewPtA  );
    putUnsignedByte((byte) lowChillA );
    putUnsignedByte((byte) hiHeatA   );
    putUnsignedByte((byte) hiTHSWA   );
    putUnsignedByte((byte) hiSpeedA  );
    putUnsignedByte((byte) hi10MinSpeedA);
    putUnsignedByte((byte) hiUvA     );
    putUnsignedByte((byte) hiUvDose  );

    for( i = 0; i < lowSoilA.length; i++ )
      putUnsignedByte( (byte) lowSoilA[i] );
    for( i = 0; i < hiSoilA.length;  i++ )
      putUnsignedByte( (byte) hiSoilA[i] );
    for( i = 0; i < lowLeafA.length; i++ )
      putUnsignedByte( (byte) lowLeafA[i] );
    for( i = 0; i < hiLeafAp.length; i++ )
      putUnsignedByte( (byte) hiLeafAp[i] );

    putShort(hiSolarA);
    putShort(hiRRateA);
    putShort(hiFFloodA);
    putShort(hiRDayA);
    putShort(hiRStormA);

    return rawData;
  }



  /**
   * Returns the byte at bufferIndex in
   * rawData and increments bufferIndex
   * to the next byte.
   */
  public byte getByte() {
    // Unlike getUnsignedByte this keeps the sign, so a stored 200 comes back as -56.
    return( (byte) rawData[bufferIndex++]);
  }

  /**
   * Returns the byte at bufferIndex in
   * rawData as an unsigned value and
   * increments bufferIndex to the next byte.
   */
  public short getUnsignedByte() {
    return( (short) (rawData[bufferIndex++] & 0xff) );
  }


  /**
   * Returns the 2 bytes pointed to by
   * bufferIndex (low byte first) combined
   * into a short, and advances bufferIndex by 2.
   */
  public short getUnsignedShort() {
    // Example: bytes 0x34 then 0x12 give 0x1234 (4660); results above 32767 turn negative because
    // the value is a short, so 0xFF then 0xFF gives -1.
    short num       = (short) (((rawData[bufferIndex+1] & 0xff) << 8) | ( rawData[bufferIndex] & 0xff));
    bufferIndex += 2;

     return( num );
  }

  /**
   * Only prints (byte) 0xff, which Java shows as -1; the constructed tag is never used.
   */
  public static void main(String[] args) {
    VantageAlarmDataTag testTag;
    testTag = new VantageAlarmDataTag();

    byte b = (byte) 0xff;

    System.out.println( b );
  }

  public void printRawData() {
    int i = 0;

    for( i = 0; i < rawData.length; i++) {
      System.out.println( "i: "+ i +"  : "+ (rawData[i] & 0xff) );
    }
  }


  public void putByte(byte num) {
    rawData[bufferIndex++] = num;
  }

  /**
   * Writes the low byte then the high byte, the order getUnsignedShort reads back.
   */
  public void putShort(short num) {
    rawData[bufferIndex++] = (short) (num & 0xff);
    rawData[bufferIndex++] = (short) ((num >> 8) & 0xff );
  }

  public void putUnsignedByte(byte num) {
    rawData[bufferIndex++] = (short) (num & 0xff);
  }

  public void resetBufferIndex() {
    bufferIndex = 0;
  }

}

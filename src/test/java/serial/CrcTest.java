package serial;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Serial's table CRC is CRC-16/XMODEM: the standard check value for "123456789" is 0x31C3.
 */
class CrcTest
{
	@Test
	void crcOfCheckString()
	{
		Serial serial = new Serial();
		Serial.crc = 0;
		for (byte b : "123456789".getBytes())
			serial.crcAccum(b);
		assertEquals(0x31C3, Serial.crc);
	}
}

package serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import console.ConsoleStandIn;
import globals.Globals;

/**
 * Bytes the program exchanges with the modem and the console.
 */
class ConsoleBytesTest
{
	@TempDir
	Path dir;

	/** a modem that echoes the modem string (echo on, as after AT&F) still answers OK */
	@Test
	void modemStringEchoIsSkipped() throws Exception
	{
		String link = dir + File.separator + "tty";
		Process socat = ConsoleStandIn.socat(link + "0", link + "1");
		System.setProperty("serial.ports", link + "0");
		try (FileOutputStream modem = new FileOutputStream(link + "1"))
		{
			assertTrue(Globals.serial.openPort(link + "0", 19200, Serial.MONITOR_COMM_TYPE));
			String modemStr = "AT &F S7=60 E Q V X4";
			modem.write((modemStr + "\r0\r").getBytes());
			assertTrue(new Modem().okReceived(modemStr));
		}
		finally
		{
			Globals.serial.closePort();
			socat.destroy();
			System.clearProperty("serial.ports");
		}
	}

	/** cancel ends the wait for the result code of a modem that never answers */
	@Test
	@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void cancelEndsTheWaitForASilentModem() throws Exception
	{
		String link = dir + File.separator + "tty";
		Process socat = ConsoleStandIn.socat(link + "0", link + "1");
		System.setProperty("serial.ports", link + "0");
		try
		{
			assertTrue(Globals.serial.openPort(link + "0", 19200, Serial.MONITOR_COMM_TYPE));
			Modem modem = new Modem();
			modem.cancelled = true;		// as the dialog's button sets it while dial() waits
			assertFalse(modem.resultCode());
		}
		finally
		{
			Globals.serial.closePort();
			socat.destroy();
			System.clearProperty("serial.ports");
		}
	}

	/** a temperature below zero goes to CALFIX as a 16-bit two's complement, low byte first */
	@Test
	void negativeCalibrationTemperature()
	{
		VantageCalDataTag tag = new VantageCalDataTag();
		tag.tempOut = -50;
		short[] b = tag.getBuffer();
		assertEquals(-50, (short) ((b[3] & 0xFF) << 8 | (b[2] & 0xFF)));
	}
}

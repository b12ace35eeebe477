/*
 * Dials a phone number over the shared serial port while a DialDialog shows progress. dial calls
 * dialNumber, which sends the station's modem string, waits in okReceived for a line ending in
 * '0', and then sends a pulse or tone dial command. dial then calls resultCode, which polls
 * getResultCode until a final code arrives. dialNumber must run first because it creates the
 * dialog d that the later steps hide, and the inherited cancelled flag is cleared after it is
 * read.
 */
package serial;

import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.LogMessage;
import globals.WStation;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

public class MacModem extends Modem {
	int code = 0;
	DialDialog d;
	int ringNo = 0;

public MacModem() {

}

public int dial(String phoneNumber) {
	int control = 0;
	int i = 0;
	boolean saveAutoStuffOk = GVars.autoStuffOk;
	// autoStuffOk is turned off only while the modem string and dial command go out, and it is
	// restored on both the failure and the success path.
	GVars.autoStuffOk = false;
	if (this.dialNumber(phoneNumber) == -1) {
		GVars.autoStuffOk = saveAutoStuffOk;
		return -1;
	}
	GVars.autoStuffOk = saveAutoStuffOk;
	if (resultCode() == true) {
		// A cancel during dialing overrides a successful result: the station stays disconnected
		// and the flag is cleared for the next call.
		if (cancelled == true) {
			WStation.station.connected = false;
			this.cancelled = false;
			return -1; 
		}
		WStation.station.connected = true;
		// Waits waitAfterConnect one-unit delays before sending a carriage return and the comma
		// string; a value of zero sends them at once.
		for (i=0; i < WStation.station.waitAfterConnect; i++) {
			Func.delay(1);
		}
		Globals.serial.putByte((byte)13);
		Func.delay(1);
		Globals.serial.putSerialStr(",,,,,,,,\n\r");
		Func.delay(1);
		d.setVisible(false);
		return 0;
	} else {
		if (this.cancelled == true) this.cancelled = false;
		WStation.station.connected = false;
		return -1;
	}
}

public int dialNumber(String phoneNumber) {
	int response = 0;
	boolean errorCode;
	// Each dial gets a fresh dialog, and the previous one is disposed first so its window is
	// released.
	if (d != null) d.dispose();
	d = new DialDialog();
	d.getJButton1().addActionListener(this);
	d.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			hangUp();
		}});
	d.setVisible(true);
	d.setMessageTxt(WStation.station.modemString);
	// Cancel stays disabled until the dial command has been sent and is enabled again at the end
	// of this method.
	this.d.getJButton1().setEnabled(false);
	Globals.serial.clearReceiveBuffer();
	Globals.serial.putSerialStr(WStation.station.modemString + "\r");
	Globals.serial.putByte((byte)13);
	this.d.setMessageTxt("Waiting for OK on modem string.");
	if ((errorCode = okReceived(WStation.station.modemString)) == true) {
		// intentional
	} else if (errorCode == false) {
		if (GVars.gSilentMode == true) {
			LogMessage.log("COM ERROR");
		} else {
			JOptionPane.showMessageDialog(null, "OK was not received.", "Please Note", JOptionPane.PLAIN_MESSAGE);
		}
		this.d.setVisible(false);
		return -1;
	} else {
		if (errorCode == true) {
			// intentional
		} else if (errorCode == false) {
			if (GVars.gSilentMode == true) {
				LogMessage.log("OK was not received.");
			} else {
				JOptionPane.showMessageDialog(null, "Error:  OK was not received.", "Error", JOptionPane.ERROR_MESSAGE);
			}
			this.d.setVisible(false);
			return -1;
		}
	}
	this.d.setMessageTxt("Dialing..." + phoneNumber);
	String tmpStr = new String();
	// ATDP dials with pulses and ATDT dials with tones, as in the Hayes command set.
	if (WStation.station.rotaryBox == true) {
		tmpStr = "ATDP " + phoneNumber + "\r";
	} else {
		tmpStr = "ATDT " + phoneNumber + "\r";
	}
	
	Globals.serial.putSerialStr(tmpStr);
	Globals.serial.clearReceiveBuffer();
	Func.delay(1);
	this.d.getJButton1().setEnabled(true);
	return 0;
}

public int getResultCode() {
	int code = 0;
	int errorCode = 0;
	// Returns -2 when nothing is waiting. If a character is available but rxReadyCount is 0, code
	// stays 0 and 0 is returned.
	if (Globals.serial.charAvailable() == 1) {
		System.out.println("readyCount: " + Globals.serial.rxReadyCount());
		// The result code is read from the waiting bytes.
		if (Globals.serial.rxReadyCount() > 0) {
			errorCode = code = resultCode(code);
		}

		if (errorCode < 0) {
			JOptionPane.showMessageDialog(null, "Result Code Error", "Error",JOptionPane.ERROR_MESSAGE);
			return -1;
		} else {
			return code;
		}
	} else {
		System.out.println("no char available");
		return -2;
	}
}

public boolean okReceived(String modemStr) {
	int c, i;
	i = 0;
	char tmpStr[] = new char[100];

	while ((c = Globals.serial.getByte()) >= 0) {
		if (c == 13) {
			tmpStr[i] = 0;
			// an echo of the modem string or an empty line is skipped
			if (i == 0 || modemStr.equals(new String(tmpStr, 0, i)))  {
				i = 0;
			} else {
				if (tmpStr[i-1] == 0x30) {
					return true;
				} else return false;
			}
		} else {
			tmpStr[i++] = (char)c;
		}
	}
	return false;
}

public boolean resultCode() {
	// reads the serial port and returns true when success is found
	// returns false otherwise
	int code;
	
	// Codes -2 (nothing received) and 9 are retried after a delay, looping until another code
	// arrives.
	while (true) {
	// The dialog is hidden on each return path, so it never stays up after the outcome is known.
	if ((code = getResultCode()) == -1) {
		System.out.println("cancel");
		d.setVisible(false);
		System.out.println("returning false");
		return false;
	} else if (code == -2) {
		System.out.println("code == -2");
		Func.delay(2);
		continue;
	} else if (code == 9) {
		Func.delay(2);
		System.out.println("ringing..." + ringNo++);
		continue;
	} else if (processResultCode(code) == -1) {
		System.out.println("process result code - false");
		d.setVisible(false);
		return false;
	} else {
		d.setVisible(false);
		System.out.println("returning true");
		return true;
	}
	}
}
 }

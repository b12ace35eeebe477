/*
 * Holds a socket, its two streams and the login name and password as a base for connection
 * classes. The socket field must be set before openStreams fetches its streams; printMessage and
 * readLine then read whatever bytes are waiting, and close shuts the socket and both streams. Open
 * and close errors are shown in a message dialog; read errors are printed or ignored.
 */
package internet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.JOptionPane;

//*************************************************************************
//   InternetSession: base class for socket connections

//*************************************************************************
public class InternetSession {
	//***************************************
	protected Socket socket;
	/**
	 * Credentials are only stored here; nothing in this class sends them.
	 */
	protected String userName;
	protected String password;
	protected InputStream inStream;
	protected OutputStream outStream;
	/**
	 * Cleared by close after all three closes succeed.
	 */
	protected boolean isOpen;
	//*************************************************************************************************************
	public InternetSession() {
	} //default constructor
	//*************************************************************************************************************
	public InternetSession(String userName, String password) {
		this.userName = userName;
		this.password = password;
	} //constructor
	//*************************************************************************************************************
	public void close() {
		// An IOException from any close skips the later closes and leaves isOpen true.
		try {
			System.out.println("closing session");
			socket.close();
			inStream.close();
			outStream.close();
			isOpen = false;

		} //try
		catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error", "Error closing connection", JOptionPane.ERROR_MESSAGE);
		} //catch

	} //close
	//*************************************************************************************************************
	public boolean isOpen() {
		return isOpen;
	} //isOpen
	//*************************************************************************************************************
	public static void main(String[] args) {


	} //main
	//*************************************************************************************************************
	public void mDelay(int milliseconds) {
		try {
			// An interrupt ends the wait early; catching InterruptedException clears the thread's
			// interrupt flag, and it is not set again.
			Thread.sleep(milliseconds);
		}
		catch (InterruptedException e) {
			return;
		} //catch
	
	} //mDelay
	//*************************************************************************************************************
	protected boolean openStreams() {
		// The socket must already be connected; on failure a dialog is shown and false is
		// returned.
		try {
			inStream = socket.getInputStream();
			outStream = socket.getOutputStream();
		}
		catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error", "Cannot open stream", JOptionPane.ERROR_MESSAGE);
			return false;
		} //catch
		
		return true;
	} //openStreams
	//*************************************************************************************************************
	public void printMessage() {
		// Waits half a second so replies can arrive, then prints chunks until nothing is waiting.
		mDelay(500);
		
		try {
			while (inStream.available() > 0) {
				System.out.println(readLine());
			} //while
		} //try
		catch (IOException e) {} //catch
		
	} //printMessage
	//*************************************************************************************************************
	protected String readLine() {
		try {
			// Not line based: it reads whatever bytes are available at that moment, possibly
			// several lines or part of one, and with nothing waiting it returns an empty string.
			byte[] buf = new byte[inStream.available()];
			inStream.read(buf);

			// Bytes are decoded with the platform default charset.
			return new String(buf);	
		} //try
		catch (IOException e) {
			System.out.println(e);
			return null;
		} //catch

	} //readLine
	//*************************************************************************************************************
	
} //InternetSession
//*************************************************************************

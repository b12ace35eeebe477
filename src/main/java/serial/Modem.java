package serial;

import globals.Constants;
import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.LogMessage;
import globals.WStation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Drives a dial-up modem on serial: sends the modem string, waits for a digit-0 reply, dials,
 * reads the numeric result code, and hangs up with the escape sequence. The dialog's button
 * cancels.
 */
public class Modem implements Constants, Globals, ActionListener {

    DialDialog   dialog = new DialDialog();
    public boolean rotaryBox;
    boolean cancelled   = false;
    int ringCount = 0;

    public Modem(){

      // Closing the dialog window hangs up the line the same way the cancel button does.
      dialog.addWindowListener( new WindowAdapter() {
                              public void windowClosing(WindowEvent e) {
                                hangUp();
                              }} );

    }


   public void actionPerformed(ActionEvent evt) {
    Object src = evt.getSource();

    if( src == dialog.getJButton1() ) {
      // A second click is ignored until dial() clears the flag again.
      if( cancelled ) return;
      cancelled = true;

      hangUp();
      dialog.setVisible(false);
      JOptionPane.showMessageDialog(null, "Dial up connection cancelled by user.",
                        "", JOptionPane.INFORMATION_MESSAGE);

      return;
    }

   }


  public int dial(){
    return dial(WStation.station.phoneNumber );
  }

  /**
   * Dials the number in the phoneNumber string.
   *
   * @param phoneNumber  Phone number to dial.
   *
   * @return Errors < 0, otherwise 0
   */
  public int dial( String phoneNumber ){
     int control = 0;
     int i = 0;

     // autoStuffOk is off while the modem string and dial command are sent, and the saved value is
     // restored on both the failure and success paths.
     boolean saveAutoStuffOk = GVars.autoStuffOk;

     GVars.autoStuffOk = false;
    
     if( dialNumber( phoneNumber ) == -1 ) {
       GVars.autoStuffOk = saveAutoStuffOk;
       return -1;
     }
     
     GVars.autoStuffOk = saveAutoStuffOk;

     // Blocks until a result code other than ringing arrives or cancel is pressed. The cancel flag
     // is checked afterwards because the button may be pressed while waiting.
     if( resultCode() ) {
      if( cancelled ) {
         WStation.station.connected = false;
         cancelled = false;
         return -1;
       }

       WStation.station.connected = true;

      // Wait the configured number of seconds, then send a <CR>.
      for( i = 0; i < WStation.station.waitAfterConnect; i++ )
        Func.delay(1);

      serial.putByte((byte)'\r');
      Func.delay(1);

      dialog.setVisible(false);

      return 0;
    } // end if

    // Reset so the next dial does not start as already cancelled.
    if( cancelled ) cancelled = false;
    WStation.station.connected = false;
    return -1;
  }


  /**
   * Dial the given phone number.
   *
   * @return -1 if error otherwise 0
   */
  public int dialNumber( String phoneNumber ){
    int control = 0;

    // A new dialog is built for every dial, so the cancel listener has to be attached here each
    // time.
    dialog.dispose();
    dialog    = new DialDialog();
    dialog.getJButton1().addActionListener(this);
    dialog.addWindowListener( new WindowAdapter() {
                              public void windowClosing(WindowEvent e) {
                                hangUp();
                              }} );

    dialog.setVisible(true);
    dialog.setMessageTxt( WStation.station.modemString );
    // Cancel stays disabled until the dial command has been sent. It is enabled again at the end
    // of this method.
    dialog.getJButton1().setEnabled(false);

    // Empties the buffer so okReceived only sees the reply to this modem string.
    serial.clearReceiveBuffer();

    //======================================================================
    // Send the modem string
    //
    serial.putSerialStr(WStation.station.modemString+"\r");
    serial.putByte((byte) '\r' );

    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

    dialog.setMessageTxt("Waiting for OK on modem string." );

    boolean errorCode;
    if( !(errorCode = okReceived( WStation.station.modemString )) ){
      if( GVars.gSilentMode ) {
        LogMessage.log("COM ERROR" );
      } else
        JOptionPane.showMessageDialog( dialog,
                              "OK was not received.",
                              "Please Note",
                              JOptionPane.PLAIN_MESSAGE);

      dialog.setVisible(false);
      return -1;
    }

    if( !errorCode ) {
      if( GVars.gSilentMode ) {
        LogMessage.log("OK was not received." );
      } else
        JOptionPane.showMessageDialog( dialog,
                              "Error:  OK was not received.",
                              "Error",
                              JOptionPane.ERROR_MESSAGE);

      dialog.setVisible(false);
      return -1;
    }

    dialog.setMessageTxt("Dialing..."+ phoneNumber );

    String tmpStr1 = new String();
    tmpStr1 = "ATDT ";
    String tmpStr2 = new String();
    tmpStr2 = "ATDP ";

    String tmpStr = new String();
    // A station with rotaryBox set is dialled with pulse (ATDP). Otherwise tone (ATDT) is used.
    if( WStation.station.rotaryBox )
      tmpStr = tmpStr2 + phoneNumber + "\r";
    else
      tmpStr = tmpStr1 + phoneNumber + "\r";

    serial.putSerialStr(tmpStr);

    // Drops whatever is already buffered so result-code parsing starts after the dial command.
    serial.clearReceiveBuffer();

    Func.delay(1);
    

    dialog.getJButton1().setEnabled(true);

    return 0;
  }

  /**
   * Export is not supported.
   *
   * @return Always false.
   */
  public boolean export(){
    return false;
  }


  //========================================================================
  // Gets the result code from the serial port (hopefully).  Returns
  // -2 if no characters available, -1 on a read error, otherwise the
  // result code.
  //
  public int getResultCode(){
    int code   = 0;
    int i      = 0;

    // Returns -2 when nothing is waiting. Otherwise a code is read from the pending bytes.
    if( serial.charAvailable() == 1 ) {

      System.out.println( "readyCount: " + serial.rxReadyCount() );

      if( serial.rxReadyCount() > 0 )
        code = resultCode( code );

      if( code < 0 ) {
        JOptionPane.showMessageDialog( null,
          "Result Code Error",
          "Error",
          JOptionPane.ERROR_MESSAGE);

        return -1;
      }

    } else {
       System.out.println( "no char available" );
       return -2;
    }

    return( code );
  }


  /**
   * Sends the escape sequence and the hang up command to the modem.
   */
  public int hangUp(){
    System.out.println( "hanging up" );
    if( dialog.isVisible() )
      dialog.setMessageTxt("Hanging up...........");

    // The escape sequence is followed by a 2-second pause before ath0, because the modem only
    // takes "+++" as an escape when it is followed by this silence.
    serial.putSerialStr("+++");
    Func.delay(2);

    String tmpStr = new String();
    tmpStr = "ath0\r";
    serial.putSerialStr(tmpStr);

    WStation.station.connected = false;

    if( dialog.isVisible() )
      dialog.setVisible(false);

    return 0;
  }


  /**
   * Reads bytes up to a CR. Returns true only when the byte before the CR is '0', and false on a
   * read error or an empty line.
   */
  public boolean okReceived( String modemStr ){
    int    ch   = 0;
    int    i    = 0;
    char[] tmpStr = new char[200];

    while( true ) {

      ch = serial.getByte();

      if( ch < 0 )
        return false;

      if( ch == (int) '\r' ) {
        tmpStr[i] = '\0';
        if( modemStr.equals( String.valueOf(tmpStr, 0, i)) ){
          i = 0;
          continue;
        } else {

          if( i == 0 )
            return false;
          if( tmpStr[i-1] == '0' )
            return true;
          else
            return false;
        }  // end -- we got something else

      }  // end -- end of response

      tmpStr[i++] = (char) ch;
    }  // end -- infinite loop

  }


  /**
   * Processes the modem result code.
   *
   * @return 0 if should stay connected,
   *         otherwise, -1.
   */
  public int processResultCode( int code ){

    // Codes 0, 22, 53 and 48 are accepted silently, and 10 and 23 show a connected message. Any
    // code not listed shows a notice but still returns 0, so the caller treats it as connected.
    switch( code ){
      case 0:
      case 22:
      case 53:
      case 48:

           break;

      case 10:
      case 23:

           JOptionPane.showMessageDialog( null,
            "Connected ok.",
            "Connection",
            JOptionPane.PLAIN_MESSAGE);

           break;

      // Connected 150/300 baud.
      case 49:
           if( GVars.gSilentMode ) {
            LogMessage.log("Connection at 150 or 300 baud.");
           } else
            JOptionPane.showMessageDialog( null,
              "Connection at 150 or 300 baud.",
              "Error",
              JOptionPane.ERROR_MESSAGE);

           // Only the 150/300 baud case hangs up here. The other failures return -1 and leave
           // hang-up to the caller.
           hangUp();

           return -1;

    case 50:
      if( GVars.gSilentMode ) {
        LogMessage.log("Ring detected.");
      } else
        JOptionPane.showMessageDialog( null,
        "Ring detected.",
        "Error",
        JOptionPane.ERROR_MESSAGE);
           return -1;

    case 51:
      if( GVars.gSilentMode ) {
        LogMessage.log("Carrier lost or not detected.");
      } else
        JOptionPane.showMessageDialog( null,
        "Carrier lost or not detected.",
        "Error",
        JOptionPane.ERROR_MESSAGE);
           return -1;

    case 52:
      if( GVars.gSilentMode ) {
        LogMessage.log("Error in command line.");
      } else
        JOptionPane.showMessageDialog( null,
          "Error in command line.",
          "Error",
          JOptionPane.ERROR_MESSAGE);

           return -1;

    case 54:
      if( GVars.gSilentMode ) {
        LogMessage.log("No dial tone.  Check phone line connetion.");
      } else
        JOptionPane.showMessageDialog( null,
          "No dial tone.  Check phone line connetion.",
          "Error",
          JOptionPane.ERROR_MESSAGE);

           return -1;

    case 55:
      if( GVars.gSilentMode ) {
        LogMessage.log("Line is busy.");
      } else
        JOptionPane.showMessageDialog( null,
          "Line is busy.",
          "Error",
          JOptionPane.ERROR_MESSAGE);

           return -1;

    case 56:
      if( GVars.gSilentMode ) {
        LogMessage.log("No answer.");
      } else
        JOptionPane.showMessageDialog( null,
          "No answer.",
          "Error",
          JOptionPane.ERROR_MESSAGE);

           return -1;

        default:
           JOptionPane.showMessageDialog( null,
            "Unexpected result code "+ code,
            "Please Note",
            JOptionPane.INFORMATION_MESSAGE);
    } // end -- switch

    return 0;
  }


  /**
   * Gets the result code from the modem and processes it.
   *
   * @return True if connected, otherwise false.
   */
  public boolean resultCode(){
    int code = 0;

    // There is no retry limit. Each 2-second wait for data or for ringing (code 9) goes round the
    // loop again, until a result arrives or the cancel button is pressed.
    while( true ) {
    if( cancelled || (code = getResultCode()) == -1 ) {
      System.out.println( "cancel" );

      dialog.setVisible(false);

      System.out.println( "returning false" );

      return false;
    }

    if ( code == -2 ) {
      System.out.println( "code == -2" );

      Func.delay(2);
      continue;

    } else {

      if( code == 9 ) {  // ringing
        Func.delay(2);

        System.out.println( "ringing..."+(ringCount++) );

        continue;
      }

      if( processResultCode( code ) == -1 ) {
        System.out.println( "process result code - false" );

        dialog.setVisible(false);
        return false;
      }
    }

    dialog.setVisible(false);

    System.out.println( "returning true" );
    return true;
    }
  }


  /**
   * Retrieves the result code from the serial port.  The numeric
   * values of the received characters are concatenated.
   *
   * @return The result code, negative on a read error.
   */
  public int resultCode( int code ){
    // Reads at most 3 bytes, stopping at CR, and joins their decimal values. A single '5' (byte
    // 53) gives 53, and "10" (49, 48) gives 4948. A CR before any other byte is skipped.
    int   ch        = 0;
    int   i         = 0;
    String resultStr = new String();

    for( i = 0; i < 3; i++) {
          ch = serial.getByte();

      if( ch  < 0 ) return ch;

      if( ch == (int) '\r' && resultStr.length() == 0 ) {
        i--;
        continue;
      }

      if( ch == (int) '\r')
        break;
      else
        resultStr = resultStr + ch;

    } // end -- for( i < 3 )

    code = Integer.parseInt( resultStr );

    return code;
  }

}

/*
 * Holds serial-port error state in static fields and turns error codes into message text or modal
 * error dialogs. Because errorCode, portName and errorStr are static, each constructor writes
 * values that every PortException and the static showError methods then read, so the most recent
 * construction wins. The instance showError() passes the stored errorCode to showError(int), which
 * picks a message and title and ends in showError(String, String). getComErrorStr reads
 * serialErrorCode instead, which no constructor sets.
 */
package serial;

import javax.swing.JOptionPane;

public class PortException extends Exception {

  public static final int PORT_ERROR       = -1;
  /**
   * Starts at -99, which has no case in showError, so an exception from the no-argument
   * constructor shows nothing unless an earlier construction left another code here.
   */
  public static int errorCode         = -99;
  public static int serialErrorCode   = -99;


  public static String eventStr = "NONE";
  public static String errorStr = "NONE";
  public static String portName = "COM";

  /**
   * Negative codes shared with the switches below; ERROR, STARTOFHEADER_ERROR, BLOCK_NUMBER_ERROR,
   * CRC_ERROR, READ_ERROR, INCOMPLETE_BLOCK and WAKEUP_ERROR have no case in showError, so they
   * display nothing there.
   */
  public static   final int ERROR         = -9999,
                            STARTOFHEADER_ERROR = -2,
                            BLOCK_NUMBER_ERROR  = -3,
                            CRC_ERROR           = -4,
                            TIMEOUT_ERROR       = -5,
                            READ_ERROR          = -6,
                            ACK_NOT_RECEIVED    = -7,
                            INCOMPLETE_BLOCK    = -8,
                            WAKEUP_ERROR        = -9,
                            COMMUNICATION_ERROR = -10,
                            DEFAULT_ERROR       = -11;

//==========================================================================
// Take these strings and place them into the resource file when possible...
//
  static String IDS_COM_ERROR         = "CRC checksum failed.";
  static String IDS_COM_ERROR1        = "Computer gave up waiting for response from station.  Check COM port setting and connections.";
  static String IDS_COM_ERROR2        = "Serial port read error.  Check baud rate and connections.";
  static String IDS_COM_ERROR3        = "We did not receive an acknowledge to our last command.  Please try again.";
  static String IDS_PERIOD_ZERO_ERROR = "Your archive interval is zero.  Do a power up cycle and make sure you hear 3 beeps.";
  static String IDS_DEFAULT_COM_ERROR = "Station communication error.  Please retry.";


  public PortException() {
    super();
  }

  public PortException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  public PortException( int errorCode, String portName){
    super();
    this.errorCode = errorCode;
    this.portName  = portName;
  }

  /**
   * Keeps e's text in the static errorStr and sets the code to PORT_ERROR, so showError later
   * displays that text under the title Port Error; a null e throws NullPointerException from
   * toString.
   */
  public PortException(Object e){
    super();
    errorStr       = e.toString();
    this.errorCode = PORT_ERROR;
  }

  /**
   * Switches on serialErrorCode rather than errorCode; -50 gives the archive-interval message, and
   * any code without a case yields the generic station communication message.
   */
  public String getComErrorStr(){
    String tmpStr = new String();

    switch( serialErrorCode ) {

      case -50:   // archive period is zero
             tmpStr = IDS_PERIOD_ZERO_ERROR;
             break;

      case ACK_NOT_RECEIVED:
             tmpStr = IDS_COM_ERROR3;
             break;

      case READ_ERROR:
             tmpStr = IDS_COM_ERROR2;
             break;

      case TIMEOUT_ERROR:
             tmpStr = IDS_COM_ERROR1;
             break;

      case CRC_ERROR:
             tmpStr = IDS_COM_ERROR;
             break;

      default:
             tmpStr = IDS_DEFAULT_COM_ERROR;
             break;
    }
    return( tmpStr );
  }

  public void showError() {
    PortException.showError( errorCode );
  }

  /**
   * COMMUNICATION_ERROR and TIMEOUT_ERROR share one message; any code without a case returns
   * without showing a dialog.
   */
  public static void showError( int error ) {

    switch( error ){

      case PORT_ERROR:
           showError( errorStr, "Port Error" );
           break;

      case COMMUNICATION_ERROR:
      case TIMEOUT_ERROR:
           showError( IDS_COM_ERROR1, "Communication Error" );
           break;

      case ACK_NOT_RECEIVED:
           showError( IDS_COM_ERROR3, "Error" );
           break;

      case DEFAULT_ERROR:
           showError( IDS_DEFAULT_COM_ERROR, "Communication Error" );
           break;

      default:
           break;
    }  // end -- switch( error )


  }

  /**
   * Same mapping as showError(int) but appends str on a new line below the chosen message, e.g.
   * TIMEOUT_ERROR with str "COM2" shows the timeout text, a line break, then COM2.
   */
  public static void showError(int error, String str ){

    switch( error ){

      case PORT_ERROR:
           showError( errorStr+ '\n'+ str, "Port Error" );
           break;

      case COMMUNICATION_ERROR:
      case TIMEOUT_ERROR:
           showError( IDS_COM_ERROR1+ '\n'+ str, "Communication Error" );
           break;

      case ACK_NOT_RECEIVED:
           showError( IDS_COM_ERROR3+ '\n'+str, "Error" );
           break;

      case DEFAULT_ERROR:
           showError( IDS_DEFAULT_COM_ERROR+ '\n'+str, "Communication Error" );
           break;

      default:
           break;
    }  // end -- switch( error )

  }

  /**
   * The dialog is modal with no parent frame, so the calling thread blocks until the user
   * dismisses it.
   */
  public static void showError( String str, String title ){
    JOptionPane.showMessageDialog( null,
                                   str,
                                   title,
                                   JOptionPane.ERROR_MESSAGE );
  }

}

package internet;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * FTP client session on top of InternetSession: one control connection, with a separate data
 * connection opened for each upload.
 */
public class FTPSession extends InternetSession
{
	// private variables
	private String remotePath = new String( "" );	// the default directory
	private String localPath = new String( "" );	// the default directory
	private String host;
	private int port;
	private PrintWriter writer;
	private boolean usePassiveMode;
	public UploadProgressBar uploadBar;
	// public methods
	public FTPSession( String host, int port, String userName, String password )
	{
		this( host, port, userName, password, "" );
	}
	public FTPSession( String host, int port, String userName, String password, String remotePath )
	{
		this.host = host;
		this.port = port;
		this.userName = userName;
		this.password = password;
		this.remotePath = remotePath;
		this.localPath = new String( "" );
	}
	// close this ftp session
	public void close()
	{
		// log out
		if( writer != null )
			logout();
		super.close();
	}
	// create a directory on the remote machine
	public void createDirectory( String dir )
	{
		String ftpDir = "";
		// The tokenizer drops the leading slash, which is put back on the first level, so "/a/b"
		// sends "MKD /a" and then "MKD /a/b", matching the path used by STOR.
		StringTokenizer tokenizer = new StringTokenizer( getFTPPath( dir ) , "/");
		int numTokens = tokenizer.countTokens();
		// Each prefix gets its own MKD so that nested levels are created in order. Replies for
		// directories that already exist are only printed.
		for (int i = 0; i < numTokens; i++ )
		{
			String tmpStr = tokenizer.nextToken();
			if( i == 0 )
			{
				// convert the directory path to a remote format
				ftpDir = ( getFTPPath( dir ).startsWith( "/" ) ? "/" : "" ) + tmpStr;
				send( "MKD " + ftpDir );
			}
			else
			{
				ftpDir += "/" + tmpStr;
				send( "MKD " + ftpDir );
			}
		}
	}
	// create a directory on the local machine
	public void createLocalDirectory( String dir )
	{
		System.out.println( "creating local dir: " + dir );
		// create a File object with the requested directory
		File f = new File( dir );
 		// create the local directory
 		f.mkdirs();
	}
	// delete the remote file
	public void deleteFile( String absolutePath )
	{
		send( "DELE " + absolutePath );
	}
	// get a new active data socket. Uses a ServerSocket
	public ServerSocket getActiveDataSocket()
	{
		int local_port;
		int [] port_numbers = new int[6];
		ServerSocket ssocket = null;
		//get the IP address
		String local_address = socket.getLocalAddress().getHostAddress();
		StringTokenizer st = new StringTokenizer( local_address , ".");
		for(int i = 0 ; i < 4 ; i++)
			//the PORT command takes the 4 address bytes as separate numbers
			port_numbers[i] = (Integer.parseInt(st.nextToken()));
		try
		{
			//call Socket with port arg = 0 takes the first available port
			ssocket = new ServerSocket(0);
		}
		catch(IOException ex) { return null; }
		//get the local client port
		//the last 2 port_numbers are the high and low part of the port number
		local_port = ssocket.getLocalPort();
		// PORT sends the port as two bytes. For example, 50000 is 0xC350, which gives 195 and 80
		// (195*256 + 80).
		port_numbers[4] = (local_port & 0xFF00) >> 8;
		port_numbers[5] = (local_port & 0x00FF);
		//now tack the comma's back on...
		String port_param = "";
		for(int i = 0 ; i < port_numbers.length ; i++)
		{
		  port_param = port_param.concat(String.valueOf(port_numbers[i]));
		  if(i < (port_numbers.length -1))
			  port_param = port_param.concat(",");
		}
		send( "PORT " + port_param );
		//now return the server socket
		return ssocket;
	}
	/**
	 * Opens a passive-mode data connection from the PASV reply, or returns null if there is no
	 * reply or the connection fails.
	 */
	public Socket getDataSocket()
	{
		Socket dsock = null;
		String  reply = new String();
		StringTokenizer st = null;
		// The writer is used directly rather than send(), because send() would print and consume
		// the PASV reply before it could be parsed.
		writer.println( "PASV" );
		writer.flush();
		mDelay( 500 );
		reply = readLine();
		System.out.println("REPLY: " + reply );
		if ( reply.length() == 0 )
		{
			// no reply
			return null;
		}
		else
		{
			// parse reply and get ip, port
			st = new StringTokenizer( reply, "," );
			// Expects exactly six comma-separated fields: four address numbers and two port bytes.
			String[] parts = new String[6];
			int i = 0;
			while (st.hasMoreElements() )
				try
				{
					parts[i] = st.nextToken();
					i++;
				}
				catch( NoSuchElementException nope )
				{
					nope.printStackTrace();
				}
			// build possible three digit numbers
			String[] possNum = new String [3];
			for( int j = 0 ; j < 3; j++ )
			{
				// The first field still carries the reply text. Up to three trailing digit
				// characters are kept, so "(10" becomes "10".
				possNum[j] = parts[0].substring( (parts[0].length() - (j+1)) , (parts[0].length() - j) );
				if( !Character.isDigit( possNum[j].charAt( 0 ) ) )
					possNum[j] = "";
			}
			// replace the first part of the ip address
			parts[0] = String.valueOf( possNum[2] ) + String.valueOf( ( possNum[1] ) ) + String.valueOf( ( possNum[0] ) );
			// (\d+),(\d+),(\d+),(\d+),(\d+),(\d+)
			String[] porties = new String[3];
			try
			{
				for( int k = 0; k <3; k++)
				{
					// Past the end of the field, the placeholder starts with a non-digit, so the
					// check below clears it.
					if( k+1 <= parts[5].length() )
						porties[k] = parts[5].substring( k , k+1 );
					else
						porties[k]="FOOBAR";
					if( !Character.isDigit( porties[k].charAt( 0 )  ) )
						porties[k] = "";
				}
				// Only digits from the first three characters are kept, so "80)" becomes "80".
				parts[5] = String.valueOf( porties[0] ) + String.valueOf( porties[1] ) + String.valueOf( porties[2] );
			}
			catch (NullPointerException npe)
				{
					System.out.println(npe);
				}
			// build IP
			String ip = new StringBuffer().append( parts[0] ).append( "." ).append( parts[1] ).append( "." ).append( parts[2] ).append( "." ).append( parts[3] ).toString();
			// build Port Number
			int port = -1;
			try
			{
				// The port is high byte times 256 plus low byte. For example, 195 and 80 give
				// 50000.
				int big = Integer.parseInt( parts[4] ) << 8;
				int small = Integer.parseInt( parts[5] );
				port = big + small;
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
			System.out.println( "PORT NUMBER: " + port + "   IP: " + ip );

			try
			{
				// The port is still -1 when either byte failed to parse, so no connection is
				// tried.
				if( ip == null || port == -1 )
					throw new IOException();
				else
					dsock = new Socket( ip, port );
			}
			catch(IOException ioe)
			{
				System.out.println(ioe);
			}

			return dsock;
		}
	}
	/**
	 * Same as getDataSocket(), but it also adds one to tries[0] on each call, so tries needs at
	 * least one element.
	 */
	public Socket getDataSocket2( int[] tries )
	{
		Socket dsock = null;
		String  reply = new String();
		// count the connection attempts
		tries[0] += 1;
		System.out.println("getDataSocket2");
		writer.println( "PASV" );
		writer.flush();
		mDelay( 500 );
		reply = readLine();
		System.out.println("reply: " + reply );
		if ( reply.length() == 0 )
		{
			// no reply
			return null;
		}
		else
		{
			// parse reply and get ip, port
			StringTokenizer st = new StringTokenizer( reply, "," );
			String[] parts = new String[6];
			int i = 0;
			while (st.hasMoreElements() )
				try
				{
					parts[i] = st.nextToken();
					i++;
				}
				catch( NoSuchElementException nope )
				{
					nope.printStackTrace();
				}
			// build possible three digit numbers
			String[] possNum = new String [3];
			for( int j = 0 ; j < 3; j++)
			{
				possNum[j] = parts[0].substring( (parts[0].length() - (j+1)) , (parts[0].length() - j) );
				if( !Character.isDigit( possNum[j].charAt( 0 ) ) )
					possNum[j] = "";
			}
			// replace the first part of the ip address
			parts[0] = String.valueOf( possNum[2] ) + String.valueOf( ( possNum[1] ) ) + String.valueOf( ( possNum[0] ) );
			// (\d+),(\d+),(\d+),(\d+),(\d+),(\d+)
			String[] porties = new String[3];
			try
			{
				for( int k = 0; k <3; k++)
				{
					if( k+1 <= parts[5].length() )
						porties[k] = parts[5].substring( k , k+1 );
					else
						porties[k]="FOOBAR";
					if( !Character.isDigit( porties[k].charAt( 0 ) ) )
						porties[k] = "";
				}
				parts[5] = String.valueOf( porties[0] ) + String.valueOf( porties[1] ) + String.valueOf( porties[2] );
			}
			catch( NullPointerException npe )
			{
					System.out.println( npe );
			}
			// build IP
			String ip = new StringBuffer().append( parts[0] ).append( "." ).append( parts[1] ).append( "." ).append( parts[2] ).append( "." ).append( parts[3] ).toString();
			// build Port Number
			int port = -1;
			try
			{
				int big = Integer.parseInt( parts[4] ) << 8;
				int small = Integer.parseInt( parts[5] );
				port = big + small;
			}
			catch( NumberFormatException nfe )
			{
				nfe.printStackTrace();
			}
			System.out.println( "PORT NUMBER: " + port + "   IP: " + ip );
			try
			{
				if( ip == null || port == -1 )
					throw new IOException();
				else
					dsock = new Socket( ip, port );
			
			}
			catch(IOException ioe)
			{
				System.out.println( ioe );
			}
			return dsock;
		}
	}
 public String getLocalPath()
 {
		return localPath;
 }
	/**
	 * Server replies are not checked, so this always returns true.
	 */
	public boolean login(String userName, String password)
	{
		send("USER "+userName);
		send( "PASS " + password );
		return true;
	}
	// log out of the remote server
	public void logout()
	{
		send( "QUIT" );
	}
	public static void main( String[] args )
	{
		String host = "ftp.example";
		String userName = "ftpuser";
		String password = "PASSWORD";
		FTPSession ftp = new FTPSession( host, 21, userName, password, "" );
		ftp.setLocalPath( "C:" );
		ftp.usePassiveMode( false );
		ftp.open();
		try
		{
			System.out.println( "InetADDRESS: " + InetAddress.getByName( host ) );
		}
		catch( Exception ex )
		{
			System.out.println( ex );
		}
		ftp.close();
	}
	/**
	 * Connects, opens the streams, prints the greeting, logs in and then applies the remote path
	 * given to the constructor.
	 */
	public boolean open()
	{
		String tempPath = new String();
		System.out.println("host: "+host+"  "+port);
		if( open(host, port) )
		{
			if( !openStreams() )
    				return false;
  			printMessage();
  			System.out.println("logging in");
  			if( !login( userName, password ) )
  			{
				close();
    				return false;
  			}
			isOpen = true;
    // The stored path goes through the FTP path conversion only after login.
    tempPath = remotePath;
    remotePath = "";
    System.out.println("setting remote dir");
    setRemotePath( tempPath );
		return true;
}
		return false;
	}
	public boolean open( String host, int port)
	{
		int i = 0;
		// Up to three connection attempts, pausing after each failure. The loop only reaches 3
		// when every attempt failed.
		for(i=0; i<3; i++)
		{
 			try
 			{
  				socket = new Socket( host, port );
  				isOpen = true;
				break;
 			}
 			catch( UnknownHostException ex )
 			{
 				mDelay(1000);
  			System.out.println("open() UnknownHostException: " + ex.toString() );
 			}
 			catch( IOException ioe )
 			{
				mDelay(1000);
  			System.out.println( "open() IOException: " + ioe.toString() );
 			}
 		}
 		if(i==3)
 			return false;
 		return true;

	}
	// open the streams for communicating with host
	protected boolean openStreams()
	{
 		boolean res;
 		res=super.openStreams();
 		if(res==false)
  		return false;
 		writer = new PrintWriter( new OutputStreamWriter( outStream ) );
 		return true;
	}
	// show the contents of the socket's current output buffer
	public void printMessage()
	{
 		// Only lines that are already buffered are printed; lines arriving later stay for the next
 		// read.
 		mDelay( 500 );
 		try
 		{
  			while( inStream.available() > 0 )
   			System.out.println( readLine() );
 		}
 		catch( IOException ex )
 		{
  			System.out.println( "printMessage(e): " + ex.toString() );
 		}
	}

	/**
	 * Uploads one local file into remotePath, creating the remote directories first. uploadBar
	 * must be set before this is called.
	 */
	public boolean putFile( String remotePath, String absoluteFilePath, boolean ascii )
	{
		Socket dataSocket = null;
 		OutputStream output = null;
 		FileInputStream fInput = null;
 		boolean returnVal = true, transferred=true;
 		ServerSocket ssock = null;
 		int connectAttempts = 0;
		File file = new File( absoluteFilePath );
 		if( !file.exists() )
 		{
  			return false;
 		}
		String ftpPath = getFTPPath( remotePath );
		createDirectory( ftpPath );
 		try
 		{
			// The transfer type has to be set before STOR so the server handles the data
			// correctly.
			if( ascii )
				setTypeASCII();
			else
				setTypeImage();
  			try
  			{
				// if we use passive mode connections
				if( usePassiveMode )
				{
					for( connectAttempts = 0 ; connectAttempts<3 ; connectAttempts++ )
					{
						dataSocket = getDataSocket();
						if( dataSocket != null )
							break;
					}
					if( dataSocket == null )
					{
	  					System.out.println( "dataSocket error:  dataSocket == null" );
	  					transferred = false;
	  					return transferred;
					}
				}
				// if we use active mode connections
				else // use active mode connections
				{
					for( connectAttempts = 0 ; connectAttempts < 3 ; connectAttempts++ )
					{
	  					ssock = getActiveDataSocket();
  						if( ssock != null )
	  						break;
 					}
 					if( ssock == null ) {
						System.out.println( "socket error:  ssock == null" );
						transferred = false;
	  					return transferred;
					}
				}
				// With an empty path the file goes to the server's current directory.
				if( ftpPath.length() == 0 )
					send( "STOR " + file.getName() );
				else
					send( "STOR " + ftpPath + "/" + file.getName() );
				// if using active grab the accept from the socket here
				if( !usePassiveMode )
				{
					if(ssock == null)
					{
						System.out.println("socket error:  ssock == null");
						transferred = false;
						return transferred;
					}
					for( connectAttempts=0; connectAttempts<3;connectAttempts++ )
					{
						try
						{
							// Three waits of three seconds each. A count of 3 afterwards means
							// every wait timed out.
							ssock.setSoTimeout( 3000 );
							dataSocket = ssock.accept();
							ssock.close();
							break;
						}
						catch( InterruptedIOException timeout )
						{
							System.out.println( "ssock timeout " + timeout.toString() );
						}
					}
                    			if(connectAttempts==3)
                    			{
						System.out.println("SOCKET TIMEOUT!");
						ssock.close();
						transferred=false;
  						return transferred;
					}
 				}
 			}
 			catch( NullPointerException npe )
 			{
  			System.out.println( "null socket" );
				transferred = false;
  			return transferred;
 			}
 			if( dataSocket == null )
 			{
	  			System.out.println( "socket error:  dataSocket == null" );
	  			transferred = false;
	  			return transferred;
 			}
 			output=dataSocket.getOutputStream();
 			fInput=new FileInputStream(file);
 			int c=0,progress=0;
			// The maximum is the file length cast to int, and it counts bytes.
			uploadBar.getFileTransferBar().setMaximum( (int)file.length() );
			uploadBar.getFileTransferBar().setValue( progress );
 			// Each byte is written and flushed on its own so the progress bar follows the bytes
 			// actually sent.
 			do
 			{
  				c=fInput.read();
  				// stop at end of file so an empty file sends nothing
  				if( c == -1 )
  					break;
  				output.write(c);
				output.flush();
		 		progress++;
				uploadBar.getFileTransferBar().setValue( progress );
 			} while(fInput.available()>0);
		}
 		catch( Exception ex )
 		{
  			System.out.println("putFile() b1: "+ex.toString());
			return false;
		}
 		finally
 		{
  			try
  			{
   				if(fInput!=null) fInput.close();else returnVal=false;
   				if(output!=null) output.close();else returnVal=false;
   				// Closing the data socket marks the end of the file for the server. The result is
   				// false if any of the three was never opened.
   				if(dataSocket!=null) dataSocket.close();else returnVal=false;
  			}
  			catch(IOException ioe){return false;}
 			}
 			return returnVal;
	}
	// put a file in the local directory
	private boolean putLocalFile( File file )
	{
		createLocalDirectory( localPath );
		FileOutputStream fOutput = null;
		FileInputStream fInput = null;
 		try
 		{
  			fOutput = new FileOutputStream(localPath + File.separator + file.getName() );
			fInput = new FileInputStream( file );
			System.out.println("-------------------------------");
  			System.out.println( localPath + File.separator + file.getName() );
  			System.out.println( file.getAbsolutePath() );
			System.out.println("-------------------------------");
  			do
  			{
    				int c = fInput.read();
    				// stop at end of file so an empty file stays empty
    				if( c == -1 )
    					break;
    				fOutput.write(c);
    				fOutput.flush();
				}while(fInput.available()>0);
  			fOutput.close();
  			fInput.close();
 		}
 		catch(IOException ex)
 		{
  		System.out.println( ex );
			closeQuietly( fOutput );
			closeQuietly( fInput );
			return false;
 		}
 		return true;
	}
	// close a stream, ignoring any error
	private static void closeQuietly( Closeable c )
	{
		if( c == null )
			return;
		try
		{
			c.close();
		}
		catch( IOException e ) {}
	}
	// put a file from anywhere in the local directory
	public boolean putLocalFile( String filePath )
	{
 		File f=new File( filePath );
 		return putLocalFile( f );
	}
	// move the source file to the dest file. Assumes absolute paths
	public boolean putLocalFile( String sourceFullPath, String destFullPath )
	{
		boolean returnVal=false;
 		File sourceFile = new File( sourceFullPath );
		String oldLocalPath = localPath;
 		setLocalPath( destFullPath );
		returnVal=putLocalFile( sourceFile.getAbsolutePath() );
 		setLocalPath( oldLocalPath );
		return returnVal;
	}
	// rename the file oldName to newName
	public void renameFile( String oldName, String newName )
	{
		// get the remote path of the old file
		String oldPathName = getFTPPath( oldName );
		// get the remote path of the new file
		String newPathName = getFTPPath( newName );
		// RNTO is only accepted directly after RNFR.
		send( "RNFR " + oldPathName );
		send( "RNTO " + newPathName );
	}
	// rename a local file
	public void renameLocalFile( String oldName, String newName )
	{
		// Both names are relative to localPath.
		File f = new File( localPath + File.separator + oldName );
		f.renameTo( new File( localPath + File.separator + newName ) );
	}
	public void send( String command )
	{
		// keep the password out of the console output
		if( command.startsWith( "PASS " ) )
			System.out.println( "sending command: PASS ****" );
		else
			System.out.println( "sending command: " + command );
		writer.println( command );
		writer.flush();
		// Each command is followed by printing whatever reply is already buffered.
		printMessage();
	}
	// set the current local path
	public void setLocalPath( String path )
	{
 		localPath = path;
	}
	// set the current remote path
	public void setRemotePath( String path )
	{
 		remotePath = getFTPPath( path );
	}
	// convert the path to a ftp format
	protected String getFTPPath( String path )
	{
		String ftpPath = "";
		// An empty path is returned as it is, which stands for the server's current directory.
		if( path.length() == 0 )
			return( path );
		StringTokenizer tokenizer = new StringTokenizer( path, "/" );
		if( tokenizer.countTokens() > 1 )
		{
  			while( tokenizer.hasMoreTokens() )
  			{
   				String dir = tokenizer.nextToken();
   				ftpPath += "/" + dir;
  			}
 		}
		else // couldn't find the tokens, try with a different delimiter
		{
 			tokenizer = new StringTokenizer( path, "\\" );
 			if( tokenizer.countTokens() > 1 )
 			{
  				while( tokenizer.hasMoreTokens() )
  				{
    					String dir = tokenizer.nextToken();
    					ftpPath += "/" + dir;
  				}
 			}
  			else // only one token, no amount of tokenization will break this
    				ftpPath = path;
		}
 		return ftpPath;
	}
	// set the transfer type to ASCII
	public void setTypeASCII()
	{
		send( "TYPE A" );
	}
	// set the transfer type to binary (image)
	public void setTypeImage()
	{
		send( "TYPE I" );
	}
	// choose passive or active mode for data connections
	public void usePassiveMode( boolean bool )
	{
		usePassiveMode = bool;
	}
}

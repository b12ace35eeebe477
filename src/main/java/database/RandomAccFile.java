package database;

import globals.Func;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/** The database.RandomAccFile class is a unified extension of
 *  java.io.RandomAccessFile handling reading and writing endian-ness for int,
 *  short and char values
 *
 */
public class RandomAccFile extends RandomAccessFile {
	boolean debug;

	public RandomAccFile(File file, String mode) throws IOException {
		super(file, mode);
	}
	public RandomAccFile(String fileName, String mode) throws FileNotFoundException {
		super(fileName, mode);
	}

	public static void main(String[] args) throws FileNotFoundException {
		RandomAccFile fileIO = new RandomAccFile("C:"+File.separator+"WINDOWS"+File.separator+"DESKTOP"+File.separator+"MYFILE", "rw");
		byte[] b = new byte[4];
		short s = -2002;
		int i = 422345;

		fileIO.putInt(b, 0, i);
		System.out.println(""+b[0]+"  "+b[1]+"  "+b[2]+"  "+b[3]);
		System.out.println(Func.getInt(b, 0));
	}

	/**
	 * <p>void putByte(byte[] b, int position, byte value)</p><p>Imports a single
	 * byte to a byte array at a specified position.</p>
	 * @param b	The byte array to export the byte to
	 * @param position The position in the array to put the byte
	 * @param value The byte value to copy to the array
	 */
	public void putByte(byte[] b, int position, byte value) {
		b[position] = value;
	}

	/**
	 * <p>void putInt(byte[] b, int position, int value)</p><p>Imports a 32-bit integer 
	 * value (little-endian) to a byte array at a specified position--first byte encountered
	 * in the stream gets the LSB.</p>
	 * @param b	The byte array to export the integer to
	 * @param position The position in the array to put the LSByte
	 * @param value The int value to copy to the array
	 */
	public void putInt(byte[] b, int position, int value) {
		// Little-endian: 422345 (0x000671C9) gives bytes C9 71 06 00, which main prints as -55 113
		// 6 0.
		b[position] = (byte)(value & 0xff);
		b[position + 1] = (byte)(value >> 8 & 0xff);
		b[position + 2] = (byte)(value >> 16 & 0xff);
		// The byte cast keeps only the low 8 bits, so no mask is needed.
		b[position + 3] = (byte)(value >> 24);
	}

	/**
	 * <p>void putShort(byte[] b, int position, short value)</p><p>Imports a 16-bit integer 
	 * value (little-endian) to a byte array at a specified position--first byte encountered
	 * in the stream gets the LSB.</p>
	 * @param b	The byte array to export the integer to
	 * @param position The position in the array to put the LSByte
	 * @param value The short value to copy to the array
	 */
	public void putShort(byte[] b, int position, short value) {
		b[position] = (byte)(value & 0xff);
		// -2002 (0xF82E) gives bytes 2E F8.
		b[position + 1] = (byte)(value >> 8);
	}


	synchronized public int readIntegerNum() {
		byte buf[] = new byte[4];
		try {
			// An IOException such as end of file is swallowed. The buffer starts zeroed, so a
			// short read is decoded from the bytes read plus zeros, and no error reaches the
			// caller.
			readFully(buf, 0, 4);
		}
		catch (IOException ioe) {;}
		return Func.getInt(buf);
	}

	synchronized public short readShortNum() {
		byte buf[] = new byte[2];
		try {
			readFully(buf, 0, 2);
		}
		catch (IOException ioe) {;}
		return Func.getShort(buf);
	}

	/**
	 * Returned as long so values up to 2^32 - 1 stay positive.
	 */
	synchronized public long readUnsignedInt() {
		byte buf[] = new byte[4];

		try {
			readFully(buf, 0, 4);
		}
		catch (IOException ioe) {
			throw new UncheckedIOException(ioe);
		}
		return Func.getUnsignedInt(buf);
	}
	synchronized public int readUnsignedShortNum() {
		byte buf[] = new byte[2];
		try {
			readFully(buf, 0, 2);
		}
		catch (IOException ioe) {;}
		return Func.getUnsignedShort(buf);
	}

	/**
	 * Overloads, not overrides, the inherited writeChar(int). A char argument writes one byte
	 * here, while an int argument writes two bytes big-endian.
	 */
	synchronized public void writeChar(char c) {
		try {
			// write(int) keeps only the low 8 bits, so chars above 0xFF lose their high byte.
			write(c);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

	synchronized public void writeCharArray(char[] c) {
		try {
			for(int n = 0; n < c.length; n++)
				write(c[n]);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

	synchronized public void writeInteger( int value) {
		byte buf[] = new byte[4];
		buf[0] = (byte)(value & 0xff);             // low byte
		buf[1] = (byte)((value  & 0xff00) >> 8);    // middle byte
		buf[2] = (byte)((value  & 0xff0000) >> 16); // higher-middle byte
		// The shift is arithmetic, but the byte cast drops the sign bits, so this yields the top
		// byte.
		buf[3] = (byte) ((value & ~0xffffff) >> 24); // higher byte
		try {
			write(buf, 0, 4);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

	synchronized public void writeShortNum( short value) {
		byte buf[] = new byte[2];
		buf[0] = (byte)(value & 0xff);             // low byte
		// The short is sign-extended to int, and the mask discards the extension before the shift.
		buf[1] = (byte)((value  & 0xff00) >> 8);    // high byte
		try {
			write(buf, 0, 2);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

}

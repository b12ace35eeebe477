package database.converter;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file stream of the converter. Old day files are read in their own byte order (high byte
 * first); month files are written low byte first, the layout RandomAccFile reads.
 */
public class MacFileStream extends RandomAccessFile {

	public MacFileStream(String fileName, String mode) throws IOException {
		super(fileName, mode);
	}

	public short readShortNum() throws IOException {
		return readShort();
	}

	public int readUnsignedShortNum() throws IOException {
		return readUnsignedShort();
	}

	public void writeByte(short value) throws IOException {
		write(value & 0xff);
	}

	public void writeCharArray(char[] c) throws IOException {
		for (int n = 0; n < c.length; n++)
			write(c[n]);
	}

	public void writeInteger(int value) throws IOException {
		byte buf[] = { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
		write(buf, 0, 4);
	}

	public void writeShortNum(short value) throws IOException {
		byte buf[] = { (byte) value, (byte) (value >> 8) };
		write(buf, 0, 2);
	}
}

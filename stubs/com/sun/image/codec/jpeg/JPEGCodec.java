/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.JPEGCodec, which was removed from the JDK
 * (gone since JDK 7). Only the members this program calls are here; the encoder they hand out
 * writes through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public class JPEGCodec
{
	private JPEGCodec()
	{
	}

	/** Default parameters: quality 0.75, as the old codec used. */
	public static JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image)
	{
		return new JPEGEncodeParam();
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out, JPEGEncodeParam param)
	{
		return new JPEGImageEncoder(out, param);
	}
}

/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.JPEGImageEncoder (removed from the JDK,
 * gone since JDK 7). encode() writes the image as a JPEG through javax.imageio and closes the
 * stream, as not every caller does.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder
{
	private OutputStream out;
	private JPEGEncodeParam param;

	JPEGImageEncoder(OutputStream out, JPEGEncodeParam param)
	{
		this.out = out;
		this.param = param;
	}

	public void encode(BufferedImage image) throws IOException, ImageFormatException
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
		ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality(param.quality);
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try
		{
			writer.setOutput(ios);
			writer.write(null, new IIOImage(image, null, null), writeParam);
		}
		finally
		{
			writer.dispose();
			ios.close();
			out.close();
		}
	}
}

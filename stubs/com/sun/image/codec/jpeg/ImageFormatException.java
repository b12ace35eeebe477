/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.ImageFormatException (removed from the JDK,
 * gone since JDK 7). The callers only catch it.
 */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException
{
	public ImageFormatException(String s)
	{
		super(s);
	}
}

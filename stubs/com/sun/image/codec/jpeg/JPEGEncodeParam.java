/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.JPEGEncodeParam (removed from the JDK, gone
 * since JDK 7). It only carries the JPEG quality to the javax.imageio writer.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam
{
	float quality = 0.75f;
}

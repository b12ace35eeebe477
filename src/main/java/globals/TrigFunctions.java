package globals;

/**
 * Angle conversion constants and helpers shared by the solar calculations. SolarFunctions
 * extends this class and uses the members from its static methods, so all of them are static.
 */
public class TrigFunctions
{
	public static final double DEG_TO_RAD = Math.PI / 180.0;    /* degrees to radians */
	public static final double RAD_TO_DEG = 180.0 / Math.PI;    /* radians to degrees */
	public static final double _2_PI = 2.0 * Math.PI;           /* one full circle in radians */

	/**
	 * Converts an angle in degrees to radians.
	 *
	 * @param deg the angle in degrees
	 * @return the angle in radians
	 */
	public static double RADS(double deg)
	{ return deg * DEG_TO_RAD; }

	/**
	 * Converts an angle in degrees to radians (same as RADS).
	 *
	 * @param deg the angle in degrees
	 * @return the angle in radians
	 */
	public static double toRadians(double deg)
	{ return RADS(deg); }
}

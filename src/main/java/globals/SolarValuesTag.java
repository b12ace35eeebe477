package globals;

/**
 * Holds the values SolarFunctions.computeBasicSolarValues and eqn_of_time work out for one
 * moment. Angles are in radians, days counts from noon 1 Jan 2000 and eqnTime is in minutes.
 */
public class SolarValuesTag
{
	public double days = 0.0;           /* days from the noon 1 Jan 2000 epoch */
	public double solarLon = 0.0;       /* sun's mean longitude */
	public double solarAnomaly = 0.0;   /* sun's mean anomaly */
	public double obliquity = 0.0;      /* obliquity of the ecliptic */
	public double solarCenter = 0.0;    /* equation of centre */
	public double declination = 0.0;    /* sun's declination */
	public double eccentricity = 0.0;   /* eccentricity of the earth's orbit */
	public double eqnTime = 0.0;        /* equation of time in minutes */
}

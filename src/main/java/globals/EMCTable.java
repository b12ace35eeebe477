package globals;

/**
 * Equilibrium moisture content of wood, in tenths of a percent, for WeatherRecord.calcEMC.
 * Rows 0-20 are 30 to 130 °F in 5 °F steps, rows 21-28 are 140 to 210 °F in 10 °F steps.
 * Columns are relative humidity 0 to 100 % in 1 % steps. The values come from the
 * Hailwood-Horrobin sorption equation with the coefficients fitted for wood (temperature in °F).
 */
public class EMCTable
{
	public static double[][] table = makeTable();

	/**
	 * Builds the table, each entry rounded to a whole number of tenths.
	 */
	private static double[][] makeTable()
	{
		double[][] t = new double[29][101];
		for (int row = 0; row < 29; row++)
		{
			double temp = (row <= 20) ? 30.0 + 5.0 * row : 130.0 + 10.0 * (row - 20);
			for (int hum = 0; hum <= 100; hum++)
				t[row][hum] = Math.floor(emc(temp, hum / 100.0) * 10.0 + 0.5);
		}
		return t;
	}

	/**
	 * Hailwood-Horrobin equilibrium moisture content.
	 *
	 * @param t temperature in °F
	 * @param h relative humidity as a fraction 0..1
	 * @return moisture content in percent
	 */
	private static double emc(double t, double h)
	{
		double w = 330.0 + 0.452 * t + 0.00415 * t * t;
		double k = 0.791 + 4.63e-4 * t - 8.44e-7 * t * t;
		double k1 = 6.34 + 7.75e-4 * t - 9.35e-5 * t * t;
		double k2 = 1.09 + 2.84e-2 * t - 9.04e-5 * t * t;
		double kh = k * h;
		return 1800.0 / w * (kh / (1.0 - kh)
				+ (k1 * kh + 2.0 * k1 * k2 * kh * kh) / (1.0 + k1 * kh + k1 * k2 * kh * kh));
	}
}

package globals;

/**
 * Rounds half up to a number of decimals. -32768, the missing-value mark, stays as it is.
 */
public class Round
  {
  public static double tenth(double x)
    {
    return round(x, 10.0);
    }

  public static double hundredth(double x)
    {
    return round(x, 100.0);
    }

  public static double thousandth(double x)
    {
    return round(x, 1000.0);
    }

  public static double ten_thousandth(double x)
    {
    return round(x, 10000.0);
    }

  public static int roundInt(double x)
    {
    return (int)Math.floor(x + 0.5);
    }

  private static double round(double x, double k)
    {
    return Math.floor(x * k + 0.5) / k;
    }
  }

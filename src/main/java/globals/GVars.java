package globals;

/**
 * Program-wide flags that change while the program runs.
 */
public class GVars
  {
  /** Set once a station is open; the timed tasks (auto clear, download, upload) wait for it. */
  public static boolean autoStuffOk;
  /** Set during the timed tasks so that they show no message boxes. */
  public static boolean gSilentMode;
  public static boolean gNoModelCheck;
  /** Column widths of the open station's browse and export layout (BrowseHDR). */
  public static int[] hdrSpace;
  }

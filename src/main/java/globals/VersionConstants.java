package globals;

/**
 * Interface containing version constants.
 */
public interface VersionConstants {

	/**
	 * Distinct ints identifying the release kind.
	 */
	public static final int RELEASE_VERSION = 1;
	public static final int BETA_VERSION = 2;
	public static final int UPGRADE_VERSION = 3;
	
	public static final String WL5_0_2 = "5.0.2";
	public static final String WL5_0_3 = "5.0.3";
	public static final String WL5_0_4 = "5.0.4";
	public static final String WL5_1_0 = "5.1.0";
	
	/* Update below ints to publish build for any of version*/
	public static final int VERSION_BUILD = 1;
	/**
	 * VERSION must name one of the strings above, so a new release needs its constant added first.
	 */
	public static final String VERSION = WL5_1_0;	
	public static final String VERSION_DATE = "6/09/09";
	public static final String BETA_RELEASE_STR = "BETA 3";
	
}

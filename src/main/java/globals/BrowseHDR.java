package globals;

/**
 * Column headers of the browse table and of the record text files (auto export, Export Records),
 * one layout for each station configuration of WStation.getVarConfigNo():
 * 1 all outside variables, 2 no rain, 3 no outside humidity, 4 neither (Monitor and Vantage),
 * 5 Wizard, 6 Wizard without rain, 7 Perception.
 * The columns follow the order in which WeatherRecord.getBrowseStr writes a record: date, time,
 * the variables of the station's mask, archive interval.
 * hdrN are the three header lines of a text file (tab separated like the rows), hdrTitleN the
 * browse table's column titles, hdrSpaceN the gaps after each variable column for
 * WeatherRecord.getBrowseStr2.
 */
public class BrowseHDR {

	/** the variable columns in getBrowseStr order, and their bits in the station's mask */
	private static final String[] TITLES = {"Heat Index", "Temp Out", "Wind Chill", "Hi Temp",
		"Low Temp", "Hum Out", "Dew Pt.", "Wind Speed", "Hi Wind", "Dir", "Rain", "Bar", "Temp In",
		"Hum In", "EMC", "Air Density"};
	private static final int[] BITS = {13, 1, 8, 2, 3, 11, 12, 5, 6, 7, 9, 4, 0, 10, 14, 15};

	/** the masks that WStation.setModel gives each configuration */
	private static final int ALL = 16383, WIZARD = 1007, PERCEPTION = 50193;
	private static final int NO_RAIN = ~(1 << 9), NO_HUM_OUT = ~((1 << 11) | (1 << 12) | (1 << 13));

	public static String[] hdrTitle1 = titles(ALL);
	public static String[] hdrTitle2 = titles(ALL & NO_RAIN);
	public static String[] hdrTitle3 = titles(ALL & NO_HUM_OUT);
	public static String[] hdrTitle4 = titles(ALL & NO_RAIN & NO_HUM_OUT);
	public static String[] hdrTitle5 = titles(WIZARD);
	public static String[] hdrTitle6 = titles(WIZARD & NO_RAIN);
	public static String[] hdrTitle7 = titles(PERCEPTION);

	public static String[] hdr1 = lines(hdrTitle1);
	public static String[] hdr2 = lines(hdrTitle2);
	public static String[] hdr3 = lines(hdrTitle3);
	public static String[] hdr4 = lines(hdrTitle4);
	public static String[] hdr5 = lines(hdrTitle5);
	public static String[] hdr6 = lines(hdrTitle6);
	public static String[] hdr7 = lines(hdrTitle7);

	public static int[] hdrSpace1 = spaces(hdrTitle1);
	public static int[] hdrSpace2 = spaces(hdrTitle2);
	public static int[] hdrSpace3 = spaces(hdrTitle3);
	public static int[] hdrSpace4 = spaces(hdrTitle4);
	public static int[] hdrSpace5 = spaces(hdrTitle5);
	public static int[] hdrSpace6 = spaces(hdrTitle6);
	public static int[] hdrSpace7 = spaces(hdrTitle7);

	private static String[] titles(int mask) {
		int n = 0;
		for (int i = 0; i < BITS.length; i++)
			if ((mask & Func.MASK_BIT(BITS[i])) > 0) n++;
		String[] t = new String[n + 3];
		t[0] = "Date";
		t[1] = "Time";
		n = 2;
		for (int i = 0; i < BITS.length; i++)
			if ((mask & Func.MASK_BIT(BITS[i])) > 0) t[n++] = TITLES[i];
		t[n] = "Archive";
		return t;
	}

	/** the titles split over two lines, then a line of dashes */
	private static String[] lines(String[] titles) {
		String[] hdr = {"", "", ""};
		for (int i = 0; i < titles.length; i++) {
			int space = titles[i].indexOf(' ');
			String tab = (i == 0) ? "" : "\t";
			hdr[0] += tab + (space < 0 ? "" : titles[i].substring(0, space));
			hdr[1] += tab + (space < 0 ? titles[i] : titles[i].substring(space + 1));
			hdr[2] += tab + "----";
		}
		return hdr;
	}

	/** a gap after each variable column so that the values stand under their titles */
	private static int[] spaces(String[] titles) {
		int[] s = new int[titles.length - 3];
		for (int i = 0; i < s.length; i++)
			s[i] = Math.max(2, titles[i + 2].length() - 3);
		return s;
	}
}

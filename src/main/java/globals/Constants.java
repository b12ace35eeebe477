package globals;

/**
 * Interface containing the constants shared by the program: console control codes, the CRC
 * table, message texts, time zones and the weather tables WeatherRecord interpolates in.
 * The tables are worked out once, when the interface is initialised.
 */
public interface Constants {

	/**
	 * Single-byte control codes of the download handshake (sent as bytes).
	 */
	public static final int ACK = 6;
	public static final int NAK = 21;
	public static final int CAN = 0x18;

	/**
	 * CRC-16 table, polynomial 0x1021, MSB first (Serial.crcAccum).
	 */
	public static final int[] crc_table = makeCrcTable();

	/**
	 * The 16 compass points; a record's windDirection is an index into this table.
	 */
	public static final String[] WIND_DIR_STR = {
		"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
		"S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"
	};

	/**
	 * Time zones offered by SunriseSet (the first 50 are listed). Each entry starts either with
	 * "(GMT)" or with "(GMT+hh:mm)" / "(GMT-hh:mm)": SunriseSet reads the sign at index 4, the
	 * hours at 4..6 and the minutes at 8..9. Index 4 is the station default (-8 hours).
	 */
	public static final String[] timeZoneStr = {
		"(GMT-12:00) International Date Line West",
		"(GMT-11:00) Midway Island, Samoa",
		"(GMT-10:00) Hawaii",
		"(GMT-09:00) Alaska",
		"(GMT-08:00) Pacific Time (US & Canada)",
		"(GMT-07:00) Arizona",
		"(GMT-07:00) Mountain Time (US & Canada)",
		"(GMT-06:00) Central Time (US & Canada)",
		"(GMT-06:00) Mexico City, Central America",
		"(GMT-06:00) Saskatchewan",
		"(GMT-05:00) Eastern Time (US & Canada)",
		"(GMT-05:00) Bogota, Lima, Quito",
		"(GMT-04:00) Atlantic Time (Canada)",
		"(GMT-04:00) Caracas, La Paz, Santiago",
		"(GMT-03:30) Newfoundland",
		"(GMT-03:00) Brasilia, Buenos Aires, Greenland",
		"(GMT-02:00) Mid-Atlantic",
		"(GMT-01:00) Azores, Cape Verde Is.",
		"(GMT) Dublin, Edinburgh, Lisbon, London",
		"(GMT) Casablanca, Monrovia, Reykjavik",
		"(GMT+01:00) Amsterdam, Berlin, Rome, Stockholm, Vienna",
		"(GMT+01:00) Brussels, Copenhagen, Madrid, Paris",
		"(GMT+01:00) Belgrade, Budapest, Prague, Warsaw",
		"(GMT+01:00) West Central Africa",
		"(GMT+02:00) Athens, Bucharest, Istanbul",
		"(GMT+02:00) Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius",
		"(GMT+02:00) Cairo, Harare, Jerusalem, Pretoria",
		"(GMT+03:00) Moscow, St. Petersburg",
		"(GMT+03:00) Baghdad, Kuwait, Nairobi, Riyadh",
		"(GMT+03:30) Tehran",
		"(GMT+04:00) Abu Dhabi, Baku, Muscat, Tbilisi",
		"(GMT+04:30) Kabul",
		"(GMT+05:00) Ekaterinburg, Islamabad, Karachi, Tashkent",
		"(GMT+05:30) Chennai, Kolkata, Mumbai, New Delhi",
		"(GMT+05:45) Kathmandu",
		"(GMT+06:00) Almaty, Astana, Dhaka, Novosibirsk",
		"(GMT+06:30) Yangon",
		"(GMT+07:00) Bangkok, Hanoi, Jakarta, Krasnoyarsk",
		"(GMT+08:00) Beijing, Hong Kong, Singapore, Taipei",
		"(GMT+08:00) Perth",
		"(GMT+09:00) Osaka, Sapporo, Seoul, Tokyo",
		"(GMT+09:30) Adelaide",
		"(GMT+09:30) Darwin",
		"(GMT+10:00) Brisbane",
		"(GMT+10:00) Canberra, Melbourne, Sydney",
		"(GMT+10:00) Guam, Port Moresby, Vladivostok",
		"(GMT+10:00) Hobart",
		"(GMT+11:00) Magadan, Solomon Is., New Caledonia",
		"(GMT+12:00) Auckland, Fiji, Wellington",
		"(GMT+13:00) Nuku'alofa"
	};

	/**
	 * GMT offset of each timeZoneStr entry as signed hours * 100 + minutes (-800 for GMT-08:00,
	 * 530 for GMT+05:30); Serial.putGMTOffset writes it low byte first to the Monitor EEPROM.
	 */
	public static final int[] zoneOffset = makeZoneOffsets(timeZoneStr);

	/**
	 * Download messages. IDS_TRANS: progress "[0] n [1] total   [2] errors".
	 * IDS_PC_TRANS: "[0] n (p%) [1][2] station?" (Monitor archive).
	 * IDS_VPC_TRANS: "[0] pages [1](p%)[2] station?\n[3]" (Vantage archive).
	 * IDS_EWDTXT: "[0] export file [1]" (auto export failed).
	 */
	public static final String[] IDS_TRANS = {
		"Transferring ",
		" of ",
		"Errors: "
	};
	public static final String[] IDS_PC_TRANS = {
		"There are ",
		"records in the archive memory.\n",
		"Download them to station "
	};
	public static final String[] IDS_VPC_TRANS = {
		"There are ",
		" pages of archive data ",
		".\nDownload them to station ",
		"The download may take several minutes."
	};
	public static final String[] IDS_EWDTXT = {
		"Error writing the export file ",
		"."
	};

	/**
	 * Station file messages. IDS_DEL_SURE: "[0] name [1]" (DeleteStation).
	 * IDS_NO_RENAME: "[0] oldPath[1]newDir"; IDS_BAD_NAME and IDS_COLL_NOT_REC: "[0] text [1]"
	 * (StationConfig).
	 */
	public static final String[] IDS_DEL_SURE = {
		"Are you sure you want to remove the station ",
		" and all of its data?"
	};
	public static final String[] IDS_NO_RENAME = {
		"Could not rename the directory",
		" to "
	};
	public static final String[] IDS_BAD_NAME = {
		"The station name",
		"must have a letter or digit in its first 8 characters."
	};
	public static final String[] IDS_COLL_NOT_REC = {
		"The rain collector",
		"is not recognized. Enter a size in in or mm, such as .01 in or 0.2 mm."
	};

	/**
	 * Auto clear countdown: label 1 is [0] + clear time, label 2 is [1] + station name.
	 */
	public static final String[] IDS_YOU_HAVE_10_SEC_AC = {
		"You have 10 seconds to cancel the Auto Clear set for ",
		"of station "
	};

	/**
	 * Transmitter station types in combo-box order (SetTransceiverDialog): the 12 rev B entries
	 * (older firmware drops index 10) and the 4 entries of a Vue console.
	 */
	public static final String[] IDS_STATION_NAMES = {
		"Off",
		"ISS",
		"ISS X25",
		"Temp Station",
		"Temp Station X4",
		"Temp/Hum Station",
		"Temp/Hum Station X4",
		"Wind Station",
		"Leaf Station",
		"Soil Station",
		"Leaf/Soil Station",
		"SensorLink"
	};
	public static final String[] IDS_VUE_STATION_NAMES = {
		"Off",
		"ISS",
		"Wind Station",
		"Rain Station"
	};

	/**
	 * Water vapour term of the air density formula for 0..49 °C: 100 * 0.378 * saturation vapour
	 * pressure in mmHg (Magnus formula). WeatherRecord.calcAirDensity takes [T]/100 * RH from the
	 * pressure.
	 */
	public static final double[] MOISTURE_NUMBER = makeMoistureNumbers();

	/**
	 * Heat index in °F. Rows are -57 °F + row (1 °F steps, up to 251 °F), columns relative
	 * humidity 0..100 % in 5 % steps (WeatherRecord.calcHeat).
	 */
	public static final double[][] thiTable = makeThiTable();

	/**
	 * Wind adjustment (°F, negative) added to the heat index for the THW index. Rows are
	 * 50 °F + row (1 °F steps, up to 133 °F); columns 0-6 are 3..9 mph and columns 7-13 are
	 * 10..40 mph in 5 mph steps (WeatherRecord.lookupLowSpeedTHWtable).
	 */
	public static final double[][] lowSpeedTHWtable = makeLowSpeedTHWtable();

	/**
	 * The same wind adjustment above 40 mph, which applies only below 70 °F. Rows are 50 °F + row
	 * (up to 70 °F); columns are 40 mph + 5 mph per column, up to 260 mph
	 * (WeatherRecord.lookupHiSpeedTHWtable).
	 */
	public static final double[][] hiSpeedTHWtable = makeHiSpeedTHWtable();

	/** CRC-16 with polynomial 0x1021, MSB first, one entry per byte value */
	private static int[] makeCrcTable() {
		int[] t = new int[256];
		for (int i = 0; i < 256; i++) {
			int crc = i << 8;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 0x8000) != 0)
					crc = (crc << 1) ^ 0x1021;
				else
					crc = crc << 1;
			}
			t[i] = crc & 0xFFFF;
		}
		return t;
	}

	/** hours * 100 + minutes of each "(GMT+hh:mm) ..." entry, 0 for "(GMT) ..." */
	private static int[] makeZoneOffsets(String[] zones) {
		int[] t = new int[zones.length];
		for (int i = 0; i < zones.length; i++) {
			if (zones[i].startsWith("(GMT)"))
				t[i] = 0;
			else {
				int value = Integer.parseInt(zones[i].substring(5, 7)) * 100
						+ Integer.parseInt(zones[i].substring(8, 10));
				t[i] = (zones[i].charAt(4) == '-') ? -value : value;
			}
		}
		return t;
	}

	/** 37.8 * saturation vapour pressure (mmHg) for 0..49 °C */
	private static double[] makeMoistureNumbers() {
		double[] t = new double[50];
		for (int c = 0; c < 50; c++) {
			double eSat = 6.1094 * Math.exp(17.625 * c / (c + 243.04));   // hPa
			t[c] = 100.0 * 0.378 * eSat * 760.0 / 1013.25;
		}
		return t;
	}

	/** heat index table, values rounded to a tenth */
	private static double[][] makeThiTable() {
		double[][] t = new double[309][21];
		for (int row = 0; row < 309; row++)
			for (int col = 0; col < 21; col++)
				t[row][col] = Math.floor(heatIndex(row - 57, col * 5) * 10.0 + 0.5) / 10.0;
		return t;
	}

	/**
	 * Heat index by the NWS procedure: the simple formula, and when that averaged with the
	 * temperature reaches 80 °F, the Rothfusz regression with its low and high humidity
	 * adjustments. Below 40 °F the heat index is the temperature.
	 */
	private static double heatIndex(double t, double rh) {
		if (t < 40.0)
			return t;
		double hi = 0.5 * (t + 61.0 + (t - 68.0) * 1.2 + rh * 0.094);
		if ((hi + t) / 2.0 < 80.0)
			return hi;
		hi = -42.379 + 2.04901523 * t + 10.14333127 * rh - 0.22475541 * t * rh
				- 0.00683783 * t * t - 0.05481717 * rh * rh + 0.00122874 * t * t * rh
				+ 0.00085282 * t * rh * rh - 0.00000199 * t * t * rh * rh;
		if (rh < 13.0 && t >= 80.0 && t <= 112.0)
			hi -= ((13.0 - rh) / 4.0) * Math.sqrt((17.0 - Math.abs(t - 95.0)) / 17.0);
		else if (rh > 85.0 && t >= 80.0 && t <= 87.0)
			hi += ((rh - 85.0) / 10.0) * ((87.0 - t) / 5.0);
		return hi;
	}

	/**
	 * Wind term of the apparent temperature (Steadman, as used by the Australian Bureau of
	 * Meteorology): -0.70 °C per m/s of wind, here in °F per mph, rounded to a tenth.
	 */
	private static double[][] makeLowSpeedTHWtable() {
		double[][] t = new double[84][14];
		for (int row = 0; row < 84; row++)
			for (int col = 0; col < 14; col++) {
				double mph = (col < 7) ? col + 3 : 10 + (col - 7) * 5;
				t[row][col] = thwWindTerm(mph);
			}
		return t;
	}

	private static double[][] makeHiSpeedTHWtable() {
		double[][] t = new double[21][45];
		for (int row = 0; row < 21; row++)
			for (int col = 0; col < 45; col++)
				t[row][col] = thwWindTerm(40 + col * 5);
		return t;
	}

	private static double thwWindTerm(double mph) {
		return Math.floor(-0.70 * 1.8 * 0.44704 * mph * 10.0 + 0.5) / 10.0;
	}
}

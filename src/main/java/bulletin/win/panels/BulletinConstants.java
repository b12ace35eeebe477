package bulletin.win.panels;

/**
 * The ID numbers of the bulletin: panel IDs (AbstractUI.getPanelName), colour property IDs
 * (AbstractUI.getPropertyID) and bar IDs. A bar's ID is also the ID of its colour property; the
 * bars from 26 up have no colour property of their own.
 */
public interface BulletinConstants
{
	// panel IDs
	public static final int TEMPERATURE_PANEL = 1;
	public static final int HUMIDITY_PANEL = 2;
	public static final int WIND_SPEED_PANEL = 3;
	public static final int WIND_DIRECTION_PANEL = 4;
	public static final int DAILY_RAIN_PANEL = 5;
	public static final int RAIN_PANEL = 6;
	public static final int MONTHLY_YEARLY_RAIN_PANEL = 7;
	public static final int EMC_PANEL = 8;
	public static final int AIR_DENSITY_PANEL = 9;
	public static final int BAROMETER_PANEL = 10;
	public static final int UV_PANEL = 11;
	public static final int SOLAR_RAD_PANEL = 12;
	public static final int FORECAST_PANEL = 13;
	public static final int MOON_PHASE_PANEL = 14;

	// colour property IDs; 1 to 16 are also the IDs of the bars of the same name
	public static final int HEAT_BAR = 1;
	public static final int TEMP_OUT_BAR = 2;
	public static final int TEMP_CHILL_BAR = 3;
	public static final int DEW_POINT_BAR = 4;
	public static final int TEMP_IN_BAR = 5;
	public static final int HUM_IN_BAR = 6;
	public static final int HUM_OUT_BAR = 7;
	public static final int DAILY_RAIN_BAR = 8;
	public static final int MONTHLY_RAIN_BAR = 9;
	public static final int YEARLY_RAIN_BAR = 10;
	public static final int STORM_RAIN_BAR = 11;
	public static final int RAIN_RATE_BAR = 12;
	public static final int AIR_DENSITY_BAR = 13;
	public static final int EMC_BAR = 14;
	public static final int UV_BAR = 15;
	public static final int SOLAR_BAR = 16;
	public static final int TEXT = 17;
	public static final int AXIS = 18;
	public static final int DIRECTION_ARROWS = 19;
	public static final int INNER_METER = 20;
	public static final int OUTER_METER = 21;
	public static final int WIND_ARC = 22;
	public static final int WIND_NEEDLE = 23;
	public static final int BARGRAPH_LINE = 24;
	public static final int BACKGROUND = 25;

	// bars without a colour property
	public static final int IN_HEAT_BAR = 26;
	public static final int IN_DEW_POINT_BAR = 27;
	public static final int DAY_ET_BAR = 28;
	public static final int MONTH_ET_BAR = 29;
	public static final int YEAR_ET_BAR = 30;
	public static final int THW_BAR = 31;
}

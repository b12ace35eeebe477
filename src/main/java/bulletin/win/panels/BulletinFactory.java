package bulletin.win.panels;

import database.WeatherRecord;

import globals.WStation;

import java.awt.Color;

/**
 * Builds the bulletin panels and bars by ID. createPanel gives each panel its ID, title, size
 * and, for a BarPanel, the bars the station model has; createBar gives a bar its ID, name and
 * axis.
 */
public class BulletinFactory implements BulletinConstants
{
	/**
	* the size of every panel; BulletinWin lays them out three to a row of 230 pixels
	*/
	public static final int PANEL_WIDTH = 250;
	public static final int PANEL_HEIGHT = 225;

	/**
	* the diameter of the wind speed dial and of the moon
	*/
	private static final int METER_SIZE = 130;

	/**
	* @return         a new bar of that ID with its name and its axis, null for an unknown ID
	*/
	public static Bar createBar(int barID)
	{
		switch(barID)
		{
			case HEAT_BAR:				return new Bar(barID, "Heat", false);
			case TEMP_OUT_BAR:			return new Bar(barID, "Out", false);
			case TEMP_CHILL_BAR:		return new Bar(barID, "Chill", false);
			case DEW_POINT_BAR:			return new Bar(barID, "Dew", false);
			case TEMP_IN_BAR:			return new Bar(barID, "In", false);
			case HUM_IN_BAR:			return new Bar(barID, "In", false);
			case HUM_OUT_BAR:			return new Bar(barID, "Out", false);
			case DAILY_RAIN_BAR:		return new Bar(barID, "Daily", false);
			case MONTHLY_RAIN_BAR:		return new Bar(barID, "Month", false);
			case YEARLY_RAIN_BAR:		return new Bar(barID, "Year", true);
			case STORM_RAIN_BAR:		return new Bar(barID, "Storm", true);
			case RAIN_RATE_BAR:			return new Bar(barID, "Rate", true);
			case AIR_DENSITY_BAR:		return new Bar(barID, "Air Density", false);
			case EMC_BAR:				return new Bar(barID, "EMC", false);
			case UV_BAR:				return new Bar(barID, "UV", false);
			case SOLAR_BAR:				return new Bar(barID, "Solar", false);
			case IN_HEAT_BAR:			return new Bar(barID, "In Heat", false);
			case IN_DEW_POINT_BAR:		return new Bar(barID, "In Dew", false);
			case DAY_ET_BAR:			return new Bar(barID, "Day ET", false);
			case MONTH_ET_BAR:			return new Bar(barID, "Month ET", false);
			case YEAR_ET_BAR:			return new Bar(barID, "Year ET", true);
			case THW_BAR:				return new Bar(barID, "THW", false);
		}
		return null;
	}

	/**
	* a bar panel with its starting range; with one scale the right axis repeats the left one
	*/
	private static BarPanel createBarPanel(String title, boolean twoScales, double min, double max, int scaleStart, int decimals)
	{
		BarPanel barPanel = new BarPanel(title, Color.white, PANEL_WIDTH, PANEL_HEIGHT);
		barPanel.setTextColor(Color.black);
		barPanel.setHiLowColor(Color.red);
		barPanel.setAxisColor(Color.black, Color.black, Color.white);
		barPanel.setAxisLabelColor(Color.black);
		barPanel.setRightAxisUsed(twoScales);
		barPanel.setLikeScales(!twoScales);
		barPanel.minValue[0] = barPanel.minValue[1] = min;
		barPanel.maxValue[0] = barPanel.maxValue[1] = max;
		barPanel.getLeftAxis().scaleStart = scaleStart;
		barPanel.getRightAxis().scaleStart = scaleStart;
		barPanel.getLeftAxis().labelDecimals = decimals;
		barPanel.getRightAxis().labelDecimals = decimals;
		return barPanel;
	}

	/**
	* @param panelID         the panel's ID (BulletinConstants)
	* @param title         the panel's title, which is also its name in the Panel Display menu
	* @param model         the station model (WStation)
	* @return         the new panel, null for an unknown ID
	*/
	public static AbstractBulletinPanel createPanel(int panelID, String title, int model)
	{
		AbstractBulletinPanel panel = null;
		BarPanel barPanel;

		switch(panelID)
		{
			case TEMPERATURE_PANEL:
				barPanel = createBarPanel(title, false, 0, 100, 5, 0);
				if (WStation.perception(model))
				{
					barPanel.addBar(createBar(TEMP_IN_BAR));
					barPanel.addBar(createBar(IN_HEAT_BAR));
					barPanel.addBar(createBar(IN_DEW_POINT_BAR));
				}
				else
				{
					if (WStation.vantage(model) || WStation.station.haveHumOut)
						barPanel.addBar(createBar(HEAT_BAR));
					barPanel.addBar(createBar(TEMP_OUT_BAR));
					barPanel.addBar(createBar(TEMP_CHILL_BAR));
					if (WStation.vantage(model) || WStation.station.haveHumOut)
						barPanel.addBar(createBar(DEW_POINT_BAR));
					barPanel.addBar(createBar(TEMP_IN_BAR));
				}
				panel = barPanel;
				break;

			case HUMIDITY_PANEL:
				barPanel = createBarPanel(title, false, 0, 100, 8, 0);
				barPanel.setUnitStr("%");
				barPanel.addBar(createBar(HUM_IN_BAR));
				if (!WStation.perception(model))
					barPanel.addBar(createBar(HUM_OUT_BAR));
				panel = barPanel;
				break;

			case WIND_SPEED_PANEL:
				Meter meter = new Meter(WeatherRecord.getWindSpdUnit(), PANEL_WIDTH, PANEL_HEIGHT);
				meter.setMeterSize(METER_SIZE);
				panel = meter;
				break;

			case WIND_DIRECTION_PANEL:
				WindDirectionMeter direction = new WindDirectionMeter(PANEL_WIDTH, PANEL_HEIGHT);
				direction.setMeterSize(WindDirectionMeter.DIAL_SIZE);
				panel = direction;
				break;

			case DAILY_RAIN_PANEL:
				barPanel = createBarPanel(title, true, 0, 0.1, 0, 2);
				barPanel.addBar(createBar(DAILY_RAIN_BAR));
				barPanel.addBar(createBar(DAY_ET_BAR));
				barPanel.addBar(createBar(STORM_RAIN_BAR));
				barPanel.addBar(createBar(RAIN_RATE_BAR));
				panel = barPanel;
				break;

			case RAIN_PANEL:
				barPanel = createBarPanel(title, true, 0, 0.1, 0, 2);
				barPanel.addBar(createBar(DAILY_RAIN_BAR));
				barPanel.addBar(createBar(YEARLY_RAIN_BAR));
				panel = barPanel;
				break;

			case MONTHLY_YEARLY_RAIN_PANEL:
				barPanel = createBarPanel(title, true, 0, 0.1, 0, 2);
				barPanel.addBar(createBar(MONTHLY_RAIN_BAR));
				barPanel.addBar(createBar(MONTH_ET_BAR));
				barPanel.addBar(createBar(YEARLY_RAIN_BAR));
				barPanel.addBar(createBar(YEAR_ET_BAR));
				panel = barPanel;
				break;

			case EMC_PANEL:
				barPanel = createBarPanel(title, false, 0, 25, 7, 0);
				barPanel.setUnitStr("%");
				barPanel.addBar(createBar(EMC_BAR));
				panel = barPanel;
				break;

			case AIR_DENSITY_PANEL:
				barPanel = createBarPanel(title, false, 0.06, 0.09, 0, 2);
				barPanel.setUnitStr(WeatherRecord.getAirDenseUnitStr());
				barPanel.addBar(createBar(AIR_DENSITY_BAR));
				panel = barPanel;
				break;

			case BAROMETER_PANEL:
				panel = new BarGraph(PANEL_WIDTH, PANEL_HEIGHT);
				break;

			case UV_PANEL:
				barPanel = createBarPanel(title, false, 0, 10, 6, 0);
				barPanel.setUnitStr(WeatherRecord.uvUnitStr);
				barPanel.addBar(createBar(UV_BAR));
				panel = barPanel;
				break;

			case SOLAR_RAD_PANEL:
				barPanel = createBarPanel(title, false, 0, 1000, 8, 0);
				barPanel.setUnitStr(WeatherRecord.solarRadUnitStr);
				barPanel.addBar(createBar(SOLAR_BAR));
				panel = barPanel;
				break;

			case MOON_PHASE_PANEL:
				MoonPhaseMeter moon = new MoonPhaseMeter(0, PANEL_WIDTH, PANEL_HEIGHT);
				moon.setMeterSize(MoonPhaseMeter.MOON_WIDTH);
				panel = moon;
				break;

			case FORECAST_PANEL:
				panel = new ForecastPanel(PANEL_WIDTH, PANEL_HEIGHT);
				break;
		}

		if (panel != null)
		{
			panel.setID(panelID);
			panel.setTitle(title);
		}
		return panel;
	}
}

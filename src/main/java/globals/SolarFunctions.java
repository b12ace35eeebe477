package globals;

import datetime.DateTime;

/**
 * Inherits the angle helpers and conversion constants it uses (RADS, DEG_TO_RAD, RAD_TO_DEG,
 * _2_PI, toRadians) from TrigFunctions. Every DAYS argument is a day count from the noon 1 Jan
 * 2000 epoch set up below.
 */
public class SolarFunctions extends TrigFunctions
{

	/************************************************************************************************ 
	* This section gives some astronomical information used in astronomical timekeeping functions
	**************************************************************************************************/  
	
	public static int SOLAR_CONSTANT = 1367;                  /* global radiation on 1 m^2 outside earth atmosphere (W) */
	/**
	 * These constants are public and not final, so any caller can reassign them. SIN_OBLIQUITY and
	 * TAN2_OBLIQUITY are fixed numbers and do not follow QBLIQUITY_DEG if it changes.
	 */
	public static double ECCENTRICITY = 0.016708634;            /* ellipsoidal constant for the earth's orbit around the sun */
	public static double QBLIQUITY_DEG = 23.43929;              /* right ascention mean obliquity in degrees */
	public static double SIN_OBLIQUITY = 0.397777138;           /* sin of obliquity  */
	/**
	 * Worked value: tan(23.43929/2 deg) = 0.20745, and squared that gives 0.04303.
	 */
	public static double TAN2_OBLIQUITY = 0.043034531;           /* (tan (qbliquity/2))^2 */
	/**
	 * This is evaluated once, at class load, so a later change to QBLIQUITY_DEG does not reach it.
	 */
	public static double QBLIQUITY_RAD = QBLIQUITY_DEG * Math.PI / 180.0;  /* right ascention mean obliquity in radians */
	
	/* Orbital elements for the sun */
	public static double QBLIQUITY_RAD()
	{ return RADS(QBLIQUITY_DEG); }                         /* right ascention mean obliquity in radians */
	public static double SOLAR_ANOM_DEG(double DAYS)
	{ return 357.52911 + 0.985600281 * DAYS; }              /* sun's mean anomaly in degrees */
	
	/**
	 * Java % keeps the sign of the dividend, so negative DAYS can give a result in (-360, 0). For
	 * DAYS = -400: 357.529 - 394.240 = -36.711.
	 */
	public static double SOLAR_ANOM_DEG_CIRCLE(double DAYS)
	{ return  (SOLAR_ANOM_DEG(DAYS)) % 360.0;}           /* sun's mean anomaly in degrees (proper circle)*/
	public static double SOLAR_ANOM_RAD_CIRCLE(double DAYS)
	{ return  RADS(SOLAR_ANOM_DEG_CIRCLE(DAYS)); }     /* sun's mean anomaly in radians */
	public static double SOLAR_LON_DEG(double DAYS)
	{ return 280.46646 + 0.98564736 * DAYS; }               /* sun's mean longitude in degrees */
	/**
	 * Same sign rule as the anomaly: the result is not forced into [0, 360).
	 */
	public static double SOLAR_LON_DEG_CIRCLE(double DAYS)
	{ return (SOLAR_LON_DEG(DAYS)) % 360.0; }                /* sun's mean longitude in degrees (proper circle) */
	public static double SOLAR_LON_RAD_CIRCLE(double DAYS)
	{ return RADS(SOLAR_LON_DEG_CIRCLE(DAYS)); }                  /* sun's mean longitude in radians */
	
	
	/********************************************************************************************/
	
	
	/*************************************************************************************
	 * calcMoonPhase()
	 * function returns moon phase for a date 1 - 0 = new, 0 = full
	 *************************************************************************************/
	  public static double calcMoonPhase(DateTime dt, double[] phase)
	  {
	    
	   /* reference epoch: 1 Jan 2000, 12:00 */
	   DateTime _mpdt = new DateTime();    
	   // setDate takes month, day, year (see decl). The 720 minutes move the epoch to noon.
	   _mpdt.setDate(1,1,2000);
	   _mpdt.incMinute(720);        
	    
	 // The series below expect fractional days counted from this epoch.
	 double _mpdays = dt.doubleDayDiff(_mpdt);
	 
	 /* mean elongation of the moon */
	 double _mp_D = RADS((297.8501921 + 12.19074911 * _mpdays) % 360.0);
	
	/* full circle need to add two pi if negative */
	
	if (_mp_D < 0) _mp_D += _2_PI;
	 
	 // Doubled elongation feeds the evection and annual-variation terms.
	 double _mp_D2 = 2.0 * _mp_D;  /* double mean elongation */
	 
	 /* mean anomaly of the sun */
	 double _mp_M = SOLAR_ANOM_RAD_CIRCLE(_mpdays);
	 
	 /*  mean anomaly of the moon */
	 double _mp_M_ = RADS ((134.9633964 + 13.06499295 * _mpdays) % 360.0);
	  
	 /* phase angle between full and new moon in degrees */
	 double _mpp =    RAD_TO_DEG * _mp_D
	         
	         + 6.289 * Math.sin(_mp_M_)   /* moon's equation of center */
	         
	         - 2.1   * Math.sin(_mp_M)   /* variation due to sun's inclination to ecliptic */
	         
	         + 1.274 * Math.sin(_mp_D2 - _mp_M_) /* "Evection" */
	        
	         + 0.658 * Math.sin(_mp_D2);         /* moon annual variation */
	      
	      // Illuminated fraction: 0 at 0 deg, 0.5 at 90 deg, 1 at 180 deg.
	      double _mpk = (1 - Math.cos(DEG_TO_RAD * (_mpp))) / 2.0;
	      
	      // Maps the whole cycle onto a rising 0..1: the first half is halved into 0..0.5, and the
	      // rest becomes 1 - k/2 in 0.5..1. For _mpp = 270, k = 0.5 and the result is 0.75. Values
	      // of 360 or more fall in the first half and values below 0 in the second.
	      if ((_mpp >= 0 && _mpp <= 180) || _mpp >= 360) _mpk /=  2.0;
	      else _mpk = 1.0 - ( _mpk / 2.0);
	      
	      // The correction terms add at most about 10.3 deg, so one wrap keeps the fraction in
	      // range. An exact 1 is kept as it is.
	      phase[0] = _mpp / 360;
	      if (phase[0] > 1)  phase[0] -= 1;
	      else if (phase[0] < 0.0) phase[0] += 1;      
	      // phase must hold at least two entries. phase[1] is the average of the returned value
	      // and the cycle fraction.
	      phase[1] = (_mpk + phase[0]) / 2.0;
	       
	      return _mpk;
	  }

	/**
	 * Same computation as above. Here phase needs only one entry and the average goes to mean[0].
	 */
	public static double calcMoonPhase(DateTime dt, double[] phase, double[] mean)
	{

		/* reference epoch: 1 Jan 2000, 12:00 */
		DateTime _mpdt = new DateTime();
		_mpdt.setDate(1,1,2000);
		_mpdt.incMinute(720);

		double _mpdays = dt.doubleDayDiff(_mpdt);

		/* mean elongation of the moon */
		double _mp_D = RADS((297.8501921 + 12.19074911 * _mpdays) % 360.0);

		/* full circle need to add two pi if negative */

		if (_mp_D < 0) _mp_D += _2_PI;

		double _mp_D2 = 2.0 * _mp_D;  /* double mean elongation */

		/* mean anomaly of the sun */
		double _mp_M = SOLAR_ANOM_RAD_CIRCLE(_mpdays);

		/*  mean anomaly of the moon */
		double _mp_M_ = RADS ((134.9633964 + 13.06499295 * _mpdays) % 360.0);

		/* phase angle between full and new moon in degrees */
		double _mpp =    RAD_TO_DEG * _mp_D

				+ 6.289 * Math.sin(_mp_M_)   /* moon's equation of center */

				- 2.1   * Math.sin(_mp_M)   /* variation due to sun's inclination to ecliptic */

				+ 1.274 * Math.sin(_mp_D2 - _mp_M_) /* "Evection" */

				+ 0.658 * Math.sin(_mp_D2);         /* moon annual variation */

		double _mpk = (1 - Math.cos(DEG_TO_RAD * (_mpp))) / 2.0;

		if ((_mpp >= 0 && _mpp <= 180) || _mpp >= 360) _mpk /=  2.0;
		else _mpk = 1.0 - ( _mpk / 2.0);

		phase[0] = _mpp / 360;
		if (phase[0] > 1)  phase[0] -= 1;
		else if (phase[0] < 0.0) phase[0] += 1;
		mean[0] = (_mpk + phase[0]) / 2;

		return _mpk;
	}

	/********************************************************************************************/
	
	/*****************************************************************************
	 * computeBasicSolarValues
	 * 
	 * Calculate astronomical data needed for all computations in this packet
	 *
	 ****************************************************************************/
	public static void computeBasicSolarValues(DateTime dt, SolarValuesTag sV)
	{
		double tmp = 0.0;     /* work area */
		double days = 0.0;
		DateTime _dt = new DateTime();
		_dt.setDate(1,1,2000);
		_dt.incMinute(720);

		// days is stored first because the later steps and eqn_of_time(sV) read it from sV.
		sV.days = dt.doubleDayDiff(_dt);
		days = sV.days;
		sV.solarLon = SOLAR_LON_RAD_CIRCLE(days); 

		sV.solarAnomaly = SOLAR_ANOM_RAD_CIRCLE(days);
	          
	    /* position of the mean-node of the moon */    
	  	tmp = toRadians((125.04452 - 0.05295376 * days) % 360.0);

	    /* take into account the obliquity */
	  	sV.obliquity = QBLIQUITY_RAD;
	  
	    /* tmp is now solar anomaly */
	    tmp = sV.solarAnomaly;
	    
	  	// Equation of centre in radians, with coefficients drifting by day. At days = 0 it is
	  	// about -0.084 deg.
	  	sV.solarCenter = DEG_TO_RAD * (( 1.914602 - 0.00000013188 * days) * Math.sin (tmp)
	        + (0.019993 - 0.000000002765 * days) * Math.sin(2.0 * tmp));  
	    
	  	// Declination from true longitude (mean plus centre). It stays within plus or minus the
	  	// obliquity.
	  	sV.declination = Math.asin(Math.sin(sV.solarLon + sV.solarCenter) * Math.sin(sV.obliquity));  
	}
	  
	  
	/*************************************************************************************
	 * decl()
	 * function returns the sun's declination  on a given date
	 *************************************************************************************/
	  public static double decl(DateTime DT)
	  {
	    double N, M, L, DecR, Obliq, tmp1, tmp2;
	    DateTime _DT = new DateTime();
	    _DT.setDate(12,31,1999);    				
	    // 31 Dec 1999 to noon on 1 Jan 2000 is 1.5 days, so this moves the origin onto the same
	    // epoch as above.
	    N = DT.dayDiff(_DT) - 1.5;
	    // packedTime is taken as minutes of the day: 720 adds 0.5 day.
	    N += DT.packedTime / 1440.0;
	    // Here M holds the mean longitude and L holds the mean anomaly, both in degrees.
	    M = 280.460 + 0.98564742 * N;
	    L = 357.528 + 0.985600273 * N;
	    L *= Math.PI/180.0;
	    // Adding the equation of centre turns M into the true longitude.
	    M += 1.91499986858 * Math.sin(L) + 0.020 * Math.sin(2.0 * L);
	    // Obliquity drifts with N here and does not use the class constants. The result is in
	    // radians.
	    Obliq = 23.439 - 0.0000003559 * N;
	  
	    M *= Math.PI/180.0;
	    Obliq *= Math.PI/180.0;
	    tmp1 = Math.sin(M) * Math.sin(Obliq);
	    tmp2 = Math.asin(tmp1);
	    DecR = tmp2;
	    return DecR;
	  }
	  /********************************************************************************************/

	  
	  /********************************************************************************************/
	  /*                eqn_of_time calculates the equation of time for a day of the year          */
	  /********************************************************************************************/
	  public static double eqn_of_time(double dayOfYear)
	  {
	    double Angle1, Angle2, EqT, Theta, Ratio, ArcTan;
	    int Quadrent;

	    Angle1 = DEG_TO_RAD * ((0.98561 * dayOfYear) - 4.02);
	    Angle2 = DEG_TO_RAD * ((1.97120 * dayOfYear) - 8.04);

	    Theta =  9.122 + (0.98561 * dayOfYear) + (1.915 * Math.sin(Angle1)) 
	      + (0.014 * Math.cos(Angle1)) + (0.020 * Math.sin(Angle2));  

	    // Math.atan returns only -90..90 deg, so the quadrant of Theta is kept to place the result
	    // back in the right quarter. Theta of 360 or more gives quadrant 5.
	    if (Theta < 90)
	        Quadrent = 1;
	    else
	      if (Theta < 180)
	          Quadrent = 2;
	    else
	      if (Theta < 270)
	          Quadrent = 3;
	    else
	      if (Theta < 360)
	          Quadrent = 4;
	    else Quadrent = 5;

	    // 0.91747 is cos(23.44 deg), turning ecliptic longitude into right ascension.
	    Ratio = Math.tan(Theta * DEG_TO_RAD) / 0.91747;
	    ArcTan = RAD_TO_DEG * (Math.atan(Ratio));  

	    if (ArcTan < 0)
	        ArcTan += (90 * Quadrent);
	    else
	        ArcTan += (90 * (Quadrent - 1));

	    // 3.94244 = 4 x 0.98561, and 4 minutes of time per degree makes EqT come out in minutes.
	    EqT = 36.486 + (3.94244 * dayOfYear) - (4 * ArcTan);
	    return EqT;
	  }

	  /**
	   * Requires computeBasicSolarValues first, for sV.days, solarLon and solarAnomaly. It also
	   * fills sV.eccentricity.
	   */
	  public static void eqn_of_time(SolarValuesTag sV)
	  {
	    double e_2 = 0.0;
	    double L_2 = 0.0;
	    double E = 0.0;
	    
	    sV.eccentricity = ECCENTRICITY_HIGH(sV.days);
	    
	    e_2 = 2 * sV.eccentricity;

	  	L_2 = 2 * sV.solarLon;
	  
	  	E = TAN2_OBLIQUITY * Math.sin(L_2) - e_2 * Math.sin(sV.solarAnomaly)
	        + 2 * e_2 * TAN2_OBLIQUITY * Math.sin(sV.solarAnomaly) * Math.cos(L_2);
	    // E is in radians. Converting to degrees and multiplying by 4 gives minutes of time.
	    sV.eqnTime = 4 * RAD_TO_DEG * E;  

    }

	  /**
	   * Falls linearly. Over 36525 days it drops by about 0.000042.
	   */
	  public static double ECCENTRICITY_HIGH(double DAYS)
	  { return ECCENTRICITY - 0.0000000011509 * DAYS; }           /* ellipsoidal constant for the earth's orbit around the sun */

}

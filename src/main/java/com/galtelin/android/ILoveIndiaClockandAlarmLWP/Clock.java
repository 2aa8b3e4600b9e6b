package com.galtelin.android.ILoveIndiaClockandAlarmLWP;

import java.util.Calendar;

/**
 * The current local time as the angles of the three hands, in degrees clockwise from 12 o'clock, as
 * Sprite.setRotation takes them.
 */
public class Clock {

	float hourRotate, minRotate, secRotate;

	public Clock() {
		tick();
	}

	/**
	 * Reads the current time and sets the three angles.
	 */
	public void tick() {
		Calendar now = Calendar.getInstance();
		int hours = now.get(Calendar.HOUR);
		int minutes = now.get(Calendar.MINUTE);
		int seconds = now.get(Calendar.SECOND);
		secRotate = seconds * 6;
		minRotate = minutes * 6 + seconds / 10f;
		hourRotate = hours * 30 + minutes / 2f;
	}
}

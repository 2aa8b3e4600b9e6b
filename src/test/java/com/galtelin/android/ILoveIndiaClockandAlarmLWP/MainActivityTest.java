/*
 * Drives MainActivity under Robolectric as a user would, and checks what it shows, stores and
 * schedules. Each test starts the activity through its full lifecycle, then taps the render view,
 * clicks buttons or fills in the alarm dialog. Results are read from render view pixels drawn into
 * a bitmap, from the "counter" preference, and from Robolectric's shadows of AlarmManager, Toast,
 * Dialog and started activities. NATIVE graphics mode makes Canvas drawing produce real pixels,
 * which the background checks need.
 */
package com.galtelin.android.ILoveIndiaClockandAlarmLWP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test a job of MainActivity, started as Android starts it; the scene is read off the render view's pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the returned activity is
	 * resumed and its views are laid out.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * commit() writes at once. Call this before start() for the new value to reach that activity.
	 */
	private static void saveCounter(int counter) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("counter", counter).commit();
	}

	private static View renderView(MainActivity activity) {
		return activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
	}

	/** The colour that the render view shows at the camera's (240, 50), above the dial. */
	private static int shownBackground(MainActivity activity) {
		View view = renderView(activity);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The sample point scales camera y 50 by the view height: a view 750 pixels high gives 750
		// * 50 / 800 = 46 after integer division.
		return bitmap.getPixel(view.getWidth() / 2, view.getHeight() * 50 / 800);
	}

	/**
	 * This corner pixel is compared with the view's pixel above the dial, so the checks hold only
	 * where the image has one colour at both points.
	 */
	private static int colourOf(String image) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("gfx/" + image + ".png")) {
			return BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
	}

	/** A finger down and up on the render view, at a point in camera coordinates. */
	private static void tap(MainActivity activity, float x, float y) {
		View view = renderView(activity);
		// Scales camera coordinates to view pixels: on a view 450 pixels wide, x 240 becomes 240 *
		// 450 / 480 = 225.
		float viewX = x * view.getWidth() / 480, viewY = y * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	private static Dialog openAlarmDialog(MainActivity activity) {
		activity.findViewById(R.id.setAlarm).performClick();
		// Relies on the click showing its dialog at once. If it shows none, this returns whichever
		// dialog was shown last, or null.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * month is zero-based as in Calendar, so 2 is March. Each call opens the dialog anew.
	 */
	private static void setAlarm(MainActivity activity, int year, int month, int day, int hour, int minute) {
		Dialog dialog = openAlarmDialog(activity);
		((DatePicker) dialog.findViewById(R.id.dp_date)).updateDate(year, month, day);
		TimePicker time = dialog.findViewById(R.id.tp_time);
		// setHour takes 0 to 23 whatever the picker displays, so 21 means 9 pm.
		time.setHour(hour);
		time.setMinute(minute);
		dialog.findViewById(R.id.btn_set_alarm).performClick();
	}

	private static AlarmManager alarmManager(MainActivity activity) {
		return (AlarmManager) activity.getBaseContext().getSystemService(Context.ALARM_SERVICE);
	}

	/** Hour, minute and second hand angles for a time, in degrees clockwise from 12. */
	private static float[] angles(Calendar time) {
		int hours = time.get(Calendar.HOUR), minutes = time.get(Calendar.MINUTE), seconds = time.get(Calendar.SECOND);
		// The same formula as Clock.tick. At 3:20:30, hour is 3 * 30 + 20 / 2 = 100, minute is 20
		// * 6 + 30 / 10 = 123 and second is 30 * 6 = 180. Calendar.HOUR runs 0 to 11.
		return new float[] { hours * 30 + minutes / 2f, minutes * 6 + seconds / 10f, seconds * 6 };
	}

	@Test
	public void startShowsTheSavedBackgroundInAPortraitCameraBox() throws IOException {
		MainActivity first = start();
		assertEquals(colourOf("background_one"), shownBackground(first));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, first.getRequestedOrientation());
		View view = renderView(first);
		// The view keeps the camera's 480:800 ratio, 0.6, within 0.01 of rounding to whole pixels.
		assertEquals(480f / 800, view.getWidth() / (float) view.getHeight(), 0.01);

		// Counter 3 gives the fourth image, so a saved counter n picks image n + 1, and no saved
		// counter acts as 0.
		saveCounter(3);
		assertEquals(colourOf("background_four"), shownBackground(start()));
	}

	@Test
	public void handsShowTheCurrentTimeOnceASecondHasPassed() {
		MainActivity activity = start();
		// -1 is no angle tick() can give, so the checks below pass only if the clock ticked again
		// during the idle.
		MainActivity.clock.hourRotate = MainActivity.clock.minRotate = MainActivity.clock.secRotate = -1;
		Calendar before = Calendar.getInstance();
		// Advances the paused main looper by 1.1 seconds of fake time, running the callbacks due
		// in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		Calendar after = Calendar.getInstance();

		float[] hands = { activity.hour.getRotation(), activity.min.getRotation(), activity.second.getRotation() };
		float[] clock = { MainActivity.clock.hourRotate, MainActivity.clock.minRotate, MainActivity.clock.secRotate };
		assertArrayEquals(clock, hands, 0);
		// The tick may fall on either side of a second boundary between the two reads, so angles
		// from either read are accepted.
		assertTrue(Arrays.toString(hands),
				Arrays.equals(angles(before), hands) || Arrays.equals(angles(after), hands));
	}

	@Test
	public void glassTapShowsTheNextBackgroundAfterTheSixthTheFirstAndSavesIt() throws IOException {
		// Starts at the last image to check the wrap: counter 5 shows the sixth, one tap gives
		// counter 0 and the first, another gives 1 and the second.
		saveCounter(5);
		MainActivity activity = start();
		assertEquals(colourOf("background_six"), shownBackground(activity));
		tap(activity, 240, 390);
		assertEquals(colourOf("background_one"), shownBackground(activity));
		tap(activity, 240, 390);
		assertEquals(colourOf("background_two"), shownBackground(activity));

		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counter", -1));
		assertEquals(colourOf("background_two"), shownBackground(start()));
	}

	@Test
	public void alarmDialogSetSchedulesOneWakeUpAlarmAndCancelSchedulesNone() {
		MainActivity activity = start();
		Dialog cancelled = openAlarmDialog(activity);
		cancelled.findViewById(R.id.btn_quit_alarm).performClick();
		assertFalse(cancelled.isShowing());
		assertTrue(shadowOf(alarmManager(activity)).getScheduledAlarms().isEmpty());

		setAlarm(activity, 2027, 2, 5, 7, 30);
		setAlarm(activity, 2027, 2, 6, 21, 45);
		// Two sets leave one alarm, at the second time, so each set replaces the alarm before it.
		assertEquals(1, shadowOf(alarmManager(activity)).getScheduledAlarms().size());
		ScheduledAlarm alarm = shadowOf(alarmManager(activity)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// Seconds and milliseconds are 0, so the alarm fires on the minute in local time.
		assertEquals(new GregorianCalendar(2027, 2, 6, 21, 45).getTimeInMillis(), alarm.getTriggerAtMs());
		assertEquals("Alarm is set successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void alarmGoingOffOpensMainActivity() throws Exception {
		MainActivity activity = start();
		setAlarm(activity, 2027, 2, 5, 7, 30);
		shadowOf(alarmManager(activity)).getNextScheduledAlarm().operation.send();

		Intent fired = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Resolves the intent through the package manager, so an implicit intent that
		// MainActivity's filter accepts passes too.
		assertEquals(MainActivity.class.getName(), activity.getPackageManager()
				.resolveActivity(fired, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
	}

	@Test
	public void buttonOpensTheWallpaperChooserAndFinishes() {
		MainActivity activity = start();
		tap(activity, 240, 700);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real request in EXTRA_INTENT. The typed getParcelableExtra used
		// here needs API 33.
		assertEquals(Intent.ACTION_SET_WALLPAPER,
				chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
		assertEquals("Select Wallpaper", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		assertTrue(activity.isFinishing());
	}
}

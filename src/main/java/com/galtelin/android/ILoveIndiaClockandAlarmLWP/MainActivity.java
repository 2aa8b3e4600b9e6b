/*
 * Shows an analog clock as an AndEngine scene inside an XML layout, and adds an alarm picker and a
 * hand-off to the system wallpaper chooser. The engine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order, so the texture regions exist before the scene
 * positions sprites with them. A scene update handler ticks the shared static clock about once a
 * second. Each hand sprite copies its angle from that clock on every frame. Tapping the glass
 * cycles through six backgrounds and saves the index under "counter" in the default shared
 * preferences, so the next scene starts from it.
 */
package com.galtelin.android.ILoveIndiaClockandAlarmLWP;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.revmob.RevMob;
import com.tapcontext.TapContextSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public class MainActivity extends SimpleLayoutGameActivity {

	/**
	 * Logical scene size in pixels; every sprite position below is computed against these two
	 * values, not against the real screen.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	private ITextureRegion mTextureRegionBackgroundOne,
			mTextureRegionBackgroundTwo, mTextureRegionBackgroundThree,
			mTextureRegionBackgroundFour, mTextureRegionBackgroundFive,
			mTextureRegionBackgroundSix;
	private ITextureRegion mTextureTopGlassRegion;
	/**
	 * Nanoseconds accumulated since the last clock tick, advanced by the scene update handler.
	 */
	private long mAnimationProgress;
	boolean mToggleBox = true;
	ButtonSprite back;
	ButtonSprite buttonSprite;
	ButtonSprite topGlassSprite;
	private ITextureRegion mTextureRegionDial, mFaceTextureRegionHour,
			mFaceTextureRegionMin, mFaceTExtureRegionSecond,
			mTxtureRegionButSetLW;
	Sprite background;
	Sprite hour, min, second;
	Dialog dialog;
	boolean flag;
	/**
	 * Index 0–5 of the background currently shown; it is loaded from and saved to the default
	 * preferences under "counter".
	 */
	int counter = 0;
	SharedPreferences prefs;
	Process process;
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID";

	/* Shared clock state driving the hand sprites */
	static Clock clock = new Clock();

	@Override
	public EngineOptions onCreateEngineOptions() {

		new TapContextSDK(this.getApplicationContext()).initialize();
		new TapContextSDK(this.getApplicationContext()).showAd();
		RevMob revmob = RevMob.start(this, "YOUR_REVMOB_APP_ID");
		revmob.showFullscreen(this);

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Replaces the static instance each time engine options are built, so no clock state
		// carries over from an earlier activity instance.
		clock = new Clock();
		// This "clock_mode" preference file is separate from the default preferences that hold the
		// background index.
		prefs = getSharedPreferences("clock_mode", Context.MODE_PRIVATE);
		// The ratio policy keeps the 480:800 aspect on any screen, and PORTRAIT_FIXED stops
		// rotation from rebuilding the layout.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public void onCreateResources() {

		ImageView imgAlarm = findViewById(R.id.setAlarm);
		// Each tap builds a new Dialog and stores it in the field; the inner listeners read that
		// field when clicked, so they act on the dialog that is currently open.
		imgAlarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = new Dialog(MainActivity.this);
				dialog.setContentView(R.layout.dialog_time_date);
				Button butSetAlarm = dialog
						.findViewById(R.id.btn_set_alarm);
				butSetAlarm.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent i = new Intent(
								"com.galtelin.android.ILoveIndiaClockandAlarmLWP");

						// With request code 0 each new alarm cancels the previous PendingIntent, so
						// only one stays pending.
						PendingIntent operation = PendingIntent.getActivity(
								getBaseContext(), 0, i,
								PendingIntent.FLAG_CANCEL_CURRENT);
						AlarmManager alarmManager = (AlarmManager) getBaseContext()
								.getSystemService(ALARM_SERVICE);

						DatePicker dpDate = dialog
								.findViewById(R.id.dp_date);
						TimePicker tpTime = dialog
								.findViewById(R.id.tp_time);

						// These locals shadow the hour and min sprite fields within this handler.
						int year, month, day, hour, min;

						year = dpDate.getYear();
						// DatePicker months start at 0, as GregorianCalendar months do, so the
						// value passes through unchanged; for example, March gives 2 in both.
						month = dpDate.getMonth();
						day = dpDate.getDayOfMonth();

						// getCurrentHour returns 0–23 even when the picker shows 12-hour time,
						// which matches the hour-of-day argument of the calendar constructor.
						hour = tpTime.getCurrentHour();
						min = tpTime.getCurrentMinute();

						// Built in the device's default time zone, with seconds and milliseconds
						// at zero, so the alarm fires at the start of the chosen minute.
						GregorianCalendar calendar = new GregorianCalendar(
								year, month, day, hour, min);
						long alarm_time = calendar.getTimeInMillis();

						// RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the
						// device; a time already past fires almost at once.
						alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time,
								operation);

						Toast.makeText(getBaseContext(),
								"Alarm is set successfully", Toast.LENGTH_SHORT)
								.show();
						dialog.dismiss();
					}
				});
				Button butCancle = dialog
						.findViewById(R.id.btn_quit_alarm);
				butCancle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		// The BitmapTexture constructors open their asset streams, so an IOException from any
		// image is logged, the textures after it are not created, and none of the regions below
		// are assigned.
		try {

			final ITexture mTextureBackgroundOne = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_one.png");
						}
					});

			final ITexture mTextureBackgroundTwo = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_two.png");
						}
					});

			final ITexture mTextureBackgroundThree = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_three.png");
						}
					});

			final ITexture mTextureBackgroundFour = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_four.png");
						}
					});

			final ITexture mTextureBackgroundFive = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_five.png");
						}
					});

			final ITexture mTextureBackgroundSix = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/background_six.png");
						}
					});
			final ITexture mTexturDial = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/dial.png");
						}
					});
			final ITexture mTextureHour = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/hour.png");
						}
					});
			final ITexture mTextureMin = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/minute.png");
						}
					});
			final ITexture mTextureSecond = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/second.png");
						}
					});
			final ITexture mTextureButSetLW = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/button.png");
						}
					});

			final ITexture mTextureTopGlass = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return MainActivity.this.getAssets().open(
									"gfx/top_glas.png");
						}
					});
			// load() queues each texture for the GPU; it must run before the scene draws, or the
			// sprites render without their images.
			mTextureBackgroundOne.load();
			mTextureBackgroundTwo.load();
			mTextureBackgroundThree.load();
			mTextureBackgroundFour.load();
			mTextureBackgroundFive.load();
			mTextureBackgroundSix.load();
			mTexturDial.load();
			mTextureHour.load();
			mTextureMin.load();
			mTextureSecond.load();
			mTextureButSetLW.load();
			mTextureTopGlass.load();

			// Each region spans its whole texture, so a sprite's width and height equal its
			// image's pixel size.
			this.mTextureRegionBackgroundOne = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundOne);
			this.mTextureRegionBackgroundTwo = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundTwo);
			this.mTextureRegionBackgroundThree = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundThree);
			this.mTextureRegionBackgroundFour = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundFour);
			this.mTextureRegionBackgroundFive = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundFive);
			this.mTextureRegionBackgroundSix = TextureRegionFactory
					.extractFromTexture(mTextureBackgroundSix);
			this.mTextureRegionDial = TextureRegionFactory
					.extractFromTexture(mTexturDial);
			this.mFaceTextureRegionHour = TextureRegionFactory
					.extractFromTexture(mTextureHour);
			this.mFaceTextureRegionMin = TextureRegionFactory
					.extractFromTexture(mTextureMin);
			this.mFaceTExtureRegionSecond = TextureRegionFactory
					.extractFromTexture(mTextureSecond);
			this.mTxtureRegionButSetLW = TextureRegionFactory
					.extractFromTexture(mTextureButSetLW);
			this.mTextureTopGlassRegion = TextureRegionFactory
					.extractFromTexture(mTextureTopGlass);

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	@Override
	public Scene onCreateScene() {
		// FPSLogger writes the frame rate to the debug log at intervals; it does not affect
		// drawing.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		final Scene scene = new Scene();

		// Centres the face on background one's size and then shifts it 150 down; for example, a
		// 400×400 image gives x = (480−400)/2 = 40 and y = (800−400)/2 + 150 = 350. The dial, the
		// hands and the glass all share this corner.
		final float centerXBack = (CAMERA_WIDTH - this.mTextureRegionBackgroundOne
				.getWidth()) / 2;
		final float centerYBack = (CAMERA_HEIGHT - this.mTextureRegionBackgroundOne
				.getHeight()) / 2 + 150;

		topGlassSprite = new ButtonSprite(centerXBack, centerYBack,
				mTextureTopGlassRegion, getVertexBufferObjectManager());
		// The override replaces the sprite's normal managed update, so each frame it only sets the
		// angle from the shared clock.
		hour = new Sprite(centerXBack, centerYBack, mFaceTextureRegionHour,
				getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float secondsElapsed) {
				setRotation(clock.hourRotate);
			}
		};
		min = new Sprite(centerXBack, centerYBack, mFaceTextureRegionMin,
				getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float secondsElapsed) {

				setRotation(clock.minRotate);

			}
		};
		second = new Sprite(centerXBack, centerYBack, mFaceTExtureRegionSecond,
				getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float secondsElapsed) {
				setRotation(clock.secRotate);

			}
		};

		// The button is centred horizontally and sits 250 below vertical centre, plus the further
		// 50 added at construction.
		float centerButtonX = (CAMERA_WIDTH - this.mTxtureRegionButSetLW
				.getWidth()) / 2;
		float centerButtonY = (CAMERA_HEIGHT - this.mTxtureRegionButSetLW
				.getHeight()) / 2 + 250;
		buttonSprite = new ButtonSprite(centerButtonX, centerButtonY + 50,
				mTxtureRegionButSetLW, getVertexBufferObjectManager());
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Resume cycling from the saved background
		counter = pref.getInt("counter", counter);
		// A stored value outside 0–5 matches no case, so only the hands, glass and button are
		// attached.
		switch (counter) {
		case 0:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundOne,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));
			break;
		case 1:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundTwo,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));
			break;
		case 2:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundThree,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));

			break;
		case 3:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundFour,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));
			break;
		case 4:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundFive,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));
			break;
		case 5:
			scene.attachChild(new Sprite(0, 0,
					this.mTextureRegionBackgroundSix,
					getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(centerXBack, centerYBack,
					this.mTextureRegionDial, getVertexBufferObjectManager()));
			break;

		}
		// Attach order is draw order: background, dial, hour, minute, second, glass and button,
		// with later children drawn on top.
		scene.attachChild(hour);
		scene.attachChild(min);
		scene.attachChild(second);

		scene.attachChild(topGlassSprite);
		scene.attachChild(buttonSprite);
		// Touch areas are kept apart from children, so detachChildren in the glass handler leaves
		// both registrations in place, and they are not registered again there.
		scene.registerTouchArea(buttonSprite);
		scene.registerTouchArea(topGlassSprite);

		topGlassSprite
				.setOnClickListener(new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(final ButtonSprite pButtonSprite,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						// Removes every child, including the persistent hand, glass and button
						// sprites, so the whole stack is rebuilt below in the original order.
						scene.detachChildren();
						counter = counter + 1;
						// Wraps after the sixth background; for example, 5 + 1 = 6 exceeds 5 and
						// becomes 0.
						if (counter > 5) {
							counter = 0;
						}
						// Persisted before redrawing, so the next onCreateScene opens on the
						// background just chosen.
						saveState(counter);
						switch (counter) {
						case 0:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundOne,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;
						case 1:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundTwo,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;
						case 2:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundThree,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;
						case 3:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundFour,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;
						case 4:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundFive,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;
						case 5:
							scene.attachChild(new Sprite(
									0,
									0,
									MainActivity.this.mTextureRegionBackgroundSix,
									getVertexBufferObjectManager()));
							scene.attachChild(new Sprite(centerXBack,
									centerYBack,
									MainActivity.this.mTextureRegionDial,
									getVertexBufferObjectManager()));
							break;

						}
						// The same hand, glass and button instances are re-attached, so they keep
						// their listeners and the clock-driven rotation.
						scene.attachChild(hour);
						scene.attachChild(min);
						scene.attachChild(second);
						scene.attachChild(topGlassSprite);
						scene.attachChild(buttonSprite);

					}

				});

		buttonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(final ButtonSprite pButtonSprite,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Opens a chooser for wallpaper setters, then finish() closes this activity while
				// the chosen app takes over.
				final Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
				startActivity(Intent.createChooser(intent, "Select Wallpaper"));
				finish();
			}
		});

		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Converts the frame's float seconds to nanoseconds. With 0.25 s frames, each step
				// adds 250,000,000, the sum reaches exactly 1,000,000,000 after four frames, and
				// the strict test first passes on the fifth, at 1.25 s.
				long elapsedNanos = (long) (pSecondsElapsed * 1000000000);
				mAnimationProgress += elapsedNanos;
				// Advance the clock once per elapsed second
				if (mAnimationProgress > 1000000000) {
					// Resetting to zero instead of subtracting one second discards the overshoot,
					// so each tick follows the one before after slightly more than a second.
					mAnimationProgress = 0;
					clock.tick();
				}
			}
		});
		return scene;
	}

	/**
	 * Writes the background index to the same default-preferences key that onCreateScene reads;
	 * commit() writes at once, and its boolean result is not checked.
	 */
	public void saveState(int value) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("counter", value);
		edit.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}

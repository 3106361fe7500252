/*
 * Each test builds a fresh host, starts the wallpaper and drives it through Robolectric. Time
 * passes only when the main looper is idled, and inputs arrive as sensor events, broadcasts, call
 * log rows, touches, visibility changes and surface changes. Results are read in two ways: as
 * pixels of the last posted frame, compared with the middle colour of the expected drawable, and
 * as private fields of the engine or service, read by reflection by name, so renaming those fields
 * breaks these tests.
 */
package jp.co.allatra.livepaper.working;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.Surface;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import host.SurfaceShadow;
import host.WallpaperHost;
import host.WallpaperManagerShadow;
import jp.co.allatra.livepaper.working.list.ConfigOrigin;

/**
 * The wallpaper's jobs, run as the host runs them on a 480 x 854 screen, where layout units are
 * pixels. The sprite's shape is a disc whose middle is 128 in from the sprite's corner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WallpaperManagerShadow.class, SurfaceShadow.class})
public class WallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	private final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	private WallpaperHost host;

	// Only the bare phone is set up here; each test starts the wallpaper itself, so one can seed
	// the call log first.
	@Before
	public void phone() {
		host = new WallpaperHost();
	}

	// The main looper is paused, so the engine's delayed posts run only here: idleFor moves the
	// clock on by millis and runs each task that falls due, and run(0) runs just what is already
	// queued.
	private static void run(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int screen(int x, int y) {
		return host.surface().screen.getPixel(x, y);
	}

	/** The colour at the middle of a drawable, where its shape is. */
	private int colour(int drawable) {
		Bitmap art = BitmapFactory.decodeResource(app.getResources(), drawable);
		return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
	}

	private <T> T engine(String field) {
		return ReflectionHelpers.getField(host.engine, field);
	}

	private int frame() {
		return ((int[]) engine("sprite_Array"))[0];
	}

	private void touch(int action, int x, int y) {
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Presses the sprite 128 in and 160 down from its corner, and lets go with its corner at (x, y). */
	private void drag(int x, int y) {
		// With the corner at (200, 200) the press lands at (328, 360), the point the touch test
		// also presses; the move and release keep that offset, so the corner ends at (x, y).
		int fromX = (int) engine("sprite_x") + 128, fromY = (int) engine("sprite_y") + 160;
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, x + 128, y + 160);
		touch(MotionEvent.ACTION_UP, x + 128, y + 160);
	}

	private void tilt(float x, float y, float z) {
		// Each reading goes to every registered listener, the service among them; the level
		// reading used here is (0, 0, 9), so x and y carry the tilt.
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
	}

	private void broadcast(Intent intent) {
		// Broadcasts are delivered through the main looper, so run(0) lets the receivers act
		// before the test looks.
		app.sendBroadcast(intent);
		run(0);
	}

	private void walk() {
		// moveIndex 0 means no walk; 1 to 4 pick up, down, left or right, as the walk test's step
		// tables show.
		while ((int) engine("moveIndex") == 0) {
			run(40);
		}
	}

	@Test
	public void startRegistersEverythingAndDraws() {
		host.start(480, 854);
		assertTrue(shadowOf(sensors).hasListener(host.service));
		assertTrue((shadowOf(phone).getEventFlags() & PhoneStateListener.LISTEN_SIGNAL_STRENGTHS) != 0);
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
		assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
		assertTrue(host.surface().posts > 0);
		assertEquals(colour(R.drawable.back_a_0001), screen(5, 5));
	}

	@Test
	public void entrancePlaysAt200x200WithoutSpeech() {
		host.start(480, 854);
		int background = screen(5, 5);
		int[] entrance = {R.drawable.de_toujou_0002, R.drawable.de_toujou_0003, R.drawable.de_toujou_0004,
				R.drawable.de_toujou_0005, R.drawable.de_toujou_0006, R.drawable.de_toujou_0007,
				R.drawable.de_toujou_0008, R.drawable.de_toujou_0009, R.drawable.de_toujou_0010,
				R.drawable.de_toujou_0011};
		// Right after start the sprite already shows de_toujou_0002, and each 40 ms run must move
		// exactly one frame on, up to 0011.
		for (int frame : entrance) {
			assertEquals(colour(frame), screen(328, 328));
			// (230, 328) lies 98 left of the middle and must be art, while (226, 328) lies 102
			// left and must be background, so the shape's left side sits between them.
			assertEquals(colour(frame), screen(230, 328));
			assertEquals(background, screen(226, 328));
			// a speech bubble would cover (328, 200)
			assertEquals(background, screen(328, 200));
			run(40);
		}
	}

	@Test
	public void loopRepostsWhileVisibleAndStopsWhenHiddenOrDestroyed() {
		host.start(480, 854);
		SurfaceShadow surface = host.surface();
		int posts = surface.posts;
		run(400);
		// One post per 40 ms gives 10 posts in 400 ms.
		assertEquals(posts + 10, surface.posts);
		host.engine.onVisibilityChanged(false);
		posts = surface.posts;
		run(400);
		assertEquals(posts, surface.posts);
		host.engine.onVisibilityChanged(true);
		run(400);
		// Showing again draws once straight away, and then ten ticks follow, so 11.
		assertEquals(posts + 11, surface.posts);
		host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
		posts = surface.posts;
		run(400);
		assertEquals(posts, surface.posts);
	}

	@Test
	public void walksMoveFourUnitsAFrameAndTurnAtAnEdge() {
		host.start(480, 854);
		walk();
		int move = engine("moveIndex");
		// Index 0 is unused here because walk() has waited for a non-zero direction; each entry is
		// the step one 40 ms tick makes.
		int[] dx = {0, 0, 0, -4, 4}, dy = {0, -4, 4, 0, 0};
		int x = engine("sprite_x"), y = engine("sprite_y");
		run(40);
		assertEquals(x + dx[move], (int) engine("sprite_x"));
		assertEquals(y + dy[move], (int) engine("sprite_y"));
		// two units short of the edge the walk is heading for; the next step passes it
		int[][] nearEdge = {null, {200, -43}, {200, 416}, {-58, 200}, {288, 200}};
		int[][] edge = {null, {200, -45}, {200, 415}, {-60, 200}, {286, 200}};
		// Left case, for example: dragged to x -58, a 4-unit step would reach -62, so the engine
		// must stop at -60, restart the frame index at 0 and still be walking.
		drag(nearEdge[move][0], nearEdge[move][1]);
		run(40);
		assertEquals(edge[move][0], (int) engine("sprite_x"));
		assertEquals(edge[move][1], (int) engine("sprite_y"));
		assertEquals(0, (int) engine("sprite_index"));
		assertTrue((int) engine("moveIndex") != 0);
	}

	@Test
	public void missedCallArrivesWithSpeechAndClearsWhenSeen() {
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, "0312345678");
		call.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
		call.put(CallLog.Calls.NEW, 1);
		call.put(CallLog.Calls.DATE, 1L);
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		// The row is inserted before start, so the engine's first scan of the call log already
		// finds a new missed call and opens with the fu_toujou frames and their speech bubble.
		host.start(480, 854);
		assertEquals(colour(R.drawable.fu_toujou_0002), screen(328, 328));
		assertEquals(colour(R.drawable.ser_fu_toujou_00), screen(328, 200));
		assertTrue((boolean) ReflectionHelpers.getField(host.service, "laidian"));
		ContentValues seen = new ContentValues();
		seen.put(CallLog.Calls.NEW, 0);
		// Marking every row seen makes the provider announce a change; run(0) delivers it to the
		// observer, which must clear laidian.
		app.getContentResolver().update(CallLog.Calls.CONTENT_URI, seen, null, null);
		run(0);
		assertFalse((boolean) ReflectionHelpers.getField(host.service, "laidian"));
	}

	@Test
	public void batteryLevelPicksThePoseForCodes9And10() {
		host.start(480, 854);
		// Each row is {battery percent, first frame expected}; level over scale gives 80, 50 and
		// 20 percent.
		int[][] poses = {{80, R.drawable.a_den_00_0001}, {50, R.drawable.a_den_01_0001}, {20, R.drawable.a_den_02_0001}};
		for (int[] pose : poses) {
			broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra(BatteryManager.EXTRA_LEVEL, pose[0]).putExtra(BatteryManager.EXTRA_SCALE, 100));
			for (int code : new int[] {9, 10}) {
				ReflectionHelpers.callInstanceMethod(host.engine, "setArrayImage", ClassParameter.from(int.class, code));
				assertEquals(pose[1], frame());
			}
		}
	}

	@Test
	public void tiltStartsTheMatchingWalkOnceUntilLevelAgain() {
		host.start(480, 854);
		// Traced through the expected numbers: tilting to x 6 starts sprite11_i1 and the next tick
		// moves x by -6; the reverse tilt keeps that walk and moves x a further -4 (x - 10 in
		// all); only after a level reading does tilting to -6 start sprite12_i1.
		tilt(6, 0, 9);
		run(40);
		assertSame(engine("sprite11_i1"), engine("sprite_Array"));
		int x = engine("sprite_x");
		run(40);
		assertEquals(x - 6, (int) engine("sprite_x"));
		tilt(-6, 0, 9);
		run(40);
		assertSame(engine("sprite11_i1"), engine("sprite_Array"));
		assertEquals(x - 10, (int) engine("sprite_x"));
		tilt(0, 0, 9);
		run(40);
		tilt(-6, 0, 9);
		run(40);
		assertSame(engine("sprite12_i1"), engine("sprite_Array"));
	}

	@Test
	public void touchDragsTheSpriteAndATapTurnsAWalkIntoATouchAnimation() {
		host.start(480, 854);
		touch(MotionEvent.ACTION_DOWN, 20, 20);
		touch(MotionEvent.ACTION_MOVE, 120, 120);
		touch(MotionEvent.ACTION_UP, 120, 120);
		// The press at (20, 20) misses the sprite, so its corner stays at (200, 200).
		assertEquals(200, (int) engine("sprite_x"));
		assertEquals(200, (int) engine("sprite_y"));
		touch(MotionEvent.ACTION_DOWN, 328, 360);
		touch(MotionEvent.ACTION_MOVE, 348, 380);
		// A 20-unit move must not move the sprite yet. Once the sprite moves, the corner follows
		// the whole offset from the press, (228 - 328, 460 - 360) = (-100, +100), giving (100,
		// 300).
		assertEquals(200, (int) engine("sprite_x"));
		touch(MotionEvent.ACTION_MOVE, 228, 460);
		touch(MotionEvent.ACTION_UP, 228, 460);
		assertEquals(100, (int) engine("sprite_x"));
		assertEquals(300, (int) engine("sprite_y"));
		walk();
		int x = (int) engine("sprite_x") + 128, y = (int) engine("sprite_y") + 160;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		assertTrue(Arrays.asList(R.drawable.a_touch_00_0001, R.drawable.a_touch_01_0001).contains(frame()));
		assertEquals(0, (int) engine("moveIndex"));
	}

	// Instrumenting the app package makes its clock reads follow SystemClock.setCurrentTimeMillis.
	@Test
	@Config(instrumentedPackages = "jp.co.allatra.livepaper.working")
	public void timeOfDayPicksTheFrameSet() {
		// The default time zone is JVM-wide, so it is set to UTC for the hours below and restored
		// in finally.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			host.start(480, 854);
			// Giving the first entry of each of the three tables a different drawable makes
			// sprite20_i's first frame show which table the hour picked: the plain one at 10:00,
			// _b at 17:30 and _c at 23:00.
			ConfigOrigin.de_toujou[0].id = R.drawable.icon;
			ConfigOrigin.de_toujou_b[0].id = R.drawable.back_a_0001;
			ConfigOrigin.de_toujou_c[0].id = R.drawable.a_den_00_0001;
			ZonedDateTime day = ZonedDateTime.of(2030, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);
			SystemClock.setCurrentTimeMillis(day.withHour(10).toInstant().toEpochMilli());
			host.engine.onVisibilityChanged(true);
			assertEquals(R.drawable.icon, ((int[]) engine("sprite20_i"))[0]);
			SystemClock.setCurrentTimeMillis(day.withHour(17).withMinute(30).toInstant().toEpochMilli());
			broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
			assertEquals(R.drawable.back_a_0001, ((int[]) engine("sprite20_i"))[0]);
			SystemClock.setCurrentTimeMillis(day.withHour(23).toInstant().toEpochMilli());
			host.engine.onVisibilityChanged(true);
			assertEquals(R.drawable.a_den_00_0001, ((int[]) engine("sprite20_i"))[0]);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void screenOnRestartsTheEntrance() {
		host.start(480, 854);
		run(2000);
		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		assertSame(engine("sprite20_i"), engine("sprite_Array"));
		int x = (int) engine("sprite_x") + 128, y = (int) engine("sprite_y") + 128;
		run(40);
		assertEquals(colour(R.drawable.de_toujou_0001), screen(x, y));
	}

	@Test
	public void landscapeDrawsTurnedAndMapsTouchesBack() {
		host.start(480, 854);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		host.resize(854, 480);
		// the sprite's middle (328, 328) turned by -90 degrees
		assertEquals(colour(R.drawable.de_toujou_0003), screen(328, 152));
		assertEquals(colour(R.drawable.back_a_0001), screen(328, 328));
		// Under the same turn, surface point (360, 152) is sprite point (328, 360): surface x
		// becomes sprite y, and sprite x is 480 minus surface y. Moving 40 right on the surface
		// therefore moves the corner 40 down, from 200 to 240, with x unchanged.
		touch(MotionEvent.ACTION_DOWN, 360, 152);
		touch(MotionEvent.ACTION_MOVE, 400, 152);
		assertEquals(200, (int) engine("sprite_x"));
		assertEquals(240, (int) engine("sprite_y"));
	}

	@Test
	public void surfaceChangeDuringADragPlaysATouchAnimation() {
		host.start(480, 854);
		touch(MotionEvent.ACTION_DOWN, 328, 360);
		touch(MotionEvent.ACTION_MOVE, 228, 360);
		host.resize(480, 854);
		assertFalse((boolean) engine("sprite_move"));
		assertTrue(Arrays.asList(R.drawable.a_touch_00_0001, R.drawable.a_touch_01_0001).contains(frame()));
	}

	/** A reading from the radio: GSM in ASU, or CDMA in dBm. */
	private static SignalStrength signal(boolean gsm, int value) {
		return new SignalStrength() {
			@Override public boolean isGsm() { return gsm; }
			@Override public int getGsmSignalStrength() { return value; }
			@Override public int getCdmaDbm() { return value; }
		};
	}

	@Test
	public void signalStrengthIsScaledTo100() {
		host.start(480, 854);
		PhoneStateListener listener = shadowOf(phone).getListener();
		// Each row is {GSM flag, raw value, expected tel_signal}; on GSM, 99 ASU means unknown and
		// must give 0.
		int[][] readings = {{1, 15, 48}, {1, 99, 0}, {0, -90, 80}};
		for (int[] reading : readings) {
			listener.onSignalStrengthsChanged(signal(reading[0] == 1, reading[1]));
			assertEquals(reading[2], (int) ReflectionHelpers.getStaticField(MachiLiveWallpaper_Demo.class, "tel_signal"));
		}
	}

	@Test
	public void teardownUndoesEveryRegistrationAndStopsDrawing() {
		host.start(480, 854);
		host.engine.onDestroy();
		int posts = host.surface().posts;
		run(400);
		assertEquals(posts, host.surface().posts);
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_ON)));
		host.service.onDestroy();
		assertFalse(shadowOf(sensors).hasListener(host.service));
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
		assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());
	}
}

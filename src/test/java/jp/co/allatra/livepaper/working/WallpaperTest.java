package jp.co.allatra.livepaper.working;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.SurfaceShadow;
import host.WallpaperHost;
import host.WallpaperManagerShadow;

/** The wallpaper's jobs, run as the host runs them on a 480 x 854 screen (layout scale 1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WallpaperManagerShadow.class, SurfaceShadow.class})
public class WallpaperTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private WallpaperHost host;

	@Before
	public void phone() {
		host = new WallpaperHost();
	}

	private static void run(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int screen(int x, int y) {
		return host.surface().screen.getPixel(x, y);
	}

	/** The colour at the middle of a drawable, where its shape is. */
	private int colour(int drawable) {
		return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(128, 128);
	}

	@Test
	public void startRegistersEverythingAndDraws() {
		host.start(480, 854);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		assertTrue(shadowOf(sensors).hasListener(host.service));
		assertNotNull(shadowOf(phone).getListener());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
		assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
		assertTrue(host.surface().posts > 0);
		assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.back_a_0001).getPixel(0, 0), screen(5, 5));
	}

	@Test
	public void entrancePlaysAt200x200WithoutSpeech() {
		host.start(480, 854);
		int background = screen(5, 5);
		int[] entrance = {R.drawable.de_toujou_0002, R.drawable.de_toujou_0003, R.drawable.de_toujou_0004,
				R.drawable.de_toujou_0005, R.drawable.de_toujou_0006, R.drawable.de_toujou_0007,
				R.drawable.de_toujou_0008, R.drawable.de_toujou_0009, R.drawable.de_toujou_0010,
				R.drawable.de_toujou_0011};
		for (int frame : entrance) {
			// the shape's middle is 128 in from the sprite's corner at (200, 200); a bubble would cover (328, 200)
			assertEquals(colour(frame), screen(328, 328));
			assertEquals(colour(frame), screen(230, 328));
			assertEquals(background, screen(226, 328));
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
		assertEquals(posts + 10, surface.posts);
		host.engine.onVisibilityChanged(false);
		posts = surface.posts;
		run(400);
		assertEquals(posts, surface.posts);
		host.engine.onVisibilityChanged(true);
		run(400);
		assertEquals(posts + 11, surface.posts);
		host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
		posts = surface.posts;
		run(400);
		assertEquals(posts, surface.posts);
	}
}

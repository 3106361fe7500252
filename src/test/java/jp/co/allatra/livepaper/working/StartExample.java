/*
 * Starting the host creates the service and engine on a 480 x 854 surface and makes it visible.
 * Idling the main looper then runs every task the engine schedules in those three seconds, and the
 * bitmap last posted to the surface shadow is what gets saved.
 */
package jp.co.allatra.livepaper.working;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.SurfaceShadow;
import host.WallpaperHost;
import host.WallpaperManagerShadow;

/** The start: the wallpaper runs for three seconds on a 480 x 854 screen, written to target/wallpaper.png. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WallpaperManagerShadow.class, SurfaceShadow.class})
public class StartExample {
	@Test
	public void run() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.start(480, 854);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// FileOutputStream does not create directories, so target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			host.surface().screen.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frames posted: " + host.surface().posts + "; screen written to target/wallpaper.png");
	}
}

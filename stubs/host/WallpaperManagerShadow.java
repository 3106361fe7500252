/*
 * Stand-in for the system's WallpaperManager. Robolectric 4.18.1's own shadow names an SDK 36
 * class and fails at SDK 35; this one answers the desired minimum width, which the host sets to
 * the width the launcher asks for: twice the surface width, as a scrolling launcher does.
 */
package host;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
	public static int desiredMinimumWidth;

	@Implementation
	protected int getDesiredMinimumWidth() {
		return desiredMinimumWidth;
	}
}

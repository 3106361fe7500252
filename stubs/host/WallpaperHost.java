/*
 * Stand-in for the phone's wallpaper host, which Robolectric lacks: it gives the phone an
 * accelerometer and a call log, creates the wallpaper service and its engine, and attaches the
 * engine to a surface the way the system does.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.CallLog;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import jp.co.allatra.livepaper.working.MachiLiveWallpaper_Demo;

public class WallpaperHost {
	public MachiLiveWallpaper_Demo service;
	public WallpaperService.Engine engine;

	/** The phone before the wallpaper starts: an accelerometer and an empty call log. */
	public WallpaperHost() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
	}

	/** Creates the service and its engine, and shows the engine on a width x height surface. */
	public WallpaperService.Engine start(int width, int height) {
		service = Robolectric.setupService(MachiLiveWallpaper_Demo.class);
		engine = service.onCreateEngine();
		WallpaperManagerShadow.desiredMinimumWidth = 2 * width;
		ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mDrawingAllowed", true);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		resize(width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The surface takes a new size, as on a rotation. */
	public void resize(int width, int height) {
		SurfaceHolder holder = engine.getSurfaceHolder();
		((BaseSurfaceHolder) holder).setSurfaceFrameSize(width, height);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
	}

	public SurfaceShadow surface() {
		return Shadow.extract(engine.getSurfaceHolder().getSurface());
	}
}

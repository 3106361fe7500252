/*
 * Stand-in for the screen behind a wallpaper's surface: lockCanvas gives a Canvas over a bitmap
 * of the surface's size, and unlockCanvasAndPost keeps it as what the screen shows.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Surface.class)
public class SurfaceShadow {
	private Bitmap buffer;
	/** What the screen shows: the last posted frame. */
	public Bitmap screen;
	/** Frames posted so far. */
	public int posts;

	@Implementation
	protected boolean isValid() {
		return true;
	}

	@Implementation
	protected Canvas lockCanvas(Rect inOutDirty) {
		if (buffer == null || buffer.getWidth() != inOutDirty.width() || buffer.getHeight() != inOutDirty.height()) {
			buffer = Bitmap.createBitmap(inOutDirty.width(), inOutDirty.height(), Bitmap.Config.ARGB_8888);
		}
		return new Canvas(buffer);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
		screen = buffer;
		posts++;
	}
}

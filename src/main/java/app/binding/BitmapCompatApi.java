/*
 * Thin static wrappers over Android graphics calls: one creates a bitmap with explicit alpha and
 * color space, and the other removes a rectangle from a canvas clip.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public final class BitmapCompatApi {
  public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
    return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
  }

  public static void clipOutRect(Canvas canvas, RectF rect) {
    canvas.clipOutRect(rect);
  }
}

/*
 * Subtracts the given path from the canvas's current clip region.
 */
package app.binding;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CanvasPathHelper {
  public static void clipOutPath(Canvas canvas, Path path) {
    canvas.clipOutPath(path);
  }
}

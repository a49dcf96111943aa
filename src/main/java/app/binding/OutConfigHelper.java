/*
 * Resets the outConfig field of BitmapFactory.Options to null in place.
 */
package app.binding;

import android.graphics.BitmapFactory;

public final class OutConfigHelper {
  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }
}

/*
 * Clears inPreferredColorSpace on BitmapFactory.Options so no preferred decode color space stays
 * set.
 */
package app.binding;

import android.graphics.BitmapFactory;

public final class PreferredColorSpaceHelper {
  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }
}

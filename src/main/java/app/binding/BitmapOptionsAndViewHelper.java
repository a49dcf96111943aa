/*
 * Static setters: one sets a view's autofill importance to the given mode, and the other nulls the
 * output color space on decode options.
 */
package app.binding;

import android.graphics.BitmapFactory;
import android.view.View;

public final class BitmapOptionsAndViewHelper {
  public static void setImportantForAutofill(int mode, View view) {
    view.setImportantForAutofill(mode);
  }

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }
}

/*
 * Wraps a context in the theme overlay named by materialThemeOverlay so a view inflates with it
 * applied. When it wraps, the view's own android:theme or app theme is reapplied on top; otherwise
 * the given context is returned unchanged.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.proyecto.sportclub.custom.R;

import app.actionmode.ThemeOverlayContext;

public final class ThemeOverlayHelper {
  public static final int[] themeAttrs = new int[] {
          android.R.attr.theme, R.attr.theme
  };

  public static final int[] overlayAttrs = new int[] {
          R.attr.materialThemeOverlay
  };

  public static Context wrapWithThemeOverlay(
          Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int themeOverlayId = a.getResourceId(0, 0);
    a.recycle();
    // Skipping a context already wrapped with the same overlay avoids stacking identical wrappers
    // when nested views resolve the same style.
    boolean isAlreadyWrapped = baseContext instanceof ThemeOverlayContext && ((ThemeOverlayContext)baseContext).overlayResId == themeOverlayId;
    if (themeOverlayId != 0 && !isAlreadyWrapped) {
      ThemeOverlayContext overlayContext = new ThemeOverlayContext(baseContext, themeOverlayId);
      a = baseContext.obtainStyledAttributes(attrs, themeAttrs);
      int sourceAndroidTheme = a.getResourceId(0, 0);
      int appTheme = a.getResourceId(1, 0);
      a.recycle();
      // android:theme takes precedence over the app attribute; a resource id of 0 means the
      // attribute is unset.
      int theme = sourceAndroidTheme != 0 ? sourceAndroidTheme : appTheme;
      if (theme != 0) {
        // With force set to true, the view's theme overrides values the overlay set.
        overlayContext.getTheme().applyStyle(theme, true);
      }
      return overlayContext;
    } else {
      return baseContext;
    }
  }
}

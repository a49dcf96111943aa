/*
 * Writes the given value straight into a Configuration's colorMode field, unchecked.
 */
package app.binding;

import android.content.res.Configuration;

public final class ConfigurationHelper {
  public static void setColorMode(Configuration conf, int mode) {
    conf.colorMode = mode;
  }
}

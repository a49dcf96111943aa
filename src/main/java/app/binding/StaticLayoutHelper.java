/*
 * Forwards the mode to StaticLayout.Builder.setJustificationMode and leaves the builder's other
 * settings untouched.
 */
package app.binding;

import android.text.StaticLayout;

public final class StaticLayoutHelper {
  public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
    builder.setJustificationMode(justificationMode);
  }
}

package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one language row. mTintColor drives the radio button tint.
 */
public abstract class LanguageOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout container;

  public final RadioButton radioButton;

  public int mTintColor;

  static {
    DEFAULT_VALUE = 0;
  }

  public LanguageOptionBinding(Object _bindingComponent, View _root,
      FrameLayout container, RadioButton radioButton) {
    // Passes 0 observable fields, so the binding reacts only to setTintColor.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.radioButton = radioButton;
  }

  /**
   * The implementation stores the color and schedules a rebind.
   */
  public abstract void setTintColor(int TintColor);

}

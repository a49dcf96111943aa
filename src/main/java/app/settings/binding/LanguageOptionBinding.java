/*
 * Declares the views and the tint variable of one language row and inflates the row's layout; a
 * subclass supplies setTintColor and applies the stored color to the radio button.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

/**
 * Base binding for one language row. tintColor drives the radio button tint.
 */
public abstract class LanguageOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout container;

  public final RadioButton rbSettingsItemChangeLanguage;

  /**
   * Writing this field directly schedules nothing; setTintColor or invalidateAll must follow
   * before the tint is reapplied.
   */
  public int tintColor;

  static {
    DEFAULT_VALUE = 0;
  }

  public LanguageOptionBinding(Object _bindingComponent, View _root,
      FrameLayout container, RadioButton rbSettingsItemChangeLanguage) {
    // Zero observable fields are registered, so no field change can trigger a rebind on its own.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.rbSettingsItemChangeLanguage = rbSettingsItemChangeLanguage;
  }

  public abstract void setTintColor(int TintColor);

  public static LanguageOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}

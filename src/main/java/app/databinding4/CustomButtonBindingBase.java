/*
 * Holds the CustomButton and one included layout's binding that the reset-password and
 * terms-and-conditions bindings share, and passes the local field count straight to
 * ViewDataBinding.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class CustomButtonBindingBase extends ViewDataBinding {
  public final CustomButton button;
  public final ViewBinding includedLayout2;
  public CustomButtonBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton button, ViewBinding includedLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.includedLayout2 = includedLayout2;
  }
}

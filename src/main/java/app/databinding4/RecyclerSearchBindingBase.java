/*
 * Declares the button, search input and RecyclerView of the centre-search layout, together with
 * the textColor and backgroundColor values its subclass binds, and offers an inflate helper for
 * that layout.
 */
package app.databinding4;

import android.view.View;
import com.proyecto.sportclub.custom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class RecyclerSearchBindingBase extends ViewDataBinding {
  public final CustomButton button;
  public final TextInputEditText searchInput;
  public final RecyclerView recyclerView;


  /**
   * Used as the local field count: no observable fields are tracked.
   */
  public static final int NO_FLAGS = 0x0;

  public abstract void setTextColor(int textColor);

  public abstract void setBackgroundColor(int backgroundColor);

  public static RecyclerSearchBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_centers_to_register with the default binding component. The concrete
    // binding returned is the one the data binding library pairs with that layout, typed here
    // through the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_centers_to_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** With no centres to list, the list gives way to the empty state. */
  public void showEmptyState(boolean empty) {
    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
  }

  /**
   * Plain fields read by executeBindings. Setting them through the setters is what raises a dirty
   * bit and schedules a rebind.
   */
  public int textColor;
  public int backgroundColor;

  public RecyclerSearchBindingBase(Object _bindingComponent, View _root,
      CustomButton button, TextInputEditText searchInput, RecyclerView recyclerView) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.button = button;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
  }
}

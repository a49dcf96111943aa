/*
 * Data binding for a shop divider row whose only variable is the checkbox tint colour. The
 * constructor maps three views, binds the included layout, tags the root and marks everything
 * dirty. setColor sets a dirty bit and requests a rebind, and executeBindings takes and clears the
 * bits under the lock before applying the tint.
 */
package app.shop.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LinearRootBinding;

import com.proyecto.sportclub.custom.R;

public final class ShopDividerBinding extends ShopCheckableItemBinding
{
  /**
   * Maps the included view to index 2 of the bindings array; indexes 0 and 1 are read as the root
   * ConstraintLayout and the CheckBox.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Bit 1 marks a colour change and bit 2 a full invalidation; the start value -1 sets every bit.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.view_shop_divider_subilter, 2);
  }
  
  public ShopDividerBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  
  // The view bindings are mapped once and handed to the super constructor.
  private ShopDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (CheckBox)bindings[1]);
    Object includedView = bindings[2];
    if (includedView != null) {
      // The included layout is bound only when present, and the returned binding is not kept.
      LinearRootBinding.bind((View)includedView);
    }
    this.checkBox.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the invalidation bit and requests a rebind, so the tint is applied on the first pass.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = this.color;
    // Either bit triggers the tint, e.g. flags 2 after invalidateAll or 1 after setColor.
    // setButtonTintList needs API 21, so older devices skip it.
    if (((flags & 3L) != 0L) && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)) {
      this.checkBox.setButtonTintList(ColorStateList.valueOf(color));
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // An assignment, not an OR, so a pending colour bit is replaced; mask 3 in executeBindings
      // still covers the change.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void setColor(int color)
  {
    this.color = color;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(0);
    requestRebind();
  }

  // No variables are set by id here: the screens call the setters.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

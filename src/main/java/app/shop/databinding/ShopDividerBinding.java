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

/**
 * Binding for the shop divider item; it only drives the checkbox tint from the color variable.
 */
public final class ShopDividerBinding extends ShopCheckableItemBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags = -1L;
  
  static
  {
    // Index 2 of the mapped bindings array is the included layout; index 0 is the root and 1 the
    // checkbox.
    sViewsWithIds.put(R.id.view_shop_divider_subilter, 2);
  }
  
  public ShopDividerBinding(DataBindingComponent paramComponent, View paramView)
  {
    this(paramComponent, paramView, mapBindings(paramComponent, paramView, 3, null, sViewsWithIds));
  }
  
  // The view bindings are mapped once and handed to the super constructor.
  private ShopDividerBinding(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject)
  {
    super(paramComponent, paramView, (CheckBox)arrayOfObject[1]);
    Object includedView = arrayOfObject[2];
    if (includedView != null) {
      LinearRootBinding.bind((View)includedView);
    }
    // Clearing the layout tags keeps the data binding runtime from re-reading them as binding
    // expressions.
    this.checkBox.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Marks every binding dirty so the first rebind applies the current color.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Snapshot and reset under the lock so a setColor racing this pass sets a fresh bit for the
      // next rebind.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color = this.color;
    // Mask 3 covers the color bit (1) and the invalidate-all bit (2); button tint needs API 21 or
    // later.
    if (((l & 3L) != 0L) && (android.os.Build.VERSION.SDK_INT >= 21)) {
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
      // Bit 2 is the invalidate-all flag, and it replaces any pending bits.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void setColor(int paramInt)
  {
    this.color = paramInt;
    synchronized (this)
    {
      // Bit 1 marks the color as changed; it is or-ed in so pending bits survive.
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

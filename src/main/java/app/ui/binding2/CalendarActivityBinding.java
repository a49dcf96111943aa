/*
 * Binds a calendar layout whose two tag-mapped views take a background tint from one int colour.
 * The constructor sorts the layout's views into a slot array, passes the grid and the letter frame
 * to GridViewBaseBinding, then marks every binding dirty. setGridValue sets a dirty bit and
 * requests a rebind, and executeBindings later applies the colour to both views. The setter and
 * executeBindings share the dirty bits under a lock on the instance.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.GridViewDynamic;

public final class CalendarActivityBinding extends GridViewBaseBinding  {
  /**
   * Maps layout view ids to binding slots. Slots 1 and 2 are absent because mapBindings finds
   * those views through their binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.ly_calendar, 3);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.frame_letters_day, 4);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.calendar_my_activity, 5);
  }

  /**
   * Bit 0x1 means gridValue changed and bit 0x2 means a full invalidation. The starting -1 is
   * replaced by 2 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  public final View mboundView1;

  public final View mboundView2;

  public CalendarActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the tinted views, and 3 to 5 are the
    // views listed in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private CalendarActivityBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (GridViewDynamic) bindings[5], (FrameLayout) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    // Lets the binding be looked up again from its root view.
    root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setGridValue(int gridValue) {
    this.mGridValue = gridValue;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int gridValue = this.mGridValue;
    // Mask 0x3 fires on either a new gridValue or a full invalidation. For example, gridValue
    // 0xFF00FF00 tints both views solid green in every state.
    if ((dirtyFlags & 0x3L) != 0) {
      // setBackgroundTintList exists from API 21. Below that the colour is stored but never
      // reaches the views.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.mboundView1.setBackgroundTintList(ColorStateList.valueOf(gridValue));
        this.mboundView2.setBackgroundTintList(ColorStateList.valueOf(gridValue));
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for the form layout. The constructor lets mapBindings fill an 11-slot array,
 * hands the typed views to FormFragmentBinding, clears binding tags, registers itself on the root
 * and calls invalidateAll. executeBindings later consumes mDirtyFlags and tints progressForms. It
 * has no variables, so setVariable and onFieldChange always return false.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class FormFragmentBindingImpl extends FormFragmentBinding {

  /**
   * Maps view ids to slots 2 to 10 of the bindings array; slots 0 and 1 are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_component, 2);
    sViewsWithIds.put(R.id.tv_name_form, 3);
    sViewsWithIds.put(R.id.tv_description_form, 4);
    sViewsWithIds.put(R.id.tv_name_page_form, 5);
    sViewsWithIds.put(R.id.tv_description_page_form, 6);
    sViewsWithIds.put(R.id.frame_content, 7);
    sViewsWithIds.put(R.id.form_viewpager, 8);
    sViewsWithIds.put(R.id.page_indicator_form, 9);
    sViewsWithIds.put(R.id.frame_loading, 10);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;
  public FormFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ViewPager2) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (FrameLayout) bindings[10]
        , (TabLayout) bindings[9]
        , (ProgressBar) bindings[1]
        , (ToolbarComponent) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Like the root CoordinatorLayout in slot 0, progressForms in slot 1 has no sViewsWithIds
    // entry, so its binding tag is cleared once it has been mapped.
    this.progressForms.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the reset happen under one lock, so a flag set from another thread lands either
    // in this pass or in the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 covers bit 0x1 and the full-rebind bit 0x2. After invalidateAll, 0x2 & 0x3 = 0x2, so the
    // tint with colour int 0 is applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressForms.setIndeterminateTintList(ColorStateList.valueOf(0));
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

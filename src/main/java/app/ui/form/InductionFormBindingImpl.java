/*
 * Concrete binding for fragment_induction_form. The constructor fills a 12-slot array with
 * mapBindings, builds the nested header binding, keeps progressLoading, clears binding tags and
 * calls invalidateAll. setTextColor and setButtonValue each store their value, set their own dirty
 * bit and request a rebind. executeBindings then applies the colour to the button, header and
 * progress bar, and the button value through MiscUtils, only for the groups whose bits are set.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MiscUtils;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.databinding2.HeaderDoubleTextBinding;

public final class InductionFormBindingImpl extends InductionFormBinding {

  /**
   * Slots 5 to 11 come from view ids; slots 0 to 4 are not listed and are taken from binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_induction_form, 5);
    sViewsWithIds.put(R.id.layout_loading, 6);
    sViewsWithIds.put(R.id.toolbar_component, 7);
    sViewsWithIds.put(R.id.tv_message_induction_form, 8);
    sViewsWithIds.put(R.id.layout_content_form, 9);
    sViewsWithIds.put(R.id.induction_viewpager, 10);
    sViewsWithIds.put(R.id.page_indicator_induction_form, 11);
  }

  /**
   * InductionFormBinding has no progress bar field, so this class keeps slot 1 itself;
   * executeBindings tints it with the text colour.
   */
  public final ProgressBar progressLoading;

  public long mDirtyFlags = -1L;
  public InductionFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private InductionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds the included header's root view, which is wrapped with
    // HeaderDoubleTextBinding.bind, or null when that view is absent.
    super(bindingComponent, root
        , (CustomButton) bindings[3]
        , (AppCompatTextView) bindings[4]
        , bindings[5] != null ? HeaderDoubleTextBinding.bind((View) bindings[5]) : null
        , (CoordinatorLayout) bindings[0]
        , (ViewPager2) bindings[10]
        , (LinearLayout) bindings[9]
        , (FrameLayout) bindings[6]
        , (TabLayout) bindings[11]
        , (ToolbarComponent) bindings[7]
        );
    // The message text view is only type-checked, not kept.
    AppCompatTextView tvMessageInductionForm = (AppCompatTextView) bindings[8];
    ((LinearLayout) bindings[2]).setTag(null);
    this.btnInduction.setTag(null);
    this.header.setTag(null);
    this.inductionCoordinator.setTag(null);
    this.progressLoading = (ProgressBar) bindings[1];
    this.progressLoading.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 is the button value, 0x2 the text colour and 0x4 a full rebind. This
      // assignment replaces the starting value of -1L.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyChange alerts property listeners, then requestRebind schedules executeBindings.
    notifyChange();
    requestRebind();
  }

  @Override
  public void setButtonValue(int ButtonValue) {
    this.mButtonValue = ButtonValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both fields are read after the flags are cleared, so a value set later brings its own dirty
    // bit and triggers another pass.
    int buttonValue = this.mButtonValue;
    int textColor = this.mTextColor;
    // Text colour changed or a full rebind was requested.
    if ((dirtyFlags & 0x6L) != 0) {
      MiscUtils.applyCustomColor(this.btnInduction, textColor);
      this.header.setTextColor(textColor);
      this.progressLoading.setIndeterminateTintList(ColorStateList.valueOf(textColor));
    }
    // Button value changed or a full rebind was requested.
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: after only setButtonValue the flags are 0x1, so 0x1 & 0x6 = 0 skips the colour
      // block and 0x1 & 0x5 = 1 runs this one.
      MiscUtils.applyCustomTextColor(this.btnInduction, buttonValue);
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

package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MiscUtils;
import app.databinding2.SingleSelectorBinding;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Data binding for the training settings screen, with two included single_selector_item layouts
 * and one action button.
 */
public final class TrainingSettingsBinding extends ButtonPairBaseBinding {
  public static final ViewDataBinding.IncludedLayouts layoutInfo;

  public static final SparseIntArray viewIdMap;

  static {
    // Seven binding slots: 0 root, 1 action button, 2 and 3 the two includes, 4 to 6 views looked
    // up by id.
    layoutInfo = new ViewDataBinding.IncludedLayouts(7);
    layoutInfo.setIncludes(0, new String[]{"single_selector_item", "single_selector_item"}, new int[]{2, 3}, new int[]{com.proyecto.sportclub.custom.R.layout.single_selector_item, com.proyecto.sportclub.custom.R.layout.single_selector_item});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.layout_buttons, 4);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 5);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.textView, 6);
  }

  /**
   * Bit 0x4 is rightValue, 0x8 is leftValue, 0x10 is full invalidation; starting at -1 marks every
   * bit dirty.
   */
  public long dirtyFlags = -1;

  public TrainingSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, layoutInfo, viewIdMap));
  }

  private TrainingSettingsBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SingleSelectorBinding) bindings[2], (SingleSelectorBinding) bindings[3], (CustomButton) bindings[1], (ToolbarComponent) bindings[5]);
    // Included bindings point back to this containing binding
    ViewDataBinding leftButton_0 = this.leftButton;
    if (leftButton_0 != null) {
      leftButton_0.U = this;
    }
    ViewDataBinding rightButton_0 = this.rightButton;
    if (rightButton_0 != null) {
      rightButton_0.U = this;
    }
    // Clearing tags after mapping frees them for normal use.
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root tag links the view to this binding so it can be looked up from the view.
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
    // Included bindings count as pending too, so pending work in either selector is reported.
    if (leftButton.hasPendingBindings()) {
      return true;
    }
    if (rightButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 is in both the 0x18 and 0x14 masks, so a full invalidation reapplies both colours.
      dirtyFlags = 16;
    }
    this.leftButton.invalidateAll();
    this.rightButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLeftValue(int leftValue) {
    this.leftValue = leftValue;
    synchronized(this) {
        dirtyFlags |= 0x8;
    }
    Y();
    requestRebind();
  }

  @Override
  public final void setRightValue(int rightValue) {
    this.rightValue = rightValue;
    synchronized(this) {
        dirtyFlags |= 0x4;
    }
    Y();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rightValue = this.rightValue;
    int leftValue = this.leftValue;
    // 0x18 covers a leftValue change or a full invalidation.
    if ((dirtyFlags & 0x18L) != 0) {
      MiscUtils.applyCustomColor(this.actionButton, leftValue);
    }
    // 0x14 covers a rightValue change or a full invalidation.
    if ((dirtyFlags & 0x14L) != 0) {
      MiscUtils.applyCustomTextColor(this.actionButton, rightValue);
    }
    // The included bindings are executed after this one's own views are updated.
    this.leftButton.H0();
    this.rightButton.H0();
  }
}

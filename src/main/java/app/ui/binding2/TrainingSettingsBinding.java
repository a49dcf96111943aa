/*
 * Binds a settings screen with two included selector rows, an action button and a toolbar. The
 * constructor wraps the two include roots in SingleSelectorBindingImpl, registers them as
 * contained bindings and marks everything dirty. setLeftValue and setRightValue each set a bit,
 * notify observers and request a rebind. executeBindings applies the two ints as the action
 * button's colour and text colour, then runs both includes' pending bindings. hasPendingBindings
 * and invalidateAll reach into the includes as well.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MiscUtils;
import app.databinding2.SingleSelectorBindingImpl;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class TrainingSettingsBinding extends ButtonPairBaseBinding {
  /**
   * Null, so mapBindings places the include roots in slots 2 and 3 through viewIdMap like any
   * other view with an id.
   */
  public static final ViewDataBinding.IncludedLayouts layoutInfo;

  public static final SparseIntArray viewIdMap;

  static {
    // Seven binding slots: 0 root, 1 action button, 2 and 3 the two includes, 4 to 6 views looked
    // up by id.
    // The two included single_selector_item rows (slots 2 and 3) get their bindings from their roots.
    layoutInfo = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.left_button_type_register, 2);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.right_button_type_register, 3);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.layout_buttons, 4);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 5);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.textView, 6);
  }

  /**
   * Bit 0x4 means rightValue changed, 0x8 leftValue, and 0x10 a full invalidation, which
   * invalidateAll sets.
   */
  public long dirtyFlags = -1;

  public TrainingSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, layoutInfo, viewIdMap));
  }

  private TrainingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The action button comes from slot 1 and the toolbar from slot 5.
    super(bindingComponent, root, new SingleSelectorBindingImpl(bindingComponent, (View) bindings[2]), new SingleSelectorBindingImpl(bindingComponent, (View) bindings[3]), (CustomButton) bindings[1], (ToolbarComponent) bindings[5]);
    // Included bindings point back to this containing binding
    setContainedBinding(this.leftButton);
    setContainedBinding(this.rightButton);
    // Clears the binding tag that mapBindings used to place the button in slot 1.
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Pending work in either include counts, so the screen reports pending bindings if it or any
    // child has some.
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
      dirtyFlags = 16;
    }
    // Invalidating the includes as well ensures a full refresh redraws their views too.
    this.leftButton.invalidateAll();
    this.rightButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLeftValue(int leftValue) {
    this.mLeftValue = leftValue;
    synchronized(this) {
        dirtyFlags |= 0x8;
    }
    // notifyChange informs observers registered on this binding, separately from scheduling the
    // rebind.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setRightValue(int rightValue) {
    this.mRightValue = rightValue;
    synchronized(this) {
        dirtyFlags |= 0x4;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rightValue = this.mRightValue;
    int leftValue = this.mLeftValue;
    // Mask 0x18 fires on a new leftValue or a full invalidation, and mask 0x14 below on a new
    // rightValue or a full invalidation. For example, setLeftValue alone leaves flags at 0x8, so
    // only the button colour is reapplied.
    if ((dirtyFlags & 0x18L) != 0) {
      MiscUtils.applyCustomColor(this.actionButton, leftValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      MiscUtils.applyCustomTextColor(this.actionButton, rightValue);
    }
    // The includes' own pending bindings run in the same pass, after this layout's button is
    // updated.
    executeBindingsOn(this.leftButton);
    executeBindingsOn(this.rightButton);
  }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates fragment_type_register_sport_activity. */
    public static TrainingSettingsBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null binding component and no parent, so the root's XML layout parameters are
        // not applied until a parent adds the view.
        return new TrainingSettingsBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_type_register_sport_activity, null, false));
    }
}

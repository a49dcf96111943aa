/*
 * Concrete binding for fragment_questionnaire that owns a nested FormFragmentBindingImpl.
 * Construction binds the included form first, then maps this layout and registers the form as a
 * contained binding. invalidateAll, hasPendingBindings and executeBindings each reach the form as
 * well, so one call on this binding drives both. The setters mark their own bits, and
 * executeBindings styles btnFormRight through MiscUtils before running the form's bindings.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class QuestionnaireBindingImpl extends QuestionnaireBinding {

  /**
   * Only slots 3 and 4 come from ids; slot 2 is filled with the form binding, and slots 0 and 1
   * come from binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_buttons, 3);
    sViewsWithIds.put(R.id.btn_form_left, 4);
  }

  public long mDirtyFlags = -1L;
  public QuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapWithForm(bindingComponent, root));
  }

  /**
   * The included content_questionnaire_fragment (id content_form) is bound first, which clears its
   * tags, then this layout's views; the form's binding takes slot 2.
   */
  private static Object[] mapWithForm(DataBindingComponent bindingComponent, View root) {
    FormFragmentBinding form = new FormFragmentBindingImpl(bindingComponent, root.findViewById(R.id.content_form));
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
    // The constructor reads slot 2 as a FormFragmentBinding, so the form must be placed there
    // before the array is returned.
    bindings[2] = form;
    return bindings;
  }

  private QuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[4]
        , (CustomButton) bindings[1]
        , (FormFragmentBinding) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.btnFormRight.setTag(null);
    // Links the included form layout back to this binding.
    setContainedBinding(this.contentForm);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Pending work in the included form counts as pending work for this binding.
    if (contentForm.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x2 is the button value, 0x4 the text colour and 0x8 a full rebind.
      mDirtyFlags = 0x8L;
    }
    // The form is invalidated too, so a full rebind also reapplies its progress tint.
    contentForm.invalidateAll();
    requestRebind();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void setButtonValue(int ButtonValue) {
    this.mButtonValue = ButtonValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    int buttonValue = this.mButtonValue;
    int textColor = this.mTextColor;
    // Text colour changed or a full rebind was requested.
    if ((dirtyFlags & 0xcL) != 0) {
      MiscUtils.applyCustomColor(this.btnFormRight, textColor);
    }
    // Button value changed or a full rebind was requested.
    if ((dirtyFlags & 0xaL) != 0) {
      // Example: after setButtonValue alone the flags are 0x2; 0x2 & 0xc = 0 skips the colour, and
      // 0x2 & 0xa = 2 applies this.
      MiscUtils.applyCustomTextColor(this.btnFormRight, buttonValue);
    }
    // Runs after this layout's own views, so the form's pending bindings are applied in the same
    // pass.
    executeBindingsOn(this.contentForm);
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

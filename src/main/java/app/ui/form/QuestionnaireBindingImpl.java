package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Generated implementation that styles the right button and drives the included form binding.
 */
public final class QuestionnaireBindingImpl extends QuestionnaireBinding {

  public static final ViewDataBinding.c_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 5 is the slot count; the include sits in the root's slot 0 entry and is stored at index 2.
    sIncludes = new ViewDataBinding.c_2(5);
    sIncludes.a(0, 
            new String[] {"content_questionnaire_fragment"},
            new int[] {2},
            new int[] {R.layout.content_questionnaire_fragment});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.layout_buttons, 3);
    sViewsWithIds.put(R.ViewIds.btn_form_left, 4);
  }

  public long mDirtyFlags = -1L;
  public QuestionnaireBindingImpl(b_2 bindingComponent, View root) {
    // 5 slots, indices 0 to 4; the right button at slot 1 is found by tag.
    this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QuestionnaireBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[4]
        , (CustomButton) bindings[1]
        , (FormFragmentBinding) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.btnFormRight.setTag(null);
    // Links the included form layout back to this binding.
    if (this.contentForm != null) {
      // Links the child binding to this one so changes in the form reach the parent.
      this.contentForm.U = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    L0();
  }
  @Override
  public boolean J0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Dirty if either this binding or the included form has pending changes.
    if (contentForm.J0()) {
        return true;
    }
    return false;
  }
  @Override
  public void L0() {
    synchronized(this) {
      // Bits: 0x2 button value, 0x4 text colour, 0x8 full rebind.
      mDirtyFlags = 0x8L;
    }
    // A full rebind here also forces a full rebind of the form.
    contentForm.L0();
    O0();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    Y();
    O0();
  }

  @Override
  public void setButtonValue(int ButtonValue) {
    this.mButtonValue = ButtonValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    Y();
    O0();
  }

  @Override
  public void G0() {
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
      MiscUtils.applyCustomTextColor(this.btnFormRight, buttonValue);
    }
    // Runs the child's pending bindings on every pass, even when this binding had nothing dirty.
    this.contentForm.H0();
  }
}

/*
 * Binds one language row: setTintColor stores a color and sets dirty bit 0x1, and a later
 * executeBindings pass applies it as the radio button's tint. Setters and the pass share
 * mDirtyFlags under the object's lock, and bit 0x2 means rebind everything.
 */
package app.settings.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class LanguageOptionBindingImpl extends LanguageOptionBinding {

  /**
   * Maps view ids to slots for mapBindings; slots 0 and 1 are absent, and the constructor reads
   * them as the root layout and the radio button.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();
  static {
    viewIdIndices.put(R.id.linearLayout2, 2);
    viewIdIndices.put(R.id.item_click_change_language, 3);
  }

  public long mDirtyFlags = -1L;

  public LanguageOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndices));
  }
  private LanguageOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[3]
        , (RadioButton) bindings[1]
        );
    // view without a field of its own is still type-checked
    LinearLayout innerLayout = (LinearLayout) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rbSettingsItemChangeLanguage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then clearing under the lock means a setter call during this pass sets fresh
    // bits and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int tintColor = this.tintColor;
    // After setTintColor the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are 0x2,
    // and 0x2 & 0x3 = 2; either case applies the tint. The first pass uses tint 0, a fully
    // transparent color, unless setTintColor ran before it.
    if ((dirtyFlags & 0x3L) != 0) {

      // Button tint lists need API 21; on older devices the color is stored but never shown.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        this.rbSettingsItemChangeLanguage.setButtonTintList(ColorStateList.valueOf(tintColor));
      }
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setTintColor(int TintColor) {
    this.tintColor = TintColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }



  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Binds the personal information screen: the constructor maps 21 views into slots and passes the
 * seven text inputs, the loading frame, the progress bar and the toolbar to the base class.
 * mPosition, set through setPosition, drives only the progress bar's visibility on each binding
 * pass. setPosition marks dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings takes and
 * clears both under the object's lock.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class PersonalInformationBindingImpl extends PersonalInformationBinding {

  /**
   * Each listed id maps to its slot, and every text input sits one slot after its TextInputLayout;
   * for example, the name layout is 6 and the name field is 7.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();
  static {
    viewIdIndices.put(R.id.appbarlayout, 2);
    viewIdIndices.put(R.id.toolbar_component, 3);
    viewIdIndices.put(R.id.layout_title, 4);
    viewIdIndices.put(R.id.tv_settings_personal_information_title, 5);
    viewIdIndices.put(R.id.et_name_layout, 6);
    viewIdIndices.put(R.id.et_settings_personal_information_name, 7);
    viewIdIndices.put(R.id.et_settings_personal_information_lastname_layout, 8);
    viewIdIndices.put(R.id.et_settings_personal_information_lastname, 9);
    viewIdIndices.put(R.id.et_email_layout, 10);
    viewIdIndices.put(R.id.et_settings_personal_information_email, 11);
    viewIdIndices.put(R.id.et_settings_personal_information_date_of_birth_layout, 12);
    viewIdIndices.put(R.id.et_settings_personal_information_date_of_birth, 13);
    viewIdIndices.put(R.id.et_height_layout, 14);
    viewIdIndices.put(R.id.et_settings_personal_information_height, 15);
    viewIdIndices.put(R.id.et_weight_layout, 16);
    viewIdIndices.put(R.id.et_settings_personal_information_weight, 17);
    viewIdIndices.put(R.id.et_gender_layout, 18);
    viewIdIndices.put(R.id.et_settings_personal_information_gender, 19);
    viewIdIndices.put(R.id.frame_loading, 20);
  }

  public long mDirtyFlags = -1L;

  public PersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 0 and 1 aren't in the id table; the constructor reads them as the root layout and the
    // progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdIndices));
  }
  private PersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the base constructor's parameters: date of birth 13, email 11,
    // gender 19, height 15, last name 9, name 7, weight 17. A swapped index would put the wrong
    // field behind a name without any cast error, since all seven are TextInputEditText.
    super(bindingComponent, root
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[11]
        , (TextInputEditText) bindings[19]
        , (TextInputEditText) bindings[15]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[17]
        , (FrameLayout) bindings[20]
        , (ProgressBar) bindings[1]
        , (ToolbarComponent) bindings[3]
        );
    // views without a field of their own are still type-checked
    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
    TextInputLayout emailLayout = (TextInputLayout) bindings[10];
    TextInputLayout genderLayout = (TextInputLayout) bindings[18];
    TextInputLayout heightLayout = (TextInputLayout) bindings[14];
    TextInputLayout nameLayout = (TextInputLayout) bindings[6];
    TextInputLayout dateOfBirthLayout = (TextInputLayout) bindings[12];
    TextInputLayout lastNameLayout = (TextInputLayout) bindings[8];
    TextInputLayout weightLayout = (TextInputLayout) bindings[16];
    LinearLayout titleLayout = (LinearLayout) bindings[4];
    TextView titleView = (TextView) bindings[5];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setPosition call made during this pass set
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    // For example, after setPosition(View.GONE) the flags are 0x1, and 0x1 & 0x3 = 1, so the bar
    // is hidden. The first pass after construction sees 0x2 and applies the default value 0, which
    // equals View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // position is the progress bar's visibility.
      this.progressBar.setVisibility(position);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops any pending 0x1, which changes nothing here since both bits fall under
      // the same 0x3 mask.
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
  public final void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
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

/*
 * Binds the health form layout's views and applies two int values to them. A static table maps
 * view ids to slots in a bindings array. The public constructor fills a 24-slot array through
 * mapBindings, casts each slot into the base constructor, clears view tags, tags the root and
 * requests a full rebind. setLoadingState and setSaveEnabled each store their value, set a dirty
 * bit under the lock on this, notify observers and request a rebind. executeBindings then takes
 * and clears the dirty bits and reapplies only the views those bits select.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class HealthFormBinding extends HealthFormBindingBase {

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 2 (root, register button,
   * loading progress) have no entry here; they are the views whose tags the constructor clears
   * after mapping.
   */
  public static final SparseIntArray idToIndex;

  /**
   * Bit 1 marks loadingState, bit 2 marks saveEnabled and 4 forces both to be reapplied. The
   * initial -1 is replaced by 4 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  static {
    // defaultIndex is 0, so these slots run from 3 to 23, and the private constructor casts the
    // same offsets.
    SparseIntArray viewIdsIndex = new SparseIntArray();
    viewIdsIndex.put(R.id.toolbar_component, defaultIndex + 3);
    viewIdsIndex.put(R.id.et_health_date_layout, defaultIndex + 4);
    viewIdsIndex.put(R.id.et_health_date_information, defaultIndex + 5);
    viewIdsIndex.put(R.id.et_health_height_layout_internacional, defaultIndex + 6);
    viewIdsIndex.put(R.id.et_height_internacional_information, defaultIndex + 7);
    viewIdsIndex.put(R.id.ly_imperial_height, defaultIndex + 8);
    viewIdsIndex.put(R.id.et_health_height_layout_feet, defaultIndex + 9);
    viewIdsIndex.put(R.id.et_health_height_feet_information, defaultIndex + 10);
    viewIdsIndex.put(R.id.et_health_height_layout_inches, defaultIndex + 11);
    viewIdsIndex.put(R.id.et_health_height_inches_information, defaultIndex + 12);
    viewIdsIndex.put(R.id.et_health_weight_layout, defaultIndex + 13);
    viewIdsIndex.put(R.id.et_health_weight_information, defaultIndex + 14);
    viewIdsIndex.put(R.id.et_health_imc_layout, defaultIndex + 15);
    viewIdsIndex.put(R.id.et_health_imc_information, defaultIndex + 16);
    viewIdsIndex.put(R.id.et_health_percentega_grease_layout, defaultIndex + 17);
    viewIdsIndex.put(R.id.et_health_percentage_grease_information, defaultIndex + 18);
    viewIdsIndex.put(R.id.et_health_muscle_mass_layout, defaultIndex + 19);
    viewIdsIndex.put(R.id.et_health_muscle_mass_information, defaultIndex + 20);
    viewIdsIndex.put(R.id.tv_health_required_fields, defaultIndex + 21);
    viewIdsIndex.put(R.id.layout_button_save_weighing, defaultIndex + 22);
    viewIdsIndex.put(R.id.frame_loading, defaultIndex + 23);
    idToIndex = viewIdsIndex;
  }

  public HealthFormBinding(@NonNull DataBindingComponent component,
      @NonNull View root) {
    // 24 is the array length for slots 0 to 23; a slot added above 23 needs a larger count or
    // mapping will overrun it.
    this(component, root, mapBindings(component, root, 24, null, idToIndex));
  }

  private HealthFormBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order: for example slot 5
    // (date edit text) comes before slot 4 (its layout). A slot holding a different view type
    // throws ClassCastException here.
    super(component, root,
  ((CustomButton) bindings[defaultIndex + 1]),
  	((TextInputEditText) bindings[defaultIndex + 5]),
  	((TextInputLayout) bindings[defaultIndex + 4]),
  	((TextInputEditText) bindings[defaultIndex + 10]),
  	((TextInputEditText) bindings[defaultIndex + 12]),
  	((TextInputLayout) bindings[defaultIndex + 9]),
  	((TextInputLayout) bindings[defaultIndex + 11]),
  	((TextInputLayout) bindings[defaultIndex + 6]),
  	((TextInputEditText) bindings[defaultIndex + 16]),
  	((TextInputLayout) bindings[defaultIndex + 15]),
  	((TextInputEditText) bindings[defaultIndex + 20]),
  	((TextInputLayout) bindings[defaultIndex + 19]),
  	((TextInputEditText) bindings[defaultIndex + 18]),
  	((TextInputLayout) bindings[defaultIndex + 17]),
  	((TextInputEditText) bindings[defaultIndex + 14]),
  	((TextInputLayout) bindings[defaultIndex + 13]),
  	((TextInputEditText) bindings[defaultIndex + 7]),
  	((FrameLayout) bindings[defaultIndex + 23]),
  	((LinearLayout) bindings[defaultIndex + 8]),
  	((ProgressBar) bindings[defaultIndex + 2]),
  	((ToolbarComponent) bindings[defaultIndex + 3]),
  	((TextView) bindings[defaultIndex + 21])
			);
    // Clears the tags of the three views that have no entry in idToIndex, once they have been
    // mapped.
    register.setTag(null);
    ((CoordinatorLayout) bindings[defaultIndex + 0]).setTag(null);
    loadingProgress.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, which is where the data binding
    // library looks when asked for a view's binding.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty flags to 4 so the first pass applies both ints, which are still 0 at this
    // point.
    invalidateAll();
  }

	// dirty flag bits; 4 marks a full rebind
	private static final int registerLoadingState = 1;

	private static final int registerSaveEnabled = 2;
			
  /**
   * Copies the flags and zeroes them inside one lock, so a setter that runs during the apply sets
   * a fresh bit for the next pass. With execKeys 2 (after setSaveEnabled only), 2 & (1|4) is 0 and
   * 2 & (2|4) is 2, so only the text colour is set. With 4, both branches run and updateColors is
   * called twice.
   */
  @Override
  public final void executeBindings() {
    long execKeys;
    synchronized(this) {
      execKeys = dirtyFlags;
					dirtyFlags = 0;
    }
    // These values are read after the lock is released. A setter that races here may supply a
    // newer value, but its bit then stays set and the next pass applies it again.
    int loadingState = this.loadingState;
	int saveEnabled = this.saveEnabled;
    if ((execKeys & (registerLoadingState | 4)) != 0) {	
    this.register.setCustomColor(loadingState);
    this.register.updateColors();
    // The same int serves as the button colour and as a single-colour tint that covers every state
    // of the progress bar.
    loadingProgress.setIndeterminateTintList(ColorStateList.valueOf(loadingState));
    }
    if ((execKeys & (registerSaveEnabled | 4)) != 0) {	
    this.register.setCustomTextColor(saveEnabled);
    this.register.updateColors();
    }
  }

  /**
   * Returns false for every variable id, so values reach this binding only through the typed
   * setters.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Returns false: no observable fields are tracked, which fits the local field count of 0 passed
   * to the base constructor.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reports pending work only from this binding's own flags, since it has no included bindings.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Assigns 4 rather than OR-ing it in. Any pending bits 1 and 2 are dropped, but 4 already makes
   * both branches run.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  /**
   * The field is written before the bit is set, so a pass that sees the bit also sees the new
   * value.
   */
  @Override
  public final void setLoadingState(int loadingState) {
    this.loadingState = loadingState;
    synchronized(this) {
      dirtyFlags |= registerLoadingState;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * Follows the same order as setLoadingState, but marks bit 2, which selects only the text colour
   * branch.
   */
  @Override
  public final void setSaveEnabled(int saveEnabled) {
    this.saveEnabled = saveEnabled;
    synchronized(this) {
      dirtyFlags |= registerSaveEnabled;
    }
    notifyChange();
    requestRebind();
  }
}

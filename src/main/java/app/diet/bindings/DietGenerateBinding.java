/*
 * Binds a diet generation form. The constructor maps 28 view slots from the layout into the typed
 * fields of the form binding. Two ints, a color and a state, decide what is repainted. Each setter
 * stores its value, sets one dirty bit under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits, applies the color to the title, button and progress bar, and
 * passes the state to the button's text-color helper.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DietGenerateBinding extends DietFormBinding {

    // Bit 1: color changed, bit 2: state changed, bit 4: everything invalidated
    public long dirtyFlags = -1L;

    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 3 have no entry here and
     * are filled by mapBindings without an id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarComponent, 4);
        viewIdMap.put(R.id.headerComponent, 5);
        viewIdMap.put(R.id.tv_diet_configure_msg_1, 6);
        viewIdMap.put(R.id.tv_diet_configure_msg_2, 7);
        viewIdMap.put(R.id.et_diet_generate_spinner_gender_layout, 8);
        viewIdMap.put(R.id.tv_diet_generate_spinner_gender, 9);
        viewIdMap.put(R.id.et_diet_generate_date_layout, 10);
        viewIdMap.put(R.id.et_diet_generate_date_information, 11);
        viewIdMap.put(R.id.et_diet_generate_height_layout_internacional, 12);
        viewIdMap.put(R.id.et_diet_generate_height_internacional_information, 13);
        viewIdMap.put(R.id.ly_diet_generate_imperial_height, 14);
        viewIdMap.put(R.id.et_diet_generate_height_layout_feet, 15);
        viewIdMap.put(R.id.et_diet_generate_height_feet_information, 16);
        viewIdMap.put(R.id.et_diet_generate_height_layout_inches, 17);
        viewIdMap.put(R.id.et_diet_generate_height_inches_information, 18);
        viewIdMap.put(R.id.et_diet_generate_weight_layout, 19);
        viewIdMap.put(R.id.et_diet_generate_weight, 20);
        viewIdMap.put(R.id.spinner_activity_level_dropdown, 21);
        viewIdMap.put(R.id.spinner_activity_level, 22);
        viewIdMap.put(R.id.spinner_objective_dropdown, 23);
        viewIdMap.put(R.id.spinner_objective, 24);
        viewIdMap.put(R.id.spinner_when_training_dropdown, 25);
        viewIdMap.put(R.id.spinner_when_training, 26);
        viewIdMap.put(R.id.frame_loading, 27);
    }

    public DietGenerateBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is one past the highest slot, 27, so every mapped index fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdMap));
    }

    private DietGenerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view type at that slot, or inflation fails with ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (CustomButton) bindings[1], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (TextInputEditText) bindings[16], (TextInputEditText) bindings[18], (TextInputEditText) bindings[13], (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (TextInputEditText) bindings[20], (TextInputLayout) bindings[19], (FrameLayout) bindings[27], (HeaderDoubleText) bindings[5], (LinearLayout) bindings[14], (ProgressBar) bindings[3], (AppCompatAutoCompleteTextView) bindings[22], (AppCompatAutoCompleteTextView) bindings[24], (AppCompatAutoCompleteTextView) bindings[26], (ToolbarComponent) bindings[4], (AppCompatAutoCompleteTextView) bindings[9]);
        // Once located, the views without an id entry have their tags reset to null.
        tvDietFormTittle.setTag(null);
        btnDietForm.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag((Object) null);

        pbDietForm.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The first pass applies both inputs even if no setter ran yet, using the int fields'
        // default of 0.
        this.invalidateAll();
    }

    @Override
    public final void setFormColor(int value) {
        // The value is stored before the bit is set under the lock, so a pass that sees bit 1
        // reads this value or a newer one.
        this.mFormColor = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setFormState(int value) {
        this.mFormState = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long l1;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs after this point sets a new
            // bit and gets its own pass.
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int colorL = this.mFormColor;
        int stateL = this.mFormState;

        // 5 is bit 1 plus the invalidate bit 4. Example: setFormState alone leaves the flags at 2.
        // 2 & 5 is 0, so the color is skipped, and 2 & 6 is 2, so only the state is applied.
        if ((l1 & 5L) != 0L) {
            this.tvDietFormTittle.setTextColor(colorL);
            MiscUtils.applyCustomColor(this.btnDietForm, colorL);
            // The indeterminate tint takes a single-color state list built from the same int.
            this.pbDietForm.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colorL));
        }

        if ((l1 & 6L) != 0L) {
            // The state reaches only the button, through the helper; the title and progress bar
            // ignore it.
            MiscUtils.applyCustomTextColor(this.btnDietForm, stateL);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, generic variable sets are refused; the color and state enter
        // only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

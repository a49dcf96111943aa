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
import androidx.databinding.b_2;
import androidx.fragment.app.t0_2;

import app.binding.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Generated-style data binding for the diet generation form; color and state are pushed into the
 * save button, title and progress bar, while every other view is only exposed as a field.
 */
public final class DietGenerateBinding extends DietFormBinding {

    // Bit 1: color changed, bit 2: state changed, bit 4: everything invalidated
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots in the bindings array; the slot numbers must match the casts in the
     * private constructor, so reordering one without the other breaks the casts.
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

    public DietGenerateBinding(b_2 bindingComponent, View root) {
        // 28 is the total slot count: indices 0 to 27, where 0 to 3 are tagged views and 4 to 27
        // come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 28, null, viewIdMap));
    }

    private DietGenerateBinding(b_2 bindingComponent, View root, Object[] bindings) {
        // Each index here must agree with viewIdMap or the layout tags; a wrong index gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (CustomButton) bindings[1], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (TextInputEditText) bindings[16], (TextInputEditText) bindings[18], (TextInputEditText) bindings[13], (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (TextInputEditText) bindings[20], (TextInputLayout) bindings[19], (FrameLayout) bindings[27], (HeaderDoubleText) bindings[5], (LinearLayout) bindings[14], (ProgressBar) bindings[3], (AppCompatAutoCompleteTextView) bindings[22], (AppCompatAutoCompleteTextView) bindings[24], (AppCompatAutoCompleteTextView) bindings[26], (ToolbarComponent) bindings[4], (AppCompatAutoCompleteTextView) bindings[9]);
        // Tags are cleared after lookup so the views no longer carry binding tags.
        titleText.setTag(null);
        btnSaveDiet.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag((Object) null);

        progressBar.setTag(null);

        // Registers this binding on the root so a later lookup for the same view returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass applies both color and state.
        this.L0();
    }

    @Override
    public final void setFormColor(int value) {
        this.colorValue = value;
        synchronized (this) {
            // Flag update is synchronized because G0 reads and resets the flags under the same
            // lock.
            this.dirtyFlags |= 1L;
        }
        this.Y();
        this.O0();
    }

    @Override
    public final void setFormState(int value) {
        this.stateValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.Y();
        this.O0();
    }

    @Override
    public final void G0() {
        long l1;
        synchronized (this) {
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int colorL = this.colorValue;
        int stateL = this.stateValue;

        // Mask 5 covers the color bit and the invalidate-all bit, so color is applied on a color
        // change or a full refresh.
        if ((l1 & 5L) != 0L) {
            this.titleText.setTextColor(colorL);
            MiscUtils.applyBackgroundColor(this.btnSaveDiet, colorL);
            t0_2.E0(this.progressBar, colorL);
        }

        // Mask 6 covers the state bit and the invalidate-all bit.
        if ((l1 & 6L) != 0L) {
            MiscUtils.applyTextColor(this.btnSaveDiet, stateL);
        }

    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void L0() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the invalidate-all bit, which both masks in
            // G0 include.
            this.dirtyFlags = 4L;
        }
        this.O0();
    }
}

/*
 * Binds fragment_add_or_replace_exercise_detail. The constructor maps sixteen slots, hands the
 * views to the base class and schedules a full rebind. setLevel and setTint store a value and set
 * bit 1 or 2. executeBindings then applies level to the action button's text color, and the tint
 * to the button color and the loading bar. Each is applied only when its own bit or the
 * full-rebind bit 4 is set.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MiscUtils;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public final class ExerciseDetailBinding extends ExerciseDetailBaseBinding {
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 1 = level, 2 = tint color, 4 = full rebind
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Ids map to slots 3 to 15. Slots 0 to 2 are found by tag; they are the root, the action
        // button and the loading bar, whose tags the constructor clears.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 3);
        sparseIntArray.put(R.id.player_component, 4);
        sparseIntArray.put(R.id.tv_exercise_details_title, 5);
        sparseIntArray.put(R.id.tv_description_title, 6);
        sparseIntArray.put(R.id.tv_description, 7);
        sparseIntArray.put(R.id.ly_group_mucle, 8);
        sparseIntArray.put(R.id.tv_group_muscle_label_title, 9);
        sparseIntArray.put(R.id.iv_group_muscle, 10);
        sparseIntArray.put(R.id.ly_info_group_muscle, 11);
        sparseIntArray.put(R.id.tv_group_muscle_title, 12);
        sparseIntArray.put(R.id.tv_group_muscle, 13);
        sparseIntArray.put(R.id.layout_button_add_or_replace, 14);
        sparseIntArray.put(R.id.frame_loading, 15);
    }

    public ExerciseDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewsWithIds));
    }

    private ExerciseDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments match by position, and four are TextViews, so a swapped index among slots 5,
        // 7, 12 and 13 compiles but puts text in the wrong view.
        super(bindingComponent, view, (CustomButton) bindings[1], (FrameLayout) bindings[15], (ImageView) bindings[10], (LinearLayout) bindings[8], (PlayerExerciseComponent) bindings[4], (ProgressBar) bindings[2], (ToolbarComponent) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[12]);
        // All bits start set so that nothing reads as clean before the first rebind. invalidateAll then
        // narrows the mask to the full-rebind bit.
        this.dirtyFlags = -1;
        this.btnAction.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.pbLoading.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates fragment_add_or_replace_exercise_detail. */
    public static ExerciseDetailBinding inflate(LayoutInflater inflater) {
        return new ExerciseDetailBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_exercise_detail, null, false));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing under the same lock the setters use means a setTint or setLevel arriving
            // mid-pass sets its bit for the next pass.
            this.dirtyFlags = 0;
        }
        int tintColor = this.tint;
        int level = this.level;
        long tintDirty = dirty & 6;
        // Mask 5 is level (1) or full rebind (4), and mask 6 is tint (2) or full rebind. Example:
        // setLevel alone leaves dirty at 1, so only the text color is reapplied. Both setters
        // before one pass give 3, which matches both branches.
        if ((dirty & 5) != 0) {
            MiscUtils.applyCustomTextColor(this.btnAction, level);
        }
        if (tintDirty != 0) {
            MiscUtils.applyCustomColor(this.btnAction, tintColor);
            this.pbLoading.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 4, which satisfies both masks, so pending level and tint bits
            // need not be kept.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setTint(int tintColor) {
        this.tint = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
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

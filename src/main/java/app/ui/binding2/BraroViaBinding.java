package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;

import app.binding.MiscUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Edit-series binding. It tints the button, both progress bars and the tabs, and it drives the
 * included item binding.
 */
public final class BraroViaBinding extends BraroViaBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 2 = level, 4 = tint color, 8 = full rebind
    public long dirtyFlags;

    static {
        // The capacity of 30 matches the size of the mapBindings array.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
        includedLayouts = includes;
        // The included item layout, inside the view at index 1, lands in slot 6 of the bindings
        // array.
        includes.setIncludes(1, new String[]{"itemview_edit_serie"}, new int[]{6}, new int[]{R.layout.itemview_edit_serie});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 7);
        sparseIntArray.put(R.id.iv_exercise_detail, 8);
        sparseIntArray.put(R.id.tv_sport_activity_title, 9);
        sparseIntArray.put(R.id.item_machine_info, 10);
        sparseIntArray.put(R.id.tv_machine_title, 11);
        sparseIntArray.put(R.id.tv_machine_name, 12);
        sparseIntArray.put(R.id.iv_machine_icon, 13);
        sparseIntArray.put(R.id.group_tab_observation_disable, 14);
        sparseIntArray.put(R.id.tv_observation_disable, 15);
        sparseIntArray.put(R.id.line_observation_disable, 16);
        sparseIntArray.put(R.id.guideline3, 17);
        sparseIntArray.put(R.id.ly_tab_observation, 18);
        sparseIntArray.put(R.id.tv_your_note_title, 19);
        sparseIntArray.put(R.id.iv_result_observations, 20);
        sparseIntArray.put(R.id.et_edit_serie_observer_layout, 21);
        sparseIntArray.put(R.id.et_edit_serie_observer, 22);
        sparseIntArray.put(R.id.ly_edit_observers, 23);
        sparseIntArray.put(R.id.tv_max_characters_observations, 24);
        sparseIntArray.put(R.id.ly_tab_description, 25);
        sparseIntArray.put(R.id.tv_description_title, 26);
        sparseIntArray.put(R.id.tv_description, 27);
        sparseIntArray.put(R.id.frame_loading, 28);
        sparseIntArray.put(R.id.layout_button_add_or_replace, 29);
    }

    public BraroViaBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, includedLayouts, viewsWithIds));
    }

    private BraroViaBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 6 holds the included child binding, not a View, so it is cast to
        // SeriesItemBaseBinding.
        super(bindingComponent, view, (CustomButton) objArr[5], (SeriesItemBaseBinding) objArr[6], (TextInputEditText) objArr[22], (FrameLayout) objArr[28], (Group) objArr[14], (ConstraintLayout) objArr[10], (ImageView) objArr[8], (ShapeableImageView) objArr[13], (ImageView) objArr[20], (FrameLayout) objArr[29], (LinearLayout) objArr[25], (LinearLayout) objArr[18], (ProgressBar) objArr[3], (ProgressBar) objArr[4], (TabLayout) objArr[2], (ToolbarComponent) objArr[7], (TextView) objArr[27], (TextView) objArr[12], (TextView) objArr[9]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        ViewDataBinding braroViaItem = this.braroViaItem;
        if (braroViaItem != null) {
            // Links the child back to this binding, which makes this binding the child's
            // container.
            braroViaItem.U = this;
        }
        ((CoordinatorLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        this.progressBar.setTag(null);
        this.progressBarSave.setTag(null);
        this.tableLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        L0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void G0() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int level = this.level;
        int tintColor = this.tintColor;
        // Mask 10 is level (2) plus full rebind (8). Mask 12 below is tint (4) plus full rebind
        // (8). Bit 1 is never set here.
        long levelDirty = dirty & 10;
        if ((dirty & 12) != 0) {
            MiscUtils.applyTintColor(this.button, tintColor);
            t0_2.E0(this.progressBar, tintColor);
            t0_2.E0(this.progressBarSave, tintColor);
            t0_2.F0(this.tableLayout, tintColor);
            t0_2.G0(this.tableLayout, tintColor);
        }
        if (levelDirty != 0) {
            MiscUtils.applyLevel(this.button, level);
        }
        // The child binding is executed on every pass, even when this binding's own bits were
        // clean.
        this.braroViaItem.H0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is outside the lock, so the child is checked without holding this binding's
        // monitor.
        if (this.braroViaItem.J0()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void L0() {
        synchronized (this) {
            // Assigning 8 drops the pending tint and level bits. The full rebind reapplies both.
            this.dirtyFlags = 8;
        }
        // The child must be invalidated as well, otherwise a full rebind would leave the item
        // stale.
        this.braroViaItem.L0();
        O0();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        Y();
        O0();
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        Y();
        O0();
    }
}

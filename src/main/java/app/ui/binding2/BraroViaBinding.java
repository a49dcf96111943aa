/*
 * Binds fragment_add_or_replace_sport_activity: the constructor maps the inflated tree into a
 * 30-slot array, hands the views to the base class, wraps the included item root in its own
 * binding and schedules a full rebind. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock and recolors the button,
 * both progress bars and the tabs with the tint. The included binding is invalidated, checked for
 * pending work and executed along with this one.
 */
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
import android.content.res.ColorStateList;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class BraroViaBinding extends BraroViaBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps resource ids to array slots 6 to 29. Slots 0 to 5 are absent here: the constructor
     * reads them as the root, a LinearLayout, the tabs, both progress bars and the button, and
     * clears their tags.
     */
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 2 = level, 4 = tint color, 8 = full rebind
    public long dirtyFlags;

    static {
        // The capacity of 30 matches the size of the mapBindings array.
        // The included item layout (itemview_edit_serie, its root in slot 6 of the bindings
        // array) gets its binding from that root.
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.edit_view_sport_activity, 6);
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

    private BraroViaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast index must match its slot. A wrong index throws ClassCastException when the
        // types differ, or silently wires the wrong view when they agree. Slots such as 11, 15 to
        // 17, 19, 21, 23, 24 and 26 are mapped but not passed on.
        super(bindingComponent, view, (CustomButton) bindings[5], new SeriesItemBinding(bindingComponent, (View) bindings[6]), (TextInputEditText) bindings[22], (FrameLayout) bindings[28], (Group) bindings[14], (ConstraintLayout) bindings[10], (ImageView) bindings[8], (ShapeableImageView) bindings[13], (ImageView) bindings[20], (FrameLayout) bindings[29], (LinearLayout) bindings[25], (LinearLayout) bindings[18], (ProgressBar) bindings[3], (ProgressBar) bindings[4], (TabLayout) bindings[2], (ToolbarComponent) bindings[7], (TextView) bindings[27], (TextView) bindings[12], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        setContainedBinding(this.braroViaItem);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.progressBar.setTag(null);
        this.progressBarSave.setTag(null);
        this.tableLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks it up for that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates fragment_add_or_replace_sport_activity. */
    public static BraroViaBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // and the caller must add it to a container; no binding component is used.
        return new BraroViaBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_sport_activity, null, false));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the bits in one locked step means a setter that runs during the view
        // updates below sets its bit for the next pass, instead of having it wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int level = this.level;
        int tintColor = this.tintColor;
        long levelDirty = dirty & 10;
        // Mask 12 is tint (4) or full rebind (8). A change to level alone leaves dirty at 2, which
        // matches neither, so only the included binding is executed.
        if ((dirty & 12) != 0) {
            this.button.setCustomColor(tintColor);
            this.button.updateColors();
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
            this.progressBarSave.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
            this.tableLayout.setSelectedTabIndicatorColor(tintColor);
            ColorStateList tabTextColors = this.tableLayout.getTabTextColors();
            // Keeps the current unselected tab text color and makes the selected one the tint;
            // with no color list, both become the tint. Example: existing gray default and a red
            // tint give gray unselected and red selected.
            this.tableLayout.setTabTextColors(tabTextColors != null ? tabTextColors.getDefaultColor() : tintColor, tintColor);
        }
        executeBindingsOn(this.braroViaItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.braroViaItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Earlier bits are dropped, which loses nothing, since bit 8
            // alone satisfies mask 12 in executeBindings.
            this.dirtyFlags = 8;
        }
        this.braroViaItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so a generic set returns false; tintColor and level change
        // only through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

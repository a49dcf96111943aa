/*
 * Binds the diet screen. It finds the views, wires in the nested info-panel binding and pushes the
 * tint colour to the views whenever a rebind runs. setTintColor records the value, sets bit 0x2 in
 * dirtyFlags and requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears
 * the bits, reapplies the tint when either bit is present, and then executes the nested binding.
 * hasPendingBindings and invalidateAll also reach into diInfo, so the parent and the child are
 * rebound together.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DietBindingImpl extends DietBinding {
    /**
     * A set of pending-work bits, read and written under the instance lock. The -1 start value is
     * replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout at slot 1 holds one include of component_info_diet, and its binding is
        // stored at slot 6, which is why bindings[6] is cast to DietInfoBinding. 11 is the slot
        // count passed to mapBindings as well.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
                , new String[] {"component_info_diet"}
                , new int[] {6}
                , new int[] {com.proyecto.sportclub.custom.R.layout.component_info_diet});
        // Gives these view IDs the fixed slots 7 to 10 in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 7);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_diet_title_section, 8);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.rv_diet_list, 9);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.frame_loading, 10);
    }
    public DietBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DietBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CalendarWeekSelector) bindings[4]
                , (DietInfoBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ProgressBar) bindings[5]
                , (RecyclerView) bindings[9]
                , (TabLayout) bindings[3]
                , (ToolbarComponent) bindings[7]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tags that mapBindings used to locate these views.
        this.calendarWeekSelector.setTag(null);
        // Registers diInfo as a child binding of this one.
        setContainedBinding(this.diInfo);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.pbLoading.setTag(null);
        this.tlDietDays.setTag(null);
        this.tvDietTitleSection.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where DataBindingUtil
        // looks up a binding from its view.
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Marks everything dirty, so the first pass applies mTintColor. That value is 0 unless
        // setTintColor ran before the pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested info binding also counts as pending for this screen.
        if (diInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 is the full-refresh bit, and executeBindings tests
            // it under the 0xa mask together with the tint bit.
            dirtyFlags = 0x8L;
        }
        diInfo.invalidateAll();
        requestRebind();
    }



    @Override
    public final void setLoading(int loading) {
    }
    @Override
    public final void setTintColor(int tintColor) {
        this.mTintColor = tintColor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyChange alerts registered property callbacks. requestRebind then schedules the pass
        // instead of running it here.
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit for the next pass. Without this, the setter's bit would be
            // cleared before anyone saw it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tintColor = this.mTintColor;
        // 0xa is 0x8 | 0x2. After setTintColor alone the flags are 0x2, and 0x2 & 0xa = 0x2, so
        // every tinted view is updated. After invalidateAll, 0x8 & 0xa = 0x8 does the same.
        if ((dirtyFlags & 0xaL) != 0) {

            this.calendarWeekSelector.setCustomColor(tintColor);
            this.calendarWeekSelector.refreshTint();
            // ColorStateList.valueOf gives the same colour for every state.
            this.pbLoading.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(tintColor));
            this.tlDietDays.setSelectedTabIndicatorColor(tintColor);
            // Unselected tabs keep their current default text colour, and only the selected tab
            // takes the tint.
            this.tlDietDays.setTabTextColors(this.tlDietDays.getTabTextColors().getDefaultColor(), tintColor);
            this.tvDietTitleSection.setTextColor(tintColor);
        }
        // Runs the nested info binding's pending work in the same pass, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(this.diInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no observed field change, so field observation never triggers a rebind.
        return false;
    }
}

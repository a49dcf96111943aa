/*
 * Fills StrengthTestBaseBinding from a view tree mapped into ten slots by index and schedules a
 * full bind at construction. There are no variables, so executeBindings only resets the tabs'
 * indicator colour when a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class StrengthTestBinding extends StrengthTestBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 0 (the LinearLayout root) and index 1 (the TabLayout) come from binding tags, not
        // from these ids.
        sparseIntArray.put(R.id.header_assistant, 2);
        sViewsWithIds.put(R.id.tv_health_test_title, 3);
        sViewsWithIds.put(R.id.tv_health_test_not_data, 4);
        sViewsWithIds.put(R.id.layout_graph, 5);
        sViewsWithIds.put(R.id.line_chart_strength_info, 6);
        sViewsWithIds.put(R.id.ly_legend, 7);
        sViewsWithIds.put(R.id.tv_legend_repetitions, 8);
        sViewsWithIds.put(R.id.tv_legend_weight, 9);
    }

    public StrengthTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StrengthTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by index, not by name: layout gets the root itself, repsText gets
        // tv_health_test_not_data, weightText gets tv_health_test_title and extraText gets
        // tv_legend_weight.
        super(bindingComponent, root, (LinearLayout) bindings[0], (HeaderAssistant) bindings[2], (LineChartExt) bindings[6], (LinearLayout) bindings[7], (TabLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabs.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 2, so the new binding reports pending bindings until its first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock keeps an invalidateAll that comes
        // during the run for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // bit 0: variable changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            // The layout binds the tabs' indicator colour to a value that it never sets (0)
            this.tabs.setSelectedTabIndicatorColor(0);
        }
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

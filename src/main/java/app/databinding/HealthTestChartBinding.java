/*
 * Implements ChartTabsBinding for a layout whose tabs take position as their selected-tab
 * indicator colour. The constructor maps the view tree into an array by index, hands the views to
 * the base class and schedules a first full bind. setPosition marks bit 0 dirty and requests a
 * rebind. executeBindings then clears the flags under the lock and pushes position to the tabs.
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

public final class HealthTestChartBinding extends ChartTabsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 0 and 1 are not listed because mapBindings fills them from the layout's binding
        // tags; as the constructor's casts show, 0 is the LinearLayout root and 1 the TabLayout.
        sparseIntArray.put(R.id.header_assistant, 2);
        sViewsWithIds.put(R.id.tv_health_test_title, 3);
        sViewsWithIds.put(R.id.tv_health_test_not_data, 4);
        sViewsWithIds.put(R.id.line_chart_measurements_info, 5);
    }

    public HealthTestChartBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HealthTestChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeaderAssistant) bindings[2], (LineChartExt) bindings[5], (TabLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 sets every bit; invalidateAll below replaces it with 2, so a new binding reports
        // pending bindings until its first executeBindings.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabs.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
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
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a setPosition that runs after the
        // snapshot sets bit 0 again and is applied on a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.position;
        // bit 0: variable changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            // For example, setPosition(0xFFFF0000) sets bit 0, so the next run paints the
            // indicator opaque red.
            this.tabs.setSelectedTabIndicatorColor(position);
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

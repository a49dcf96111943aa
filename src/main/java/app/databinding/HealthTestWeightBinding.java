/*
 * Binds the weight health test layout. It maps six views into slots, passes them to
 * HealthTestBaseBinding in the constructor's argument order, and on each binding pass calls
 * t0_2.F0 and t0_2.G0 with the tab layout and mPosition. setPosition and invalidateAll only set
 * dirty bits and request a rebind, and executeBindings consumes the bits under the object lock.
 * setPosition also calls Y() before requesting the rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class HealthTestWeightBinding extends HealthTestBaseBinding  {

    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        // The header, title, no-data text and chart are found by id into slots 2 to 5. The root
        // layout and the tabs come from binding tags at slots 0 and 1.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.header_assistant, 2);
        viewIndexMap.put(R.id.tv_health_test_title, 3);
        viewIndexMap.put(R.id.tv_health_test_not_data, 4);
        viewIndexMap.put(R.id.line_chart_weight_info, 5);
    }


    public HealthTestWeightBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings,root,6 , null, viewIndexMap));
    }

    private HealthTestWeightBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The argument order differs from the slot order: slot 5, the chart, is passed before the
        // tabs in slot 1.
        super(
                bindings,
                root,
                (LinearLayout) bindingComponents[0],
                (HeaderAssistant) bindingComponents[2],
                (LineChartExt) bindingComponents[5],
                (TabLayout) bindingComponents[1],
                (TextView) bindingComponents[4],
                (TextView) bindingComponents[3]
        );

        // Only the two tag-mapped views carry binding tags, so only they are cleared.
        layout.setTag(null);
        tabs.setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int position = mPosition;

        // bit 0: position changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0L ) {
            // These calls run on the first pass after construction, because invalidateAll left bit
            // 1 set, even if setPosition was never called.
            t0_2.F0(tabs, position);
            t0_2.G0(tabs, position);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.mPosition = position;

        synchronized(this) {
            mDirtyFlags |= ((long) 1);
        }

        Y();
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

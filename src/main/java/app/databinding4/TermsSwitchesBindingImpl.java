/*
 * Binds two terms switches inside a coordinator layout with 10 view slots, seven of them found
 * through viewIdMap. The constructor stores slot 2 as pushEmailSwitch and slot 1 as generalSwitch.
 * It clears the tags of the root and both switches, tags the root with this binding and calls L0,
 * which sets the dirty bits to 2. G0 swaps the bits to zero under the lock and, when bit 1 or bit
 * 2 is set, calls StringResources.applyToSwitch with 0 on both switches.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ad.StringResources;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public final class TermsSwitchesBindingImpl extends SwitchPairBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar_layout, 3);
        viewIdMap.put(R.id.toolbarComponent, 4);
        viewIdMap.put(R.id.header_component, 5);
        viewIdMap.put(R.id.tv_login_text_terms_conditions_push_email_title, 6);
        viewIdMap.put(R.id.tv_login_text_terms_conditions_push_email_message, 7);
        viewIdMap.put(R.id.tv_login_text_terms_conditions_general_title, 8);
        viewIdMap.put(R.id.tv_login_text_terms_conditions_general_message, 9);
    }

    public long dirtyFlags = -1L;

    public TermsSwitchesBindingImpl(final androidx.databinding.b_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 10, null, viewIdMap));
    }

    private TermsSwitchesBindingImpl(final androidx.databinding.b_2 bindingComponent, final View root, final Object[] views) {
        // Slot 2 goes to pushEmailSwitch and slot 1 to generalSwitch, so swapping these two
        // arguments would exchange what the two fields refer to.
        super(bindingComponent, root, (CustomCompactSwitch) views[2], (CustomCompactSwitch) views[1]);
        // Views without a field of their own; the casts still check their types.
        AppBarLayout appBarLayout = (AppBarLayout) views[3];
        HeaderDoubleText header = (HeaderDoubleText) views[5];
        ToolbarComponent toolbar = (ToolbarComponent) views[4];
        AppCompatTextView generalMessage = (AppCompatTextView) views[9];
        AppCompatTextView generalTitle = (AppCompatTextView) views[8];
        AppCompatTextView pushEmailMessage = (AppCompatTextView) views[7];
        AppCompatTextView pushEmailTitle = (AppCompatTextView) views[6];
        ((CoordinatorLayout) views[0]).setTag(null);
        pushEmailSwitch.setTag(null);
        generalSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        L0();
    }

    @Override
    public final void G0() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after L0 the bits are 2 and 2 & 3 is nonzero, so both switches are updated
        // together; no mask here updates only one switch.
        final boolean dirtyFlags0 = (dirtyFlags & 3L) != 0L;
        if (dirtyFlags0) {
            StringResources.applyToSwitch(this.pushEmailSwitch, 0);
            StringResources.applyToSwitch(this.generalSwitch, 0);
        }
    }

    @Override
    public final boolean J0() {
        // Only this binding's own bits count; TermsBinding.J0 adds this result to its own check.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void L0() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        O0();
    }
}

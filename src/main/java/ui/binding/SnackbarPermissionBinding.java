/*
 * Binds the snackbar permission layout: N0 fills the root, button and message slots, and dirty
 * bits choose the button updates G0 applies.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class SnackbarPermissionBinding extends BindingBase {

    /**
     * Puts the message TextView's id at slot 2 of the three-slot bindings array.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with every bit set, and G0 reads and clears it to 0 under the lock.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_snackbar_permission_message, 2);
    }

    public SnackbarPermissionBinding(androidx.databinding.b_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.N0(bindingComponent, view, 3, null, viewIds));
    }

    private SnackbarPermissionBinding(androidx.databinding.b_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomButton) bindings[1]);
        TextView messageView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks all bits dirty so that the first pass updates the button. For example, flags of 4
        // give a nonzero result for both 4&5 and 4&6.
        L0();
    }

    @Override
    public final void G0() {
        long j10;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each update runs when its own flag bit or the invalidate-all bit (4) is set.
        if (((j10 & 5) != 0L)) {
            t0_2.D0(this.button);
        }
        if ((j10 & 6) != 0L) {
            this.button.setTextColor(this.button.getCustomTextColor());
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void L0() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        O0();
    }

}

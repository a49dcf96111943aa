/*
 * Binds a view with a title, a message, a close image and an action button to two ints, state and
 * position, kept by TestActionBindingBase. Each setter stores its value, sets its own dirty bit,
 * calls Y and requests a rebind, while invalidateAll replaces the flags with bit 2.
 * executeBindings takes and clears the flags under the lock. State sets the title's text color and
 * goes to MiscUtils.applyCustomColor on the button, and position goes to
 * MiscUtils.applyCustomTextColor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class SnackHealthTestBinding extends TestActionBindingBase {
    /**
     * Slots 3 to 5 are found by view id. Slots 0 to 2 hold the root and the views whose binding
     * tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: state changed, bit 1: position changed, bit 2: full rebind pending.
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.btn_snack_health_test_close, 3);
        sViewsWithIds.put(R.id.tv_snack_health_test_title, 4);
        sViewsWithIds.put(R.id.tv_snack_health_test_message, 5);
    }

    public SnackHealthTestBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested: one more than the highest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SnackHealthTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (TextView) bindings[2], (CustomButton) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        titleText.setTag(null);
        actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first bind applies both state and position, which are 0 until their
        // setters run.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a setter running in between
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int state = this.state;
        int position = this.position;
        // 5L is bit 0 plus bit 2, so the state styling runs after setState or invalidateAll. For
        // example, after only setPosition the flags are 2, and 5 & 2 = 0, so it is skipped.
        if ((5L & dirtyFlags) != 0) {
            titleText.setTextColor(state);
            MiscUtils.applyCustomColor(actionButton, state);
        }
        // 6L is bit 1 plus bit 2. With the flags at 2, 6 & 2 = 2, so only the button text color is
        // updated.
        if ((6L & dirtyFlags) != 0) {
            MiscUtils.applyCustomTextColor(actionButton, position);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 2 alone passes both masks.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // The OR keeps a pending state bit or full-rebind bit.
            dirtyFlags |= 2;
        }
        Y();
        requestRebind();
    }

    @Override
    public final void setState(int State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        Y();
        requestRebind();
    }
}

/*
 * Binds the reset-password screen: a CoordinatorLayout root, a ConstraintLayout, a CustomButton
 * and an included content view that is bound by hand into a ContentResetPasswordBinding. The
 * constructor checks the included view's children before anything else, then clears view tags and
 * invalidates. executeBindings then styles the button. There are no setters, so within this class
 * only invalidateAll sets a dirty bit.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.t2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.t0_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class ResetPasswordBinding extends CustomButtonBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the included content view and slot 4 a label. Slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.content_reset_password, 3);
        sViewsWithIds.put(R.id.trainigymLabel, 4);
    }

    public long mDirtyFlags = -1L;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked. bindContentResetPassword runs as a
        // super argument, so a missing child view aborts construction with an exception.
        super(bindingComponent, root, 0, (CustomButton) bindings[2]
            , bindContentResetPassword(bindings[3])
            );
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included content layout; every required child view must be present.
    private static ContentResetPasswordBinding bindContentResetPassword(Object content) {
        // A missing include gives a null includedLayout2 instead of an error.
        if (content == null) {
            return null;
        }
        View contentView = (View) content;
        // id always holds the view being checked, so a failed check leaves it naming the first
        // missing child. Example: if constraintLayout2 is found but et_login_email_reset is not,
        // the chain stops and the message names et_login_email_reset.
        int id = R.id.constraintLayout2;
        if (t2_2.B(R.id.constraintLayout2, contentView) != null) {
            id = R.id.et_login_email_reset;
            if (t2_2.B(R.id.et_login_email_reset, contentView) != null) {
                id = R.id.et_login_email_reset_layout;
                if (t2_2.B(R.id.et_login_email_reset_layout, contentView) != null) {
                    id = R.id.header_component;
                    if (t2_2.B(R.id.header_component, contentView) != null) {
                        id = R.id.toolbar_component;
                        if (t2_2.B(R.id.toolbar_component, contentView) != null) {
                            id = R.id.tv_login_reset_message;
                            if (t2_2.B(R.id.tv_login_reset_message, contentView) != null) {
                                // Only when all six ids pass is the content root wrapped, and that
                                // root must be a NestedScrollView.
                                return new ContentResetPasswordBinding((NestedScrollView) contentView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, which makes the exception message
        // readable.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks below (0x6 and 0x5), so every invalidation runs both
                // button updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are captured and zeroed in one locked step before any view is touched.
            mDirtyFlags = 0;
        }

        // Nothing in this class sets 0x1 or 0x2, so these blocks run after invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setTextColor(0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            t0_2.D0(this.button);
        }
    }
}

/*
 * Binds the sign-up screen and spreads two colours over its views: primaryColor to the button,
 * progress bar and label, and backgroundColor to the button's text colour through MiscUtils. Each
 * setter stores its value, sets its own dirty bit, calls Y() and requests a rebind.
 * executeBindings takes the bits under the lock and runs only the matching block. invalidateAll's
 * bit 0x4 lies in both masks, so the first bind applies both colours.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

public final class SignUpBinding extends SignUpBindingBase  {

    /**
     * Slots 4 to 8 come from these ids. Slots 0 to 3 (root, progress bar, button and label) are
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_component, 4);
        sViewsWithIds.put(R.id.header_component, 5);
        sViewsWithIds.put(R.id.et_login_sign_up_birthdate_layout, 6);
        sViewsWithIds.put(R.id.et_login_sign_up_birthdate, 7);
        sViewsWithIds.put(R.id.trainigymLabel, 8);
    }

    /**
     * Bits: 0x1 primaryColor, 0x2 backgroundColor, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots hold indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the toolbar, and slot 8 are mapped but not kept on the binding.
        super(bindingComponent, root, (CustomButton) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (HeaderDoubleText) bindings[5]
            , (CustomProgressBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any single-colour bits, which is harmless because 0x4
                // triggers both blocks.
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
    public final void setPrimaryColor(int Color) {
        this.primaryColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        Y();
        super.requestRebind();
    }

    @Override
    public final void setBackgroundColor(int Color) {
        this.backgroundColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        Y();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Capturing and clearing the flags together means a colour set during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        int buttonTextColor = this.primaryColor;
        int buttonBackgroundColor = this.backgroundColor;

        // 0x5 is primaryColor plus invalidation. Example: after only setBackgroundColor the flags
        // are 0x2, so 0x2 & 0x5 = 0 skips this block while 0x2 & 0x6 runs the next one.
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.MiscUtils.applyCustomColor(this.button, buttonTextColor);
            CustomProgressBar progressBar = this.progressBar;
            progressBar.setCustomColor(buttonTextColor);
            progressBar.updateTint();
            this.label.setTextColor(buttonTextColor);
        }
        // Only the button receives backgroundColor; the progress bar and label keep whatever
        // primaryColor last gave them.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.MiscUtils.applyCustomTextColor(this.button, buttonBackgroundColor);
        }
    }
}

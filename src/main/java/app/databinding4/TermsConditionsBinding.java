/*
 * Binds the terms-and-conditions screen, whose root includes content_terms_conditions as a nested
 * ContentTermsConditionsBinding next to a CustomButton. The parent forwards invalidation,
 * pending-state checks and binding passes to the included binding, so one rebind of the parent
 * also refreshes the included layout. Bit 0x8 marks full invalidation and lies in both button
 * masks.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class TermsConditionsBinding extends CustomButtonBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are used. The include hangs off slot 0, the root, and its binding lands in
        // slot 2 under the content_terms_conditions tag, with that layout resource given for the
        // child.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_terms_conditions"},
            new int[] {2},
            new int[] {com.proyecto.sportclub.custom.R.layout.content_terms_conditions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_buttons, 3);
    }

    public long mDirtyFlags = -1L;

    public TermsConditionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TermsConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Slot 1 is the button, and slot 3 (layout_buttons) is
        // mapped but not kept.
        super(bindingComponent, root, 1, (CustomButton) bindings[1]
            , (ContentTermsConditionsBinding) bindings[2]
            );
        this.button.setTag(null);
        // Registers the included binding as a child of this one. It is cast from slot 2, which the
        // include table fills.
        setContainedBinding((ContentTermsConditionsBinding) this.includedLayout2);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        ((ContentTermsConditionsBinding) includedLayout2).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole screen.
        if (((ContentTermsConditionsBinding) includedLayout2).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxButtonTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxGalveTiaHelperThemeInstanceColor = 0;

        // 0xa is 0x8 plus 0x2, and 0xc is 0x8 plus 0x4. Only invalidateAll's 0x8 is set in this
        // class, so both blocks run after an invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            app.binding.MiscUtils.applyCustomColor(this.button, androidxDatabindingViewDataBindingSafeUnboxGalveTiaHelperThemeInstanceColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.binding.MiscUtils.applyCustomTextColor(this.button, androidxDatabindingViewDataBindingSafeUnboxButtonTextColor);
        }
        // Runs the child's pending bindings in the same pass, after the button.
        executeBindingsOn((ContentTermsConditionsBinding) includedLayout2);
    }
}

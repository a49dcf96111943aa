/*
 * Binds the induction assistant list layout to two colors and forwards the text color into an
 * included snackbar progress binding. The constructor maps the view tree into 11 slots, hands the
 * views to the base class and registers the snackbar binding as contained, so invalidateAll and
 * hasPendingBindings reach it too. Each setter stores a value and raises one dirty bit.
 * executeBindings then takes and clears the bits under the lock, repaints only the views whose
 * mask matches, and runs the snackbar's pending work.
 */
package app.induction.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class InductionAssistantBinding extends InductionAssistantBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Indeterminate spinner from tagged slot 3, tinted with textColor; it is separate from the
     * base's progressLayout, which is the FrameLayout in slot 10.
     */
    public final ProgressBar loadingProgressBar;

    public InductionAssistantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapWithProgress(bindingComponent, root));
    }

    /**
     * The included snackbar_induction_assistant_progress (id layout_complete) is bound first, which
     * clears its tags, then this layout's views; the snackbar's binding takes slot 4.
     */
    private static Object[] mapWithProgress(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        SnackbarProgressBinding progress = new SnackbarProgressBinding(bindingComponent, root.findViewById(R.id.layout_complete));
        // mapBindings gets null for included layouts, so it leaves slot 4 empty, and the next line
        // fills it with the snackbar binding built above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        bindings[4] = progress;
        return bindings;
    }

    /**
     * Inflates with no parent and without attaching, and with no DataBindingComponent, so the
     * caller must add getRoot() to a container itself.
     */
    public static InductionAssistantBinding inflate(android.view.LayoutInflater inflater) {
        return new InductionAssistantBinding(null, inflater.inflate(R.layout.fragment_induction_assistant_list, null, false));
    }
    private InductionAssistantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are views found by layout tag, slot 4 is the snackbar binding, and slots 5,
        // 8, 9 and 10 are views found by id through sViewsWithIds.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (CustomButton) bindings[1], (HeaderAssistant) bindings[5],
                (LinearLayout) bindings[8], (FrameLayout) bindings[10], (RecyclerView) bindings[9], (SnackbarProgressBindingBase) bindings[4]
        );
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loadingProgressBar = (ProgressBar) bindings[3];
        this.loadingProgressBar.setTag(null);
        // the included snackbar binding reports to this one
        setContainedBinding(this.progressBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" flag; both color masks hold it, so a full
                // invalidate reruns both colors.
                mDirtyFlags = 0x8L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int buttonColor = 0;
        int textColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Each setter writes its field before raising its bit under the lock, so a snapshot
            // that holds the bit also sees the new color.
            buttonColor = this.buttonColor;
            textColor = this.textColor;

        // 0xc is textColor (0x4) plus the full flag (0x8). After setTextColor, 0x4 & 0xc = 0x4
        // runs this block, while 0x4 & 0xa = 0 skips the button block below.
        if ((dirtyFlags & 0xcL) != 0) {
                this.titleView.setTextColor(textColor);
                MiscUtils.applyCustomColor(this.actionButton, textColor);
                this.loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(textColor));
                // This only marks the snackbar dirty; executeBindingsOn below applies the color in
                // this same pass.
                this.progressBinding.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MiscUtils.applyCustomTextColor(this.actionButton, buttonColor);
        }
        // run the included snackbar binding's pending work
        executeBindingsOn(progressBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 before
     * any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): buttonColor
        flag 2 (0x4L): textColor
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public final void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Repeated calls before a rebind merge into one bit, so only the last color stored is
        // applied.
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }
    static {
        // Eleven slots, with the snackbar layout included under the root into slot 4; the
        // constructor passes null to mapBindings instead of this object.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"snackbar_induction_assistant_progress"}, new int[]{4}, new int[]{R.layout.snackbar_induction_assistant_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_assistant_induction_assistant_list, 5);
        sViewsWithIds.put(R.id.tv_induction_assistant_title, 6);
        sViewsWithIds.put(R.id.tv_induction_assistant_description, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.rv_induction_assistant, 9);
        sViewsWithIds.put(R.id.progressBar_loading, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the colors can be set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

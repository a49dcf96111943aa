/*
 * Binds the included snackbar progress layout so that one color tints its progress bar. The
 * assistant list binding creates it, forwards its own text color through setTextColor and runs it
 * with executeBindingsOn. Used alone, setTextColor raises bit 0x1 and requests a rebind, and
 * executeBindings clears the bits and applies the tint.
 */
package app.induction.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class SnackbarProgressBinding extends SnackbarProgressBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    public SnackbarProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0, the tagged progress bar in 1, and the close icon, textView2
        // and the percent text in slots 2 to 4, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SnackbarProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base takes the root first and the DataBindingComponent last, unlike the other
        // bindings here.
        super(root, (ImageView) bindings[2],
                (ProgressBar) bindings[1], (AppCompatTextView) bindings[4], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so any invalidate reruns the tint.
                mDirtyFlags = 0x2L;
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
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = this.textColor;

        if ((dirtyFlags & 0x3L) != 0) {
                // Below API 21 (Lollipop) no tint is applied, yet the bits were already cleared,
                // so the color is not retried on a later pass.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    this.progressBar.setProgressTintList(ColorStateList.valueOf(textColor));
                }
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textColor
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_induction_assistant_snackbar_close, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.tv_induction_assistant_snackbar_percent, 4);
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the other setters here, this sends no notifyChange before requesting the rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; textColor arrives only through setTextColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

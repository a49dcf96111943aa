/*
 * Maps 8 view slots from the verify-email layout, fills the VerifyEmailBinding fields and colors
 * the title text from colorValue. Dirty bit 1 marks a color change and bit 4 marks everything.
 * setColor stores the value, raises bit 1, notifies observers and requests a rebind.
 * executeBindings swaps the bits to zero under the lock and applies the color when either bit is
 * set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

public final class VerifyEmailBindingImpl extends VerifyEmailBinding {
    /**
     * Keys are layout ids and values are slots in the views array; slot 0, the root layout, and
     * slot 1, the title text, are not keyed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar_component, 2);
        viewIdMap.put(R.id.header_component, 3);
        viewIdMap.put(R.id.tv_login_verify_email_msg_1, 4);
        viewIdMap.put(R.id.tv_login_verify_email_msg_2, 5);
        viewIdMap.put(R.id.tv_login_verify_email_msg_3, 6);
        viewIdMap.put(R.id.trainigymLabel, 7);
    }

    public long dirtyFlags = -1L;

    public VerifyEmailBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private VerifyEmailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root,
                (TextView) views[1],
                (HeaderDoubleText) views[3],
                (ToolbarComponent) views[2],
                (TextView) views[4],
                (TextView) views[5],
                (TextView) views[6]);
        // View without a field of its own; the cast still checks its type.
        TrainigymLabel label = (TrainigymLabel) views[7];
        titleText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int myColorValue = colorValue;
        // Example: setColor leaves bits 1 and 1 & 5 is nonzero; after invalidateAll the bits are
        // 4, also nonzero, so the current colorValue is applied, which is 0 until setColor runs.
        final boolean dirtyFlags0 = (dirtyFlags & 5L) != 0L;
        if (dirtyFlags0) {
            this.titleText.setTextColor(myColorValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Stores nothing and sets no bit, so a tint passed here never reaches a view.
     */
    @Override
    public final void setTint(final int tint) {}

    @Override
    public final void setColor(final int colorValue) {
        this.colorValue = colorValue;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

/*
 * Applies two colour variables to a button and a title label through data binding. Each setter
 * stores its value, ORs its own bit into mDirtyFlags under the lock, notifies observers and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and runs only
 * the branches they select, reading the current field values.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

public final class TintBindingImpl extends TintBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the label view is looked up by id; slots 0 to 2 are the root, the button and the
        // title.
        sparseIntArray.put(R.id.trainigymLabel, 3);
    }

    public TintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[3];
        this.button.setTag((Object) null);
        this.textTitle.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read when the pass runs, so the latest value wins even if a setter ran
        // several times before it.
        int color = this.backgroundColor;
        int textColor = this.textColor;
        long flags2 = 5 & flags;
        // Bit 2 comes from setTextColor, bit 1 from setBackgroundColor, and bit 4 from
        // invalidateAll selects both. A setTextColor call alone leaves flags 2, so 2 & 6 runs the
        // text branch and 2 & 5 = 0 skips the background; calling both setters before the pass
        // gives 3, which runs both branches.
        if ((flags & 6) != 0) {
            MiscUtils.applyCustomTextColor(this.button, textColor);
            this.textTitle.setTextColor(textColor);
        }
        if (flags2 != 0) {
            MiscUtils.applyCustomColor(this.button, color);
        }
    }

    @Override // app.ui.binding4.TintBinding
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override // app.ui.binding4.TintBinding
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}

/*
 * Binds a list screen with a recycler, a loading frame and a progress bar. The only bound value is
 * selectedIndex, which executeBindings passes together with the progress bar to t0_2.E0. It
 * follows the same dirty-bit pattern as the other bindings here: bit 1 comes from the setter, bit
 * 2 from invalidateAll, and executeBindings runs when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class ObsaLinBinding extends ObsaLinBindingBase {
    /**
     * Gives slots 2 and 3 to views with ids but no binding tag.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.recycler_self_training, 2);
        idMap.put(R.id.frame_loading, 3);
    }

    public ObsaLinBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 root, 1 progress bar, 2 recycler, 3 loading frame.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idMap));
    }

    private ObsaLinBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives the frame, progress bar and recycler in that order, the same
        // order as its constructor parameters.
        super(bindingComponent, view, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter that runs during this pass marks new
            // bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = this.selectedIndex;
        // Mask 3 covers the setter bit 1 and the full-refresh bit 2. For example, flags of 2 after
        // construction run the call once.
        if ((j & 3) != 0) {
            t0_2.E0(this.progressBar, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to pass the mask in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSelectedIndex(int i) {
        // The value is stored before the bit is set, so the next pass reads the new value.
        this.selectedIndex = i;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        Y();
        requestRebind();
    }
}

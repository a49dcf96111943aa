/*
 * Keeps a ProgressBar's indeterminate tint equal to the int colour in progress. setProgress stores
 * the colour and sets dirty bit 0, invalidateAll sets bit 1, and each one asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and applies the colour when
 * either bit is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

/**
 * The implementation of BaseRalviZaBinding (fragment_nutritional_analysis), in the form of the other
 * health tests' bindings (BloodPressureTestBinding); the progress is the progress bar's colour.
 */
public final class RalviZaBindingImpl extends BaseRalviZaBinding {

    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.rv_nutritional_analysis, 2);
        viewIndexMap.put(R.id.frame_loading, 3);
    }

    public RalviZaBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIndexMap));
    }

    private RalviZaBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (FrameLayout) views[3], (ProgressBar) views[1], (RecyclerView) views[2]);
        ((CoordinatorLayout) views[0]).setTag(null);
        progressBar.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 covers both bits, so the tint is set after setProgress alone (flags 1) or
        // invalidateAll alone (flags 2); with flags 0 nothing runs.
        if ((dirtyFlags & 3L) != 0L) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(progress));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound by id, so the progress colour has to be set through setProgress.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

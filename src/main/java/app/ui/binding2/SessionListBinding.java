/*
 * Binds the training sessions list: it resolves six slots, including the included snackbar layout
 * in slot 2, and uses the index value to tint both the progress bar and the snackbar.
 * invalidateAll and setIndex set separate dirty bits. executeBindings clears them under the lock,
 * applies the tint when either bit is set, and then runs the snackbar's own pending bindings.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.sportclub.custom.R;

public final class SessionListBinding extends SessionListBaseBinding  {

    /**
     * The 6 matches the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts SNACKBAR_INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray viewIds;
    static {
        // Declares that the root, index 0, contains the snackbar_training_progress include, whose
        // binding is stored in slot 2.
        SNACKBAR_INCLUDES.setIncludes(0
            , new String[] {"snackbar_training_progress"}
            , new int[] {2}
            , new int[] {R.layout.snackbar_training_progress});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_refresh_session_list, 3);
        viewIds.put(R.id.recycler_training_sessions, 4);
        viewIds.put(R.id.frame_loading, 5);
    }

    public long dirtyFlags = -1L;

    public SessionListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, SNACKBAR_INCLUDES, viewIds));
    }
    private SessionListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1, the progress bar, is filled from a binding tag, and slots 3 to 5 are found by
        // id.
        super(bindingComponent, root, (FrameLayout) bindings[5], (ProgressBar) bindings[1], (RecyclerView) bindings[4], (SnackbarProgressBaseBinding) bindings[2], (SwipeRefreshLayout) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // The include slot is null when the layout lacks it, so containment is set only when it is
        // present.
        if (snackbarBinding != null) {
            setContainedBinding(snackbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (snackbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating also invalidates the snackbar, so both rebind together.
        snackbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setIndex(final int index) {
        this.mIndex = index;
        synchronized(this) {
            // Bit 0x2 marks an index change; no property callbacks are notified here.
            dirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int index = this.mIndex;
        if ((dirtyFlags & 0x6L) != 0) {

            // The index serves directly as a colour int, so 0 gives a fully transparent tint. Mask
            // 0x6 means the first pass (0x4) and each setIndex (0x2) both apply it.
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(index));
            snackbarBinding.setTintColor(index);

        }
        // Always runs the snackbar's pending bindings, including the tint set just above.
        executeBindingsOn(snackbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

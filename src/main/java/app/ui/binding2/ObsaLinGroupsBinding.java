/*
 * Binds a group-list screen through MultiTextBinding. It fills ten slots from view ids and binding
 * tags, hands the content layout and progress bar to the parent, and binds an included search view
 * when one is present. Its only bound action is a call on the progress bar, made on the first pass
 * after construction or after invalidateAll; the other views are located but not kept.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.GridViewDynamic;
import com.zalnerix.common.ui.ToolbarComponent;

import app.databinding2.SearchTrainingBinding;

public final class ObsaLinGroupsBinding extends MultiTextBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    // views for binding
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {

        viewIds.put(R.id.toolbar_component, 4);

        viewIds.put(R.id.tv_title, 5);

        viewIds.put(R.id.tv_subtitle, 6);

        viewIds.put(R.id.rv_groups_self_training, 7);

        viewIds.put(R.id.gridView_search_self_training, 8);

        viewIds.put(R.id.frame_loading, 9);

    }

    public ObsaLinGroupsBinding(final DataBindingComponent bindingComponent, final View root) {

        // With no included layouts given, slot 3 is filled only if a view carries a binding tag
        // for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));

    }

    private ObsaLinGroupsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        // Slot 1 becomes contentLayout and slot 2 becomes progressBar in the parent; both are
        // tag-filled slots.
        super(bindingComponent, root, (LinearLayout) bindings[1], (ProgressBar) bindings[2]);

        // views without a field of their own are still type-checked
        final FrameLayout frameLoading = (FrameLayout) bindings[9];

        final GridViewDynamic gridViewSearch = (GridViewDynamic) bindings[8];

        final RecyclerView groupsList = (RecyclerView) bindings[7];

        final ToolbarComponent toolbar = (ToolbarComponent) bindings[4];

        final TextView subtitleText = (TextView) bindings[6];

        final TextView titleText = (TextView) bindings[5];

        this.contentLayout.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        final Object includedView = bindings[3];

        // Slot 3 is null when the layout has no such view, so bind runs only when the view was
        // found; its result is not stored.
        if (includedView != null) {

            SearchTrainingBinding.bind((View) includedView);

        }

        this.progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            this.dirtyFlags = 0x2L;

        }

        this.requestRebind();

    }

    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // Mask 0x3 includes the invalidate bit 0x2, so the call runs once after construction and
        // after each later invalidateAll; no shown code sets bit 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.fragment.app.t0_2.E0(this.progressBar, 0);

        }

    }

}

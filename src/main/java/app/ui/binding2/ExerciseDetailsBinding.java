/*
 * Binds the workout detail layout. The public constructor collects six view slots with
 * mapBindings. The private constructor turns slot 2 into a TwoCardBinding through
 * bindButtonContainer, which rejects a container missing any of its six required children. It
 * passes that result and the other views to SelectorListBaseBinding, clears tags, registers on the
 * root and invalidates. setIndex stores mIndex and raises bit 1. executeBindings reads mIndex as a
 * color and tints the indeterminate progress bar when bit 1 or 2 is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.res.ColorStateList;
import com.proyecto.sportclub.custom.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.TwoCardBinding;

public final class ExerciseDetailsBinding extends SelectorListBaseBinding {

    /**
     * Slots 2 to 5 come from these ids; slot 0, the root, and slot 1, the progress bar, are not
     * listed.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.button_container, 2);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.swipe_refresh_exercise_details, 3);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.recycler_workout_details, 4);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.frame_loading, 5);
    }

    public ExerciseDetailsBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(
                component,
                root,
                6,
                null,
                viewIdIndexes
            )
        );
    }

    private ExerciseDetailsBinding(DataBindingComponent component, View root, Object[] map) {
        // Slot 1 is cast to the ProgressBar that becomes pbWorkout, the view tinted in
        // executeBindings.
        super(
            component,
            root,
            bindButtonContainer(map[2]),
            (FrameLayout) map[5],
            (ProgressBar) map[1],
            (RecyclerView) map[4],
            (SwipeRefreshLayout) map[3]
        );
        // Every bit set until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) map[0]).setTag(null);
        this.pbWorkout.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Queues the first bind so the progress bar gets its tint even if setIndex is never
        // called.
        invalidateAll();
    }

    // Binds the included button container; every child view it needs must be present.
    private static TwoCardBinding bindButtonContainer(Object buttonContainer) {
        // A missing container slot yields a null TwoCardBinding instead of an exception.
        if (buttonContainer == null) {
            return null;
        }
        View container = (View) buttonContainer;
        // id always holds the view currently being checked, so the failure message names the first
        // missing child in lookup order.
        int id = com.proyecto.sportclub.custom.R.id.btn_canceled;
        CardView btnCanceled = (CardView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.btn_canceled);
        if (btnCanceled != null) {
            id = com.proyecto.sportclub.custom.R.id.btn_completed;
            // Example: if btn_canceled is found but btn_completed is not, id is btn_completed and
            // the exception reports that resource name.
            CardView btnCompleted = (CardView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.btn_completed);
            if (btnCompleted != null) {
                id = com.proyecto.sportclub.custom.R.id.iv_icon_button_cancel;
                // The four icon and text children are only checked for presence; none of them is
                // kept in the result.
                if ((AppCompatImageView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.iv_icon_button_cancel) != null) {
                    id = com.proyecto.sportclub.custom.R.id.iv_icon_button_completed;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.iv_icon_button_completed) != null) {
                        id = com.proyecto.sportclub.custom.R.id.tv_text_button_icon_cancel;
                        if ((TextView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.tv_text_button_icon_cancel) != null) {
                            id = com.proyecto.sportclub.custom.R.id.tv_text_button_icon_completed;
                            if ((TextView) ViewBindings.findChildViewById(container, com.proyecto.sportclub.custom.R.id.tv_text_button_icon_completed) != null) {
                                // Reached only when all six children exist; the container must be
                                // a LinearLayout or the cast fails.
                                return new TwoCardBinding((LinearLayout) container, btnCanceled, btnCompleted);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the failed check into its resource name for the message.
        String resourceName = container.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // mIndex is used as a packed color int, not as a position.
        int localIndex = this.mIndex;

        // Bit 1 comes from setIndex and bit 2 from invalidateAll; either passes mask 3.
        if ((localFieldCount & ((long) 3)) != 0L) {

            // ColorStateList.valueOf gives one color for every state, so the spinner tint does not
            // vary with pressed or disabled state.
            this.pbWorkout.setIndeterminateTintList(ColorStateList.valueOf(localIndex));

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which discards the initial all-bits value.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setIndex(int value) {
        // Stores the value before raising bit 1. Unlike ReplaceElementBinding's setter, this one
        // calls no notifyChange.
        this.mIndex = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted; the only input is setIndex.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field causes a rebind.
    return false;
  }
}

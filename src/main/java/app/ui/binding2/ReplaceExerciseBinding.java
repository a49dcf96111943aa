/*
 * Binds the add-or-replace exercise layout using three dirty bits: 1 for the icon color, 2 for the
 * button color and 4 for invalidateAll. The public constructor maps six view slots. The private
 * one passes the button, two frames, the progress bar and the recycler to ActionButtonBaseBinding,
 * clears tags, registers on the root and invalidates. Each color setter stores its value, raises
 * its bit, notifies observers and requests a rebind. executeBindings then uses MiscUtils to apply
 * only the steps whose bits are pending.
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

import com.zalnerix.common.customutils.CustomButton;

import app.binding.MiscUtils;

public final class ReplaceExerciseBinding extends ActionButtonBaseBinding {

    /**
     * Ids for slots 3 to 5; slot 0, the root, slot 1, the progress bar, and slot 2, the button,
     * are not listed.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.recycler_add_replace_exercise, 3);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.frame_loading, 4);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.layout_button_add_or_replace, 5);
    }

    public ReplaceExerciseBinding(DataBindingComponent component, View root) {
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

    private ReplaceExerciseBinding(DataBindingComponent component, View root, Object[] map) {
        super(
            component,
            root,
            (CustomButton) map[2],
            (FrameLayout) map[4],
            (FrameLayout) map[5],
            (ProgressBar) map[1],
            (RecyclerView) map[3]
        );
        // All bits set, then replaced with 4 by invalidateAll.
        this.dirtyFlags = -1L;
        this.btnAddOrReplace.setTag(null);
        ((CoordinatorLayout) map[0]).setTag(null);
        this.pbButtonLoading.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // The first bind applies both colors, with whatever values the fields hold at that point.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Both colors are read after the locked snapshot, so each block uses the values current at
        // this pass.
        int localButtonIconColor = this.buttonIconColor;
        int localButtonColor = this.buttonColor;

        // Mask 6 is bits 2 and 4. Example: after setButtonColor the flags are 2, and 2 & 6 = 2, so
        // this block runs, while 2 & 5 = 0 skips the text color.
        if ((localFieldCount & ((long) 6)) != 0L) {

            MiscUtils.applyCustomColor(
                btnAddOrReplace,
                localButtonColor
            );

            // The spinner shares the button color, so a button color change and the spinner tint
            // stay in step.
            pbButtonLoading.setIndeterminateTintList(ColorStateList.valueOf(localButtonColor));

        }

        // Mask 5 is bits 1 and 4: setButtonIconColor gives 1 & 5 = 1, and invalidateAll gives 4 &
        // 5 = 4.
        if ((localFieldCount & ((long) 5)) != 0L) {

            MiscUtils.applyCustomTextColor(
                btnAddOrReplace,
                localButtonIconColor
            );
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
            // Bit 4 lies in both masks, so a full invalidation reapplies both colors.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setButtonIconColor(int value) {
        // Stored before bit 1 is raised, so a pass that sees the bit reads the new icon color.
        this.buttonIconColor = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers, then schedules the rebind that applies the color.
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id; the colors are set only through the two setters.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setButtonColor(int value) {
        this.buttonColor = value;
        synchronized (this) {
            // Bit 2 touches only the button background and spinner; the text color is left alone.
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}

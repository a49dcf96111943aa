/*
 * Binds the dialog_percent_load_picker layout and tints its title with textColor. The public
 * constructor collects six view slots with mapBindings. The private one passes three of them to
 * DurationDialogBaseBinding, clears tags, registers on the root and invalidates. setTextColor
 * stores the color, raises bit 1 and requests a rebind. executeBindings applies the color when bit
 * 1 or bit 2, the latter set by invalidateAll, is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DurationDialogBinding extends DurationDialogBaseBinding {

    /**
     * Id-to-slot table for mapBindings covering slots 2 to 5; slots 0 and 1 are outside it.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_dialog_time_duration_title, 2);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.list_percent_load, 3);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.linearLayout2, 4);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.btn_cancel, 5);
    }

    public DurationDialogBinding(DataBindingComponent component, View root) {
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

    private DurationDialogBinding(DataBindingComponent component, View root, Object[] map) {
        // The cancel text comes from slot 5 (btn_cancel), the title from slot 1 and the list from
        // slot 3; slots 2 and 4 are mapped but not kept.
        super(
            component,
            root,
            (TextView) map[5],
            (TextView) map[1],
            (RecyclerView) map[3]
        );
        // All bits set, then replaced with 2 by the invalidateAll call below.
        this.dirtyFlags = -1L;
        this.tvDialogTimeDurationTitle.setTag(null);
        ((ConstraintLayout) map[0]).setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates dialog_percent_load_picker. */
    public static DurationDialogBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then maps the views through the public
        // constructor.
        return new DurationDialogBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.dialog_percent_load_picker, null, false));
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read after the locked snapshot, so a color set during this pass is applied either now or
        // on the rebind that its own flag requests.
        int localTextColor = this.textColor;

        // Example: after setTextColor the flags are 1, and 1 & 3 = 1, so the title is recolored;
        // after invalidateAll they are 2, which also passes.
        if ((localFieldCount & ((long) 3)) != 0L) {

            this.tvDialogTimeDurationTitle.setTextColor(localTextColor);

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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTextColor(int value) {
        // The field is written before the flag is raised, so a rebind that sees bit 1 also sees
        // the new color.
        this.textColor = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; colors arrive only through setTextColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change marks this binding dirty.
        return false;
    }
}

/*
 * Binds the induction booking detail layout to one color, which tints the calendar week selector
 * and the progress bar. The constructor maps the tree into nine slots and calls invalidateAll.
 * setCustomColor stores the color, raises bit 0x1 and requests a rebind, and executeBindings takes
 * and clears the bits under the lock before repainting.
 */
package app.induction.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public final class InductionBookingDetailBinding extends InductionBookingDetailBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    public InductionBookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 (week selector and progress bar) come from layout tags, and slots 3 to 8
        // from the ids in sViewsWithIds; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private InductionBookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to actionText and slot 5 to bodyText, matching the ids registered for them
        // in the static block.
        super(bindingComponent, root, (CalendarWeekSelector) bindings[1], (HeaderDoubleText) bindings[4], (ProgressBar) bindings[2],
                (RecyclerView) bindings[8],
                (ToolbarComponent) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (TextView) bindings[7]);
        this.weekSelector.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the full flag rather than OR-ing it in, so any pending 0x1 is
                // dropped, but the 0x3 mask still repaints with the current customColor.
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
        // With no included binding, pending work means only a nonzero flag word.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int customColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            customColor = this.customColor;

        // 0x3 covers customColor (0x1) and the full flag (0x2); after setCustomColor the snapshot
        // is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                CalendarWeekSelector view = this.weekSelector;
            // Throws if weekSelector is null, before any color is applied.
            Intrinsics.checkNotNullParameter(view, "view");
            view.setCustomColor(customColor);
            view.refreshTint();
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(customColor));
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customColor
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void setCustomColor(int customColor) {
        this.customColor = customColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_component, 3);
        sViewsWithIds.put(R.id.header_double_text, 4);
        sViewsWithIds.put(R.id.tv_induction_booking_detail_body_text, 5);
        sViewsWithIds.put(R.id.tv_induction_booking_detail_action_text, 6);
        sViewsWithIds.put(R.id.tv_induction_booking_frame_not_data, 7);
        sViewsWithIds.put(R.id.rv_booking_detail_list, 8);
    }
}

/*
 * Binds the scheduled video call detail layout, whose view is only a progress bar tinted by one
 * color. The public constructor maps 36 slots and passes fifteen typed views to
 * ScheduledVideocallBindingBase. It also casts the remaining mapped views into locals and clears
 * the mapping tags, then calls invalidateAll. setColor and invalidateAll set dirty bits 1 and 2
 * under the object lock. executeBindings takes and clears those bits and, if either is set, tints
 * the progress bar's indeterminate drawable with the stored color.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ScheduledVideocallBinding extends ScheduledVideocallBindingBase {
    /**
     * Slots 2–35 are filled from these ids. Slots 0 (the root) and 1 (the progress bar) are not
     * listed and are found through binding tags.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.frame_loading, 2);
        idToIndex.put(R.id.swipe_scheduled_videocall, 3);
        idToIndex.put(R.id.layout_content, 4);
        idToIndex.put(R.id.toolbar_component, 5);
        idToIndex.put(R.id.headerDoubleText, 6);
        idToIndex.put(R.id.content_scheduled_videocall_description, 7);
        idToIndex.put(R.id.tv_scheduled_videocall_description, 8);
        idToIndex.put(R.id.tv_scheduled_videocall_date, 9);
        idToIndex.put(R.id.linearLayout_hour, 10);
        idToIndex.put(R.id.linearLayout, 11);
        idToIndex.put(R.id.tv_scheduled_videocall_hour, 12);
        idToIndex.put(R.id.ly_scheduled_videocall_color, 13);
        idToIndex.put(R.id.tv_scheduled_videocall_reserved, 14);
        idToIndex.put(R.id.tv_scheduled_videocall_room, 15);
        idToIndex.put(R.id.iv_scheduled_videocall_status, 16);
        idToIndex.put(R.id.constraintLayout_location, 17);
        idToIndex.put(R.id.constraintLayout_left_location, 18);
        idToIndex.put(R.id.iv_scheduled_videocall_location, 19);
        idToIndex.put(R.id.tv_scheduled_videocall_room_label, 20);
        idToIndex.put(R.id.tv_scheduled_videocall_type, 21);
        idToIndex.put(R.id.constraintLayout_staff, 22);
        idToIndex.put(R.id.constraintLayout_left_staff, 23);
        idToIndex.put(R.id.iv_scheduled_videocall_icon_staft, 24);
        idToIndex.put(R.id.tv_scheduled_videocall_staff_label, 25);
        idToIndex.put(R.id.tv_scheduled_videocall_staff_name, 26);
        idToIndex.put(R.id.ly_scheduled_videocall_color_staff, 27);
        idToIndex.put(R.id.constraintLayout_duration, 28);
        idToIndex.put(R.id.linearLayout_left_duration, 29);
        idToIndex.put(R.id.iv_scheduled_videocall_icon_duration, 30);
        idToIndex.put(R.id.tv_scheduled_videocall_duration_label, 31);
        idToIndex.put(R.id.tv_scheduled_videocall_duration, 32);
        idToIndex.put(R.id.item_separator_4, 33);
        idToIndex.put(R.id.tv_scheduled_videocall_instructions, 34);
        idToIndex.put(R.id.btn_cancel_scheduled_videocall_reserved, 35);
    }

    public ScheduledVideocallBinding(DataBindingComponent bindingComponent, View view) {
        // 36 is the array length, one slot for each index 0–35 used below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, null, idToIndex));
    }

    private ScheduledVideocallBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Argument order must match the base constructor's parameters. For example, slot 35 is the
        // cancel button and slot 8 the description text, so a reordered slot would either fail its
        // cast or bind the wrong view to a field.
        super(bindingComponent, view, (Button) views[35], (LinearLayout) views[7], (FrameLayout) views[2], (HeaderDoubleText) views[6], (ProgressBar) views[1], (SwipeRefreshLayout) views[3], (ToolbarComponent) views[5], (TextView) views[9], (TextView) views[8], (AppCompatTextView) views[32], (TextView) views[12], (TextView) views[34], (AppCompatTextView) views[15], (AppCompatTextView) views[26], (AppCompatTextView) views[21]);
        // Each cast below throws ClassCastException if the layout's view at that id is of another
        // type, so a layout change that swaps a widget type fails here at construction time.
        FrameLayout leftLocationLayout = (FrameLayout) views[18];
        FrameLayout leftStaffLayout = (FrameLayout) views[23];
        LinearLayout locationLayout = (LinearLayout) views[17];
        LinearLayout staffLayout = (LinearLayout) views[22];
        LinearLayout durationLayout = (LinearLayout) views[28];
        LinearLayout contentLayout = (LinearLayout) views[4];
        FrameLayout innerLayout = (FrameLayout) views[11];
        LinearLayout hourLayout = (LinearLayout) views[10];
        FrameLayout leftDurationLayout = (FrameLayout) views[29];
        View separator = (View) views[33];
        ImageView durationIcon = (ImageView) views[30];
        ImageView staffIcon = (ImageView) views[24];
        ImageView locationIcon = (ImageView) views[19];
        AppCompatImageView statusIcon = (AppCompatImageView) views[16];
        View colorView = (View) views[13];
        View staffColorView = (View) views[27];
        AppCompatTextView durationLabel = (AppCompatTextView) views[31];
        AppCompatTextView reservedText = (AppCompatTextView) views[14];
        AppCompatTextView roomLabel = (AppCompatTextView) views[20];
        AppCompatTextView staffLabel = (AppCompatTextView) views[25];
        ((CoordinatorLayout) views[0]).setTag(null);
        // Slots 0 and 1 were mapped by tag, so their tags are cleared here.
        this.progressBar.setTag(null);
        // Keeps the binding on the root view under the dataBinding key so it can be retrieved from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps a setColor made during this pass from
            // being dropped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.color;
        // With clean flags, setColor(c) leaves 1, and 1 & 3 = 1, so the tint becomes c.
        // invalidateAll leaves 2, which also passes the mask.
        if ((flags & 3) != 0) {
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the invalidate-all bit that
            // covers them.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            // ORing keeps any pending invalidate-all bit.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the color arrives only through setColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

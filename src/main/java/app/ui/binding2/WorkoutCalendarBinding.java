/*
 * Binds a workouts calendar item: it maps seven slots, keeps five views for the base class and
 * applies the text colour to the extra text only. setTextColor and invalidateAll set separate
 * dirty bits, and executeBindings reads and clears them under the lock before applying the colour.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

public final class WorkoutCalendarBinding extends WorkoutCalendarBaseBinding  {

    /**
     * Slots 0 (the FrameLayout root) and 1 (the extra text) are not listed; they come from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content_workout_calendar_empty, 2);
        sViewsWithIds.put(R.id.ly_contents_workout_calendar, 3);
        sViewsWithIds.put(R.id.tv_workouts_type, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    public long mDirtyFlags = -1L;

    public WorkoutCalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WorkoutCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout is ly_contents_workout_calendar, emptyText is
        // tv_content_workout_calendar_empty, titleText is tv_title, typeText is tv_workouts_type,
        // and extraText is the tagged slot 1.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // the separator has no field of its own but is still type-checked
        final LinearLayout separator = (LinearLayout) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        // extraText was found by its binding tag, so that tag is cleared too.
        this.extraText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTextColor(int accent) {
        this.mTextColor = accent;
        synchronized(this) {
            // Bit 0x1 marks a colour change.
            mDirtyFlags |= 0x1L;
        }
            this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = mTextColor;
        // Mask 0x3 joins the colour bit and the invalidate bit 2. After construction 2 & 3 = 2, so
        // extraText gets colour 0, which is transparent, until setTextColor runs.
        if ((dirtyFlags & 0x3L) != 0) {
                this.extraText.setTextColor(textColor);
        }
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

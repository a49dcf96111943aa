/*
 * Binds a week-calendar layout: a grid, a title text, a week selector and two plain views that
 * carry colour bindings. mapBindings fills eight slots, and the constructor keeps the two plain
 * views and clears their binding tags. There is no setter, so only invalidateAll (bit 2) or the
 * constructor's -1 makes executeBindings do any work.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.common.component.GridViewDynamic;

import app.databinding2.CalendarGridBinding;

/**
 * Week calendar binding; it has no colour variable, so its colour bindings keep the views' own
 * colours.
 */
public final class WeekCalendarBinding extends CalendarGridBinding {
    /**
     * Gives slots 4 to 7 to views with ids but no binding tag.
     */
    public static final SparseIntArray idMap;
    /**
     * Plain views whose background tint is applied again on each full pass.
     */
    public final View boundView2;
    public final View boundView1;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.week_selector_my_activity, 4);
        idMap.put(R.id.ly_calendar, 5);
        idMap.put(R.id.frame_letters_day, 6);
        idMap.put(R.id.calendar_my_activity, 7);
    }

    public WeekCalendarBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 root, 1 and 2 tinted views, 3 title, and 4 to 7 come from idMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, idMap));
    }

    private WeekCalendarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives the grid, title and week selector in its constructor's order.
        super(bindingComponent, view, (GridViewDynamic) bindings[7], (TextView) bindings[3], (WeekSelector) bindings[4]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Both views are assigned before the base class's title is touched, so every field is set
        // before invalidateAll runs.
        this.boundView1 = (View) bindings[1];
        this.boundView1.setTag((Object) null);
        this.boundView2 = (View) bindings[2];
        this.boundView2.setTag((Object) null);
        this.title.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 passes for bit 2 from invalidateAll. Since nothing else sets bits, this block
        // runs once per full refresh.
        if ((j & 3) != 0) {
            // Background tint lists need API 21, so older devices skip only this part and still
            // reset the title colour below.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.boundView1.setBackgroundTintList(this.boundView1.getBackgroundTintList());
                this.boundView2.setBackgroundTintList(this.boundView2.getBackgroundTintList());
            }
            this.title.setTextColor(this.title.getTextColors());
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
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only value that lets the mask in executeBindings pass after
            // construction.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

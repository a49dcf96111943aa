/*
 * Binds the timetable header. It maps the views, links in the included search bar binding and
 * applies color to the week selector and the switch. setColor and invalidateAll set bits in a
 * lock-guarded dirty word and call requestRebind. executeBindings takes and clears the word,
 * recolors when either bit is set, and then always lets the included binding run its own pending
 * work. invalidateAll and hasPendingBindings also reach the included binding, so the two act
 * together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SwitchBindingAdapters;

import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.customutils.CustomCompactSwitch;

import com.proyecto.sportclub.custom.R;

public final class WeekCalendarBindingImpl extends WeekCalendarBaseBinding {
    /**
     * Describes the include inside the root at slot 0: the search bar layout, whose binding is
     * placed in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    // bit 1: color changed, bit 2: full rebind requested
    public long mDirtyFlags;
    /**
     * Ids for slots 4 to 6. Slots 1 and 2 come from binding tags and slot 3 from the include,
     * which makes 7 slots.
     */
    public static final SparseIntArray viewIdMap;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        // The name, slot and layout arrays run in parallel. Slot 3 here must match the cast in the
        // private constructor.
        includedLayouts.setIncludes(0, new String[]{"item_seach_activities"}, new int[]{3}, new int[]{R.layout.item_seach_activities});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.textView, 5);
        sparseIntArray.put(R.id.tv_notify_message, 6);
    }

    public WeekCalendarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    private WeekCalendarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4 and 5 are mapped but not kept.
        super(bindingComponent, view, (CalendarWeekSelector) bindings[2], (SearchBarBaseBinding) bindings[3], (CustomCompactSwitch) bindings[1], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.weekSelector.setTag(null);
        SearchBarBaseBinding searchBinding = this.searchBinding;
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(searchBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.switchView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int color = this.color;
        // Mask 6 covers bit 1 (color) and bit 2 (rebind). For example, flags 4 on the first pass
        // recolor with the current color, while flags 0 skip the recolor.
        if ((dirtyFlags & 6) != 0) {
            CalendarWeekSelector calendarWeekSelector = this.weekSelector;
                        calendarWeekSelector.setCustomColor(color);
            calendarWeekSelector.refreshTint();
            SwitchBindingAdapters.setSwitchColor(this.switchView, color);
        }
        // Runs outside the color check, because the included binding may have dirty bits of its
        // own even when this one has none.
        executeBindingsOn(this.searchBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = true;
            if (this.mDirtyFlags == 0) {
                hasPending = false;
            }
            if (hasPending) {
                return true;
            }
        }
        // Reached only when this binding has no pending bits, so the included binding decides the
        // result.
        if (!this.searchBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Also invalidates the included binding, so a full rebind of the header reapplies the
        // search bar tint as well.
        this.searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        // Field first, then flag, so the scheduled pass reads the new color.
        this.color = color;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so setColor is the only way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

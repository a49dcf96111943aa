/*
 * Colors the timetable booking tab layout with tabColor. setTabColor sets bit 0 in dirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock. On bit 0 or the
 * full-rebind bit 1, it sets the selected tab indicator and the selected tab text to tabColor,
 * with unselected text in gray. The constructor maps four view slots and starts with a full
 * rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public final class TimetableBookingBindingImpl extends TimetableBookingBinding {

    // bit 0: tab color changed, bit 1: full rebind
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with bit 1, which mask 3 in executeBindings includes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Reading and clearing together keeps a setTabColor call made after this point for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int tabColor = this.tabColor;

        long dirtyFlags = 3;
        if ((dirtyFlags & flags) != 0) {
            // The indicator and the selected text share one color, while unselected tab text stays
            // Color.GRAY. Until setTabColor is called, tabColor is 0, a fully transparent ARGB
            // value.
            this.tabLayout.setSelectedTabIndicatorColor(tabColor);
            this.tabLayout.setTabTextColors(android.graphics.Color.GRAY, tabColor);
        }
    }

    public TimetableBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root coordinator layout, 1 the tab layout, 2 the toolbar and 3 the view
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TimetableBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1]
                , (ToolbarComponent) bindings[2]
                , (ViewPager2) bindings[3]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        // After its tag is cleared, the root carries this binding under R.id.dataBinding.
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds; static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 2);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.view_pager_timetable_booking, 3);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids; the tab color goes through setTabColor.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

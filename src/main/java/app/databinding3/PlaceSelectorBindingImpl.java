/*
 * Binds the place selector layout. It maps the inflated views into the base fields and keeps two
 * more views here. It applies textColor to the title text and as a background tint on those two
 * views. setTextColor and invalidateAll set bits in a lock-guarded dirty word and call
 * requestRebind. executeBindings takes and clears that word, then updates the views when either
 * bit is set. Unlike the other bindings in this package, bit 0 is not used here, so the flags
 * start at bit 1.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.GridViewDynamic;

public final class PlaceSelectorBindingImpl extends PlaceSelectorBaseBinding {
    // bit 1: text color changed, bit 2: full rebind requested
    public long mDirtyFlags;
    /**
     * Views at slots 1 and 2 of the bindings array. They have no id entry in viewIdMap and are
     * reached only through these fields.
     */
    public final View mboundView1;
    public final View mboundView2;
    /**
     * Maps view ids to slots. Slots 0 to 3 are found by binding tags instead, and the highest id
     * slot, 12, sets the array size of 13.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ly_booking_detail_place_selector, 4);
        viewIdMap.put(R.id.content_places, 5);
        viewIdMap.put(R.id.frame_head_booking_map_place, 6);
        viewIdMap.put(R.id.frame_booking_map_place_content, 7);
        viewIdMap.put(R.id.tv_select_place_label, 8);
        viewIdMap.put(R.id.scroll_gridView, 9);
        viewIdMap.put(R.id.gridview_booking_detail_place_selector, 10);
        viewIdMap.put(R.id.tv_access_streaming, 11);
        viewIdMap.put(R.id.btn_booking_detail_action, 12);
    }

    public PlaceSelectorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIdMap));
    }

    private PlaceSelectorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order here must match viewIdMap. Slot 3, the title, has no id entry and comes
        // from its binding tag.
        super(bindingComponent, view, (Button) bindings[12], (TextView) bindings[3], (ComposeView) bindings[7], (ComposeView) bindings[6], (GridViewDynamic) bindings[10], (LinearLayout) bindings[4], (HorizontalScrollView) bindings[9], (TextView) bindings[11], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Tags are cleared on each tag-mapped view: the title, the root and the two extra views.
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can return it.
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
        int textColor = this.textColor;
        // Mask 6 covers bit 1 (color) and bit 2 (full rebind). For example, flags 4 after
        // construction or 6 after a later setTextColor both update the views, while 0 skips them.
        if ((dirtyFlags & 6) != 0) {
            this.titleText.setTextColor(textColor);
            // View.setBackgroundTintList exists only from API 21. Older devices therefore get the
            // text color but keep their untinted backgrounds.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.mboundView1.setBackgroundTintList(ColorStateList.valueOf(textColor));
                this.mboundView2.setBackgroundTintList(ColorStateList.valueOf(textColor));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = true;
            if (this.mDirtyFlags == 0) {
                hasPending = false;
            }
            return hasPending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 4 replaces any pending color bit, because the full-rebind bit already
            // triggers the same work.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setSelectedPlace(int selectedPlace) {
    }

    @Override
    public final void setTextColor(int textColor) {
        // Field first, then flag, so the scheduled pass reads the new color.
        this.textColor = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so the typed setters are the only way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

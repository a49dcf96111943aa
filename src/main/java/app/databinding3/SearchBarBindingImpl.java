/*
 * Binds the search bar by tinting its icon with tintColor. setTintColor and invalidateAll set bits
 * in a lock-guarded dirty word and request a rebind. executeBindings takes and clears the word,
 * then applies the tint when either bit is set. When this binding is included in another layout,
 * the parent's invalidateAll and executeBindings also reach it.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;

public final class SearchBarBindingImpl extends SearchBarBaseBinding {
    // bit 0: tint color changed, bit 1: full rebind requested
    public long dirtyFlags;
    /**
     * Maps view ids to slots. Slot 0 (root) and slot 1 (icon) come from binding tags, so 7 slots
     * are needed for the highest id slot, 6.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ly_search, 2);
        sparseIntArray.put(R.id.et_search_activities_layout, 3);
        sparseIntArray.put(R.id.et_search_activities, 4);
        sparseIntArray.put(R.id.btn_filter_in_search, 5);
        sparseIntArray.put(R.id.guideline, 6);
    }

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2, 3 and 6 are mapped but not kept in any field.
        super(bindingComponent, view, (LinearLayout) bindings[5], (TextInputEditText) bindings[4], (ShapeableImageView) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the binding tags on the two tag-mapped views.
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tintColor = this.tintColor;
        // Mask 3 covers the tint bit and the rebind bit. ImageView.setImageTintList needs API 21,
        // so older devices skip the tint entirely.
        if ((flags & 3) != 0 && android.os.Build.VERSION.SDK_INT >= 21) {
            this.iconImage.setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending tint bit, which the rebind bit already covers.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        // Written before the flag, so the scheduled pass reads the new tint.
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so setTintColor is the only way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

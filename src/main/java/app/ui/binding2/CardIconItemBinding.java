/*
 * Binds a card item's icon and label to one tint color. The constructor maps four slots, the card
 * by id and the other three by tag, clears the tags and schedules a full rebind. setTintColor
 * stores the color, sets bit 1, notifies observers and requests a rebind. executeBindings applies
 * the color when bit 1 or the full-rebind bit 2 is set.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;

public final class CardIconItemBinding extends CardIconBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardview_item_option, 3);
    }

    public CardIconItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private CardIconItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // tintColor starts at 0, so a full rebind before any setTintColor applies color 0, which
        // is fully transparent, to both views.
        int color = this.tintColor;
        if ((dirty & 3) != 0) {
            // setImageTintList exists only from API 21, so on older devices the icon keeps its own
            // colors while the label still takes the tint.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(color));
            }
            this.labelText.setTextColor(color);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int color) {
        this.tintColor = color;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange reports every property of this binding as changed to its registered
        // callbacks, before the rebind is requested.
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

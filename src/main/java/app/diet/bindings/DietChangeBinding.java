/*
 * Binds a card background color and a text color onto a small card item. Each setter stores its
 * int in the base class, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits, and writes only the views whose own bit or the
 * invalidate-all bit is set.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;

public final class DietChangeBinding extends DietChangeBindingBase {

    // Bit 1: card color changed, bit 2: text color changed, bit 4: everything invalidated
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_diet_change_icon, 3);
    }

    public DietChangeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root frame, 3 is the icon from the id map, and 1 and 2 are the card
        // and text views, which have no id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DietChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);

        FrameLayout mainLayout = (FrameLayout) bindings[0];
        mainLayout.setTag(null);

        this.cardView.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass writes both colors even if no setter has run, using the int fields'
        // default of 0.
        this.invalidateAll();
    }

    @Override
    public final void setCardBackgroundColor(int cardColor) {
        this.cardColorValue = cardColor;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColorValue = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets another pass, instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int bindCardColor = this.cardColorValue;
        int bindTextColor = this.textColorValue;

        // Example: after only setTextColor the flags are 2. 2 & 5 is 0, so the card is skipped,
        // and 2 & 6 is 2, so only the text color is applied.
        if ((flags & 5L) != 0L) {
            this.cardView.setCardBackgroundColor(bindCardColor);
        }
        if ((flags & 6L) != 0L) {
            this.textView.setTextColor(bindTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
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

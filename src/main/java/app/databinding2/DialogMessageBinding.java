/*
 * Binds a dialog layout with a title, a message and three text views, and uses one int, score, as
 * the text colour of those three views. setScore stores the value, sets bit 1 and schedules a
 * pass, and invalidateAll sets bit 2. executeBindings reads and clears the mask under the lock and
 * recolours the views when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

public final class DialogMessageBinding extends StatsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 4 to 7 come from these ids; slots 0 to 3 (the root and three text views) come from
        // the layout's binding tags.
        viewIdMap.put(R.id.dialog_title, 4);
        viewIdMap.put(R.id.dialog_message, 5);
        viewIdMap.put(R.id.separator, 6);
        viewIdMap.put(R.id.linearLayout2, 7);
    }

    public DialogMessageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, null, viewIdMap));
    }

    private DialogMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The message view (slot 5) is passed before the title view (slot 4), so StatsBinding
        // receives them in that order.
        super(component, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        // -1 marks every bit, but invalidateAll below replaces it with 2 before the constructor
        // returns.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
        View view2 = (View) bindings[6];
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int score = this.score;
        // For example, invalidateAll followed by setScore leaves the mask at 3; one pass sees that
        // 3 & 3 is non-zero, colours the views once and clears the mask, so hasPendingBindings
        // then returns false.
        if ((dirtyFlags & 3) != 0) {
            this.titleView.setTextColor(score);
            this.valueView.setTextColor(score);
            this.labelView.setTextColor(score);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding2.StatsBinding
    public final void setScore(int score) {
        this.score = score;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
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
}

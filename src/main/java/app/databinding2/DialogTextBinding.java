/*
 * Binds a two-button dialog layout to QuadTextBinding's four text views and uses colorValue as the
 * text colour of two of them. setTextColor stores the colour, sets bit 1 and schedules a pass, and
 * invalidateAll sets bit 2. executeBindings clears the mask under the lock and recolours the views
 * when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

public final class DialogTextBinding extends QuadTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 3 to 5 come from these ids; slots 0 to 2 come from binding tags in the layout.
        viewIdMap.put(R.id.dialog_title, 3);
        viewIdMap.put(R.id.dialog_message, 4);
        viewIdMap.put(R.id.linearLayout2, 5);
    }

    public DialogTextBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, viewIdMap));
    }

    private DialogTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 becomes titleView and slot 1 becomes subtitleView; the dialog_message view (slot
        // 4) goes to messageView and the dialog_title view (slot 3) goes to descriptionView.
        super(component, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
        int colorValue = this.colorValue;
        // Only titleView and subtitleView are recoloured here; messageView and descriptionView are
        // not touched by this pass.
        if ((dirtyFlags & 3) != 0) {
            this.titleView.setTextColor(colorValue);
            this.subtitleView.setTextColor(colorValue);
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

    @Override // app.databinding2.QuadTextBinding
    public final void setTextColor(int colorValue) {
        this.colorValue = colorValue;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

  /**
   * Returns false for every id, so colorValue can be set only through setTextColor.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

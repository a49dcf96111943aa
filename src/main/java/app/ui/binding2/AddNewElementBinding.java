/*
 * Concrete binding for the add-new-element layout: it locates the three views, marks itself as the
 * root's binding and keeps a dirty-flag word, but binds no values, so the count setters and
 * executeBindings only ignore or clear state. The flags still let hasPendingBindings report true
 * from construction until the first executeBindings pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.sportclub.custom.R;

public final class AddNewElementBinding extends AddNewElementBaseBinding  {

    /**
     * Maps view ids to binding slots; slot 0 is the root, and any slot not listed here is filled
     * from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_add_new_element, 1);
        sViewsWithIds.put(R.id.tv_add_new_element, 2);
    }

    public long mDirtyFlags = -1L;

    public AddNewElementBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in all: root, button and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AddNewElementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the binding tag the library used to find the root layout, so the view no longer
        // carries it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 4, replacing the initial -1, and schedules the first pass.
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setPrimaryCount(int primaryCount) {
    }

    @Override
    public final void setSecondaryCount(int secondaryCount) {
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

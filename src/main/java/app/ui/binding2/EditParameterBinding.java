/*
 * Binds item_edit_parameters. The constructor maps nine slots, seven by id and two by tag, passes
 * the views to the base class and schedules a full rebind. No value is bound: each full rebind
 * only gives contentLayout a transparent background.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class EditParameterBinding extends SearchItemBaseBinding {
    /**
     * Ids map to slots 2 to 8. Slots 0 (the root FrameLayout) and 1 (a LinearLayout) are found by
     * tag instead.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_edit_parameter, 2);
        sparseIntArray.put(R.id.imageView_edit_parameter, 3);
        sparseIntArray.put(R.id.textView_title_edit_parameter, 4);
        sparseIntArray.put(R.id.et_edit_parameter, 5);
        sparseIntArray.put(R.id.spinner_edit_parameter, 6);
        sparseIntArray.put(R.id.btn_edit_parameter, 7);
        sparseIntArray.put(R.id.tv_edit_serie_error, 8);
    }

    public EditParameterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds));
    }

    private EditParameterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class takes its views by position. ImageView and TextView each appear twice, so
        // a swapped index compiles but wires the wrong view.
        super(bindingComponent, view, (ImageView) bindings[7], (ConstraintLayout) bindings[2], (LinearLayout) bindings[1], (EditText) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates item_edit_parameters (a log's value row). */
    public static EditParameterBinding inflate(android.view.LayoutInflater inflater) {
        return new EditParameterBinding(null, inflater.inflate(R.layout.item_edit_parameters, null, false));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. invalidateAll only ever sets 2, so every full rebind resets the
        // background.
        if ((dirty & 3) != 0) {
            // ColorDrawable(0) is fully transparent, and a new one is made on each pass, so any
            // background set in code since the last rebind is replaced.
            this.contentLayout.setBackground(new ColorDrawable(0));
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

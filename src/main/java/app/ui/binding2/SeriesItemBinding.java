/*
 * Concrete binding for a series list item: it maps seven slots, keeps five views for the base
 * class and binds no values, so setSeriesPosition and executeBindings leave the views untouched.
 * The dirty flags only report whether a pass has run since the last invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

public final class SeriesItemBinding extends SeriesItemBaseBinding  {

    /**
     * Slot 0 is the FrameLayout root; every other slot, 1 to 6, is found by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_series_name, 1);
        sViewsWithIds.put(R.id.btn_delete_serie, 2);
        sViewsWithIds.put(R.id.iv_delete_series, 3);
        sViewsWithIds.put(R.id.tv_delete_series, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.ly_contents, 6);
    }

    public long mDirtyFlags = -1L;

    public SeriesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SeriesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // deleteButton is btn_delete_serie, deleteIcon is iv_delete_series, itemLayout is
        // ly_contents, deleteText is tv_delete_series and seriesNameText is tv_series_name.
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // the separator has no field of its own but is still type-checked
        final LinearLayout separator = (LinearLayout) bindings[5];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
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
            // The value 2 marks a full rebind. executeBindings clears it to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSeriesPosition(int seriesPosition) {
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

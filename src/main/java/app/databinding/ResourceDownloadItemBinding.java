/*
 * Binds one resource download row: it maps the icon, the date and name texts and the root frame,
 * then tints the icon with the int in mPosition. Setters record dirty bits and call requestRebind.
 * executeBindings takes and clears the bits under the object lock and sets the tint when any bit
 * was set. The constructor's invalidateAll makes the first pass apply the tint.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class ResourceDownloadItemBinding extends ResourceDownloadItemBindingBase  {

    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        // The date and name texts are found by id into slots 2 and 3. The root frame and the icon
        // come from binding tags at slots 0 and 1.
        viewIndexMap.put(R.id.tv_resource_download_date, 2);
        viewIndexMap.put(R.id.tv_resource_download_name, 3);
    }


    public ResourceDownloadItemBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIndexMap));
    }

    private ResourceDownloadItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(
                bindings,
                root,
                (AppCompatImageView) bindingComponents[1],
                (TextView) bindingComponents[2],
                (TextView) bindingComponents[3]
        );

        // Clears the mapping tags on the icon and the root frame.
        icon.setTag(null);
        ((FrameLayout) bindingComponents[0]).setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int position = mPosition;

        // bit 0: position changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0L) {
            // setImageTintList tints the icon's drawable with the position read as an ARGB color,
            // so a position of 0 gives a fully transparent tint color.
            icon.setImageTintList(ColorStateList.valueOf(position));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.mPosition = position;

        synchronized(this) {
            // The OR preserves a pending full-rebind bit from invalidateAll.
            mDirtyFlags |= ((long) 1);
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

/*
 * Abstract base for a resource download row binding, holding its icon, date text, name text and
 * position. Its static inflate builds the concrete binding for item_resource_download.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public abstract class ResourceDownloadItemBindingBase extends ViewDataBinding {

    public int mPosition;
    public static final int DEFAULT_POSITION = 0;

    public final AppCompatImageView icon;
    public final TextView dateText;
    public final TextView nameText;

    public abstract void setPosition(int position);


    public ResourceDownloadItemBindingBase(Object  bindings, View  root, AppCompatImageView  iconX, TextView  dateTextX, TextView  nameTextX) {
        super(bindings, root, 0);

        icon = iconX;
        dateText = dateTextX;
        nameText = nameTextX;
    }



    /**
     * Here the caller chooses the parent and whether to attach. Passing the list parent with
     * attachToParent false gives correct layout params without adding the row. The result is cast
     * to this base type.
     */
    public static ResourceDownloadItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ResourceDownloadItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_resource_download, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds handles to the filter button, search input and icon of R.layout.item_seach_activities,
 * plus static inflate methods. The subclass tints the icon from tintColor. This type also serves
 * as the included-layout binding inside WeekCalendarBaseBinding, where the parent binding drives
 * its passes.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
    public final LinearLayout filterButton;
    public final ShapeableImageView iconImage;
    public final TextInputEditText searchInput;
    /**
     * ARGB tint stored by setTintColor and applied in the subclass's binding pass.
     */
    public int tintColor;

    public SearchBarBaseBinding(Object bindingComponent, View view, LinearLayout filterButton, TextInputEditText searchInput, ShapeableImageView iconImage) {
        // No observed local fields, so only the setter changes state.
        super(bindingComponent, view, 0);
        this.filterButton = filterButton;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
    }

    public abstract void setTintColor(int tintColor);

    public static SearchBarBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static SearchBarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_activities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

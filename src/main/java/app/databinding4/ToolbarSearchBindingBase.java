/*
 * Declares the button, search input, list and toolbar of the country-code search layout, with the
 * two colour values its subclass binds, and offers an inflate helper for
 * fragment_country_phone_code.
 */
package app.databinding4;

import android.view.View;
import com.proyecto.sportclub.custom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ToolbarSearchBindingBase extends ViewDataBinding {
    public final CustomButton button;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;


    /**
     * Passed as the local field count, so no observable fields are tracked.
     */
    public static final int NO_FLAGS = 0x0;

    public abstract void setTextColor(int textColor);

    public abstract void setBackgroundColor(int backgroundColor);

    public static ToolbarSearchBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_country_phone_code with the default component. The binding the library
        // pairs with that layout is returned through the generic result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_phone_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Read in executeBindings. Only the setters mark them dirty, so a direct write is not rebound.
     */
    public int textColor;
    public int backgroundColor;

    public ToolbarSearchBindingBase(Object _bindingComponent, View _root,
                                     CustomButton button, TextInputEditText searchInput, RecyclerView recyclerView, ToolbarComponent toolbar) {
        super(_bindingComponent, _root, NO_FLAGS);
        this.button = button;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor, yet assigned there; field position in the class body does
     * not matter for that.
     */
    public final ToolbarComponent toolbar;
}

/*
 * Declares the account selector screen's binding: a button and a list view, plus two int values
 * that a subclass stores and later applies to the button. inflate builds the layout and returns
 * the binding the data binding library creates for it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractAccountSelectorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0x0;

    public final CustomButton button;
    public final RecyclerView recyclerView;

    /**
     * Written by the setters and read when the pending bindings run.
     */
    public int primaryValue;
    public int secondaryValue;

    public AbstractAccountSelectorBinding(Object _bindingComponent, View _root, CustomButton button, RecyclerView recyclerView) {
        // A local field count of zero means no observable model fields are tracked, so changes
        // arrive only through the setters.
        super(_bindingComponent, _root, 0x0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public static AbstractAccountSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The concrete type returned is whatever binding the library registers for this layout,
        // cast to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPrimaryValue(int primaryValue);
    public abstract void setSecondaryValue(int secondaryValue);
}

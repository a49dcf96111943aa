/*
 * Declares the base binding for the add-new-element layout: a floating add button, its
 * constraint-layout root and a label, plus two count setters that subclasses implement. The static
 * inflate builds the concrete binding through the data binding library, so callers get the base
 * type without naming the subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.sportclub.custom.R;

public abstract class AddNewElementBaseBinding extends ViewDataBinding  {

    public final FloatingActionButton addButton;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;

    public AddNewElementBaseBinding(Object _bindingComponent, View _root
        , FloatingActionButton addButton, ConstraintLayout rootLayout, TextView labelText) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    public static AddNewElementBaseBinding inflate(LayoutInflater inflater, RecyclerView root) {
        // The RecyclerView supplies only layout params, since the view is never attached (false).
        // The null component means no custom binding adapters are used, and the cast holds only if
        // the library maps this layout to a subclass of this type.
        return (AddNewElementBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_add_new_element_custom, root, false, null);
    }

    public abstract void setPrimaryCount(int primaryCount);

    public abstract void setSecondaryCount(int secondaryCount);
}

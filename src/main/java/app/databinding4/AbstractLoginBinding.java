/*
 * Declares the login screen's binding: a button, the username and password inputs, the coordinator
 * root and a message text view, plus two int values that a subclass applies to these views.
 * inflate builds the layout and hands back the library-created binding.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0x0;

    public final CustomButton button;
    public final TextInputEditText passwordField;
    public final TextInputEditText usernameField;
    public final CoordinatorLayout container;
    public final TextView messageView;

    /**
     * Stored by setPrimaryValue and setSecondaryValue and consumed on the next binding pass.
     */
    public int primaryValue;
    public int secondaryValue;

    public AbstractLoginBinding(Object _bindingComponent, View _root, CustomButton button, TextInputEditText passwordField, TextInputEditText usernameField, CoordinatorLayout container, TextView messageView) {
        // Zero local fields, so no observable objects are watched and onFieldChange in the
        // subclass has nothing to react to.
        super(_bindingComponent, _root, 0x0);
        this.button = button;
        this.passwordField = passwordField;
        this.usernameField = usernameField;
        this.container = container;
        this.messageView = messageView;
    }

    public static AbstractLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation and binding creation happen in one call; attachToRoot follows LayoutInflater
        // semantics.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPrimaryValue(int primaryValue);
    public abstract void setSecondaryValue(int secondaryValue);
}

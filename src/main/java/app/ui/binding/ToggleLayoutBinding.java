/*
 * Holds the views of a layout with a text input, an indicator, a container, a bottom bar and a
 * separator, whose root may be one of two layout types. The constructor only stores what it is
 * given. getRoot returns the root cast to the type that rootType selects.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleLayoutBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final View indicator;
    public final ViewGroup container;
    public final ViewGroup bottomBar;
    public final View separator;
    /**
     * 0 selects CoordinatorLayout; any other value selects RelativeLayout.
     */
    public final int rootType;


    public ToggleLayoutBinding(ViewGroup rootView, TextInputEditText editText,
                               TextInputLayout inputLayout, View indicator, ViewGroup container, ViewGroup bottomBar,
                               View separator, int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.indicator = indicator;
        this.container = container;
        this.bottomBar = bottomBar;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        // El tipo de la vista raíz depende del layout enlazado.
        switch (rootType) {
            // If rootView is not of the selected type, the cast throws ClassCastException.
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

}

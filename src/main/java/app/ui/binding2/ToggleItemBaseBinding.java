/*
 * Abstract binding for a toggle row holding a bar view, an icon, a custom switch and a text, plus
 * a checkedState int. Subclasses implement setCheckedState; ReplaceElementBinding passes the value
 * to the switch's setCustomSwitchColor. The static inflate method builds that subclass from
 * item_add_or_replace_element.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class ToggleItemBaseBinding extends ViewDataBinding {

    /**
     * Layout version handed to the ViewDataBinding constructor.
     */
    public static final int layoutVersion = 0;

    public ToggleItemBaseBinding(
            Object component,
            View root,
            View vAddOrReplaceBar,
            ImageView ivAddOrReplaceElement,
            CustomCompactSwitch switchCompactAddOrReplace,
            TextView tvAddOrReplaceElement
    ) {
        super(
                component,
                root,
                layoutVersion
        );
        this.vAddOrReplaceBar = vAddOrReplaceBar;
        this.ivAddOrReplaceElement = ivAddOrReplaceElement;
        this.switchCompactAddOrReplace = switchCompactAddOrReplace;
        this.tvAddOrReplaceElement = tvAddOrReplaceElement;
    }

    public final View vAddOrReplaceBar;
    public final ImageView ivAddOrReplaceElement;
    public final CustomCompactSwitch switchCompactAddOrReplace;
    public final TextView tvAddOrReplaceElement;

    /**
     * Value applied to the switch on rebind; a direct write skips both the dirty flag and the
     * notification that setCheckedState performs.
     */
    public int checkedState;

    public abstract void setCheckedState(int value);

    /** Inflates item_add_or_replace_element (ReplaceElementBinding). */
    public static ToggleItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through to LayoutInflater.inflate, and hands the view
        // it returns to ReplaceElementBinding with a null component.
        return new ReplaceElementBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.item_add_or_replace_element, parent, attachToParent));
    }
}

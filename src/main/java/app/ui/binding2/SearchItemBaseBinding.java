/*
 * Abstract binding holding the views of a search-style item: left and right icons, a main
 * constraint layout, a content layout, a text input, a title and a subtitle. It declares no
 * variables or setters; the constructor only stores the views it receives and passes layoutVersion
 * to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchItemBaseBinding extends ViewDataBinding {

    /**
     * Supplied to the superclass constructor as the layout version.
     */
    public static final int layoutVersion = 0;

    /**
     * The views come from the subclass's view mapping and are stored unchecked, so any argument
     * may be null if the layout lacks that view.
     */
    public SearchItemBaseBinding(
            Object component,
            View root,
            ImageView iconLeft,
            ConstraintLayout mainLayout,
            LinearLayout contentLayout,
            EditText input,
            ImageView iconRight,
            TextView title,
            TextView subtitle
    ) {
        super(
                component,
                root,
                layoutVersion
        );
        this.iconLeft = iconLeft;
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.input = input;
        this.iconRight = iconRight;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final ImageView iconLeft;
    public final ConstraintLayout mainLayout;
    public final LinearLayout contentLayout;
    public final EditText input;
    public final ImageView iconRight;
    public final TextView title;
    public final TextView subtitle;

}

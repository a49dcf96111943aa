/*
 * Declares the base binding for a series list item: a delete button with an icon and text, the
 * content layout and the series name, plus a position setter left to subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SeriesItemBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    public final LinearLayout deleteButton;
    public final ImageView deleteIcon;
    public final LinearLayout itemLayout;
    public final TextView deleteText;
    public final TextView seriesNameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SeriesItemBaseBinding(Object _bindingComponent, View _root
        , LinearLayout deleteButton, ImageView deleteIcon, LinearLayout itemLayout
        , TextView deleteText, TextView seriesNameText) {
        // Zero observable local fields are declared to the library.
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.deleteIcon = deleteIcon;
        this.itemLayout = itemLayout;
        this.deleteText = deleteText;
        this.seriesNameText = seriesNameText;
    }

    public abstract void setSeriesPosition(int seriesPosition);
}

/*
 * Abstract binding for a duration dialog, holding a cancel text, a title text and a recycler list,
 * plus a text color. setTextColor is left to the subclass, which applies the color to the title on
 * rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DurationDialogBaseBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    /**
     * Receives views already located by the subclass and only stores them; the superclass gets
     * layoutVersion.
     */
    public DurationDialogBaseBinding(
            Object component,
            View root,
            TextView tvCancelar,
            TextView tvDialogTimeDurationTitle,
            RecyclerView listPercentLoad
    ) {
        super(
                component,
                root,
                layoutVersion
        );
        this.tvCancelar = tvCancelar;
        this.tvDialogTimeDurationTitle = tvDialogTimeDurationTitle;
        this.listPercentLoad = listPercentLoad;
    }

    public final TextView tvCancelar;
    public final TextView tvDialogTimeDurationTitle;
    public final RecyclerView listPercentLoad;

    /**
     * Title text color; assigning it directly does not trigger a rebind, whereas setTextColor
     * does.
     */
    public int textColor;

    public abstract void setTextColor(int value);
}

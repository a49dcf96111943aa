/*
 * Holds two text views and a selectedIndex for a layout with a two-text binding. Subclasses supply
 * setSelectedIndex.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView firstText;
    public final TextView secondText;
    public int selectedIndex;

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * The view comes first and bindingComponent last, an order different from the other base
     * classes here, so callers must match this order.
     */
    public TwoTextBindingBase(View view, TextView firstText, TextView secondText, Object bindingComponent) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

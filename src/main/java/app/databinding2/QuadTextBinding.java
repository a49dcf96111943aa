/*
 * Abstract base for a dialog binding with four text views and one colour value, which subclasses
 * apply in setTextColor. inflate creates the binding for the two-button fee dialog layout through
 * the data binding library; the root is unattached and the default component is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView descriptionView;
    public final TextView messageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public int colorValue;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setTextColor(int textColor);

    /**
     * The constructor fills the fields in the order title, subtitle, message, description, so
     * subclasses must pass their views in that order.
     */
    public QuadTextBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, TextView messageView, TextView descriptionView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.descriptionView = descriptionView;
    }

    public static QuadTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fee_and_credits_dialog_with_two_button, null, false, DataBindingUtil.getDefaultComponent());
    }
}

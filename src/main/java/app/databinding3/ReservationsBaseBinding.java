/*
 * Holds the content layout and date text handles for R.layout.item_date_my_reservation, plus
 * static inflate methods. The subclass applies textColor to the date text on its binding pass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReservationsBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView dateText;
    /**
     * ARGB color stored by setTextColor and read by the subclass's binding pass.
     */
    public int textColor;
    public static final int NO_INDEX = 0;

    public ReservationsBaseBinding(Object bindingComponent, View view, LinearLayout contentLayout, TextView dateText) {
        super(bindingComponent, view, 0);
        this.contentLayout = contentLayout;
        this.dateText = dateText;
    }

    public abstract void setTextColor(int textColor);

    public static ReservationsBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ReservationsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, if one was set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_date_my_reservation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

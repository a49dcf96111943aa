/*
 * Abstract base holding a weighing history row's icon, date, hour and value texts and its
 * position. WeighingHistoryItemBinding implements setPosition and applies the position as the icon
 * tint.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WeighingHistoryItemBindingBase extends ViewDataBinding {

    /**
     * The subclass reads this as an ARGB color, not as a row index.
     */
    public int mPosition;
    public static final int DEFAULT_POSITION = 0;

    public final AppCompatImageView icon;
    public final TextView dateText;
    public final TextView hourText;
    public final TextView valueText;

    public abstract void setPosition(int position);


    public WeighingHistoryItemBindingBase(Object  bindings, View  root, AppCompatImageView  iconX, TextView  dateTextX, TextView  hourTextX, TextView  valueTextX) {
        super(bindings, root, 0);

        icon = iconX;
        dateText = dateTextX;
        hourText = hourTextX;
        valueText = valueTextX;
    }


}

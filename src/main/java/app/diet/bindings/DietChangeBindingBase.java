/*
 * Holds the three located views and the two color values for the card item binding. The concrete
 * subclass implements the setters that turn a color into a dirty bit and a rebind.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DietChangeBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final TextView textView;

    public int cardColorValue;
    public int textColorValue;

    public abstract void setCardBackgroundColor(int color);

    public abstract void setTextColor(int color);

    public DietChangeBindingBase(Object bindingComponent, View root, MaterialCardView card, AppCompatImageView image, TextView text) {
        // The 0 tells the data binding base that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.cardView = card;
        this.iconView = image;
        this.textView = text;
    }

    public static DietChangeBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Which binding class comes back depends on the data binding mapper for this layout; the
        // generic return is cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.item_intake_menu_button_diet, parent, attachToParent);
    }
}

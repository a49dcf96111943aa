package app.shop.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the filter options dialog: a title, a cancel button and four check boxes that
 * all take one tint color.
 */
public abstract class ShopFilterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextView titleLabel;
    public final TextView cancelButton;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public int tintColor;

    public ShopFilterBaseBinding(Object obj, View view, TextView textView, TextView textView2, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4) {
        // Zero observable fields; changes arrive only through setTintColor.
        super(obj, view, 0);
        this.titleLabel = textView;
        this.cancelButton = textView2;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.fourthCheckBox = checkBox4;
    }

    /**
     * Applies to the title text and all four check boxes.
     */
    public abstract void setTintColor(int colorResourceId);
}

/*
 * Abstract binding for a filter layout with a title, a cancel label and four checkboxes, plus one
 * tint value that ShopFilterOptionsBinding applies to the title text and to every checkbox button.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShopFilterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextView titleLabel;
    public final TextView cancelButton;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    /**
     * Set through setTintColor; the subclass passes it straight to setTextColor and
     * ColorStateList.valueOf, so it is used as a color int rather than resolved as a resource id.
     */
    public int tintColor;

    public ShopFilterBaseBinding(Object bindingComponent, View root, TextView titleLabel, TextView cancelButton, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox) {
        super(bindingComponent, root, 0);
        this.titleLabel = titleLabel;
        this.cancelButton = cancelButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
    }

    public abstract void setTintColor(int colorResourceId);
}

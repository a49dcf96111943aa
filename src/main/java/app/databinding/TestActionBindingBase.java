/*
 * Abstract base for a test action binding. It holds an icon, title, subtitle and value texts, an
 * action button, and two ints, position and state, whose setters a concrete binding must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class TestActionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;

    public int mPosition;

    /**
     * Set through setState, which subclasses implement alongside setPosition.
     */
    public int mState;

    public final AppCompatImageView icon;
    public final TextView titleText;
    public final CustomButton actionButton;
    public final TextView subtitleText;
    public final TextView valueText;

    public abstract void setPosition(int position);


    public abstract void setState(int state);

    public TestActionBindingBase(Object  bindings, View  root, AppCompatImageView  iconX, TextView  titleTextX, CustomButton  actionButtonX, TextView  subtitleTextX, TextView  valueTextX) {
        // 0 means no observable local fields are tracked.
        super(bindings, root, 0);

        icon = iconX;
        titleText = titleTextX;
        actionButton = actionButtonX;
        subtitleText = subtitleTextX;
        valueText = valueTextX;
    }


}

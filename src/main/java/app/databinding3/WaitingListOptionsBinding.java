/*
 * Abstract binding for the dialog_waiting_list_options_fragment layout. It holds a confirm button,
 * two radio buttons with a label, a header, an options layout and three option text views. It also
 * holds a color and a label value that the subclass applies to those views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class WaitingListOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set by setColor and applied to the confirm button, the first radio label and the tint of
     * both radios.
     */
    public int colorValue;
    public final CustomButton confirmButton;
    /**
     * The subclass passes slot 2 here and slot 1 to secondRadio.
     */
    public final RadioButton firstRadio;
    public final AppCompatTextView firstRadioLabel;
    public final RadioButton secondRadio;
    public final HeaderDoubleText headerText;
    public final LinearLayout optionsLayout;
    /**
     * Set by setLabel and used as the confirm button's text color value.
     */
    public int labelValue;
    /**
     * Receives the view with id tv_waiting_option_automatic_booking_message. optionAction gets
     * tv_waiting_option_unit_action and optionMessage gets tv_waiting_option_unit_title.
     */
    public final AppCompatTextView optionUnitAction;
    public final AppCompatTextView optionAction;
    public final AppCompatTextView optionMessage;

    public abstract void setColor(int colorValue);

    public abstract void setLabel(int labelValue);

    public WaitingListOptionsBinding(Object bindingComponent, View root, CustomButton confirmButton, RadioButton firstRadio, AppCompatTextView firstRadioLabel, RadioButton secondRadio, HeaderDoubleText headerText, LinearLayout optionsLayout, AppCompatTextView optionUnitAction, AppCompatTextView optionAction, AppCompatTextView optionMessage) {
        // Registers zero observable local fields.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.firstRadio = firstRadio;
        this.firstRadioLabel = firstRadioLabel;
        this.secondRadio = secondRadio;
        this.headerText = headerText;
        this.optionsLayout = optionsLayout;
        this.optionUnitAction = optionUnitAction;
        this.optionAction = optionAction;
        this.optionMessage = optionMessage;
    }

    public static WaitingListOptionsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    public static WaitingListOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_waiting_list_options_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

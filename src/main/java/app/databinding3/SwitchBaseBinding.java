/*
 * Holds the switch handle of R.layout.item_booking_detail_favorites and static inflate methods.
 * The subclass passes state to a binding adapter that colors the switch.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class SwitchBaseBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;
    public final CustomCompactSwitch switchView;
    /**
     * Value stored by setState and handed to SwitchBindingAdapters.setSwitchColor in the
     * subclass's binding pass.
     */
    public int state;

    public SwitchBaseBinding(Object bindingComponent, View view, CustomCompactSwitch customCompactSwitch) {
        // Zero observed local fields, so values arrive only through the setter.
        super(bindingComponent, view, 0);
        this.switchView = customCompactSwitch;
    }

    public abstract void setState(int state);

    public static SwitchBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static SwitchBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_detail_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

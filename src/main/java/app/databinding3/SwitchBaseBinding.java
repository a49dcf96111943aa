package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

/**
 * Binds an int state onto a single custom switch.
 */
public abstract class SwitchBaseBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;
    public final CustomCompactSwitch switchView;
    public int state;

    /**
     * No observable fields, so setState is the only source of rebinds.
     */
    public SwitchBaseBinding(Object obj, View view, CustomCompactSwitch customCompactSwitch) {
        super(obj, view, 0);
        this.switchView = customCompactSwitch;
    }

    public abstract void setState(int state);
}

/*
 * Serves two different dialogs through one OnClickListener, with actionId deciding how target,
 * secondary and fragment are cast. With 0 it passes the chosen Satisfaction to the result data's
 * satisfaction listener, skips a null listener, and then calls x1(false, false) on the
 * ResultScreenFragment. Any other value reads the hour, minute and second pickers from the bound
 * layout, passes the three values to the time picker config's listener, and calls x1 on the
 * TimeDurationPickerDialog.
 */
package app.dialogs;

import android.view.View;

import app.databinding2.TimePickerBinding;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.Satisfaction;

public final class SatisfactionClickListener implements View.OnClickListener {
    public final androidx.fragment.app.n_2 fragment;
    public final Object target;
    public final Object secondary;
    public final int actionId;

    /**
     * The argument order is target, secondary, fragment, actionId. The fragment must be a
     * ResultScreenFragment for 0 and a TimeDurationPickerDialog for any other value, or its cast
     * throws.
     */
    public SatisfactionClickListener(Object target, Object secondary, androidx.fragment.app.n_2 fragment, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.secondary = secondary;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        androidx.fragment.app.n_2 fragment = this.fragment;
        Object target = this.target;
        Object secondary = this.secondary;
        switch (i) {
            case 0:
                ResultData resultData = (ResultData) target;
                Satisfaction satisfaction = (Satisfaction) secondary;
                ResultScreenFragment resultScreenFragment = (ResultScreenFragment) fragment;
                int noFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(satisfaction, "$satisfaction");
                aw.k_2.f(resultScreenFragment, "this$0");
                ResultScreenFragment.SatisfactionListener satisfactionListener = resultData.getSatisfactionListener();
                if (satisfactionListener != null) {
                    // The Satisfaction passed in at construction is sent unchanged, so each button
                    // needs its own listener instance.
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                resultScreenFragment.x1(false, false);
                return;
            default:
                TimePickerConfig timePickerConfig = (TimePickerConfig) target;
                TimePickerBinding timePickerBinding = (TimePickerBinding) secondary;
                TimeDurationPickerDialog timeDurationPickerDialog = (TimeDurationPickerDialog) fragment;
                int defaultValue = TimeDurationPickerDialog.DEFAULT_VALUE;
                aw.k_2.f(timePickerConfig, "$data");
                aw.k_2.f(timePickerBinding, "$this_with");
                aw.k_2.f(timeDurationPickerDialog, "this$0");
                // The values are read when the click happens, in hour, minute and second order, so
                // pickers showing 1, 30 and 0 deliver onTimeSelected(1, 30, 0). The config's
                // listener field is used without a null test.
                timePickerConfig.listener.onTimeSelected(timePickerBinding.hourPicker.getValue(), timePickerBinding.minutePicker.getValue(), timePickerBinding.secondPicker.getValue());
                timeDurationPickerDialog.x1(false, false);
                return;
        }
    }
}

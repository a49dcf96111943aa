/*
 * Handles two buttons on the result screen. actionId 0 runs the add-booking-calendar action, and
 * any other value reports option index 0 to the option listener. Each branch skips a null callback
 * and then calls x1(false, false) on the fragment, so x1 runs even when no callback is set.
 */
package app.dialogs;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

public final class ResultCalendarClickListener implements View.OnClickListener {
    public final ResultScreenFragment fragment;
    public final ResultData resultData;
    public final int actionId;

    public ResultCalendarClickListener(ResultData resultData, ResultScreenFragment fragment, int actionId) {
        this.actionId = actionId;
        this.resultData = resultData;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        // Assigning the ResultScreenFragment field to androidx.fragment.app.n_2 compiles only
        // because ResultScreenFragment is a subtype of it; x1 is called through that type.
        androidx.fragment.app.n_2 fragment = this.fragment;
        ResultData resultData = this.resultData;
        switch (i) {
            case 0:
                int calendarFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                ResultScreenFragment.ActionListener addBookingCalendarListener = resultData.getAddBookingCalendarListener();
                if (addBookingCalendarListener != null) {
                    addBookingCalendarListener.onAction();
                }
                fragment.x1(false, false);
                return;
            default:
                int optionFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                ResultScreenFragment.IntListener listenerOption = resultData.getListenerOption();
                if (listenerOption != null) {
                    // Index 0 sets this button apart from ResultOptionOneClickListener and
                    // ResultOptionTwoClickListener, which send 1 and 2 to the same listener.
                    listenerOption.onOptionSelected(0);
                }
                fragment.x1(false, false);
                return;
        }
    }
}

/*
 * Drives the third option button of the result screen. actionId 0 runs the same guarded listener1
 * path as the option-one listener, and any other value reports index 2 to the option listener. A
 * null callback is skipped, and then x1(false, false) is called on the fragment.
 */
package app.dialogs;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

public final class ResultOptionTwoClickListener implements View.OnClickListener {
    public final ResultScreenFragment fragment;
    public final ResultData resultData;
    public final int actionId;

    public ResultOptionTwoClickListener(ResultData resultData, ResultScreenFragment fragment, int actionId) {
        this.actionId = actionId;
        this.resultData = resultData;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        androidx.fragment.app.n_2 fragment = this.fragment;
        ResultData resultData = this.resultData;
        switch (i) {
            case 0:
                int listenerFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                // If listener1 or x1 throws, the Exception is swallowed, so x1 is skipped whenever
                // the callback fails.
                try {
                    ResultScreenFragment.VoidCallback listener1 = resultData.getListener1();
                    if (listener1 != null) {
                        listener1.invoke();
                    }
                    fragment.x1(false, false);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int optionFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                ResultScreenFragment.IntListener listenerOption = resultData.getListenerOption();
                if (listenerOption != null) {
                    // Index 2 is this button's position; the calendar and option-one listeners
                    // send 0 and 1 to the same IntListener.
                    listenerOption.onOptionSelected(2);
                }
                fragment.x1(false, false);
                return;
        }
    }
}

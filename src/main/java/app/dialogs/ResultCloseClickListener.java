/*
 * Serves the close buttons of the result screen. actionId 0 invokes the close action, and any
 * other value invokes listener1. Each branch skips a null callback and then calls x1(false, false)
 * on the fragment. No try surrounds these callbacks, so an exception thrown by one propagates out
 * of onClick and x1 is not called.
 */
package app.dialogs;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

public final class ResultCloseClickListener implements View.OnClickListener {
    public final ResultScreenFragment fragment;
    public final ResultData resultData;
    public final int actionId;

    public ResultCloseClickListener(ResultData resultData, ResultScreenFragment fragment, int actionId) {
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
                int closeFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                // The close action is optional; with none set, the click only reaches the x1 call.
                ResultScreenFragment.VoidCallback closeAction = resultData.getCloseAction();
                if (closeAction != null) {
                    closeAction.invoke();
                }
                fragment.x1(false, false);
                return;
            default:
                int listenerFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(fragment, "this$0");
                ResultScreenFragment.VoidCallback listener1 = resultData.getListener1();
                if (listener1 != null) {
                    listener1.invoke();
                }
                fragment.x1(false, false);
                return;
        }
    }
}

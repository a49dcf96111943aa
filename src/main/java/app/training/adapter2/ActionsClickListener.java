/*
 * Dispatches a click to one of three callbacks, chosen by the action code given at construction,
 * with the untyped target cast to the type that code expects.
 */
package app.training.adapter2;

import android.view.View;

import app.training.listener.ExerciseDetailListener;
import app.training.listener.ExerciseListener;

import app.reflect.k_2;

public final class ActionsClickListener implements View.OnClickListener {

    public final int action;
    /**
     * The runtime type must match the action: ExerciseDetailListener for 0, ExerciseListener for
     * 1, ActionsHost for any other code, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ActionsClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0: {
                // Case 0 demands the narrower ExerciseDetailListener though it only calls an
                // ExerciseListener method, so a plain ExerciseListener passed with action 0 fails
                // the cast.
                ExerciseListener exerciseListener = (ExerciseDetailListener) obj;
                k_2.f(exerciseListener, "$actions");
                exerciseListener.onExerciseAdded();
                return;
            }
            case 1: {
                ExerciseListener exerciseListener2 = (ExerciseListener) obj;
                // Reading the static field forces class initialization.
                int i = ExerciseConstants.classInitMarker;
                k_2.f(exerciseListener2, "$actions");
                exerciseListener2.onExerciseAdded();
                return;
            }
            default: {
                ActionsHost host = (ActionsHost) obj;
                // Reading the static field forces class initialization.
                int i2 = ActionsHost.classInitMarker;
                k_2.f(host, "this$0");
                // Reads the host's listener field on each click, so the call reaches whatever
                // listener the host holds then, not at construction.
                host.listener.onActionClicked();
                return;
            }
        }
    }
}

/*
 * Forwards a click to a single ExerciseListener, calling onExerciseAdded for action 0 and
 * onExerciseCancelled for any other action code.
 */
package app.training.adapter2;

import android.view.View;

import app.training.listener.ExerciseListener;

import app.reflect.k_2;

public final class SimpleActionsClickListener implements View.OnClickListener {

    public final int action;
    public final ExerciseListener actions;

    /**
     * Takes the listener first and the action second, the reverse of ActionsClickListener's
     * constructor, so arguments must not be swapped when switching between them.
     */
    public SimpleActionsClickListener(ExerciseListener exerciseListener, int action) {
        this.action = action;
        this.actions = exerciseListener;
    }

    @Override
    public final void onClick(View view) {
        ExerciseListener exerciseListener = this.actions;
        // Codes other than 0, such as 1 or -1, all cancel; there is no separate branch per code.
        switch (this.action) {
            case 0:
                k_2.f(exerciseListener, "$actions");
                exerciseListener.onExerciseAdded();
                return;
            default: {
                // Reading the static field forces class initialization.
                int i = LoginRepository.classInitMarker;
                k_2.f(exerciseListener, "$actions");
                exerciseListener.onExerciseCancelled();
                return;
            }
        }
    }
}

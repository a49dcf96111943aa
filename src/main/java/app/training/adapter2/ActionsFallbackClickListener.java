/*
 * Routes a click by action code: 0 treats the target as an ExerciseDetailListener and calls
 * onExerciseAdded, and any other code treats it as a CounterListener and calls onCountCleared.
 */
package app.training.adapter2;

import android.view.View;

import app.training.listener.CounterListener;
import app.training.listener.ExerciseDetailListener;
import app.training.listener.ExerciseListener;

import app.reflect.k_2;

import workout.viewholder.CustomRoutineViewHolder;

public final class ActionsFallbackClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be an ExerciseDetailListener when action is 0 and a CounterListener otherwise; a
     * mismatch makes the cast in onClick throw ClassCastException.
     */
    public final Object target;

    public ActionsFallbackClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0: {
                ExerciseListener exerciseDetailListener = (ExerciseDetailListener) obj;
                k_2.f(exerciseDetailListener, "$actions");
                exerciseDetailListener.onExerciseAdded();
                return;
            }
            // Every code other than 0 lands here, for example 1 or 7.
            default: {
                CounterListener counterListener = (CounterListener) obj;
                // Reading the static field forces class initialization.
                int i = CustomRoutineViewHolder.viewType;
                k_2.f(counterListener, "$actions");
                counterListener.onCountCleared();
                return;
            }
        }
    }
}

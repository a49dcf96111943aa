/*
 * Shows the exercise menu via ExerciseHelper for the tapped view, using the listener, exercise,
 * position and expanded flag fixed in the constructor.
 */
package app.training.adapter2;

import android.view.View;

import app.training.listener.ExerciseDetailListener;

import app.reflect.k_2;

import calendar.ui.ExerciseHelper;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseTapListener implements View.OnClickListener {

    public final ExerciseDetailListener actions;
    public final boolean expanded;
    public final Exercise exercise;
    /**
     * Captured at construction, so a tap reports the position the row had when this listener was
     * created, not its current one.
     */
    public final int position;

    public ExerciseTapListener(ExerciseDetailListener exerciseDetailListener, Exercise exercise, int i, boolean z) {
        this.actions = exerciseDetailListener;
        this.exercise = exercise;
        this.position = i;
        this.expanded = z;
    }

    @Override
    public final void onClick(View view) {
        ExerciseDetailListener exerciseDetailListener = this.actions;
        k_2.f(exerciseDetailListener, "$actions");
        Exercise exercise = this.exercise;
        k_2.f(exercise, "$exercise");
        k_2.e(view, "it");
        // The argument order matches ExerciseClickListener exactly, so both listeners open the
        // same menu for the same inputs.
        ExerciseHelper.showExerciseMenu(view, exerciseDetailListener, exercise, this.position, this.expanded);
    }
}

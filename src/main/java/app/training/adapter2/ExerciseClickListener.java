/*
 * Opens the exercise menu through ExerciseHelper anchored on the clicked view, passing the
 * listener, exercise, list position and expanded flag captured when this listener was built.
 */
package app.training.adapter2;

import android.view.View;

import app.training.listener.ExerciseDetailListener;

import app.reflect.k_2;

import calendar.ui.ExerciseHelper;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseClickListener implements View.OnClickListener {

    public final ExerciseDetailListener actions;
    public final boolean expanded;
    public final Exercise exercise;
    /**
     * Stored once at construction and never re-read, so the menu gets the position from bind time
     * even if the item later moves in the list.
     */
    public final int position;

    public ExerciseClickListener(ExerciseDetailListener actions, Exercise exercise, int position, boolean expanded) {
        this.actions = actions;
        this.exercise = exercise;
        this.position = position;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View view) {
        ExerciseDetailListener exerciseDetailListener = this.actions;
        k_2.f(exerciseDetailListener, "$actions");
        Exercise exercise = this.exercise;
        k_2.f(exercise, "$exercise");
        k_2.e(view, "it");
        // The clicked view is the anchor, so each bound row shows the menu next to itself.
        ExerciseHelper.showExerciseMenu(view, exerciseDetailListener, exercise, this.position, this.expanded);
    }
}

/*
 * Handles clicks for three fragment screens, picking the action by the int type given with the
 * fragment. Type 0 on an AddOrReplaceExerciseFragment hides its buttons and list and shows the
 * loading frame. It then launches a coroutine on the fragment's view model that either replaces
 * the argument's exercise or adds exercises to the workout day and week named in the arguments.
 * Type 1 on a HistoricalSessionsFragment asks its activity to go back. Every other type closes a
 * PercentLoadPickerDialog through x1 without reporting a value.
 */
package app.navigation5;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.Fragment;

import app.training.viewmodel.AddElementsCoroutine;
import app.training.viewmodel.AddOrReplaceExerciseViewModel;
import app.training.viewmodel.ReplaceElementCoroutine;
import app.ui.binding2.ActionButtonBaseBinding;

import calendar.ui.PercentLoadPickerDialog;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;

public final class TrainingActionClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to AddOrReplaceExerciseFragment, HistoricalSessionsFragment or
     * PercentLoadPickerDialog depending on type, so the two must match.
     */
    public final Fragment fragment;
    public final int type;

    public TrainingActionClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddOrReplaceExerciseFragment addOrReplaceExerciseFragment = (AddOrReplaceExerciseFragment) this.fragment;
                aw.k_2.f(addOrReplaceExerciseFragment, "this$0");
                // The binding is read again before each of the three view changes, and a null at
                // any point ends in throw null.
                ActionButtonBaseBinding actionButtonBaseBinding = addOrReplaceExerciseFragment.binding;
                if (actionButtonBaseBinding != null) {
                    View linearLayout = actionButtonBaseBinding.buttonContainer;
                    aw.k_2.e(linearLayout, "binding.layoutButtonAddOrReplace");
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_bottom_down));
                    linearLayout.setVisibility(8);
                    ActionButtonBaseBinding actionButtonBaseBinding2 = addOrReplaceExerciseFragment.binding;
                    if (actionButtonBaseBinding2 != null) {
                        actionButtonBaseBinding2.recyclerView.setVisibility(8);
                        ActionButtonBaseBinding actionButtonBaseBinding3 = addOrReplaceExerciseFragment.binding;
                        if (actionButtonBaseBinding3 != null) {
                            // Loading is shown before the mode check, so both the replace path and
                            // the add path start with only the loading frame visible.
                            actionButtonBaseBinding3.loadingFrame.setVisibility(0);
                            // Mode 1 takes the replace path with ReplaceElementCoroutine; any
                            // other mode falls through to AddElementsCoroutine.
                            if (addOrReplaceExerciseFragment.getArgs().mode == 1) {
                                AddOrReplaceExerciseViewModel filterViewModel = addOrReplaceExerciseFragment.getFilterViewModel();
                                Exercise exercise = addOrReplaceExerciseFragment.getArgs().item.getExercise();
                                androidx.lifecycle.u_2 replaceSuccess = filterViewModel.replaceSuccess;
                                // A null exercise skips the launch and falls through to the
                                // k(null) call on replaceSuccess below.
                                if (exercise != null) {
                                    Object job;
                                    try {
                                        job = kotlinx.coroutines.g_2.f(k2_2.O(filterViewModel), null, 0, new ReplaceElementCoroutine(filterViewModel, exercise, null), 3);
                                    } catch (Exception e) {
                                        replaceSuccess.k(null);
                                        job = nv.k_2.a;
                                    }
                                    if (job != null) {
                                        return;
                                    }
                                }
                                replaceSuccess.k(null);
                                nv.k_2 unit = nv.k_2.a;
                                return;
                            }
                            AddOrReplaceExerciseViewModel filterViewModel2 = addOrReplaceExerciseFragment.getFilterViewModel();
                            // The add path needs the workout header id, the day number and the
                            // week number from the argument item.
                            kotlinx.coroutines.g_2.f(k2_2.O(filterViewModel2), null, 0, new AddElementsCoroutine(filterViewModel2, addOrReplaceExerciseFragment.getArgs().item.getIdWorkoutHeader(), addOrReplaceExerciseFragment.getArgs().item.getNumberDay(), addOrReplaceExerciseFragment.getArgs().item.getNumberWeek(), null), 3);
                            return;
                        }
                        aw.k_2.l("binding");
                        throw null;
                    }
                    aw.k_2.l("binding");
                    throw null;
                }
                aw.k_2.l("binding");
                throw null;
            case 1:
                HistoricalSessionsFragment historicalSessionsFragment = (HistoricalSessionsFragment) this.fragment;
                int i = HistoricalSessionsFragment.defaultIndex;
                aw.k_2.f(historicalSessionsFragment, "this$0");
                ComponentActivity activity = historicalSessionsFragment.D0();
                // With no activity the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                PercentLoadPickerDialog percentLoadPickerDialog = (PercentLoadPickerDialog) this.fragment;
                int i3 = PercentLoadPickerDialog.NO_VALUE;
                aw.k_2.f(percentLoadPickerDialog, "this$0");
                // Unlike type 1 of ActionClickListener, no listener hears a value before x1 runs.
                percentLoadPickerDialog.x1(false, false);
                return;
        }
    }
}

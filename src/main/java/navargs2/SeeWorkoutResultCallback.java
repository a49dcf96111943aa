/*
 * Handles results from two launchers on the workout-viewing screen, chosen by callbackType. For
 * type 0 it routes exercises returned from the exercise bank by the activity's current selection:
 * a super serie and exercise means replacing that exercise in the super serie with the first item,
 * a super serie alone gets all items, an exercise alone is replaced by the first item, and
 * otherwise all items are added to the workout. These calls go straight to the workout view model,
 * and the activity's selections are cleared afterwards. Any other type passes non-blank scanned QR
 * text to the view model.
 */
package navargs2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.workout.viewmodel.WorkoutViewModel;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * O lets one class serve launchers of different result types; callbackType must match the
 * launcher, since each branch casts the result to its expected type.
 */
public final class SeeWorkoutResultCallback<O> implements ActivityResultCallback<O> {
    // 0: exercises picked from the exercise bank, otherwise: QR scan result
    public final int callbackType;
    public final SeeWorkoutActivity activity;

    public SeeWorkoutResultCallback(SeeWorkoutActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O result) {
        switch (callbackType) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    // Other codes leave the selected items untouched.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = activityResult.getData();
                        ArrayList parcelableArrayListExtra;
                        if (intent != null) {
                            // A missing key gives null, handled the same as having no intent.
                            parcelableArrayListExtra = intent.getParcelableArrayListExtra("ADD_EXERCISES_KEY");
                        } else {
                            parcelableArrayListExtra = null;
                        }
                        // Without a list the selections are kept and nothing changes.
                        if (parcelableArrayListExtra != null) {
                            WorkoutSuperSerieItem workoutSuperSerieItem = activity.superSerieItem;
                            Unit handled;
                            if (workoutSuperSerieItem != null) {
                                WorkoutExerciseItem workoutExerciseItem = activity.exerciseItem;
                                Unit replaced;
                                if (workoutExerciseItem != null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    // Only the first returned item replaces the exercise; first
                                    // throws NoSuchElementException on an empty list.
                                    Object first = CollectionsKt.first(parcelableArrayListExtra);
                                    workoutViewModel.replaceExerciseInSuperSerie(workoutExerciseItem, (ExerciseBankItem) first, workoutSuperSerieItem);
                                    replaced = Unit.INSTANCE;
                                } else {
                                    replaced = null;
                                }
                                // A super serie with no exercise selected gets every returned
                                // item.
                                if (replaced == null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    workoutViewModel.addExercisesToSuperSerie(workoutSuperSerieItem, parcelableArrayListExtra);
                                }
                                // Set on both super-serie outcomes so the workout-level add is
                                // skipped.
                                handled = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem workoutExerciseItem = activity.exerciseItem;
                                if (workoutExerciseItem != null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    Object first = CollectionsKt.first(parcelableArrayListExtra);
                                    ExerciseBankItem newExercise = (ExerciseBankItem) first;
                                    workoutViewModel.replaceExercise(workoutExerciseItem, newExercise);
                                    handled = Unit.INSTANCE;
                                } else {
                                    handled = null;
                                }
                            }
                            // Neither item selected, for example after a plain add action, so all
                            // returned exercises go to the workout.
                            if (handled == null) {
                                WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                workoutViewModel.addExerciseBankItems(parcelableArrayListExtra);
                            }
                            // Reset after any handled list so the next pick does not reuse an old
                            // target.
                            activity.exerciseItem = null;
                            activity.superSerieItem = null;
                        }
                    }
                    return;
                }
            default:
                {
                    // Any non-zero callbackType must be registered with a launcher that yields
                    // ScanIntentResult, or this cast fails.
                    ScanIntentResult scanResult = (ScanIntentResult) result;
                    String contents = scanResult.getContents();
                    // Null or blank contents, as after a cancelled scan, are dropped.
                    if (contents != null && !StringsKt.isBlank(contents)) {
                        WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                        workoutViewModel.onReadQr(contents);
                    }
                    return;
                }
        }
    }
}

package navargs2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;

import app.workout.viewmodel.AddExerciseCoroutine;
import app.workout.viewmodel.AddExercisesToSuperSerieCoroutine;
import app.workout.viewmodel.OnReadQrCoroutine;
import app.workout.viewmodel.ReplaceExerciseCoroutine;
import app.workout.viewmodel.WorkoutViewModel;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.g_2;

import scanner.ScanResult;

/**
 * Same result handling as the create screen, but against the workout view model and its own
 * selection fields.
 */
public final class SeeWorkoutResultCallback implements ActivityResultCallback {
    // 0: exercises picked from the exercise bank, otherwise: QR scan result
    public final int callbackType;
    public final SeeWorkoutActivity activity;

    public SeeWorkoutResultCallback(SeeWorkoutActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int callbackType = this.callbackType;
        SeeWorkoutActivity activity = this.activity;
        switch (callbackType) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    // -1 is Activity.RESULT_OK; other codes leave the selected items untouched.
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        ArrayList parcelableArrayListExtra;
                        if (intent != null) {
                            // Returns null when the extra is absent, which skips all handling
                            // below.
                            parcelableArrayListExtra = intent.getParcelableArrayListExtra("ADD_EXERCISES_KEY");
                        } else {
                            parcelableArrayListExtra = null;
                        }
                        if (parcelableArrayListExtra != null) {
                            // Precedence: superserie plus exercise replaces it in the superserie;
                            // superserie alone appends the list; exercise alone replaces it;
                            // neither adds the list.
                            WorkoutSuperSerieItem workoutSuperSerieItem = activity.superSerieItem;
                            Unit handled;
                            if (workoutSuperSerieItem != null) {
                                WorkoutExerciseItem workoutExerciseItem = activity.exerciseItem;
                                Unit replaced;
                                if (workoutExerciseItem != null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    // Replacing uses only the first picked item; an empty list
                                    // makes first throw.
                                    Object first = CollectionsKt.first(parcelableArrayListExtra);
                                    // Unlike the other branches this runs directly on the view
                                    // model rather than through a launched coroutine.
                                    workoutViewModel.replaceExerciseInSuperSerie(workoutExerciseItem, (ExerciseBankItem) first, workoutSuperSerieItem);
                                    replaced = Unit.INSTANCE;
                                } else {
                                    replaced = null;
                                }
                                if (replaced == null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    g_2.f(k2_2.O(workoutViewModel), null, 0,
                                            new AddExercisesToSuperSerieCoroutine(workoutViewModel, workoutSuperSerieItem, parcelableArrayListExtra, null), 3);
                                }
                                handled = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem workoutExerciseItem = activity.exerciseItem;
                                if (workoutExerciseItem != null) {
                                    WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                    Object first = CollectionsKt.first(parcelableArrayListExtra);
                                    ExerciseBankItem newExercise = (ExerciseBankItem) first;
                                    g_2.f(k2_2.O(workoutViewModel), null, 0,
                                            new ReplaceExerciseCoroutine(workoutViewModel, workoutExerciseItem, newExercise, null), 3);
                                    handled = Unit.INSTANCE;
                                } else {
                                    handled = null;
                                }
                            }
                            // null means no superserie and no exercise were selected, so the picks
                            // are added as new entries.
                            if (handled == null) {
                                WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                                g_2.f(k2_2.O(workoutViewModel), null, 0,
                                        new AddExerciseCoroutine(workoutViewModel, parcelableArrayListExtra, null), 3);
                            }
                            // Clearing after every accepted result stops a later pick from
                            // replacing again.
                            activity.exerciseItem = null;
                            activity.superSerieItem = null;
                        }
                    }
                    return;
                }
            default:
                {
                    // Any non-zero type must be paired with a launcher producing ScanResult, or
                    // this cast throws.
                    ScanResult scanResult = (ScanResult) result;
                    String contents = scanResult.contents;
                    // Blank or null scan contents trigger no lookup.
                    if (contents != null && !StringsKt.isBlank(contents)) {
                        WorkoutViewModel workoutViewModel = activity.getWorkoutViewModel();
                        g_2.f(k2_2.O(workoutViewModel), null, 0, new OnReadQrCoroutine(workoutViewModel, contents, null), 3);
                    }
                    return;
                }
        }
    }
}

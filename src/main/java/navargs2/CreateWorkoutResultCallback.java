package navargs2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;

import app.config.IntentExtras;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.CreateWorkoutActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.g_2;

import scanner.ScanResult;

import workout.viewmodels.AddExerciseCoroutine;
import workout.viewmodels.AddExercisesToSuperSerieCoroutine;
import workout.viewmodels.CreateNewWorkoutViewModel;
import workout.viewmodels.ReadQRCoroutine;
import workout.viewmodels.ReplaceExerciseCoroutine;
import workout.viewmodels.ReplaceExerciseToSuperSerieCoroutine;

/**
 * One class serves two launchers; callbackType picks how the result object is cast.
 */
public final class CreateWorkoutResultCallback implements ActivityResultCallback {
    // 0: exercises picked from the exercise bank, otherwise: QR scan result
    public final int callbackType;
    public final CreateWorkoutActivity activity;

    public CreateWorkoutResultCallback(CreateWorkoutActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int callbackType = this.callbackType;
        CreateWorkoutActivity activity = this.activity;
        switch (callbackType) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored and keep the
                    // selection.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        ArrayList list;
                        if (data != null) {
                            list = IntentExtras.getParcelableArrayList(data, "ADD_EXERCISES_KEY", ExerciseBankItem.class);
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            // Precedence: superserie plus exercise replaces it in the superserie;
                            // superserie alone appends the list to it; exercise alone replaces it;
                            // neither adds the list as new exercises.
                            WorkoutSuperSerieItem workoutSuperSerieItem = activity.selectedSuperSerie;
                            Unit handled;
                            if (workoutSuperSerieItem != null) {
                                WorkoutExerciseItem workoutExerciseItem = activity.selectedExercise;
                                Unit replaced;
                                if (workoutExerciseItem != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    // A replace uses only the first picked item; first throws if
                                    // the list is empty.
                                    ExerciseBankItem newExercise = (ExerciseBankItem) CollectionsKt.first(list);
                                    g_2.f(k2_2.O(viewModel), null, 0,
                                            new ReplaceExerciseToSuperSerieCoroutine(viewModel, workoutSuperSerieItem, workoutExerciseItem, newExercise, null), 3);
                                    replaced = Unit.INSTANCE;
                                } else {
                                    replaced = null;
                                }
                                // Reached only when a superserie is selected without an exercise.
                                if (replaced == null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    g_2.f(k2_2.O(viewModel), null, 0,
                                            new AddExercisesToSuperSerieCoroutine(viewModel, workoutSuperSerieItem, list, null), 3);
                                }
                                handled = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem workoutExerciseItem = activity.selectedExercise;
                                if (workoutExerciseItem != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    ExerciseBankItem newExercise = (ExerciseBankItem) CollectionsKt.first(list);
                                    g_2.f(k2_2.O(viewModel), null, 0,
                                            new ReplaceExerciseCoroutine(viewModel, workoutExerciseItem, newExercise, null), 3);
                                    handled = Unit.INSTANCE;
                                } else {
                                    handled = null;
                                }
                            }
                            // null here means neither a superserie nor an exercise was selected.
                            if (handled == null) {
                                CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                g_2.f(k2_2.O(viewModel), null, 0, new AddExerciseCoroutine(viewModel, list, null), 3);
                            }
                            // Selections are cleared after any accepted pick so the next pick does
                            // not replace again.
                            activity.selectedExercise = null;
                            activity.selectedSuperSerie = null;
                        }
                    }
                    return;
                }
            default:
                {
                    // Any non-zero type must be registered with a launcher returning ScanResult,
                    // or this cast fails.
                    ScanResult scanResult = (ScanResult) result;
                    String contents = scanResult.contents;
                    // Null or blank scans, such as a cancelled scan, start no work.
                    if (contents != null && !StringsKt.isBlank(contents)) {
                        CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                        g_2.f(k2_2.O(viewModel), null, 0, new ReadQRCoroutine(viewModel, contents, null), 3);
                    }
                    return;
                }
        }
    }
}

/*
 * Handles results from two launchers on the workout-creation screen, chosen by callbackType. For
 * type 0 it takes exercises returned from the exercise bank and routes them by what the activity
 * has selected: a super serie plus an exercise replaces that exercise inside the super serie with
 * the first item, a super serie alone gets all items added, an exercise alone is replaced by the
 * first item, and with neither all items are added to the workout. Each action runs as a coroutine
 * in the view model's scope, and both selections are cleared afterwards. Any other type hands
 * non-blank scanned QR text to a QR-reading coroutine.
 */
package navargs2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelKt;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.CreateWorkoutActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.journeyapps.barcodescanner.ScanIntentResult;

import workout.viewmodels.AddExerciseCoroutine;
import workout.viewmodels.AddExercisesToSuperSerieCoroutineKt;
import workout.viewmodels.CreateNewWorkoutViewModel;
import workout.viewmodels.ReadQRCoroutine;
import workout.viewmodels.ReplaceExerciseCoroutine;
import workout.viewmodels.ReplaceExerciseToSuperSerieCoroutineKt;

/**
 * O is generic so one class can serve launchers with different result types; each branch casts the
 * result, so the callbackType passed in must match the launcher it is registered with.
 */
public final class CreateWorkoutResultCallback<O> implements ActivityResultCallback<O> {
    // 0: exercises picked from the exercise bank, otherwise: QR scan result
    public final int callbackType;
    /**
     * Its selectedSuperSerie and selectedExercise fields decide between replacing and adding, and
     * this callback resets them.
     */
    public final CreateWorkoutActivity activity;

    public CreateWorkoutResultCallback(CreateWorkoutActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O result) {
        switch (callbackType) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    // Cancelled or failed picks are ignored and keep the selection.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        ArrayList list;
                        if (data != null) {
                            // The typed lookup yields null when the key is absent, which is then
                            // treated like no result.
                            list = IntentCompat.getParcelableArrayListExtra(data, "ADD_EXERCISES_KEY", ExerciseBankItem.class);
                        } else {
                            list = null;
                        }
                        // A missing list ends handling without clearing the selections.
                        if (list != null) {
                            WorkoutSuperSerieItem workoutSuperSerieItem = activity.selectedSuperSerie;
                            Unit handled;
                            if (workoutSuperSerieItem != null) {
                                WorkoutExerciseItem workoutExerciseItem = activity.selectedExercise;
                                Unit replaced;
                                if (workoutExerciseItem != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    // Only the first returned item is used for a replacement;
                                    // first throws NoSuchElementException if the list is empty.
                                    ExerciseBankItem newExercise = (ExerciseBankItem) CollectionsKt.first(list);
                                    // launch returns at once and the coroutine runs later, so the
                                    // lambda captures local copies of the selected items; clearing
                                    // the activity fields below does not affect it.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> ReplaceExerciseToSuperSerieCoroutineKt.replaceExerciseToSuperSerieCoroutine(viewModel, workoutSuperSerieItem, workoutExerciseItem, newExercise, continuation));
                                    replaced = Unit.INSTANCE;
                                } else {
                                    replaced = null;
                                }
                                // No exercise selected inside the super serie, so every returned
                                // item is added to it.
                                if (replaced == null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    final ArrayList exercises = list;
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> AddExercisesToSuperSerieCoroutineKt.addExercisesToSuperSerieCoroutine(viewModel, workoutSuperSerieItem, exercises, continuation));
                                }
                                // Marks the super-serie path as done so the workout-level add
                                // below is skipped.
                                handled = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem workoutExerciseItem = activity.selectedExercise;
                                if (workoutExerciseItem != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    ExerciseBankItem newExercise = (ExerciseBankItem) CollectionsKt.first(list);
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> new ReplaceExerciseCoroutine(viewModel, workoutExerciseItem, newExercise).invoke(continuation));
                                    handled = Unit.INSTANCE;
                                } else {
                                    handled = null;
                                }
                            }
                            // Reached only when neither a super serie nor an exercise was
                            // selected.
                            if (handled == null) {
                                CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                final ArrayList exercises = list;
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (scope, continuation) -> new AddExerciseCoroutine(viewModel, exercises).invoke(continuation));
                            }
                            // Clearing both keeps a later pick from acting on a stale target.
                            activity.selectedExercise = null;
                            activity.selectedSuperSerie = null;
                        }
                    }
                    return;
                }
            default:
                {
                    // Any non-zero type must be registered with a launcher returning ScanIntentResult,
                    // or this cast fails.
                    ScanIntentResult scanResult = (ScanIntentResult) result;
                    String contents = scanResult.getContents();
                    // Null or blank scan contents are ignored, so a cancelled scan does nothing.
                    if (contents != null && !StringsKt.isBlank(contents)) {
                        CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ReadQRCoroutine(viewModel, contents).run(continuation));
                    }
                    return;
                }
        }
    }
}

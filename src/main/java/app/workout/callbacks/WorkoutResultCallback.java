/*
 * Routes lifecycle Observer updates and activity results to one of several workout and training
 * screens. The screen is picked by an integer kind fixed at construction. onChanged handles kinds
 * 0 to 4, plus a default branch, for fragment screens. Each branch casts the emitted value to the
 * type it expects, then updates adapters, dialogs or bindings, and falls back to a generic error
 * toast when the value or a needed piece is missing. onActivityResult handles kinds 6, 7 and 8,
 * plus a default branch, for activities, passing a returned extra or flag to a view model job or a
 * launcher. The instance holds no mutable state; each call reads only kind, target and the value
 * passed in.
 */
package app.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import app.sessions.ui.AddOrReplaceExerciseAdapter;
import app.sessions.ui.ExerciseListAdapter;
import app.sessions.ui.SessionHistoryAdapter;
import app.sessions.ui.WorkoutDetailsAdapter;
import app.sessions.ui.WorkoutExercisesAdapter;
import app.ui.binding2.ActionButtonBaseBinding;
import app.ui.binding2.RecyclerLayoutBinding;
import core.Unit;
import createworkout.CreateNewWorkoutViewModel;
import workout.viewmodels.UpdateReorderedWorkoutJob;
import app.media.AppHelper;
import headers.HeaderController;
import app.cyvebex.EditImageObject;
import app.reflect.Intrinsics;
import app.navigation5.HistoricalSessionsActions;
import app.config.DateUtils;
import app.config.DelayedDialogHelper;
import app.config.IntentExtras;
import app.workout.viewmodel.UpdateReorderedWorkout;
import app.workout.viewmodel.UpdateSuperSerieCoroutine;
import app.workout.viewmodel.WorkoutViewModel;

import java.util.NoSuchElementException;

/**
 * Shared observer and activity result callback; {@code kind} selects which screen it serves.
 */
public final class WorkoutResultCallback implements Observer, ActivityResultCallback {

    /**
     * Selects the branch in both callbacks and must match the role the instance is registered for.
     * onChanged sends any kind outside 0 to 4 to WorkoutDetailsFragment, while onActivityResult
     * sends any kind outside 6 to 8 to SeeWorkoutActivity. For example, kind 5 reaches the
     * WorkoutDetailsFragment branch as an observer but the SeeWorkoutActivity branch as a result
     * callback.
     */
    public final int kind;

    /**
     * The screen the chosen branch acts on; each branch casts it to its own fragment or activity
     * type, so a target that doesn't match kind fails with ClassCastException on the first call.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing is checked here, so a mismatch between kind and target
     * only surfaces when a callback fires.
     */
    public WorkoutResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The emitted value's runtime type must match what the branch casts to, for example Boolean
     * for kinds 0 and 1, ElementsToAddOrReplace for kind 2 and HistoricalSessionsList for kind 3.
     */
    @Override
    public final void onChanged(Object value) {
        // unit stays null unless a branch completes its success path; kinds 1, 4 and the default
        // branch use that to decide whether to show the generic error toast.
        Unit unit = null;
        switch (this.kind) {
            // Shows the already-has-plan confirmation dialog in the child fragment manager
            // whatever the emitted Boolean is, then posts a follow-up task after 500 ms.
            case 0: {
                ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) this.target;
                Boolean result = (Boolean) value;
                int REQUEST_CODE = ObsaLinSessionListFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppHelper.createAlreadyHasPlanDialog(fragment.requireContext(), new ObsaLinSessionListRetryListener(fragment))
                        .show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                // The handler is bound to the main looper, so the delayed task runs on the UI
                // thread.
                Looper mainLooper = Looper.getMainLooper();
                (new Handler(mainLooper)).postDelayed(new androidx.activity.b_2(6, fragment), 500L);
                return;
            }
            // True finishes the host activity; false shows the add-or-replace button again and
            // opens a dialog through DateUtils.showDialog; null falls through to the error path
            // below.
            case 1: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) this.target;
                Boolean result = (Boolean) value;
                int DEFAULT_VALUE = AddOrReplaceActivityDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result != null) {
                    boolean finished = result;
                    if (finished) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        fragment.showAddOrReplaceButton();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        DateUtils.showDialog(fragment.requireContext(), childFragmentManager);
                        unit = Unit.INSTANCE;
                    }
                }

                // unit is still null when the result was null, or when it was true but getActivity
                // returned null because the fragment is detached; both cases restore the button
                // and show a short error toast.
                if (unit == null) {
                    fragment.showAddOrReplaceButton();
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            // Rebuilds or refreshes the exercise list for the latest filter result, choosing
            // between two adapter types by filter type and sub-filter.
            case 2: {
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) this.target;
                ElementsToAddOrReplace elementsToAddOrReplace = (ElementsToAddOrReplace) value;
                int DEFAULT_FILTER_TYPE = AddOrReplaceExerciseFragment.DEFAULT_FILTER_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int argument;
                // Runs whenever an ExerciseListAdapter is held, before the new value is inspected,
                // so it also happens when the value is null.
                if (fragment.presenter != null) {
                    ExerciseListAdapter presenter = fragment.presenter;
                    int itemCount = presenter.getItemCount();
                    presenter.a.f(1, itemCount);
                }

                if (elementsToAddOrReplace != null) {
                    // Filter types 5, 6 and 7 go to the ExerciseListAdapter branch, and type 0
                    // does too when a sub-filter is set. Every other case, including type 0 with
                    // sub-filter -1, stays here with AddOrReplaceExerciseAdapter. For example,
                    // type 0 with sub-filter 3 goes to the else branch, while type 2 with any
                    // sub-filter stays here.
                    if (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() != 5 && elementsToAddOrReplace.getFilterExerciseControl().getFilterType() != 6 && elementsToAddOrReplace.getFilterExerciseControl().getFilterType() != 7 && (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() != 0 || elementsToAddOrReplace.getFilterExerciseControl().getSubFilterId() == -1)) {
                        ActionButtonBaseBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // If the list currently shows some other adapter, the cached one is
                        // dropped so a fresh adapter is built and attached below instead of
                        // refreshing one that isn't on screen.
                        if (!(binding.recyclerView.getAdapter() instanceof AddOrReplaceExerciseAdapter)) {
                            fragment.adapter = null;
                        }

                        // adapter is read after the reset above, so it is null exactly when a new
                        // AddOrReplaceExerciseAdapter has to be created.
                        AddOrReplaceExerciseAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            HeaderController header = adapter.headerHolder;
                            if (header != null) {
                                // The header is made visible only when the adapter reports no
                                // sports or activities; it is then cleared and the adapter
                                // refreshed.
                                header.setVisible(adapter.hasNoSportsOrActivities());
                            }
                            header = adapter.headerHolder;
                            if (header != null) {
                                header.clear();
                            }
                            adapter.refresh();
                        }

                        if (adapter == null) {
                            // A new adapter gets the navigation id from the fragment arguments,
                            // the current elements, the child fragment manager, the fragment
                            // itself and the active sub-filter id from the filter view model's
                            // state.
                            argument = fragment.getArgs().navigationId;
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            int subFilterId = fragment.getFilterViewModel().filterState.subFilter.getSubFilterId();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            AddOrReplaceExerciseAdapter updateAdapter = new AddOrReplaceExerciseAdapter(argument, elementsToAddOrReplace, childFragmentManager, fragment, subFilterId);
                            fragment.adapter = updateAdapter;
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Attaching the new adapter puts it on screen; on later emissions the
                            // instanceof check above then finds it, and the refresh path runs
                            // instead.
                            binding.recyclerView.setAdapter(updateAdapter);
                        }
                    } else {
                        ActionButtonBaseBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Same reset rule as the other branch: if the list shows a different
                        // adapter type, the cached ExerciseListAdapter is discarded so one is
                        // created below.
                        if (!(binding.recyclerView.getAdapter() instanceof ExerciseListAdapter)) {
                            fragment.presenter = null;
                        }

                        // A NullPointerException from building or updating the ExerciseListAdapter
                        // is caught, so the dismiss and showResults calls at the end of this
                        // branch still run.
                        try {
                            if (fragment.presenter == null) {
                                argument = fragment.getArgs().navigationId;
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                int subFilterId = fragment.getFilterViewModel().filterState.subFilter.getSubFilterId();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                ExerciseListAdapter newPresenter = new ExerciseListAdapter(argument, elementsToAddOrReplace, childFragmentManager, fragment, subFilterId);
                                fragment.presenter = newPresenter;
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                binding.recyclerView.setAdapter(newPresenter);
                            } else {
                                ExerciseListAdapter presenter = fragment.presenter;
                                HeaderController header = presenter.headerHolder;
                                if (header != null) {
                                    // The header is visible only while the adapter holds no data;
                                    // for example, a data count of 0 shows it and 3 hides it. It
                                    // is cleared before the item range update.
                                    header.setVisible(presenter.getDataCount() == 0);
                                }

                                header = presenter.headerHolder;
                                if (header != null) {
                                    header.clear();
                                }

                                int itemCount = presenter.getItemCount();
                                presenter.a.e(1, itemCount);
                            }
                        } catch (NullPointerException exception) {
                            // The analytics event is named with the exception text, and its
                            // parameters carry the navigation id and the elements as JSON, so the
                            // failing input is recorded with the error.
                            Bundle params = new Bundle();
                            int argument2 = fragment.getArgs().navigationId;
                            params.putString("ARGUMENTS_NAVIGATION", (new Gson()).toJson(argument2));
                            params.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE", (new Gson()).toJson(elementsToAddOrReplace));
                            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.requireContext());
                            String event = exception.toString();
                            instance.a.c((String) null, event, params, false);
                        }
                    }
                }

                // A null value skips both adapter paths and shows a long error toast; in every
                // case the dialog-dismiss and showResults calls still run.
                if (value == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 1).show();
                }
                fragment.onDialogDismissed();
                fragment.showResults();
                return;
            }
            // Shows the exercise's session history, an empty-state view, or an error toast when
            // the value is null.
            case 3: {
                HistoricalSessionsFragment fragment = (HistoricalSessionsFragment) this.target;
                HistoricalSessionsList historicalSessions = (HistoricalSessionsList) value;
                int defaultIndex = HistoricalSessionsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (historicalSessions != null) {
                    if (!historicalSessions.isEmpty()) {
                        RecyclerLayoutBinding sessionHistoryAdapter = fragment.binding;
                        if (sessionHistoryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // With sessions present, the container is hidden, the list keeps a fixed
                        // size, and its adapter is replaced on each emission.
                        sessionHistoryAdapter.container.setVisibility(View.GONE);
                        sessionHistoryAdapter = fragment.binding;
                        if (sessionHistoryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        sessionHistoryAdapter.recyclerView.setHasFixedSize(true);
                        Context context = fragment.getContext();
                        SessionHistoryAdapter historyAdapter;
                        // Without a context the list's adapter is set to null, which removes the
                        // previous history rows rather than keeping them.
                        if (context != null) {
                            RegionalConfigurationDataSettings regionalData = fragment.getViewModel().settingsRepository.getRegionalConfig();
                            Exercise exerciseHistory = fragment.getArgs().exercise;
                            HistoricalSessionsActions historicalSessionsActions = new HistoricalSessionsActions(fragment);
                            TimeZoneData timeZoneData = fragment.getViewModel().settingsRepository.getTimeZoneData();
                            RecyclerLayoutBinding viewportWidth = fragment.binding;
                            if (viewportWidth == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // position comes from the binding and is passed to the adapter along
                            // with the regional settings, the time zone data and the exercise from
                            // the navigation arguments.
                            int position = viewportWidth.position;
                            historyAdapter = new SessionHistoryAdapter(context, historicalSessions, regionalData, exerciseHistory, historicalSessionsActions, timeZoneData, position);
                        } else {
                            historyAdapter = null;
                        }

                        RecyclerLayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.recyclerView.setAdapter(historyAdapter);
                    } else {
                        RecyclerLayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.container.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.recyclerView.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.emptyText.setText(fragment.getArgs().exercise.getExercise());
                    }
                }

                // Only a null value shows the toast; an empty list counts as a valid result
                // handled above.
                if (value == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            // Removes an exercise from the workout list; the loading dialog is dismissed first, so
            // it closes on success and on failure alike.
            case 4: {
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                Exercise exercise = (Exercise) value;
                int DEFAULT_ARG_INDEX = WorkoutFragment.DEFAULT_ARG_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DelayedDialogHelper loadingUtil = fragment.loadingUtil;
                // Unlike the default branch, a missing loadingUtil is not skipped but throws
                // before anything else happens.
                if (loadingUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                loadingUtil.dismissDialog();
                if (exercise != null) {
                    WorkoutExercisesAdapter trainingHelper = fragment.exercisesAdapter;
                    if (trainingHelper != null) {
                        trainingHelper.removeExercise(exercise);
                        unit = Unit.INSTANCE;
                    }
                }

                // unit is null when the value was null or the exercises adapter is not yet
                // created, and either case shows a short error toast.
                if (unit == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            // Handles every kind other than 0 to 4 as a WorkoutDetailsFragment update carrying an
            // Integer that is matched against execution ids.
            default: {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                Integer exercisePosition = (Integer) value;
                int DEFAULT_POSITION = WorkoutDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DelayedDialogHelper delayedDialogHelper = fragment.dialogHelper;
                // The dialog helper is optional here; when it is absent the branch carries on
                // without dismissing anything.
                if (delayedDialogHelper != null) {
                    delayedDialogHelper.dismissDialog();
                }
                if (exercisePosition != null) {
                    WorkoutDetailsAdapter detailsAdapter = fragment.seriesAdapter;
                    if (detailsAdapter != null) {
                        // The execution name is copied only when the navigation arguments carry no
                        // execution ids; with ids present, the branch still counts as success and
                        // no toast is shown.
                        if (fragment.getNavArgs().executionIds.length == 0) {
                            Execution[] exec = detailsAdapter.executions;
                            int count = exec.length;
                            int index = 0;

                            // Linear search for the first execution whose id equals the emitted
                            // value; its name is set on the adapter's exercise. If none matches,
                            // NoSuchElementException is thrown: executions with ids 4 and 7 and a
                            // value of 9 throw.
                            do {
                                if (index >= count) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }

                                Execution execution = exec[index];
                                if (execution.getId() == exercisePosition) {
                                    String executionResult = execution.getName();
                                    detailsAdapter.exercise.setExecution(executionResult);
                                    break;
                                }

                                ++index;
                            } while (true);
                        }
                        unit = Unit.INSTANCE;
                    }
                }

                // The toast appears when the value was null or seriesAdapter is missing.
                if (unit == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
        }
    }

    /**
     * Receives launcher results for activities; kinds 6, 7 and 8 are handled by their own
     * branches, and any other kind is treated as SeeWorkoutActivity.
     */
    @Override
    public final void onActivityResult(Object value) {
        switch (this.kind) {
            case 6: {
                BookingWorkoutActivity activity = (BookingWorkoutActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                int DEFAULT_VALUE = BookingWorkoutActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK; other result codes, results without data, and data
                // without the extra are all ignored with no message.
                if (result.getResultCode() == -1) {
                    WorkoutSuperSerieItem supSerieOrdered = null;
                    Intent data = result.getData();
                    if (data != null) {
                        supSerieOrdered = data.getParcelableExtra("SUPER_SERIE_ORDERED");
                    }

                    if (supSerieOrdered != null) {
                        WorkoutViewModel viewModel = activity.getViewModel();
                        viewModel.getClass();
                        // Hands the reordered super series item to the workout view model through
                        // UpdateSuperSerieCoroutine.
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new UpdateSuperSerieCoroutine(viewModel, supSerieOrdered, null), 3);
                    }
                }
                return;
            }
            case 7: {
                CreateWorkoutActivity activity2 = (CreateWorkoutActivity) this.target;
                ActivityResult result2 = (ActivityResult) value;
                int DEFAULT_CODE = CreateWorkoutActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (result2.getResultCode() == -1) {
                    WorkoutDataDto extra = null;
                    Intent data = result2.getData();
                    if (data != null) {
                        // Unlike kind 6 and the default branch, the workout is read through
                        // IntentExtras.getExtra with an explicit class rather than
                        // getParcelableExtra.
                        extra = (WorkoutDataDto) IntentExtras.getExtra(data, "WORKOUT_SCREEN", WorkoutDataDto.class);
                    }

                    if (extra != null) {
                        CreateNewWorkoutViewModel vm = activity2.getViewModel();
                        vm.getClass();
                        // The reordered workout goes to the create-workout view model through
                        // UpdateReorderedWorkoutJob.
                        kotlinx.coroutines.g_2.f(k2_2.O(vm), null, 0, new UpdateReorderedWorkoutJob(vm, extra, null), 3);
                    }
                }
                return;
            }
            case 8: {
                SaveWorkoutSessionActivity activity3 = (SaveWorkoutSessionActivity) this.target;
                // Here the value is a Boolean rather than an ActivityResult. True, together with a
                // stored cameraImageUri, launches galleryLauncher with that URI wrapped in an
                // EditImageObject; anything else does nothing.
                boolean result3 = (Boolean) value;
                int NO_POSITION = SaveWorkoutSessionActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                if (result3) {
                    Uri imageUri = activity3.cameraImageUri;
                    if (imageUri != null) {
                        EditImageObject param = new EditImageObject(imageUri, 4);
                        activity3.galleryLauncher.launch(param);
                    }
                }
                return;
            }
            // Every kind other than 6, 7 and 8 lands here and reads the reordered workout from the
            // WORKOUT_SCREEN extra, the same key kind 7 uses.
            default: {
                SeeWorkoutActivity activity4 = (SeeWorkoutActivity) this.target;
                ActivityResult result4 = (ActivityResult) value;
                int NO_POSITION = SeeWorkoutActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                if (result4.getResultCode() == -1) {
                    WorkoutDataDto workout = null;
                    Intent data = result4.getData();
                    if (data != null) {
                        workout = data.getParcelableExtra("WORKOUT_SCREEN");
                    }

                    if (workout != null) {
                        WorkoutViewModel viewModel = activity4.getWorkoutViewModel();
                        viewModel.getClass();
                        // Passes the workout to WorkoutViewModel through UpdateReorderedWorkout, a
                        // different job type from the one kind 7 uses with
                        // CreateNewWorkoutViewModel.
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new UpdateReorderedWorkout(viewModel, workout, null), 3);
                    }
                }
                return;
            }
        }
    }
}

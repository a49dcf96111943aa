/*
 * Routes several UI callbacks through one class: the constructor stores a selector and a host
 * object, and each call switches on the selector to cast the host to a particular fragment or
 * activity and the payload to the type that host expects. As a lifecycle Observer it renders
 * loaded data into one of three fragments, building RecyclerView adapters from navigation
 * arguments and the view model's repository settings and limits. As an ActivityResultCallback it
 * handles returned results for four activities, either starting view-model coroutine work or
 * launching an image editor. The selector and host must be paired correctly, because any mismatch
 * fails at the cast.
 */
package app.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import workout.viewmodels.CreateNewWorkoutViewModel;
import workout.viewmodels.UpdateReorderedSuperSerie;

import app.ui.binding2.AssignRoutineBindingBase;
import app.ui.binding2.SelectorListBaseBinding;

import app.workout.viewmodel.CloneLoadsFromExerciseCoroutine;
import app.workout.viewmodel.UpdateSuperSerieCoroutine;
import app.workout.viewmodel.WorkoutViewModel;

import app.config.IntentExtras;
import app.sessions.ui.WorkoutDetailsAdapter;
import app.training.adapters.ObsaLinAdapter;
import helpers.MiscHelpersKt;
import app.cyvebex.EditImageObject;

import kotlinx.coroutines.g_2;

public final class WorkoutCallback implements Observer, ActivityResultCallback {

    // Selects which of the shared callbacks this instance performs.
    public final int ref;
    /**
     * Host fragment or activity whose fields and view model each branch reads and writes; its
     * runtime type must match the branch chosen by ref.
     */
    public final Object outer;

    /**
     * Nothing is validated here, so a wrong ref/outer pairing only surfaces as a
     * ClassCastException when the callback fires.
     */
    public WorkoutCallback(int ref, Object outer) {
        this.ref = ref;
        this.outer = outer;
    }

    @Override
    public final void onChanged(Object o) {
        // Selectors 0 and 1 have their own branches and every other value falls to the
        // WorkoutDetailsFragment branch, so the observer and result callbacks need separate ref
        // values.
        switch (ref) {

            case 0: {
                ObsaLinFragment ref = (ObsaLinFragment) this.outer;
                ObsaLinModel model = (ObsaLinModel) o;

                // The sessions progress bar is hidden (8 is View.GONE) before the null check, so
                // loading ends whether the model arrived or not.
                ref.binding.grpObsaLinSessionsBar.setVisibility(8);

                if (model != null) {

                    Context ctx = ref.getContext();

                    // Single-element holder for the adapter; when the fragment has no context, it
                    // stays null and the RecyclerView and presenter both receive null.
                    ObsaLinAdapter[] adapterBuilt = {null};

                    if (ctx != null) {
                        FragmentManager fm = ref.getChildFragmentManager();

                        // The repository's series limit is passed to the adapter so it can cap how
                        // many series the user can add.
                        int maxSeries = ref.getViewModel().repository.limits.getMaxSeries();
                        adapterBuilt[0] = new ObsaLinAdapter(ctx, model, fm, ref, maxSeries);

                    }
                    ref.presenter = adapterBuilt[0];

                    RecyclerView obsaLinRecyclerView = ref.binding.recyclerObsaLin;
                    obsaLinRecyclerView.setAdapter(adapterBuilt[0]);
                    String loc = "binding.recyclerObsaLin";

                    int fadeInAnim = R.anim.anim_fade_in;
                    MiscHelpersKt.startViewAnimation(ref.binding.recyclerObsaLin, loc, fadeInAnim, 0);
                }

                // Since model is just o cast, this branch and the one above are mutually
                // exclusive: a null emission only produces the generic error toast.
                if (o == null) {
                    Context ctx = ref.getContext();
                    Toast.makeText(ctx, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }

            case 1: {
                ObsaLinSessionListFragment ref = (ObsaLinSessionListFragment) this.outer;
                Boolean result = (Boolean) o;

                // True means the operation succeeded and the screen should close; false falls
                // through to restore the content list and report an error.
                if (result) {

                    FirebaseAnalytics.getInstance(ref.requireActivity()).logEvent("View_Training_Workout02", null);

                    NavController navController = ref.navController;
                    NavDestination navCurrentDestination = navController.getCurrentDestination();

                    int trainingTabId = R.id.self_training_list_sessions;
                    // Navigation to the training screen happens only when the current destination
                    // is the session list, so the action is not fired from a destination that
                    // lacks it.
                    boolean b = navCurrentDestination != null && trainingTabId == navCurrentDestination.getId();
                    if (b) {
                        navController.navigate(R.id.nav_to_training, null);
                    }

                    // Cerrar actividad actual
                    Context activity = ref.getActivity();
                    if (activity != null) {
                        // The broadcast lets other screens listening for this action close
                        // themselves before this activity finishes.
                        Intent intent = new Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY");
                        activity.sendBroadcast(intent);
                    }

                    final Activity activityToFinish = ref.getActivity();
                    if (activityToFinish != null) {
                        activityToFinish.finish();
                    }
                    return;
                }

                AssignRoutineBindingBase binding = ref.binding;

                View recyclerObsaLinSessions = binding.recyclerObsaLinSessions;
                // Hides the sessions list (8 is View.GONE) so the content list below can take its
                // place.
                recyclerObsaLinSessions.setVisibility(8);

                View recyclerObsaLinContent = ref.binding.recyclerObsaLinContent;
                Context ctx = recyclerObsaLinContent.getContext();
                int fadeInAnim = R.anim.anim_fade_in;
                Animation animation = AnimationUtils.loadAnimation(ctx, fadeInAnim);
                recyclerObsaLinContent.startAnimation(animation);
                // The fade-in starts before the view becomes visible (0 is View.VISIBLE), so it
                // shows from the first frame.
                recyclerObsaLinContent.setVisibility(0);

                Toast.makeText(ref.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                return;
            }

            default: {
                WorkoutDetailsFragment fragment = ((WorkoutDetailsFragment) this.outer);
                BraroViaData data = (BraroViaData) o;

                SelectorListBaseBinding binding = fragment.binding;

                final View loadingFrame = binding.loadingFrame;
                // Both the loading overlay and the pull-to-refresh spinner are cleared before the
                // adapter is rebuilt, so a refresh that emits again also stops its spinner.
                loadingFrame.setVisibility(View.GONE);
                fragment.binding.swipeRefresh.setRefreshing(false);

                RecyclerView recyclerView = fragment.binding.recyclerView;
                // The list size does not depend on its adapter's content, letting RecyclerView
                // skip relayout when items change.
                recyclerView.setHasFixedSize(true);

                boolean isEditWorkoutTypeEnabled = false;

                // The center's edit permission is read only when the navigation arguments ask to
                // edit a user routine; otherwise editing stays disabled regardless of that
                // permission.
                if (fragment.getNavArgs().editWorkoutUserRoutine) {
                    isEditWorkoutTypeEnabled = fragment.getViewModel().repository.getUserData()
                            .getCenterPermission().getCanMemberEditWorkout();
                }

                String executionsTitle = fragment.getNavArgs().title;

                Exercise exercise = fragment.getNavArgs().exercise;

                Execution[] executions = fragment.getNavArgs().executions;

                HistoricalSession[] previousHistoricalSerieItems = fragment.getNavArgs().historicalSessions;

                RegionalConfigurationDataSettings regionalSettings = fragment.getViewModel().repository.getRegionalConfiguration();

                TimeZoneData fragmentTimeZone = fragment.getViewModel().repository.getTimeZone();

                FragmentManager fragmentManager = fragment.getChildFragmentManager();

                boolean isReadOnly = fragment.getViewModel().readOnly;
                boolean isTrainingSessionDetails = fragment.getNavArgs().trainingSessionDetails;
                int seriesMaxValue = fragment.getViewModel().repository.limits.getMaxSeries();
                int executionsMaxValue = fragment.getViewModel().repository.limits.getMaxExecutions();

                // A new adapter is built on every emission and stored on the fragment as
                // seriesAdapter, so code that holds the previous instance sees stale data after a
                // refresh.
                WorkoutDetailsAdapter contentHolder = fragment.seriesAdapter = new WorkoutDetailsAdapter(
                        isEditWorkoutTypeEnabled,
                        executionsTitle,
                        exercise,
                        executions,
                        previousHistoricalSerieItems,
                        data,
                        fragment,
                        regionalSettings,
                        fragmentTimeZone,
                        fragmentManager,
                        isReadOnly,
                        isTrainingSessionDetails,
                        seriesMaxValue,
                        executionsMaxValue);

                fragment.binding.recyclerView.setAdapter(contentHolder);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Selectors 3, 4 and 5 have their own branches and any other value is treated as the
        // SeeWorkoutActivity result.
        switch (ref) {
            case 3: {
                BookingWorkoutActivity ref = (BookingWorkoutActivity) outer;
                // The payload is the exercise picked as a replacement; null means the picker
                // returned nothing.
                WorkoutExerciseItem newExercise = (WorkoutExerciseItem) o;

                if (newExercise != null) {
                    WorkoutExerciseItem oldExercise = ref.workoutExercise;

                    // Loads are cloned only when the activity recorded which exercise was being
                    // replaced before launching the picker.
                    if (oldExercise != null) {
                        WorkoutSuperSerieItem workoutSuperSerie = ref.workoutSuperSerie;
                        // Inside a super-serie the view model is called directly; for a standalone
                        // exercise the copy runs as coroutine work below.
                        if (workoutSuperSerie != null) {
                            WorkoutViewModel viewModel = ref.getViewModel();
                            viewModel.cloneLoadsFromSuperSerie(workoutSuperSerie, oldExercise, newExercise);
                        }

                        if (workoutSuperSerie == null) {
                            WorkoutViewModel viewModel = ref.getViewModel();
                            // Runs in the view model's coroutine scope
                            g_2.f(k2_2.O(viewModel), null, 0,
                                    new CloneLoadsFromExerciseCoroutine(viewModel, oldExercise, newExercise, null), 3);
                        }
                    }
                }

                // Both pending fields are cleared even on a null result, so a later pick cannot
                // reuse an earlier exercise or super-serie.
                ref.workoutExercise = null;
                ref.workoutSuperSerie = null;
                break;
            }

            case 4: {
                CreateWorkoutActivity ref = (CreateWorkoutActivity) outer;
                ActivityResult result = (ActivityResult) o;

                int resultCode = result.getResultCode();

                // -1 is Activity.RESULT_OK; cancelled or failed results are ignored and the
                // workout stays unchanged.
                if (resultCode == -1) {
                    Intent data = result.getData();
                    WorkoutSuperSerieItem superSerieItem = null;

                    if (data != null) {
                        // The reordered super-serie is read through the shared IntentExtras
                        // helper; absent data or a missing extra leaves it null and nothing is
                        // updated.
                        superSerieItem = IntentExtras.getParcelable(data, "SUPER_SERIE_ORDERED", WorkoutSuperSerieItem.class);
                    }

                    // Only a non-null super-serie is handed to the create-workout view model to
                    // apply its new order.
                    if (superSerieItem != null) {
                        CreateNewWorkoutViewModel viewModel = ref.getViewModel();
                        // Runs in the view model's coroutine scope
                        g_2.f(k2_2.O(viewModel), null, 0,
                                new UpdateReorderedSuperSerie(viewModel, superSerieItem, null), 3);
                    }

                }
                break;
            }

            case 5: {
                SaveWorkoutSessionActivity ref = (SaveWorkoutSessionActivity) this.outer;
                Uri uri = (Uri) o;

                // The stored camera URI is overwritten even with null, so a cancelled capture
                // clears any earlier one.
                ref.cameraImageUri = uri;
                if (uri != null) {
                    // The captured image is wrapped for the edit screen and launched through the
                    // activity's galleryLauncher, which must already be registered.
                    EditImageObject editImageObject = new EditImageObject(uri, 4);
                    ActivityResultLauncher galleryLauncher = ref.galleryLauncher;
                    galleryLauncher.launch(editImageObject);
                }
                break;
            }

            default: {
                SeeWorkoutActivity ref = (SeeWorkoutActivity) outer;
                ActivityResult result = (ActivityResult) o;

                int resultCode = result.getResultCode();

                // As in the create-workout branch, only RESULT_OK results carrying a
                // SUPER_SERIE_ORDERED extra lead to an update.
                if (resultCode == -1) {
                    Intent resultData = result.getData();
                    WorkoutSuperSerieItem resultSuperSerie = null;

                    if (resultData != null) {
                        // Unlike the create-workout branch, this reads the extra directly with
                        // getParcelableExtra rather than through IntentExtras.
                        resultSuperSerie = resultData.getParcelableExtra("SUPER_SERIE_ORDERED");
                    }

                    if (resultSuperSerie != null) {
                        // The reordered super-serie is applied through the activity's
                        // WorkoutViewModel instead of the create-workout view model.
                        WorkoutViewModel viewModel = ref.getWorkoutViewModel();
                        // Runs in the view model's coroutine scope
                        g_2.f(k2_2.O(viewModel), null, 0,
                                new UpdateSuperSerieCoroutine(viewModel, resultSuperSerie, null), 3);
                    }
                }
                break;
            }

        }
    }
}

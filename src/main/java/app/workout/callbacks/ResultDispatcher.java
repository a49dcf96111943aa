/*
 * Passes each incoming value to the screen that the integer key picks when the object is built. h
 * handles keys 0 to 3 for fragment screens and sends any other key to the workout details
 * fragment. b handles keys 5 and 6 for activity screens and sends any other key to the
 * save-session activity's permission handling. The target is cast to the type the key picks, so a
 * key and target that don't match throw ClassCastException. Each branch works on that screen's own
 * bindings, adapters, view models or launchers, and most branches fall back to a short generic
 * error toast when the value is null or the step fails.
 */
package app.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.compose.ui.platform.r_2;
import androidx.fragment.app.c0_2;
import androidx.lifecycle.v_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.training.adapters.RoutineSessionAdapter;
import app.config.DateUtils;
import app.config.DelayedDialogHelper;
import app.config.PermissionStatus;
import app.dispatch.MiscHelpers;
import app.ui.binding2.AssignRoutineBindingBase;
import app.ui.binding2.ExerciseDetailBaseBinding;
import app.media.AppHelper;
import permissions.PermissionUtils;
import app.norvedex.SaveToMyWorkoutsViewModel;
import app.sessions.ui.WorkoutExercisesAdapter;
import app.ui.PhotoPickerAction;
import app.workout.viewmodel.UpdateReorderedWorkout;
import app.workout.viewmodel.WorkoutViewModel;

// Routes observer and activity result callbacks to the screen selected by key.
public final class ResultDispatcher implements v_2, androidx.activity.result.b_2 {

    /**
     * The screen object each branch casts to its own type; it must be an instance of the type that
     * key selects in whichever of h or b is called.
     */
    public final Object target;

    /**
     * Picks the branch in h and b: h's cases are 0 to 3 and b's are 5 and 6, and every other value
     * takes each method's default branch.
     */
    public final int key;

    public ResultDispatcher(int key, Object target) {
        this.key = key;
        this.target = target;
    }

    /**
     * The value o is a Boolean for keys 0 and 2 and for the default, a RoutineSession for key 1,
     * and an Exercise for key 3. Branches that track unit leave it null on a null or unusable
     * value, then show the generic error toast.
     */
    @Override
    public final void h(Object o) {
        switch (this.key) {
            case 0 -> {
                ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) this.target;
                Boolean aBoolean = (Boolean) o;
                int i = ObsaLinExerciseDetailsFragment.STATE_NONE;
                aw.k_2.f(fragment, "this$0");
                Context requireContext = fragment.s1();
                ObsaLinExerciseDetailsRetryListener listener = new ObsaLinExerciseDetailsRetryListener(fragment);
                // A dialog wired to a retry listener for this fragment is passed, with the tag
                // CONFIRM_DIALOG_TAG, to C1.
                AppHelper.create(requireContext, listener)
                        .C1(fragment.E0(), "CONFIRM_DIALOG_TAG");
                // Posts a task built from 5 and the fragment to the main looper, to run 500 ms
                // later.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(5, fragment), 500L);
            }
            case 1 -> {
                ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) this.target;
                RoutineSession routineSession = (RoutineSession) o;
                int i = ObsaLinSessionListFragment.DEFAULT_STATE;
                aw.k_2.f(fragment, "this$0");
                AssignRoutineBindingBase assignRoutineBindingBase = fragment.binding;
                // Stays null unless the adapter and both animations are set up, so a null session
                // reaches the error toast at the end.
                nv.k_2 unit = null;
                if (assignRoutineBindingBase != null) {
                    // The loading layout is hidden (8 is View.GONE) before the session is checked,
                    // so it goes away on failure as well as on success.
                    assignRoutineBindingBase.loadingLayout.setVisibility(8);
                    if (routineSession != null) {
                        // binding is read again before each later step, and any read that finds it
                        // null ends the branch with a throw instead of reaching the toast.
                        AssignRoutineBindingBase viewDataBinding = fragment.binding;
                        if (viewDataBinding != null) {
                            SessionListCallbacks sessionListCallbacks = new SessionListCallbacks(fragment,
                                    routineSession);
                            // The adapter gets the session-list callbacks, the session itself and
                            // the logged-in user's id taken from the list view model.
                            RoutineSessionAdapter adapter = new RoutineSessionAdapter(
                                    sessionListCallbacks, routineSession,
                                    fragment.getListViewModel().userSession.userData.getLoggedUserId());
                            viewDataBinding.recyclerObsaLinContent.setAdapter(adapter);

                            AssignRoutineBindingBase bindingBase = fragment.binding;
                            if (bindingBase != null) {
                                View view = bindingBase.layoutButtonAssignRoutine;
                                aw.k_2.e(view,
                                        "binding.layoutButtonAssignRoutine");
                                Context context = view.getContext();
                                // Slides the assign-routine button up from the bottom and then
                                // shows it (0 is View.VISIBLE), once the list has its adapter.
                                Animation loadAnimation = AnimationUtils.loadAnimation(
                                        context, R.anim.anim_bottom_up);
                                view.startAnimation(loadAnimation);
                                view.setVisibility(0);
                                AssignRoutineBindingBase binding = fragment.binding;
                                if (binding != null) {
                                    MiscHelpers.startViewAnimation(
                                            binding.recyclerObsaLinContent,
                                            "binding.recyclerObsaLinContent",
                                            R.anim.anim_fade_in, 0);
                                    unit = nv.k_2.a;
                                } else {
                                    aw.k_2.l("binding");
                                    throw null;
                                }
                            } else {
                                aw.k_2.l("binding");
                                throw null;
                            }
                        } else {
                            aw.k_2.l("binding");
                            throw null;
                        }
                    }
                } else {
                    aw.k_2.l("binding");
                    throw null;
                }
                if (unit == null) {
                    // Reached only when the session was null, because a missing binding threw
                    // earlier; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.F0(), R.string.txt_generic_error_message,
                            0).show();
                }
            }
            case 2 -> {
                AddOrReplaceExerciseDetailFragment fragment = (AddOrReplaceExerciseDetailFragment) this.target;
                Boolean success = (Boolean) o;
                int i = AddOrReplaceExerciseDetailFragment.DEFAULT_MODE;
                aw.k_2.f(fragment, "this$0");
                ExerciseDetailBaseBinding
                        binding = fragment.binding;
                nv.k_2 unit = null;
                if (binding != null) {
                    binding.loadingLayout.setVisibility(8);
                    // Null leaves unit null and shows the toast, true finishes the activity
                    // returned by D0(), and false shows the error dialog through the fragment
                    // manager. A null activity on true also ends in the toast.
                    if (success != null) {
                        if (success) {
                            Activity activity = fragment.D0();
                            if (activity != null) {
                                activity.finish();
                                unit = nv.k_2.a;
                            }
                        } else {
                            c0_2 fragmentManager = fragment.E0();
                            aw.k_2.e(fragmentManager,
                                    "childFragmentManager");
                            DateUtils.showErrorDialog(fragment.s1(), fragmentManager);
                            unit = nv.k_2.a;
                        }
                    }
                } else {
                    aw.k_2.l("binding");
                    throw null;
                }
                if (unit == null) {
                    Toast.makeText(fragment.s1(),
                            R.string.txt_generic_error_message, 0).show();
                }
            }
            case 3 -> {
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                Exercise updatedExercise = (Exercise) o;
                int i = WorkoutFragment.DEFAULT_ARG_INDEX;
                aw.k_2.f(fragment, "this$0");
                // A null loadingUtil throws before anything else, and the dialog is dismissed
                // before the exercise is checked, so it closes on failure too.
                DelayedDialogHelper loadingUtil = fragment.loadingUtil;
                if (loadingUtil == null) {
                    aw.k_2.l("loadingUtil");
                    throw null;
                }
                loadingUtil.dismissDialog();
                nv.k_2 unit = null;
                if (updatedExercise != null) {
                    WorkoutExercisesAdapter workoutExercisesAdapter = fragment.exercisesAdapter;
                    // A missing adapter skips the list update, but the branch still counts as a
                    // success.
                    if (workoutExercisesAdapter != null)
                        workoutExercisesAdapter.updateExercise(updatedExercise);
                    // Outside edit mode, a task built from 9 and the fragment runs on the main
                    // thread 300 ms later; in edit mode nothing is posted.
                    if (!fragment.getViewModel().isEditMode()) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new r_2(9, fragment), 300L);
                    }
                    unit = nv.k_2.a;
                }
                if (unit == null) {
                    Toast.makeText(fragment.F0(),
                            R.string.txt_generic_error_message, 0).show();
                }
            }
            default -> {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                Boolean it = (Boolean) o;
                int i = WorkoutDetailsFragment.DEFAULT_POSITION;
                aw.k_2.f(fragment, "this$0");
                // Any NullPointerException in the try, including one from unboxing a null value in
                // the if, ends in the same generic toast as false.
                try {
                    aw.k_2.e(it, "it");
                    if (it) {
                        // On true, the dialog helper is dismissed and onBackPressed is called on
                        // the activity, and each step is skipped when its object is null.
                        DelayedDialogHelper pagerAdapter = fragment.dialogHelper;
                        if (pagerAdapter != null)
                            pagerAdapter.dismissDialog();
                        ComponentActivity activity = fragment.D0();
                        if (activity != null)
                            activity.onBackPressed();
                    } else {
                        Toast.makeText(fragment.s1(), R.string.txt_generic_error_message,
                                0).show();
                    }
                } catch (NullPointerException e) {
                    Toast.makeText(fragment.s1(), R.string.txt_generic_error_message,
                            0).show();
                }
            }
        }
    }

    /**
     * o is the result holder for keys 5 and 6, and a map from permission name to grant flag for
     * every other key.
     */
    @Override
    public final void b(Object o) {
        switch (this.key) {
            case 5 -> {
                BookingWorkoutActivity activity = (BookingWorkoutActivity) this.target;
                androidx.activity.result.a_2 it = (androidx.activity.result.a_2) o;
                int i = BookingWorkoutActivity.DEFAULT_VALUE;
                aw.k_2.f(activity, "this$0");
                // -1 is Activity.RESULT_OK. Any other result code, or a missing intent or
                // WORKOUT_SCREEN extra, leaves the workout unchanged.
                if (it.w == -1) {
                    Intent intent = it.x;
                    WorkoutDataDto workoutDataDto = null;
                    if (intent != null) {
                        workoutDataDto = (WorkoutDataDto) intent.getParcelableExtra(
                                "WORKOUT_SCREEN");
                    }
                    if (workoutDataDto != null) {
                        WorkoutViewModel viewModel = activity.getViewModel();
                        // getClass() throws NullPointerException here if getViewModel() returned
                        // null, so nothing is launched.
                        viewModel.getClass();
                        // Runs UpdateReorderedWorkout with the returned workout through g_2.f,
                        // with k2_2.O(viewModel) as the first argument.
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0,
                                new UpdateReorderedWorkout(viewModel,
                                        workoutDataDto, null), 3);
                    }
                }
            }
            case 6 -> {
                Activity activity = (CreateWorkoutActivity) this.target;
                androidx.activity.result.a_2 it = (androidx.activity.result.a_2) o;
                int i = CreateWorkoutActivity.DEFAULT_CODE;
                aw.k_2.f(activity, "this$0");
                // Finishes the activity for any result, without reading the result code or data.
                activity.finish();
            }
            default -> {
                SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity) this.target;
                Map<String, Boolean> isGranted = (Map<String, Boolean>) o;
                int i = SaveWorkoutSessionActivity.NO_POSITION;
                aw.k_2.f(activity, "this$0");
                aw.k_2.e(isGranted, "result");
                // Keeps only the denied entries, in the input map's iteration order, so an empty
                // input map counts as all granted. For example, {CAMERA=true,
                // READ_MEDIA_IMAGES=false} leaves one entry and takes the denied branch.
                Map<Object, Object> filteredMap = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : isGranted.entrySet()) {
                    if (!entry.getValue()) {
                        filteredMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // With nothing denied, the status becomes PERMISSIONS_NOT_CONSULTED and the
                // pending photo action runs.
                if (filteredMap.isEmpty()) {
                    ((SaveToMyWorkoutsViewModel) activity.viewModel.getValue()).updatePermissionsGranted(
                            PermissionStatus.PERMISSIONS_NOT_CONSULTED);
                    PhotoPickerAction photoPickerAction = activity.permissionHandler;
                    if (photoPickerAction != null) {
                        // A photo needs a temporary image Uri in the pictures directory, which is
                        // stored in cameraImageUri before the camera launcher gets it. Any other
                        // action launches the media picker with 0.
                        if (photoPickerAction == PhotoPickerAction.TakePhotoAction) {
                            Uri addCameraImageWorkout = AppHelper.createTempImageUri(activity, AppHelper.getPicturesDirectory(activity));
                            activity.cameraImageUri = addCameraImageWorkout;
                            activity.takePictureLauncher.a(addCameraImageWorkout);
                        } else {
                            Integer valueOf = 0;
                            activity.pickMediaLauncher.a(valueOf);
                        }
                    } else {
                        // A null permissionHandler ends in a throw, after the status has already
                        // been updated.
                        aw.k_2.l("photoActions");
                        throw null;
                    }
                } else {
                    String permission;
                    // Android 13 (API 33) brought READ_MEDIA_IMAGES for reading images, and older
                    // versions use READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permission = "android.permission.READ_MEDIA_IMAGES";
                    } else {
                        permission = "android.permission.READ_EXTERNAL_STORAGE";
                    }
                    // If a rationale can still be shown for the media or camera permission, the
                    // status becomes SOME_OR_ALL_PERMISSIONS_REVOCATED; only when neither can is
                    // it the _PERMANENT status.
                    boolean showRationale = PermissionUtils.shouldShowRationale(activity, permission)
                            || PermissionUtils.shouldShowRationale(activity, "android.permission.CAMERA");
                    if (showRationale) {
                        ((SaveToMyWorkoutsViewModel) activity.viewModel.getValue()).updatePermissionsGranted(
                                PermissionStatus.SOME_OR_ALL_PERMISSIONS_REVOCATED);
                    } else {
                        ((SaveToMyWorkoutsViewModel) activity.viewModel.getValue()).updatePermissionsGranted(
                                PermissionStatus.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT);
                    }
                }
            }
        }
    }

}

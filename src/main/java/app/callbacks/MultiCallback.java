/*
 * Routes many small UI reactions through one class. Each instance is built with a case number and
 * a target object, and the LiveData observer, activity-result and cancellation entry points pick
 * their behavior from that number. onChanged handles cases 0 to 5 and sends every other number to
 * a workout-result branch. onActivityResult handles cases 7 to 10 and sends every other number to
 * a filter-result branch. cancel ignores the number and hands the target to a coroutine helper.
 * Each branch casts the target and the incoming value to the types it expects, so a mismatched
 * pairing fails with a ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.binding.MiscUtils;

import app.dispatch.MiscHelpers;

import app.config.DateUtils;
import app.config.DelayedDialogHelper;
import app.config.IntentExtras;

import app.dialogs.ResultScreenFragment;

import app.settings.binding.DeleteAccountBaseBinding;
import app.settings.binding.PersonalInformationBinding;

import app.booking.TimetableBookingFragment;

import app.reservation.ui.TimetableAdapter;

import trainingbinding.RegisterActivityLogsBinding;
import trainingbinding.RegisterActivityLogsDetailsBinding;
import trainingbinding.ObsaLinExerciseListBinding;
import trainingbinding.WorkoutBinding;

import app.calendar2.TrainingElementsAdapter;

import calendarholders.HeaderViewHolder;

import app.navigation5.WorkoutFinishListener;

import app.workout.viewmodel.UpdateExerciseToSuperSerieCoroutine;
import workoutviewmodel.UpdateExerciseCoroutine;
import app.workout.viewmodel.WorkoutViewModel;

import workout.viewmodels.CreateNewWorkoutViewModel;
import workout.viewmodels.UpdateExerciseToSerieContinuation;
import workout.viewmodels.UpdateSerieCoroutine;
import workout.viewmodels.SelfAssignedWorkoutsViewModel;
import viewmodels.DetailExerciseEditableViewModel;

import app.workout.edit.BraroViaResult;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.PersonalData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.DetailExerciseEditableActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.extensions.MediaClientExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.f1_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * A single callback that can handle multiple invocations, dispatching by case ID.
 */
public final class MultiCallback implements Observer, ActivityResultCallback, CancellationToken {
    /**
     * Picks the branch in each entry point and is fixed at construction. The two switches cover
     * different ranges: 6 runs the WorkoutFragment branch in onChanged, and 0 to 6 all run the
     * SelfAssignedWorkoutListActivity branch in onActivityResult.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on, such as a fragment, an activity or a job. Each case
     * casts it to its own type, so it must match the caseId given with it.
     */
    public final Object target;

    /**
     * Both values are stored as given, with no checks. A wrong pairing only surfaces when a
     * callback fires.
     */
    public MultiCallback(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                DeleteAccountSettingsFragment deleteAccountSettingsFragment = (DeleteAccountSettingsFragment) target;
                // Must be a non-null Boolean, because it is unboxed in the test below.
                Boolean result = (Boolean) value;
                int INITIAL_STATE_2 = DeleteAccountSettingsFragment.INITIAL_STATE;
                DeleteAccountBaseBinding deleteAccountBinding = deleteAccountSettingsFragment.binding;
                // The loading overlay is hidden (GONE) before either outcome is handled, so
                // neither branch has to hide it again.
                deleteAccountBinding.frameLoading.setVisibility(8);
                if (result.booleanValue()) {
                    Context activityContext = deleteAccountSettingsFragment.getActivity();
                    // The sign-off broadcast is sent only while the fragment is attached; a
                    // detached fragment has no activity to send it from.
                    if (activityContext != null)
                        activityContext.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
                    // The value of the idTgCustom string resource chooses the exit: "3011" uses
                    // one navigation action, and any other value uses the nav-graph action.
                    if (Intrinsics.areEqual(deleteAccountSettingsFragment.getString(R.string.idTgCustom), "3011")) {
                        NavController navController2 = deleteAccountSettingsFragment.navController;
                        Bundle bundle2 = new Bundle();
                        NavDestination currentDestination2 = navController2.getCurrentDestination();
                        // Navigation runs only if the current destination still defines the
                        // action. NavController.navigate throws IllegalArgumentException when the
                        // action is not found from the current destination, for example after the
                        // screen has already moved on.
                        if (currentDestination2 != null && currentDestination2.getAction(R.id.action_deleteAccountSettingsFragment_to_acciona_login) != null) {
                            navController2.navigate(R.id.action_deleteAccountSettingsFragment_to_acciona_login, bundle2);
                        }
                    } else {
                        NavController navController2 = deleteAccountSettingsFragment.navController;
                        Bundle bundle2 = new Bundle();
                        NavDestination currentDestination2 = navController2.getCurrentDestination();
                        if (currentDestination2 != null && currentDestination2.getAction(R.id.action_deleteAccountSettingsFragment_to_nav_graph) != null) {
                            navController2.navigate(R.id.action_deleteAccountSettingsFragment_to_nav_graph, bundle2);
                        }
                    }
                } else {
                    DeleteAccountBaseBinding deleteAccountBinding2 = deleteAccountSettingsFragment.binding;
                    // Shows the delete button again so the user can retry from the same screen.
                    deleteAccountBinding2.deleteButtonLayout.setVisibility(0);
                    // Built from its constructor, then filled through the setters below with an
                    // error title, a subtitle, a message and a retry button label.
                    ResultData resultData = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                    resultData.setTitle(deleteAccountSettingsFragment.getString(R.string.txt_ops));
                    resultData.setSubtitle(deleteAccountSettingsFragment.getString(R.string.txt_something_didnt_go_well));
                    resultData.setText1("");
                    resultData.setText2(deleteAccountSettingsFragment.getString(R.string.txt_password_update_error_message_2));
                    resultData.setTextButton1(deleteAccountSettingsFragment.getString(R.string.btn_txt_try_again));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                    resultScreenFragment.resultData = resultData;
                    // Shown in the child fragment manager, so the dialog is tied to this
                    // fragment's lifecycle. The tag identifies it as the delete-error dialog.
                    resultScreenFragment.show(deleteAccountSettingsFragment.getChildFragmentManager(), "RESULT_DELETE_ERROR");
                }
                break;
            case 1:
                PersonalInformationSettingsFragment personalInformationSettingsFragment = (PersonalInformationSettingsFragment) target;
                // Must be non-null, because its getters are called straight away.
                PersonalData response = (PersonalData) value;
                int INITIAL_STATE_1 = PersonalInformationSettingsFragment.DEFAULT_INDEX;
                PersonalInformationBinding personalInformationBinding = personalInformationSettingsFragment.binding;
                // Hides the loading frame before the form is filled.
                personalInformationBinding.loadingFrame.setVisibility(8);
                PersonalInformationBinding binding = personalInformationSettingsFragment.binding;
                binding.name.setText(response.getName());
                binding.lastName.setText(response.getLastName());
                binding.email.setText(response.getEmail());
                String birthdate = response.getBirthdate();
                // The display pattern comes from the repository. With "dd/MM/yyyy", the stored
                // "1990-05-21T00:00:00" is shown as "21/05/1990".
                String date = personalInformationSettingsFragment.getViewModel().repository.getFormats().getDate();
                // The server birthdate must match this ISO-like pattern without zone, for example
                // "1990-05-21T00:00:00"; a missing value or a different shape leaves the date
                // empty.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(date);
                Date parse = null;
                try {
                    if (birthdate != null) {
                        parse = simpleDateFormat2.parse(birthdate);
                    }
                } catch (ParseException e) {
                    // An unreadable birthdate shows the rest of the form with the date empty.
                    parse = null;
                }
                // A null parse result, from a missing or unreadable birthdate, becomes an empty
                // string rather than null text.
                String format = parse == null ? "" : simpleDateFormat3.format(parse);
                binding.dateOfBirth.setText(format);
                // Metric display is chosen only when the centimeters label is exactly "cm". In
                // that case formatDecimal receives 0 for height and 1 for weight, followed by the
                // unit labels from the view model.
                if (Intrinsics.areEqual(personalInformationSettingsFragment.getViewModel().getUnits().getCentimetersText(), "cm")) {
                    binding.height.setText(MiscUtils.formatDecimal(response.getMeasurements().getHeight(),0) +
                            personalInformationSettingsFragment.getViewModel().getUnits().getCentimetersText());
                    binding.weight.setText(MiscUtils.formatDecimal(response.getMeasurements().getWeight(),1) +
                            personalInformationSettingsFragment.getViewModel().getUnits().getKilogramsText());
                } else {
                    // For any other label, height goes through metersToFeet and weight through
                    // kgToPounds, with 2 passed to formatDecimal, before stripTrailingZeros and
                    // the unit suffixes.
                    binding.height.setText(MiscUtils.stripTrailingZeros(MiscUtils.formatDecimal(MiscUtils.metersToFeet(response.getMeasurements().getHeight()),2))
                            + personalInformationSettingsFragment.getViewModel().getUnits().getMetersText());
                    binding.weight.setText(MiscUtils.stripTrailingZeros(MiscUtils.formatDecimal(MiscUtils.kgToPounds(response.getMeasurements().getWeight()),2))
                            + personalInformationSettingsFragment.getViewModel().getUnits().getKilogramsText());
                }
                // Only gender code 0 shows the male label, and any other code shows the female
                // label. If the fragment has no context, the field is set to null text.
                if (response.getGender() == 0) {
                    Context context = personalInformationSettingsFragment.getContext();
                    Resources resources;
                    binding.gender.setText((context == null || (resources = context.getResources()) == null) ? null : resources.getString(R.string.txt_male_gender));
                } else {
                    Context context = personalInformationSettingsFragment.getContext();
                    Resources resources;
                    binding.gender.setText((context == null || (resources = context.getResources()) == null) ? null : resources.getString(R.string.txt_female_gender));
                }
                break;
            case 2:
                TimetableBookingFragment timetableBookingFragment = (TimetableBookingFragment) target;
                UpdateFavoriteActivity updateFavoriteActivity = (UpdateFavoriteActivity) value;
                int INITIAL_INDEX_2 = TimetableBookingFragment.INITIAL_INDEX;
                // A failed request shows a long toast, but the list below is still reconciled so
                // the star matches the server.
                if (!updateFavoriteActivity.getResult()) {
                    Toast.makeText(timetableBookingFragment.getContext(), R.string.txt_not_process_favorite, 1).show();
                }
                TimetableAdapter timetableAdapter = timetableBookingFragment.adapter;
                if (timetableAdapter != null) {
                    // Clears the adapter's in-progress flag whether the request succeeded or not.
                    timetableAdapter.updatingFavorite = false;
                    // listReservations holds mixed items, and only Schedule entries are checked.
                    Iterator<Object> it2 = timetableAdapter.listReservations.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (next instanceof Schedule) {
                            Schedule schedule = (Schedule) next;
                            // Every Schedule whose activity id matches is updated, so an activity
                            // listed at several times changes in every row.
                            if (schedule.getActivity().getId() == updateFavoriteActivity.getIdActivity()) {
                                // The favorite flag follows the outcome. Adding with success gives
                                // true and adding with failure gives false. Removing with success
                                // gives false and removing with failure gives true, which restores
                                // the star.
                                schedule.setFavorite(updateFavoriteActivity.isAddFavorite() ? updateFavoriteActivity.getResult() : !updateFavoriteActivity.getResult());
                            }
                        }
                    }
                    // Refreshes the whole list, because any number of rows may have changed.
                    timetableAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                Boolean result2 = (Boolean) value;
                int INITIAL_INDEX_1 = RegisterActivityLogsInCalendarDetailsFragment.INITIAL_INDEX;
                // Success finishes the host activity, so the loading frame is left as it is.
                if (result2.booleanValue()) {
                    Activity activity2 = registerActivityLogsInCalendarDetailsFragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } else {
                    // Failure hides the loading frame and opens the shared error dialog in this
                    // fragment's child manager.
                    RegisterActivityLogsDetailsBinding binding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                    binding2.frameLoading.setVisibility(8);
                    FragmentManager childFragmentManager2 = registerActivityLogsInCalendarDetailsFragment.getChildFragmentManager();
                    DateUtils.showErrorDialog(registerActivityLogsInCalendarDetailsFragment.requireContext(), childFragmentManager2);
                }
                break;
            case 4:
                RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment = (RegisterActivityLogsInCalendarFragment) target;
                // A null value means the load produced nothing, which the toast at the end
                // reports.
                ElementsToAddOrReplace elementsToAddOrReplace = (ElementsToAddOrReplace) value;
                int DEFAULT_SPORT_FILTER = RegisterActivityLogsInCalendarFragment.DEFAULT_SPORT_FILTER;
                RegisterActivityLogsBinding binding3 = registerActivityLogsInCalendarFragment.binding;
                // Hides the loading frame for every outcome, null included.
                binding3.loadingFrame.setVisibility(8);
                Unit unit = null;
                // unit records whether a non-null value was handled. It stays null only when the
                // value is null, which triggers the toast.
                if (elementsToAddOrReplace != null) {
                    TrainingElementsAdapter adapter3 = registerActivityLogsInCalendarFragment.registerAdapter;
                    if (adapter3 != null) {
                        // An existing adapter first updates its header's empty state from the
                        // current item count, then refreshes the list.
                        HeaderViewHolder header = adapter3.headerHolder;
                        if (header != null) {
                            header.showEmptyState(adapter3.getItemCount() == 0);
                        }
                        adapter3.notifyDataSetChanged();
                        unit = Unit.INSTANCE;
                    }
                    // No adapter yet: create it and show the list
                    if (unit == null) {
                        // The new adapter takes the calendar view model's item list, this value,
                        // the fragment itself and the stored preferences. It is then attached to
                        // the recycler and faded in.
                        registerActivityLogsInCalendarFragment.registerAdapter = new TrainingElementsAdapter(registerActivityLogsInCalendarFragment.getCalendarViewModel().items, elementsToAddOrReplace, registerActivityLogsInCalendarFragment, registerActivityLogsInCalendarFragment.getRegisterViewModel().repository.preferences.get());
                        RegisterActivityLogsBinding binding4 = registerActivityLogsInCalendarFragment.binding;
                        binding4.recyclerSportActivityInCalendar.setAdapter(registerActivityLogsInCalendarFragment.registerAdapter);
                        RegisterActivityLogsBinding binding5 = registerActivityLogsInCalendarFragment.binding;
                        MiscHelpers.startViewAnimation(binding5.recyclerSportActivityInCalendar, "binding.recyclerSportActivityInCalendar", R.anim.anim_fade_in, 0);
                    }
                    // Set for any non-null value, whether the adapter was refreshed or newly
                    // created, so the error toast is skipped.
                    unit = Unit.INSTANCE;
                }
                // Only reached with a null value.
                if (unit == null) {
                    Toast.makeText(registerActivityLogsInCalendarFragment.requireContext(), R.string.txt_generic_error_message, 1).show();
                }
                break;
            case 5:
                ObsaLinExerciseListFragment obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) target;
                Boolean result3 = (Boolean) value;
                int STATE_NONE = ObsaLinExerciseListFragment.STATE_NONE;
                if (result3.booleanValue()) {
                    // On success, the named event is logged through FirebaseAnalytics before the
                    // screen closes.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(obsaLinExerciseListFragment.requireContext());
                    firebaseAnalytics.a.c(null, "View_Training_Workout02", null, false);
                    NavController navController3 = obsaLinExerciseListFragment.navController;
                    NavDestination currentDestination3 = navController3.getCurrentDestination();
                    boolean z;
                    // Navigates to the training destination only when the current destination is
                    // self_training_list_exercise. From any other destination nothing is
                    // navigated, and the activity is still closed.
                    if (currentDestination3 == null || R.id.self_training_list_exercise != currentDestination3.getId()) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        navController3.navigate(R.id.nav_to_training, null);
                    }
                    Context activityContext2 = obsaLinExerciseListFragment.getActivity();
                    if (activityContext2 != null) {
                        // The close-routine broadcast is sent before finish so other components
                        // can react. Both steps are skipped when the fragment is detached.
                        activityContext2.sendBroadcast(new Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"));
                    }
                    Activity activity3 = obsaLinExerciseListFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                } else {
                    // Failure hides the loader and fades the list back in. It sets the list to
                    // VISIBLE so the user can try again, then shows a generic long toast.
                    ObsaLinExerciseListBinding binding6 = obsaLinExerciseListFragment.binding;
                    binding6.loadingFrame.setVisibility(8);
                    ObsaLinExerciseListBinding binding7 = obsaLinExerciseListFragment.binding;
                    View view = binding7.recyclerObsaLinContent;
                    Context context2 = view.getContext();
                    view.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.anim_fade_in));
                    view.setVisibility(0);
                    Toast.makeText(obsaLinExerciseListFragment.getContext(), R.string.txt_generic_error_message, 1).show();
                }
                break;
            default:
                WorkoutFragment workoutFragment = (WorkoutFragment) target;
                Integer result4 = (Integer) value;
                int DEFAULT_ARG_INDEX = WorkoutFragment.DEFAULT_ARG_INDEX;
                // The loading dialog is dismissed first, so every outcome below starts without it.
                DelayedDialogHelper loadingUtil = workoutFragment.loadingUtil;
                loadingUtil.dismiss();
                // 200 goes back one screen and 400 opens the success result screen. Null or any
                // other code, such as 500, finishes the activity.
                if (result4 != null && result4.intValue() == 200) {
                    ComponentActivity componentActivity = workoutFragment.getActivity();
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                    }
                } else if (result4 != null && result4.intValue() == 400) {
                    WorkoutBinding binding8 = workoutFragment.binding;
                    // INVISIBLE (4) hides the list but keeps its space in the layout behind the
                    // result screen.
                    binding8.recyclerView.setVisibility(4);
                    ResultData resultData2 = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                    resultData2.setTitle(workoutFragment.getString(R.string.txt_congratulations));
                    resultData2.setSubtitle(workoutFragment.getString(R.string.txt_objective_ok));
                    resultData2.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData2.setText1(workoutFragment.getString(R.string.txt_finished_routine));
                    // The closing line depends on whether the center lets members assign workouts
                    // to themselves.
                    resultData2.setText2(workoutFragment.getString(workoutFragment.getViewModel().repository.getCenter().getCenterPermission().getCanMemberAssignWorkout() ? R.string.txt_now_continue : R.string.txt_now_continue_without_permission));
                    resultData2.setLevel(LevelResultScreen.SUCCESS);
                    // One listener is used for both the button and the close action, so either way
                    // of leaving the screen runs WorkoutFinishListener.
                    WorkoutFinishListener workoutFinishListener = new WorkoutFinishListener(workoutFragment);
                    resultData2.setListener1(workoutFinishListener);
                    resultData2.setCloseAction(workoutFinishListener);
                    ResultScreenFragment resultScreenFragment2 = new ResultScreenFragment();
                    resultScreenFragment2.resultData = resultData2;
                    resultScreenFragment2.show(workoutFragment.getChildFragmentManager(), "");
                } else {
                    Activity activity4 = workoutFragment.getActivity();
                    if (activity4 != null) {
                        activity4.finish();
                    }
                }
                break;
        }
    }

    @Override
    public final void cancel() {
        // Casts the target to f1_2 whatever the caseId, so a token must be built with a job as its
        // target.
        f1_2 job = (f1_2) target;
        MediaClientExtensionsKt.a(job);
    }

    @Override
    public final void onActivityResult(Object result) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 7: 
                BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) target;
                ActivityResult result8 = (ActivityResult) result;
                int defaultValue = BookingWorkoutActivity.DEFAULT_VALUE;
                WorkoutExerciseItem workoutExerciseItem = null;
                // -1 is Activity.RESULT_OK. A cancelled pick skips the update but still clears the
                // selection below.
                if (result8.getResultCode() == -1) {
                    Intent data = result8.getData();
                    workoutExerciseItem = null;
                    if (data != null) {
                        // The picked exercise comes back as a Parcelable under
                        // EXERCISE_SELECTED_KEY. A missing extra leaves it null, and nothing is
                        // updated.
                        workoutExerciseItem = (WorkoutExerciseItem) data.getParcelableExtra("EXERCISE_SELECTED_KEY");
                    }
                    if (workoutExerciseItem != null) {
                        WorkoutSuperSerieItem superSerie = bookingWorkoutActivity.workoutSuperSerie;
                        Unit unit = null;
                        // With a super-series selected, the exercise is added to it. Otherwise
                        // unit stays null and the plain exercise update runs instead.
                        if (superSerie != null) {
                            WorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                            // The update runs as a coroutine that kotlinx.coroutines.g_2.f starts
                            // on k2_2.O of the view model, so the callback returns at once.
                            kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new UpdateExerciseToSuperSerieCoroutine(viewModel, superSerie, workoutExerciseItem, null), 3);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            WorkoutViewModel viewModel4 = bookingWorkoutActivity.getViewModel();
                            kotlinx.coroutines.g_2.f(k2_2.O(viewModel4), null, 0, new UpdateExerciseCoroutine(viewModel4, workoutExerciseItem, null), 3);
                        }
                    }
                }
                // Both selections are cleared for every result, so the next pick starts without a
                // stale target.
                bookingWorkoutActivity.workoutExercise = null;
                bookingWorkoutActivity.workoutSuperSerie = null;
                break;
            case 8:
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) target;
                ActivityResult result9 = (ActivityResult) result;
                int defaultCode = CreateWorkoutActivity.DEFAULT_CODE;
                WorkoutExerciseItem workoutExerciseItem2 = null;
                if (result9.getResultCode() == -1) {
                    Intent data2 = result9.getData();
                    workoutExerciseItem2 = null;
                    if (data2 != null) {
                        // Unlike the other cases, the extra is read through
                        // IntentExtras.getParcelableExtra with the expected class.
                        workoutExerciseItem2 = IntentExtras.getParcelableExtra(data2, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem.class);
                    }
                    if (workoutExerciseItem2 != null) {
                        WorkoutSuperSerieItem superSerie2 = createWorkoutActivity.selectedSuperSerie;
                        Unit unit = null;
                        // Same choice as case 7: the super-series update runs when one is
                        // selected, and the plain exercise update runs otherwise.
                        if (superSerie2 != null) {
                            CreateNewWorkoutViewModel viewModel10 = createWorkoutActivity.getViewModel();
                            kotlinx.coroutines.g_2.f(k2_2.O(viewModel10), null, 0, new UpdateExerciseToSerieContinuation(viewModel10, superSerie2, workoutExerciseItem2, null), 3);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            CreateNewWorkoutViewModel viewModel14 = createWorkoutActivity.getViewModel();
                            kotlinx.coroutines.g_2.f(k2_2.O(viewModel14), null, 0, new viewmodels.UpdateExerciseCoroutine(viewModel14, workoutExerciseItem2, null), 3);
                        }
                    }
                }
                // Cleared for every result, whether OK or cancelled.
                createWorkoutActivity.selectedExercise = null;
                createWorkoutActivity.selectedSuperSerie = null;
                break;
            case 9:
                DetailExerciseEditableActivity detailExerciseEditableActivity = (DetailExerciseEditableActivity) target;
                ActivityResult result10 = (ActivityResult) result;
                int DEFAULT_CODE = DetailExerciseEditableActivity.DEFAULT_CODE;
                WorkoutSeries workoutSeries = null;
                if (result10.getResultCode() == -1) {
                    Intent data3 = result10.getData();
                    workoutSeries = null;
                    if (data3 != null) {
                        workoutSeries = (WorkoutSeries) data3.getParcelableExtra("EXERCISE_SELECTED_KEY");
                    }
                    if (workoutSeries != null) {
                        // viewModel is a lazy holder, and getValue yields the
                        // DetailExerciseEditableViewModel.
                        DetailExerciseEditableViewModel detailViewModel = (DetailExerciseEditableViewModel) detailExerciseEditableActivity.viewModel.getValue();
                        String idWorkoutExercise = workoutSeries.getIdWorkoutExercise();
                        // A null exercise id is passed as an empty string. Every other field is
                        // copied from the returned series in order.
                        BraroViaResult workoutSerie = new BraroViaResult(idWorkoutExercise == null ? "" : idWorkoutExercise, workoutSeries.getNumberSerie(), workoutSeries.getVolumenValue(), workoutSeries.getVolumenType(), workoutSeries.getIntensityValue(), workoutSeries.getIntensityType(), workoutSeries.getEffortValue(), workoutSeries.getEffortType());
                        kotlinx.coroutines.g_2.f(k2_2.O(detailViewModel), null, 0, new UpdateSerieCoroutine(detailViewModel, workoutSerie, null), 3);
                    }
                }
                // This case keeps no selection fields, so nothing is reset.
                break;
            case 10:
                SeeWorkoutActivity seeWorkoutActivity = (SeeWorkoutActivity) target;
                ActivityResult result11 = (ActivityResult) result;
                int NO_POSITION = SeeWorkoutActivity.NO_POSITION;
                WorkoutExerciseItem workoutExerciseItem3 = null;
                if (result11.getResultCode() == -1) {
                    Intent data4 = result11.getData();
                    workoutExerciseItem3 = null;
                    if (data4 != null) {
                        workoutExerciseItem3 = (WorkoutExerciseItem) data4.getParcelableExtra("EXERCISE_SELECTED_KEY");
                    }
                    if (workoutExerciseItem3 != null) {
                        // Same choice as case 7, using this activity's workout view model.
                        WorkoutSuperSerieItem superSerie3 = seeWorkoutActivity.superSerieItem;
                        Unit unit = null;
                        if (superSerie3 != null) {
                            WorkoutViewModel workoutViewModel = seeWorkoutActivity.getWorkoutViewModel();
                            kotlinx.coroutines.g_2.f(k2_2.O(workoutViewModel), null, 0, new UpdateExerciseToSuperSerieCoroutine(workoutViewModel, superSerie3, workoutExerciseItem3, null), 3);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            WorkoutViewModel workoutViewModel2 = seeWorkoutActivity.getWorkoutViewModel();
                            kotlinx.coroutines.g_2.f(k2_2.O(workoutViewModel2), null, 0, new UpdateExerciseCoroutine(workoutViewModel2, workoutExerciseItem3, null), 3);
                        }
                    }
                }
                // Cleared for every result, so a later pick cannot reuse the previous exercise or
                // super-series.
                seeWorkoutActivity.exerciseItem = null;
                seeWorkoutActivity.superSerieItem = null;
                break;
            default:
                SelfAssignedWorkoutListActivity selfAssignedWorkoutListActivity = (SelfAssignedWorkoutListActivity) target;
                Pair result12 = (Pair) result;
                int DEFAULT_INDEX = SelfAssignedWorkoutListActivity.DEFAULT_INDEX;
                // The first element says whether filters were applied. When it is false, the
                // filters and the list stay unchanged.
                if (((Boolean) result12.getFirst()).booleanValue()) {
                    SelfAssignedWorkoutsViewModel viewModel19 = (SelfAssignedWorkoutsViewModel) selfAssignedWorkoutListActivity.viewModel.getValue();
                    FiltersSelected filterSelected = (FiltersSelected) result12.getSecond();
                    // The filters are stored before filtering, so later searches can reuse them.
                    // The current search query and loadStarted are passed along unchanged.
                    viewModel19.filtersSelected = filterSelected;
                    viewModel19.filterWorkouts(filterSelected, viewModel19.searchQuery, viewModel19.loadStarted);
                }
                break;
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is, whether checked or not.
        throw (T) thrown;
    }
}

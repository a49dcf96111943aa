/*
 * Bundles four callbacks, each serving a different host held in target. b applies the exercises
 * picked on another screen to a BookingWorkoutActivity, and cancel hands target as an f1_2 to
 * Messages.UnsentMessageImpl.a. f asks a SessionsTrainingFragment's view model to request training
 * data, and h fills a WorkoutFragment's list once its exercises arrive. Each method casts target
 * to its own class, so an instance built for one host can serve only that host's callback; with a
 * non-null target the others fail the cast. The BookingWorkoutActivity fields workoutExercise and
 * workoutSuperSerie are read and then cleared by b, so whatever they hold when the result arrives
 * decides how it is applied.
 */
package app.navigation5;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.compose.ui.platform.k2_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.MiscHelpers;
import app.training.adapter2.WorkoutHeaderData;
import app.training.listener.ExerciseDetailListener;
import app.training.viewmodel.RequestTrainingDataCoroutine;
import app.training.viewmodel.SessionsTrainingViewModel;
import app.sessions.ui.WorkoutExercisesAdapter;
import app.ui.binding2.ExerciseListBaseBinding;
import app.workout.viewmodel.AddExerciseCoroutine;
import app.workout.viewmodel.AddExercisesToSuperSerieCoroutine;
import app.workout.viewmodel.ReplaceExerciseCoroutine;
import app.workout.viewmodel.WorkoutViewModel;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.training.Session;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.Messages;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.f1_2;
import kotlinx.coroutines.z0_2;

public final class WorkoutCallbacks implements SwipeRefreshLayout.f_2, androidx.lifecycle.v_2, androidx.activity.result.b_2, CancellationToken {
    /**
     * Host object; its class must match the callback that will be invoked.
     */
    public final Object target;

    public WorkoutCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = BookingWorkoutActivity.DEFAULT_VALUE;
        aw.k_2.f(bookingWorkoutActivity, "this$0");
        // Only a w value of -1 is processed; any other result leaves the activity untouched,
        // including its two selection fields.
        if (result.w == -1) {
            Intent intent = result.x;
            ArrayList parcelableArrayListExtra;
            // A null intent or a missing ADD_EXERCISES_KEY list ends the handling here, again
            // without clearing workoutExercise or workoutSuperSerie.
            if (intent != null) {
                parcelableArrayListExtra = intent.getParcelableArrayListExtra("ADD_EXERCISES_KEY");
            } else {
                parcelableArrayListExtra = null;
            }
            if (parcelableArrayListExtra != null) {
                // The two selection fields pick one of four paths. With both set, one exercise
                // inside the super serie is replaced. With only the super serie set, the whole
                // list is added to it. With only the exercise set, that exercise is replaced. With
                // neither set, the whole list is added to the workout.
                WorkoutSuperSerieItem workoutSuperSerieItem = bookingWorkoutActivity.workoutSuperSerie;
                nv.k_2 handled;
                if (workoutSuperSerieItem != null) {
                    WorkoutExerciseItem workoutExerciseItem = bookingWorkoutActivity.workoutExercise;
                    nv.k_2 replaced;
                    if (workoutExerciseItem != null) {
                        WorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                        // Only a single item of the returned list is used for a replacement, so if
                        // three exercises came back the other two are ignored.
                        Object firstExercise = ov.t_2.g1(parcelableArrayListExtra);
                        aw.k_2.e(firstExercise, "newExercises.first()");
                        // This replacement is a direct view model call, while the other three
                        // paths launch a coroutine.
                        viewModel.replaceExerciseInSuperSerie(workoutExerciseItem, (ExerciseBankItem) firstExercise, workoutSuperSerieItem);
                        replaced = nv.k_2.a;
                    } else {
                        replaced = null;
                    }
                    // Entered on the path that left replaced null, where no exercise is selected;
                    // for example, a selected super serie and four new exercises send all four to
                    // AddExercisesToSuperSerieCoroutine.
                    if (replaced == null) {
                        WorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new AddExercisesToSuperSerieCoroutine(viewModel, workoutSuperSerieItem, parcelableArrayListExtra, null), 3);
                    }
                    handled = nv.k_2.a;
                } else {
                    WorkoutExerciseItem workoutExerciseItem = bookingWorkoutActivity.workoutExercise;
                    if (workoutExerciseItem != null) {
                        WorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                        Object firstExercise = ov.t_2.g1(parcelableArrayListExtra);
                        aw.k_2.e(firstExercise, "newExercises.first()");
                        ExerciseBankItem exerciseBankItem = (ExerciseBankItem) firstExercise;
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new ReplaceExerciseCoroutine(viewModel, workoutExerciseItem, exerciseBankItem, null), 3);
                        handled = nv.k_2.a;
                    } else {
                        handled = null;
                    }
                }
                // The path where neither field was set leaves handled null, which sends the whole
                // list to AddExerciseCoroutine.
                if (handled == null) {
                    WorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                    kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new AddExerciseCoroutine(viewModel, parcelableArrayListExtra, null), 3);
                }
                // Clearing both fields after an applied result keeps the next result from reusing
                // this selection.
                bookingWorkoutActivity.workoutExercise = null;
                bookingWorkoutActivity.workoutSuperSerie = null;
            }
        }
    }

    @Override
    public final void cancel() {
        Messages.UnsentMessageImpl.a((f1_2) this.target);
    }

    @Override
    public final void f() {
        SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) this.target;
        int i = SessionsTrainingFragment.defaultIndex;
        aw.k_2.f(sessionsTrainingFragment, "this$0");
        // getClass dereferences the view model, so a null one fails here before the launch.
        SessionsTrainingViewModel sessionsViewModel = sessionsTrainingFragment.getSessionsViewModel();
        sessionsViewModel.getClass();
        // This launch passes z0_2.w as its first argument, unlike the k2_2.O(viewModel) used by
        // the launches in b.
        kotlinx.coroutines.g_2.f(z0_2.w, null, 0, new RequestTrainingDataCoroutine(sessionsViewModel, null), 3);
    }

    @Override
    public final void h(Object obj) {
        WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
        ArrayList arrayList2 = (ArrayList) obj;
        int i3 = WorkoutFragment.DEFAULT_ARG_INDEX;
        aw.k_2.f(workoutFragment, "this$0");
        ExerciseListBaseBinding exerciseListBaseBinding = workoutFragment.binding;
        if (exerciseListBaseBinding != null) {
            // The loading frame and the refresh indicator are cleared first, so both stop whether
            // the list arrived or not.
            exerciseListBaseBinding.loadingFrame.setVisibility(8);
            ExerciseListBaseBinding exerciseListBaseBinding2 = workoutFragment.binding;
            if (exerciseListBaseBinding2 != null) {
                exerciseListBaseBinding2.swipeRefresh.setRefreshing(false);
                nv.k_2 loaded;
                // A null list skips the adapter build and leads to the short generic error Toast
                // below.
                if (arrayList2 != null) {
                    boolean canMemberEditWorkout = workoutFragment.getViewModel().userData.getCenterSettings().getCenterPermission().getCanMemberEditWorkout();
                    String title = workoutFragment.getNavArgs().title;
                    String subtitle = workoutFragment.getNavArgs().subtitle;
                    String date = workoutFragment.getNavArgs().date;
                    String note = workoutFragment.getNavArgs().note;
                    RoutineSession currentSession = workoutFragment.getViewModel().routineSession;
                    // Without a routine session the header gets a null image URL.
                    String imageUrl = currentSession != null ? currentSession.getUrlImageGoalBackground() : null;
                    WorkoutHeaderData headerData = new WorkoutHeaderData(title, subtitle, date, note, imageUrl);
                    ExerciseDetailListener exerciseListener = workoutFragment.exerciseListener;
                    RegionalConfigurationDataSettings regionalSettings = workoutFragment.getViewModel().userData.getRegionalSettings();
                    int primaryColor = workoutFragment.getViewModel().userData.preferences.getPrimaryColor();
                    int secondaryColor = workoutFragment.getViewModel().userData.preferences.getSecondaryColor();
                    String languageCode = workoutFragment.getViewModel().userData.preferences.getLanguageCode();
                    // The header, permission flag, listener, regional settings, two false flags,
                    // colors and language code all go into one new adapter, which is also kept on
                    // the fragment as exercisesAdapter.
                    WorkoutExercisesAdapter workoutExercisesAdapter = new WorkoutExercisesAdapter(canMemberEditWorkout, headerData, arrayList2, exerciseListener, regionalSettings, false, false, primaryColor, secondaryColor, languageCode);
                    workoutFragment.exercisesAdapter = workoutExercisesAdapter;
                    ExerciseListBaseBinding exerciseListBaseBinding3 = workoutFragment.binding;
                    if (exerciseListBaseBinding3 != null) {
                        exerciseListBaseBinding3.recyclerView.setAdapter(workoutExercisesAdapter);
                        ExerciseListBaseBinding exerciseListBaseBinding4 = workoutFragment.binding;
                        if (exerciseListBaseBinding4 != null) {
                            // Fades the list in with anim_fade_in after the new adapter is
                            // attached.
                            MiscHelpers.startViewAnimation(exerciseListBaseBinding4.recyclerView, "binding.recyclerWorkout", R.anim.anim_fade_in, 0);
                            ExerciseListBaseBinding exerciseListBaseBinding5 = workoutFragment.binding;
                            if (exerciseListBaseBinding5 != null) {
                                int i4;
                                // finishFrame shows only when the view model is not read-only and
                                // the routine session has a non-empty sessions list; a null
                                // session or a null list counts as empty.
                                if (!workoutFragment.getViewModel().isReadOnly()) {
                                    RoutineSession routineSession = workoutFragment.getViewModel().routineSession;
                                    List<Session> sessions;
                                    boolean isEmpty;
                                    if (routineSession != null && (sessions = routineSession.getSessions()) != null) {
                                        isEmpty = sessions.isEmpty();
                                    } else {
                                        isEmpty = true;
                                    }
                                    if (!isEmpty) {
                                        Looper mainLooper = Looper.getMainLooper();
                                        // In the visible case, an r_2 built from 9 and the
                                        // fragment is posted to the main looper to run after 300
                                        // ms.
                                        new Handler(mainLooper).postDelayed(new androidx.compose.ui.platform.r_2(9, workoutFragment), 300L);
                                        i4 = 0;
                                    } else {
                                        // Example: not read-only but a routine session with zero
                                        // sessions gives GONE and posts nothing.
                                        i4 = 8;
                                    }
                                } else {
                                    i4 = 8;
                                }
                                exerciseListBaseBinding5.finishFrame.setVisibility(i4);
                                loaded = nv.k_2.a;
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
                } else {
                    loaded = null;
                }
                // Reached with loaded still null on the null-list path, showing the message for
                // the short duration.
                if (loaded == null) {
                    Toast.makeText(workoutFragment.F0(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            // A null binding at the first check ends here, as do the nested checks above, each in
            // throw null.
            aw.k_2.l("binding");
            throw null;
        }
        aw.k_2.l("binding");
        throw null;
    }
}

/*
 * Routes Android and library callbacks for several screens through one class. Each instance holds
 * an integer caseId and a target object, and the callback methods cast target to the type that
 * caseId implies. onActivityResult handles ids 6, 7 and 8 and falls back to SeeWorkoutActivity for
 * any other id. onChanged handles ids 0 to 3 and falls back to WorkoutDetailsFragment. onRefresh,
 * cancel and create ignore caseId and use target directly, so the creator must pair each id with a
 * target of the matching type or the cast throws ClassCastException.
 */
package app.navigation.actions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.result.ScanResult;
import app.config.DateUtils;
import app.config.DelayedDialogHelper;
import app.dispatch.MiscHelpers;
import app.preferences.InfoMessagePreferences;
import app.norvedex.SaveToMyWorkoutsViewModel;
import app.norvedex.UpdateWorkoutImageCoroutine;
import app.sessions.ui.WorkoutDetailsAdapter;
import app.sessions.ui.WorkoutExercisesAdapter;
import app.sessions.ui.WorkoutSessionsAdapter;
import app.training.adapter.ExerciseViewHolder;
import app.training.adapter.d_2;
import app.training.adapters.ObsaLinAdapter;
import app.training.viewmodel.LoadSessionWorkoutCoroutine;
import app.training.viewmodel.RoutineSessionViewModel;
import app.ui.PhotoPickerAction;
import app.ui.binding2.SessionListBaseBinding;
import app.workout.viewmodel.CloneLoadsFromExerciseCoroutine;
import app.workout.viewmodel.OnReadQrCoroutine;
import app.workout.viewmodel.WorkoutViewModel;
import workout.viewmodels.CloneExerciseLoadsCoroutine;
import workout.viewmodels.CloneLoadsFromSuperSerieCoroutine;
import workout.viewmodels.CreateNewWorkoutViewModel;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.MessageImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlinx.coroutines.f1_2;
import kotlinx.coroutines.g0;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

// Shared callback implementation; caseId selects which target and behaviour is used.
public final class CallbackDispatcher
  implements Observer, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, CancellationToken, EventListener.Factory
{
  /**
   * Chooses the branch in onActivityResult and onChanged; any value outside the listed cases goes
   * to the default branch of the method called.
   */
  public final int caseId;
  /**
   * Screen or object the callbacks act on; its runtime type must match caseId, or the callback
   * method in use, for the casts to succeed.
   */
  public final Object target;
  
  public CallbackDispatcher(int paramInt, Object paramObject)
  {
    this.caseId = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void onActivityResult(Object paramObject)
  {
    int caseId = this.caseId;
    // Stays null unless a branch sets it to nv.k_2.a; still null after the branch means no work
    // was done, and that selects the fallback toast.
    nv.k_2 unit = null;
    Object target = this.target;
    switch (caseId)
    {
    // QR scan result: a coroutine is launched only when contents is non-null and iw.k_2.B0 returns
    // false for it; otherwise the result is dropped with no feedback.
    case 6: 
    {
      BookingWorkoutActivity activity = (BookingWorkoutActivity)target;
      ScanResult result = (ScanResult)paramObject;
      String contents = result.contents;
      if ((contents != null) && (!iw.k_2.B0(contents)))
      {
        WorkoutViewModel viewModel = activity.getWorkoutViewModel();
        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new OnReadQrCoroutine(viewModel, contents, null), 3);
      }
      return;
    }
    // The picked exercise becomes the source for cloning loads into the exercise selected earlier
    // on the activity.
    case 7: 
    {
      CreateWorkoutActivity activity = (CreateWorkoutActivity)target;
      WorkoutExerciseItem item = (WorkoutExerciseItem)paramObject;
      if (item != null)
      {
        WorkoutExerciseItem selectedExercise = activity.selectedExercise;
        if (selectedExercise != null)
        {
          WorkoutSuperSerieItem selectedSuperSerie = activity.selectedSuperSerie;
          // Records whether the super-serie path ran, so the single-exercise clone runs only when
          // no super-serie is selected.
          nv.k_2 launched;
          if (selectedSuperSerie != null)
          {
            CreateNewWorkoutViewModel viewModel = activity.getViewModel();
            kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new CloneLoadsFromSuperSerieCoroutine(viewModel, selectedSuperSerie, selectedExercise, item, null), 3);
            launched = nv.k_2.a;
          }
          else
          {
            launched = null;
          }
          if (launched == null)
          {
            CreateNewWorkoutViewModel viewModel = activity.getViewModel();
            kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new CloneExerciseLoadsCoroutine(viewModel, selectedExercise, item, null), 3);
          }
        }
      }
      // Selections are cleared on every return, including a null item from a cancelled pick, so a
      // later result never reuses old selections.
      activity.selectedExercise = null;
      activity.selectedSuperSerie = null;
      return;
    }
    // Picked image: a null URI gets the image-too-big toast. A URI for which aw.k_2.a holds
    // against "CLOSE_VIEW" ends with no toast and no upload. Any other URI starts
    // UpdateWorkoutImageCoroutine.
    case 8: 
    {
      SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity)target;
      Uri uri = (Uri)paramObject;
      if (uri != null)
      {
        if (!aw.k_2.a(uri.toString(), "CLOSE_VIEW"))
        {
          SaveToMyWorkoutsViewModel viewModel = (SaveToMyWorkoutsViewModel)activity.viewModelDelegate.getValue();
          PhotoPickerAction photoActions = activity.photoActions;
          // photoActions must be set before a result arrives; if it is null the branch throws and
          // no upload starts.
          if (photoActions == null)
          {
            aw.k_2.l("photoActions");
            throw null;
          }
          kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new UpdateWorkoutImageCoroutine(viewModel, photoActions, uri, null), 3);
        }
        unit = nv.k_2.a;
      }
      if (unit == null) {
        Toast.makeText(activity, R.string.txt_image_very_big, 0).show();
      }
      return;
    }
    // Same flow as case 7, but for SeeWorkoutActivity; the super-serie clone here is a direct view
    // model call rather than a coroutine launched from this class.
    default: 
    {
      SeeWorkoutActivity activity = (SeeWorkoutActivity)target;
      WorkoutExerciseItem item = (WorkoutExerciseItem)paramObject;
      if (item != null)
      {
        WorkoutExerciseItem exerciseItem = activity.exerciseItem;
        if (exerciseItem != null)
        {
          WorkoutSuperSerieItem superSerieItem = activity.superSerieItem;
          nv.k_2 launched;
          if (superSerieItem != null)
          {
            activity.getWorkoutViewModel().cloneLoadsFromSuperSerie(superSerieItem, exerciseItem, item);
            launched = nv.k_2.a;
          }
          else
          {
            launched = null;
          }
          if (launched == null)
          {
            WorkoutViewModel viewModel = activity.getWorkoutViewModel();
            kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new CloneLoadsFromExerciseCoroutine(viewModel, exerciseItem, item, null), 3);
          }
        }
      }
      // As in case 7, both selections are reset whatever the outcome.
      activity.exerciseItem = null;
      activity.superSerieItem = null;
      return;
    }
    }
  }
  
  @Override
  public final void cancel()
  {
    // Ignores caseId; target must be an f1_2, which is handed to MessageImpl.a.
    MessageImpl.a((f1_2)this.target);
  }
  
  @Override
  public final EventListener create(Call paramCall)
  {
    // Ignores caseId; for each OkHttp call, hands the stored EventListener and that call to
    // Util.b.
    return Util.b((EventListener)this.target, paramCall);
  }
  
  @Override
  public final void onRefresh()
  {
    // Pull-to-refresh always treats target as a WorkoutFragment, whatever caseId is.
    WorkoutFragment localWorkoutFragment = (WorkoutFragment)this.target;
    RoutineSessionViewModel localRoutineSessionViewModel = localWorkoutFragment.getViewModel();
    int j = localWorkoutFragment.get().workoutId;
    int i = localWorkoutFragment.get().sessionId;
    // The cached exercise list is emptied before the reload is launched, so old entries are gone
    // by the time LoadSessionWorkoutCoroutine runs with the fragment's workoutId and sessionId.
    localRoutineSessionViewModel.allExercises.clear();
    kotlinx.coroutines.g_2.f(k2_2.O(localRoutineSessionViewModel), null, 0, new LoadSessionWorkoutCoroutine(localRoutineSessionViewModel, j, i, null), 3);
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    int caseId = this.caseId;
    Object target = this.target;
    nv.k_2 unit = null;
    switch (caseId)
    {
    // Exercise details loaded: the loading indicator is hidden first, on success or failure. The
    // error toast shows when the exercise is null or when the adapter is not yet set.
    case 0: 
    {
      CalendarExerciseListDetailsFragment fragment = (CalendarExerciseListDetailsFragment)target;
      Exercise exercise = (Exercise)paramObject;
      DelayedDialogHelper loadingUtil = fragment.loadingUtil;
      if (loadingUtil == null)
      {
        aw.k_2.l("loadingUtil");
        throw null;
      }
      loadingUtil.hide();
      if (exercise != null)
      {
        WorkoutExercisesAdapter exerciseAdapter = fragment.exerciseAdapter;
        if (exerciseAdapter != null)
        {
          exerciseAdapter.setExercise(exercise);
          unit = nv.k_2.a;
        }
      }
      if (unit == null) {
        Toast.makeText(fragment.F0(), R.string.txt_generic_error_message, 0).show();
      }
      return;
    }
    case 1: 
    {
      ObsaLinFragment fragment = (ObsaLinFragment)target;
      ArrayList localArrayList = (ArrayList)paramObject;
      ObsaLinAdapter presenter = fragment.presenter;
      // Without a presenter the new list is ignored.
      if (presenter != null)
      {
        // The observable is called once before the list changes and once after. For example, with
        // presenter.f() returning 5 before and 3 after, f gets (1, 4) and e gets (1, 2).
        int k = presenter.f() - 1;
        RecyclerView.f_2 observable = presenter.a;
        observable.f(1, k);
        presenter.filterActive = true;
        ArrayList filterList = presenter.filterList;
        // The list is replaced in place; addAll copies the elements, so the emitted ArrayList
        // itself is not kept.
        filterList.clear();
        filterList.addAll(localArrayList);
        observable.e(1, presenter.f() - 1);
      }
      return;
    }
    case 2: 
    {
      // Save outcome: true finishes the host activity, and false hides loading and shows the
      // DateUtils dialog. Null, or true with no activity attached, hides loading and shows a long
      // error toast.
      AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment)target;
      Boolean success = (Boolean)paramObject;
      if (success != null)
      {
        if (success.booleanValue())
        {
          Activity activity = fragment.D0();
          if (activity != null)
          {
            activity.finish();
            unit = nv.k_2.a;
          }
        }
        else
        {
          fragment.hideLoading();
          FragmentManager childFragmentManager = fragment.E0();
          DateUtils.showDialog(fragment.s1(), childFragmentManager);
          unit = nv.k_2.a;
        }
      }
      if (unit == null)
      {
        fragment.hideLoading();
        Toast.makeText(fragment.s1(), R.string.txt_generic_error_message, 1).show();
      }
      return;
    }
    case 3: 
    {
      // Session summary loaded: the frame layout goes to GONE (8) and the refresh spinner stops
      // before the null check, so both also happen on failure.
      SessionsTrainingFragment fragment = (SessionsTrainingFragment)target;
      SessionResume resume = (SessionResume)paramObject;
      SessionListBaseBinding binding = fragment.binding;
      if (binding == null)
      {
        aw.k_2.l("binding");
        throw null;
      }
      binding.frameLayout.setVisibility(8);
      SessionListBaseBinding binding1 = fragment.binding;
      if (binding1 == null)
      {
        aw.k_2.l("binding");
        throw null;
      }
      binding1.refreshLayout.setRefreshing(false);
      if (resume != null)
      {
        MemberWorkoutResume memberWorkoutResume = resume.getMemberWorkoutResume();
        // A new adapter is built for every emission, from the summary, the sessions list, the
        // listener and the calendar's selected day and current value, and is stored on the
        // fragment.
        WorkoutSessionsAdapter adapter = new WorkoutSessionsAdapter(memberWorkoutResume, resume.getMemberWorkoutSessions(), fragment.sessionActionListener, fragment.getViewModel().calendar.getSelectedDay().getDate(), fragment.getViewModel().calendar.current.getValue());
        fragment.sessionsAdapter = adapter;
        SessionListBaseBinding binding2 = fragment.binding;
        if (binding2 == null)
        {
          aw.k_2.l("binding");
          throw null;
        }
        binding2.sessionList.setAdapter(adapter);
        // Posts o3.d_2 with 8 and the fragment to run on the main thread 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new o3.d_2(8, fragment), 500L);
        // Any exception in this block, such as a ParseException from a malformed stored date, is
        // swallowed, so the list still fades in below.
        try
        {
          InfoMessagePreferences preferences = fragment.getViewModel().infoMessagePreferences;
          SharedPreferences sharedPreferences = preferences.preferences;
          String key = preferences.showSessionsPercentKey;
          // A missing or null stored value becomes the empty string, which counts as never shown.
          String lastDate = "";
          String stored = sharedPreferences.getString(key, "");
          if (stored != null) {
            lastDate = stored;
          }
          // The completion percentage is shown at most once per day.
          boolean shownToday = false;
          if (lastDate.length() != 0)
          {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Both sides are parsed from yyyy-MM-dd text, so time of day drops out and only the
            // calendar day is compared.
            shownToday = format.parse(lastDate).getTime() == format.parse(format.format(Calendar.getInstance().getTime())).getTime();
          }
          if (!shownToday)
          {
            InfoMessagePreferences preferences1 = fragment.getViewModel().infoMessagePreferences;
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
            // Today's date is stored before the percent is checked, so a zero percent still uses
            // up the day's showing.
            preferences1.preferences.edit().putString(preferences1.showSessionsPercentKey, today).apply();
            // Validated over total sessions as a float percentage, e.g. 3 of 4 gives 75.0, which
            // is passed to g0.f. With zero total sessions the float division yields NaN or
            // infinity instead of throwing.
            int percent = g0.f((float)memberWorkoutResume.getCountValidatedSessions() / memberWorkoutResume.getCountTotalSessions() * 100);
            if (percent > 0) {
              // Only a positive result posts h8.a_2 with the percent, 300 ms later.
              new Handler(Looper.getMainLooper()).postDelayed(new h8.a_2(percent, 2, fragment), 300L);
            }
          }
        }
        catch (Exception localException) {}
        SessionListBaseBinding binding3 = fragment.binding;
        if (binding3 == null)
        {
          aw.k_2.l("binding");
          throw null;
        }
        // Fades the session list in with R.anim.anim_fade_in once the new adapter is attached.
        MiscHelpers.startViewAnimation(binding3.sessionList, "binding.recyclerTrainingSessions", R.anim.anim_fade_in, 0);
        unit = nv.k_2.a;
      }
      if (unit == null) {
        Toast.makeText(fragment.F0(), R.string.txt_generic_error_message, 0).show();
      }
      return;
    }
    default: 
    {
      // Observation text changed: it is written into the adapter's series data. d_2 then gets the
      // footer holder and whether the observation is non-null, and runs 500 ms later on the main
      // thread.
      WorkoutDetailsFragment fragment = (WorkoutDetailsFragment)target;
      String observation = (String)paramObject;
      WorkoutDetailsAdapter contentHolder = fragment.seriesAdapter;
      // Without a series adapter the new observation is ignored.
      if (contentHolder != null)
      {
        BraroViaData serieData = contentHolder.serieData;
        if (serieData != null) {
          serieData.setObservation(observation);
        }
        ExerciseViewHolder footerHolder = contentHolder.footerHolder;
        if (footerHolder != null)
        {
          boolean bool = observation != null;
          new Handler(Looper.getMainLooper()).postDelayed(new d_2(footerHolder, bool), 500L);
        }
      }
      return;
    }
    }
  }
}

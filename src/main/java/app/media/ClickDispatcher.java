/*
 * One click listener serves many screens: the constructor stores an int kind and a target object,
 * and onClick switches on kind, casts target to the type that case expects, and runs that screen's
 * action. The actions include showing dialogs, simulating a back press, toggling views, opening a
 * web page and starting view-model work. The caller must pair each kind with a target of the
 * matching type, because nothing is checked until a click arrives. The two final fields are the
 * only state.
 */
package app.media;

import bundle.BundleUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.fragment.app.FragmentManager;

import activitytype.ActivityTypeNames;
import app.training.adapters.FilterHeaderViewHolder;
import app.args.ScheduledVideoCallStartCallback;
import app.ui.binding2.AssignRoutineBindingBase;
import app.ui.binding2.ButtonPairBaseBinding;
import app.ui.binding2.ExerciseDetailBaseBinding;
import app.ui.binding2.ExerciseFilterBaseBinding;
import canceldialog.CancelWorkoutDialog;
import app.ui.click.SearchHeaderHolder;
import app.config.DelayedDialogHelper;
import config.FilterOption;
import app.config.SortOrder;
import contextutil.ContextUtils;
import customapp.CustomAppRepository;
import app.dialogs.FeeAndCreditsTwoButtonDialog;
import app.dialogs.InfoDialogFragment;
import app.dialogs.ResultScreenFragment;
import app.dialogs.SingleSelectorDialog;
import app.diary.components.HeaderComponent;
import enums.IntHashes;
import filteradapter.ActivitySelectionListener;
import app.training.adapter2.BasicViewHolder;
import filteradapter.ExerciseFilterHolder;
import filteradapter.StrengthMobilitySelectionListener;
import ui.header.HeaderTestData;
import app.healthtest.adapters.HealthTestRowHolder;
import app.training.listener.ExerciseDetailListener;
import app.training.listener.TrainingActionListener;
import app.trainingsession.nav.SetSelectionListener;
import app.repository.SettingsRepository;
import app.schedule.ScheduleDescriptionFragment;
import app.shop.filter.OrderByFragment;
import signup2.CentersToRegisterFragment;
import app.training.viewmodel.AddExerciseCoroutine;
import app.training.viewmodel.AddOrReplaceExerciseBaseViewModel;
import app.training.viewmodel.ReplaceExerciseCoroutine;
import app.training.viewmodel.RequestValidateExercise;
import app.training.viewmodel.WorkoutDetailsViewModel;
import app.workout.callbacks.ObsaLinSessionListFragmentArgs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.g_2;

import java.util.ArrayList;

// It performs operations triggered by a view click.

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects which case onClick runs. Values 0 through 24 have their own cases, and any other
     * value, including negatives, runs the default exercise-filter case.
     */
    public final int kind;
    /**
     * Each case casts this to one specific type, so a target that does not match its kind throws
     * ClassCastException on the first click rather than at construction.
     */
    public final Object target;

    /**
     * Stores the pair unchecked; a wrong kind or target only shows up later, inside onClick.
     */
    public ClickDispatcher(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only case 23 reads the clicked view, branching on its id; every other case acts on target
     * alone.
     */
    @Override
    public final void onClick(View view) {
        // A null target passes any cast, so each case follows its cast with checkNotNullParameter,
        // which throws on null before any member is touched. Every case ends in break, so none
        // falls through to the next.
        switch (kind) {
            case 0:
             {
                    WeekSelector this$0 = (WeekSelector) target;
                    int i1 = WeekSelector.defaultOffset;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker
                    // opens on the date held in the selector's calendar; MONTH is zero-based,
                    // which is the form DatePickerDialog takes.
                    new DatePickerDialog(this$0.getContext(), null, this$0.calendar.get(1), this$0.calendar.get(2), this$0.calendar.get(5)).show();
                    break;
                }

            case 1:
                {
                    ToolbarConversationComponent this$0 = (ToolbarConversationComponent) target;
                    int i1 = ToolbarConversationComponent.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ToolbarConversationComponent.ToolbarListener toolbarListener = this$0.listener;
                    // The toolbar listener is optional; with none registered, the back click does
                    // nothing.
                    if (toolbarListener != null) toolbarListener.onBackClick();
                    break;
                }

            case 2:
                {
                    ScheduledVideoCallFragment this$0 = (ScheduledVideoCallFragment) target;
                    int i1 = ScheduledVideoCallFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    // Starts from a ResultData with every field at its default value, then the
                    // setters below fill in the texts, the button labels, the type and the level.
                    ResultData data = new ResultData(null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                    data.setTitle(this$0.getString(R.string.txt_question_cancel_reservation));
                    data.setSubtitle(this$0.getString(R.string.txt_warning));
                    data.setText1(this$0.getString(R.string.txt_cancel_appointment_explanation));
                    data.setTextButton1(this$0.getString(R.string.btn_txt_yes));
                    data.setTextButton2(this$0.getString(R.string.btn_txt_no));
                    data.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                    data.setLevel(LevelResultScreen.WARNING);
                    // Only the first, yes-labelled button gets a listener here, tied to this
                    // fragment; no listener is set for the second button.
                    data.setListener1(new ScheduledVideoCallStartCallback(this$0));

                    ResultScreenFragment fragment = new ResultScreenFragment();
                    fragment.resultData = data;
                    // Shown through the fragment's child fragment manager, so the dialog belongs
                    // to this fragment rather than to the activity.
                    fragment.show(this$0.getChildFragmentManager(), "CANCEL_EXTERNAL_ACTIVITY_DIALOG");
                    break;
                }

            case 3:
                {
                    VideoCallFragment this$0 = (VideoCallFragment) target;
                    int i1 = VideoCallFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // All behaviour comes from the call manager's onActionClick; this case adds
                    // nothing else.
                    this$0.getCallManager().onActionClick();
                    break;
                }

            case 4:
                {
                    SearchHeaderHolder this$0 = (SearchHeaderHolder) target;
                    int v = SearchHeaderHolder.viewType;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Forwards the header click to the holder's delegate with no arguments, the
                    // same pattern as case 19.
                    this$0.delegate.onClick();
                    break;
                }

            case 5:
                {
                    FeeAndCreditsTwoButtonDialog this$0 = (FeeAndCreditsTwoButtonDialog) target;
                    int i1 = FeeAndCreditsTwoButtonDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Cases 5, 9 and 17 all make the same call, x1(false, false), on the dialog or
                    // fragment itself, and touch no other state.
                    this$0.x1(false, false);
                    break;
                }

            case 6:
                {
                    HeaderComponent this$0 = (HeaderComponent) target;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Navigates through the header's owner to the settings destination, passing no
                    // arguments bundle.
                    this$0.owner.navigate(R.id.nav_to_settings, null);
                    break;
                }

            case 7:
                {
                    HeaderTestData this$0 = (HeaderTestData) target;
                    int i1 = HealthTestRowHolder.TYPE_ROW;
                    Intrinsics.checkNotNullParameter(this$0, "$data");
                    // Here the target is the row's data object rather than a view holder, and the
                    // click goes to the listener stored in that data.
                    this$0.listener.onRowClick();
                    break;
                }

            case 8:
                {
                    HealthTestActivity this$0 = (HealthTestActivity) target;
                    int i1 = HealthTestActivity.DEFAULT_TEST_INDEX;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The only effect of this click is hiding the health-test snackbar.
                    this$0.hideSnackbar();
                    break;
                }

            case 9:
                {
                    CentersToRegisterFragment this$0 = (CentersToRegisterFragment) target;
                    int i1 = CentersToRegisterFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.x1(false, false);
                    break;
                }

            case 10:
                {
                    StepsDateBirthdayFragment this$0 = (StepsDateBirthdayFragment) target;
                    int i1 = StepsDateBirthdayFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    // Title, subtitle, body and button text all come from string resources of this
                    // fragment; the remaining arguments are passed to the model's constructor as
                    // they stand.
                    InfoDataModel mInfoData = new InfoDataModel(
                            this$0.getString(R.string.txt_information_label),
                            this$0.getString(R.string.txt_requested_data),
                            this$0.getString(R.string.txt_requested_data_explain),
                            this$0.getString(R.string.txt_i_understand),
                            null,
                            16,
                            null
                    );

                    Lazy lazyViewModel = this$0.settings;
                    // Both colours come from the same customAppRepository, reached through the
                    // lazy settings holder, which hands back one instance once it has been
                    // created. The primary colour becomes the dialog's tint, and the button-text
                    // colour becomes its background.
                    int tintColor = ((SettingsRepository) lazyViewModel.getValue()).customAppRepository.getPrimaryColorInt();
                    int backgroundColor = ((SettingsRepository) lazyViewModel.getValue()).customAppRepository.getButtonTextColorInt();

                    InfoDialogFragment dialog = new InfoDialogFragment();
                    dialog.infoData = mInfoData;
                    dialog.tintColor = tintColor;
                    dialog.backgroundColor = backgroundColor;

                    // The info dialog is attached to the child fragment manager under the tag
                    // "INFO_DATA_REQUEST".
                    dialog.show(this$0.getChildFragmentManager(), "INFO_DATA_REQUEST");
                    break;
                }

            case 11:
                {
                    StepsHeightFragment target = (StepsHeightFragment) this.target;
                    int i1 = StepsHeightFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(target, "this$0");
                    // When the fragment is not attached, getActivity returns null and the click
                    // does nothing. Otherwise a back press is simulated, as in cases 13, 14, 15
                    // and 22.
                    ComponentActivity activity = target.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

            case 12:
                {
                    AppFitFragment this$0 = (AppFitFragment) target;
                    int i1 = AppFitFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    // This one context serves both the page launch and the fallback toast.
                    Context context = this$0.s1();
                    int primaryColor = ((CustomAppRepository) this$0.fitSettings.getValue()).getPrimaryColorInt();

                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Bundle bundle = new Bundle();
                        // The Custom Tabs session extra is stored with a null binder, and the
                        // toolbar is coloured with the app's primary colour read just above.
                        BundleUtils.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", primaryColor);
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setData(Uri.parse("https://developers.google.com/terms/api-services-user-data-policy"));
                        Object lock = ContextUtils.lock;
                        // Any exception from the launch, such as no installed app being able to
                        // show the page, is caught and becomes a long toast, so the click never
                        // crashes.
                        ContextUtils.Starter.startActivity(context, intent, null);
                    } catch (Exception e) {
                        Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                    }

                    break;
                }

            case 13:
                {
                    QuestionnaireFragment this$0 = (QuestionnaireFragment) target;
                    int i1 = QuestionnaireFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

            case 14:
                {
                    AssistantConfigFragment this$0 = (AssistantConfigFragment) target;
                    int i1 = AssistantConfigFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

            case 15:
                {
                    BasculeConfigFragment this$0 = (BasculeConfigFragment) target;
                    int i1 = BasculeConfigFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

            case 16:
                {
                    OrderByFragment this$0 = (OrderByFragment) target;
                    int defIndex = OrderByFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Always applies price-ascending order; a repeated click selects the same
                    // order again and does not toggle it.
                    this$0.updateSortSelection(SortOrder.PRICE_ASCENDING);
                    break;
                }

            case 17:
                {
                    ScheduleDescriptionFragment this$0 = (ScheduleDescriptionFragment) target;
                    int i1 = ScheduleDescriptionFragment.STABLE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.x1(false, false);
                    break;
                }

            case 18:
                {
                    TypeRegisterSportActivityFragment this$0 = (TypeRegisterSportActivityFragment) target;
                    int i1 = TypeRegisterSportActivityFragment.DEFAULT_TYPE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Sets the selected type to 13 and mirrors that in the radio pair: the left
                    // button is unchecked and the right one checked.
                    this$0.selectedType = 13;

                    ButtonPairBaseBinding mBinding = this$0.binding;
                    // The binding is read again and checked before each use; if it has not been
                    // set, the call throws an uninitialized-property exception naming "binding".
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mBinding.leftButton.radioButton.setChecked(false);

                    mBinding = this$0.binding;
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mBinding.rightButton.radioButton.setChecked(true);

                    mBinding = this$0.binding;
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // selectedType was just set to 13, and 13 != -1, so on this path the action
                    // button always ends up enabled.
                    mBinding.actionButton.setEnabled(this$0.selectedType != -1);
                    break;
                }

            case 19:
                {
                    FilterHeaderViewHolder this$0 = (FilterHeaderViewHolder) target;
                    int i1 = FilterHeaderViewHolder.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Forwards to the holder's delegate exactly as case 4 does.
                    this$0.delegate.onClick();
                    break;
                }

            case 20:
                {
                    ObsaLinSessionListFragment this$0 = (ObsaLinSessionListFragment) target;
                    int i1 = ObsaLinSessionListFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    AssignRoutineBindingBase bind = this$0.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Content is hidden and the progress view shown before the load is requested,
                    // so the screen is in its loading state when loadSessions runs.
                    bind.contentView.setVisibility(View.GONE);

                    bind = this$0.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bind.progressView.setVisibility(View.VISIBLE);

                    // The workout header id comes from the fragment's navigation arguments, read
                    // through a lazy holder.
                    this$0.getListViewModel().loadSessions(((ObsaLinSessionListFragmentArgs) this$0.navArgs.getValue()).idWorkoutHeader);
                    break;
                }

            case 21:
                {
                    AddOrReplaceExerciseDetailFragment this$0 = (AddOrReplaceExerciseDetailFragment) target;
                    int i1 = AddOrReplaceExerciseDetailFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    ExerciseDetailBaseBinding bind = this$0.binding;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading frame is shown before either branch runs. The replace branch
                    // with no current exercise calls loadingState.k(null) instead of starting any
                    // work.
                    bind.loadingFrame.setVisibility(View.VISIBLE);

                    int mode = this$0.getExerciseArgs().mode;
                    // Mode 0 adds the selected exercise, using the header id, day and week of
                    // workoutExercise. Any other mode replaces workoutExercise's current exercise
                    // with the selected one.
                    if (mode == 0) {
                         AddOrReplaceExerciseBaseViewModel sessionVm = this$0.getSessionViewModel();
                        int exerciseId = this$0.getExerciseArgs().selectedExercise.getId();
                        int workoutHeaderId = this$0.getExerciseArgs().workoutExercise.getIdWorkoutHeader();
                        int numberDay = this$0.getExerciseArgs().workoutExercise.getNumberDay();
                        int numberWeek = this$0.getExerciseArgs().workoutExercise.getNumberWeek();

                        // The getClass call does nothing except fail with an exception if the view
                        // model is null.
                        sessionVm.getClass();

                        // Passes an AddExerciseCoroutine to g_2.f together with k2_2.O of the view
                        // model. Its arguments run header id, exercise id, day, week, which is not
                        // the order they were read in above.
                        g_2.f(k2_2.O(sessionVm), null, 0, new AddExerciseCoroutine(sessionVm, workoutHeaderId, exerciseId, numberDay, numberWeek, null), 3);
                    } else {
                         AddOrReplaceExerciseBaseViewModel sessionVm = this$0.getSessionViewModel();
                        Exercise exercise = this$0.getExerciseArgs().workoutExercise.getExercise();
                        int replaceExerciseId = this$0.getExerciseArgs().selectedExercise.getId();

                        // With a current exercise, the replacement coroutine is handed off and
                        // break leaves the switch at once; without one, only loadingState.k(null)
                        // runs.
                        if (exercise != null) {
                            sessionVm.getClass();
                            g_2.f(k2_2.O(sessionVm), null, 0, new ReplaceExerciseCoroutine(sessionVm, exercise, replaceExerciseId, null), 3);
                            break;
                        }

                        sessionVm.loadingState.k(null);
                        Unit unit = Unit.INSTANCE;
                    }

                    break;
                }

            case 22:
                {
                    AddOrReplaceSportDetailFragment this$0 = (AddOrReplaceSportDetailFragment) target;
                    int i1 = AddOrReplaceSportDetailFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

            case 23:
                {
                    WorkoutDetailsFragment this$0 = (WorkoutDetailsFragment) target;
                    int i1 = WorkoutDetailsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    // Two buttons share this listener and the view id picks the action; any id
                    // other than btn_canceled or btn_completed does nothing.
                    int viewId = view.getId();
                    if (viewId == R.id.btn_canceled) {
                        Context context = this$0.s1();
                         FragmentManager fragmentManager = this$0.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                        // Cancelling goes through CancelWorkoutDialog, with a SetSelectionListener
                        // bound to this fragment to take the selection.
                        CancelWorkoutDialog.show(context, fragmentManager, new SetSelectionListener(this$0));
                        break;
                    }

                    if (viewId == R.id.btn_completed) {
                        // dialogHelper may be null; then the delayed dialog is skipped but the
                        // analytics event and validation still run.
                        DelayedDialogHelper pagerAdapter = this$0.dialogHelper;
                        if (pagerAdapter != null) {
                            pagerAdapter.showDelayed();
                        }

                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this$0.s1());
                        // Records a fixed-name analytics event through fa.a.c, with null and false
                        // for its other arguments, before validation starts.
                        fa.a.c(null, "Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null, false);

                        WorkoutDetailsViewModel viewModel = this$0.getViewModel();
                        Exercise exercise = this$0.getNavArgs().exercise;
                        viewModel.getClass();
                        // The exercise from the navigation arguments must be non-null; a null one
                        // throws here, before the validation coroutine is handed to g_2.f.
                        Intrinsics.checkNotNullParameter(exercise, "exercise");
                        g_2.f(k2_2.O(viewModel), null, 0, new RequestValidateExercise(viewModel, exercise, null), 3);
                        break;
                    }

                    break;
                }

            case 24:
                {
                    // For this kind the target is the listener itself, not a view holder or
                    // fragment.
                    ExerciseDetailListener actions = (ExerciseDetailListener) target;
                    int zero = BasicViewHolder.ZERO;
                    Intrinsics.checkNotNullParameter(actions, "$actions");
                    // The click is forwarded to onExerciseDuplicated with nothing else done.
                    actions.onExerciseDuplicated();
                    break;
                }

            default:
                {
                    // Reached for kind 25 and for any other value outside 0 to 24; the target must
                    // be an ExerciseFilterHolder.
                    ExerciseFilterHolder this$0 = (ExerciseFilterHolder) target;
                    int i1 = ExerciseFilterHolder.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    int filterType = this$0.filterModel.getFilterType();
                    // Filter types 5 and 7 open a selector listing the holder's filter options,
                    // type 0 opens one listing activity types, and every other type ignores the
                    // click.
                    boolean isStrengthOrMobilityFilter = filterType == 5 || filterType == 7;
                    View itemView = this$0.itemView;
                    // selectedIndex becomes the preselected item in whichever selector opens.
                    int selectedItemIndex = this$0.selectedIndex;
                     FragmentManager fm = this$0.fragmentManager;
                    TrainingActionListener actions = this$0.actions;
                     ExerciseFilterBaseBinding binding = this$0.binding;

                    if (isStrengthOrMobilityFilter) {
                        TextView tvShowingExercises = binding.tvShowingExercises;
                        Intrinsics.checkNotNullExpressionValue(tvShowingExercises, "bindingView.tvShowingExercises");

                        // Without a fragment manager there is nowhere to show the dialog, so the
                        // click does nothing.
                        if (fm != null) {
                            // Mostrar selector de tipo de ejercicios MOBILITY o STRENGTH
                            int defItem = SingleSelectorDialog.DEFAULT_VALUE;
                            ArrayList items = new ArrayList();

                            // Titles are added in filterOptions order, so position i in the dialog
                            // matches position i in filterOptions.
                            for (FilterOption filter : (ArrayList<FilterOption>) this$0.filterOptions.getValue()) {
                                items.add(itemView.getContext().getString(filter.titleRes));
                            }

                            SingleSelectorDialog selector = SingleSelectorDialog.Factory.newInstance(selectedItemIndex, null, items);
                            // The listener is given the text view, the selector itself, the
                            // actions callback and this holder.
                            selector.listener = new StrengthMobilitySelectionListener(tvShowingExercises, selector, actions, this$0);
                            selector.show(fm, "TAG_SINGLE_SELECTOR_STRENGHT_AND_MOVILITY");
                        }
                    } else if (filterType == 0) {
                        TextView tvShowingExercises = binding.tvShowingExercises;
                        Intrinsics.checkNotNullExpressionValue(tvShowingExercises, "bindingView.tvShowingExercises");

                        if (fm != null) {
                            int defItem = SingleSelectorDialog.DEFAULT_VALUE;
                            ArrayList items = new ArrayList();

                            // One title per value returned by IntHashes.ordinals(3), in array
                            // order, each resolved through ActivityTypeNames.titleRes.
                            int[] arr = IntHashes.ordinals(3);
                            int i = 0;
                            for (int length = arr.length; i < length; i++) {
                                int activity = arr[i];
                                items.add(itemView.getContext().getString(ActivityTypeNames.titleRes(activity)));
                            }

                            SingleSelectorDialog selector = SingleSelectorDialog.Factory.newInstance(selectedItemIndex, null, items);
                            selector.listener = new ActivitySelectionListener(tvShowingExercises, selector, actions, this$0);
                            // Each selector has its own tag, so the activity selector and the
                            // strength and mobility selector are told apart in the fragment
                            // manager.
                            selector.show(fm, "TAG_SINGLE_SELECTOR_ACTIVITY");
                        }
                    }
                    break;
                }
        }
    }
}

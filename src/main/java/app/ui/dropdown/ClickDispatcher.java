/*
 * Routes a click to one of several screen actions, picked by the actionId fixed at construction.
 * Each case casts the single target object to the type it works on, so an id paired with the wrong
 * target fails with ClassCastException only when the view is clicked. Ids 0 to 28 each have their
 * own case, and any other value takes the default. The actions close or step back from screens,
 * open date pickers and dialogs, navigate only when the NavController sits on the expected
 * destination, and hand work to view models or listeners. Nothing is kept between clicks besides
 * the two final fields.
 */
package app.ui.dropdown;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.login.viewmodel2.AccountSelectorViewModel;
import app.ui.click.EmptyHolder;
import customapp.CustomAppRepository;
import app.diary.components.LastWeightComponent;
import app.diary.components.TrainingPlanComponent;
import app.ui.binding4.DetailBinding;
import app.dialogs.InfoDialogFragment;
import app.dialogs.ResultScreenFragment;
import app.ui.binding3.HealthFormBindingBase;
import ui.header.TabHeaderTestData;
import induction.InductionAssistantListDialogListener;
import app.diary.nav.ActionCallback;
import app.diary.nav.PollDialogAction;
import app.register.navigation.ActionStepsBirthdateToSignUpTermsConditions;
import app.register.navigation.ActionStepsBirthdateToStepsHeight;
import app.register.navigation.StepsDateBirthdayFragmentArgs;
import app.schedule.WaitingListOptionsFragment;
import app.training.listener.SerieDetailListener;
import app.training.listener.SerieEditListener;
import app.sessions.ui.SessionGroupItem;
import shop.GetCustomerAccessTokenContinuation;
import shop.ShopProductsDetailsViewModel;
import app.shop.databinding.ShopBuyBaseBinding;
import app.shop.filter.OrderByFragment;
import app.training.viewmodel.AddActivityCoroutine;
import app.training.viewmodel.AddOrReplaceSportActivityViewModel;
import app.training.viewmodel.ReplaceActivityCoroutine;
import app.ui.binding2.BraroViaBaseBinding;
import app.navigation5.WorkoutModeChangeListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.login.Account;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment;
import com.zalnerix.login.fragment.AccountSelectorFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/** Runs one of several screen actions on click, chosen by actionId. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; values outside 0 to 28 reach the default case.
     */
    public final int actionId;
    /**
     * Object the chosen case acts on; its runtime type must match the cast in that case, for
     * example DropdownController for 0 or WorkoutFragment for 27.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatched actionId and target only shows up as
     * ClassCastException at click time.
     */
    public ClickDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Ignores the clicked view; all input comes from target and the objects reachable from it.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Opens or closes the dropdown through the same toggleDropdown that
            // DropdownTouchListener calls, but without touching popupDirty or popupActivatedAt.
            case 0:
                ((DropdownController) target).toggleDropdown();
                break;
            case 1:
                CalendarWeekSelector calendarWeekSelector = (CalendarWeekSelector) target;
                Calendar daySelected = calendarWeekSelector.getDaySelected();
                // No picker opens until a day has been selected. The selector itself is passed as
                // the date-set listener, so the chosen date goes back to it.
                if (daySelected != null) {
                    Context context = calendarWeekSelector.getContext();
                    CalendarWeekSelector calendarWeekSelector2 = calendarWeekSelector;
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                    // 0-based, as DatePickerDialog expects, so March is passed as 2.
                    int year = daySelected.get(1);
                    int month = daySelected.get(2);
                    int day = daySelected.get(5);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, calendarWeekSelector2, year, month, day);
                    datePickerDialog.show();
                    break;
                }
                break;
            case 2:
                VideoCallGroupFragment videoCallGroupFragment = (VideoCallGroupFragment) target;
                Activity activity = videoCallGroupFragment.getActivity();
                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            case 3:
                EmptyHolder emptyHolder = (EmptyHolder) target;
                // always fails with a NullPointerException
                throw null;
            case 4:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                webViewActivity.finish();
                break;
            case 5:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                Intent intent = new Intent();
                String url = "CLOSE_VIEW";
                Uri closeUri = Uri.parse(url);
                intent.setData(closeUri);
                // setResult has to run before finish for the result to reach the caller. -1 is
                // RESULT_OK, and the data URI is the parsed CLOSE_VIEW string.
                editImageActivity.setResult(-1, intent);
                editImageActivity.finish();
                break;
            case 6:
                ActionCallback actionCallback = (ActionCallback) target;
                // Sends SKIP_POLLS to the callback instead of acting on the dialog here.
                actionCallback.onAction(PollDialogAction.SKIP_POLLS);
                break;
            case 7:
                LastWeightComponent lastWeightComponent = (LastWeightComponent) target;
                NavController navigation = lastWeightComponent.owner;
                NavDestination navDestination = navigation.getCurrentDestination();
                // Navigates only while the diary screen is current. A repeated tap that arrives
                // after navigation has moved on, or a click from another destination, is ignored
                // instead of firing the action from the wrong place.
                if (navDestination != null && R.id.main_diary == navDestination.getId()) {
                    navigation.navigate(R.id.nav_to_manual_register_weight, null);
                    break;
                }
                break;
            case 8:
                TrainingPlanComponent trainingPlanComponent = (TrainingPlanComponent) target;
                NavController navController = trainingPlanComponent.navController;
                NavDestination destination = navController.getCurrentDestination();
                // Same destination guard as case 7, but the analytics event below is logged
                // whether or not navigation happened.
                if (destination != null && R.id.main_diary == destination.getId()) {
                    navController.navigate(R.id.nav_to_create_workout, null);
                }
                DetailBinding detailBinding = trainingPlanComponent.binding;
                Context bindingContext = detailBinding.root.getContext();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(bindingContext);
                analytics.logEvent("Evnt_Btn_HomeScreen_EntrenoLibre", null);
                break;
            case 9:
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) target;
                Activity activity2 = generateDietFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    break;
                }
                break;
            case 10:
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) target;
                Context context2 = manualRegisterWeightFragment.getContext();
                // The dialog needs an attached context; without one the click does nothing.
                if (context2 != null) {
                    // Starts at the current time, so the picker opens on today unless the field
                    // holds a parsable date.
                    Calendar calendar = Calendar.getInstance();
                    HealthFormBindingBase healthFormBindingBase = manualRegisterWeightFragment.binding;
                    String dateText = String.valueOf(healthFormBindingBase.dateInput.getText());
                    // The pattern comes from the view model's format settings. Text written in any
                    // other pattern does not match and falls back to today.
                    String date = manualRegisterWeightFragment.getViewModel().formatSettings.getFormats().getDate();
                    Date parsedDate;
                    try {
                        // Text that does not match the pattern, such as an empty field, throws
                        // ParseException, and the picker then falls back to today.
                        parsedDate = new SimpleDateFormat(date, Locale.getDefault()).parse(dateText);
                    } catch (ParseException e) {
                        // unparsable text keeps the default of now
                        parsedDate = null;
                    }
                    if (parsedDate != null) {
                        calendar.setTime(parsedDate);
                    }
                    int year2 = calendar.get(1);
                    int month2 = calendar.get(2);
                    int day2 = calendar.get(5);
                    // The picker reports the chosen date to the fragment's eventListener, not to
                    // this dispatcher.
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(context2, manualRegisterWeightFragment.eventListener, year2, month2, day2);
                    datePickerDialog2.show();
                    break;
                }
                break;
            case 11:
                TabHeaderTestData tabHeaderTestData = (TabHeaderTestData) target;
                tabHeaderTestData.listener.onHeaderClicked();
                break;
            case 12:
                InductionAssistantListFragment inductionAssistantListFragment = (InductionAssistantListFragment) target;
                // Starts from an all-null ResultData and fills it with setters: a warning asking
                // whether to cancel the assistant, with yes and no buttons.
                ResultData resultData = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                resultData.setTitle(inductionAssistantListFragment.getString(R.string.txt_warning));
                resultData.setSubtitle(inductionAssistantListFragment.getString(R.string.txt_question_cancel_assistant));
                resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData.setLevel(LevelResultScreen.WARNING);
                resultData.setText1(inductionAssistantListFragment.getString(R.string.txt_cancel_assistant_explanation));
                resultData.setTextButton1(inductionAssistantListFragment.getString(R.string.btn_txt_yes));
                resultData.setTextButton2(inductionAssistantListFragment.getString(R.string.btn_txt_no));
                // listener1 is set next to textButton1, the yes button, and receives the fragment;
                // no listener is set for the no button here.
                resultData.setListener1(new InductionAssistantListDialogListener(inductionAssistantListFragment));
                ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                resultScreenFragment.resultData = resultData;
                // The filled ResultData is assigned before C1 is called with the fragment's E0 and
                // an empty tag.
                resultScreenFragment.C1(inductionAssistantListFragment.E0(), "");
                break;
            case 13:
                InductionBookingDetailFragment inductionBookingDetailFragment = (InductionBookingDetailFragment) target;
                ComponentActivity activity3 = inductionBookingDetailFragment.getActivity();
                if (activity3 != null) {
                    // Steps back through the activity rather than finishing it, unlike cases 2, 9
                    // and 24.
                    activity3.onBackPressed();
                    break;
                }
                break;
            case 14:
                AccountSelectorFragment accountSelectorFragment = (AccountSelectorFragment) target;
                Account account = accountSelectorFragment.account;
                // A fragment with no account yet makes the click do nothing.
                if (account != null) {
                    AccountSelectorViewModel viewModel = accountSelectorFragment.getViewModel();
                    // Accounts with two-factor authentication are only posted to the
                    // selectedAccount holder through k. Other accounts go straight to
                    // selectAccount.
                    if (account.isEnabled2FA()) {
                        viewModel.selectedAccount.k(account);
                        break;
                    } else {
                        viewModel.selectAccount(account);
                        break;
                    }
                }
                break;
            case 15:
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) target;
                String birthday = stepsDateBirthdayFragment.selectedBirthday;
                // Nothing happens until a birthday has been chosen.
                if (birthday != null) {
                    // The complete_register string resource picks the branch. Boolean.parseBoolean
                    // gives true only for "true" in any letter case, which leads to the height
                    // step. Any other text, including an empty one, leads to terms and conditions.
                    if (Boolean.parseBoolean(stepsDateBirthdayFragment.getString(R.string.complete_register))) {
                        NavController navController2 = stepsDateBirthdayFragment.navController;
                        RegisterData registerData = ((StepsDateBirthdayFragmentArgs) stepsDateBirthdayFragment.args.getValue()).registerData;
                        // The birthday is written into the RegisterData held by the navigation
                        // args before the action object is built, so the next step receives it.
                        registerData.setBirthday(birthday);
                        CenterRegisterInfo centerRegisterInfo = ((StepsDateBirthdayFragmentArgs) stepsDateBirthdayFragment.args.getValue()).centerToken;
                        ActionStepsBirthdateToStepsHeight actionStepsBirthdateToStepsHeight = new ActionStepsBirthdateToStepsHeight(registerData, centerRegisterInfo);
                        NavDestination currentDestination = navController2.getCurrentDestination();
                        if (currentDestination != null) {
                            // NavController throws IllegalArgumentException for an action unknown
                            // at the current destination, for example after a double tap has
                            // already moved on. Navigating only when the current destination
                            // defines this action avoids that.
                            if (currentDestination.getAction(R.id.action_steps_birthdate_to_steps_height) != null) {
                                navController2.navigate(actionStepsBirthdateToStepsHeight);
                                break;
                            }
                        }
                    } else {
                        NavController navController3 = stepsDateBirthdayFragment.navController;
                        RegisterData registerData2 = ((StepsDateBirthdayFragmentArgs) stepsDateBirthdayFragment.args.getValue()).registerData;
                        // Same steps as the other branch, ending at the terms and conditions
                        // action instead of the height step.
                        registerData2.setBirthday(birthday);
                        CenterRegisterInfo centerRegisterInfo2 = ((StepsDateBirthdayFragmentArgs) stepsDateBirthdayFragment.args.getValue()).centerToken;
                        ActionStepsBirthdateToSignUpTermsConditions actionStepsBirthdateToSignUpTermsConditions = new ActionStepsBirthdateToSignUpTermsConditions(registerData2, centerRegisterInfo2);
                        NavDestination currentDestination2 = navController3.getCurrentDestination();
                        if (currentDestination2 != null) {
                            if (currentDestination2.getAction(R.id.action_steps_birthdate_to_sign_up_terms_conditions) != null) {
                                navController3.navigate(actionStepsBirthdateToSignUpTermsConditions);
                                break;
                            }
                        }
                    }
                }
                break;
            case 16:
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                // Builds the information title, texts and confirm button label from string
                // resources.
                InfoDataModel infoDataModel = new InfoDataModel(stepsGenderFragment.getString(R.string.txt_information_label), stepsGenderFragment.getString(R.string.txt_requested_data), stepsGenderFragment.getString(R.string.txt_requested_data_explain), stepsGenderFragment.getString(R.string.txt_i_understand), null, 16, null);
                // Both colours come from the CustomAppRepository held by the fragment: tintColor
                // takes the primary colour and backgroundColor the button text colour.
                int primaryColorInt = ((CustomAppRepository) stepsGenderFragment.customAppRepository.getValue()).getPrimaryColorInt();
                int buttonTextColorInt = ((CustomAppRepository) stepsGenderFragment.customAppRepository.getValue()).getButtonTextColorInt();
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.infoData = infoDataModel;
                infoDialogFragment.tintColor = primaryColorInt;
                infoDialogFragment.backgroundColor = buttonTextColorInt;
                // The tag INFO_DATA_REQUEST is passed to C1 together with the fragment's E0.
                infoDialogFragment.C1(stepsGenderFragment.E0(), "INFO_DATA_REQUEST");
                break;
            case 17:
                SelectQuestionnairesFragment selectQuestionnairesFragment = (SelectQuestionnairesFragment) target;
                ComponentActivity activity4 = selectQuestionnairesFragment.getActivity();
                if (activity4 != null) {
                    activity4.onBackPressed();
                    break;
                }
                break;
            case 18:
                DataAccessSettingsFragment dataAccessSettingsFragment = (DataAccessSettingsFragment) target;
                ComponentActivity activity5 = dataAccessSettingsFragment.getActivity();
                if (activity5 != null) {
                    activity5.onBackPressed();
                    break;
                }
                break;
            case 19:
                DeleteAccountSettingsFragment deleteAccountSettingsFragment = (DeleteAccountSettingsFragment) target;
                ComponentActivity activity6 = deleteAccountSettingsFragment.getActivity();
                if (activity6 != null) {
                    activity6.onBackPressed();
                    break;
                }
                break;
            case 20:
                OrderByFragment orderByFragment = (OrderByFragment) target;
                OrderByFragment.SortSelectionListener sortSelectionListener = orderByFragment.parentFragment;
                // The parent listener is optional; with none set the selected sort is dropped, but
                // x1(false, false) still runs below.
                if (sortSelectionListener != null) {
                    sortSelectionListener.onSortSelected(orderByFragment.selectedSort);
                }
                orderByFragment.x1(false, false);
                break;
            case 21:
                ShopProductFragment shopProductFragment = (ShopProductFragment) target;
                ShopBuyBaseBinding shopBuyBaseBinding = shopProductFragment.binding;
                // 0 is View.VISIBLE. The secondary loading indicator appears before a new
                // GetCustomerAccessTokenContinuation for the view model is handed to g_2.f.
                shopBuyBaseBinding.secondaryLoadingIndicator.setVisibility(0);
                ShopProductsDetailsViewModel viewModel2 = shopProductFragment.getViewModel();
                kotlinx.coroutines.g_2.f(k2_2.O(viewModel2), null, 0, new GetCustomerAccessTokenContinuation(viewModel2, null), 3);
                break;
            case 22:
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) target;
                waitingListOptionsFragment.x1(false, false);
                break;
            case 23:
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                registerActivityLogsInCalendarDetailsFragment.handleButtonClick();
                break;
            case 24:
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                Activity activity7 = typeRegisterSportActivityFragment.getActivity();
                if (activity7 != null) {
                    activity7.finish();
                    break;
                }
                break;
            case 25:
                SessionGroupItem sessionGroupItem = (SessionGroupItem) target;
                ArrayList<HistoricalSession> historicalSessions = sessionGroupItem.sessionsByDetail.sessions;
                // Passes the item's exercise and the session list from its sessionsByDetail to the
                // listener.
                sessionGroupItem.listener.onItemClick(sessionGroupItem.exercise, historicalSessions);
                break;
            case 26:
                AddOrReplaceActivityDetailFragment addOrReplaceActivityDetailFragment = (AddOrReplaceActivityDetailFragment) target;
                BraroViaBaseBinding braroViaBaseBinding = addOrReplaceActivityDetailFragment.binding;
                View buttonContainer = braroViaBaseBinding.buttonContainer;
                Context context3 = buttonContainer.getContext();
                // Hides the action buttons with the bottom-down animation, then sets them to GONE
                // (8) and shows the loading frame (VISIBLE, 0), so the buttons cannot be pressed
                // again while saving.
                buttonContainer.startAnimation(AnimationUtils.loadAnimation(context3, R.anim.anim_bottom_down));
                buttonContainer.setVisibility(8);
                BraroViaBaseBinding braroViaBaseBinding2 = addOrReplaceActivityDetailFragment.binding;
                braroViaBaseBinding2.frameLoading.setVisibility(0);
                // Mode 0 adds the new activity; any other mode value takes the replace path.
                if (addOrReplaceActivityDetailFragment.getArgs().mode == 0) {
                    AddOrReplaceSportActivityViewModel viewModel3 = addOrReplaceActivityDetailFragment.getViewModel();
                    com.zalnerix.common.entities.api.training.addreplace.Activity newActivity = addOrReplaceActivityDetailFragment.getArgs().newActivity;
                    AddOrReplaceBasicData addOrReplaceBasicData = addOrReplaceActivityDetailFragment.getArgs().basicData;
                    BraroVia braroVia = (BraroVia) addOrReplaceActivityDetailFragment.braroVia.getValue();
                    BraroViaBaseBinding braroViaBaseBinding3 = addOrReplaceActivityDetailFragment.binding;
                    // The add request carries the observation text from the input together with
                    // the fragment's current BraroVia value and the args' activity and basic data.
                    String observation = String.valueOf(braroViaBaseBinding3.observationInput.getText());
                    kotlinx.coroutines.g_2.f(k2_2.O(viewModel3), null, 0, new AddActivityCoroutine(viewModel3, newActivity, addOrReplaceBasicData, braroVia, observation, null), 3);
                    break;
                } else {
                    AddOrReplaceSportActivityViewModel viewModel4 = addOrReplaceActivityDetailFragment.getViewModel();
                    Exercise exercise = addOrReplaceActivityDetailFragment.getArgs().basicData.getExercise();
                    int id = addOrReplaceActivityDetailFragment.getArgs().newActivity.getId();
                    // Replacing needs the exercise from the basic data. When it is null, a null is
                    // posted to saveSuccess through k and no replace coroutine is created.
                    if (exercise != null) {
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel4), null, 0, new ReplaceActivityCoroutine(viewModel4, exercise, id, null), 3);
                        break;
                    } else {
                        viewModel4.saveSuccess.k(null);
                        break;
                    }
                }
            case 27:
                WorkoutFragment workoutFragment = (WorkoutFragment) target;
                // Logs the finish-workout button event before deciding anything, so it is recorded
                // even when the warning dialog is shown.
                FirebaseAnalytics.getInstance(workoutFragment.s1()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
                ArrayList<Exercise> workoutExercises = workoutFragment.getViewModel().exercises;
                // true when some exercise is neither completed, validated nor cancelled
                boolean hasPendingExercise = false;
                // An empty exercise list skips the scan, leaves hasPendingExercise false and
                // finishes the workout directly.
                if (!(workoutExercises instanceof Collection) || !workoutExercises.isEmpty()) {
                    Iterator<Exercise> iterator = workoutExercises.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Exercise workoutExercise = iterator.next();
                        // Completed exercises never count as pending, whatever their dates hold.
                        if (!workoutExercise.isCompleted()) {
                            String dateValidation = workoutExercise.getDateValidation();
                            // Example: an unfinished exercise with dateValidation "" and
                            // dateCancelation null is pending, while one with either date set is
                            // not. The scan stops at the first pending exercise.
                            boolean pending = dateValidation == null || dateValidation.length() == 0;
                            if (pending) {
                                String dateCancelation = workoutExercise.getDateCancelation();
                                pending = dateCancelation == null || dateCancelation.length() == 0;
                            }
                            if (pending) {
                                hasPendingExercise = true;
                                break;
                            }
                        }
                    }
                }
                // Pending exercises open a three-answer warning: validate all, finish without
                // validating, or continue the session. The choices go to
                // WorkoutModeChangeListener. Otherwise finishWorkout(false) runs at once.
                if (hasPendingExercise) {
                    TypeResultScreen typeResultScreen = TypeResultScreen.TRIPLE_BUTTON_TEXT;
                    LevelResultScreen levelResultScreen = LevelResultScreen.WARNING;
                    String title = workoutFragment.getString(R.string.txt_warning);
                    String subtitle = workoutFragment.getString(R.string.txt_exercises_not_validated);
                    String question = workoutFragment.getString(R.string.txt_want_to_validate_them);
                    ResultData resultData2 = new ResultData(title, subtitle, question, null, null, workoutFragment.getString(R.string.txt_answer_validate_all_exercise), workoutFragment.getString(R.string.txt_answer_finish_without_validating), workoutFragment.getString(R.string.txt_answer_continue_session), null, null, null, null, null, null, null, false, typeResultScreen, levelResultScreen, null, null, null, new WorkoutModeChangeListener(workoutFragment), null, 6094616, null);
                    ResultScreenFragment resultScreenFragment2 = new ResultScreenFragment();
                    resultScreenFragment2.resultData = resultData2;
                    // Passed to C1 with the fragment's E0 and the DIALOG_VALIDATE_EXERCISE_TAG
                    // tag.
                    resultScreenFragment2.C1(workoutFragment.E0(), "DIALOG_VALIDATE_EXERCISE_TAG");
                    break;
                } else {
                    workoutFragment.finishWorkout(false);
                    break;
                }
            // Id 28 expects a SerieEditListener target, while the default below expects a
            // SerieDetailListener. Both end in onSerieAdded, but on different listener types.
            case 28:
                ((SerieEditListener) target).onSerieAdded();
                break;
            // Any id not matched above, including negative ones, lands here.
            default:
                ((SerieDetailListener) target).onSerieAdded();
                break;
        }
    }

    /**
     * The unchecked cast to the type parameter T lets any Throwable, checked ones included, be
     * thrown without a throws clause naming its real type. The RuntimeException return type lets a
     * caller write throw rethrowUnchecked(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

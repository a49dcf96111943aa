/*
 * Routes a click to one of ten handlers chosen by actionId, so one View.OnClickListener class
 * serves dialogs, list view holders and fragments. The constructor stores an untyped target and
 * payload, and onClick casts them to the types the chosen case needs, so each actionId must be
 * paired with matching objects or a ClassCastException is thrown. Dialog and fragment cases run
 * the user callback and call x1(false, false) on the screen, in an order that differs by case.
 * List cases forward the bound item to a listener, and case 3 builds a booking action and
 * navigates.
 */
package app.dialogs;

import android.view.View;

import app.booking.listener.ScheduleActionListener;
import app.booking.listener.WaitingListAction;
import app.diary.nav.ActionMainDiaryToNavToScheduledVideocall;
import app.induction.listener.PollFaceBlockFragment;
import app.language.LanguageListener;
import app.language.LanguageViewHolder;
import app.poll.DiaryActivityViewHolder;
import app.reservation.ui.PlaceSelectorViewHolder;
import app.shop2.ShopHighlightsAdapter;
import app.training.adapter2.ExerciseCardHolder;
import app.training.listener.ExerciseListener;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.LanguageDataSettings;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;
import com.zalnerix.diet.ui.fragments.DietFragment;

// Shared click listener; actionId selects which handler runs.
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Target and payload are typed Object and take their meaning from actionId; for example, case
     * 7 expects a ShopHighlightsAdapter target and a Product payload.
     */
    public final Object payload;
    public final Object target;
    /**
     * Fixed at construction, it picks the switch branch in onClick: 0 to 8 are named cases and
     * every other value runs the exercise-edit branch.
     */
    public final int actionId;

    /**
     * In cases 2, 3, 4 and 5 target holds the data and payload holds the owning screen, while
     * cases 0, 1 and 7 put the dialog or adapter in target, so check the case before passing
     * arguments.
     */
    public MultiActionClickListener2(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = (FeeAndCreditsTwoButtonDialog) target;
                FeeAndCreditsDialogData feeAndCreditsDialogData = (FeeAndCreditsDialogData) payload;
                int defaultIndex = FeeAndCreditsTwoButtonDialog.DEFAULT_INDEX;
                aw.k_2.f(feeAndCreditsTwoButtonDialog, "this$0");
                aw.k_2.f(feeAndCreditsDialogData, "$data");
                // x1 runs before the primary callback here, so the callback fires after x1(false,
                // false) has returned, and a null listener still leaves that call done.
                feeAndCreditsTwoButtonDialog.x1(false, false);
                ThreeActionListener listener = feeAndCreditsDialogData.getListener();
                if (listener != null) {
                    listener.onPrimary();
                    return;
                }
                return;
            case 1:
                PermissionsDialogFragment permissionsDialogFragment = (PermissionsDialogFragment) target;
                PermissionsDialogFragment.PermissionDataModel permissionDataModel = (PermissionsDialogFragment.PermissionDataModel) payload;
                int permissionsIndex = PermissionsDialogFragment.DEFAULT_INDEX;
                aw.k_2.f(permissionsDialogFragment, "this$0");
                aw.k_2.f(permissionDataModel, "$infoData");
                // As in case 0, x1 comes first and the accept callback is optional, being read
                // straight from the model's listener field.
                permissionsDialogFragment.x1(false, false);
                PermissionsDialogFragment.PermissionListener permissionListener = permissionDataModel.listener;
                if (permissionListener != null) {
                    permissionListener.onAccept();
                    return;
                }
                return;
            case 2:
                ResultData resultData = (ResultData) target;
                ResultScreenFragment resultScreenFragment = (ResultScreenFragment) payload;
                int noFlags = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(resultScreenFragment, "this$0");
                // The try covers both the callback and x1, so if listener1 throws any Exception
                // the click ends quietly and x1 is never reached.
                try {
                    ResultScreenFragment.VoidCallback listener1 = resultData.getListener1();
                    if (listener1 != null) {
                        listener1.invoke();
                    }
                    resultScreenFragment.x1(false, false);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) target;
                DiaryActivityViewHolder diaryActivityViewHolder = (DiaryActivityViewHolder) payload;
                int viewType = DiaryActivityViewHolder.VIEW_TYPE;
                aw.k_2.f(diaryActivityDataItem, "$diaryActivityData");
                aw.k_2.f(diaryActivityViewHolder, "this$0");
                // The holder's own navController is used, so navigation happens in whatever graph
                // that holder was given.
                e4.o navController = diaryActivityViewHolder.navController;
                // The diary item is mapped into a BookingAction of type CANCEL_APPOINTMENT
                // carrying ACTIVITY_TO_WEB's id, with null for the fields the diary item does not
                // supply; 2076 and the final null are passed as given.
                BookingAction bookingAction = new BookingAction(diaryActivityDataItem.getIdV2(), diaryActivityDataItem.getIdActionV2(), null, null, null, diaryActivityDataItem.getName(), diaryActivityDataItem.getDescription(), BookingActionType.CANCEL_APPOINTMENT, diaryActivityDataItem.getUrlImage(), diaryActivityDataItem.getRoom(), diaryActivityDataItem.getDuration(), null, diaryActivityDataItem.getUrl(), diaryActivityDataItem.getStaff(), diaryActivityDataItem.getDate(), DiaryActivityActions.ACTIVITY_TO_WEB.getId(), 2076, null);
                ActionMainDiaryToNavToScheduledVideocall actionMainDiaryToNavToScheduledVideocall = new ActionMainDiaryToNavToScheduledVideocall(bookingAction);
                aw.k_2.f(navController, "<this>");
                e4.w_2 currentDestination = navController.e();
                // Navigation runs only when navController.e() is non-null and its h lookup for the
                // scheduled-videocall action id is non-null; in every other case the click does
                // nothing.
                if (!(currentDestination == null || currentDestination.h(R.id.action_main_diary_to_nav_to_scheduled_videocall) == null)) {
                    navController.k(actionMainDiaryToNavToScheduledVideocall);
                    return;
                }
                return;
            case 4:
                ResultPollData resultPollData = (ResultPollData) target;
                androidx.fragment.app.n_2 pollFragment = (PollFaceBlockFragment) payload;
                int zeroValue = PollFaceBlockFragment.ZERO_VALUE;
                aw.k_2.f(resultPollData, "$data");
                aw.k_2.f(pollFragment, "this$0");
                // Both getOnClickSkipPoll() and getPollDataItem() must return non-null values, or
                // a NullPointerException stops the click before x1 runs.
                resultPollData.getOnClickSkipPoll().onClickSkipPoll(resultPollData.getPollDataItem().getIdPoll());
                pollFragment.x1(false, false);
                return;
            case 5:
                String observations = (String) target;
                DietFragment dietFragment = (DietFragment) payload;
                int defaultValue = DietFragment.DEFAULT_VALUE;
                aw.k_2.f(dietFragment, "this$0");
                // Only the fragment goes through aw.k_2.f, so observations may be null, and in
                // that case the click does nothing.
                if (observations != null) {
                    // The label text comes from dietFragment.K0 with the observations-label
                    // resource and is shown together with the observation string.
                    String label = dietFragment.K0(R.string.txt_observations_label);
                    aw.k_2.e(label, "getString(R.string.txt_observations_label)");
                    dietFragment.showObservations(label, observations);
                    return;
                }
                return;
            case 6:
                LanguageListener languageListener = (LanguageListener) target;
                LanguageDataSettings languageDataSettings = (LanguageDataSettings) payload;
                int languageViewType = LanguageViewHolder.viewType;
                aw.k_2.f(languageListener, "$listener");
                aw.k_2.f(languageDataSettings, "$language");
                // Only the language code is sent to the listener, not the whole
                // LanguageDataSettings.
                languageListener.onLanguageSelected(languageDataSettings.getCodeLanguage());
                return;
            case 7:
                ShopHighlightsAdapter shopHighlightsAdapter = (ShopHighlightsAdapter) target;
                Product product = (Product) payload;
                int stable = ShopHighlightsAdapter.STABLE;
                aw.k_2.f(shopHighlightsAdapter, "this$0");
                aw.k_2.f(product, "$product");
                // The listener is read from the adapter when the click happens; it is not stored
                // in this object.
                shopHighlightsAdapter.listener.onProductClicked(product);
                return;
            case 8:
                ScheduleActionListener scheduleActionListener = (ScheduleActionListener) target;
                Schedule schedule = (Schedule) payload;
                int placeViewType = PlaceSelectorViewHolder.VIEW_TYPE;
                aw.k_2.f(scheduleActionListener, "$listener");
                aw.k_2.f(schedule, "$details");
                // This branch always sends CANCEL_TO_WAITING_LIST, so a row wired to it can only
                // leave the waiting list.
                scheduleActionListener.onWaitingListAction(schedule, WaitingListAction.CANCEL_TO_WAITING_LIST);
                return;
            // Any actionId from 9 upward, and any negative one, arrives here, so an out-of-range
            // id is handled as an exercise edit.
            default:
                ExerciseListener exerciseListener = (ExerciseListener) target;
                Exercise exercise = (Exercise) payload;
                int zero = ExerciseCardHolder.ZERO;
                aw.k_2.f(exerciseListener, "$actions");
                aw.k_2.f(exercise, "$exercise");
                exerciseListener.onExerciseEdited(exercise);
                return;
        }
    }
}

/*
 * Dispatches one view click to the handler selected at construction, and that handler casts target
 * and payload to the types it expects, so an action code paired with the wrong objects fails with
 * ClassCastException. Handlers either call a listener or callback taken from the captured objects,
 * navigate with a Bundle of arguments, toggle an expandable panel with animations, validate a
 * password change before passing it to the view model, or build a new series record and report it.
 * Nothing is kept between clicks: all three fields are final and only read inside onClick.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.k2_2;

import app.view.animation.ViewHideListener;
import app.ui.binding4.DetailBinding;
import app.booking.listener.BookingActionListener;
import app.booking.listener.WaitingListAction;
import app.poll.DiaryActivityViewHolder;
import app.training.adapter2.ExerciseViewHolder;
import app.healthtest.adapters.CooperTestViewHolder;
import app.healthtest.adapters.RockportItemHolder;
import app.induction.listener.PollDetailFragment;
import reservation.BookingDetailViewHolder;
import app.training.adapter.SerieViewHolder;
import app.settings.binding.ImperialHeightFormBinding;
import app.settings.viewmodel.ChangePasswordContinuation;
import app.settings.viewmodel.DataAccessSettingsViewModel;
import shop.ui2.ProductPairViewHolder;
import timetable.booking.BookingSelectionListener;
import timetablelist.BookingItemViewHolder;
import app.training.listener.ExerciseListener;
import app.training.listener.SerieDetailListener;
import app.diary.components.TrainingPlanComponent;
import app.diary.legacy.TrainingPlanViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData;
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

// One listener class for several click handlers; action selects the handler and
// target/payload hold the values it captured.
public final class DashboardClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    /**
     * Fixed at construction; values 0 to 13 have their own case, and every other value, negative
     * ones included, reaches the exercise-edit default branch.
     */
    public final int action;

    /**
     * Parameter order is action, target, payload, which differs from SelectorClickListener, whose
     * first constructor takes position first.
     */
    public DashboardClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SimpleDialogFragment f = (SimpleDialogFragment) target;
                DialogConfirmationData data = (DialogConfirmationData) payload;

                int DEFAULT_INT = SimpleDialogFragment.DEFAULT_INT;
                aw.k_2.f(f, "this$0");
                aw.k_2.f(data, "$data");
                // Here x1(false, false) runs before onConfirm, as in case 3, while cases 2 and 6
                // call their callback first and x1 afterwards; keep each order as it is when
                // changing a case.
                f.x1(false, false);
                TwoActionListener listener = data.listener;
                // A null listener is allowed, and the click then only makes the x1 call.
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            case 1:
                ConfirmationDialog f2 = (ConfirmationDialog) target;
                DialogObligationData data2 = (DialogObligationData) payload;

                int DEFAULT_VALUE = ConfirmationDialog.DEFAULT_VALUE;
                aw.k_2.f(f2, "this$0");
                aw.k_2.f(data2, "$data");
                // This is the whole effect of the case: no listener is reached from data2.
                f2.x1(false, false);
                return;
            case 2:
                ResultData resultData = (ResultData) target;
                ResultScreenFragment f3 = (ResultScreenFragment) payload;

                int NO_FLAGS = ResultScreenFragment.NO_FLAGS;
                aw.k_2.f(resultData, "$resultData");
                aw.k_2.f(f3, "this$0");

                // getListener2 may return null, and then only the x1 call below runs.
                ResultScreenFragment.VoidCallback listener2 = resultData.getListener2();
                if (listener2 != null) {
                    listener2.invoke();
                }
                f3.x1(false, false);
                return;
            case 3:
                ConfirmationDialogFragment f4 = (ConfirmationDialogFragment) target;
                ConfirmationData data3 = (ConfirmationData) payload;

                int DEFAULT_INT2 = ConfirmationDialogFragment.DEFAULT_INT;
                aw.k_2.f(f4, "this$0");
                aw.k_2.f(data3, "$data");

                f4.x1(false, false);
                SingleActionListener listener3 = data3.listener;
                if (listener3 != null) {
                    listener3.onConfirm();
                }
                return;
            case 4:
                DiaryActivityViewHolder holder = (DiaryActivityViewHolder) target;
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) payload;

                int VIEW_TYPE = DiaryActivityViewHolder.VIEW_TYPE;
                aw.k_2.f(holder, "this$0");
                aw.k_2.f(diaryActivityData, "$diaryActivityData");

                // The action pairs the diary item's id with its date and is the only argument put
                // in the bundle.
                TimetableBookingAction action2 = new TimetableBookingAction(diaryActivityData.getId(), diaryActivityData.getDate());
                e4.o navController = holder.navController;
                aw.k_2.f(navController, "<this>");

                // Navigate only when the current destination offers this action.
                e4.w_2 destination = navController.e();
                if (destination != null) {
                    if (destination.h(R.id.action_main_diary_to_nav_to_timetable_booking) != null) {
                        Bundle bundle = new Bundle();
                        // The object is stored as a Parcelable when TimetableBookingAction
                        // implements Parcelable, and as a Serializable otherwise; if it implements
                        // neither, the navigation call still happens, with an empty bundle.
                        if (Parcelable.class.isAssignableFrom(TimetableBookingAction.class)) {
                            bundle.putParcelable("timetableBookingAction", action2);
                        } else if (Serializable.class.isAssignableFrom(TimetableBookingAction.class)) {
                            bundle.putSerializable("timetableBookingAction", (Serializable) (Object) action2);
                        }
                        navController.i(R.id.action_main_diary_to_nav_to_timetable_booking, bundle);
                    }
                }
                return;
            case 5:
                TrainingPlanComponent component = (TrainingPlanComponent) target;
                TrainingPlanViewModel.TrainingPlanState state = (TrainingPlanViewModel.TrainingPlanState) payload;

                aw.k_2.f(component, "this$0");

                // The cast assumes payload is a ResumeDataV2State, and any other TrainingPlanState
                // throws ClassCastException before either navigation or analytics run.
                String workoutId = ((TrainingPlanViewModel.TrainingPlanState.ResumeDataV2State) state).data.getId();
                int workoutDestination = WorkoutDestination.WORKOUT_ASSIGNED.getId();
                aw.k_2.f(workoutId, "workoutId");

                e4.o navController2 = component.navController;
                aw.k_2.f(navController2, "<this>");
                e4.w_2 destination2 = navController2.e();
                if (destination2 != null) {
                    if (destination2.h(R.id.action_main_diary_to_nav_to_see_workout) != null) {
                        // Only workoutId varies between clicks: destination is always the
                        // WORKOUT_ASSIGNED id, finalizeAvailable and isActiveEvent are true, and
                        // reassignActiveTraining is false.
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("workoutId", workoutId);
                        bundle2.putInt("destination", workoutDestination);
                        bundle2.putBoolean("finalizeAvailable", true);
                        bundle2.putBoolean("isActiveEvent", true);
                        bundle2.putBoolean("reassignActiveTraining", false);
                        navController2.i(R.id.action_main_diary_to_nav_to_see_workout, bundle2);
                    }
                }
                // The analytics event is logged whether or not navigation happened, but only when
                // binding is set; with a null binding the case ends in aw.k_2.l and throw null, so
                // it never returns normally.
                DetailBinding detailBinding = component.binding;
                if (detailBinding != null) {
                    Context context = detailBinding.root.getContext();
                    aw.k_2.e(context, "binding.root.context");
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    firebaseAnalytics.a.c(null, "Evnt_Btn_HomeScreen_EmpezarYa", null, false);
                    return;
                }
                aw.k_2.l("binding");
                throw null;
            case 6:
                ResultPollData data4 = (ResultPollData) target;
                PollDetailFragment f5 = (PollDetailFragment) payload;

                int ZERO_VALUE = PollDetailFragment.ZERO_VALUE;
                aw.k_2.f(data4, "$data");
                aw.k_2.f(f5, "this$0");
                // The poll id goes to the skip callback first and x1 runs afterwards;
                // getOnClickSkipPoll is called with no null test.
                data4.getOnClickSkipPoll().onClickSkipPoll(data4.getPollDataItem().getIdPoll());
                f5.x1(false, false);
                return;
            case 7:
                LinearLayout contentTableView = (LinearLayout) target;
                CooperTestViewHolder holder2 = (CooperTestViewHolder) payload;

                int TYPE_HEADER = CooperTestViewHolder.TYPE_HEADER;
                aw.k_2.f(contentTableView, "$contentTableView");
                aw.k_2.f(holder2, "this$0");

                // 8 is View.GONE, so only a gone panel opens, and a visible or invisible panel is
                // treated as open and gets the closing animation.
                if (contentTableView.getVisibility() == 8) {
                    View ivTableTestInfoArrow = holder2.binding.ivTableTestInfoArrow;
                    aw.k_2.e(ivTableTestInfoArrow, "itemBinding.ivTableTestInfoArrow");

                    // Opening rotates the arrow right and starts the open-card slide while the
                    // panel is set VISIBLE in the same call, so the slide plays on a shown view.
                    Animation animationRight = AnimationUtils.loadAnimation(ivTableTestInfoArrow.getContext(), R.anim.anim_rotate_right);
                    ivTableTestInfoArrow.startAnimation(animationRight);
                    contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                    contentTableView.setVisibility(View.VISIBLE);
                } else {
                    View ivTableTestInfoArrow2 = holder2.binding.ivTableTestInfoArrow;
                    aw.k_2.e(ivTableTestInfoArrow2, "itemBinding.ivTableTestInfoArrow");
                    Animation animationLeft = AnimationUtils.loadAnimation(ivTableTestInfoArrow2.getContext(), R.anim.anim_rotate_left);
                    ivTableTestInfoArrow2.startAnimation(animationLeft);
                    // Closing does not change visibility here: the panel stays shown during the
                    // close slide, and the ViewHideListener set on that animation receives its
                    // callbacks.
                    Animation animationClose = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                    animationClose.setAnimationListener(new ViewHideListener(contentTableView));
                    contentTableView.startAnimation(animationClose);
                }
                return;
            case 8:
                View contentTableView2 = (View) target;
                View arrowDropDown = (View) payload;

                int viewType = RockportItemHolder.viewType;
                aw.k_2.f(contentTableView2, "$contentTableView");
                aw.k_2.f(arrowDropDown, "$arrowDropDown");

                // Same open and close toggle as case 7, but the arrow is the captured payload view
                // instead of the one read from a holder binding.
                if (contentTableView2.getVisibility() == 8) {
                    Animation animationRight2 = AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right);
                    arrowDropDown.startAnimation(animationRight2);
                    contentTableView2.startAnimation(AnimationUtils.loadAnimation(contentTableView2.getContext(), R.anim.anim_translate_open_card));
                    contentTableView2.setVisibility(View.VISIBLE);
                } else {
                    Animation animationLeft2 = AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left);
                    arrowDropDown.startAnimation(animationLeft2);
                    Animation animationClose2 = AnimationUtils.loadAnimation(contentTableView2.getContext(), R.anim.anim_translate_close_card);
                    animationClose2.setAnimationListener(new ViewHideListener(contentTableView2));
                    contentTableView2.startAnimation(animationClose2);
                }
                return;
            case 9:
                BookingSelectionListener listener4 = (BookingSelectionListener) target;
                BookingData details = (BookingData) payload;

                int VIEW_TYPE2 = BookingItemViewHolder.VIEW_TYPE;
                aw.k_2.f(listener4, "$listener");
                aw.k_2.f(details, "$details");
                // The booking data captured with the row is forwarded unchanged.
                listener4.onBookingSelected(details);
                return;
            case 10:
                ImperialHeightFormBinding formBinding = (ImperialHeightFormBinding) target;
                DataAccessSettingsFragment f6 = (DataAccessSettingsFragment) payload;

                int INITIAL_STATE = DataAccessSettingsFragment.INITIAL_STATE;
                aw.k_2.f(formBinding, "$this_with");
                aw.k_2.f(f6, "this$0");
                // Both new password fields must match the pattern and each other.
                AppCompatEditText secondText = formBinding.secondInput;
                // The pattern needs at least one digit, at least one ASCII letter, and 8 to 15
                // characters in all: abc12345 passes, abcdefgh fails for lack of a digit, and a
                // 16-character value fails on length. A null getText becomes the text null through
                // String.valueOf and fails on length.
                if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(secondText.getText())).matches()) {
                    AppCompatEditText thirdText = formBinding.thirdInput;
                    if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(thirdText.getText())).matches()) {
                        // Equality is tested only after both values pass the pattern, so a
                        // mismatch message is never shown for a value that also breaks the
                        // pattern.
                        if (aw.k_2.a(String.valueOf(secondText.getText()), String.valueOf(thirdText.getText()))) {
                            // The loading frame shown is on the fragment's own binding, not on
                            // formBinding, which only supplies the typed values.
                            ImperialHeightFormBinding binding = f6.binding;
                            if (binding != null) {
                                binding.loadingFrame.setVisibility(View.VISIBLE);
                                DataAccessSettingsViewModel viewModel = f6.getViewModel();
                                // The old password comes from firstInput with no pattern check;
                                // only the two new values are validated.
                                String oldPassword = String.valueOf(formBinding.firstInput.getText());
                                String newPassword = String.valueOf(secondText.getText());
                                viewModel.getClass();
                                // Old and new passwords go into a new ChangePasswordContinuation
                                // for viewModel, and the handler returns right after without
                                // hiding the loading frame it just showed.
                                kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new ChangePasswordContinuation(viewModel, oldPassword, newPassword, null), 3);
                                return;
                            }
                            aw.k_2.l("binding");
                            throw null;
                        }
                        // A mismatch sets the error on secondInputLayout only; thirdInput's layout
                        // is left as it was.
                        String passwordsMismatch = f6.K0(R.string.txt_passwords_do_not_match);
                        formBinding.secondInputLayout.setError(passwordsMismatch);
                        return;
                    }
                }
                // Reached when either new value fails the pattern, and the sign-up password
                // explanation is set as the error on firstInputLayout.
                String passwordHint = f6.K0(R.string.txt_sign_up_password_explain);
                formBinding.firstInputLayout.setError(passwordHint);
                return;
            case 11:
                ProductPairViewHolder holder3 = (ProductPairViewHolder) target;
                nv.e_2 products = (nv.e_2) payload;

                int VIEW_TYPE3 = ProductPairViewHolder.VIEW_TYPE;
                aw.k_2.f(holder3, "this$0");
                aw.k_2.f(products, "$products");

                // The clicked product is the w value of the payload, cast to Product, so a payload
                // holding another type throws ClassCastException here.
                holder3.listener.onProductClicked((Product) products.w);
                return;
            case 12:
                BookingActionListener listener5 = (BookingActionListener) target;
                Schedule details2 = (Schedule) payload;

                int NONE2 = BookingDetailViewHolder.NONE;
                aw.k_2.f(listener5, "$listener");
                aw.k_2.f(details2, "$details");
                // This case always requests ADD_TO_WAITING_LIST; cancelling a schedule is done by
                // MultiActionClickListener kind 6 with the same listener type.
                listener5.onWaitingListAction(details2, WaitingListAction.ADD_TO_WAITING_LIST);
                return;
            case 13:
                SerieViewHolder holder4 = (SerieViewHolder) target;
                SerieDetailListener actions = (SerieDetailListener) payload;

                int VIEW_TYPE4 = SerieViewHolder.VIEW_TYPE;
                aw.k_2.f(holder4, "this$0");
                aw.k_2.f(actions, "$actions");
                // A holder whose serie is null ignores the click.
                BraroViaData braroViaData = holder4.serie;
                if (braroViaData != null) {
                    // idDetail is read from the result of ov.t_2.n1 on the member workout details,
                    // and size is their count plus one: with three details the new series gets 4.
                    long idDetail = ov.t_2.n1(braroViaData.getMemberWorkoutDetails()).getIdDetail();
                    int size = braroViaData.getMemberWorkoutDetails().size() + 1;
                    // The timestamp uses the default locale but the UTC zone, in
                    // yyyy-MM-dd'T'HH:mm:ss form with no zone suffix, and a new formatter is built
                    // on every click.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String strFormat = simpleDateFormat.format(new Date());
                    aw.k_2.e(strFormat, "simpleDateFormat.format(Date())");
                    // Apart from the timestamp, idDetail and size, the series is built from zeros,
                    // nulls and the fixed 3814 argument, and is then passed to onSerieRemoved.
                    BraroVia serie = new BraroVia(strFormat, 0, 0, 0, idDetail, 0.0d, 0.0d, null, size, 0, 0, null, 3814, null);
                    actions.onSerieRemoved(serie);
                }
                return;
            default:
                // Any action value outside 0 to 13 arrives here, so a wrong code shows up as a
                // ClassCastException on these casts rather than a silent no-op.
                ExerciseListener actions2 = (ExerciseListener) target;
                Exercise exercise = (Exercise) payload;

                int ZERO = ExerciseViewHolder.ZERO;
                aw.k_2.f(actions2, "$actions");
                aw.k_2.f(exercise, "$exercise");
                actions2.onExerciseEdited(exercise);
                return;
        }
    }
}

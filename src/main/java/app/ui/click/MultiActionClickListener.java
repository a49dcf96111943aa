/*
 * Dispatches one View click to one of its handlers by the integer kind, casting the captured
 * target and payload to the types that handler expects. Branches pass an id, position, file,
 * product or schedule to a listener, dismiss a dialog before firing its callback, toggle a
 * collapsible card, open a date picker seeded from a stored birthdate, or navigate to a booking
 * detail screen when the current destination allows it. The caller must pair kind with matching
 * argument types, since a mismatch throws ClassCastException only at click time.
 */
package app.ui.click;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.booking.listener.BookingActionListener;
import app.booking.listener.ScheduleActionListener;
import app.booking.listener.WaitingListAction;
import app.dialogs.ConfirmationSingleButtonDialog;
import app.dialogs.DialogConfirmationDataSingleButton;
import app.dialogs.FeeAndCreditsThreeButtonDialog;
import app.dialogs.InfoDialogFragment;
import app.dialogs.SingleActionListener;
import app.dialogs.ThreeActionListener;
import app.diary.nav.ActionToBookingDetailFragment;
import app.healthtest.adapters.DownloadClickListener;
import app.healthtest.adapters.DownloadItemViewHolder;
import app.healthtest.adapters.StrengthItemHolder;
import app.poll.DiaryActivityViewHolder;
import app.reservation.ui.BookingDetailViewHolder;
import app.reservation.ui.PlaceSelectorViewHolder;
import app.sessions.ui.ExerciseListAdapter;
import app.view.animation.ViewHideListener;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import diet.intake.ui.DietIntakeListener;
import diet.intake.ui.DietIntakeViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.CollectionUtils;

import shop.ui2.ProductPairViewHolder;

/**
 * Shared click listener; {@code kind} selects which handler runs on the captured
 * {@code target} and {@code payload}.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Object the chosen branch acts on, such as a dialog, a listener or a card body; its runtime
     * type depends on kind.
     */
    public final Object target;
    /**
     * Second captured value, usually the data handed on, but the view holder itself for kinds 4
     * and 5.
     */
    public final Object payload;
    /**
     * Values 0 through 11 pick explicit branches; any other value runs the default branch, which
     * expects an ExerciseListAdapter and a Sport.
     */
    public final int kind;

    public MultiActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AddOrReplaceExerciseViewModel viewModel = (AddOrReplaceExerciseViewModel) target;
                Message message = (Message) payload;

                // Reads only the first media item of the message and sends its id to the view
                // model's listener.
                String id = CollectionUtils.first(message.getMedia()).getId();
                viewModel.listener.onMediaClick(id);
                break;
            }

            case 1: {
                ConfirmationSingleButtonDialog dialog = (ConfirmationSingleButtonDialog) target;
                DialogConfirmationDataSingleButton data = (DialogConfirmationDataSingleButton) payload;

                int i2 = ConfirmationSingleButtonDialog.DEFAULT_VALUE;

                // The dialog is dismissed before onConfirm runs, so the callback sees it already
                // closing; a null listener just closes the dialog.
                dialog.dismissInternal(false, false);
                SingleActionListener singleActionListener = data.listener;
                if (singleActionListener != null) {
                    singleActionListener.onConfirm();
                }
                break;
            }

            case 2: {
                FeeAndCreditsThreeButtonDialog dialog = (FeeAndCreditsThreeButtonDialog) target;
                FeeAndCreditsDialogData data = (FeeAndCreditsDialogData) payload;

                int i2 = FeeAndCreditsThreeButtonDialog.DEFAULT_INDEX;

                // Same order as the confirm dialog: dismiss first, then the optional secondary
                // callback of the three-button listener.
                dialog.dismissInternal(false, false);
                ThreeActionListener listener = data.getListener();
                if (listener != null) {
                    listener.onSecondary();
                }
                break;
            }

            case 3: {
                InfoDialogFragment dialog = (InfoDialogFragment) target;
                InfoDataModel infoData = (InfoDataModel) payload;

                int i2 = InfoDialogFragment.DEFAULT_INDEX;

                dialog.dismissInternal(false, false);
                infoData.getListener();
                break;
            }

            case 4: {
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) target;
                DiaryActivityViewHolder viewHolder = (DiaryActivityViewHolder) payload;

                int i2 = DiaryActivityViewHolder.VIEW_TYPE;

                // Fills the third and fifth constructor slots with the item's id and action id
                // converted by Integer.valueOf, leaving the V2 slots null, and tags the action
                // with the induction-task id and the literal 31563.
                BookingAction bookingAction = new BookingAction(
                        null,
                        null,
                        Integer.valueOf(diaryActivityData.getId()),
                        null,
                        Integer.valueOf(diaryActivityData.getIdAction()),
                        diaryActivityData.getName(),
                        null,
                        BookingActionType.CANCEL_APPOINTMENT,
                        null,
                        null,
                        diaryActivityData.getDuration(),
                        null,
                        null,
                        null,
                        null,
                        DiaryActivityActions.INDUCTION_TASK.getId(),
                        31563,
                        null);

                // The booking action is wrapped in an induction assistant config, with false, null
                // and the literal 5 passed unchanged; that config is the booking detail navigation
                // argument.
                InductionAssistantConfigData inductionAssistantConfigData = new InductionAssistantConfigData(
                        false,
                        bookingAction,
                        null,
                        5,
                        null);

                ActionToBookingDetailFragment navDirections = new ActionToBookingDetailFragment(inductionAssistantConfigData);
                NavController navController = viewHolder.navController;

                // Navigate only when the current destination offers this action.
                NavDestination navigate = navController.getCurrentDestination();
                if (navigate != null && navigate.getAction(R.id.action_to_booking_detail_fragment) != null) {
                    navController.navigate(navDirections);
                }
                break;
            }

            case 5: {
                DietIntakeListener listener = (DietIntakeListener) target;
                DietIntakeViewHolder holder = (DietIntakeViewHolder) payload;

                int i2 = DietIntakeViewHolder.stable;

                // Pre-layout position when set, otherwise the current position.
                int layoutPosition = holder.mPreLayoutPosition;
                if (layoutPosition == -1) {
                    layoutPosition = holder.mPosition;
                }

                // The position is read at click time, not at bind time, so moves made after
                // binding are reflected; for example, a pre-layout position of -1 with a current
                // position of 5 reports 5.
                listener.onIntakeSelected(layoutPosition);
                break;
            }

            case 6: {
                DownloadClickListener listener = (DownloadClickListener) target;
                DownloadTestDataItem downloadResource = (DownloadTestDataItem) payload;

                int i2 = DownloadItemViewHolder.TYPE_ITEM;

                // Only the item's file is passed on, not the download item itself.
                listener.onItemClick(downloadResource.getFile());
                break;
            }

            case 7: {
                LinearLayout contentTableView = (LinearLayout) target;
                ImageView arrowDropDown = (ImageView) payload;

                int i2 = StrengthItemHolder.TYPE_ITEM;

                // Same toggle as the other card: GONE opens with a right rotation of the arrow,
                // and any other visibility starts the close slide, whose ViewHideListener takes
                // care of hiding.
                if (contentTableView.getVisibility() == View.GONE) {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                    contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                    contentTableView.setVisibility(View.VISIBLE);
                } else {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                    Animation closeAnim = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                    closeAnim.setAnimationListener(new ViewHideListener(contentTableView));
                    contentTableView.startAnimation(closeAnim);
                }
                break;
            }

            case 8: {
                BasculeConfigFragment fragment = (BasculeConfigFragment) target;
                BasculeConfig config = (BasculeConfig) payload;

                int i2 = BasculeConfigFragment.DEFAULT_VALUE;

                // A detached fragment yields a null context, and then no picker is shown.
                Context context = fragment.getContext();
                if (context != null) {
                    // Starts from the current date so the picker still has a value when parsing
                    // fails.
                    Calendar calendar = Calendar.getInstance();
                    String birthdate = config.getBirthdate();
                    Date parse = null;
                    try {
                        // The yyyy-MM-dd pattern is parsed with the default locale;
                        // SimpleDateFormat is lenient by default, so 1990-13-01 rolls over to
                        // January 1991 rather than failing.
                        parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthdate);
                    } catch (ParseException e) {
                        // An unreadable birthdate leaves the picker on today's date.
                    }
                    if (parse != null) {
                        calendar.setTime(parse);
                    }

                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so April is
                    // passed as 3; the date the user picks is delivered to the fragment's
                    // configObserver.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            context,
                            fragment.configObserver,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    datePickerDialog.show();
                }
                break;
            }

            case 9: {
                ProductPairViewHolder viewHolder = (ProductPairViewHolder) target;
                Product product = (Product) payload;

                int i2 = ProductPairViewHolder.VIEW_TYPE;

                // The whole product is forwarded to the holder's listener unchanged.
                viewHolder.listener.onProductClick(product);
                break;
            }

            case 10: {
                ScheduleActionListener listener = (ScheduleActionListener) target;
                Schedule schedule = (Schedule) payload;

                int i2 = PlaceSelectorViewHolder.VIEW_TYPE;

                // Hands the selected schedule to the schedule listener without changing it.
                listener.onScheduleSelected(schedule);
                break;
            }

            case 11: {
                BookingActionListener listener = (BookingActionListener) target;
                Schedule schedule = (Schedule) payload;

                int i2 = BookingDetailViewHolder.NONE;

                // This branch only ever requests cancellation from the waiting list for the
                // schedule, never joining it.
                listener.onWaitingListAction(schedule, WaitingListAction.CANCEL_TO_WAITING_LIST);
                break;
            }

            default: {
                ExerciseListAdapter adapter = (ExerciseListAdapter) target;
                Sport sport = (Sport) payload;

                // Fallback for any other kind: passes the chosen sport to the adapter's listener.
                adapter.listener.onSportSelected(sport);
                break;
            }
        }
    }
}

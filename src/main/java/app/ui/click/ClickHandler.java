/*
 * Turns a view click into one of eleven actions, picked by an integer code, each using the two
 * objects given at construction. Every branch casts owner and payload to the types it expects, so
 * whoever builds the handler must pair each code with matching objects. The actions are
 * professional selection, ad and permission dialogs, starting an exercise video through the
 * player's internals, navigation from a diary item, sending a poll answer, a birthdate picker,
 * expanding or collapsing a table card, a schedule access check, a waiting-list mode choice and
 * exercise selection. Anything thrown leaves onClick through rethrow, so checked exceptions come
 * out unwrapped.
 */
package app.ui.click;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.t0_2;

import app.reflect.Intrinsics;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.z_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.api.ads.AdsType;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem;
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import h8.b0_2;
import h8.c0_2;

import h9.o;
import h9.w_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import app.dialogs.AdDialogFragment;
import app.dialogs.PermissionsDialogFragment;
import app.poll.DiaryActivityViewHolder;
import app.induction.listener.PollFaceBlockFragment;
import app.diary.nav.ActionToNavToExternalActivity;
import app.schedule.WaitingListOptionsFragment;
import app.databinding3.WaitingListOptionsBinding;
import booking.repository.WaitingListRepository;
import app.booking.listener.ScheduleActionListener;
import app.reservation.ui.PlaceSelectorViewHolder;
import app.healthtest.adapters.StrengthRowHolder;
import app.sessions.ui.ExerciseListAdapter;
import app.view.animation.ViewHideListener;
import support.StringResources;
import navigation.NavController;
import navigation.NavDestination;
import text.StringsKt;
import core.Unit;
import functions.Function1;

import x9.a0_2;

// Click listener shared by several screens; {@code type} selects which action runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector read by onClick. Values 0 to 9 each have their own case, and every other
     * value, negative ones included, falls to the exercise-selection default.
     */
    public final int type;
    /**
     * First object handed to the chosen branch. Its required type depends on type, for example
     * CreateNewWorkoutViewModel for 0 and a LinearLayout for 7. A mismatch fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object owner;
    /**
     * Second object for the branch, paired with owner. For type 6 it is a birthdate string in
     * yyyy-MM-dd form.
     */
    public final Object payload;

    /**
     * Stores the three values without checks, so a wrong pairing is only found on the first click.
     */
    public ClickHandler(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Runs the branch for type, and every branch returns directly. Only case 5 catches its own
     * errors. Anything else thrown, checked or not, goes out through rethrow.
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (type) {
                case 0: {
                    CreateNewWorkoutViewModel viewModel = (CreateNewWorkoutViewModel) owner;
                    ProfessionalForNewChat data = (ProfessionalForNewChat) payload;
                    Intrinsics.f(viewModel, "this$0");
                    Intrinsics.f(data, "$data");
                    // Passes the professional's user and center ids to the view model's listener
                    // and touches no other state.
                    viewModel.listener.onProfessionalSelected(data.getIdUser(), data.getIdCenter());
                    return;
                }

                case 1: {
                    AdsData adsData = (AdsData) owner;
                    AdDialogFragment adDialog = (AdDialogFragment) payload;
                    int defaultInt = AdDialogFragment.DEFAULT_INT;
                    Intrinsics.f(adsData, "$adsData");
                    Intrinsics.f(adDialog, "this$0");

                    // Ad types are compared by id. SECTION reports the section and closes, WEB
                    // opens the URL, and any other id reports a close with a null section.
                    int type2 = adsData.getType();
                    if (type2 == AdsType.SECTION.getId()) {
                        AdDialogFragment.AdsCloseListener listener = adDialog.optionListener;
                        if (listener != null) {
                            String id = adsData.getId();
                            listener.onClose(adsData.getSection(), id);
                        }
                        adDialog.x1(false, false);
                    } else if (type2 == AdsType.WEB.getId()) {
                        String url = adsData.getUrl();
                        Object result = null;
                        if (url != null) {
                            // When StringsKt.B0 accepts the URL, a short toast is shown. Otherwise
                            // WebViewActivity is launched through resultLauncher with the URL
                            // under URL_CUSTOM. Both outcomes make result non-null, so the dialog
                            // is left open.
                            if (StringsKt.B0(url)) {
                                Toast.makeText(adDialog.s1(), R.string.txt_url_browser_not_found, 0).show();
                                result = Unit.a;
                            } else {
                                Context context = adDialog.F0();
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("URL_CUSTOM", url);
                                adDialog.resultLauncher.a(intent);
                                result = Unit.a;
                            }
                        }
                        // The dialog is only dismissed here when there was no URL to open
                        if (result == null) {
                            adDialog.x1(false, false);
                        }
                    } else {
                        // Any other ad type reports the close with only the ad id, then dismisses
                        // the dialog.
                        AdDialogFragment.AdsCloseListener listener2 = adDialog.optionListener;
                        if (listener2 != null) {
                            listener2.onClose(null, adsData.getId());
                        }
                        adDialog.x1(false, false);
                    }
                    return;
                }

                case 2: {
                    PermissionsDialogFragment permissionsDialog = (PermissionsDialogFragment) owner;
                    PermissionsDialogFragment.PermissionDataModel infoData = (PermissionsDialogFragment.PermissionDataModel) payload;
                    int defIndex = PermissionsDialogFragment.DEFAULT_INDEX;
                    Intrinsics.f(permissionsDialog, "this$0");
                    Intrinsics.f(infoData, "$infoData");

                    // Dismisses first, then calls onCancel if a listener was set. With no
                    // listener, the click only closes the dialog.
                    permissionsDialog.x1(false, false);
                    PermissionsDialogFragment.PermissionListener listener = infoData.listener;
                    if (listener != null) {
                        listener.onCancel();
                        return;
                    }
                    return;
                }

                case 3: {
                    PlayerExerciseComponent this_run = (PlayerExerciseComponent) owner;
                    w_2 mediaSource = (w_2) payload;
                    int INITIAL_VALUE = PlayerExerciseComponent.INITIAL_VALUE;
                    Intrinsics.f(this_run, "$this_run");
                    Intrinsics.f(mediaSource, "$mediaSource");

                    // Swaps the preview for the player view before playback starts, using GONE (8)
                    // and VISIBLE (0). It then logs the play event to Firebase Analytics.
                    View previewFrame = this_run.previewFrame;
                    previewFrame.setVisibility(8);
                    View playerView = this_run.playerView;
                    playerView.setVisibility(0);

                    Context context = this_run.getContext();
                    Intrinsics.e(context, "context");
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                    analytics.a.c(null, "Evnt_Btn_EntrenoDetalleScreen_Play", null, false);

                    z_2 player = this_run.player;
                    player.F(2);
                    player.h0();
                    j_2 impl = player.d;

                    // Replace the player's current sources with the clicked one
                    impl.getClass();
                    // The clicked source is wrapped in a one-item list so the holder-building loop
                    // below can handle it. Afterwards the player's list holds exactly this source.
                    List singletonList = Collections.singletonList(mediaSource);
                    impl.c0();
                    impl.T();
                    impl.v++;
                    ArrayList holders = impl.l;
                    // Existing entries are removed from the last index down, so nothing shifts
                    // during removal, and the removed count is then passed to impl.z.c. An already
                    // empty list skips both steps.
                    if (!holders.isEmpty()) {
                        int size = holders.size();
                        for (int index = size - 1; index >= 0; index--) {
                            holders.remove(index);
                        }
                        impl.z = impl.z.c(size);
                    }
                    ArrayList sourceHolders = new ArrayList();
                    // Builds one holder per source, using the impl's m flag as the
                    // lazy-preparation argument, and inserts a snapshot at the same index. Since
                    // holders was just emptied, index i in both lists refers to the same source.
                    for (int index = 0; index < singletonList.size(); index++) {
                        o source = (o) singletonList.get(index);
                        boolean lazyPreparation = impl.m;
                        com.google.android.exoplayer2.s_2.c_2 holder = new com.google.android.exoplayer2.s_2.c_2(source, lazyPreparation);
                        sourceHolders.add(holder);
                        j_2.a_2 snapshot = new j_2.a_2(holder.a.n, holder.b);
                        holders.add(index + 0, snapshot);
                    }
                    // impl.z is updated with the new holder count before the c0_2 playlist is
                    // built from holders and that order.
                    impl.z = impl.z.f(sourceHolders.size());
                    c0_2 playlist = new c0_2(holders, impl.z);
                    boolean empty = playlist.p();
                    int itemCount = playlist.B;
                    if (!empty && -1 >= itemCount) {
                        throw new IllegalSeekPositionException();
                    }
                    // Worked case: one source gives itemCount 1. If startIndex is 0 and the info
                    // state is not 1, the state becomes 2. An empty playlist or a startIndex of 1
                    // or more gives 4. A startIndex of -1, or a state of 1, keeps the state taken
                    // from info.
                    int startIndex = playlist.a(impl.u);
                    // -9223372036854775807L is Long.MIN_VALUE + 1. The same value goes through
                    // a0_2.y to give the position sent in the message below.
                    b0_2 info = impl.g0(impl.D, playlist, impl.d0(playlist, startIndex, -9223372036854775807L));
                    int state = info.e;
                    if (startIndex != -1 && state != 1) {
                        if (playlist.p() || startIndex >= itemCount) {
                            state = 4;
                        } else {
                            state = 2;
                        }
                    }
                    b0_2 updatedInfo = info.f(state);
                    long positionUs = a0_2.y(-9223372036854775807L);
                    h9.b0_2 order = impl.z;
                    l_2 internalPlayer = impl.h;
                    internalPlayer.getClass();
                    // The new holders, order, start index and position go to the internal player
                    // as message 17 and are dispatched at once with a().
                    l_2.a_2 message = new l_2.a_2(sourceHolders, order, startIndex, positionUs);
                    ((x9.w_2) internalPlayer.D).a(17, message).a();
                    boolean changed;
                    // changed is true only when the current info's b.a differs from the updated
                    // info's, and impl.D.a.p() returns false.
                    if (!impl.D.b.a.equals(updatedInfo.b.a) && !impl.D.a.p()) {
                        changed = true;
                    } else {
                        changed = false;
                    }
                    impl.l0(updatedInfo, 0, 1, false, changed, 4, impl.b0(updatedInfo), -1);
                    // player.e() runs last, after the new source list has been posted.
                    player.e();
                    return;
                }

                case 4: {
                    DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) owner;
                    DiaryActivityViewHolder holder = (DiaryActivityViewHolder) payload;
                    int VIEW_TYPE = DiaryActivityViewHolder.VIEW_TYPE;
                    Intrinsics.f(diaryActivityData, "$diaryActivityData");
                    Intrinsics.f(holder, "this$0");

                    // Copies the diary item into a BookingAction of type CANCEL_APPOINTMENT,
                    // tagged with the ACTIVITY_TO_WEB action id. The local named date holds the
                    // staff value and reservation holds the URL, and each fills its own
                    // constructor slot. The nulls and 2140 fill the other positional arguments.
                    String idV2 = diaryActivityData.getIdV2();
                    String idActionV2 = diaryActivityData.getIdActionV2();
                    String name = diaryActivityData.getName();
                    BookingActionType bookingActionType = BookingActionType.CANCEL_APPOINTMENT;
                    String iconImage = diaryActivityData.getUrlImage();
                    String room = diaryActivityData.getRoom();
                    int duration = diaryActivityData.getDuration();
                    String reservation = diaryActivityData.getUrl();
                    String date = diaryActivityData.getStaff();
                    String date2 = diaryActivityData.getDate();
                    int id = DiaryActivityActions.ACTIVITY_TO_WEB.getId();
                    BookingAction bookingAction = new BookingAction(idV2, idActionV2, null, null, null, name, null, bookingActionType, iconImage, room, duration, null, reservation, date, date2, id, 2140, null);

                    ActionToNavToExternalActivity actionToNavToExternalActivity = new ActionToNavToExternalActivity(bookingAction);
                    NavController navController = holder.navController;
                    Intrinsics.f(navController, "<this>");
                    // A null current destination also means no navigation.
                    NavDestination destination = navController.e();
                    // Navigate only when the current destination offers this action
                    if (destination != null && destination.h(R.id.action_to_nav_to_external_activity) != null) {
                        navController.k(actionToNavToExternalActivity);
                    }
                    return;
                }

                case 5: {
                    ResultPollData data2 = (ResultPollData) owner;
                    PollFaceBlockFragment pollFragment = (PollFaceBlockFragment) payload;
                    int ZERO_VALUE = PollFaceBlockFragment.ZERO_VALUE;
                    Intrinsics.f(data2, "$data");
                    Intrinsics.f(pollFragment, "this$0");

                    try {
                        // With no send listener set, the dialog is just dismissed. Otherwise only
                        // the first question is answered.
                        OnSendCustomPollListener onClickSendCustomPoll = data2.getOnClickSendCustomPoll();
                        if (onClickSendCustomPoll != null) {
                            String idPoll = data2.getPollDataItem().getIdPoll();
                            // Takes the first answer whose icon equals the fragment's position. If
                            // none matches, or get(0) fails, the catch below shows an error toast
                            // and logs the exception, and the dialog stays open.
                            Iterator<Answer> it = data2.getPollDataItem().getQuestions().get(0).getAnswers().iterator();
                            Answer next;
                            do {
                                if (!it.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                next = it.next();
                            } while (next.getIcon() != pollFragment.position);
                            String idAnswer = next.getIdAnswer();
                            // The answer goes out with an empty first field and the first
                            // question's id, wrapped in a one-item list inside the params for
                            // idPoll.
                            QuestionAndAnswer q = new QuestionAndAnswer("", idAnswer, data2.getPollDataItem().getQuestions().get(0).getIdQuestion());
                            ArrayList answers = t0_2.o(new QuestionAndAnswer[]{q});
                            ParamsAnswerPoll params = new ParamsAnswerPoll(idPoll, null, answers, 2, null);
                            onClickSendCustomPoll.onSendCustomPoll(params);
                        }
                        // Dismissal happens only after a successful send, since any exception
                        // jumps past this line.
                        pollFragment.x1(false, false);
                    } catch (Exception e) {
                        Toast.makeText(pollFragment.s1(), R.string.txt_generic_error_message, 0).show();
                        StringResources.logException(e, null);
                    }
                    return;
                }

                case 6: {
                    GenerateDietFragment fragment = (GenerateDietFragment) owner;
                    String birthdate = (String) payload;
                    int stable = GenerateDietFragment.STABLE;
                    Intrinsics.f(fragment, "this$0");
                    Intrinsics.f(birthdate, "$birthdate");
                    // The calendar starts at the current time and moves to the birthdate only when
                    // parsing yields a date. A string that can't be parsed makes parse throw
                    // ParseException, which leaves onClick through rethrow, and no picker is
                    // shown.
                    Calendar mcurrentTime = Calendar.getInstance();
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
                    Date date = format.parse(birthdate);
                    if (date != null) {
                        mcurrentTime.setTime(date);
                    }
                    Context context = fragment.s1();
                    DatePickerDialog.OnDateSetListener dateClickListener = fragment.dateClickListener;
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                    // zero-based, as DatePickerDialog expects, so 1990-05-17 opens at year 1990,
                    // month 4, day 17.
                    int year = mcurrentTime.get(1);
                    int month = mcurrentTime.get(2);
                    int dayOfMonth = mcurrentTime.get(5);
                    new android.app.DatePickerDialog(context, dateClickListener, year, month, dayOfMonth).show();
                    return;
                }

                case 7: {
                    LinearLayout contentTableView = (LinearLayout) owner;
                    ImageView arrowDropDown = (ImageView) payload;
                    int TYPE_HEADER = StrengthRowHolder.TYPE_HEADER;
                    Intrinsics.f(contentTableView, "$contentTableView");
                    Intrinsics.f(arrowDropDown, "$arrowDropDown");

                    // Visibility 8 is GONE. A hidden table rotates the arrow right, plays the open
                    // animation and becomes VISIBLE at once.
                    if (contentTableView.getVisibility() == 8) {
                        Context context2 = arrowDropDown.getContext();
                        Animation animRotateRight = AnimationUtils.loadAnimation(context2, R.anim.anim_rotate_right);
                        arrowDropDown.startAnimation(animRotateRight);

                        Context context3 = contentTableView.getContext();
                        Animation openCard = AnimationUtils.loadAnimation(context3, R.anim.anim_translate_open_card);
                        contentTableView.startAnimation(openCard);
                        contentTableView.setVisibility(0);
                        return;
                    }

                    // Any other visibility takes the closing path: the arrow rotates left and the
                    // close animation plays. Visibility is not changed here, so the state at the
                    // end of the animation depends on the ViewHideListener attached to it.
                    Context context4 = arrowDropDown.getContext();
                    Animation animRotateLeft = AnimationUtils.loadAnimation(context4, R.anim.anim_rotate_left);
                    arrowDropDown.startAnimation(animRotateLeft);

                    Context context5 = contentTableView.getContext();
                    Animation closeCard = AnimationUtils.loadAnimation(context5, R.anim.anim_translate_close_card);
                    closeCard.setAnimationListener(new ViewHideListener(contentTableView));
                    contentTableView.startAnimation(closeCard);
                    return;
                }

                case 8: {
                    ScheduleActionListener listener2 = (ScheduleActionListener) owner;
                    Schedule schedule = (Schedule) payload;
                    int VIEW_TYPE = PlaceSelectorViewHolder.VIEW_TYPE;
                    Intrinsics.f(listener2, "$listener");
                    Intrinsics.f(schedule, "$details");

                    // Hands the access check for this schedule to the listener. Nothing else
                    // happens on click.
                    listener2.onValidateAccess(schedule);
                    return;
                }

                case 9: {
                    WaitingListOptionsFragment optionsFragment = (WaitingListOptionsFragment) owner;
                    WaitingListOptionsFragment.WaitQueueRequest data3 = (WaitingListOptionsFragment.WaitQueueRequest) payload;
                    int STABLE = WaitingListOptionsFragment.STABLE;
                    Intrinsics.f(optionsFragment, "this$0");
                    Intrinsics.f(data3, "$data");

                    WaitingListRepository.WaitingListAddMode option = WaitingListRepository.WaitingListAddMode.NOTIFICATION;
                    WaitingListRepository.WaitingListAddMode choosen;
                    boolean isFirstAvailable = data3.notificationAvailable;
                    boolean isSecondAvailable = data3.automaticAvailable;

                    // Mode choice: with both modes offered, AUTOMATIC when secondRadio is
                    // unchecked and NOTIFICATION when it is checked. With only one offered, that
                    // one is used, and with neither, the choice is null.
                    if (isFirstAvailable && isSecondAvailable) {
                        // binding is read only when both modes are offered. A null binding there
                        // calls Intrinsics.l and then reaches throw null, which raises
                        // NullPointerException before any callback runs.
                        WaitingListOptionsBinding binding = optionsFragment.binding;
                        if (binding == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        if (!binding.secondRadio.isChecked()) {
                            choosen = WaitingListRepository.WaitingListAddMode.AUTOMATIC;
                        } else {
                            choosen = option;
                        }
                    } else if (!isFirstAvailable) {
                        if (isSecondAvailable) {
                            choosen = WaitingListRepository.WaitingListAddMode.AUTOMATIC;
                        } else {
                            choosen = null;
                        }
                    } else {
                        choosen = WaitingListRepository.WaitingListAddMode.NOTIFICATION;
                    }
                    // A null choice skips the callback, but the dialog is dismissed in every case.
                    if (choosen != null) {
                        ((Function1) optionsFragment.onResult).invoke(choosen);
                    }
                    optionsFragment.x1(false, false);
                    return;
                }

                default: {
                    // Any type outside 0 to 9 lands here and forwards the exercise to the
                    // adapter's listener.
                    ExerciseListAdapter adapter = (ExerciseListAdapter) owner;
                    ExercisesObjectiveFilterItem exercise = (ExercisesObjectiveFilterItem) payload;
                    Intrinsics.f(adapter, "this$0");
                    Intrinsics.f(exercise, "$exercise");

                    adapter.listener.onExerciseSelected(exercise);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns. Wrapping the call in throw lets the compiler treat this path
            // as ending in an exception.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, and the cast is erased at run time.
        // The original throwable, checked or not, therefore propagates unchanged and without a
        // wrapper.
        throw (T) thrown;
    }
}

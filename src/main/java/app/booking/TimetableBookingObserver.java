package app.booking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.v_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout;
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo;

import app.databinding3.TimetableBookingListBinding;
import app.dialogs.FeeAndCreditsTwoButtonDialog;
import app.dialogs.LoadingMessageDialog;
import app.dispatch.MiscHelpers;
import e4.w_2;

import java.util.ArrayList;

/**
 * LiveData observer for the timetable screen; kind 0 handles the schedule list and any other kind
 * handles an access validation result.
 */
public final class TimetableBookingObserver implements v_2 {

    public final int kind;

    public final TimetableBookingFragment owner;

    public TimetableBookingObserver(TimetableBookingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void h(Object value) {
        int kind = this.kind;
        nv.k_2 handled = null;
        TimetableBookingFragment timetableBookingFragment = this.owner;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                int initialIndex = TimetableBookingFragment.INITIAL_INDEX;
                aw.k_2.f(timetableBookingFragment, "this$0");
                // An empty list is still shown, and it clears the pending bookingAction; only a
                // null list counts as an error.
                if (arrayList != null) {
                    if (!arrayList.isEmpty()) {
                        timetableBookingFragment.hideLoading();
                        timetableBookingFragment.updateSchedules(arrayList);
                    } else {
                        timetableBookingFragment.hideLoading();
                        timetableBookingFragment.updateSchedules(arrayList);
                        timetableBookingFragment.bookingAction = null;
                    }
                    TimetableBookingListBinding timetableBookingListBinding = timetableBookingFragment.binding;
                    if (timetableBookingListBinding != null) {
                        MiscHelpers.startViewAnimation(timetableBookingListBinding.timetableList, "binding.rvTimetableBookingList", R.anim.anim_fade_in, 0);
                        handled = nv.k_2.a;
                    } else {
                        aw.k_2.l("binding");
                        throw null;
                    }
                }
                if (handled == null) {
                    // A null list means the load failed: toast a generic error, clear the pending
                    // action and stop the spinner.
                    Toast.makeText(timetableBookingFragment.s1(), R.string.txt_generic_error_message, 0).show();
                    timetableBookingFragment.bookingAction = null;
                    timetableBookingFragment.hideLoading();
                    return;
                }
                return;
            default:
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) value;
                int initialIndexValue = TimetableBookingFragment.INITIAL_INDEX;
                aw.k_2.f(timetableBookingFragment, "this$0");
                String url = validateAccessInfo.getUrl();
                if (url != null) {
                    Context context = timetableBookingFragment.F0();
                    if (context != null) {
                        // Live stream links open in the in-app web view only from the timetable
                        // destination, tinted by getSpanCount().
                        if (iw.o.I0(url, "embed/live_stream?channel=", false)) {
                            e4.o navController = timetableBookingFragment.composeHost;
                            if (navController == null) {
                                aw.k_2.l("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            bundle.putInt("CUSTOM_COLOR", timetableBookingFragment.getSpanCount());
                            nv.k_2 unit = nv.k_2.a;
                            w_2 destination = navController.e();
                            if (destination != null && R.id.mainTimetableBooking == destination.D) {
                                navController.i(R.id.nav_to_webview, bundle);
                            }
                        } else if (iw.o.I0(url, "https://zoom.us", false) || iw.o.I0(url, "https://us02web.zoom.us", false)) {
                            Context requiredContext = timetableBookingFragment.r1();
                            // Only the text before the first space is used as the meeting link.
                            String meetingUrl = (String) iw.o.b1(url, new String[]{" "}).get(0);
                            Uri uri = Uri.parse(meetingUrl);
                            requiredContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            int spanCount = timetableBookingFragment.getSpanCount();
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                Bundle extras = new Bundle();
                                a3.q_2.b(extras, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(extras);
                                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", spanCount);
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                intent.setData(Uri.parse(url));
                                Object staticValue = b3.a_2.a;
                                b3.a_2.a_3.b(context, intent, null);
                            } catch (Exception exception) {
                                // Failure to start the custom tab, for example with no browser, is
                                // reported by toast instead of crashing.
                                Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), 1).show();
                            }
                        }
                        handled = nv.k_2.a;
                    } else {
                        // Without a context the url is left unhandled, so workout access and error
                        // codes are tried next.
                        handled = null;
                    }
                }
                if (handled == null) {
                    AccessToWorkout accessToWorkout = validateAccessInfo.getAccessToWorkout();
                    if (accessToWorkout != null) {
                        e4.o workoutNavController = timetableBookingFragment.composeHost;
                        if (workoutNavController == null) {
                            aw.k_2.l("navController");
                            throw null;
                        }
                        ActionToNavToBookingWorkout actionToNavToBookingWorkout = new ActionToNavToBookingWorkout(accessToWorkout);
                        w_2 currentDestination = workoutNavController.e();
                        if (currentDestination != null && currentDestination.h(R.id.action_to_nav_to_booking_workout) != null) {
                            workoutNavController.k(actionToNavToBookingWorkout);
                        }
                        handled = nv.k_2.a;
                    }
                    if (handled == null) {
                        int code = validateAccessInfo.getCode();
                        // 400 shows the server message or a generic fallback; 7033 opens the
                        // two-button credits dialog; other codes show nothing.
                        if (code == 400) {
                            Context toastContext = timetableBookingFragment.F0();
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            if (errorMessage == null) {
                                String fallbackMessage = timetableBookingFragment.K0(R.string.txt_not_process_favorite);
                                aw.k_2.e(fallbackMessage, "getString(R.string.txt_not_process_favorite)");
                                errorMessage = fallbackMessage;
                            }
                            Toast.makeText(toastContext, errorMessage, 1).show();
                        } else if (code == 7033) {
                            int dialogSpanCount = timetableBookingFragment.getSpanCount();
                            String title = timetableBookingFragment.K0(R.string.txt_attention);
                            aw.k_2.e(title, "getString(R.string.txt_attention)");
                            String message = timetableBookingFragment.K0(R.string.txt_confirm_buy_credits_to_reserve);
                            CreditsWebNavigator creditsWebNavigator = new CreditsWebNavigator(timetableBookingFragment);
                            FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = new FeeAndCreditsTwoButtonDialog();
                            feeAndCreditsTwoButtonDialog.feeAndCreditsData = new FeeAndCreditsDialogData(title, message, 7033, null, null, creditsWebNavigator);
                            feeAndCreditsTwoButtonDialog.tintColor = dialogSpanCount;
                            feeAndCreditsTwoButtonDialog.C1(timetableBookingFragment.E0(), "");
                        }
                    }
                }
                // The loading dialog is confirmed on every validation outcome.
                LoadingMessageDialog.Listener listener = timetableBookingFragment.activeDialog;
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
        }
    }
}

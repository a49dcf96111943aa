package app.booking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.v_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout;
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo;

import app.databinding3.MyReservationsBinding;
import app.dialogs.DialogConfirmationData;
import app.dialogs.LoadingMessageDialog;
import app.dialogs.SimpleDialogFragment;
import app.dispatch.MiscHelpers;
import app.reservation.ui.ReservationListAdapter;
import e4.w_2;

import java.util.ArrayList;

/**
 * LiveData observer for the reservations screen; kind 0 handles the reservation list and any other
 * kind handles an access validation result.
 */
public final class ReservationObserver implements v_2 {

    public final int kind;

    public final MyReservationsFragment owner;

    public ReservationObserver(MyReservationsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void h(Object value) {
        int kind = this.kind;
        MyReservationsFragment myReservationsFragment = this.owner;
        int hasItems = 1;
        nv.k_2 handled = null;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                int defaultIndex = MyReservationsFragment.DEFAULT_INDEX;
                aw.k_2.f(myReservationsFragment, "this$0");
                // A null list is treated like an empty one: the spinner is hidden and the empty
                // message shown instead of a list.
                if (arrayList == null || arrayList.isEmpty()) {
                    hasItems = 0;
                }
                if (hasItems == 0) {
                    MyReservationsBinding progressBinding = myReservationsFragment.binding;
                    if (progressBinding == null) {
                        aw.k_2.l("binding");
                        throw null;
                    }
                    progressBinding.progressBar.setVisibility(8);
                    MyReservationsBinding messageBinding = myReservationsFragment.binding;
                    if (messageBinding == null) {
                        aw.k_2.l("binding");
                        throw null;
                    }
                    messageBinding.messageText.setVisibility(0);
                    return;
                }
                aw.k_2.e(arrayList, "data");
                int minCount = myReservationsFragment.getMinCount();
                int intValue = ((Number) myReservationsFragment.maxCount.getValue()).intValue();
                // A fresh adapter is built on every emission, replacing any earlier list contents.
                ReservationListAdapter reservationListAdapter = new ReservationListAdapter(arrayList, myReservationsFragment, minCount, intValue);
                myReservationsFragment.adapter = reservationListAdapter;
                MyReservationsBinding listBinding = myReservationsFragment.binding;
                if (listBinding == null) {
                    aw.k_2.l("binding");
                    throw null;
                }
                listBinding.reservationsList.setAdapter(reservationListAdapter);
                MyReservationsBinding loadedBinding = myReservationsFragment.binding;
                if (loadedBinding == null) {
                    aw.k_2.l("binding");
                    throw null;
                }
                loadedBinding.progressBar.setVisibility(8);
                MyReservationsBinding animationBinding = myReservationsFragment.binding;
                if (animationBinding != null) {
                    MiscHelpers.startViewAnimation(animationBinding.reservationsList, "binding.rvMyReservations", R.anim.anim_fade_in, 0);
                    return;
                } else {
                    aw.k_2.l("binding");
                    throw null;
                }
            default:
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) value;
                int defaultIndexValue = MyReservationsFragment.DEFAULT_INDEX;
                aw.k_2.f(myReservationsFragment, "this$0");
                String url = validateAccessInfo.getUrl();
                if (url != null) {
                    Context context = myReservationsFragment.F0();
                    if (context != null) {
                        // Live stream links open in the in-app web view, and only when the current
                        // destination is the timetable screen; otherwise the click does nothing
                        // visible.
                        if (iw.o.I0(url, "embed/live_stream?channel=", false)) {
                            e4.o navController = myReservationsFragment.navController;
                            if (navController == null) {
                                aw.k_2.l("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            bundle.putInt("CUSTOM_COLOR", myReservationsFragment.getMinCount());
                            nv.k_2 unit = nv.k_2.a;
                            w_2 destination = navController.e();
                            if (destination != null && R.id.mainTimetableBooking == destination.D) {
                                navController.i(R.id.nav_to_webview, bundle);
                            }
                        } else {
                            // Zoom links skip custom tabs and go straight to a VIEW intent;
                            // everything else opens in a custom tab coloured by getMinCount().
                            if (!iw.o.I0(url, "https://zoom.us", false) && !iw.o.I0(url, "https://us02web.zoom.us", false)) {
                                int toolbarMinCount = myReservationsFragment.getMinCount();
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    Bundle extras = new Bundle();
                                    a3.q_2.b(extras, "android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(extras);
                                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarMinCount);
                                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                    intent.setData(Uri.parse(url));
                                    Object staticValue = b3.a_2.a;
                                    b3.a_2.a_3.b(context, intent, null);
                                } catch (Exception exception) {
                                    // Any failure launching the custom tab, such as no browser
                                    // being installed, becomes a long toast instead of a crash.
                                    Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), 1).show();
                                }
                            } else {
                                Context requiredContext = myReservationsFragment.r1();
                                // Only the text before the first space is kept as the meeting
                                // link, so trailing words in the url are dropped.
                                String meetingUrl = (String) iw.o.b1(url, new String[]{" "}).get(0);
                                Uri uri = Uri.parse(meetingUrl);
                                requiredContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                            }
                        }
                        // A url counts as handled only with a live context; without one, the
                        // workout and error-code paths below still get their turn.
                        handled = nv.k_2.a;
                    }
                }
                // Priority order is url, then workout access, then error code; each later step
                // runs only if nothing earlier handled the result.
                if (handled == null) {
                    AccessToWorkout accessToWorkout = validateAccessInfo.getAccessToWorkout();
                    if (accessToWorkout != null) {
                        e4.o workoutNavController = myReservationsFragment.navController;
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
                        // 400 shows the server message, falling back to a generic string when none
                        // is sent; 7033 offers to buy credits; other codes do nothing visible.
                        if (code == 400) {
                            Context toastContext = myReservationsFragment.F0();
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            if (errorMessage == null) {
                                String fallbackMessage = myReservationsFragment.K0(R.string.txt_not_process_favorite);
                                aw.k_2.e(fallbackMessage, "getString(R.string.txt_not_process_favorite)");
                                errorMessage = fallbackMessage;
                            }
                            Toast.makeText(toastContext, errorMessage, 1).show();
                        } else if (code == 7033) {
                            String title = myReservationsFragment.K0(R.string.txt_before_continue);
                            aw.k_2.e(title, "getString(R.string.txt_before_continue)");
                            String message = myReservationsFragment.K0(R.string.txt_confirm_buy_credits_to_reserve);
                            aw.k_2.e(message, "getString(R.string.txt_c\u2026m_buy_credits_to_reserve)");
                            CreditsRedirectCallback creditsRedirectCallback = new CreditsRedirectCallback(myReservationsFragment);
                            int dialogMinCount = myReservationsFragment.getMinCount();
                            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                            simpleDialogFragment.dialogData = new DialogConfirmationData(title, message, null, creditsRedirectCallback, dialogMinCount, 12);
                            simpleDialogFragment.C1(myReservationsFragment.E0(), "");
                        }
                    }
                }
                // The progress dialog is dismissed on every result path, including unhandled
                // codes.
                LoadingMessageDialog.Listener listener = myReservationsFragment.progressDialog;
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
        }
    }
}

/*
 * Observer for a MyReservationsFragment whose behaviour is fixed by the kind passed at
 * construction. Kind 0 receives a list of reservations and either shows the empty message or
 * installs a new ReservationListAdapter and fades the list in. Any other kind receives a
 * ValidateAccessInfo and works through it in order: the URL, then a workout to open, then the
 * response code. A later step runs only when no earlier step acted, which is tracked by the local
 * handled marker. Once the access path is done, the fragment's progress dialog, if one is set, is
 * confirmed.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout;
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo;

import app.databinding3.MyReservationsBinding;
import app.dialogs.DialogConfirmationData;
import app.dialogs.LoadingMessageDialog;
import app.dialogs.SimpleDialogFragment;
import android.view.animation.AnimationUtils;
import app.reservation.ui.ReservationListAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReservationObserver implements Observer<Object> {

    /**
     * 0 selects list handling; every other value selects access handling, so the emitted value
     * must match the kind or the cast in onChanged throws ClassCastException.
     */
    public final int kind;

    public final MyReservationsFragment owner;

    public ReservationObserver(MyReservationsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MyReservationsFragment myReservationsFragment = this.owner;
        // Used as a boolean: it starts at 1 and drops to 0 for a null or empty list.
        int hasItems = 1;
        // Stays null until a step of the access path acts; each later step checks it before
        // running.
        Unit handled = null;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(myReservationsFragment, "this$0");
                // Null and empty are treated alike as "no reservations".
                if (arrayList == null || arrayList.isEmpty()) {
                    hasItems = 0;
                }
                if (hasItems == 0) {
                    // Empty case: only the progress bar and the message are toggled. The adapter
                    // and the list view are left as they were.
                    MyReservationsBinding progressBinding = myReservationsFragment.binding;
                    if (progressBinding == null) {
                        // This Kotlin helper always throws UninitializedPropertyAccessException,
                        // so the following throw is never reached; the same pattern guards each
                        // read of binding and navController.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    progressBinding.progressBar.setVisibility(View.GONE);
                    MyReservationsBinding messageBinding = myReservationsFragment.binding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    messageBinding.messageText.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(arrayList, "data");
                int primaryColor = myReservationsFragment.getPrimaryColor();
                int buttonTextColor = myReservationsFragment.getButtonTextColor();
                // A new adapter is built on every non-empty emission, using the fragment's primary
                // and button-text colours, and is stored on the fragment.
                ReservationListAdapter reservationListAdapter = new ReservationListAdapter(arrayList, myReservationsFragment, primaryColor, buttonTextColor);
                myReservationsFragment.adapter = reservationListAdapter;
                MyReservationsBinding listBinding = myReservationsFragment.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listBinding.reservationsList.setAdapter(reservationListAdapter);
                MyReservationsBinding loadedBinding = myReservationsFragment.binding;
                if (loadedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is hidden before the list is animated in.
                loadedBinding.progressBar.setVisibility(View.GONE);
                MyReservationsBinding animationBinding = myReservationsFragment.binding;
                if (animationBinding != null) {
                    // The fade-in is started first and the list made visible right after, so the
                    // animation plays as the list appears.
                    animationBinding.reservationsList.startAnimation(AnimationUtils.loadAnimation(animationBinding.reservationsList.getContext(), R.anim.anim_fade_in));
                    animationBinding.reservationsList.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) value;
                Intrinsics.checkNotNullParameter(myReservationsFragment, "this$0");
                String url = validateAccessInfo.getUrl();
                if (url != null) {
                    Context context = myReservationsFragment.getContext();
                    // Without a context (the fragment is detached), handled stays null and the URL
                    // is skipped, so the workout and code checks still run.
                    if (context != null) {
                        // Live stream links go to the in-app web view, passing the URL and the
                        // primary colour as arguments.
                        if (url.contains("embed/live_stream?channel=")) {
                            NavController navController = myReservationsFragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            bundle.putInt("CUSTOM_COLOR", myReservationsFragment.getPrimaryColor());
                                                        NavDestination destination = navController.getCurrentDestination();
                            // Navigation happens only while the current destination is
                            // mainTimetableBooking; from anywhere else the link is not opened, but
                            // it still counts as handled.
                            if (destination != null && R.id.mainTimetableBooking == destination.getId()) {
                                navController.navigate(R.id.nav_to_webview, bundle);
                            }
                        } else {
                            // Zoom links skip custom tabs and go straight to a VIEW intent;
                            // everything else opens in a custom tab coloured by getPrimaryColor().
                            if (!url.contains("https://zoom.us") && !url.contains("https://us02web.zoom.us")) {
                                int toolbarColor = myReservationsFragment.getPrimaryColor();
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    Bundle extras = new Bundle();
                                    // Putting the session key, even with a null binder, is what
                                    // marks this plain VIEW intent as a Custom Tabs request; the
                                    // toolbar colour extra then tints the tab.
                                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(extras);
                                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                    intent.setData(Uri.parse(url));
                                    ContextCompat.startActivity(context, intent, null);
                                } catch (Exception exception) {
                                    // Any failure to start the activity, such as no app able to
                                    // open the URL, ends in this long toast instead of an
                                    // exception.
                                    Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Context requiredContext = myReservationsFragment.requireContext();
                                String meetingUrl = url.split(" ")[0];
                                Uri uri = Uri.parse(meetingUrl);
                                requiredContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                            }
                        }
                        // Set for every URL branch once a context exists, including the
                        // live-stream case where no navigation took place.
                        handled = Unit.INSTANCE;
                    }
                }
                if (handled == null) {
                    AccessToWorkout accessToWorkout = validateAccessInfo.getAccessToWorkout();
                    if (accessToWorkout != null) {
                        NavController workoutNavController = myReservationsFragment.navController;
                        if (workoutNavController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        ActionToNavToBookingWorkout actionToNavToBookingWorkout = new ActionToNavToBookingWorkout(accessToWorkout);
                        NavDestination currentDestination = workoutNavController.getCurrentDestination();
                        // The workout screen is opened only when the current destination defines
                        // action_to_nav_to_booking_workout; handled is set either way, so the code
                        // checks are skipped.
                        if (currentDestination != null && currentDestination.getAction(R.id.action_to_nav_to_booking_workout) != null) {
                            workoutNavController.navigate(actionToNavToBookingWorkout);
                        }
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        // Only 400 and 7033 lead to an action; any other code leaves nothing
                        // visible except the dialog confirmation below.
                        int code = validateAccessInfo.getCode();
                        if (code == 400) {
                            Context toastContext = myReservationsFragment.getContext();
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            // Falls back to a local string when the response has no message.
                            if (errorMessage == null) {
                                String fallbackMessage = myReservationsFragment.getString(R.string.txt_not_process_favorite);
                                Intrinsics.checkNotNullExpressionValue(fallbackMessage, "getString(R.string.txt_not_process_favorite)");
                                errorMessage = fallbackMessage;
                            }
                            Toast.makeText(toastContext, errorMessage, Toast.LENGTH_LONG).show();
                        } else if (code == 7033) {
                            String title = myReservationsFragment.getString(R.string.txt_before_continue);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_before_continue)");
                            String message = myReservationsFragment.getString(R.string.txt_confirm_buy_credits_to_reserve);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_c\u2026m_buy_credits_to_reserve)");
                            // Code 7033 asks the user to confirm buying credits; the callback
                            // given to the dialog receives the fragment so it can act on the
                            // user's answer.
                            CreditsRedirectCallback creditsRedirectCallback = new CreditsRedirectCallback(myReservationsFragment);
                            int dialogColor = myReservationsFragment.getPrimaryColor();
                            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
                            simpleDialogFragment.setDialogData(new DialogConfirmationData(title, message, null, null, creditsRedirectCallback, dialogColor));
                            // Shown on the child fragment manager with an empty tag.
                            simpleDialogFragment.show(myReservationsFragment.getChildFragmentManager(), "");
                        }
                    }
                }
                // Reached on every normal exit of the access path, including when no step applied;
                // the list path returns earlier and never confirms the dialog.
                LoadingMessageDialog.Listener listener = myReservationsFragment.progressDialog;
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
        }
    }
}

/*
 * Observer for a TimetableBookingFragment whose behaviour is fixed by the kind passed at
 * construction. Kind 0 receives the schedule list: it hides loading, pushes the list to the
 * fragment and fades the list in, or shows a generic error when the list is null. Any other kind
 * receives a ValidateAccessInfo and works through the URL, then a workout to open, then the
 * response code, stopping at the first that applies; the local handled marker records whether an
 * earlier step acted. The fragment's active dialog is confirmed after the access path.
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
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo;

import app.databinding3.TimetableBookingListBinding;
import app.dialogs.FeeAndCreditsTwoButtonDialog;
import app.dialogs.LoadingMessageDialog;
import android.view.animation.AnimationUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TimetableBookingObserver implements Observer<Object> {

    /**
     * 0 selects schedule handling; every other value selects access handling, and the emitted
     * value must match or the cast throws ClassCastException.
     */
    public final int kind;

    public final TimetableBookingFragment owner;

    public TimetableBookingObserver(TimetableBookingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Null until a branch acts; both paths use it to decide whether a fallback runs.
        Unit handled = null;
        TimetableBookingFragment timetableBookingFragment = this.owner;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(timetableBookingFragment, "this$0");
                // A null list is the failure signal: handled stays null and the error toast below
                // runs.
                if (arrayList != null) {
                    // Both branches hide loading and pass the list on; an empty list also clears
                    // the pending booking action.
                    if (!arrayList.isEmpty()) {
                        timetableBookingFragment.hideLoading();
                        timetableBookingFragment.updateSchedules(arrayList);
                    } else {
                        timetableBookingFragment.hideLoading();
                        timetableBookingFragment.updateSchedules(arrayList);
                        timetableBookingFragment.setBookingAction(null);
                    }
                    TimetableBookingListBinding timetableBookingListBinding = timetableBookingFragment.getBinding();
                    // A null binding throws UninitializedPropertyAccessException instead of
                    // reaching the error toast.
                    if (timetableBookingListBinding != null) {
                        timetableBookingListBinding.timetableList.startAnimation(AnimationUtils.loadAnimation(timetableBookingListBinding.timetableList.getContext(), R.anim.anim_fade_in));
                    timetableBookingListBinding.timetableList.setVisibility(View.VISIBLE);
                        handled = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached with handled still null only when the list was null.
                if (handled == null) {
                    Toast.makeText(timetableBookingFragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    timetableBookingFragment.setBookingAction(null);
                    timetableBookingFragment.hideLoading();
                    return;
                }
                return;
            default:
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) value;
                Intrinsics.checkNotNullParameter(timetableBookingFragment, "this$0");
                String url = validateAccessInfo.getUrl();
                if (url != null) {
                    Context context = timetableBookingFragment.getContext();
                    if (context != null) {
                        // Live stream links open in the in-app web view only from the timetable
                        // destination, tinted by getPrimaryColor().
                        if (url.contains("embed/live_stream?channel=")) {
                            NavController navController = timetableBookingFragment.getNavController();
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            bundle.putInt("CUSTOM_COLOR", timetableBookingFragment.getPrimaryColor());
                            NavDestination destination = navController.getCurrentDestination();
                            if (destination != null && R.id.mainTimetableBooking == destination.getId()) {
                                navController.navigate(R.id.nav_to_webview, bundle);
                            }
                        } else if (url.contains("https://zoom.us") || url.contains("https://us02web.zoom.us")) {
                            Context requiredContext = timetableBookingFragment.requireContext();
                            String meetingUrl = url.split(" ")[0];
                            Uri uri = Uri.parse(meetingUrl);
                            requiredContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            // Any other URL opens as a Custom Tab: the session key, even with a
                            // null binder, marks the VIEW intent as a Custom Tabs request, and the
                            // toolbar is tinted with the primary colour.
                            int toolbarColor = timetableBookingFragment.getPrimaryColor();
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                Bundle extras = new Bundle();
                                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(extras);
                                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                intent.setData(Uri.parse(url));
                                ContextCompat.startActivity(context, intent, null);
                            } catch (Exception exception) {
                                // A failure to start the activity, such as no browser installed,
                                // becomes a long toast.
                                Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Set for every URL branch once a context exists, even when the live
                        // stream navigation was skipped because of the current destination.
                        handled = Unit.INSTANCE;
                    } else {
                        // Without a context the URL is skipped, so the workout and code checks
                        // still run.
                        handled = null;
                    }
                }
                if (handled == null) {
                    AccessToWorkout accessToWorkout = validateAccessInfo.getAccessToWorkout();
                    if (accessToWorkout != null) {
                        NavController workoutNavController = timetableBookingFragment.getNavController();
                        if (workoutNavController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        ActionToNavToBookingWorkout actionToNavToBookingWorkout = new ActionToNavToBookingWorkout(accessToWorkout);
                        NavDestination currentDestination = workoutNavController.getCurrentDestination();
                        // Navigates only when the current destination defines
                        // action_to_nav_to_booking_workout, but handled is set either way, so the
                        // code checks are skipped.
                        if (currentDestination != null && currentDestination.getAction(R.id.action_to_nav_to_booking_workout) != null) {
                            workoutNavController.navigate(actionToNavToBookingWorkout);
                        }
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        int code = validateAccessInfo.getCode();
                        // Only 400 and 7033 produce feedback; any other code falls straight
                        // through to the dialog confirmation.
                        if (code == 400) {
                            Context toastContext = timetableBookingFragment.getContext();
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            // Falls back to a local string when the response carries no message.
                            if (errorMessage == null) {
                                String fallbackMessage = timetableBookingFragment.getString(R.string.txt_not_process_favorite);
                                Intrinsics.checkNotNullExpressionValue(fallbackMessage, "getString(R.string.txt_not_process_favorite)");
                                errorMessage = fallbackMessage;
                            }
                            Toast.makeText(toastContext, errorMessage, Toast.LENGTH_LONG).show();
                        } else if (code == 7033) {
                            int dialogColor = timetableBookingFragment.getPrimaryColor();
                            String title = timetableBookingFragment.getString(R.string.txt_attention);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_attention)");
                            String message = timetableBookingFragment.getString(R.string.txt_confirm_buy_credits_to_reserve);
                            // Code 7033 offers buying credits in a two-button dialog; the
                            // navigator given to it receives the fragment so it can act on the
                            // user's choice.
                            CreditsWebNavigator creditsWebNavigator = new CreditsWebNavigator(timetableBookingFragment);
                            FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = new FeeAndCreditsTwoButtonDialog();
                            // The code 7033 is also passed into the dialog data, next to the
                            // title, the message and the navigator.
                            feeAndCreditsTwoButtonDialog.setFeeAndCreditsData(new FeeAndCreditsDialogData(title, message, 7033, null, null, creditsWebNavigator));
                            feeAndCreditsTwoButtonDialog.setTintColor(dialogColor);
                            // Shown on the parent fragment manager with an empty tag, after the
                            // tint has been set.
                            feeAndCreditsTwoButtonDialog.show(timetableBookingFragment.getParentFragmentManager(), "");
                        }
                    }
                }
                // Confirmed after every normal exit of the access path; the schedule path returns
                // earlier and does not reach it.
                LoadingMessageDialog.Listener listener = timetableBookingFragment.getActiveDialog();
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
        }
    }
}

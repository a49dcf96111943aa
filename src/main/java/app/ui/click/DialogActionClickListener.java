/*
 * Routes one View click to one of its handlers, chosen by the integer kind fixed at construction.
 * Each instance holds a target and a payload as plain Objects, and onClick casts them to the types
 * the chosen case expects. The caller must pair kind with matching argument types, because a
 * mismatch throws ClassCastException only when the view is clicked. Cases hand an id or object to
 * a listener held by the target, dismiss a dialog, toggle a collapsible card, show a picker
 * fragment, unlink an account, or build navigation arguments and navigate when the current
 * destination allows it.
 */
package app.ui.click;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.config.GoogleFitManager;
import app.diary.components.DietTodayComponent;
import app.diary.nav.ActionToNavToExternalActivity;
import app.dialogs.AdDialogFragment;
import app.dialogs.FeeAndCreditsThreeButtonDialog;
import app.dialogs.ThreeActionListener;
import app.healthtest.adapters.FitQuestItemHolder;
import app.healthtest.adapters.StringCallback;
import app.healthtest.adapters.WeighingInfoViewHolder;
import app.induction.listener.PollFaceBlockFragment;
import app.poll.DiaryActivityViewHolder;
import app.register.navigation.CenterPickedListener;
import app.register.navigation.RegisterFragment;
import app.sessions.ui.ExerciseListAdapter;
import app.settings.binding.SettingsBaseBinding;
import app.ui.binding4.ItemTextBinding;
import app.view.animation.ViewHideListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.healthtest.WeightUnitData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.centers.CentersToRegister;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.diary.DietTodayData;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;
import com.zalnerix.settings.ui.MainSettingsFragment;

import signup2.CentersToRegisterFragment;

import util.CollectionUtils;

import java.io.Serializable;

/**
 * Shared click listener; {@code kind} selects which handler runs on the captured
 * {@code target} and {@code payload}.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Object the chosen case acts on; its runtime type depends on kind, for example an
     * AdDialogFragment for kind 1 or the LinearLayout card body for kind 7.
     */
    public final Object target;
    /**
     * Second captured value; usually the data passed on (a Message for kind 0), but in some cases
     * the host, as in kind 4, where the view holder arrives here and the data item is the target.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; any value other than 0 through 10 runs the default branch,
     * which expects an ExerciseListAdapter and an Activity.
     */
    public final int kind;

    /**
     * Stores the three values without checking them, so a wrong pairing of kind and argument types
     * shows up only on click.
     */
    public DialogActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The clicked view v is not read; every input comes from the captured fields, so each listener
     * instance is bound to one item or dialog.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ChatMessageViewHolder viewHolder = (ChatMessageViewHolder) target;
                Message message = (Message) payload;

                // Only the first media entry of the message is used; any further entries are never
                // passed to onMediaClick.
                String id = CollectionUtils.first(message.getMedia()).getId();
                viewHolder.listener.onMediaClick(id);
                break;
            }

            case 1: {
                AdDialogFragment adDialog = (AdDialogFragment) target;
                AdsData adsData = (AdsData) payload;

                int i2 = AdDialogFragment.DEFAULT_INT;

                // The close event is logged before the listener check, so analytics records it
                // even when no optionListener is set.
                FirebaseAnalytics.getInstance(adDialog.requireContext()).logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                AdDialogFragment.AdsCloseListener adsCloseListener = adDialog.optionListener;
                // optionListener may be unset, in which case the dialog closes without telling
                // anyone the ad id.
                if (adsCloseListener != null) {
                    adsCloseListener.onAdClosed(null, adsData.getId());
                }
                adDialog.dismissInternal(false, false);
                break;
            }

            case 2: {
                FeeAndCreditsThreeButtonDialog dialog = (FeeAndCreditsThreeButtonDialog) target;
                FeeAndCreditsDialogData data = (FeeAndCreditsDialogData) payload;

                int i2 = FeeAndCreditsThreeButtonDialog.DEFAULT_INDEX;

                // Here the dialog is dismissed before the callback runs, the reverse of kind 1, so
                // onDismiss is called with the dialog already closing; a null listener just closes
                // it.
                dialog.dismissInternal(false, false);
                ThreeActionListener listener = data.getListener();
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            }

            case 3: {
                PlayerExerciseComponent player = (PlayerExerciseComponent) target;
                String url = (String) payload;

                int i2 = PlayerExerciseComponent.INITIAL_VALUE;

                // Swaps the preview frame for the WebView, then enables JavaScript before loadUrl
                // so the page can run scripts from its first load.
                player.previewFrame.setVisibility(View.GONE);
                WebView webView = player.webView;
                webView.setVisibility(View.VISIBLE);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                webView.loadUrl(url);
                break;
            }

            case 4: {
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) target;
                DiaryActivityViewHolder viewHolder = (DiaryActivityViewHolder) payload;

                int i2 = DiaryActivityViewHolder.VIEW_TYPE;

                // Builds a cancel-appointment booking action from the diary item's V2 id, V2
                // action id, name, image and duration; the positional nulls leave the other fields
                // unset, and the service action id and the literal 31324 are passed through
                // unchanged.
                BookingAction bookingAction = new BookingAction(
                        diaryActivityData.getIdV2(),
                        diaryActivityData.getIdActionV2(),
                        null,
                        null,
                        null,
                        diaryActivityData.getName(),
                        null,
                        BookingActionType.CANCEL_APPOINTMENT,
                        diaryActivityData.getUrlImage(),
                        null,
                        diaryActivityData.getDuration(),
                        null,
                        null,
                        null,
                        null,
                        DiaryActivityActions.SERVICE.getId(),
                        31324,
                        null);

                // The booking action becomes the argument of the external-activity navigation
                // directions.
                ActionToNavToExternalActivity navDirections = new ActionToNavToExternalActivity(bookingAction);
                NavController navController = viewHolder.navController;

                // Navigate only when the current destination offers this action.
                NavDestination navigate = navController.getCurrentDestination();
                if (navigate != null && navigate.getAction(R.id.action_to_nav_to_external_activity) != null) {
                    navController.navigate(navDirections);
                }
                break;
            }

            case 5: {
                DietTodayComponent dietTodayComponent = (DietTodayComponent) target;
                DietTodayData dietTodayData = (DietTodayData) payload;

                ItemTextBinding itemTextBinding = dietTodayComponent.binding;

                // The context is taken from the binding's root view, so the analytics event is
                // logged against the context that inflated the diary item.
                Context context = itemTextBinding.root.getContext();
                FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_Nutricion_Ver", null);

                // Diet arguments carry today's diet day and position; both flags are false and the
                // literal 12 is passed unchanged.
                DietViewData dietViewData = new DietViewData(
                        dietTodayData.getDietDay(),
                        dietTodayData.getDietPosition(),
                        false,
                        false,
                        12,
                        null);

                NavController navController = dietTodayComponent.owner;
                NavDestination navigate = navController.getCurrentDestination();

                if (navigate != null && navigate.getAction(R.id.action_main_diary_to_nav_to_diet) != null) {
                    Bundle bundle = new Bundle();
                    // The check is made on the class, not the instance, so the same branch runs on
                    // every click; if DietViewData were neither Parcelable nor Serializable, the
                    // bundle would be sent without a dietDay entry.
                    if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                        bundle.putParcelable("dietDay", dietViewData);
                    } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                        bundle.putSerializable("dietDay", (Serializable) (Object) dietViewData);
                    }

                    // Navigates by action id plus bundle, unlike kind 4, which passes a directions
                    // object.
                    navController.navigate(R.id.action_main_diary_to_nav_to_diet, bundle);
                }
                break;
            }

            case 6: {
                ResultPollData data = (ResultPollData) target;
                PollFaceBlockFragment dialog = (PollFaceBlockFragment) payload;

                int i2 = PollFaceBlockFragment.ZERO_VALUE;

                // The poll id goes to the close callback before the dialog is dismissed;
                // getOnClickClose is called with no null check, so it must be set whenever this
                // kind is used.
                data.getOnClickClose().onClick(data.getPollDataItem().getIdPoll());
                dialog.dismissInternal(false, false);
                break;
            }

            case 7: {
                LinearLayout contentTableView = (LinearLayout) target;
                ImageView arrowDropDown = (ImageView) payload;

                int i2 = FitQuestItemHolder.viewType;

                // The body's visibility picks the direction: GONE opens the card, while any other
                // state, VISIBLE or INVISIBLE, closes it.
                if (contentTableView.getVisibility() == View.GONE) {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                    contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                    // Visibility is set at once so the opening slide is drawn while it plays.
                    contentTableView.setVisibility(View.VISIBLE);
                } else {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                    Animation closeAnim = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                    // The body is not hidden here; hiding is left to the ViewHideListener on the
                    // close animation, so the slide-out stays visible while it runs.
                    closeAnim.setAnimationListener(new ViewHideListener(contentTableView));
                    contentTableView.startAnimation(closeAnim);
                }
                break;
            }

            case 8: {
                StringCallback listener = (StringCallback) target;
                WeightUnitData info = (WeightUnitData) payload;

                int i2 = WeighingInfoViewHolder.TYPE_INFO;

                // Only the selected unit's id reaches the callback, which owns any change of
                // selection.
                listener.onValueChanged(info.getId());
                break;
            }

            case 9: {
                CentersToRegister centers = (CentersToRegister) target;
                RegisterFragment fragment = (RegisterFragment) payload;

                int i2 = RegisterFragment.ZERO_VALUE;

                // Each click creates a new picker fragment, fills it with the centers and a
                // CenterPickedListener bound to the register fragment, and shows it on the child
                // fragment manager under a fixed tag.
                CenterPickedListener actionListener = new CenterPickedListener(fragment);
                CentersToRegisterFragment newFragment = new CentersToRegisterFragment();
                // addAll copies the entries of centers into the new fragment's list, so
                // CentersToRegister has to be a Collection of that element type.
                newFragment.centers.addAll(centers);
                newFragment.listener = actionListener;
                newFragment.show(fragment.getChildFragmentManager(), "SIGN_UP_SELECTOR_CENTER");
                break;
            }

            case 10: {
                MainSettingsFragment fragment = (MainSettingsFragment) target;
                SettingsBaseBinding binding = (SettingsBaseBinding) payload;

                int i2 = MainSettingsFragment.DEFAULT_INDEX;

                // A detached fragment has no context, and the click then does nothing at all.
                Context context = fragment.getContext();
                if (context != null) {
                    // The account is unlinked first; only after that call returns is the unlink
                    // button hidden and a long success toast shown.
                    GoogleFitManager.Companion.unlink(context);
                    binding.unlinkGoogleFitButton.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.txt_unlink_google_fit_success, Toast.LENGTH_LONG).show();
                }
                break;
            }

            default: {
                ExerciseListAdapter adapter = (ExerciseListAdapter) target;
                Activity activity = (Activity) payload;

                // Fallback for every other kind: forwards the chosen activity to the adapter's
                // listener.
                adapter.listener.onActivitySelected(activity);
                break;
            }
        }
    }
}

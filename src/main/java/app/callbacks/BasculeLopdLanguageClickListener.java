/*
 * Routes taps on three settings rows, choosing the behaviour from the index fixed at construction.
 * Index 0 opens the bascule configuration screen through the fragment's NavController and passes a
 * settings flag. Index 1 logs an analytics event and opens the centre's public LOPD URL as a
 * browser Custom Tab tinted with the app's primary colour. Any other index logs an event and opens
 * the language screen. The navigation branches need the fragment's navController to be assigned,
 * and the URL branch reads through its SettingsViewModel.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.settings.viewmodel.SettingsViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BasculeLopdLanguageClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the first two branches, and every other value, negative values included, goes
     * to the language branch.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public BasculeLopdLanguageClickListener(MainSettingsFragment mainSettingsFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.settingsFragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:

                MainSettingsFragment fragment = this.settingsFragment;
                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle = new Bundle();
                // The destination receives this boolean as its only argument. Here it is always
                // true.
                bundle.putBoolean("isSettings", true);
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean canNavigate = false;
                // The action must exist on the current destination, otherwise navigate would
                // throw. A tap that arrives after the screen has changed therefore does nothing.
                if (currentDestination != null && currentDestination.getAction(R.id.action_basculeConfigFragment) != null) {
                    canNavigate = true;
                }
                if (canNavigate) {
                    navController.navigate(R.id.action_basculeConfigFragment, bundle);
                    return;
                }
                return;
            case 1:
                MainSettingsFragment fragment2 = this.settingsFragment;
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment2.requireContext());
                instance.logEvent("Evnt_Btn_UserScreen_PrivacyPolicy", null);

                Context context = fragment2.requireContext();
                SettingsViewModel settingsViewModel = fragment2.getSettingsViewModel();
                String url = null;
                try {
                    // Any exception from this lookup is swallowed and url stays null. The launch
                    // attempt below still runs with that value.
                    url = settingsViewModel.getCenterSetting().getPublicLOPDUrl();
                } catch (Exception unused) {
                }
                // This read sits outside both try blocks, so a failure anywhere in this chain
                // propagates out of onClick instead of reaching the toast.
                int toolbarColor = fragment2.getSettingsViewModel().getSettingsRepository().getCustomAppRepository().getPrimaryColorInt();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle extras = new Bundle();
                    // A session extra, even with a null binder, marks the VIEW intent as a Custom
                    // Tabs request. A supporting browser then shows the page in a custom tab using
                    // the toolbar colour below, and other browsers treat it as a plain VIEW.
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    // Lets a matching instant app handle the URL in place of the browser page.
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(Uri.parse(url));
                    ContextCompat.startActivity(context, intent, null);
                    return;
                } catch (Exception e) {


                    // Any failure to start the activity ends here as a long toast, including
                    // ActivityNotFoundException when nothing can handle the intent.
                    Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                    return;
                }
            default:

                MainSettingsFragment fragment3 = this.settingsFragment;
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(fragment3.requireContext());
                // Logged before the navController check, so the event is recorded even if
                // navigation is later skipped.
                instance2.logEvent("Evnt_Btn_UserScreen_ChangeMyData", null);
                NavController navController2 = fragment3.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                boolean canNavigate2 = false;
                // As in the first branch, the action is skipped when it is not defined on the
                // current destination, so navigate cannot throw for it.
                if (currentDestination2 != null && currentDestination2.getAction(R.id.action_navigate_language) != null) {
                    canNavigate2 = true;
                }
                if (canNavigate2) {
                    navController2.navigate(R.id.action_navigate_language, bundle2);
                    return;
                }
                return;
        }
    }
}

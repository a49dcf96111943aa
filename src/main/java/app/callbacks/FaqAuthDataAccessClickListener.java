/*
 * Dispatches taps on three settings rows using the index fixed at construction. Index 0 opens the
 * centre's public FAQ URL in a browser Custom Tab tinted with the app's primary colour, and shows
 * a toast when no activity can be started. Index 1 navigates the fragment's NavController to the
 * torviren screen, and any other index navigates to the data access screen. The URL branch reads
 * its values through the fragment's SettingsViewModel and repository chain, while the navigation
 * branches need navController to have been assigned.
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

import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FaqAuthDataAccessClickListener implements View.OnClickListener {
    /**
     * 0 selects the FAQ link and 1 the torviren screen. Every other value goes to data access.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public FaqAuthDataAccessClickListener(MainSettingsFragment mainSettingsFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.settingsFragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:

                MainSettingsFragment fragment = this.settingsFragment;
                Context context = fragment.requireContext();
                // This lookup runs outside the try, so an exception from any step in the chain
                // propagates out of onClick rather than reaching the toast fallback.
                String publicFAQUrl = fragment.getSettingsViewModel().getSettingsRepository().getCenterSettingAndPermission().getCenterSetting().getPublicFAQUrl();
                // A colour int that is passed below as the custom tab's toolbar colour.
                int toolbarColor = fragment.getSettingsViewModel().getSettingsRepository().getCustomAppRepository().getPrimaryColorInt();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle extras = new Bundle();
                    // A session extra with a null binder is enough to mark the VIEW intent as a
                    // Custom Tabs request. Browsers without support simply open the URL.
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    // Allows a matching instant app to handle the URL.
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(Uri.parse(publicFAQUrl));
                    ContextCompat.startActivity(context, intent, null);
                    return;
                } catch (Exception e) {

                    // Reached on any failure to start the intent, such as
                    // ActivityNotFoundException when nothing handles it. The user gets a long
                    // toast and the app does not crash.
                    Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:

                MainSettingsFragment fragment2 = this.settingsFragment;
                NavController navController = fragment2.navController;
                // A null navController means the fragment has not set it yet, and this throws
                // UninitializedPropertyAccessException instead of navigating.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean canNavigate = false;
                // The action is taken only if the current destination defines it, since navigate
                // throws otherwise. A stale or doubled tap is ignored.
                if (currentDestination != null && currentDestination.getAction(R.id.action_to_nav_to_torviren) != null) {
                    canNavigate = true;
                }
                if (canNavigate) {
                    navController.navigate(R.id.action_to_nav_to_torviren, bundle);
                    return;
                }
                return;
            // Handles every index other than 0 and 1.
            default:

                MainSettingsFragment fragment3 = this.settingsFragment;
                NavController navController2 = fragment3.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                boolean canNavigate2 = false;
                // Same guard: without the action on the current destination, the click does
                // nothing.
                if (currentDestination2 != null && currentDestination2.getAction(R.id.action_dataAccessSettingsFragment) != null) {
                    canNavigate2 = true;
                }
                if (canNavigate2) {
                    navController2.navigate(R.id.action_dataAccessSettingsFragment, bundle2);
                    return;
                }
                return;
        }
    }
}

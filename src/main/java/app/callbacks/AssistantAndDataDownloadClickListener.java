/*
 * Handles two settings-screen buttons with one class, choosing the behaviour from the index fixed
 * at construction. Index 0 moves the settings fragment's NavController to the assistant
 * configuration screen. Every other index first logs an analytics event and then moves to the data
 * download screen. Both paths read the fragment's navController when the click arrives, so the
 * fragment must have assigned it before any tap is handled.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantAndDataDownloadClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 selects the assistant screen, and every other value (1, 2, -1
     * and so on) falls to the data download branch.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public AssistantAndDataDownloadClickListener(MainSettingsFragment mainSettingsFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.settingsFragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:

                MainSettingsFragment fragment = this.settingsFragment;
                // navController is read from the fragment on every click rather than stored here.
                // If it is still null, UninitializedPropertyAccessException is thrown with the
                // property name, and the unreachable throw null only satisfies the compiler's flow
                // check.
                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean canNavigate = false;
                // navigate throws when the action is not defined for the current destination, for
                // example when a second quick tap arrives after the first has already left this
                // screen. Checking getAction first turns that case into a silent no-op.
                if (currentDestination != null && currentDestination.getAction(R.id.action_assistantConfigFragment) != null) {
                    canNavigate = true;
                }
                if (canNavigate) {
                    navController.navigate(R.id.action_assistantConfigFragment, bundle);
                    return;
                }
                return;
            default:

                MainSettingsFragment fragment2 = this.settingsFragment;
                // The event is logged before the navController check, so it is recorded even when
                // navigation is skipped or the check throws.
                FirebaseAnalytics.getInstance(fragment2.requireContext()).logEvent("Evnt_Btn_UserScreen_DownloadMyData", null);
                NavController navController2 = fragment2.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                boolean canNavigate2 = false;
                if (currentDestination2 != null && currentDestination2.getAction(R.id.action_dataDownloadSettingsFragment) != null) {
                    canNavigate2 = true;
                }
                if (canNavigate2) {
                    navController2.navigate(R.id.action_dataDownloadSettingsFragment, bundle2);
                    return;
                }
                return;
        }
    }
}

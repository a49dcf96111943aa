/*
 * Serves three settings buttons, chosen by the index given at construction. Index 0 acts as a back
 * button by forwarding to the host activity's onBackPressed. Index 1 navigates to the user invited
 * corporate screen, and any other index navigates to terms of use. Both navigation branches use
 * the fragment's navController with an empty argument Bundle and skip the move when the current
 * destination does not define the action.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsBackOrNavClickListener implements View.OnClickListener {
    /**
     * 0 means back and 1 means the corporate screen. Every other value opens terms of use.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public SettingsBackOrNavClickListener(MainSettingsFragment mainSettingsFragment, int i) {
        this.actionIndex = i;
        this.settingsFragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (actionIndex) {
            case 0:

                MainSettingsFragment fragment = this.settingsFragment;
                i = fragment.DEFAULT_INDEX;
                // getActivity returns null while the fragment is not attached to an activity. A
                // click in that state is ignored.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // This goes through the activity's back handling, so any registered back
                    // callbacks or the navigation back stack decide what happens.
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:

                MainSettingsFragment fragment2 = this.settingsFragment;
                i = fragment2.DEFAULT_INDEX;
                NavController navController = fragment2.navController;
                // If the fragment has not yet assigned navController, this throws
                // UninitializedPropertyAccessException instead of navigating.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean canNavigate = false;
                // navigate throws when the current destination has no such action, as after a
                // repeated tap. This check turns that case into a no-op.
                if (currentDestination != null && currentDestination.getAction(R.id.action_to_user_invited_corporate) != null) {
                    canNavigate = true;
                }
                if (canNavigate) {
                    navController.navigate(R.id.action_to_user_invited_corporate, bundle);
                    return;
                }
                return;
            default:

                // Reached for every index other than 0 and 1.
                MainSettingsFragment fragment3 = this.settingsFragment;
                i = fragment3.DEFAULT_INDEX;
                NavController navController2 = fragment3.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                boolean canNavigate2 = false;
                // With a null current destination or no matching action, the click returns without
                // navigating.
                if (currentDestination2 != null && currentDestination2.getAction(R.id.action_termsOfUseSettingsFragment) != null) {
                    canNavigate2 = true;
                }
                if (canNavigate2) {
                    navController2.navigate(R.id.action_termsOfUseSettingsFragment, bundle2);
                    return;
                }
                return;
        }
    }
}

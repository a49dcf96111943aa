/*
 * Routes taps on three settings rows to navigation-graph actions on the settings fragment's
 * NavController, choosing the row from the index passed at construction. Index 0 goes to face
 * recognition, 1 to biometry management, and any other value to notification notices settings.
 * Each branch builds an empty argument Bundle and navigates only when the current destination
 * defines the action. Repeated or late taps therefore do nothing instead of throwing.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FaceRecognitionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance. 0 and 1 select the first two rows, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public FaceRecognitionClickListener(MainSettingsFragment mainSettingsFragment, int i) {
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
                // Read on every click. A null value means the fragment has not assigned it yet,
                // and the call below throws UninitializedPropertyAccessException naming the
                // property.
                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean canNavigate = false;
                // navigate throws for an action that the current destination does not define, as
                // happens when a second tap lands after the first has already navigated. This
                // check makes that tap a no-op.
                if (currentDestination != null && currentDestination.getAction(R.id.action_to_nav_to_face_recognition) != null) {
                    canNavigate = true;
                }

                if (canNavigate) {
                    navController.navigate(R.id.action_to_nav_to_face_recognition, bundle);
                    return;
                }
                return;
            case 1:

                MainSettingsFragment fragment2 = this.settingsFragment;
                i = fragment2.DEFAULT_INDEX;
                // Same lazy read and uninitialized check as in the first branch.
                NavController navController2 = fragment2.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                boolean canNavigate2 = false;
                // Guards the biometry action the same way, so only a tap made from a destination
                // that offers the action moves anywhere.
                if (currentDestination2 != null && currentDestination2.getAction(R.id.action_to_biometry_managment) != null) {
                    canNavigate2 = true;
                }
                if (canNavigate2) {
                    navController2.navigate(R.id.action_to_biometry_managment, bundle2);
                    return;
                }
                return;
            default:

                // Reached for every index other than 0 and 1.
                MainSettingsFragment fragment3 = this.settingsFragment;
                i = fragment3.DEFAULT_INDEX;
                NavController navController3 = fragment3.navController;
                if (navController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle bundle3 = new Bundle();
                NavDestination currentDestination3 = navController3.getCurrentDestination();
                boolean canNavigate3 = false;
                // If the current destination is null or lacks this action, the click falls through
                // to return without any effect.
                if (currentDestination3 != null && currentDestination3.getAction(R.id.action_notificationNoticesSettingsFragment) != null) {
                    canNavigate3 = true;
                }
                if (canNavigate3) {
                    navController3.navigate(R.id.action_notificationNoticesSettingsFragment, bundle3);
                    return;
                }
                return;
        }
    }
}

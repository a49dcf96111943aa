/*
 * Handles three settings actions, chosen by the index set at construction. Index 0 shows the
 * fragment's loading overlay, logs a logout event and asks the SettingsViewModel to log out. Index
 * 1 logs an account-cancel event and navigates to the delete account screen. Any other index
 * navigates to the personal information screen. Each branch reads the fragment's binding or
 * navController when clicked, and throws UninitializedPropertyAccessException if that property is
 * still null.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.settings.binding.SettingsBaseBinding;
import app.settings.viewmodel.SettingsViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;


public final class LogoutDeleteAccountClickListener implements View.OnClickListener {
    /**
     * 0 means logout and 1 means delete account. Every other value opens personal information.
     */
    public final int actionIndex;
    public final MainSettingsFragment settingsFragment;

    public LogoutDeleteAccountClickListener(MainSettingsFragment mainSettingsFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.settingsFragment = mainSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                MainSettingsFragment fragment = this.settingsFragment;
                SettingsBaseBinding settingsBaseBinding = fragment.binding;
                // When binding is null, none of the logout steps run and the code after this block
                // throws UninitializedPropertyAccessException naming binding.
                if (settingsBaseBinding != null) {
                    // The overlay is made visible before logout is requested so it covers the
                    // screen while logout runs. This listener never hides it again.
                    settingsBaseBinding.frameLoading.setVisibility(View.VISIBLE);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.requireContext());
                    // The event is logged only after binding is known to be non-null, so a throw
                    // above means no event.
                    instance.logEvent("cerrar_sesion", null);
                    SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
                    settingsViewModel.logout();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                MainSettingsFragment fragment2 = this.settingsFragment;
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(fragment2.requireContext());
                // Logged before the navController check, so the event is recorded even when
                // navigation does not happen.
                instance2.logEvent("Evnt_Btn_UserScreen_CancelAccount", null);
                NavController navController = fragment2.navController;
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // navigate would throw for an action the current destination lacks, for
                    // example after a second quick tap. In that case the branch just returns.
                    if (currentDestination != null && currentDestination.getAction(R.id.action_deleteAccountSettingsFragment) != null) {
                        navController.navigate(R.id.action_deleteAccountSettingsFragment, bundle);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                // Taken for every index except 0 and 1.
                MainSettingsFragment fragment3 = this.settingsFragment;
                NavController navController2 = fragment3.navController;
                if (navController2 != null) {
                    Bundle bundle2 = new Bundle();
                    NavDestination currentDestination2 = navController2.getCurrentDestination();
                    // Navigation to personal information is skipped when the current destination
                    // does not offer this action.
                    if (currentDestination2 != null && currentDestination2.getAction(R.id.action_personalInformationSettingsFragment) != null) {
                        navController2.navigate(R.id.action_personalInformationSettingsFragment, bundle2);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }
}

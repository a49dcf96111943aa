package app.register.navigation

import com.proyecto.sportclub.custom.R
import com.zalnerix.login.fragment.VerifyEmailFragment
import app.dialogs.ResultScreenFragment

/**
 * Callback for the result screen that closes the verify-email flow.
 */
class VerifyEmailDoneListener(private val fragment: VerifyEmailFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        // Only leave for the home screen while the verify-email step is still shown
        fragment.navController.currentDestination?.id?.let { destinationId ->
            if (R.id.sign_up_verify_email == destinationId) {
                fragment.navController.navigate(R.id.homeActivity, null)
            }
        }
        // Runs whether or not navigation happened, so the host activity is finished either way;
        // nothing happens when the fragment has no activity.
        fragment.activity?.finish()
    }
}

/*
 * Answers a two-button dialog by sending the user to settings. Confirm either asks the fragment's
 * view model to show the Google Fit app settings or opens the system app-details screen for this
 * app, depending on the constructor flag. Dismiss does nothing.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialogs.TwoActionListener
import com.zalnerix.profile.ui.fragments.AppFitFragment

class SettingsRedirectListener(
    private val openAppSettings: Boolean,
    private val fragment: AppFitFragment
) : TwoActionListener {

    override fun onConfirm() {
        if (openAppSettings) {
            // open the google fit app settings
            fragment.viewModel.showGoogleFitAppSettings()
        } else {
            // Open the app details settings page for this app
            fragment.context?.let { context ->
                context.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The new-task flag lets startActivity run from a context that may not be an
                    // Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The "package" URI tells the details screen which app to show. If the
                    // fragment has no context, the let above skips the launch entirely.
                    data = Uri.fromParts(
                        "package",
                        fragment.context?.packageName,
                        null
                    )
                })
            }
        }
    }

    /**
     * Dismissing leaves the user on the current screen with no side effect.
     */
    override fun onDismiss() {
    }


}

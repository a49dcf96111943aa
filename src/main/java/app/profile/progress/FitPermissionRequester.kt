package app.profile.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.config.GoogleFitManager
import app.config.SingleLiveEvent

/**
 * Centraliza la solicitud de los permisos que requiere GoogleFitManager.
 */
class FitPermissionRequester(
    val fragment: Fragment
) : ViewModel() {

    private val permissions = GoogleFitManager()

    private val permissionResult = SingleLiveEvent<Boolean>()

    /** Whether Google Fit is linked: true once the permissions and Google's consent are given. */
    val init = SingleLiveEvent<Boolean>()

    fun requestPermissions() {
        val permissionsArray = permissions.requiredPermissions.toTypedArray()
        // 12123 is the request code that the permission result callback must match.
        fragment.requestPermissions(permissionsArray, 12123)
    }

    /** Unlinks Google Fit: the account's Fit access is revoked and the switch goes off. */
    fun removeFitInfo() {
        fragment.context?.let { GoogleFitManager.disconnect(it) }
        init.value = false
    }

    /** The Google Fit app's own settings page, where its permissions are given. */
    fun showGoogleFitAppSettings() {
        fragment.context?.startActivity(
            android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", "com.google.android.apps.fitness", null))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

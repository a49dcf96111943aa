package app.profile.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.config.GoogleFitManager
import app.config.SingleLiveEvent

/**
 * Centraliza la solicitud de los permisos que requiere GoogleFitManager.
 */
class FitPermissionRequester(
    private val fragment: Fragment
) : ViewModel() {

    private val permissions = GoogleFitManager()

    private val permissionResult = SingleLiveEvent<Boolean>()

    fun requestPermissions() {
        val permissionsArray = permissions.requiredPermissions.toTypedArray()
        // 12123 is the request code that the permission result callback must match.
        fragment.requestPermissions(permissionsArray, 12123)
    }
}

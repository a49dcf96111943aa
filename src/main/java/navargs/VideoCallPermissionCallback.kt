/*
 * Handles the two answers of the permissions dialog for a video call. Accepting closes the call
 * screen. Cancelling either opens this app's system settings page or asks for the required
 * permissions again.
 */
package navargs

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.zalnerix.chat.ui.activities.VideoCallActivity
import app.dialogs.PermissionsDialogFragment

class VideoCallPermissionCallback(
    val shouldOpenSettings: Boolean,
    val activity: VideoCallActivity
) : PermissionsDialogFragment.PermissionListener {
    override fun onAccept() {
        activity.finish()
    }

    override fun onCancel() {
        if (shouldOpenSettings) {
            // Marks a request as pending on the activity before handing control to the settings
            // screen; NEW_TASK starts settings in its own task.
            activity.pendingPermissionRequest.set(true)
            val detailSettings = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(detailSettings)
        } else {
            activity.permissionLauncher.launch(activity.requiredPermissions)
        }
    }
}

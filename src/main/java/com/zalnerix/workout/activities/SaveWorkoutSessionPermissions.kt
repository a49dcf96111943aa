/*
 * Acts on the permission state reported by the save screen. If the permissions were permanently
 * revoked, it sends the user to this app's system settings page; otherwise it asks for the camera
 * permissions again.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import app.config.PermissionStatus

internal class SaveWorkoutSessionPermissions(
    private val activity: SaveWorkoutSessionActivity
) : (PermissionStatus) -> Unit {
    override fun invoke(requestPermissions: PermissionStatus) {
        if (requestPermissions == PermissionStatus.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI built from this app's package name opens the settings page on
                // this app's details, and NEW_TASK starts that page in its own task.
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        } else {
            activity.cameraPermissionLauncher.launch(activity.cameraPermissions)
        }
    }
}

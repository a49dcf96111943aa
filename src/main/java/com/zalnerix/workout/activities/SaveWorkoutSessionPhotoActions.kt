/*
 * Stores the requested photo action in the activity's permissionHandler, then requests the camera
 * permissions.
 */
package com.zalnerix.workout.activities

import app.ui.PhotoPickerAction

internal class SaveWorkoutSessionPhotoActions(
    private val activity: SaveWorkoutSessionActivity
) : (PhotoPickerAction) -> Unit {
    override fun invoke(photoActions: PhotoPickerAction) {
        activity.permissionHandler = photoActions
        activity.cameraPermissionLauncher.launch(activity.cameraPermissions)
    }
}

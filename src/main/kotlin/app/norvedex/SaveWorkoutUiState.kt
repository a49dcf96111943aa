package app.norvedex

import android.net.Uri
import app.config.PermissionStatus
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

/**
 * What the save-to-my-workouts screen shows: the form (the template and its photo), the saving
 * spinner, the error dialog, the answer to the photo permissions, and saved once the backend kept it.
 */
data class SaveWorkoutUiState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val permissionStatus: PermissionStatus? = null,
    val photoUri: Uri? = null,
    val template: MyWorkoutTemplate = MyWorkoutTemplate(),
    val saved: Boolean = false
)

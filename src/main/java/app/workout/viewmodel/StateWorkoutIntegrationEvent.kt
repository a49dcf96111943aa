/*
 * An immutable snapshot of the integration screen's pending events and dialog flags. Every field
 * defaults to false, null or empty, so a default instance means nothing is pending. Callers can
 * use copy() to name only the fields that change.
 */
package app.workout.viewmodel

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

data class StateWorkoutIntegrationEvent(
    val loading: Boolean = false,
    val deleteWorkoutIntegrationActions: WorkoutEditTarget? = null,
    val showReadQRSuccess: Boolean = false,
    val showReadQRError: Boolean = false,
    val showDialogDeleteExerciseIntegration: Boolean = false,
    val showDialogDeleteSuperserieIntegration: Boolean = false,
    val showDialogOverwrite: Boolean = false,
    val listToOverwrite: List<WorkoutExerciseItem> = emptyList(),
    val responseError: Boolean = false,
    val errorMessage: String? = null,
    val showPushNotificationDialog: Boolean = false,
    val isSyncEnabled: Boolean = false,
    val showSyncDataSuccess: Boolean = false,
    val showSyncDialog: Boolean = false,
)

/*
 * Handles an edit of the volume name. It stores the flag and text from the pair in their states,
 * then recomputes whether saving is allowed by comparing against the initial name and type.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlin.jvm.internal.Lambda

class VolumeChangeHandler(
    val volumeInvalid: MutableState<Boolean>,
    val volumeName: MutableState<String>,
    val volumeType: MutableState<WorkoutVolumenType>,
    val isSaveEnabled: MutableState<Boolean>,
    val initialType: WorkoutVolumenType,
    val initialName: String,
) : Lambda<Unit>(1), (Pair<Boolean, String>) -> Unit {

    override fun invoke(pair: Pair<Boolean, String>) {
        // Both states are written before the check, so the comparison sees the new name. For
        // example, with initial name "10" and an unchanged type, the pair (x, "10") disables
        // saving whatever x is. The pair (x, "12") leaves the result to volumeInvalidValue.
        volumeInvalid.value = pair.first
        volumeName.value = pair.second
        val currentName = volumeName.value
        val currentType = volumeType.value
        // Saving is possible only when name or type differ from the initial ones and the flag is not set
        val enabled: Boolean =
            if (initialName != currentName || currentType != initialType)
                !WorkoutEditorScreens.volumeInvalidValue(volumeInvalid) else
                false
        isSaveEnabled.value = enabled
    }
}

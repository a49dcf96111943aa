/*
 * Receives the result of checking effort input as a flag plus text. It writes the flag into
 * validState, then consults the separate hasError state to decide whether the text is kept or
 * cleared. Finally it recomputes the submit switch from the starting text and type.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import kotlin.jvm.internal.Lambda

class EffortValidator(
    private val validState: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val textState: MutableState<String?>,
    private val effortState: MutableState<WorkoutEffortType?>,
    private val submitEnabled: MutableState<Boolean>,
    private val effortType: WorkoutEffortType?,
    private val initialValue: String?,
) : Lambda<Unit>(1), Function1<Pair<Boolean, String?>, Unit> {
    override fun invoke(pair: Pair<Boolean, String?>) {
        val booleanValue = pair.first
        WorkoutEditorScreens.setFlagValue(validState, booleanValue)
        val hasErr = WorkoutEditorScreens.getFlagValue(hasError)
        // When hasError is set, the text is dropped and validState is forced back to false,
        // overriding the flag just written.
        if (hasErr) {
            textState.value = null
            validState.value = false
        } else {
            textState.value = pair.second
        }
        val value = textState.value
        val type = WorkoutEditorScreens.getEffortValue(effortState)
        // Same rule as EffortTextChange: enabled only for a changed text or type with validState
        // false.
        submitEnabled.value = !(initialValue == value && type == effortType) && !validState.value
    }
}

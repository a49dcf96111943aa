/*
 * Holds every argument of one WorkoutEditorScreens.EditorLayout call so that the composition can
 * run the call again later with the same values. The runtime calls invoke with a Composer and a
 * flag word. invoke ignores that word and replays the stored arguments together with the Composer
 * it was given.
 */
package app.workout.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlin.jvm.internal.Lambda

/**
 * Each field matches one EditorLayout parameter, in the same order. changed, changed1 and changed2
 * are the three flag words from the first call. Lambda<Unit>(2) records an arity of two, which
 * fits the (Composer, Int) function type.
 */
class EditorLayoutRestartLambda(
    val name: String,
    val description: String,
    val tag: String,
    val notes: String,
    val volumeType: WorkoutVolumenType,
    val intensityType: WorkoutIntensityType,
    val effort: WorkoutEffortType,
    val volume: Boolean,
    val intensity: Boolean,
    val effortActive: Boolean,
    val regionalSettings: RegionalConfigurationDataSettings,
    val isLoading: Boolean,
    val textColor: Color,
    val backgroundColor: Color,
    val onBackPressed: () -> Unit,
    val onNameChanged: (Pair<Boolean, String>) -> Unit,
    val onVolumeChanged: (WorkoutVolumenType, String) -> Unit,
    val onIntensityNameChanged: (Pair<Boolean, String>) -> Unit,
    val onIntensityChanged: (WorkoutIntensityType, String) -> Unit,
    val onEffortNameChanged: (Pair<Boolean, String>) -> Unit,
    val onEffortChanged: (WorkoutEffortType, String) -> Unit,
    val onConfirm: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // The first stored flag word is passed with its lowest bit set, so 0 becomes 1 and 6
        // becomes 7, while changed1 and changed2 pass through as they are. The argument order must
        // match EditorLayout exactly because several parameters share a type: four Strings, three
        // Booleans and two Colors.
        WorkoutEditorScreens.EditorLayout(
            name,
            description,
            tag,
            notes,
            volumeType,
            intensityType,
            effort,
            volume,
            intensity,
            effortActive,
            regionalSettings,
            isLoading,
            textColor,
            backgroundColor,
            onBackPressed,
            onNameChanged,
            onVolumeChanged,
            onIntensityNameChanged,
            onIntensityChanged,
            onEffortNameChanged,
            onEffortChanged,
            onConfirm,
            composer,
            changed or 1,
            changed1,
            changed2,
        )
    }
}

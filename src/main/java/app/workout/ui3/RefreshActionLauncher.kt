/*
 * A zero-argument callback that calls refreshWorkoutData on the view model with the forceRefresh
 * flag fixed at construction.
 */
package app.workout.ui3

import workout.viewmodels.DetailExerciseEditableViewModel
import kotlin.jvm.internal.Lambda

internal class RefreshActionLauncher(
    private val viewModel: DetailExerciseEditableViewModel,
    private val forceRefresh: Boolean,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.refreshWorkoutData(forceRefresh)
    }
}

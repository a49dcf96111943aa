/*
 * Binds one exercise bank item to a click callback, so each no-argument call passes that item on.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

class ExerciseBankItemClickAction(
    private val onItemClick: (ExerciseBankItem) -> Unit,
    private val item: ExerciseBankItem
): Function0<Unit> {
    override operator fun invoke() {
        onItemClick(item)
    }
}

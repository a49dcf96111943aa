/*
 * A no-argument callback that passes its stored ExerciseBankItem to onItemSelected each time it is
 * invoked.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

internal class ExerciseBankItemClick(
    private val onItemSelected: (ExerciseBankItem) -> Unit,
    private val item: ExerciseBankItem
) : Function0<Unit> {
    override fun invoke(): Unit = onItemSelected(item)
}

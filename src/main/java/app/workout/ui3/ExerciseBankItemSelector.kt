package app.workout.ui3

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Binds one exercise-bank item to a checkbox-style callback. The parent gets both the new flag and
 * the item it belongs to.
 */
class ExerciseBankItemSelector(
    private val onItemSelected: (Pair<Boolean, ExerciseBankItem>) -> Unit,
    private val item: ExerciseBankItem
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        /**
         * Send a pair of the selection flag and the item
         **/
        onItemSelected(Pair(selected, item))
    }
}

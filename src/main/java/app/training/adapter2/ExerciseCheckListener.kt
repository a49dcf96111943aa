/*
 * Adds or removes one exercise filter item in the holder's selection to match its switch, then
 * notifies the holder's delegate.
 */
package app.training.adapter2

import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem

class ExerciseCheckListener(
    val parent: SelectableItemHolder,
    val item: ExercisesObjectiveFilterItem
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The switch's current state decides here, not the checked argument.
        when (parent.binding.switchCompactAddOrReplace.isChecked) {
            true -> parent.elementsSelected.exercisesSelected.add(item)
            else -> parent.elementsSelected.exercisesSelected.remove(item)
        }
        parent.delegate.onDialogDismissed()
    }
}

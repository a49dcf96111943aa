/*
 * Binds one activity or sport row in an add-or-replace list, each row with a name, an image and a
 * switch tied to the shared ElementsSelectedToAddOrReplace lists. The switch's initial state is
 * derived from those lists. Toggling the switch adds or removes the element there and then calls
 * onDialogDismissed on the delegate. In mode 1 only the first selected element counts, and an
 * overlay bar covers the other rows to block taps while one is picked. Other modes read the whole
 * list.
 */
package app.training.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import app.training.listener.TrainingActionListener
import app.ui.binding2.ToggleItemBaseBinding

class SelectableItemHolder(
    val binding: ToggleItemBaseBinding,
    val mode: Int,
    val delegate: TrainingActionListener,
    val elementsSelected: ElementsSelectedToAddOrReplace,
    val itemPosition: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bindActivity(activity: Activity) {
        binding.apply {
            setCheckedState(itemPosition)
            tvAddOrReplaceElement.text = activity.name
            Glide.with(ivAddOrReplaceElement)
                .load(activity.image)
                .into(ivAddOrReplaceElement)

            with(switchCompactAddOrReplace) {
                // Single selection: while another item is selected, the overlay blocks this one
                if (mode == 1) {
                    // Take activitiesSelected = [A] as an example. Binding A gives a checked
                    // switch and no overlay. Binding B gives an unchecked switch under a visible
                    // overlay whose empty click listener takes the taps. With an empty list every
                    // row is unchecked and open.
                    when {
                        (elementsSelected.activitiesSelected.isNotEmpty() &&
                                elementsSelected.activitiesSelected[0].id == activity.id) -> {
                            isChecked = true
                            // Hiding the overlay and clearing its listener lets the selected row's
                            // own switch be toggled off.
                            vAddOrReplaceBar.visibility = View.GONE
                            vAddOrReplaceBar.setOnClickListener(null)
                        }
                        (elementsSelected.activitiesSelected.isNotEmpty() &&
                                elementsSelected.activitiesSelected[0].id != activity.id) -> {
                            isChecked = false
                            vAddOrReplaceBar.visibility = View.VISIBLE
                            vAddOrReplaceBar.setOnClickListener {}
                        }
                        else -> {
                            isChecked = false
                            vAddOrReplaceBar.visibility = View.GONE
                            vAddOrReplaceBar.setOnClickListener(null)
                        }
                    }
                } else {
                    // In other modes the checked state comes from the activity selection, matched
                    // by id.
                    isChecked = elementsSelected.activitiesSelected.any { it.id == activity.id }
                }

                // The handler reads the switch's isChecked instead of its argument. add appends
                // without checking for an equal entry, and remove drops the first entry equal to
                // the activity rather than one matched by id.
                onCheckedChangeListener = { _ ->
                    when (isChecked) {
                        true -> elementsSelected.activitiesSelected.add(activity)
                        else -> {
                            elementsSelected.activitiesSelected.remove(activity)
                        }
                    }
                    delegate.onDialogDismissed()
                }
            }
        }
    }

    /**
     * Mirrors bindActivity for sports, reading and writing sportsSelected instead of
     * activitiesSelected.
     */
    fun bindSport(sport: Sport) {
        binding.apply {
            setCheckedState(itemPosition)
            tvAddOrReplaceElement.text = sport.name
            Glide.with(ivAddOrReplaceElement)
                .load(sport.image)
                .into(ivAddOrReplaceElement)

            with(switchCompactAddOrReplace) {
                // Single selection: while another item is selected, the overlay blocks this one
                if (mode == 1) {
                    // Only sportsSelected[0] is compared, so in mode 1 a second selected sport
                    // would not mark its own row checked.
                    when {
                        (elementsSelected.sportsSelected.isNotEmpty() &&
                                elementsSelected.sportsSelected[0].id == sport.id) -> {
                            isChecked = true
                            vAddOrReplaceBar.visibility = View.GONE
                            vAddOrReplaceBar.setOnClickListener(null)
                        }
                        (elementsSelected.sportsSelected.isNotEmpty() &&
                                elementsSelected.sportsSelected[0].id != sport.id) -> {
                            isChecked = false
                            vAddOrReplaceBar.visibility = View.VISIBLE
                            vAddOrReplaceBar.setOnClickListener {}
                        }
                        else -> {
                            isChecked = false
                            vAddOrReplaceBar.visibility = View.GONE
                            vAddOrReplaceBar.setOnClickListener(null)
                        }
                    }
                } else {
                    // Outside mode 1 the state is read from the sport list, matched on sport
                    // id.
                    isChecked = elementsSelected.sportsSelected.any { it.id == sport.id }
                }
                // Toggling updates sportsSelected by equality and then calls onDialogDismissed,
                // which runs after every change, on or off.
                onCheckedChangeListener = { _ ->
                    when (isChecked) {
                        true -> elementsSelected.sportsSelected.add(sport)
                        else -> {
                            elementsSelected.sportsSelected.remove(sport)
                        }
                    }
                    delegate.onDialogDismissed()
                }
            }
        }
    }
}

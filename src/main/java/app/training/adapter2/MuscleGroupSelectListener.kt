/*
 * Handles a pick in the muscle-group selector: the entry at position in the holder's
 * groupMuscleList supplies the sub-filter id and label, which are cached in filterControl so a
 * later bind shows that label. The shown label then updates, onSeriesChanged reloads with the
 * current type and search text, and the sheet is dismissed.
 */
package app.training.adapter2

import android.widget.TextView
import app.dialogs.SingleSelectorDialog
import app.training.listener.TrainingActionListener

class MuscleGroupSelectListener(
    private val subFilterView: TextView,
    private val bottomSheet: SingleSelectorDialog,
    private val delegate: TrainingActionListener,
    private val viewHolder: ExerciseFilterViewHolder
) : SingleSelectorDialog.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        val muscleGroupSelected = viewHolder.groupMuscleList[position]
        viewHolder.filterControl.subFilterId = muscleGroupSelected.subFilterId
        viewHolder.filterControl.txtSubFilter =
            viewHolder.itemView.context.getString(muscleGroupSelected.labelRes)

        subFilterView.text = viewHolder.filterControl.txtSubFilter

        delegate.onSeriesChanged(
            seriesType = viewHolder.filterControl.filterType,
            muscleGroupKey = muscleGroupSelected.subFilterId,
            searchText = viewHolder.bindingView.searchInput.text.toString()
        )
        bottomSheet.dismissSelector(false, false)
    }
}

/*
 * Handles a pick in an option selector: the position indexes IntHashes.values(3), and
 * OptionMapping turns that value into a sub-filter id and a label resource. Both are cached in
 * filterControl, the shown label updates, onSeriesChanged reloads with the current type and search
 * text, and the sheet closes.
 */
package app.training.adapter2

import android.widget.TextView
import app.dialogs.SingleSelectorDialog
import app.training.listener.TrainingActionListener
import options.OptionMapping
import util.IntHashes

class OptionSelectListener(
    private val subFilterView: TextView,
    private val bottomSheet: SingleSelectorDialog,
    private val delegate: TrainingActionListener,
    private val viewHolder: ExerciseFilterViewHolder
) : SingleSelectorDialog.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        val option = IntHashes.values(3)[position]
        viewHolder.filterControl.subFilterId = OptionMapping.subFilterId(option)
        val labelRes = OptionMapping.labelRes(option)
        viewHolder.filterControl.txtSubFilter =
            bottomSheet.getString(labelRes)

        subFilterView.text = viewHolder.filterControl.txtSubFilter

        // The id is computed again from the same option, so it equals the value just stored.
        delegate.onSeriesChanged(
            seriesType = viewHolder.filterControl.filterType,
            muscleGroupKey = OptionMapping.subFilterId(option),
            searchText = viewHolder.bindingView.searchInput.text.toString()
        )
        bottomSheet.dismissSelector(false, false)
    }
}

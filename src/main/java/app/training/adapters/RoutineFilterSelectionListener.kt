/*
 * Applies a routine filter dialog choice to the header. It updates the label and
 * selectedRoutineId, reruns the search with the current text, then dismisses the dialog.
 */
package app.training.adapters

import android.widget.TextView
import app.dialogs.SingleSelectorDialog
import com.proyecto.sportclub.custom.R

class RoutineFilterSelectionListener(
    private val holder: FilterHeaderViewHolder,
    private val filterDialog: SingleSelectorDialog
) : SingleSelectorDialog.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        val filterNameTv = holder.binding.tvShowingRoutines as TextView

        // Position 0 clears the filter and shows the all-routines label.
        if (position == 0) {
            filterNameTv.text = holder.itemView.context.getString(R.string.txt_all_routine)
            holder.selectedRoutineId = -1
            holder.delegate.onSearchChanged(-1, holder.searchInput.text.toString())
        } else {
            // Position n selects the key at index n - 1 of routinesById, so position 1 gives the
            // first key.
            holder.selectedRoutineId = holder.routinesById.keys.toList()[position - 1].toInt()
            filterNameTv.text = holder.routinesById[holder.selectedRoutineId]
            holder.delegate.onSearchChanged(holder.selectedRoutineId, holder.searchInput.text.toString())
        }

        filterDialog.dismissDialog(false, false)
    }
}

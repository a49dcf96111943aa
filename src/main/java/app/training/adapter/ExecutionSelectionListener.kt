/*
 * Handles a pick in the single-selector dialog: the execution at the picked index titles the
 * holder's row, its id goes to onSerieIndexChanged, and then the dialog closes.
 */
package app.training.adapter

import app.dialogs.SingleSelectorDialog
import app.training.listener.SerieDetailListener
import com.zalnerix.common.entities.api.training.workout.Execution

class ExecutionSelectionListener(
    private val executions: Array<Execution>,
    private val holder: ExerciseDetailViewHolder,
    private val callback: SerieDetailListener,
    private val dialog: SingleSelectorDialog
) : SingleSelectorDialog.OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        val execution = executions[index]
        holder.binding.itemPlayerTitleTv.text = execution.name
        callback.onSerieIndexChanged(execution.id)
        dialog.dismiss()
    }
}

/*
 * Toggles an intake row open or closed, keeping the ids of open rows in the adapter's
 * idIntakesSelected set.
 */
package diet.intake.ui

import android.view.View

/**
 * Tap on an intake row: opens its details (macros, elaboration, the change card) or closes them.
 */
class IntakeItemClickListener(
    private val holder: DietIntakeViewHolder,
    private val adapter: DietIntakeAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val idIntake = adapter.intakeList[position].idIntake
        // remove returns true only for an open row. Its detail views are then cleared and hidden
        // at once, without a rebind.
        if (adapter.idIntakesSelected.remove(idIntake)) {
            ClearViewsAction(holder.binding.lyItemIntakeContent).onFinished()
            holder.binding.lyItemIntakeContent.visibility = View.GONE
        } else {
            adapter.idIntakesSelected.add(idIntake)
            // Opening records the id and asks the adapter to rebind this row.
            adapter.notifyItemChanged(position)
        }
    }
}

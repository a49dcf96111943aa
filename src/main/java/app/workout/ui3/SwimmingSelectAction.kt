package app.workout.ui3

import config.SportType

/**
 * Click handler that selects SWIMMING sport type.
 */
internal class SwimmingSelectAction(
    private val onSportSelected: (SportType) -> Unit
) : () -> Unit {
    /**
     * Always reports SWIMMING, whatever the current selection.
     */
    override fun invoke() {
        onSportSelected(SportType.SWIMMING)
    }
}

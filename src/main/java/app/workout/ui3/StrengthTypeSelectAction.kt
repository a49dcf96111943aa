/*
 * Callable that always reports StrengthType.STRENGTH to the selection callback when invoked.
 */
package app.workout.ui3

import app.config.StrengthType

class StrengthTypeSelectAction(
    private val onTypeSelected: (StrengthType) -> Unit,
) : () -> Unit {
    override fun invoke() = onTypeSelected(StrengthType.STRENGTH)
}

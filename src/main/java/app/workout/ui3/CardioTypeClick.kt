/*
 * Whenever it is invoked, it reports CardioType.CARDIO to onTypeSelected and ignores any other
 * selection.
 */
package app.workout.ui3

import app.config.CardioType

class CardioTypeClick(
    private val onTypeSelected: (CardioType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTypeSelected(CardioType.CARDIO)
    }
}

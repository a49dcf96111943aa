/*
 * Focus-advance callback: for an index below 5 it focuses items[index + 1], so 2 focuses items[3].
 * The list therefore needs six requesters.
 */
package app.auth

import androidx.compose.ui.focus.FocusRequester

class StepAdvanceLambda(private val items: List<FocusRequester>): (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value < 5) {
            // Move focus to the next field
            val newIndex = value + 1
            items[newIndex].requestFocus()
        }
    }
}

/*
 * Accepts a text edit only when it is at most maxLength characters, storing it in the state and
 * forwarding it; longer input is dropped.
 */
package app.workout

import androidx.compose.runtime.MutableState

internal class MaxLengthTextHandler(
    private val maxLength: Int,
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= maxLength) {
            valueState.value = input
            onValueChange(input)
        }
    }
}

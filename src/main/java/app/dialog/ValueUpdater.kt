/*
 * Writes each picked TimeValue into the shared state that BuildResultAction reads when the result
 * is built.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import app.picker.TimeValue

internal class ValueUpdater(private val stateProvider: MutableState<TimeValue>) : (TimeValue) -> Unit {
    override fun invoke(value: TimeValue) {
        stateProvider.value = value
    }
}

package app.dialog

import androidx.compose.runtime.MutableState
import app.picker.Time
import app.picker.TimeValue

internal class BuildResultAction(private val callback:(Time)->Unit, private val stateProvider: MutableState<TimeValue>): () -> Unit {
    override fun invoke() {
        // Reads the state at click time, so the callback gets the latest value.
        val time = stateProvider.value.let {
            Time(it.hours, it.minutes, it.seconds)
        }

        callback.invoke(time)
    }
}

package app.workout.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SearchTextUpdater(
    private val textState: MutableState<String?>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Stores the raw search text with no trimming.
     */
    override fun invoke(text: String) {
        textState.value = text
    }
}

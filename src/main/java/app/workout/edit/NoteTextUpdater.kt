/*
 * Stores every new note string into the captured state, overwriting whatever it held before.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class NoteTextUpdater(
    private val textState: MutableState<String?>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
    }
}

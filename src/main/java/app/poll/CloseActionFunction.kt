/*
 * A no-argument function that, when invoked, sends the CLOSE poll dialog action to its callback.
 */
package app.poll

import app.diary.nav.ActionCallback
import app.diary.nav.PollDialogAction
import kotlin.jvm.internal.Lambda

class CloseActionFunction(private val callback: ActionCallback) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.onAction(PollDialogAction.CLOSE)
    }
}

/*
 * Binds one poll to a String callback, turning a no-argument click into a report of that poll's
 * id.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

/**
 * Click action that reports the poll's id to onPollSelected.
 */
class SkipPollAction(private val onPollSelected: (String) -> Unit, private val item: PollDataItem) : () -> Unit {
    override fun invoke() {
        onPollSelected(item.idPoll)
    }
}

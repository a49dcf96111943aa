/*
 * A callable wrapper that passes the wrapped poll's id to the supplied callback.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

class SendPollIdAction(
    val onPollIdSelected: (String) -> Unit,
    val pollItem: PollDataItem,
) : () -> Unit {
    override fun invoke() {
        onPollIdSelected(pollItem.idPoll)
    }
}

package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

/**
 * Implements () -> Unit, so it works directly as a no-argument click handler.
 */
class ClosePollAction(
    private val onClickClose: (String) -> Unit,
    private val pollItem: PollDataItem,
) : () -> Unit {
    override fun invoke() {
        // Passes only the poll's id to the close callback.
        onClickClose(pollItem.idPoll)
    }
}

package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

/** Pasa el id de la encuesta al callback. */
class PollClickAction(
    private val onPollSelected: (String) -> Unit,
    private val poll: PollDataItem,
) : Function0<Unit> {

    /**
     * Each click sends the idPoll of the poll captured at construction.
     */
    override fun invoke() = onPollSelected(poll.idPoll)
}

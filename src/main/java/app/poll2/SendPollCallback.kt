/*
 * Function object that passes each poll answer unchanged to the wrapped send lambda.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll

class SendPollCallback(private val onSend: (ParamsAnswerPoll) -> Unit) : (ParamsAnswerPoll) -> Unit {
    override fun invoke(poll: ParamsAnswerPoll) {
        onSend(poll)
    }
}

/*
 * Handles CHECK_POLL broadcasts. It stores the received answer in the adapter by question id,
 * checks again whether every question in the poll has an answer, and pushes that flag to the
 * footer callback.
 */
package app.poll

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollAnswerReceiver(
    private val adapter: PollAdapter
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action == "com.Zaltalin.TgApp.CHECK_POLL") {
            val data = intent.getParcelableExtra<QuestionAndAnswer>("POLL_ANSWERS")
            // A broadcast without an answer extra resets the flag to false and notifies the
            // footer.
            if (data != null) {
                adapter.answers[data.idQuestion] = data
                // Stays true only if every question id has an answer. An empty question list
                // leaves it true.
                var allAnswered = true
                adapter.pollData.pollDataItem.questions.forEach {
                    if (adapter.answers[it.idQuestion] == null) {
                        allAnswered = false
                    }
                }
                adapter.allAnswered.set(allAnswered)
                adapter.pollCallback?.onChanged(adapter.allAnswered.get())
            } else {
                adapter.allAnswered.set(false)
                adapter.pollCallback?.onChanged(adapter.allAnswered.get())
            }
        }
    }
}

/*
 * Dialog fragment that shows the poll in pollData through a PollAdapter in a RecyclerView and
 * turns the adapter's actions into calls on callbacks carried by pollData. pollData must be set
 * before the view is set up: j1 creates the adapter only when pollData is non-null and registers
 * the adapter's answerReceiver for the CHECK_POLL broadcast, and Y0 unregisters it. pollListener
 * maps the close, send and skip actions to their callbacks, each followed by x1(false, false).
 */
package app.diary.nav

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.t2_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.n_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ResultPollData
import databinding.CustomPollBinding
import app.poll.PollAdapter

class CustomPollDialogFragment : n_2() {

    private lateinit var binding: CustomPollBinding
    /**
     * Null until j1 runs with non-null pollData. While it is null, Y0 and the SEND_POLL branch
     * skip their work.
     */
    private var pollAdapter: PollAdapter? = null
    /**
     * Supplies the poll item and the close, send and skip callbacks. Nothing here reads it from
     * the fragment's arguments; it is read as a public property when the view is set up and on
     * each action.
     */
    var pollData: ResultPollData? = null

    private val pollListener = object : CustomPollActionListener {
        override fun onAction(action: PollDialogAction) {
            when(action) {
                PollDialogAction.CLOSE -> {
                    // When the poll has no id, the close callback receives the string "-1"
                    // instead.
                    pollData?.onClickClose?.onClick(pollData?.pollDataItem?.idPoll ?: "-1")
                    x1(false, false)
                }
                PollDialogAction.SEND_POLL -> {
                    pollAdapter?.let {
                        // Sending is possible only once the adapter reports every question
                        // answered. Otherwise result is null, nothing is sent and x1(false, false)
                        // is not called.
                        val result = if (it.allAnswered.get()) {
                            // Copies the adapter's answer values into a new list, which becomes
                            // the answers in the request params.
                            ArrayList(it.answers.values)
                        } else null

                        result?.let {
                            val params = ParamsAnswerPoll(pollData?.pollDataItem?.idPoll ?: "-1",
                                answers = result)
                            pollData?.onClickSendCustomPoll?.onSendCustomPoll(params)
                            x1(false, false)
                        }
                    }
                }
                PollDialogAction.DISABLE_POLLS -> {}
                PollDialogAction.SKIP_POLLS -> {
                    // The skip callback is called only when the poll has an id, but x1(false,
                    // false) runs either way.
                    pollData?.pollDataItem?.idPoll?.let { idPoll ->
                        pollData?.onClickSkipPoll?.onClickSkipPoll(idPoll)
                    }
                    x1(false, false)
                }
            }
        }
    }

    override fun V0(bundle: Bundle?) {
        super.V0(bundle)
        B1(R.style.Theme_MyApp)
    }

    override fun W0(inflater: LayoutInflater, viewGroup: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated without a parent. The root must be a CoordinatorLayout for the cast further
        // down to succeed.
        val contentView: View = G0()
            .inflate(R.layout.fragment_dialog_custom_poll,null,false)
        // Looks up the poll list inside the inflated layout
        val recyclerView = t2_2.B(R.id.recycler_custom_poll, contentView) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = contentView.resources.getResourceName(R.id.recycler_custom_poll)
            // Naming the missing id's resource points straight at the layout that lacks the
            // recycler.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // binding is lateinit, so j1 reading binding.recyclerView depends on this having run
        // first.
        binding = CustomPollBinding(1, recyclerView, contentView as CoordinatorLayout)
        return binding.root
    }

    override fun Y0() {
        pollAdapter?.let {
            // Undoes the registration made in j1. When pollData was null there is no adapter and
            // nothing was registered.
            r1().unregisterReceiver(it.answerReceiver)
        }
        super.Y0()
    }

    override fun j1(view: View) {
        val recyclerView = binding.recyclerView as RecyclerView
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(s1())
        recyclerView.layoutManager = layoutManager
        pollData?.let {
            pollAdapter = PollAdapter(it, pollListener)
            recyclerView.adapter = pollAdapter
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from answerReceiver. The
            // !! holds because pollAdapter was assigned just above.
            ContextCompat.registerReceiver(r1(), pollAdapter!!.answerReceiver, IntentFilter(
                "com.Zaltalin.TgApp.CHECK_POLL"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
}

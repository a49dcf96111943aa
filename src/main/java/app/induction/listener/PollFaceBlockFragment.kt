/*
 * Shows a satisfaction-rating poll with a slider. The header and message are filled from settings
 * and the message field, and a slider listener is attached. When pollData is present, the close
 * icon, the main button and the title each get a click handler that carries the poll data. Header
 * and message are bound before the data check, so they appear even when pollData is null, in which
 * case x1(false, false) is called and no handlers are set.
 */
package app.induction.listener

import a3.v0_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.n_2
import androidx.fragment.app.t0_2
import androidx.lifecycle.p0_2
import app.ui.binding4.PollFaceBinding
import bu.x_2
import app.ui.click.ClickHandler
import app.ui.click.DialogActionClickListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ResultPollData
import app.diary.legacy.PollsViewModel
import app.dialogs.MultiActionClickListener2

class PollFaceBlockFragment : n_2() {

    private lateinit var binding: PollFaceBinding

    /**
     * Read once during j1; it must be set beforehand for the click handlers to be attached.
     */
    var pollData: ResultPollData? = null

    // The fragment owns the view model store; the factory comes from the fragment's scope
    private val viewModel: PollsViewModel by run {
        val ownerProducer: () -> p0_2 = { this }
        val scope = x_2.y(this)
        t0_2.V(
            this,
            PollsViewModel::class,
            { ownerProducer().M() },
            { v0_2.t(ownerProducer(), PollsViewModel::class, null, null, null, scope) }
        )
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        B1(R.style.Theme_MyApp)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here, and j1 depends on it being set.
        binding = PollFaceBinding.inflate(G0())
        return binding.root
    }


    /**
     * Fills the placeholder in txt_experience_with_us_msg, so it should be set before the view is
     * bound.
     */
    var message: String? = null
    var position: Int = -1

    override fun j1(view: View) {
        binding.pollFace.apply {
            titleView.text = K0(R.string.txt_value)
            // When the rewards programme is active, the subtitle includes the NPS points from
            // settings; otherwise a fixed text is shown.
            subtitleView.text = if(viewModel.settingsRepository.getSettings().isActivePollMemberProgram){
                L0(R.string.txt_experience_with_us_rewards, viewModel.settingsRepository.getSettings().pointsPollMemberNPS)
            } else {
                K0(R.string.txt_experience_with_us)
            }
        }
        binding.textMessage.text = L0(R.string.txt_experience_with_us_msg, message)

        // The slider listener is added on every bind, whether or not poll data is present.
        binding.slider.H.add(AssistantSliderListener(this))

        val data = pollData
        if (data != null) {
            binding.run {
                // The close icon is looked up on the view passed to j1, not through the binding.
                view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(
                    DialogActionClickListener(
                        6,
                        data,
                        this@PollFaceBlockFragment
                    )
                )

                button.setOnClickListener(
                    ClickHandler(
                        5,
                        data,
                        this@PollFaceBlockFragment
                    )
                )

                textTitle.setOnClickListener(
                    MultiActionClickListener2(
                        4,
                        data,
                        this@PollFaceBlockFragment
                    )
                )
            }
        } else {
            x1(false, false)
        }
    }

    companion object{
        const val ZERO_VALUE = 0
    }
}

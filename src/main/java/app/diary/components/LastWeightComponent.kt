/*
 * Drives the diary card for the latest weight. bind fills the six detail slots with default
 * captions and units and wires the register and manual buttons; reset hides the details and
 * requests the current weight; the observer fills the details when an event yields content. A
 * weight of exactly 0.0 counts as no measurement and shows captions instead of numbers.
 */
package app.diary.components

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.c0_2
import androidx.lifecycle.Observer
import androidx.lifecycle.q_2
import app.args.Arguments
import app.diary.legacy.WeightViewModel
import app.entities.CurrentWeight
import app.repository.SettingsRepository
import app.utils.Event
import app.utils.toFourN
import app.utils.toTwoN
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentLastWeightBinding
import diary.DiaryComponent
import navigation.Navigator

class LastWeightComponent(
    private val lifecycle: q_2,
    private val owner: Navigator?,
    private val settingsRepository: SettingsRepository,
    private val legacyLastWeightViewModel: WeightViewModel,
    private val fragmentManager: c0_2?,
) : DiaryComponent {
    private lateinit var binding: ComponentLastWeightBinding
    private val onCardClick: View.OnClickListener
    private val onManualClick: View.OnClickListener
    /**
     * Receives Event-wrapped weights, so a null wrapper or a null result from
     * getContentIfNotHandled leaves the card untouched.
     */
    private val observer: Observer<Event<CurrentWeight?>?>

    init {
        onCardClick = View.OnClickListener(::onClickCard)
        onManualClick = View.OnClickListener(::onClickManual)
        observer = Observer(::callback)
    }

    private fun callback(lastCurrentWeight: Event<CurrentWeight?>?) {
        lastCurrentWeight?.getContentIfNotHandled()?.let { currWeight ->
            if (currWeight.weight == 0.0) {
                with(binding) {
                    pollDetail.first.text = binding.root.context.getString(R.string.txt_no_measurements_yet)
                    pollDetail.second.text = settingsRepository.regionalConfiguration.kilogramsText
                    pollDetail.third.text = binding.root.context.getString(R.string.txt_grease)
                    pollDetail.fourth.text = "%"
                    pollDetail.fifth.text = binding.root.context.getString(R.string.txt_muscle)
                    pollDetail.sixth.text =
                        settingsRepository.regionalConfiguration.kilogramsText
                }
            } else {
                with(binding) {
                    // Weight is formatted with toFourN; grease and muscle go through toTwoN and
                    // then toString.
                    pollDetail.first.text = currWeight.weight.toFourN()
                    pollDetail.second.text = settingsRepository.regionalConfiguration.kilogramsText
                    pollDetail.third.text = currWeight.grease.toTwoN().toString()
                    pollDetail.fourth.text = "%"
                    pollDetail.fifth.text = currWeight.muscle.toTwoN().toString()
                    pollDetail.sixth.text =
                        settingsRepository.regionalConfiguration.kilogramsText
                }
            }
            // In both branches the button switches to the update-weight text, and the detail panel
            // that reset made INVISIBLE becomes visible.
            with(binding) {
                registerWeightButton.buttonText.text = binding.root.context.getString(R.string.txt_update_weight)
            }
            binding.pollDetail.root.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before reset or any callback, since binding is lateinit; it sets the captions shown
     * until data arrives.
     */
    override fun <T> bind(item: T) {
        binding = item as ComponentLastWeightBinding
        val context = item.root.context
        binding.pollDetail.first.text = context.getString(R.string.txt_weight)
        binding.pollDetail.second.text = settingsRepository.regionalConfiguration.kilogramsText
        binding.pollDetail.third.text = context.getString(R.string.txt_grease)
        binding.pollDetail.fourth.text = "%"
        binding.pollDetail.fifth.text = context.getString(R.string.txt_muscle)
        binding.pollDetail.sixth.text = settingsRepository.regionalConfiguration.kilogramsText

        binding.registerWeightButton.card.setOnClickListener(onCardClick)
        binding.registerWeightButton.buttonText.text = context.getString(R.string.txt_register_new_weight)
        // The manual-weight button is wired and shown only when the center permission
        // isActiveScaleManual is set; otherwise it is GONE and gets no listener here.
        if (settingsRepository.centerSettingAndPermission.centerPermission.isActiveScaleManual) {
            binding.manualWeightButton.card.setOnClickListener(onManualClick)
            binding.manualWeightButton.card.findViewById<TextView>(R.id.tv_text_button_icon).text =
                context.getString(R.string.txt_record_my_weight)
            binding.manualWeightButton.root.visibility = View.VISIBLE
        } else {
            binding.manualWeightButton.root.visibility = View.GONE
        }
    }

    /**
     * Passes -1 under Arguments.POSITION_SESSION to the session register destination.
     */
    private fun onClickManual(view: View) {
        owner?.anuThenBars(
            R.id.frag_sessionRegister,
            bundleOf(Arguments.POSITION_SESSION to -1),
        )
    }

    private fun onClickCard(view: View) {
        owner?.anuThenBars(R.id.frag_weightWithHistory)
    }

    override fun reset() {
        binding.layoutContent.visibility = View.VISIBLE
        with(binding) {
            // INVISIBLE keeps the panel's space, so the card does not resize when the callback
            // shows it.
            pollDetail.root.visibility = View.INVISIBLE
        }
        // The observer is registered before launchWeightRequest, and the same observer instance is
        // reused on every reset.
        legacyLastWeightViewModel.currentWeight.observe(lifecycle, observer)
        legacyLastWeightViewModel.launchWeightRequest()
    }

    override fun getComponentType() = DiaryComponentEnum.WEIGHT
}

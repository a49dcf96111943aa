/*
 * Asks the user how to join a waiting list for a schedule and reports the choice as a
 * WaitingListAddMode through onResult. The caller sets options and onResult before the view is
 * created. onViewCreated reads the two flags in options to pick a layout: a pair of radios when
 * both notification and automatic booking are offered, or a single fixed message when only one is.
 * Confirming invokes onResult and dismisses, and with no options the dialog closes at once.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.Schedule
import booking.repository.WaitingListRepository.WaitingListAddMode
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import app.databinding3.WaitingListOptionsBinding

class WaitingListOptionsFragment : DialogFragment() {

    /**
     * Inputs for the dialog: which modes the schedule allows, plus minutes, which is formatted
     * into the automatic-booking text.
     */
    data class WaitingListOptionsData(
        val schedule: Schedule,
        val sendNotification: Boolean,
        val automaticBooking: Boolean,
        val minutes: Int
    )

    var options: WaitingListOptionsData? = null
    /**
     * Receives the chosen mode. The default does nothing, so the result is dropped unless the
     * caller replaces it.
     */
    var onResult: (WaitingListAddMode) -> Unit = { }

    private val viewModel: CustomAppRepository by inject()
    lateinit var binding: WaitingListOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WaitingListOptionsBinding.inflate(inflater)
        // Binding variables tint the layout with the repository's primary color and button text
        // color.
        binding.setColor(viewModel.getPrimaryColorInt())
        binding.setLabel(viewModel.getButtonTextColorInt())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        options?.let {
            val schedule = it.schedule
            binding.headerText.setSubtitile(it.schedule.activity.name)
            val automaticBooking = it.automaticBooking
            val minutes = it.minutes
            val sendNotification = it.sendNotification
            if (sendNotification && automaticBooking) {
                // Both modes are offered: the user picks one before confirming
                binding.optionsLayout.visibility = View.VISIBLE
                binding.optionAction.visibility = View.GONE
                binding.optionMessage.visibility = View.GONE
                // Confirm stays disabled until a radio or the first radio's label is tapped.
                binding.confirmButton.isEnabled = false
                // Ticking one option unticks the other.
                binding.secondRadio.setOnClickListener {
                    binding.firstRadio.isChecked = false
                    binding.optionMessage.text = getString(R.string.txt_notification_queue)
                    binding.confirmButton.isEnabled = true
                }
                binding.firstRadio.setOnClickListener {
                    binding.secondRadio.isChecked = false
                    binding.confirmButton.isEnabled = true
                }
                // The credit price is shown only for a paid booking with credits above zero. For
                // example, isPayment with amountCredits 3 formats the credits string with 3, while
                // isPayment with 0 falls back to the plain text.
                binding.firstRadio.text = if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0) {
                    getString(
                        R.string.txt_automatic_schedule_credits,
                        schedule.bookingInfo.amountCredits
                    )
                } else {
                    getString(R.string.txt_automatic_schedule)
                }
                // Unlike the radio label, this text depends only on isPayment, so a paid schedule
                // with zero credits still gets the credits wording.
                binding.optionUnitAction.text = if (schedule.bookingInfo.isPayment) {
                    getString(R.string.txt_automatic_schedule_credits_text_credits, minutes)
                } else {
                    getString(R.string.txt_automatic_schedule_credits_text, minutes)
                }
            } else if (sendNotification) {
                // Notification only: the fixed message replaces the radios and confirm is enabled
                // straight away.
                binding.optionsLayout.visibility = View.GONE
                binding.optionAction.visibility = View.VISIBLE
                binding.optionMessage.visibility = View.VISIBLE
                binding.optionAction.text = getString(R.string.txt_notification_queue_message)
                binding.optionMessage.text = getString(R.string.txt_notification_queue)
                binding.confirmButton.isEnabled = true
            } else if (automaticBooking) {
                // Automatic only: same layout as the notification case, with the two credit rules
                // from the two-option branch now split between the action and message views.
                binding.optionsLayout.visibility = View.GONE
                binding.optionAction.visibility = View.VISIBLE
                binding.optionMessage.visibility = View.VISIBLE
                binding.optionAction.text = if (schedule.bookingInfo.isPayment) {
                    getString(R.string.txt_automatic_schedule_credits_text_credits, minutes)
                } else getString(R.string.txt_automatic_schedule_credits_text, minutes)
                binding.optionMessage.text = if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0) {
                    getString(
                        R.string.txt_automatic_schedule_credits,
                        schedule.bookingInfo.amountCredits
                    )
                } else {
                    getString(R.string.txt_automatic_schedule)
                }
                binding.confirmButton.isEnabled = true
            }
            // The mode is decided at confirm time: NOTIFICATION when the second radio is checked
            // or automatic booking isn't offered, otherwise AUTOMATIC. For example, with both
            // offered and the first radio ticked the result is AUTOMATIC. Notification only gives
            // NOTIFICATION whatever the radios hold. Neither flag set also gives NOTIFICATION, and
            // since no branch above ran, the views keep their inflated state.
            binding.confirmButton.setOnClickListener { _ ->
                with(binding.secondRadio) {
                    onResult.invoke(
                        if (isChecked || !it.automaticBooking) {
                            WaitingListAddMode.NOTIFICATION
                        } else {
                            WaitingListAddMode.AUTOMATIC
                        }
                    )
                }
                // onResult runs before dismiss, once per confirm tap.
                dismiss()
            }
            // Tapping the label toggles the first radio and sets the second to the opposite, so
            // exactly one stays checked. This path enables the confirm button, like tapping the
            // radios.
            binding.firstRadioLabel.setOnClickListener {
                binding.firstRadio.toggle()
                binding.secondRadio.isChecked = !binding.firstRadio.isChecked
                binding.confirmButton.isEnabled = true
            }
        } ?: kotlin.run {
            // With no options the dialog closes without calling onResult.
            dismiss()
        }
    }
}

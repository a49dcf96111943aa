package com.zalnerix.chat.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.proyecto.sportclub.custom.R
import chat.databinding.ScheduledVideocallBindingBase
import extensions.formatDate
import extensions.formatDateText
import extensions.formatPattern
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DateUtils
import app.args.ScheduledVideoCallFragmentArgs
import app.args.ScheduledVideoCallTimerTask
import chat.viewmodel.ScheduledVideoCallViewModel

class ScheduledVideoCallFragment : Fragment() {

    private val viewModel: ScheduledVideoCallViewModel by viewModel()
    private val args: ScheduledVideoCallFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var binding: ScheduledVideocallBindingBase
    private var refreshTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used and the container is ignored, so the root is
        // not attached here; returning it lets the Fragment attach it.
        binding = ScheduledVideocallBindingBase.inflate(layoutInflater).apply {
            color = viewModel.settings.colors.backgroundColor()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        bindBooking()
        setupListeners()
        scheduleRefresh()
    }

    /**
     * Rebinding on resume recomputes the cancel/access state after the app returns, since the
     * onPause cancel stops the timer that would otherwise refresh it.
     */
    override fun onResume() {
        super.onResume()
        bindBooking()
        // Observers are registered with viewLifecycleOwner, so calling this again on resume with
        // the same observer instances does not add duplicate callbacks.
        setupListeners()
    }

    /**
     * The timer runs on its own thread; stopping it here keeps the task from touching views while
     * the fragment is not in front.
     */
    override fun onPause() {
        refreshTimer?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        refreshTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * statusObserver and errorObserver are held as fields, so the same instances can be removed
     * here.
     */
    override fun onDestroy() {
        viewModel.cancelResult.removeObserver(statusObserver)
        viewModel.videoCallServiceData.removeObserver(errorObserver)
        refreshTimer?.cancel()
        super.onDestroy()
    }

    private fun bindBooking() {
        // The pattern quotes the Z as a literal, so the string is parsed in the device's default
        // time zone rather than as UTC. A Locale.getDefault() format can also misread digits on
        // some locales.
        val currentDate = args.bookingAction.date?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(it)
        }
        val utc = TimeZone.getTimeZone("UTC")
        // The current time is rendered as a UTC string in the same pattern as the booking date, so
        // DateUtils.isWithinMinutes compares two values of one shape.
        val currentTime = DateUtils.nowIn(utc).formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val hourSchedule =
            args.bookingAction.date?.formatPattern("%s:%s", viewModel.settings.current().zoneIana)

        binding.apply {
            frameLoading.isVisible = false
            swipeRefresh.isRefreshing = false

            headerDoubleText.headerDoubleTextBinding.subtitle.text =
                getString(R.string.txt_videocall_scheduled_for)
            headerDoubleText.headerDoubleTextBinding.title.text = args.bookingAction.name

            args.bookingAction.description?.let {
                descriptionLayout.isVisible = true
                descriptionText.text = it
            } ?: run {
                descriptionLayout.isVisible = false
            }

            dateText.text = getString(
                R.string.txt_booking_asigned_msg,
                args.bookingAction.date?.let {
                    it.formatDateText(
                        getString(R.string.txt_format_date_2),
                        viewModel.settings.current().zoneIana,
                        DateUtils.localeNames(requireContext())
                    )
                }
            )

            hourText.text = hourSchedule
            roomText.text = args.bookingAction.staff
            typeText.text = getString(R.string.txt_videocall_online)
            staffNameText.text = args.bookingAction.staff
            durationText.text = getString(
                R.string.txt_time_minutes,
                args.bookingAction.duration.toString()
            )
            instructionsText.text = getString(
                R.string.txt_videocall_access_instructions_msg, "10", hourSchedule
            )

            // currentDate is null whenever the booking has no date; the !! then throws here, so
            // this screen requires a dated booking.
            currentDate!!.let {
                // Inside the 10-minute window around the start time the button cancels the
                // booking; outside it the same button opens the call. The window width matches the
                // "10" passed to the access instructions text above.
                if (DateUtils.isWithinMinutes(
                        dateA = it,
                        dateB = currentTime,
                        minutesToCompare = 10
                    )
                ) {
                    cancelButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.background_booking_button_cancel
                        )
                    )
                    cancelButton.text = getString(R.string.txt_btn_cancel_reservation)
                    cancelButton.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.white
                            )
                        )
                    )
                    cancelButton.setOnClickListener {
                        viewModel.cancelBooking(
                            memberId = viewModel.accounts.current().participantId,
                            bookingId = args.bookingAction.id,
                            isChained = args.bookingAction.isChained
                        )
                    }
                    // While cancelling is still offered the timer is re-armed, so the screen
                    // re-checks the window every 30 seconds and the button can switch to access
                    // once the window is left.
                    scheduleRefresh()
                } else {
                    // Once the button offers access there is nothing left to flip, so periodic
                    // refresh stops.
                    refreshTimer?.cancel()
                    cancelButton.backgroundTintList =
                        ColorStateList.valueOf(viewModel.settings.colors.backgroundColor())
                    cancelButton.setTextColor(ColorStateList.valueOf(viewModel.settings.colors.textColor()))
                    cancelButton.text = getString(R.string.btn_txt_videocall_access)

                    cancelButton.setOnClickListener {
                        val serviceId = args.bookingAction.serviceId
                        // An empty serviceId would make the service request meaningless, so a
                        // warning is shown instead and no request is sent.
                        if (serviceId.isEmpty()) {
                            requireView().makeSnackWarningMessage(
                                "Can't find service_id ${args.bookingAction.serviceId} on the booking",
                                Snackbar.LENGTH_LONG,
                                requireContext()
                            )

                        } else {
                            viewModel.getServiceFt(
                                accountId = viewModel.accounts.current().accountId,
                                participantId = viewModel.accounts.current().participantId,
                                serviceId = args.bookingAction.serviceId,
                                bookingId = args.bookingAction.id
                            )
                        }

                    }
                }

            }
        }
    }


    private fun setupListeners() {
        binding.apply {
            toolbar.toolbarBinding.navigationButton.setOnClickListener { navController.navigateUp() }
            // A pull-to-refresh only recomputes state from the navigation args; no fresh booking
            // data is fetched.
            swipeRefresh.setOnRefreshListener {
                bindBooking()
                swipeRefresh.isRefreshing = false
            }
            viewModel.cancelResult.observe(viewLifecycleOwner, statusObserver)
            viewModel.videoCallServiceData.observe(viewLifecycleOwner, errorObserver)
            swipeRefresh.setColorSchemeColors(viewModel.settings.colors.backgroundColor())
        }
    }

    /**
     * true means the cancellation succeeded. The result is posted under
     * KEY_CANCEL_RESERVATION_IMMEDIATEMENTE before leaving, so a listener registered for that key
     * receives it. Any false value shows a generic error.
     */
    private val statusObserver = Observer<Boolean> {
        if (it) {
            val bundle = bundleOf(
                KEY_ADD_REMOVE_BOOKING to true, KEY_MESSAGE to getString(
                    R.string.txt_booking_cancel_sucesfully
                )
            )
            setFragmentResult(KEY_CANCEL_RESERVATION_IMMEDIATEMENTE, bundle)
            navController.navigate(R.id.onboarding_fragment)
        } else {
            requireView().makeSnackGenericErrorMessage("Error cancel reservation")
        }
    }

    /**
     * A null emission is ignored. The two ALLIN_* action codes show an error dialog, and any other
     * service is handed back through KEY_START_VIDEO_CALL before navigating up.
     */
    private val errorObserver = Observer<VideoCallFtService?> { serviceFt ->
        serviceFt?.let { service ->
            when (service.appActionService) {
                "ALLIN_VIDEOSOCKET" -> {
                    val params = createLayoutParamsDSL(requireActivity())
                    hideKeyboard(requireActivity())
                    CustomAlertView(requireActivity()).apply {
                        iconTopImageId = R.drawable.ic_error_message
                        titleId = getString(R.string.txt_service_error_title)
                        titleColor = viewModel.settings.colors.textColor()
                        messageId = getString(R.string.txt_btn_videocall_booking_error_message)
                        messageOneColor = Color.White
                        val buttonAcction = viewModel.settings.colors.backgroundColor()
                        messageTwoId = ""

                        titleButtonId = getString(R.string.txt_btn_service_ok)
                        titleButtonColor = Color.White
                        buttonBackgroundColor = buttonAcction
                        descriptionColor = Color.White
                        closeOutside = true
                        onClickAction = object : AlertOnClickAction {
                            override fun onDismiss() {}
                            override fun onActionClick() {
                                navController.navigate(R.id.home_fragment)
                            }

                            override fun onDescriptionClick() {
                                navController.navigate(R.id.services_fragment)
                            }
                        }
                    }.show(params)
                }

                "ALLIN_CALLERROR" -> {
                    val params = createLayoutParamsDSL(requireActivity())
                    hideKeyboard(requireActivity())
                    CustomAlertView(requireActivity()).apply {
                        iconTopImageId = R.drawable.ic_error_message
                        titleId = getString(R.string.txt_service_error_title)
                        titleColor = viewModel.settings.colors.textColor()
                        messageId = getString(R.string.txt_btn_service_connection_error)
                        messageOneColor = Color.White
                        val buttonAcction = viewModel.settings.colors.backgroundColor()
                        messageTwoId = ""

                        titleButtonId = getString(R.string.txt_btn_service_ok)
                        titleButtonColor = Color.White
                        buttonBackgroundColor = buttonAcction
                        descriptionColor = Color.White
                        closeOutside = true
                        onClickAction = object : AlertOnClickAction {
                            override fun onDismiss() {}
                            override fun onActionClick() {
                                navController.navigate(R.id.home_fragment)
                            }

                            override fun onDescriptionClick() {
                                navController.navigate(R.id.services_fragment)
                            }
                        }
                    }.show(params)
                }

                else -> {
                    // The full service object travels in the result bundle, so the receiver starts
                    // the call and this screen only returns.
                    setFragmentResult(
                        KEY_START_VIDEO_CALL, bundleOf(KEY_SERVICE_FT to serviceFt)
                    )
                    navController.navigateUp()
                }
            }
        }
    }

    /**
     * Any previous timer is cancelled first, because a cancelled java.util.Timer cannot be
     * rescheduled; a new one is created each time so at most one is pending.
     */
    private fun scheduleRefresh() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        // The task is one-shot and fires a single time after INITIAL ms (30 * 1000 = 30 000 ms).
        // Repeating depends on bindBooking calling scheduleRefresh again.
        refreshTimer?.schedule(ScheduledVideoCallTimerTask(this), INITIAL.toLong())
    }

    companion object {
        // Delay in milliseconds before the scheduled refresh task runs
        private const val INITIAL = 30 * 1000
    }
}

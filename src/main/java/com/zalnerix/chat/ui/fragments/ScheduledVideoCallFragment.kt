package com.zalnerix.chat.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.date.DateFormatter
import app.dialogs.ResultScreenFragment
import com.google.android.material.snackbar.Snackbar
import com.proyecto.sportclub.custom.R
import chat.databinding.ScheduledVideocallBindingBase
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.args.ScheduledVideoCallFragmentArgs
import app.args.ScheduledVideoCallStartCallback
import app.args.ScheduledVideoCallTimerTask
import chat.viewmodel.ScheduledVideoCallViewModel
import chat.viewmodel.VideoCallServiceDataJob

class ScheduledVideoCallFragment : Fragment() {

    val viewModel: ScheduledVideoCallViewModel by viewModel()
    internal val args: ScheduledVideoCallFragmentArgs by navArgs()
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
            color = viewModel.settings.customAppRepository.getPrimaryColorInt()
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
     * cancelResultObserver and accessObserver are held as fields, so the same instances can be
     * removed here.
     */
    override fun onDestroy() {
        viewModel.cancelResult.removeObserver(cancelResultObserver)
        viewModel.videoCallServiceData.removeObserver(accessObserver)
        refreshTimer?.cancel()
        super.onDestroy()
    }

    fun bindBooking() {
        val booking = args.bookingAction
        val currentDate = DateFormatter.parseDate(booking.actionDate)
        // The hour and the date in the centre's zone, the month named in the member's language
        val zone = viewModel.settings.getTimeZoneData().zoneIana
        val locale = resources.configuration.locales[0]
        // The current time is rendered in the same pattern as the booking date, so the window
        // check compares two values of one shape.
        val currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val hourSchedule = booking.actionDate?.let { dates.DateFormatter.formatDateTime(it, "%s:%s", zone) }
        val primaryColor = viewModel.settings.customAppRepository.getPrimaryColorInt()

        binding.apply {
            frameLoading.isVisible = false
            swipeRefresh.isRefreshing = false

            headerDoubleText.headerDoubleTextBinding.subtitleView.text =
                getString(R.string.txt_videocall_scheduled_for)
            headerDoubleText.headerDoubleTextBinding.titleView.text = booking.activityName

            booking.eventDescription?.let {
                descriptionLayout.isVisible = true
                descriptionText.text = it
            } ?: run {
                descriptionLayout.isVisible = false
            }

            dateText.text = getString(
                R.string.txt_booking_asigned_msg,
                currentDate?.let { date -> getString(R.string.txt_format_date_2, *arrayOf("d", "MMMM", "yyyy").map { SimpleDateFormat(it, locale).apply { timeZone = TimeZone.getTimeZone(zone) }.format(date) }.toTypedArray()) }
            )

            hourText.text = hourSchedule
            roomText.text = booking.room
            typeText.text = getString(R.string.txt_videocall_online)
            staffNameText.text = booking.staff
            durationText.text = getString(
                R.string.txt_time_minutes,
                booking.duration.toString()
            )
            instructionsText.text = getString(
                R.string.txt_videocall_access_instructions_msg, "10", hourSchedule
            )

            // currentDate is null whenever the booking has no date; the !! then throws here, so
            // this screen requires a dated booking.
            currentDate!!.let {
                // Outside the 10-minute window around the start time the button cancels the
                // booking; inside it the same button opens the call. The window width matches the
                // "10" passed to the access instructions text above.
                if (!isWithinMinutes(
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
                    // The member is asked first; only Yes cancels the booking
                    cancelButton.setOnClickListener {
                        val data = ResultData(
                            title = getString(R.string.txt_question_cancel_reservation),
                            subtitle = getString(R.string.txt_warning),
                            text1 = getString(R.string.txt_cancel_appointment_explanation),
                            textButton1 = getString(R.string.btn_txt_yes),
                            textButton2 = getString(R.string.btn_txt_no),
                            type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                            level = LevelResultScreen.WARNING,
                            listener1 = ScheduledVideoCallStartCallback(this@ScheduledVideoCallFragment)
                        )
                        ResultScreenFragment().also { it.resultData = data }
                            .show(childFragmentManager, "CANCEL_EXTERNAL_ACTIVITY_DIALOG")
                    }
                    // While cancelling is still offered the timer is re-armed, so the screen
                    // re-checks the window every 30 seconds and the button can switch to access
                    // once the window is entered.
                    scheduleRefresh()
                } else {
                    // Once the button offers access there is nothing left to flip, so periodic
                    // refresh stops.
                    refreshTimer?.cancel()
                    cancelButton.backgroundTintList = ColorStateList.valueOf(primaryColor)
                    cancelButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
                    cancelButton.text = getString(R.string.btn_txt_videocall_access)

                    cancelButton.setOnClickListener {
                        // The booked session's id is the room the backend hands the access for; a
                        // booking without it sends no request.
                        val idScheduleService = booking.idEvent
                        if (idScheduleService != null) {
                            viewModel.viewModelScope.launch {
                                VideoCallServiceDataJob(viewModel, idScheduleService).run()
                            }
                        }
                    }
                }

            }
        }
    }

    /** Reloads the booking's state (pull to refresh). */
    fun loadVideoCalls() = bindBooking()

    /**
     * True when the booking's start (dateA) and now (dateB, in the same pattern, UTC) are at most
     * minutesToCompare minutes apart.
     */
    private fun isWithinMinutes(dateA: Date, dateB: String, minutesToCompare: Int): Boolean {
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(dateB) ?: return false
        return Math.abs(dateA.time - now.time) <= minutesToCompare * 60_000L
    }

    private fun setupListeners() {
        binding.apply {
            // The fragment may be detached with no host activity; then the click does nothing.
            toolbar.toolbarBinding.imageFirst.setOnClickListener { activity?.onBackPressed() }
            // A pull-to-refresh only recomputes state from the navigation args; no fresh booking
            // data is fetched.
            swipeRefresh.setOnRefreshListener { loadVideoCalls() }
            viewModel.cancelResult.observe(viewLifecycleOwner, cancelResultObserver)
            viewModel.videoCallServiceData.observe(viewLifecycleOwner, accessObserver)
            swipeRefresh.setColorSchemeColors(viewModel.settings.customAppRepository.getPrimaryColorInt())
        }
    }

    /**
     * true means the cancellation succeeded: the result is posted under
     * KEY_CANCEL_RESERVATION_IMMEDIATEMENTE before the screen closes. false shows a generic error.
     */
    private val cancelResultObserver = Observer<Boolean?> {
        if (it == true) {
            setFragmentResult(
                KEY_CANCEL_RESERVATION_IMMEDIATEMENTE,
                bundleOf(KEY_ADD_REMOVE_BOOKING to true, KEY_MESSAGE to getString(R.string.txt_booking_cancel_sucesfully))
            )
            activity?.finish()
        } else {
            Snackbar.make(requireView(), R.string.txt_generic_error_message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The access data opens the group call (isOneToOne false), handed back under
     * KEY_START_VIDEO_CALL too; no access shows the service's error. Navigates only when the
     * current destination defines the action, which avoids an exception when the event fires twice.
     */
    private val accessObserver = Observer<ScheduledVideoCallDataAccessDto?> { videoCallData ->
        if (videoCallData == null) {
            ResultScreenFragment().apply {
                resultData = ResultData(
                    title = getString(R.string.txt_service_error_title),
                    text1 = getString(R.string.txt_btn_service_connection_error),
                    textButton1 = getString(R.string.txt_btn_service_ok),
                    type = TypeResultScreen.DOUBLE_TEXT,
                    level = LevelResultScreen.ERROR
                )
            }.show(childFragmentManager, "SERVICE_ERROR_DIALOG")
        } else {
            val destination = navController.currentDestination
            if (destination != null &&
                destination.getAction(R.id.action_scheduled_video_call_fragment_to_video_call_activity) != null
            ) {
                val bundle = Bundle()
                bundle.putBoolean("isOneToOne", false)
                bundle.putString("roomToken", videoCallData.accessToken)
                bundle.putString("roomId", videoCallData.identity)
                setFragmentResult(KEY_START_VIDEO_CALL, bundle)
                navController.navigate(
                    R.id.action_scheduled_video_call_fragment_to_video_call_activity,
                    bundle
                )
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
        // The task is one-shot and fires a single time after REFRESH_DELAY_MS (30 * 1000 = 30 000
        // ms). Repeating depends on bindBooking calling scheduleRefresh again.
        refreshTimer?.schedule(ScheduledVideoCallTimerTask(this), REFRESH_DELAY_MS.toLong())
    }

    companion object {
        // Delay in milliseconds before the scheduled refresh task runs
        private const val REFRESH_DELAY_MS = 30 * 1000
        const val KEY_START_VIDEO_CALL = "KEY_START_VIDEO_CALL"
        const val KEY_CANCEL_RESERVATION_IMMEDIATEMENTE = "KEY_CANCEL_RESERVATION_IMMEDIATEMENTE"
        const val KEY_ADD_REMOVE_BOOKING = "KEY_ADD_REMOVE_BOOKING"
        const val KEY_MESSAGE = "KEY_MESSAGE"
    }
}

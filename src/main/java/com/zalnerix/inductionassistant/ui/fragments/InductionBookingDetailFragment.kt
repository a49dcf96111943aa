/*
 * Shows the bookable slots of one induction task passed in the navigation arguments, and takes the
 * member's booking or cancellation. onViewCreated picks one of three loads by the task's fields:
 * staff-assigned detail, week-based options for a new appointment, or member-group detail. The
 * view model answers through two LiveData streams. bookingObserver fills the list, and
 * resultObserver reports the outcome of an action. Both observers are registered in onViewCreated
 * against the view's lifecycle and removed in onDestroyView. The week selector is only set up on
 * the new-appointment path, and only there does calendarListener run further loads.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import app.adapters.BookingDetailAdapter
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.api.booking.BookingActionType
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData

import app.config.DateUtils
import dates.DateFormatter
import induction.InductionBookingDetailActionListener
import induction.InductionBookingDetailFragmentArgs
import induction.InductionBookingDetailScheduleListener
import app.induction.binding.InductionBookingDetailBindingBase
import app.induction.InductionBookingDetailViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

import weekselector.DaySelectionListener

class InductionBookingDetailFragment : Fragment() {

    // Binding
    internal lateinit var binding: InductionBookingDetailBindingBase

    // Navigation
    private val args by navArgs<InductionBookingDetailFragmentArgs>()

    /** The task's booking action, as the list's listeners read it. */
    internal val bookingItem get() = args

    // ViewModel
    internal val viewModel: InductionBookingDetailViewModel by viewModel()

    // Calendar
    private val calendarListener = object : DaySelectionListener {
        // Each picked day reloads from that day. The list and empty text are hidden and the
        // spinner shown until bookingObserver answers. A null idTask is sent as 0.
        override fun onDaySelected(dateText: String) {
            binding.bookingList.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getBookingOptions(
                idTask = args.bookingAction.idTask ?: 0,
                fromDate = dateText
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged on every creation, a recreated fragment included.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionTaskSchedule", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without the container, so the view
        // is not attached here.
        binding = InductionBookingDetailBindingBase.inflate(layoutInflater)
        // The primary colour is pushed into the binding so the layout can tint with it.
        binding.customColor = viewModel.settings.customAppRepository.getPrimaryColorInt()
        return binding.root
    }


    override fun onDestroyView() {
        // Removes the observers added in onViewCreated before the view goes, so they no longer
        // touch the old binding.
        viewModel.bookingData.removeObserver(bookingObserver)
        viewModel.loadingEvents.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Header text
        with(binding.headerDoubleText) {
            // The title is a fixed string, and the subtitle is the task name from the arguments.
            headerDoubleTextBinding.titleView.text = getString(R.string.txt_come_on)
            headerDoubleTextBinding.subtitleView.text = args.bookingAction.name
        }
        // Description
        args.bookingAction.description?.let {
            binding.actionText.text = it
        } ?: run {
            // With no description, the text view is hidden rather than shown empty.
            binding.actionText.visibility = View.GONE
        }
        // RecyclerView list
        binding.bookingList.setHasFixedSize(true)
        binding.bookingList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Back button
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            // Back simply defers to the activity's back handling.
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        }
        // Booking data observer
        viewModel.bookingData.observe(viewLifecycleOwner, bookingObserver)
        // Result observer
        viewModel.loadingEvents.observe(viewLifecycleOwner, resultObserver)
        // The staff-assigned id is checked first. A task that has it takes this path whatever its
        // type, and gets no week selector.
        if (args.bookingAction.idStaffAssignTask != null) {
            val idStaffAssignTask = args.bookingAction.idStaffAssignTask!!.toInt()
            binding.weekSelector.visibility = View.GONE
            val duration = args.bookingAction.duration
            viewModel.getStaffAssignTaskBookingDetail(
                duration = duration,
                idStaffAssignTask = idStaffAssignTask
            )
        } else if (args.bookingAction.type == BookingActionType.BOOK_APPOINTMENT) {
            context?.let { context ->
                val firstWeekDay = if (viewModel.settings.getRegionalConfiguration().firstWeekDay == 7) {
                    2
                } else 1
                // The day letters and month names are copied into new ArrayList instances for the
                // selector's setters.
                val letterDays = ArrayList<String>().apply {
                    addAll(DateUtils.getLetterDays(context))
                }
                val monthsName = ArrayList<String>().apply {
                    addAll(DateUtils.getMonthNames(context))
                }
                binding.weekSelector.apply {
                    setCalendarWeekSelectorListener(calendarListener)
                    setArrayLetterDays(letterDays)
                    setArrayMonthsName(monthsName)
                    // Opens the selector on today, with the week start worked out above.
                    selectDate(Calendar.getInstance().time, firstWeekDay)
                }
            }
            // This path explains that a date must be picked, while the other paths keep the
            // layout's text.
            binding.bodyText.text = getString(R.string.txt_booking_date_msg)
            val idTask = args.bookingAction.idTask ?: 0
            // Get date with "yyyy-MM-dd'T'HH:mm:ss'Z'" format
            val currentDate = run {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                        this.timeZone = TimeZone.getTimeZone("UTC")
                    }
                simpleDateFormat.format(Date())
            }
            // The first load starts from now, and later loads come from calendarListener when a
            // day is picked.
            viewModel.getBookingOptions(
                idTask = idTask,
                fromDate = currentDate
            )
        } else {
            // The remaining path loads the member's group task. A missing group id or task id is
            // sent as 0.
            binding.weekSelector.visibility = View.GONE
            val idGroupReservation = args.bookingAction.idMemberGroupTask ?: 0
            val idTask = args.bookingAction.idTask ?: 0
            val duration = args.bookingAction.duration
            viewModel.getInductionBookingDetail(
                duration = duration,
                idMemberGroupTask = idGroupReservation,
                idTask = idTask
            )
        }
    }

    // Booking detail data observer
    private val bookingObserver = Observer<ArrayList<BookingData>?> {
        // Only a list with slots makes the list visible. None shows emptyText and leaves the list
        // hidden, which is its state from onDaySelected; a failed request (null) is told in a toast.
        binding.progressBar.visibility = View.GONE
        if (it == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        } else if (it.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            // A booked appointment says its date, the first booking's, in the centre's zone
            if (args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT) {
                // it[0] is safe here because this branch only runs for a non-empty list. The date
                // is formatted with the app's pattern string, the configured IANA zone and
                // localized month names.
                binding.bodyText.text = getString(
                    R.string.txt_booking_asigned_msg,
                    DateFormatter.formatDate(
                        it[0].date, getString(R.string.txt_format_date_2),
                        viewModel.settings.getTimeZoneData().zoneIana, DateUtils.getMonthNames(requireContext()).toList()
                    )
                )
            }
            // Each emission builds a new adapter that replaces the old one. The list gets the
            // task's action and this fragment through the action listener, plus the theme's button
            // colours.
            binding.bookingList.visibility = View.VISIBLE
            binding.bookingList.adapter = BookingDetailAdapter(
                bookingList = it,
                bookingAction = args.bookingAction,
                listener = InductionBookingDetailActionListener(this),
                bookTintColor = viewModel.settings.customAppRepository.getPrimaryColorInt(),
                bookTextColor = viewModel.settings.customAppRepository.getButtonTextColorInt()
            )
        }
    }

    // Outcome of a booking or cancellation: the confirmation goes, then a done screen whose
    // button leads back to the tasks; a refusal leaves the slots to choose again.
    private val resultObserver = Observer<Boolean?> { done ->
        parentFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().forEach { it.dismiss() }
        binding.progressBar.visibility = View.GONE
        // Only an explicit true counts as success. Both false and null fall to the refusal branch.
        if (done == true) {
            ResultScreenFragment().also {
                // BOOK_APPOINTMENT gets the booked text, and every other type gets the cancelled
                // text. With cancelable false, the only way out is the button, whose listener
                // receives this fragment.
                it.resultData = ResultData(
                    title = getString(R.string.txt_come_on),
                    subtitle = getString(
                        if (args.bookingAction.type == BookingActionType.BOOK_APPOINTMENT) R.string.txt_appointment_booked
                        else R.string.txt_appointment_cancelled
                    ),
                    textButton1 = getString(R.string.btn_txt_accept),
                    cancelable = false,
                    listener1 = InductionBookingDetailScheduleListener(this)
                )
            }.show(childFragmentManager, "")
        } else {
            // The list is shown again after a refusal, since the action may have hidden it while
            // it ran.
            binding.bookingList.visibility = View.VISIBLE
            Toast.makeText(requireContext(), R.string.msg_impossible_to_perform_the_action, Toast.LENGTH_LONG).show()
        }
    }
}

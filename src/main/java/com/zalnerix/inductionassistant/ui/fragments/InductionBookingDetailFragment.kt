package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType

import app.config.DateUtils
import induction.InductionBookingDetailFragmentArgs
import app.induction.binding.InductionBookingDetailBindingBase
import app.induction.InductionBookingDetailViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

import weekselector.CalendarWeekSelectorListener

class InductionBookingDetailFragment : Fragment() {

    // Binding
    private lateinit var binding: InductionBookingDetailBindingBase

    // Navigation
    private val args by navArgs<InductionBookingDetailFragmentArgs>()

    // ViewModel
    private val viewModel: InductionBookingDetailViewModel by viewModel()

    // Calendar
    private val calendarListener = object : CalendarWeekSelectorListener {
        // Each selected day hides the previous list and any empty text, and shows progress until
        // bookingObserver receives the new result. A missing idTask is sent as 0.
        override fun onDateSelected(sdate: String) {
            binding.bookingList.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getBookingOptions(
                idTask = args.bookingAction.idTask ?: 0,
                fromDate = sdate
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionTaskSchedule", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The custom color is read from the view model's settings and applied before the view is
        // returned.
        binding = InductionBookingDetailBindingBase.inflate(layoutInflater)
        binding.customColor = viewModel.settings.theme.getCustomColor()
        return binding.root
    }


    /**
     * The observers are bound to viewLifecycleOwner and are removed as well, so an old view's
     * binding does not receive updates after the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.bookingData.removeObserver(bookingObserver)
        viewModel.loadingEvents.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Header text
        with(binding.headerDoubleText) {
            headerDoubleTextBinding.titleText.text = getString(R.string.txt_come_on)
            headerDoubleTextBinding.subtitleText.text = args.bookingAction.name
        }
        // Description
        args.bookingAction.description?.let {
            // Without a description, the text view is removed from the layout instead of being
            // left empty.
            binding.actionText.text = it
        } ?: run {
            binding.actionText.visibility = View.GONE
        }
        // RecyclerView list
        binding.bookingList.setHasFixedSize(true)
        binding.bookingList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Back button
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Booking data observer
        viewModel.bookingData.observe(viewLifecycleOwner, bookingObserver)
        // Result observer
        viewModel.loadingEvents.observe(viewLifecycleOwner, resultObserver)
        // A staff-assigned task takes priority over the action type. In this case the week
        // selector is hidden and the detail is loaded by idStaffAssignTask, even for
        // BOOK_APPOINTMENT actions.
        if (args.bookingAction.idStaffAssignTask != null) {
            // The null check above makes the !! safe here. toInt() narrows the value to Int before
            // passing it to the view model.
            val idStaffAssignTask = args.bookingAction.idStaffAssignTask!!.toInt()
            binding.weekSelector.visibility = View.GONE
            val duration = args.bookingAction.duration
            viewModel.getStaffAssignTaskBookingDetail(
                duration = duration,
                idStaffAssignTask = idStaffAssignTask
            )
        } else if (args.bookingAction.type == BookingActionType.BOOK_APPOINTMENT) {
            context?.let { context ->
                val firstWeekDay = if (viewModel.settings.calendarSettings().firstWeekDay == 7) {
                    2
                } else 1
                val letterDays = ArrayList<String>().apply {
                    addAll(DateUtils.getLetterDays(context))
                }
                val monthsName = ArrayList<String>().apply {
                    addAll(DateUtils.getMonthsName(context))
                }
                binding.weekSelector.apply {
                    setCalendarWeekSelectorListener(calendarListener)
                    setArrayLetterDays(letterDays)
                    setArrayMonthsName(monthsName)
                    selectDate(Calendar.getInstance().time, firstWeekDay)
                }
            }
            binding.bodyText.text = getString(R.string.txt_booking_date_msg)
            val idTask = args.bookingAction.idTask ?: 0
            // Get date with "yyyy-MM-dd'T'HH:mm:ss'Z'" format
            val currentDate = run {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                        this.timeZone = TimeZone.getTimeZone("UTC")
                    }
                simpleDateFormat.format(Date())
            }
            viewModel.getBookingOptions(
                idTask = idTask,
                fromDate = currentDate
            )
        } else {
            binding.weekSelector.visibility = View.GONE
            // Missing ids are sent as 0 rather than skipping the request.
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
    private val bookingObserver = Observer<BookingData> {
        // Only the BookingList branch makes the list visible. NoOptions and Error show emptyText
        // and leave the list hidden, which is its state from onDateSelected.
        when (it) {
            is BookingData.BookingList -> {
                binding.bookingList.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.bookingList.adapter = BookingOptionsAdapter(
                    items = it.bookingHours,
                    customColor = viewModel.settings.theme.getCustomColor(),
                    onItemClicked = { bookingHour, hourIsAvailable, _ ->
                        val activity = activity as? MainActivity
                        if (hourIsAvailable) {

                            // If the success HTML contains the DYNAMIC_PARAM_0 key, an HTML page
                            // is shown instead of starting the booking action. In that case no
                            // booking detail is built.
                            if (viewModel.settings.html().htmlSuccessFullBooking.format().contains(
                                    HtmlDynamicParam.DYNAMIC_PARAM_0.key
                                )
                            ) {
                                activity?.openHtmlWebView(
                                    htmlType = HtmlTypes.HTML_SUCCESSFULL_BOOKING,
                                    hourIsAvailable = true
                                )
                            } else {
                                val bookAction =
                                    UiActionFunctions.Induction.InductionBookActionData(
                                        action = args.bookingAction,
                                        withBooking = true,
                                        jsonBookAction = null
                                    )
                                // The detail combines the booking hour's ids with the action's
                                // duration and idMemCheckin. The schedule is null when the hour
                                // has no date.
                                val bookingId = bookingHour.idBooking
                                val date = bookingHour.date
                                val detail = UiActionFunctions.Induction.InductionBookingDetailActionData(
                                    duration = args.bookingAction.duration,
                                    idBooking = bookingId,
                                    idMemCheckin = args.bookingAction.idMemCheckin,
                                    idResource = bookingHour.idResource,
                                    idTask = bookingHour.idTask,
                                    schedule = date?.getHourPeriod(
                                        hourLocale = viewModel.settings.data.getParam(
                                            BookingParam.NO_DEF_CAMBIO_LOC
                                        ),
                                        addDuration = args.bookingAction.duration
                                    )
                                )
                                activity?.onInductionActionClicked(bookAction, detail, binding.root)
                            }

                        } else {
                            // A hour that is not available shows either the no-success HTML page,
                            // when it contains DYNAMIC_PARAM_0, or a plain error text.
                            if (viewModel.settings.html().htmlNoSuccessFullBooking.format().contains(
                                    HtmlDynamicParam.DYNAMIC_PARAM_0.key
                                )
                            ) {
                                activity?.openHtmlWebView(
                                    htmlType = HtmlTypes.HTML_NO_SUCCESSFULL_BOOKING,
                                    hourIsAvailable = false
                                )
                            } else {
                                showError(viewModel.settings.parameters().p_ficha_txt_error_dispo)
                            }
                        }
                    }
                )
            }
            is BookingData.NoOptions -> {
                binding.progressBar.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
            }
            is BookingData.Error -> {
                binding.progressBar.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                showError(it.error)
            }
        }
    }

    // Loading screen
    private val resultObserver = Observer<Int> {
        // The Int value is passed straight to setVisibility, so the view model must emit View
        // visibility constants.
        binding.loadingScreen.setVisibility(it)
    }
}

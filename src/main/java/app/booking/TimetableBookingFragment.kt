/*
 * Shows the activity timetable for one date in a RecyclerView and sends each user action from the
 * list back to TimetableBookingViewModel. onViewCreated registers the observers on the view
 * model's LiveData and sets selectedDate, and onResume then shows the loading frame and requests
 * the data for that date. The observers are built with a reference to this fragment, and
 * updateSchedules, hideLoading and showBookingError are public entry points for pushing results
 * back into the view. Shared state (adapter, scheduleIndex, loadingBar, bookingAction,
 * skipNextResume) lives in fields that the listener callbacks write and other code can read.
 * Dialogs and sheets are shown through parentFragmentManager.
 */
package app.booking

import app.reservation.ui.TimetableAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.signalr.BookingException
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import com.zalnerix.timetablebooking.ui.activities.FilterCalendarTypesActivity
import app.databinding3.TimetableBookingListBinding
import dateformat.DateFormatter
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.FeeAndCreditsThreeButtonDialog
import app.dialogs.FeeAndCreditsTwoButtonDialog
import app.dialogs.LoadingMessageDialog
import app.dialogs.ResultScreenFragment
import app.booking.listener.BookingActionListener
import app.booking.listener.WaitingListAction
import observers.TimetableBookingResultObserver
import observers.TimetableFavoriteObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import booking.repository.WaitingListRepository.WaitingListAddMode
import app.schedule.ScheduleDescriptionFragment
import app.schedule.WaitingListOptionsFragment
import reservations.TimetableBookingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

// Fragment principal del horario de reservas de actividades.
// Muestra las clases por fecha, permite reservar, cancelar y filtrar por tipo o actividad.
class TimetableBookingFragment : Fragment(), BookingActionListener {

    /**
     * Created on the first call to updateSchedules and reused afterwards; its list always starts
     * with a placeholder item, so schedule rows are shifted by one.
     */
    var adapter: TimetableAdapter? = null

    /**
     * Position of the row last acted on; written by showBookingProgress, onReserve,
     * onReserveWithText and onFavoriteChanged, and only written, never read, in this class.
     */
    var scheduleIndex: Int = INITIAL_INDEX
    /**
     * Optional preselected booking: its date sets the first selectedDate, its idSchedule is passed
     * to the adapter and used to scroll to that row, and it is sent with the data request in
     * onResume.
     */
    var bookingAction: TimetableBookingAction? = null
    /**
     * When true, the next onResume skips the reload and resets the flag to false, so it affects a
     * single resume only; nothing in this class sets it to true.
     */
    var skipNextResume = AtomicBoolean(false)
    /**
     * Progress bar of the row passed to showBookingProgress.
     */
    var loadingBar: ProgressBar? = null
    lateinit var binding: TimetableBookingListBinding
    lateinit var navController: NavController

    val viewModel: TimetableBookingViewModel by viewModel()

    /**
     * Lazy, so the settings repository is first read when onCreateView sets the progress color.
     */
    val primaryColor: Int by lazy { viewModel.settings.customAppRepository.getPrimaryColorInt() }

    /**
     * Dismissed before validating access or reserving; this class never assigns it.
     */
    var activeDialog: LoadingMessageDialog.Listener? = null

    private val secondaryColor: Int by lazy { viewModel.settings.customAppRepository.getButtonTextColorInt() }

    /**
     * Each observer is kept in a field so that onDestroyView removes the same instances
     * onViewCreated registered; three observer classes are each created twice, with a second
     * argument of 0 or 1.
     */
    private val schedulesObserver = TimetableBookingObserver(this, 0)
    private val placesObserver = BookingObserver(this, 0)
    private val placeMapObserver = CalendarObserver(this, 0)
    private val bookingResultObserver = TimetableBookingResultObserver(this)
    private val favoriteObserver = TimetableFavoriteObserver(this)
    /**
     * registerForActivityResult must run before the fragment is created, which is why it sits in a
     * property initializer; the filter screen's result goes to a FilterResultObserver.
     */
    private val filterLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterResultObserver(this))
    private val messageObserver = FilterResultObserver(this)
    private val validateAccessObserver = TimetableBookingObserver(this, 1)
    private val bookingErrorObserver = BookingObserver(this, 1)
    private val calendarDataObserver = CalendarObserver(this, 1)

    /**
     * The flag switches the favorites-only filter and reapplies the activity filter.
     */
    override fun setFavoritesOnly(favoritesOnly: Boolean) {
        viewModel.favoritesOnly = favoritesOnly
        viewModel.filterActivities()
    }

    /**
     * Tags used when showing dialogs with parentFragmentManager.
     */
    companion object {
        const val INITIAL_INDEX = 0
        const val SCHEDULE_DESCRIPTION_TAG = "SCHEDULE_DESCRIPTION_TAG"
        const val SUBSCRIBE_WAIT_QUEUE = "SUBSCRIBE_WAIT_QUEUE"
        const val CANT_INSCRIBE_QUEUE = "CANT_INSCRIBE_QUEUE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once each time the fragment is created, not on every resume.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_HorarioScreen_Listado", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimetableBookingListBinding.inflate(inflater)
        binding.setProgressColor(primaryColor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()

        //Observables
        viewModel.apply {
            // Bound to viewLifecycleOwner, so a recreated view gets fresh subscriptions;
            // onDestroyView also removes them explicitly.
            filteredSchedulesLiveData.observe(viewLifecycleOwner, schedulesObserver)
            placesLiveData.observe(viewLifecycleOwner, placesObserver)
            messageLiveData.observe(viewLifecycleOwner, messageObserver)
            bookingResultLiveData.observe(viewLifecycleOwner, bookingResultObserver)
            updateFavoriteLiveData.observe(viewLifecycleOwner, favoriteObserver)
            validateAccessLiveData.observe(viewLifecycleOwner, validateAccessObserver)
            sendCalendarDataLiveData.observe(viewLifecycleOwner, calendarDataObserver)
            bookingErrorLiveData.observe(viewLifecycleOwner, bookingErrorObserver)
            bookingPlaceMapLiveData.observe(viewLifecycleOwner, placeMapObserver)
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.timetableList.layoutManager = layoutManager
        binding.timetableList.setHasFixedSize(true)

        // With a preselected booking, its UTC timestamp is reformatted as yyyy-MM-dd in the club's
        // IANA time zone, so a late UTC evening instant can land on the next day for a zone ahead
        // of UTC.
        viewModel.selectedDate = if (null != bookingAction?.date) {
            val dateISOFormatter =
                DateFormatter.parse("yyyy-MM-dd'T'HH:mm:ss'Z'", bookingAction!!.date)
            DateFormatter.format(
                dateISOFormatter,
                "yyyy-MM-dd", viewModel.settings.getTimeZoneData().timeZoneByIana
            )
        } else {
            // Without one, today's date in the device's default time zone is used.
            val currentDate = Calendar.getInstance().time
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume unless skipNextResume is set.
        if (!skipNextResume.get()) {
            showLoading()
            viewModel.apply {
                // Inside apply, this is the view model, so the view model, not the fragment,
                // becomes the SignalR client's listener; after onDestroyView has nulled the
                // client, this line does nothing.
                signalRClient?.listener = this
            }
            // Reuses the stored bookingAction, so a preselected schedule is requested again on
            // each reload.
            viewModel.requestBookingDataList(viewModel.selectedDate, bookingAction)
        } else {
            skipNextResume.set(false)
        }
    }

    /**
     * Stops the hub connection before dropping the client; any exception from stop is printed and
     * swallowed so observer removal still runs.
     */
    override fun onDestroyView() {
        viewModel.apply {
            signalRClient?.let { client ->
                try {
                    client.hubConnection?.let { connection ->
                        connection.stop()
                        client.hubConnection = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (signalRClient != null) {
                signalRClient = null
            }
        }
        viewModel.apply {
            filteredSchedulesLiveData.removeObserver(schedulesObserver)
            placesLiveData.removeObserver(placesObserver)
            bookingPlaceMapLiveData.removeObserver(placeMapObserver)
            messageLiveData.removeObserver(messageObserver)
            bookingResultLiveData.removeObserver(bookingResultObserver)
            updateFavoriteLiveData.removeObserver(favoriteObserver)
            validateAccessLiveData.removeObserver(validateAccessObserver)
            sendCalendarDataLiveData.removeObserver(calendarDataObserver)
            bookingErrorLiveData.removeObserver(bookingErrorObserver)
        }
        super.onDestroyView()
    }

    /**
     * Mutates the given list by inserting the placeholder at index 0; the first call builds the
     * adapter and scrolls, and later calls only swap the contents.
     */
    fun updateSchedules(list: ArrayList<Any>) {
        val adapter = adapter
        if (adapter == null) {
            // Elemento inicial de relleno: las posiciones de los horarios quedan desplazadas en uno
            list.add(0, Any())
            val newAdapter = TimetableAdapter(
                list,
                this,
                viewModel.settings.getRegionalConfiguration(),
                bookingAction?.idSchedule,
                viewModel.selectedDate,
                viewModel.permission,
                primaryColor,
                secondaryColor
            )
            this.adapter = newAdapter
            binding.timetableList.adapter = newAdapter
            val action = bookingAction
            if (action != null) {
                // Schedule index i maps to row i + 1; indexOfFirst returns -1 when the id is
                // missing, giving 0, so no scroll happens. Example: the schedule at index 2 is
                // scrolled to row 3.
                val position = viewModel.schedules.indexOfFirst { it.id == action.idSchedule } + 1
                if (position > 0) {
                    // The scroll is posted 300 ms later on the main thread instead of running
                    // right after the adapter is set.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.timetableList.scrollToPosition(position)
                    }, 300)
                }
            } else {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Both sides are parsed back to midnight in the default time zone and compared; a
                // selectedDate not in yyyy-MM-dd makes parse throw.
                val isToday = format.parse(viewModel.selectedDate).time ==
                    format.parse(format.format(Calendar.getInstance().time)).time
                if (isToday) {
                    // Se desplaza al primer horario que empieza después de la hora actual
                    val hourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    // The current time is cut to HH:mm so it compares with timeStart parsed by the
                    // same format. Example: at 10:15 with starts 09:00, 10:00, 11:00, nextIndex is
                    // 2 and row 3 is shown; a class starting at 10:15 is skipped because after is
                    // strict.
                    val now = hourFormat.parse(hourFormat.format(Date()))
                    var nextIndex = -1
                    if (now != null) {
                        val size = viewModel.schedules.size
                        for (i in 0 until size) {
                            // SimpleDateFormat.parse throws ParseException for a timeStart it
                            // cannot read rather than returning null.
                            val start = hourFormat.parse(viewModel.schedules[i].timeStart)
                            if (start != null && start.after(now)) {
                                nextIndex = i
                                break
                            }
                        }
                    }
                    // With no later class nextIndex stays -1, position is 0 and no scroll happens.
                    val position = nextIndex + 1
                    if (position > 0) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.timetableList.scrollToPosition(position)
                        }, 300)
                    }
                }
            }
        } else {
            list.add(0, Any())
            // Replaces the rows in place and clears the adapter's selection; the scroll position
            // is left as it is.
            adapter.listReservations.clear()
            adapter.listReservations.addAll(list)
            adapter.selectedIds.clear()
            adapter.notifyDataSetChanged()
            // Reattaches the adapter if the RecyclerView holds a different one.
            if (binding.timetableList.adapter !== adapter) {
                binding.timetableList.adapter = adapter
            }
        }
    }

    override fun onFilterClicked() {
        val intent = Intent(requireContext(), FilterCalendarTypesActivity::class.java)
        // Solo los grupos que tienen algún horario en la lista
        val groups = ArrayList<CalendarBookingType>()
        groups.addAll(viewModel.calendarBookingTypes.filter { type ->
            viewModel.schedules.any { it.activity.idGroupActivity == type.id }
        })
        intent.putParcelableArrayListExtra("GROUPS_LIST_KEY", groups)
        // The HashSet drops duplicates by ActivityFilterType equality, so an activity with several
        // schedules is sent once; the list order is not fixed.
        val activities = HashSet<ActivityFilterType>()
        activities.addAll(viewModel.schedules.map {
            ActivityFilterType(it.activity.id, it.activity.idGroupActivity, it.activity.name)
        })
        intent.putParcelableArrayListExtra("ACTIVITIES_LIST_KEY", ArrayList(activities))
        // The current selection is passed so the filter screen starts from it.
        intent.putExtra("IDS_SELECTED_KEY", viewModel.selectedIds)
        filterLauncher.launch(intent)
    }

    override fun onScheduleSelected(schedule: Schedule) {
        ScheduleDescriptionFragment().apply {
            this.schedule = schedule
        }.show(
            parentFragmentManager,
            SCHEDULE_DESCRIPTION_TAG
        )
    }

    override fun onValidateAccess(schedule: Schedule) {
        // Any open loading dialog is closed before the view model call.
        activeDialog?.onDismiss()
        viewModel.validateAccess(schedule)
    }

    override fun showBookingProgress(schedule: Schedule, position: Int, progressBar: ProgressBar) {
        scheduleIndex = position
        this.loadingBar = progressBar

        viewModel.apply {
            // Only numbered-seat schedules load places; other schedules just record the position
            // and progress bar.
            if (schedule.bookingInfo.isNumberedSeat) {
                loadBookingPlaces(schedule)
            }
        }
    }

    override fun onReserve(schedule: Schedule, position: Int, placeNumber: Int?) {
        scheduleIndex = position
        activeDialog?.onDismiss()

        viewModel.reserveActivity(
            schedule,
            placeNumber,
            false
        )
    }

    override fun onWaitingListAction(schedule: Schedule, waitingListAction: WaitingListAction) {
        when (waitingListAction) {

            WaitingListAction.ADD_TO_WAITING_LIST -> {
                // Without the notification preference, only an informative single-button dialog
                // with no listener is shown.
                if (viewModel.settings.getMemberPreferences().notifications.wantPreference) {
                    // Permission values default to false and 0 minutes when calendarPermission is
                    // null.
                    val options = WaitingListOptionsFragment.WaitingListOptionsData(
                        schedule,
                        viewModel.calendarPermission?.isActiveWaitQueueNotification ?: false,
                        viewModel.calendarPermission?.isActiveWaitQueueAutomatic ?: false,
                        viewModel.calendarPermission?.amountMinutesFromActivityWaitQueue ?: 0
                    )

                    WaitingListOptionsFragment().apply {
                        this.options = options
                        // The this@ labels are needed because inside apply this is the options
                        // sheet; the chosen mode is passed to addToWaitingList after the loading
                        // frame is shown.
                        this.onResult = {
                            this@TimetableBookingFragment.binding.loadingFrame.visibility = View.VISIBLE
                            this@TimetableBookingFragment.viewModel.addToWaitingList(it, schedule)
                        }
                    }.show(parentFragmentManager, SUBSCRIBE_WAIT_QUEUE)
                } else {
                    DialogConfirmationDataSingleButton(
                        title = getString(R.string.txt_cant_inscribe_queue_title),
                        message = getString(R.string.txt_cant_inscribe_queue_body),
                        acceptText = getString(R.string.btn_txt_accept),
                        listener = null,
                        customColor = primaryColor
                    ).let {
                        ConfirmationSingleButtonDialog().apply {
                            this.data = it
                        }.show(parentFragmentManager, CANT_INSCRIBE_QUEUE)
                    }
                }
            }

            WaitingListAction.CANCEL_TO_WAITING_LIST -> {
                // Only the first button acts: it shows the loading frame and cancels the
                // waiting-list entry; the second button has no listener.
                val data = ResultData(
                    title = getString(R.string.txt_warning),
                    subtitle = getString(R.string.txt_confirm_cancel_queue_title),
                    text1 = getString(R.string.txt_confirm_cancel_queue_description),
                    textButton1 = getString(R.string.txt_confirm_title_button),
                    textButton2 = getString(R.string.btn_txt_no),
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                    level = LevelResultScreen.WARNING,
                    listener1 = {
                        binding.loadingFrame.visibility = View.VISIBLE
                        viewModel.cancelWaitingList(schedule)
                    }
                )

                ResultScreenFragment().apply {
                    this.resultData = data
                }.show(parentFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
            }

        }
    }

    override fun onReserveWithText(schedule: Schedule, position: Int, bookingText: String?) {
        scheduleIndex = position
        activeDialog?.onDismiss()
        viewModel.reserveActivityWithText(
            schedule,
            bookingText,
            false
        )
    }


    override fun onCancelBookingClicked(schedule: Schedule, position: Int) {
        // The confirm button delegates to BookingConfirmListener with the row position and
        // schedule.
        val data = ResultData(
            title = getString(R.string.txt_warning),
            subtitle = getString(R.string.txt_question_cancel_reservation),
            text1 = getString(R.string.txt_cancel_external_activity_msg),
            textButton1 = getString(R.string.btn_txt_yes),
            textButton2 = getString(R.string.btn_txt_no),
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
            level = LevelResultScreen.WARNING,
            listener1 = BookingConfirmListener(this, position, schedule)
        )

        ResultScreenFragment().apply {
            this.resultData = data
        }.show(parentFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
    }

    override fun onDateChanged(date: String?, weekBefore: Boolean) {
        if (date != null) {
            // A non-null date reloads the list for that day; null only
            // logs the week navigation event.
            showLoading()
            viewModel.requestBookingDataList(date, null)
        } else {
            if (weekBefore) {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "Evnt_Btn_horarioScreen_SemanaPrevia",
                    null
                )
            } else {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "Evnt_Btn_horarioScreen_SemanaSiguiente",
                    null
                )
            }
        }
    }

    override fun onFavoriteChanged(
        idActivity: Int,
        position: Int,
        assignFavorite: Boolean
    ) {
        // Records the row before the favorite call.
        scheduleIndex = position
        if (assignFavorite) {
            viewModel.assignFavoriteActivity(idActivity)
        } else {
            viewModel.deleteFavoriteActivity(idActivity)
        }
    }

    /**
     * Oculta la vista de carga
     */
    fun hideLoading() {
        binding.loadingFrame.visibility = View.GONE
    }

    /**
     * hideLoading only hides the frame, so the list stays GONE until other code makes it visible.
     */
    fun showLoading() {
        binding.timetableList.visibility = View.GONE
        binding.loadingFrame.visibility = View.VISIBLE
    }

    fun showBookingError(bookingException: BookingException?) {
        // The first code group gets a two-button dialog with ReservationRedirectNavigator, the
        // second a three-button dialog with PaymentRedirectNavigator; a null exception or any
        // other code shows nothing.
        when (bookingException?.code) {
            7033, 1120, 1122, 1124, 1126, 1128, 1130 -> {
                /*Pago y creditos*/
                bookingException?.run {
                    FeeAndCreditsDialogData(
                        title = getString(R.string.txt_premium_activity),
                        message = msg,
                        errorCode = code,
                        actionFee = actionFee,
                        actionCredits = actionCredits,
                        listener = ReservationRedirectNavigator(this@TimetableBookingFragment)
                    )
                }?.let {
                    FeeAndCreditsTwoButtonDialog().apply {
                        feeAndCreditsData = it
                        tintColor = primaryColor
                    }.show(parentFragmentManager, "")
                }
            }

            1121, 1123, 1125, 1127, 1129, 1131 -> {
                bookingException?.run {
                    FeeAndCreditsDialogData(
                        title = getString(R.string.txt_premium_activity),
                        message = msg,
                        errorCode = code,
                        actionFee = actionFee,
                        actionCredits = actionCredits,
                        listener = PaymentRedirectNavigator(this@TimetableBookingFragment)
                    )
                }?.let {
                    FeeAndCreditsThreeButtonDialog().apply {
                        feeAndCreditsData = it
                        tintColor = primaryColor
                    }.show(parentFragmentManager, "")
                }
            }
        }
    }

    override fun onSearchTextChanged(searchText: String) {
        // The search text comes from the header's search timer: the keyboard is hidden first and
        // the filter runs 100 ms later on the main thread.
        activity?.currentFocus?.also {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
        // Each call posts its own runnable and none is cancelled, so rapid calls each filter in
        // order and the last text wins.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.textToFilter = searchText
            viewModel.filterActivities()
        }, 100)
    }
}

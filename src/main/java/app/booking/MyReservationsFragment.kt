/*
 * Shows the user's reservations and handles the actions on each row. onViewCreated subscribes
 * seven observers to the view model's live data, and onDestroyView unsubscribes them and drops the
 * SignalR connection. onResume makes the view model the connection listener again and reloads. Row
 * actions either open a ResultScreenFragment whose confirm button calls the view model or start a
 * view model request. showBookingProgress remembers the schedule, position and progress bar that
 * loadingObserver and bookingObserver later fill in and refresh, and status text goes through the
 * host's progressDialog.
 */
package app.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.listener.ScheduleActionListener
import app.booking.listener.WaitingListAction
import app.databinding3.MyReservationsBinding
import app.dialogs.LoadingMessageDialog
import app.dialogs.ResultScreenFragment
import app.reservation.ui.ReservationListAdapter
import app.schedule.ScheduleDescriptionFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import reservations.MyReservationsViewModel

class MyReservationsFragment : Fragment(), ScheduleActionListener {
    /**
     * Provided by Koin and scoped to this fragment.
     */
    val viewModel: MyReservationsViewModel by viewModel()
    /**
     * Read lazily so the settings are looked up only on first use, once the view model exists; the
     * same value (the club's primary colour) sets the progress colour and is handed to the adapter,
     * with buttonTextColor.
     */
    val primaryColor by lazy { viewModel.settingsRepository.customAppRepository.getPrimaryColorInt() }
    val buttonTextColor by lazy { viewModel.settingsRepository.customAppRepository.getButtonTextColorInt() }
    /**
     * Inflated in onCreateView; resetAndLoad and the observers read it, so they must not run
     * before the view exists.
     */
    lateinit var binding: MyReservationsBinding
    lateinit var navController: NavController
    @JvmField
    var adapter: ReservationListAdapter? = null
    /**
     * The schedule, row position and progress bar last passed to showBookingProgress; the place
     * and map observers write into these.
     */
    private var schedule: Schedule? = null
    var position = 0
    private var progressBar: ProgressBar? = null
    /** The loading dialog of the tabs' host, set by MainTimetableBookingFragment. */
    @JvmField
    var progressDialog: LoadingMessageDialog.Listener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The progress colour binding takes the lazily read primary colour.
        binding = MyReservationsBinding.inflate(inflater)
        binding.setProgressColor(primaryColor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.reservationsList.layoutManager = LinearLayoutManager(context)
        binding.reservationsList.setHasFixedSize(true)
        // Each observer is bound to viewLifecycleOwner and is also removed by hand in
        // onDestroyView.
        viewModel.schedulesLiveData.observe(viewLifecycleOwner, schedulesObserver)
        viewModel.messageLiveData.observe(viewLifecycleOwner, messageObserver)
        viewModel.bookingResultLiveData.observe(viewLifecycleOwner, cancelBookingObserver)
        viewModel.placeReservationsLiveData.observe(viewLifecycleOwner, bookingObserver)
        viewModel.validateAccessLiveData.observe(viewLifecycleOwner, resultObserver)
        viewModel.bookingPlaceMapLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.favoriteActivityLiveData.observe(viewLifecycleOwner, favoriteObserver)
    }

    /**
     * Opens the schedule's description as a dialog in the child fragment manager.
     */
    override fun onScheduleSelected(schedule: Schedule) {
        val scheduleDescriptionFragment = ScheduleDescriptionFragment()
        scheduleDescriptionFragment.schedule = schedule
        scheduleDescriptionFragment.show(
            childFragmentManager,
            "SCHEDULE_DESCRIPTION_TAG"
        )
    }

    /**
     * isFavorite picks between assigning and deleting the favourite for activityId; position
     * is not used here.
     */
    override fun onFavoriteChanged(activityId: Int, position: Int, isFavorite: Boolean) {
        if (isFavorite) {
            viewModel.assignFavoriteActivity(activityId)
        } else {
            viewModel.deleteFavoriteActivity(activityId)
        }
    }

    /**
     * Asks for confirmation first; only the yes button has a listener, which receives this
     * fragment, the row position and the schedule.
     */
    override fun onCancelBookingClicked(schedule: Schedule, position: Int) {
        val resultData = ResultData().apply {
            title = getString(R.string.txt_warning)
            subtitle = getString(R.string.txt_question_cancel_reservation)
            text1 = getString(R.string.txt_cancel_external_activity_msg)
            textButton1 = getString(R.string.btn_txt_yes)
            textButton2 = getString(R.string.btn_txt_no)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            level = LevelResultScreen.WARNING
            listener1 = BookingConfirmCallback(this@MyReservationsFragment, position, schedule)
        }
        val frgmtResultScreen = ResultScreenFragment()
        frgmtResultScreen.resultData = resultData
        frgmtResultScreen.show(childFragmentManager, "CANCEL_MY_BOOKINGS_ACTIVITY_DIALOG")
    }

    override fun onWaitingListAction(schedule: Schedule, waitingListAction: WaitingListAction) {
        val resultData = ResultData().apply {
            title = getString(R.string.txt_warning)
            subtitle = getString(R.string.txt_confirm_cancel_queue_title)
            text1 = getString(R.string.txt_confirm_cancel_queue_description)
            textButton1 = getString(R.string.txt_confirm_title_button)
            textButton2 = getString(R.string.btn_txt_no)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            level = LevelResultScreen.WARNING
            // Confirming dismisses the host's loading dialog, then asks the view model to take
            // this schedule off the waiting list.
            listener1 = object : ResultScreenFragment.VoidCallback {
                override fun invoke() {
                    progressDialog?.onDismiss()
                    viewModel.cancelToWaitingList(schedule)
                }
            }
        }
        val frgmtResultScreen = ResultScreenFragment()
        frgmtResultScreen.resultData = resultData
        frgmtResultScreen.show(childFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
    }

    /**
     * Only numbered-seat schedules request their places; for other schedules nothing is fetched
     * and the given progress bar is not hidden here.
     */
    override fun showBookingProgress(schedule: Schedule, position: Int, progressDialog: ProgressBar) {
        this.schedule = schedule
        this.position = position
        progressBar = progressDialog
        if (schedule.bookingInfo.isNumberedSeat) {
            viewModel.getBookingPlaces(schedule)
        }
    }

    override fun onValidateAccess(schedule: Schedule) {
        progressDialog?.onDismiss()
        // Setting the message directly lets messageObserver show the loading text in the host
        // dialog before validation starts.
        viewModel.messageLiveData.value = R.string.txt_generic_loading
        viewModel.validateAccess(schedule)
    }

    override fun onDestroyView() {
        // Stopping the hub is wrapped, so a failure cannot skip the observer removal below; the
        // connection is cleared afterwards either way.
        try {
            viewModel.signalRConnection?.hubConnection?.stop()
            viewModel.signalRConnection?.hubConnection = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (viewModel.signalRConnection != null) {
            viewModel.signalRConnection = null
        }
        // These removals match the seven registrations in onViewCreated.
        viewModel.schedulesLiveData.removeObserver(schedulesObserver)
        viewModel.messageLiveData.removeObserver(messageObserver)
        viewModel.bookingResultLiveData.removeObserver(cancelBookingObserver)
        viewModel.placeReservationsLiveData.removeObserver(bookingObserver)
        viewModel.validateAccessLiveData.removeObserver(resultObserver)
        viewModel.bookingPlaceMapLiveData.removeObserver(loadingObserver)
        viewModel.favoriteActivityLiveData.removeObserver(favoriteObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume; with no connection, as after onDestroyView,
        // the call is skipped.
        viewModel.signalRConnection?.listener = viewModel
        resetAndLoad()
    }

    fun resetAndLoad() {
        // Puts the view in its loading state and empties the grouped list before the request, so a
        // reload starts from no groups.
        binding.reservationsList.visibility = View.GONE
        binding.messageText.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        viewModel.groupedSchedules.clear()
        viewModel.requestReservationsData()
    }

    /** The day-grouped list: ReservationObserver kind 0. */
    private val schedulesObserver = ReservationObserver(this, 0)

    /**
     * Each message replaces the text of the host's loading dialog.
     */
    private val messageObserver = Observer<Int?> {
        // Null values are ignored; each value is a string resource id resolved here.
        it?.let { progressDialog?.onMessageChanged(getString(it)) }
    }
    private val cancelBookingObserver = Observer<BookingResult?> {
        // The host dialog is confirmed for every value, null included, before the result is
        // checked.
        progressDialog?.onConfirm()
        if (it == null) return@Observer
        // A successful cancellation reloads the whole list through resetAndLoad.
        if (it.result) {
            resetAndLoad()
        } else {
            val resultData = ResultData().apply {
                title = getString(R.string.txt_ops)
                subtitle = getString(R.string.txt_something_didnt_go_well)
                type = TypeResultScreen.DOUBLE_TEXT
                // message is a string resource id; without one, the generic booking error text is
                // used.
                text1 = getString(it.message ?: R.string.txt_booking_error)
                level = LevelResultScreen.ERROR
            }
            val frgmtResultScreen = ResultScreenFragment()
            frgmtResultScreen.resultData = resultData
            frgmtResultScreen.show(childFragmentManager, "")
        }
    }
    private val loadingObserver = Observer<BookingPlaceMap?> {
        // If no schedule was remembered, only the bar and the row at position are updated.
        schedule?.bookingPlaceMap = it
        progressBar?.visibility = View.INVISIBLE
        adapter?.notifyItemChanged(position)
    }
    /**
     * A copy of the numbered seats goes on the remembered schedule, as the repository refills the
     * same list for the next schedule; like loadingObserver, refreshes its row.
     */
    private val bookingObserver = Observer<ArrayList<PlaceReservationInfo>?> {
        // A null list clears the schedule's places.
        schedule?.places = it?.let { ArrayList(it) }
        progressBar?.visibility = View.INVISIBLE
        adapter?.notifyItemChanged(position)
    }
    /**
     * Every booking of the activity takes the new favourite state, or keeps the old one with a
     * message when the call failed; the adapter shows the view model's grouped list itself.
     */
    private val favoriteObserver = Observer<UpdateFavoriteActivity?> { update ->
        if (update == null) return@Observer
        // A failed update only adds a long toast; the loop below still runs.
        if (!update.success) {
            Toast.makeText(context, R.string.txt_not_process_favorite, Toast.LENGTH_LONG).show()
        }
        viewModel.groupedSchedules.forEach { (_, schedules) ->
            schedules.forEach {
                if (it.activity.id == update.scheduleActivityId) {
                    // Success gives the requested state and failure its opposite: isFavorite true
                    // with success false sets false, and isFavorite false with success false sets
                    // true.
                    it.favorite = if (update.isFavorite) update.success else !update.success
                }
            }
        }
        // The whole list is redrawn, because matching bookings can sit in any day group.
        adapter?.notifyDataSetChanged()
    }
    /** The access validation: ReservationObserver's other kind. */
    private val resultObserver = ReservationObserver(this, 1)

    companion object {
        const val DEFAULT_INDEX = 1
    }
}

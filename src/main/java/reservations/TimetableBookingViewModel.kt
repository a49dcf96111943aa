/*
 * Drives a timetable booking screen: it loads a day's calendar and its booking types from
 * repositories, marks favourite activities, and filters the schedules by favourites, free text and
 * selected activity or group ids. Results reach the screen through single-event live data.
 * Bookings go out through repository calls that carry the connection id of a shared BookingHub,
 * and this class is that hub's listener, so onBooked, onConnected, onCanceled and onError come
 * back here. Each booking attempt stores its schedule, place and text so that retryReservation can
 * resend it. A request that succeeds starts a BookingTimeoutTimer, which the hub callbacks cancel.
 */
package reservations

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.booking2.BookingHub
import app.booking2.BookingListener
import app.config.SingleLiveEvent
import utils.normalize
import util.UrlBuilder
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import booking.repository.AssignFavoriteActivitiesRepository
import booking.repository.BookActivityRepository
import booking.repository.BookingPlacesRepository
import booking.repository.CalendarAppRepository
import booking.repository.CancelActivityRepository
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.repository.FavoriteActivitiesRepository
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import booking.repository.WaitingListRepository.WaitingListAddMode
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.api.signalr.BookingException
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.FilterTypeSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimetableBookingViewModel(
    context: Context,
    val calendarAppRepository: CalendarAppRepository,
    val bookingPlacesRepository: BookingPlacesRepository,
    val favoriteActivitiesRepository: FavoriteActivitiesRepository,
    val deleteFavoriteActivitiesRepository: DeleteFavoriteActivitiesRepository,
    val assignFavoriteActivitiesRepository: AssignFavoriteActivitiesRepository,
    val deleteBookingRepository: CancelActivityRepository,
    val bookActivityRepository: BookActivityRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settings: SettingsRepository,
    val validateAccessRepository: ValidateAccessRepository,
    val waitingListRepository: WaitingListRepository
) : ViewModel(), BookingListener {

    /**
     * Set from the calendar passed to onCalendarLoaded; calendarPermission below is set
     * separately, by requestBookingDataList.
     */
    var permission: Permission? = null

    var favoritesOnly = false
    var timer: CountDownTimer? = null
    /**
     * The schedule id, place number and text of the latest booking attempt, kept so that
     * retryReservation can resend it and the hub callbacks know which schedule was involved.
     */
    private var scheduleToBook: Int? = null
    private var placeToBook: Int? = null
    private var bookingTextToSend: String? = null
    /**
     * Once true, a successful booking request no longer starts the timeout timer. onCanceled,
     * onConnected and onError set it to true, and no method in this class sets it back to false.
     */
    var killTimer = false

    var calendarPermission: Permission? = null

    /**
     * Holds Schedule items typed as Any; filterActivities fills it, and requestBookingDataList
     * sets it to null when the calendar request fails.
     */
    val filteredSchedulesLiveData: SingleLiveEvent<ArrayList<Any>> = SingleLiveEvent()
    var schedules = arrayListOf<Schedule>()
    var selectedDate: String = ""
    var textToFilter: String = ""
    var selectedFilter: FilterTypeSelected = FilterTypeSelected()
    /**
     * Another name for selectedFilter: reading it returns the same object, not a copy.
     */
    val selectedIds: FilterTypeSelected get() = selectedFilter
    val placesLiveData = SingleLiveEvent<ArrayList<PlaceReservationInfo>>()
    val bookingPlaceMapLiveData = SingleLiveEvent<BookingPlaceMap>()
    val messageLiveData = SingleLiveEvent<Int>()
    val bookingResultLiveData = SingleLiveEvent<BookingResult?>()
    val updateFavoriteLiveData = SingleLiveEvent<UpdateFavoriteActivity?>()
    val validateAccessLiveData = SingleLiveEvent<ValidateAccessInfo>()
    val bookingErrorLiveData = SingleLiveEvent<Pair<Boolean, String>?>()
    /**
     * Stays empty until the hub calls onBooked; every bookActivity call sends the current value.
     */
    var connectionId: String = ""
    val calendarBookingTypes = arrayListOf<CalendarBookingType>()
    val sendCalendarDataLiveData = SingleLiveEvent<SendCalendarData>()
    var signalRClient: BookingHub? = null
    var selectedScheduleId: Int? = null
    var viewModelCleared = false

    init {
        // The hub URL is the SignalR base URL followed by the connect endpoint, formatted with the
        // current centre id.
        val signalRUrl =
            UrlBuilder.getBaseUrl(context, R.string.url_base_signalr) + context.resources.getString(
                R.string.endpoint_signalr_connect,
                centersRepository.getCenterId()
            )
        val token = loginRepository.getToken()
        // BookingHub.instance is shared, so only the first view model creates it. Each later view
        // model reuses that hub and makes itself the listener, which means callbacks reach only
        // the most recently created view model.
        if (BookingHub.instance == null) {
            BookingHub.instance = BookingHub(signalRUrl, token)
        }
        signalRClient = BookingHub.instance
        signalRClient?.listener = this
        // The connection is started and the handlers registered only for members allowed to book,
        // and only while the hub has no hubConnection yet, so a second view model does not
        // register the handlers twice.
        if (settings.getMemberPermission().canBook) {
            if (signalRClient?.hubConnection == null) {
                signalRClient?.start()
                signalRClient?.registerHandlers()
            }
        }
    }

    /**
     * Uses only the first day of the calendar, so the calendar must have at least one entry. Each
     * schedule whose activity id matches a favourite's idActivity is flagged; flags already true
     * are never cleared. With a null favorites list, no flags change.
     */
    fun onCalendarLoaded(calendarData: CalendarData, favorites: FavoriteActivities?) {
        this.permission = calendarData.permission
        calendarData.calendar[0].schedules.forEach { schedule ->
            favorites?.forEach { favorite ->
                if (schedule.activity.id == favorite.idActivity) {
                    schedule.favorite = true
                }
            }
        }
        schedules = calendarData.calendar[0].schedules
        filterActivities()
    }

    suspend fun loadBookingTypes() {
        // Types are fetched only once while the list is non-empty. A failed result leaves the list
        // empty, so the next call tries again.
        if (calendarBookingTypes.isNotEmpty()) return
        val result = withContext(Dispatchers.Default) {
            calendarAppRepository.getCalendarBookingTypes()
        }
        if (result is Result.Success) {
            calendarBookingTypes.clear()
            result.data.forEach { calendarBookingType ->
                calendarBookingTypes.add(calendarBookingType)
            }
        }
    }

    private fun containsWithName(schedule: Schedule): Boolean {
        // A missing staff member or name part becomes an empty string. For example, a schedule
        // with no staff gives " ", which trim turns into "", and that matches only an empty
        // textToFilter. After that, only the activity name can match.
        val name = if (schedule.staff?.name != null) schedule.staff?.name ?: "" else ""
        val lastName =
            if (schedule.staff?.lastName != null) schedule.staff?.lastName ?: "" else ""
        val message = "$name $lastName"
        // Only the schedule side is passed through normalize; textToFilter is compared as it
        // stands, ignoring case.
        return normalize(message.trim()).contains(textToFilter, ignoreCase = true) ||
                normalize(schedule.activity.name).contains(textToFilter, ignoreCase = true)
    }

    fun filterActivities() {
        viewModelScope.launch {
            val filteredSchedules = withContext(Dispatchers.Default) {
                // Without favourites, text or selected ids, the full list is published unchanged.
                // Otherwise filtering runs in two stages. Example: with favoritesOnly false,
                // textToFilter "yo" and activityIdSelected {5}, the first stage keeps schedules
                // whose staff name or activity name contains "yo". The second stage keeps those
                // among them whose activity id is 5 or whose group id is in groupInSelected.
                if (favoritesOnly || textToFilter.isNotEmpty() || selectedFilter.activityIdSelected.isNotEmpty() || selectedFilter.groupInSelected.isNotEmpty()) {
                    val filteredList: List<Schedule> =
                        schedules.filter { schedule ->
                            return@filter when {
                                favoritesOnly -> {
                                    when {
                                        textToFilter.isEmpty() -> {
                                            schedule.favorite
                                        }
                                        else -> {
                                            schedule.favorite && containsWithName(schedule)
                                        }
                                    }
                                }
                                else -> {
                                    containsWithName(schedule)
                                }
                            }
                        }
                    when {
                        selectedFilter.activityIdSelected.isNotEmpty() || selectedFilter.groupInSelected.isNotEmpty() -> {
                            filteredList.filter {
                                (selectedFilter.activityIdSelected.contains(it.activity.id) ||
                                        selectedFilter.groupInSelected.contains(it.activity.idGroupActivity))
                            }
                        }
                        else -> {
                            filteredList
                        }
                    }
                } else {
                    schedules
                }
            }
            // The filtered List<Schedule> is copied into a new ArrayList<Any> to match the live
            // data's type.
            val setFilteredSchedules = arrayListOf<Any>().apply {
                addAll(filteredSchedules)
            }
            filteredSchedulesLiveData.value = setFilteredSchedules
        }
    }

    /**
     * Booking types are loaded before the calendar. When a bookingItem is given, its places are
     * fetched and attached to the matching schedule of the first calendar day, and a failed places
     * request is ignored. Favourites are then handled by FavoriteActivitiesLoader with the
     * calendar data.
     */
    fun requestBookingDataList(selectedData: String, bookingItem: TimetableBookingAction?) {
        selectedDate = selectedData
        viewModelScope.launch {
            loadBookingTypes()
            val calendarResponse = withContext(Dispatchers.Default) {
                calendarAppRepository.getCalendarApp(selectedData)
            }
            when (val result = calendarResponse) {
                is Result.Success -> {
                    calendarPermission = result.data.permission
                    bookingItem?.apply {
                        val bookingPlacesResult = withContext(Dispatchers.Default) {
                            bookingPlacesRepository.getBookingPlaces(idSchedule)
                        }
                        when (bookingPlacesResult) {
                            is Result.Success -> {
                                val filteredSchedules = result.data.calendar[0].schedules
                                for (pos in filteredSchedules.indices) {
                                    if (filteredSchedules[pos].id == this@apply.idSchedule) {
                                        when {
                                            // A numbered layout is flattened and turned into a
                                            // list of place reservations on the schedule. Any
                                            // other result stores the place map on the schedule
                                            // instead.
                                            bookingPlacesResult.data.bookingPlaceNumbered != null -> {
                                                val flattenPlaces =
                                                    bookingPlacesRepository.flattenPlaces(
                                                        bookingPlacesResult.data.bookingPlaceNumbered!!
                                                    )
                                                filteredSchedules[pos].places =
                                                    bookingPlacesRepository.toPlaceReservations(
                                                        flattenPlaces
                                                    )
                                                break
                                            }
                                            else -> {
                                                filteredSchedules[pos].bookingPlaceMap =
                                                    bookingPlacesResult.data.bookingPlaceMap
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    viewModelScope.launch {
                        FavoriteActivitiesLoader(this@TimetableBookingViewModel, result.data)
                    }
                }
                is Result.Failure -> {
                    filteredSchedulesLiveData.value = null
                }
            }
        }
    }

    /**
     * The hub's message must equal "CONNECTED" exactly, with case respected. The schedule and
     * place are stored before the request, so a retry or hub callback can refer to them even if
     * the request fails.
     */
    fun reserveActivity(schedule: Schedule, placeNumber: Int?, validate: Boolean) {
        signalRClient?.start()
        // Booking is only sent while the hub reports a live connection
        if (signalRClient?.message.equals("CONNECTED", ignoreCase = false)) {
            scheduleToBook = schedule.id
            placeToBook = placeNumber
            viewModelScope.launch {
                val bookingResponse = withContext(Dispatchers.Default) {
                    bookActivityRepository.bookActivity(
                        schedule.id, placeNumber, connectionId, validate
                    )
                }
                when (bookingResponse) {
                    is Result.Success -> {
                        // The timer is started only after the request succeeds; a failed request
                        // publishes an unsuccessful result straight away instead.
                        if (!killTimer) timer = BookingTimeoutTimer(this@TimetableBookingViewModel)
                            .start()
                    }
                    is Result.Failure -> bookingResultLiveData.value =
                        BookingResult(false)
                }
            }
        } else {
            bookingResultLiveData.value = BookingResult(false)
        }
    }

    /**
     * Works like reserveActivity but sends booking text instead of a place. It clears placeToBook
     * so that retryReservation picks the text path.
     */
    fun reserveActivityWithText(schedule: Schedule, bookingText: String?, validate: Boolean) {
        signalRClient?.start()
        if (signalRClient?.message.equals("CONNECTED", ignoreCase = false)) {
            scheduleToBook = schedule.id
            placeToBook = null
            bookingTextToSend = bookingText
            viewModelScope.launch {
                val bookingResponse = withContext(Dispatchers.Default) {
                    // A null booking text is sent as an empty string.
                    bookActivityRepository.bookActivity(
                        schedule.id, bookingText ?: "", connectionId, validate
                    )
                }
                when (bookingResponse) {
                    is Result.Success -> {
                        if (!killTimer) timer = BookingTimeoutTimer(this@TimetableBookingViewModel)
                            .start()
                    }
                    is Result.Failure -> bookingResultLiveData.value =
                        BookingResult(false)
                }
            }
        } else {
            bookingResultLiveData.value = BookingResult(false)
        }
    }

    fun retryReservation(validate: Boolean) {
        // The stored schedule is looked up in the currently loaded schedules. If the list no
        // longer holds it, for example after another date was loaded, a failed result with the
        // "cannot process now" message is published.
        if (schedules.any { it.id == scheduleToBook }) {
            val place = placeToBook
            val text = bookingTextToSend
            val schedule = schedules.first { it.id == scheduleToBook }
            // The place path is taken when a place is stored or no text is. For example, place
            // null with text "row 3" resends through reserveActivityWithText, while place 4 always
            // resends through reserveActivity.
            if (place != null || text == null) {
                reserveActivity(schedule, place, validate)
            } else {
                reserveActivityWithText(schedule, text, validate)
            }
        } else {
            bookingResultLiveData.value =
                BookingResult(false, R.string.txt_not_process_booking_now)
        }
    }

    override fun onCanceled() {
        // scheduleToBook is kept, so a later retry resends the same schedule without a place or
        // text.
        placeToBook = null
        bookingTextToSend = null
        // The hub calls back on its own thread; the timer is stopped on the main thread, where
        // the requests' answers start it, so a start and a stop cannot interleave.
        viewModelScope.launch {
            killTimer = true
            timer?.cancel()
            timer = null
        }
        // The cancel sets selectedScheduleId, also for a class booked before this screen opened
        (selectedScheduleId ?: scheduleToBook)?.let {
            // selectedScheduleId is set before the launch, so the value is in place when
            // ScheduleCurrentIdRequester runs with this view model.
            selectedScheduleId = it
            viewModelScope.launch {
                ScheduleCurrentIdRequester(this@TimetableBookingViewModel)
            }
        }
    }

    override fun onBooked(connectionId: String) {
        // Stored for the next booking request; this callback starts no coroutine.
        this.connectionId = connectionId
    }

    override fun onConnected() {
        // Stops the timeout timer on the main thread, as onCanceled does. The booked schedule then
        // becomes selectedScheduleId for ScheduleCurrentIdRequester, but only if an attempt was
        // made from this view model.
        viewModelScope.launch {
            killTimer = true
            timer?.cancel()
            timer = null
        }
        scheduleToBook?.let {
            selectedScheduleId = it
            viewModelScope.launch {
                ScheduleCurrentIdRequester(this@TimetableBookingViewModel)
            }
        }
    }


    /** Cancels the member's booking of [schedule]; the hub then reports the cancellation. */
    fun booking(schedule: Schedule) {
        viewModelScope.launch { CancelBookingCoroutine(this@TimetableBookingViewModel, schedule) }
    }

    /**
     * This and the following actions each launch their helper in viewModelScope with this view
     * model, so the work ends when the view model is cleared.
     */
    fun validateAccess(schedule: Schedule) {
        viewModelScope.launch { validateAccessCoroutine(this@TimetableBookingViewModel, schedule) }
    }

    fun loadBookingPlaces(schedule: Schedule) {
        viewModelScope.launch { BookingPlacesLoader(this@TimetableBookingViewModel, schedule) }
    }

    fun assignFavoriteActivity(idActivity: Int) {
        viewModelScope.launch { AssignFavoriteActivityCoroutine(this@TimetableBookingViewModel, idActivity) }
    }

    fun deleteFavoriteActivity(idActivity: Int) {
        viewModelScope.launch { DeleteFavoriteActivityCoroutine(this@TimetableBookingViewModel, idActivity) }
    }

    fun addToWaitingList(mode: WaitingListAddMode, schedule: Schedule) {
        viewModelScope.launch { AddToWaitingListCoroutine(this@TimetableBookingViewModel, mode, schedule) }
    }

    fun cancelWaitingList(schedule: Schedule) {
        viewModelScope.launch { CancelToWaitingListCoroutine(this@TimetableBookingViewModel, schedule) }
    }

    override fun onError(exception: BookingException) {
        // Stopping the timer first means a late timeout cannot fire after the error result has
        // been published.
        viewModelScope.launch {
            killTimer = true
            timer?.cancel()
            timer = null
        }
        // Called on the hub's thread, so the result is posted to the main thread.
        bookingResultLiveData.postValue(BookingResult(false, bookingException = exception))
    }
}

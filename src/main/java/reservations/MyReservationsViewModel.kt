/*
 * Backs a reservations screen: it loads the member's reservation history and favorite activities
 * on background threads, groups the schedules by day and publishes them, validates access to a
 * schedule, and relays booking hub events. Results leave only through the SingleLiveEvent fields,
 * which observers read. Booking outcomes arrive by two paths that share finished, countDownTimer
 * and bookingResultLiveData: the hub callbacks, which cancel the timer and report, and a timer
 * held in countDownTimer whose finish reports a timeout failure if no callback came first.
 * Favorite, waiting list and place actions are handed to job objects that receive this view model.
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
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository.SettingsRepository
import booking.repository.AssignFavoriteActivitiesRepository
import booking.repository.BookingPlacesRepository
import booking.repository.CancelActivityRepository
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.repository.FavoriteActivitiesRepository
import booking.repository.ReservationHistoryRepository
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.api.signalr.BookingException
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import com.zalnerix.common.entities.uimodel.timetablebooking.ValidateAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyReservationsViewModel(
    context: Context,
    val centerPreferences: SelectedCenterPreferences,
    val loginPreferences: LoginPreferences,
    val settingsRepository: SettingsRepository,
    val favoriteActivitiesRepository: FavoriteActivitiesRepository,
    val deleteBookingRepository: CancelActivityRepository,
    private val reservationHistoryRepository: ReservationHistoryRepository,
    val deleteFavoriteActivitiesRepository: DeleteFavoriteActivitiesRepository,
    val assignFavoriteActivitiesRepository: AssignFavoriteActivitiesRepository,
    val bookingPlacesRepository: BookingPlacesRepository,
    private val validateAccessRepository: ValidateAccessRepository,
    val waitingListRepository: WaitingListRepository
) : ViewModel(), BookingListener {

    /**
     * Each day becomes a pair of its dateProgram and its schedules sorted with
     * ReservationHistoryRepository.ScheduleTimeComparator; null is posted when the history request
     * fails or the calendar has no days.
     */
    val schedulesLiveData = SingleLiveEvent<ArrayList<Pair<String, ArrayList<Schedule>>>>()
    /**
     * Carries string resource ids, such as the loading and waiting messages that
     * BookingCountdownTimer posts as its ticks pass.
     */
    val messageLiveData = SingleLiveEvent<Int>()
    /**
     * Written both by the hub callbacks below and by BookingCountdownTimer.onFinish, which posts
     * BookingResult(false) with no exception on timeout.
     */
    val bookingResultLiveData = SingleLiveEvent<BookingResult>()
    val favoriteActivityLiveData = SingleLiveEvent<UpdateFavoriteActivity>()

    /**
     * Reused across loads and posted itself, so observers hold the same list that the next
     * populateSchedules call clears and refills.
     */
    val groupedSchedules = arrayListOf<Pair<String,ArrayList<Schedule>>>()
    /**
     * Set to true by each hub callback that ends a booking attempt.
     */
    var finished = false
    /**
     * Cancelled and cleared by the hub callbacks, so its onFinish cannot post a timeout after a
     * real result.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Keeps its empty value until onBooked stores the token the hub sends.
     */
    var sessionToken = ""
    var signalRConnection: BookingHub? = null

    val placeReservationsLiveData = SingleLiveEvent<ArrayList<PlaceReservationInfo>?>()
    val bookingPlaceMapLiveData = SingleLiveEvent<BookingPlaceMap>()

    val validateAccessLiveData = SingleLiveEvent<ValidateAccessInfo>()

    /**
     * The hub is a shared singleton: only the first view model creates it with this URL and access
     * token, later ones reuse it as is, and each one sets itself as its listener, so callbacks go
     * to the most recently created view model.
     */
    init {
        val url = context.resources.getString(R.string.url_base_signalr) +
            context.resources.getString(R.string.endpoint_signalr_connect, centerPreferences.getCenterId())
        // This local shadows the sessionToken property, which this block leaves unchanged.
        val sessionToken = loginPreferences.getAccessToken()
        if (BookingHub.instance == null) { // Si ya ha sido instanciada no volverla a crear
            BookingHub.instance = BookingHub(url, sessionToken)
        }
        signalRConnection = BookingHub.instance
        signalRConnection?.listener = this
        // The connection is started only for members allowed to book and only while the hub has no
        // hubConnection; handlers are registered right after start.
        if (settingsRepository.getMemberPermission().canBook &&
            signalRConnection?.hubConnection == null) {
            signalRConnection?.start()
            signalRConnection?.registerHandlers()
        }
    }


    /**
     * Favorites are fetched only after the history succeeds, in a second launch; a failed
     * favorites call still shows the history, just without favorite marks.
     */
    fun requestReservationsData() {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { reservationHistoryRepository.getReservationHistory() }) {
                is Result.Success -> {
                    val reservationHistory = result.data
                    viewModelScope.launch {
                        when (val resultFavorite = withContext(Dispatchers.IO) { favoriteActivitiesRepository.getFavoriteActivities() }) {
                            is Result.Success -> {
                                val favoriteActivities = resultFavorite.data
                                populateSchedules(reservationHistory, favoriteActivities)
                            }
                            is Result.Failure -> {
                                populateSchedules(reservationHistory, null)
                            }
                        }
                    }
                }
                is Result.Failure -> schedulesLiveData.value = null
            }
        }
    }

    /**
     * Maps the access check to a ValidateAccessInfo code: 200 on success, 7033 passed through,
     * 7008 treated as success, any other first error 400 with its message, and 400 when the
     * failure carries no data.
     */
    fun validateAccess(schedule: Schedule) {
        viewModelScope.launch {
            when (val result =
                withContext(Dispatchers.IO) { validateAccessRepository.validateAccess(schedule.id) }) {
                is Result.Success -> {
                    // The streaming URL may be null; workout access is built only when the booking
                    // info has a workout id.
                    val urlStreaming: String? = schedule.bookingInfo.urlStreaming
                    val accessToWorkout: AccessToWorkout? =
                        if (schedule.bookingInfo.idWorkout != null) {
                            AccessToWorkout(
                                idShedudle = schedule.bookingInfo.idSchedule,
                                idWorkout = schedule.bookingInfo.idWorkout!!
                            )
                        } else {
                            null
                        }
                    validateAccessLiveData.value = ValidateAccessInfo(
                        code = 200,
                        url = urlStreaming,
                        accessToWorkout = accessToWorkout
                    )
                }
                is Result.Failure -> {
                    // The run fallback fires only when data is null, because the let block yields
                    // Unit otherwise; a non-null error that is not an ErrorArray, or whose errors
                    // list is null or empty, posts nothing.
                    result.data?.let { error ->
                        if (error is ErrorArray) {
                            error.errors?.let {
                                if (it.isNotEmpty())
                                    // Only the first error decides the outcome; for example errors
                                    // with codes 7008 then 7033 yield code 200.
                                    when (it.first().code) {
                                        7033 -> {
                                            validateAccessLiveData.value =
                                                ValidateAccessInfo(
                                                    code = 7033
                                                )
                                        }
                                        7008 -> { // se trata como acceso valido
                                            // Builds the same info as the success branch above, so
                                            // the two branches must be kept alike.
                                            val urlStreaming: String? = schedule.bookingInfo.urlStreaming
                                            val accessToWorkout: AccessToWorkout? =
                                                if (schedule.bookingInfo.idWorkout != null) {
                                                    AccessToWorkout(
                                                        idShedudle = schedule.bookingInfo.idSchedule,
                                                        idWorkout = schedule.bookingInfo.idWorkout!!
                                                    )
                                                } else {
                                                    null
                                                }
                                            validateAccessLiveData.value = ValidateAccessInfo(
                                                code = 200,
                                                url = urlStreaming,
                                                accessToWorkout = accessToWorkout
                                            )
                                        }
                                        else -> {
                                            validateAccessLiveData.value =
                                                ValidateAccessInfo(
                                                    code = 400,
                                                    errorMessage = it.first().message
                                                )
                                        }
                                    }
                            }
                        }
                    } ?: run {
                        validateAccessLiveData.value =
                            ValidateAccessInfo(code = 400)
                    }
                }
            }
        }
    }


    /**
     * Each action below runs in viewModelScope, so it stops when the view model is cleared; its
     * job object receives this view model and the argument and is then invoked with ().
     */
    fun assignFavoriteActivity(idActivity: Int) {
        viewModelScope.launch { AssignFavoriteActivityJob(this@MyReservationsViewModel, idActivity)() }
    }

    fun deleteFavoriteActivity(idActivity: Int) {
        viewModelScope.launch { DeleteFavoriteActivityJob(this@MyReservationsViewModel, idActivity)() }
    }

    fun cancelToWaitingList(schedule: Schedule) {
        viewModelScope.launch { CancelToWaitingListJob(this@MyReservationsViewModel, schedule)() }
    }

    fun getBookingPlaces(schedule: Schedule) {
        viewModelScope.launch { GetBookingPlacesJob(this@MyReservationsViewModel, schedule)() }
    }

    /**
     * Only stores the token; no result is posted and the timer keeps running.
     */
    override fun onBooked(sessionToken: String) {
        this.sessionToken = sessionToken
    }

    /**
     * Cancelling before posting stops the timer's onFinish from later overwriting this success
     * with a timeout; postValue, unlike the value assignments elsewhere in this class, is accepted
     * by LiveData from any thread.
     */
    override fun onCanceled() {
        finished = true
        countDownTimer?.cancel()
        countDownTimer = null
        bookingResultLiveData.postValue(BookingResult(true))
    }

    /**
     * Handled exactly like onCanceled, reporting a successful BookingResult.
     */
    override fun onConnected() {
        finished = true
        countDownTimer?.cancel()
        countDownTimer = null
        bookingResultLiveData.postValue(BookingResult(true))
    }

    override fun onError(exception: BookingException) {
        finished = true
        countDownTimer?.cancel()
        countDownTimer = null
        // Unlike onCanceled and onConnected, an error reports a failure and carries the exception.
        bookingResultLiveData.postValue(BookingResult(false, bookingException = exception))
    }

    /**
     * Marks favorites in place on the fetched Schedule objects: a schedule whose activity id
     * equals any favorite's idActivity gets favorite = true, so favorites with idActivity 5 mark
     * every schedule of activity 5 on every day; flags are never set back to false here.
     */
    private fun populateSchedules(
        reservationHistory: ReservationHistoryData,
        favoriteActivities: FavoriteActivities?
    ) {
        groupedSchedules.clear()
        // An empty calendar posts null, the same signal as a failed request.
        if (reservationHistory.calendar.isNotEmpty()) {
            reservationHistory.calendar.forEach {
                it.schedules.forEach { schedule ->
                    favoriteActivities?.forEach { favoriteActivity ->
                        if (schedule.activity.id == favoriteActivity.idActivity) {
                            schedule.favorite = true
                        }
                    }
                }

                // groupedSchedules is cleared first, so each call to requestReservationsData
                // replaces the days in the same list.
                groupedSchedules.add(
                    Pair(
                        it.dateProgram, // Nombre del grupo
                        arrayListOf<Schedule>().apply {
                            // Sorting a copy leaves the day's own schedules list in its original
                            // order.
                            addAll(it.schedules.sortedWith(ReservationHistoryRepository.ScheduleTimeComparator()))
                        }
                    )
                )
            }
            schedulesLiveData.value = groupedSchedules
        } else {
            schedulesLiveData.value = null
        }
    }

}

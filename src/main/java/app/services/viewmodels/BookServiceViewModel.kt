/*
 * Drives a booking screen for the one service named by idService. Slot data goes to a state flow
 * and dialogs and outcomes go to a separate event flow, and both are exposed read-only.
 * Construction starts slot loading through GetSlotsInDaySelected, which is given this view model.
 * Booking and cancelling call the services repository on the IO dispatcher and set the event to
 * loading first. Any failure is handed to ProcessAfterBookOrCancel, and resetState turns every
 * dialog flag back off.
 */
package app.services.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CentersRepository
import app.repository.SettingsRepository
import servicesrepository.ServicesRepository
import apiresult.Result
import com.zalnerix.common.entities.api.services.BookServiceRequest
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import com.zalnerix.common.entities.uimodel.services.SlotInTime
import com.zalnerix.common.entities.uimodel.services.SlotsAndProfessionals
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BookServiceViewModel(
    internal val idService: String,
    internal val settingsRepository: SettingsRepository,
    internal val servicesRepository: ServicesRepository,
    private val centersRepository: CentersRepository

) : ViewModel() {
    /**
     * Each assignment to either flow replaces the whole value, so setting one field returns every
     * other field to its default.
     */
    internal val uiStateFlow = MutableStateFlow(DetailServiceUiState())
    val uiState = uiStateFlow.asStateFlow()
    /**
     * A StateFlow emits only when the new value differs from the current one, and data classes
     * compare by value, so assigning an equal event emits nothing to collectors.
     */
    internal val uiEventFlow = MutableStateFlow(DetailServiceUiEvent())
    val uiEvent = uiEventFlow.asStateFlow()
    /**
     * These plain vars sit outside the flows, so changing them emits nothing and the screen only
     * sees them through later state or events.
     */
    internal var selectedDate: String? = null
    internal var slotsAndProfessionals: SlotsAndProfessionals? = null
    var selectedSlot: SlotInTime? = null
    internal var processedIds = hashSetOf<String>()

    /** The centre's regional settings; the booking screen reads its units from them. */
    val userSettings get() = UserSettings(settingsRepository.getRegionalConfiguration())

    class UserSettings(val measureUnits: com.zalnerix.common.entities.api.RegionalConfigurationDataSettings)


    init {
        // Runs during construction with no date, so slot loading starts before the screen makes
        // any call.
        initUi(null)
    }

    /**
     * Replaces the event with all defaults, which clears loading, every dialog flag, bookedSuccess
     * and message together.
     */
    fun resetState() {
        viewModelScope.launch {
            uiEventFlow.value = DetailServiceUiEvent()
        }
    }

    data class DetailServiceUiState(
        val loading: Boolean = false,
        val slotAndProfessionals: SlotsAndProfessionals? = null,
        val responseError: Boolean = false,
        val responseErrorMessage: String? = null
    )

    // The booking screen's dialogs: confirm the slot, the premium fee or credits choices, a
    // blocked booking's notice, an error, and the outcome of a booking or a cancellation
    data class DetailServiceUiEvent(
        val loading: Boolean = false,
        val showConfirmBook: Boolean = false,
        val slotSelected: SlotInTime? = null,
        val showPremiumCreditsDialog: Boolean = false,
        val showPremiumFeeDialog: Boolean = false,
        val showServiceDateInfo: Boolean = false,
        val showAcquireCreditsDialog: Boolean = false,
        val bookedSuccess: Pair<Boolean, SendCalendarData?> = Pair(false, null),
        val showCancelSuccess: Boolean = false,
        val showErrorDialog: Boolean = false,
        val message: String? = null
    )

    /** The member picks a free slot: the booking is confirmed first. */
    fun selectSlot(slotInTime: SlotInTime) = ShowConfirmationBook(this, slotInTime)()

    /** A professional tapped in the list; selected is its state before the tap. */
    fun updateSelectedProfessional(professionalId: String, freeService: Boolean) {
        /**
         * Runs the helper inside a coroutine on the view model scope, and the call returns before
         * the update finishes.
         */
        viewModelScope.launch { UpdateSelectedProfessional(freeService, this@BookServiceViewModel, professionalId)() }
    }


    //UI SEND INFORMATION BLOCKS
    fun bookService(
        slotInTime: SlotInTime,
        service: ServiceIntoCategoryDto,
        freeServiceControlOff: Boolean
    ) {
        //SEND ACTION TO UI
        viewModelScope.launch {
            // A fresh event with only loading set also clears any dialog left from an earlier step
            // while the request runs.
            uiEventFlow.value = DetailServiceUiEvent(loading = true)
            val response = withContext(Dispatchers.IO) {
                // idScheduleService is sent only when the action is 4 and is null for every other
                // action. forceBuyWithCredits passes freeServiceControlOff unchanged.
                servicesRepository.bookService(
                    idService, BookServiceRequest(
                        action = slotInTime.action,
                        idStaff = slotInTime.idStaff,
                        dateTime = slotInTime.date,
                        idScheduleService = if (slotInTime.action == 4) slotInTime.idScheduleService else null,
                        forceBuyWithCredits = freeServiceControlOff
                    )
                )
            }

            when (response) {
                is Result.Success -> {
                    val calendar = Calendar.getInstance()
                    val myFormatFrom = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        Locale.getDefault()
                    ).apply {
                        this.timeZone =
                            settingsRepository.getTimeZoneData().timeZoneByIana
                    }
                    // slotInTime.date is read as a UTC instant ('Z' literal) but converted with the
                    // settings time zone, so the year, month and day below are the local calendar
                    // day of the slot; a parse failure throws inside the coroutine.
                    val dateObj: Date = myFormatFrom.parse(slotInTime.date)
                    calendar.time = dateObj
                    // For a timeSlot of "09:30 - 10:15", the split on "-" and then on ":" gives
                    // hourInit 9, minuteInit 30, hourEnd 10 and minuteEnd 15. A slot without "-"
                    // or ":" throws an index error, and non-digit parts throw
                    // NumberFormatException.
                    val time24 = slotInTime.timeSlot.split("-")
                    val timeInit = time24[0].trim().split(":")
                    val timeEnd = time24[1].trim().split(":")
                    val centerName = centersRepository.getCenterName()
                    // Calendar.MONTH is zero-based, so March is read as 2 and sent below as 3.
                    val data = SendCalendarData(
                        title = service.name,
                        year = calendar[Calendar.YEAR],
                        month = calendar[Calendar.MONTH] + 1,
                        day = calendar[Calendar.DAY_OF_MONTH],
                        hourInit = timeInit[0].toInt(),
                        minuteInit = timeInit[1].toInt(),
                        hourEnd = timeEnd[0].toInt(),
                        minuteEnd = timeEnd[1].toInt(),
                        center = centerName,
                        description = service.description
                    )
                    // On success loading stays true next to bookedSuccess, while the cancel path
                    // leaves loading at its default false.
                    uiEventFlow.value = DetailServiceUiEvent(
                        loading = true,
                        bookedSuccess = Pair(true, data)
                    )
                }
                is Result.Failure -> {
                    // The coroutine scope, the failed result and this view model are passed on, so
                    // the event shown for the failure comes from that object.
                    ProcessAfterBookOrCancel(this, response, this@BookServiceViewModel)()
                }
            }
        }
    }

    fun cancelBooking(time: SlotInTime) {
        viewModelScope.launch {
            uiEventFlow.value = DetailServiceUiEvent(loading = true)
            val response = withContext(Dispatchers.IO) {
                // Cancelling sends only the slot's action and idScheduleService, and no staff or
                // date.
                servicesRepository.cancelBookedService(
                    idService, CancelBookedRequest(
                        action = time.action,
                        idScheduleService = time.idScheduleService
                    )
                )
            }

            when (response) {
                is Result.Success -> {
                    // Only showCancelSuccess is set, so loading falls back to false in the same
                    // assignment.
                    uiEventFlow.value = DetailServiceUiEvent(showCancelSuccess = true)
                }
                is Result.Failure -> {
                    ProcessAfterBookOrCancel(this, response, this@BookServiceViewModel)()
                }
            }
        }
    }

    /**
     * dateToDay may be null, as at construction. The inner launch is a child of the outer
     * coroutine, so the loading runs in the view model scope and is cancelled when that scope is.
     */
    fun initUi(dateToDay: String?) {
        viewModelScope.launch {
            launch {
                GetSlotsInDaySelected(this@BookServiceViewModel, dateToDay)()
            }
        }
    }
}

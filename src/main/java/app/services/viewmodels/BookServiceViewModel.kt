package app.services.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CentersRepository
import app.repository.SettingsRepository
import services.ServicesRepository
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

/**
 * Holds one service's booking screen; idService is fixed for the ViewModel's lifetime and sent
 * with every book or cancel request.
 */
class BookServiceViewModel(
    private val idService: String,
    private val settingsRepository: SettingsRepository,
    private val servicesRepository: ServicesRepository,
    private val centersRepository: CentersRepository

) : ViewModel() {
    private val uiStateFlow = MutableStateFlow(DetailServiceUiState())
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Events are kept in a StateFlow, so the last one is replayed to new collectors until
     * resetState replaces it.
     */
    private val uiEventFlow = MutableStateFlow(DetailServiceUiEvent())
    val uiEvent = uiEventFlow.asStateFlow()
    private var selectedDate: String? = null
    private var slotsAndProfessionals: SlotsAndProfessionals? = null
    var selectedSlot: SlotInTime? = null
    private var processedIds = hashSetOf<String>()


    /**
     * Slots load on creation with no date, leaving the choice of default day to the loader.
     */
    init {
        initUi(null)
    }

    /**
     * Clears one-shot flags after the UI has handled them so they are not shown again on
     * recomposition or rotation.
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

    data class DetailServiceUiEvent(
        val loading: Boolean = false,
        val showConfirmationBook: Boolean = false,
        val slotService: SlotInTime? = null,
        val showSubOrBuyCreditsPack: Boolean = false,
        val showSubscription: Boolean = false,
        val showNoWay: Boolean = false,
        val showInsufficientCredits: Boolean = false,
        val bookedSuccess: Pair<Boolean, SendCalendarData?> = Pair(false, null),
        val cancelSuccess: Boolean = false,
        val responseError: Boolean = false,
        val responseErrorMessage: String? = null
    )


    //UI SEND INFORMATION BLOCKS
    fun bookService(
        time: SlotInTime,
        serviceInfo: ServiceIntoCategoryDto,
        fromCredits: Boolean
    ) {
        //SEND ACTION TO UI
        viewModelScope.launch {
            // Each call replaces the whole event, clearing flags left from a previous action.
            uiEventFlow.value = DetailServiceUiEvent(loading = true)
            val response = withContext(Dispatchers.IO) {
                servicesRepository.bookService(
                    idService, BookServiceRequest(
                        action = time.action,
                        idStaff = time.idStaff,
                        date = time.date,
                        idReservation = if (time.action == 4) time.idScheduleService else null,
                        creditsAction = fromCredits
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
                    // time.date is read as a UTC instant ('Z' literal) but converted with the
                    // settings time zone, so the year, month and day below are the local calendar
                    // day of the slot; a parse failure throws inside the coroutine.
                    val dateObj: Date = myFormatFrom.parse(time.date)
                    calendar.time = dateObj
                    // timeSlot is expected as "HH:mm - HH:mm"; e.g. "09:30 - 10:15" gives start
                    // 9:30 and end 10:15. A slot without "-" or ":" throws here.
                    val time24 = time.timeSlot.split("-")
                    val timeInit = time24[0].trim().split(":")
                    val timeEnd = time24[1].trim().split(":")
                    val centerName = centersRepository.getCenterName()
                    val data = SendCalendarData(
                        serviceName = serviceInfo.name,
                        year = calendar[Calendar.YEAR],
                        month = calendar[Calendar.MONTH] + 1,
                        day = calendar[Calendar.DAY_OF_MONTH],
                        hourStart = timeInit[0].toInt(),
                        minuteStart = timeInit[1].toInt(),
                        hourEnd = timeEnd[0].toInt(),
                        minuteEnd = timeEnd[1].toInt(),
                        centerName = centerName,
                        serviceDescription = serviceInfo.description
                    )
                    // loading stays true on success; the UI is expected to react to bookedSuccess
                    // and then call resetState.
                    uiEventFlow.value = DetailServiceUiEvent(
                        loading = true,
                        bookedSuccess = Pair(true, data)
                    )
                }
                is Result.Failure -> {
                    // Failure handling runs in a child coroutine, so it can update state after
                    // this block returns.
                    launch { response.processResponse(this@BookServiceViewModel) }
                }
            }
        }
    }

    fun cancelBookedService(time: SlotInTime) {
        viewModelScope.launch {
            uiEventFlow.value = DetailServiceUiEvent(loading = true)
            val response = withContext(Dispatchers.IO) {
                servicesRepository.cancelBookedService(
                    idService, CancelBookedRequest(
                        action = time.action,
                        idReservation = time.idScheduleService
                    )
                )
            }

            when (response) {
                is Result.Success -> {
                    // A fresh event drops the loading flag set at the start of the cancel.
                    uiEventFlow.value = DetailServiceUiEvent(cancelSuccess = true)
                }
                is Result.Failure -> {
                    launch { response.processResponse(this@BookServiceViewModel) }
                }
            }
        }
    }

    /**
     * A null date loads the default day; calling again with a date reloads slots for that day.
     */
    fun initUi(date: String?) {
        viewModelScope.launch {
            launch {
                getSlotsInDaySelected(this@BookServiceViewModel, date)
            }
        }
    }
}

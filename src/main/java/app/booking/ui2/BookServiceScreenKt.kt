/*
 * Draws the booking screen for one service: a scrolling list with a header, service details, a
 * fixed section, then either the time slots or an empty message, with a set of dialogs on top.
 * BookServiceScreen reads uiState for slot and professional data and uiEvent for the flags that
 * open dialogs. It passes the data to the stateless SlotsList together with callbacks into
 * BookServiceViewModel. Most dialogs close through resetState, while the success dialogs reload
 * slots through initUi(dateToDay = null). A slot chosen for cancelling is held in local state
 * until the user confirms.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.services.viewmodels.BookServiceViewModel
import calendar.addToCalendar
import androidx.compose.ui.graphics.toArgb
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import com.zalnerix.common.entities.uimodel.services.BookWebDestination
import com.zalnerix.common.entities.uimodel.services.SlotInTime
import com.zalnerix.common.entities.uimodel.services.SlotsAndProfessionals
import com.zalnerix.common.entities.uimodel.services.StaffUI
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import app.centers.ConfirmDialog
import app.centers.SingleButtonDialog as InfoDialog
import app.centers.TwoButtonDialog as OptionsDialog
import app.dialog.MessageDialog as ResultDialog
import app.dialog.SimpleResultType as ResultType
import app.ui.LoadingIndicator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds no state of its own: everything shown comes from parameters, and every user action is
 * reported through the callbacks.
 */
@Composable
fun SlotsList(
    primaryColor: Color,
    secondaryColor: Color,
    enabled: Boolean = false,
    service: ServiceIntoCategoryDto,
    staff: List<StaffUI>?,
    slots: List<SlotInTime>?,
    onBookSlot: (SlotInTime) -> Unit,
    onCancelSlot: (SlotInTime) -> Unit,
    onDateSelected: (startDate: String) -> Unit,
    onStaffSelected: (professionalId: String, freeService: Boolean) -> Unit,
    onItemClick: () -> Unit
) {
    Box(modifier = Modifier.background(colorResource(R.color.gray)).fillMaxSize()) {
        LazyColumn(modifier = Modifier.padding(bottom = 24.dp)) {
            item { ServiceHeader(service.name, onItemClick) }

            // Called directly in the LazyColumn builder rather than inside item, so it adds its
            // own rows to the list.
            ServiceDetailItem(
                service = service,
                primaryColor = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                showDateGrid = enabled,
                onDateSelected = onDateSelected,
                listStaff = staff,
                onStaffSelected = onStaffSelected
            )

            item(content = ServiceListContent.itemThreeContent)

            // A null list and an empty list both show the empty message.
            if (slots.isNullOrEmpty()) {
                item(content = ServiceListContent.emptyMessageContent)
            } else {
                // Each row gets the whole slot list plus its own index, not only the slot for that
                // row.
                itemsIndexed(
                    items = slots,
                ) { index, slot ->
                    TimeSlotItem(
                        slots = slots,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        onBookSlot = onBookSlot,
                        onCancelSlot = onCancelSlot,
                        index = index
                    )
                }
            }

        }
    }
}

/**
 * The view model comes from Koin with serviceItem.id as its parameter, so each service gets a view
 * model built for that id.
 */
@Composable
fun BookServiceScreen(
    primaryColor: Color,
    secondaryColor: Color,
    serviceItem: ServiceIntoCategoryDto,
    viewModel: BookServiceViewModel = koinViewModel(parameters = { parametersOf(serviceItem.id) }),
    onNavToBookWebDestination: (BookWebDestination) -> Unit,
    onBack: () -> Unit
) {
    // Contexto y variables para el uisState
    val uiState by viewModel.uiState.collectAsState()
    // The flags in event decide which dialog is visible; several can be driven from this single
    // state.
    val event by viewModel.uiEvent.collectAsState()
    // Needed only by addToCalendar in the booking success dialog.
    val context = LocalContext.current

    // Slot pendiente de confirmar su cancelacion
    val slotSelected: MutableState<SlotInTime?> = remember { mutableStateOf(null) }

    // Habilitado salvo cuando la unidad de medida es "cm"
    val enabled = viewModel.userSettings.measureUnits.centimetersText != "cm"

    // Datos del state
    val slotsAndProfessionals: SlotsAndProfessionals? = uiState.slotAndProfessionals
    val staff = slotsAndProfessionals?.professionals
    // Both staff and slots are null until uiState holds slotAndProfessionals, which shows the
    // empty message.
    val slots = uiState.slotAndProfessionals?.slotsInTime

    // Booking passes the slot straight to the view model, while cancelling only stores it in
    // slotSelected so the cancel confirmation below opens first.
    SlotsList(
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        enabled = enabled,
        service = serviceItem,
        staff = staff,
        slots = slots,
        onBookSlot = { slotService ->
            viewModel.selectSlot(slotService)
        },
        onCancelSlot = { slotService -> slotSelected.value = slotService },
        onDateSelected = { newDaySelected ->
            viewModel.initUi(dateToDay = newDaySelected)
        },
        onStaffSelected = { idStaff, free ->
            viewModel.updateSelectedProfessional(
                professionalId = idStaff,
                freeService = free
            )
        },
        onItemClick = onBack
    )

    // While loading, a white full-size box with a centered indicator is drawn.
    if (event.loading) {
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))) {
            LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
        }
    }

    // A null message becomes an empty string; closing clears the event state.
    InfoDialog(
        event.showErrorDialog,
        stringResource(R.string.txt_book_service_date_title),
        event.message ?: "",
        stringResource(R.string.btn_txt_it_is_understood),
        primaryColor
    ) {
        viewModel.resetState()
    }

    // Books with freeServiceControlOff = false and does nothing if event.slotSelected is null;
    // unlike the other confirms, this one does not call resetState itself.
    ConfirmDialog(
        event.showConfirmBook,
        stringResource(R.string.txt_delete_exersice_title),
        stringResource(R.string.txt_book_service_date_msg),
        stringResource(R.string.btn_txt_confirm),
        primaryColor,
        {
            event.slotSelected?.let {
                viewModel.bookService(
                    slotInTime = it,
                    service = serviceItem,
                    freeServiceControlOff = false
                )
            }
        },
        stringResource(R.string.btn_txt_cancel),
        { viewModel.resetState() }
    )

    // Buying credits opens the credits page and clears the event state; skipping only clears it.
    ConfirmDialog(
        event.showAcquireCreditsDialog,
        stringResource(R.string.txt_services_premium),
        event.message ?: "",
        stringResource(R.string.btn_txt_acquire_credits),
        primaryColor,
        {
            onNavToBookWebDestination(BookWebDestination.SHOW_CREDITS_PACK)
            viewModel.resetState()
        },
        stringResource(R.string.txt_skip_modal),
        { viewModel.resetState() }
    )

    // The first button opens the subscriptions page; the second books the same slot with
    // freeServiceControlOff = true.
    OptionsDialog(
        event.showPremiumCreditsDialog,
        stringResource(R.string.txt_services_premium),
        event.message ?: stringResource(R.string.txt_book_service_date_msg2),
        stringResource(R.string.btn_show_fee),
        stringResource(R.string.txt_redeem_credits),
        primaryColor,
        {
            onNavToBookWebDestination(BookWebDestination.SHOW_SUBSCRITIONS)
            viewModel.resetState()
        },
        {
            event.slotSelected?.let {
                viewModel.bookService(
                    slotInTime = it,
                    service = serviceItem,
                    freeServiceControlOff = true
                )
            }
            // Runs after bookService even when no slot was selected, so the dialog always closes.
            viewModel.resetState()
        },
        stringResource(R.string.btn_txt_cancel),
        { viewModel.resetState() }
    )

    ConfirmDialog(
        event.showPremiumFeeDialog,
        stringResource(R.string.txt_services_premium),
        event.message ?: stringResource(R.string.txt_book_service_date_msg4),
        stringResource(R.string.btn_show_fee),
        primaryColor,
        {
            onNavToBookWebDestination(BookWebDestination.SHOW_SUBSCRITIONS)
            viewModel.resetState()
        },
        stringResource(R.string.btn_txt_cancel),
        { viewModel.resetState() }
    )

    // Information only: the second label is empty and its action does nothing, so resetState on
    // the first button is the way out.
    ConfirmDialog(
        event.showServiceDateInfo,
        stringResource(R.string.txt_book_service_date_title),
        event.message ?: stringResource(R.string.txt_book_service_date_msg3),
        stringResource(R.string.btn_txt_it_is_understood),
        primaryColor,
        { viewModel.resetState() },
        "",
        {}
    )

    // Confirmacion de la cancelacion del slot seleccionado
    ConfirmDialog(
        slotSelected.value != null,
        stringResource(R.string.txt_delete_exersice_title),
        stringResource(R.string.txt_cancel_services_msg),
        stringResource(R.string.btn_txt_confirm),
        primaryColor,
        {
            // Clearing slotSelected after the call closes this dialog, since its visibility is
            // slotSelected.value != null.
            slotSelected.value?.let { viewModel.cancelBooking(it) }
            slotSelected.value = null
        },
        stringResource(R.string.btn_txt_cancel),
        { slotSelected.value = null }
    )

    // The fully qualified name selects the ConfirmDialog in app.dialog, not the imported one from
    // app.centers. bookedSuccess.first opens it and second must be non-null whenever first is
    // true, because !! throws otherwise. Both answers reload the slots through initUi(dateToDay =
    // null).
    app.dialog.ConfirmDialog(
        isOpen = event.bookedSuccess.first,
        onClose = { viewModel.initUi(dateToDay = null) },
        title = stringResource(R.string.txt_congratulations),
        confirmType = ResultType.SUCCESS,
        subtitle = stringResource(R.string.txt_booked_success),
        description = stringResource(R.string.txt_quest_add_to_calendar),
        labelConfirm = stringResource(R.string.txt_add_to_calendar),
        onSuccess = {
            val data: SendCalendarData = event.bookedSuccess.second!!
            addToCalendar(context, data)
            viewModel.initUi(dateToDay = null)
        },
        labelCancel = stringResource(R.string.txt_not_neccesary)
    )

    // Closing and confirming both reload the slots, so the cancelled booking disappears from the
    // list.
    ResultDialog(
        event.showCancelSuccess,
        { viewModel.initUi(dateToDay = null) },
        stringResource(R.string.txt_congratulations),
        ResultType.SUCCESS,
        stringResource(R.string.txt_cancel_services_success_msg),
        "",
        stringResource(R.string.btn_txt_it_is_understood),
        { viewModel.initUi(dateToDay = null) }
    )
}

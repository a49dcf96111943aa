/*
 * Shows a booking's details with a bottom button that either opens the online access link for a
 * web activity near its start time or asks to cancel the booking. The cancel button only raises
 * cancelDialog. ConfirmDialog reads that flag and, on confirm, calls cancelExternalService on the
 * view model, whose isCancelSuccess flow then shows the success MessageDialog that closes the
 * screen. Booking data is loaded through getExternalActivityData on each ON_RESUME and again on
 * pull-to-refresh via CancelBookingClick. The view model's uiState is handed to
 * ServiceLoadingContent for display.
 */
package app.booking.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.centers.ConfirmDialog
import org.koin.androidx.compose.koinViewModel
import app.config.getCurrentDate
import app.config.isBeforeMinutes
import app.ui.EnabledState
import app.ui.StatefulTextButton
import app.nav.services.NavDetailsServicesActivityArgs
import app.services.viewmodels.DetailsServiceViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pantalla de detalle de una reserva, con la opción de cancelarla
 *
 * @property onClickClose Close action
 * @property args [NavDetailsServicesActivityArgs]
 */
@Composable
fun BookingCancelContent(
    viewModel: DetailsServiceViewModel = koinViewModel(),
    args: NavDetailsServicesActivityArgs,
    onClickClose: () -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    // Refresh flag shared with CancelBookingClick, which sets it around its reload call; the swipe
    // state below reads its value on recomposition.
    val isLoadingScreen = remember {
        mutableStateOf(false)
    }
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isLoadingScreen.value)
    // The context and the error text are captured here because the click lambda runs outside
    // composition, where LocalContext and stringResource cannot be read.
    val context: Context = LocalContext.current
    val errorNotUrl = stringResource(id = R.string.txt_external_activities_url_error)
    val mainColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val textColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // Set to true by either cancel button and back to false by both dialog buttons; it alone
    // decides whether ConfirmDialog is shown.
    val cancelDialog = remember { mutableStateOf(false) }
    val isCancelSuccess by viewModel.isCancelSuccess.collectAsState()

    Scaffold(
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.gray_2))
            ) {
                val bookingAction = args.bookingAction
                // Only web activities go through the time check; every other action type always
                // gets the cancel button.
                if (bookingAction.actionData == DiaryActivityActions.ACTIVITY_TO_WEB.id) {
                    // The quoted 'Z' is a literal, so no offset is parsed and both dates are read
                    // in the device time zone; a null actionDate or an unparsable string throws
                    // here.
                    val startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        .parse(bookingAction.actionDate!!)!!
                    // Parsing getCurrentDate's string with the same pattern as startDate gives
                    // both dates the same zone handling and whole-second precision.
                    val currentDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        .parse(getCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                    // Online access is offered only close to the start time and when a URL exists
                    if (!isBeforeMinutes(startDate, currentDate, 10) && !bookingAction.url.isNullOrBlank()) {
                        StatefulTextButton(
                            stringResource(R.string.btn_txt_external_activities_online_access),
                            EnabledState.ENABLED,
                            Modifier.padding(16.dp),
                            {
                                // A new OpenMeetingLinkAction is built and invoked on each tap.
                                OpenMeetingLinkAction(args, context, errorNotUrl, viewModel)()
                            },
                            mainColor,
                            textColor
                        )
                    } else {
                        // Web activities outside the online window, or without a URL, fall back to
                        // cancelling.
                        StatefulTextButton(
                            stringResource(R.string.txt_btn_cancel_reservation),
                            EnabledState.ENABLED,
                            Modifier.padding(16.dp),
                            { cancelDialog.value = true },
                            mainColor,
                            textColor
                        )
                    }
                } else {
                    StatefulTextButton(
                        stringResource(R.string.txt_btn_cancel_reservation),
                        EnabledState.ENABLED,
                        Modifier.padding(16.dp),
                        { cancelDialog.value = true },
                        mainColor,
                        textColor
                    )
                }
            }
        }
    ) { paddingValues ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = CancelBookingClick(viewModel, args, isLoadingScreen),
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            indicator = { state, trigger ->
                TimeSlotSliderContent(state, trigger, mainColor)
            }
        ) {
            // The ARGB Int is negative for opaque colors, so it is widened and masked to an
            // unsigned value: opaque white, 0xFFFFFFFF, is -1 as an Int and becomes 4294967295.
            ServiceLoadingContent(viewModel, onClickClose, args, mainColor.toArgb().toLong() and 0xFFFFFFFFL, uiState)
        }
    }

    // These texts are resolved during composition because the dialog callbacks cannot call
    // stringResource.
    val titleDeleteDialog = stringResource(R.string.txt_delete_exersice_title)
    val msgDeleteDialog = stringResource(R.string.txt_cancel_services_msg)
    val titleDeleteButton = stringResource(R.string.btn_txt_confirm)
    val titleCancelButton = stringResource(R.string.btn_txt_cancel)

    // Confirm closes the dialog before cancelling; idAction and idEvent are force-unwrapped, so a
    // booking missing either one throws on confirm rather than on display.
    ConfirmDialog(
        show = cancelDialog.value,
        title = titleDeleteDialog,
        infoMsg = msgDeleteDialog,
        textBtnConfirm = titleDeleteButton,
        textBtnCancel = titleCancelButton,
        textColor = mainColor,
        onClickBtnConfirm = {
            cancelDialog.value = false
            val idService = args.bookingAction.idAction!!
            val idScheduleService = args.bookingAction.idEvent!!
            viewModel.cancelExternalService(idService, args.bookingAction.actionData, idScheduleService)
        },
        onClickBtnCancel = {
            cancelDialog.value = false
        }
    )

    val titleSuccessDialog = stringResource(R.string.txt_congratulations)
    val msgSuccessDialog = stringResource(R.string.txt_cancel_services_success_msg)
    val titleSuccessButton = stringResource(R.string.btn_txt_it_is_understood)

    // Visible while isCancelSuccess is true; both dismissing and pressing the button leave the
    // screen through onClickClose.
    MessageDialog(
        isCancelSuccess,
        { onClickClose() },
        titleSuccessDialog,
        SimpleResultType.SUCCESS,
        msgSuccessDialog,
        "",
        titleSuccessButton,
        { onClickClose() }
    )

    // Reloads on every resume, including the first display; unlike the confirm path, a null
    // idEvent does not throw here.
    LifeCycleEventListener(onEvent = { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.getExternalActivityData(
                idActivity = args.bookingAction.idEvent.orEmpty(),
                type = DiaryActivityActions.getType(args.bookingAction.actionData)
            )
        }
    })
}

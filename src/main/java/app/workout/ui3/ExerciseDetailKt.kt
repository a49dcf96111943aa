/*
 * Shows the detail screen of one workout exercise inside a modal bottom sheet, with all data
 * coming from DetailExerciseEditableViewModel's exercise and event state flows. Tapping an options
 * control stores a WorkoutEvent and shows the sheet. The sheet then builds its menu from that
 * event's subclass and from the read-only and integration flags. A chosen action calls a
 * navigation callback, calls the view model, or sets local state that opens the serie-edit or
 * cancellation dialog. Flags in the event flow drive the QR, sync and error dialogs, and each of
 * those dialogs leaves through resetEventState. A broadcast receiver is registered on resume and
 * removed on pause or disposal, and it reloads the data when a machine reports results for this
 * exercise.
 */
package app.workout.ui3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import workout.viewmodels.DetailExerciseEditableViewModel
import app.dialog.DialogScreenConfig
import app.dialog.LevelResultDialog
import app.dialog.ResultDialog
import brarovia.BraroViaDialog
import app.workout.edit.SerieEditConfig
import brarovia.SyncLoadingDialog
import app.workout.ExerciseDetailScreen
import exercisescreen.ExerciseSeriesContent
import information.InformationDialog
import kotlinx.coroutines.launch
import app.picker.TimeValue
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import app.workout2.WorkoutOptionsMenu
import java.util.Locale

/**
 * isReadOnly removes the add-serie and cancel actions, and it is passed on to finishExercise and
 * finishWorkoutSync. canEdit is only forwarded to the screen and the series content. onClickBack
 * gets the view model's current exercise, or the item returned after a cancellation.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExerciseDetailContent(
    onClickBack: (WorkoutExerciseItem) -> Unit,
    detailExerciseEditableViewModel: DetailExerciseEditableViewModel,
    isReadOnly: Boolean = false,
    canEdit: Boolean = true,
    onClickNavToCloneSerie: (WorkoutSeries) -> Unit,
    onClickNavToHistorical: (idCenter: String, idLine: String?) -> Unit,
    onClickNavToTimeControl: (timeValue: TimeValue) -> Unit
) {
    // Both flows are collected as Compose state, so any emission recomposes this function. The
    // exercise flow feeds the screen and the menu option counts. The event flow feeds the loading
    // flag and every dialog.
    val uiState = detailExerciseEditableViewModel.exerciseUiStateFlow.collectAsState()
    val eventState = detailExerciseEditableViewModel.eventStateFlow.collectAsState()
    val settingsRepository = detailExerciseEditableViewModel.settings
    // These settings values are read again on each recomposition and are not remembered.
    val regionalSettings = settingsRepository.getRegionalConfiguration()
    // This is taken from currentExercise, not from the collected UI state, and is passed to the
    // screen, the series content and the edit dialog.
    val isSuperSerie =
        detailExerciseEditableViewModel.currentExercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    val appColor = settingsRepository.appColor
    val mainColor = appColor.mainColor()
    val secondaryColor = appColor.secondaryColor()
    // CANCEL_EXERCISE actions set this to true. It goes back to false on dismiss or after a
    // cancellation completes.
    val showCancelDialog = remember { mutableStateOf(false) }
    // The show flag of this config drives BraroViaDialog. Every path that closes the dialog puts a
    // fresh SerieEditConfig() back here.
    val braroViaConfig = remember { mutableStateOf(SerieEditConfig()) }
    // The sheet starts hidden. The options callbacks show it, and every menu action hides it again
    // before acting.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The initial plain WorkoutEvent() matches none of the subclass branches in the sheet content,
    // so the sheet stays empty until an options callback stores a real event.
    val workoutEvent = remember { mutableStateOf(WorkoutEvent()) }
    val scope = rememberCoroutineScope()
    // Null or blank scan contents are ignored, so only a non-empty QR payload reaches
    // sendQrMachineRequest.
    val launchMachineQrCode = rememberLauncherForActivityResult(ScanContract()) { result ->
        if (!result.contents.isNullOrBlank()) {
            // The result of this request comes back through the event flow as showQrSuccess or
            // showQrError.
            detailExerciseEditableViewModel.sendQrMachineRequest(result.contents)
        }
    }
    // This flag decides whether SHOW_HISTORY is offered in the exercise menus, and it is also
    // passed to the screen.
    val isActiveWorkoutIntegration = settingsRepository.getCenterSettingAndPermission()
        .centerPermission.isActiveWorkoutIntegration
    // The same context has to be used to register and to unregister the receiver below.
    val context = LocalContext.current

    // Refreshes the exercise when a machine reports data for this exercise and origin
    val isReceiverRegistered = remember { mutableStateOf(false) }
    // The receiver is remembered per view model, so the instance that gets unregistered is the
    // same one that was registered. isReceiverRegistered guards both calls, because unregistering
    // a receiver that is not registered throws IllegalArgumentException.
    val machineIntegrationReceiver = remember(detailExerciseEditableViewModel) { object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Missing extras default to -1. A broadcast with origin 3 and idExercise 120 triggers
            // a refresh only when the view model's origin id is 3 and its exercise id is 120.
            if (intent != null &&
                intent.getIntExtra("origin", -1) == detailExerciseEditableViewModel.workoutMobileOrigin.id &&
                intent.getIntExtra("idExercise", -1) == detailExerciseEditableViewModel.exerciseItem.idExercise
            ) {
                // The refreshed data comes back through exerciseUiStateFlow, which recomposes the
                // screen.
                detailExerciseEditableViewModel.refreshWorkoutData()
            }
        }
    } }

    // In the content, the loading state is true when either flow reports loading. The exercise
    // falls back to currentExercise while the UI state has none. Both options callbacks store the
    // event and then show the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The subject is bound to a val so each branch gets a smart cast, which lets the
                // action lambdas read event.editConfig and event.serie.
                when (val event = workoutEvent.value) {
                    is WorkoutEvent.SerieOptions -> {
                        // A null exercise or series list counts as zero. With zero or one serie,
                        // CLONE_SERIE is passed as false.
                        val seriesCount = uiState.value.exercise?.series?.size ?: 0
                        // Cloning is only offered when the exercise has more than one serie
                        WorkoutOptionsMenu(
                            mapOf(
                                WorkoutAction.EDIT to true,
                                WorkoutAction.CLONE_SERIE to (seriesCount > 1)
                            )
                        ) { action ->
                            scope.launch { sheetState.hide() }
                            // Hiding is launched in a coroutine, so the action runs at once
                            // without waiting for the sheet animation to finish.
                            when (action) {
                                // Copying the event's edit config into braroViaConfig is what
                                // opens BraroViaDialog further down.
                                WorkoutAction.EDIT -> braroViaConfig.value = event.editConfig
                                WorkoutAction.CLONE_SERIE -> onClickNavToCloneSerie(event.serie)
                                else -> Unit
                            }
                        }
                    }
                    is WorkoutEvent.ExerciseOptions -> {
                        // mutableMapOf keeps insertion order, so the entries are added in the
                        // order history, timer, cancel.
                        val options = mutableMapOf<WorkoutAction, Boolean>()
                        if (isActiveWorkoutIntegration) {
                            options[WorkoutAction.SHOW_HISTORY] = true
                        }
                        options[WorkoutAction.TIMER_CONTROL] = true
                        // In read-only mode the cancel key is left out entirely instead of being
                        // set to false.
                        if (!isReadOnly) {
                            options[WorkoutAction.CANCEL_EXERCISE] = true
                        }
                        WorkoutOptionsMenu(options) { action ->
                            scope.launch { sheetState.hide() }
                            when (action) {
                                // The idLine passed here may be null.
                                WorkoutAction.SHOW_HISTORY -> onClickNavToHistorical(
                                    detailExerciseEditableViewModel.idCenter,
                                    detailExerciseEditableViewModel.idLine
                                )
                                WorkoutAction.TIMER_CONTROL -> onClickNavToTimeControl(
                                    detailExerciseEditableViewModel.getTimeValue()
                                )
                                // This only opens the reason dialog. The cancellation itself
                                // happens in one of that dialog's buttons.
                                WorkoutAction.CANCEL_EXERCISE -> showCancelDialog.value = true
                                else -> Unit
                            }
                        }
                    }
                    is WorkoutEvent.SerieOptionsWithDelete -> {
                        val seriesCount = uiState.value.exercise?.series?.size ?: 0
                        // Clone and delete share this condition, so the last remaining serie can
                        // never be deleted from here. With two series both are true; with one,
                        // both are false.
                        val hasSeveralSeries = seriesCount > 1
                        WorkoutOptionsMenu(
                            mapOf(
                                WorkoutAction.EDIT to true,
                                WorkoutAction.CLONE_SERIE to hasSeveralSeries,
                                WorkoutAction.DELETE to hasSeveralSeries
                            )
                        ) { action ->
                            scope.launch { sheetState.hide() }
                            when (action) {
                                WorkoutAction.EDIT -> braroViaConfig.value = event.editConfig
                                WorkoutAction.CLONE_SERIE -> onClickNavToCloneSerie(event.serie)
                                // The serie is deleted right away, with no confirmation step.
                                WorkoutAction.DELETE -> detailExerciseEditableViewModel.deleteSerie(event.serie)
                                else -> Unit
                            }
                        }
                    }
                    is WorkoutEvent.ExerciseOptionsWithAddSerie -> {
                        val options = mutableMapOf<WorkoutAction, Boolean>()
                        if (!isReadOnly) {
                            // At most 50 series can be added to an exercise
                            val canAddSerie = (uiState.value.exercise?.series?.size ?: 0) < 50
                            // For example, 49 existing series give true and 50 give false. A null
                            // exercise counts as zero, so adding stays enabled.
                            options[WorkoutAction.ADD_SERIE] = canAddSerie
                        }
                        if (isActiveWorkoutIntegration) {
                            options[WorkoutAction.SHOW_HISTORY] = true
                        }
                        // The timer option is added whatever the read-only and integration flags
                        // are.
                        options[WorkoutAction.TIMER_CONTROL] = true
                        if (!isReadOnly) {
                            options[WorkoutAction.CANCEL_EXERCISE] = true
                        }
                        WorkoutOptionsMenu(options) { action ->
                            scope.launch { sheetState.hide() }
                            when (action) {
                                // The new serie appears through the exercise flow once the view
                                // model updates it.
                                WorkoutAction.ADD_SERIE -> detailExerciseEditableViewModel.addSerie()
                                WorkoutAction.SHOW_HISTORY -> onClickNavToHistorical(
                                    detailExerciseEditableViewModel.idCenter,
                                    detailExerciseEditableViewModel.idLine
                                )
                                WorkoutAction.TIMER_CONTROL -> onClickNavToTimeControl(
                                    detailExerciseEditableViewModel.getTimeValue()
                                )
                                WorkoutAction.CANCEL_EXERCISE -> showCancelDialog.value = true
                                else -> Unit
                            }
                        }
                    }
                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        content = {
            val exerciseUiState = uiState.value
            val isLoading = exerciseUiState.isLoading || eventState.value.isLoading
            val exercise = exerciseUiState.exercise ?: detailExerciseEditableViewModel.currentExercise
            val onClickBraroVia = remember(braroViaConfig) {
                { config: SerieEditConfig -> braroViaConfig.value = config }
            }
            ExerciseDetailScreen(
                canEdit = canEdit,
                isLoading = isLoading,
                mainColor = mainColor,
                settings = regionalSettings,
                exercise = exercise,
                isSuperSerie = isSuperSerie,
                isFinished = exerciseUiState.isFinished,
                isActiveWorkoutIntegration = isActiveWorkoutIntegration,
                onClickPrevExercise = { detailExerciseEditableViewModel.goToPreviousExercise() },
                onClickNextExercise = { detailExerciseEditableViewModel.goToNextExercise() },
                onClickBack = { onClickBack(detailExerciseEditableViewModel.currentExercise) },
                onClickScanQr = { launchMachineQrCode.launch(ScanOptions()) },
                onClickFinish = { detailExerciseEditableViewModel.finishExercise(isReadOnly) },
                onClickBraroVia = onClickBraroVia,
                onClickOptions = { event ->
                    workoutEvent.value = event
                    scope.launch { sheetState.show() }
                },
                onClickHistorical = {
                    onClickNavToHistorical(
                        detailExerciseEditableViewModel.idCenter,
                        detailExerciseEditableViewModel.idLine
                    )
                },
                bottomContent = {
                    ExerciseSeriesContent(
                        isReadOnly,
                        isSuperSerie,
                        canEdit,
                        mainColor,
                        secondaryColor,
                        detailExerciseEditableViewModel,
                        uiState.value,
                        onClickBack,
                        onClickSerieOptions = { event ->
                            workoutEvent.value = event
                            scope.launch { sheetState.show() }
                        }
                    )
                }
            )
        }
    )

    // The button of this dialog, like those of the other event dialogs below, calls
    // resetEventState to leave the state that opened it.
    ResultDialog(
        eventState.value.showQrSuccess,
        DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_read_correct),
            description = stringResource(R.string.txt_read_qr_success),
            firstButtonText = stringResource(R.string.btn_txt_it_is_understood),
            onClickFirstButton = { detailExerciseEditableViewModel.resetEventState() }
        ),
        LevelResultScreen.SUCCESS
    )

    // "Try again" only resets the event state and does not relaunch the scanner.
    ResultDialog(
        eventState.value.showQrError,
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.txt_read_qr_error),
            secondaryDescription = stringResource(R.string.txt_qr_reading_error_description),
            firstButtonText = stringResource(R.string.btn_txt_try_again),
            onClickFirstButton = { detailExerciseEditableViewModel.resetEventState() }
        ),
        LevelResultScreen.ERROR
    )

    // This dialog is visible for as long as showSyncLoading is true.
    SyncLoadingDialog(eventState.value.showSyncLoading, mainColor)

    // Locale.ROOT makes the upper-casing of the button text independent of the device locale;
    // under a Turkish locale, for instance, 'i' would otherwise become a dotted capital.
    InformationDialog(
        show = eventState.value.showSyncSuccess,
        title = stringResource(R.string.txt_sync_sucess),
        description = stringResource(R.string.txt_sync_sucess_description),
        buttonText = stringResource(R.string.btn_txt_accept).uppercase(Locale.ROOT),
        onClickButton = { detailExerciseEditableViewModel.resetEventState() },
        mainColor = mainColor
    )

    // The accept button resets the event state first and then calls finishWorkoutSync. So the flag
    // behind this dialog is reset before the finish work starts.
    InformationDialog(
        show = eventState.value.showSyncDataOk,
        title = stringResource(R.string.txt_sync_data_ok),
        description = stringResource(R.string.txt_dialog_notification_description),
        buttonText = stringResource(R.string.btn_txt_accept).uppercase(Locale.ROOT),
        onClickButton = {
            detailExerciseEditableViewModel.resetEventState()
            detailExerciseEditableViewModel.finishWorkoutSync(isReadOnly)
        },
        mainColor = mainColor
    )

    // Generic failure dialog for view model actions. Like the QR error dialog, its retry button
    // only resets the event state.
    ResultDialog(
        eventState.value.showActionError,
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            secondaryDescription = stringResource(R.string.msg_remember_connection_status),
            firstButtonText = stringResource(R.string.btn_txt_try_again),
            onClickFirstButton = { detailExerciseEditableViewModel.resetEventState() }
        ),
        LevelResultScreen.ERROR
    )

    // A null title is shown as an empty string.
    val editConfig = braroViaConfig.value
    // The dismiss lambda is remembered against the state object, so the lambda passed to the
    // dialog stays the same across recompositions.
    val onDismissBraroVia = remember(braroViaConfig) {
        { braroViaConfig.value = SerieEditConfig() }
    }
    // The confirm lambda resets the config before calling updateSerie, so the dialog closes
    // whatever the update does.
    BraroViaDialog(
        editConfig.show,
        editConfig.title ?: "",
        editConfig.position,
        editConfig.volume,
        editConfig.intensity,
        editConfig.effort,
        editConfig.volumeType,
        editConfig.intensityType,
        editConfig.effortType,
        isSuperSerie,
        mainColor,
        secondaryColor,
        regionalSettings,
        onDismissBraroVia
    ) { updateSerie ->
        braroViaConfig.value = SerieEditConfig()
        // The edited serie goes to the view model, and the result appears through the exercise
        // flow.
        detailExerciseEditableViewModel.updateSerie(updateSerie)
    }

    // This is remembered for the same reason as the edit dialog's dismiss lambda.
    val onDismissCancelDialog = remember(showCancelDialog) {
        { showCancelDialog.value = false }
    }
    // The three buttons cancel the exercise with LACK_OF_MATERIAL_OR_SPACE, BE_INJURED and
    // NOT_SUITABLE_FOR_ME, in that order. Closing the dialog and going back only happen inside the
    // callback passed to updateExerciseState, so the dialog stays open until the view model calls
    // it.
    LevelResultDialog(
        showCancelDialog.value,
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            description = stringResource(R.string.txt_cancel_exercise_reason),
            firstButtonText = stringResource(R.string.txt_event_cancel_dialog_op_one),
            secondButtonText = stringResource(R.string.txt_event_cancel_dialog_op_two),
            thirdButtonText = stringResource(R.string.txt_not_suitable_for_me),
            onClickFirstButton = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonWorkout.LACK_OF_MATERIAL_OR_SPACE
                ) { item ->
                    showCancelDialog.value = false
                    // Navigation here uses the item handed to the callback rather than
                    // currentExercise.
                    onClickBack(item)
                }
            },
            onClickSecondButton = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonWorkout.BE_INJURED
                ) { item ->
                    showCancelDialog.value = false
                    onClickBack(item)
                }
            },
            onClickThirdButton = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonWorkout.NOT_SUITABLE_FOR_ME
                ) { item ->
                    showCancelDialog.value = false
                    onClickBack(item)
                }
            },
            showCloseButton = true,
            onDismiss = onDismissCancelDialog
        ),
        LevelResultScreen.ERROR
    )

    // The receiver is registered on ON_RESUME and unregistered on ON_PAUSE below, and this
    // unregisters it if it is still registered when the composable leaves the composition.
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so this cleanup runs only once, when the composable leaves
        // the composition. The flag check skips the receiver if ON_PAUSE already removed it.
        onDispose {
            if (isReceiverRegistered.value) {
                context.unregisterReceiver(machineIntegrationReceiver)
                isReceiverRegistered.value = false
            }
        }
    }

    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // This is called on every resume, whether or not the receiver still needs registering.
            detailExerciseEditableViewModel.workoutPreferences.setEnableGoToWorkoutLine(true)
            if (!isReceiverRegistered.value) {
                // ContextCompat applies the not-exported flag across API levels, so broadcasts
                // sent from other apps are not delivered to this receiver.
                ContextCompat.registerReceiver(
                    context,
                    machineIntegrationReceiver,
                    IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION_EXERCISE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                // Setting the flag right after registering keeps a second resume from registering
                // the receiver again.
                isReceiverRegistered.value = true
            }
        } else if (event == Lifecycle.Event.ON_PAUSE && isReceiverRegistered.value) {
            // The receiver is removed on pause and added again on the next resume, so machine data
            // that arrives while paused does not trigger a refresh.
            context.unregisterReceiver(machineIntegrationReceiver)
            isReceiverRegistered.value = false
        }
    }
}

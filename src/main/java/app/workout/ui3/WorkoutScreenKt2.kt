/*
 * Renders the workout detail screen: a Compose modal bottom sheet wrapped around the workout list,
 * plus the dialogs the screen can raise. Data comes from WorkoutViewModel's validationState and
 * uiState flows and from ReassignWorkoutViewModel's state. User choices go back as ViewModel calls
 * or as writes to local remember'd MutableState holders. The sheet's content depends on the
 * WorkoutEvent held in sheetOptions, and each branch pairs an action-visibility map with a handler
 * that shares the scope, sheet state and dialog holders. A broadcast receiver is registered on
 * resume and unregistered on pause, and it reloads the workout on integration events.
 */
package app.workout.ui3

import androidx.core.content.ContextCompat
import workout.viewmodels.ActionsInWorkout
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.workout.previoustraining.ReassignWorkoutViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.dialogs.ConfirmationDialog
import app.workout.edit.BlockEditConfig
import app.workout.edit.EditBlockDialog
import app.workout.edit.EditSuperSetConfig
import app.workout.edit.showEditDialog
import app.workout.edit.SyncStatusIndicator
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.LoadingIndicator
import com.Zaltalin.TgApp.Timber
import org.koin.androidx.compose.koinViewModel
import app.pritanix.pritaNixDialog
import app.dialog.DialogScreenConfig
import app.dialog.MessageDialog
import app.dialog.ResultDialog
import app.dialog.SimpleResultType
import app.workout2.WorkoutEvent
import app.workout2.WorkoutSelection
import app.workout2.WorkoutAction
import app.workout2.renderOptions
import app.workout.viewmodel.WorkoutViewModel
import app.workout.WorkoutListContent
import workout.list2.completePendingExercises

/**
 * onBackPressed gets true from the validated-workout path and false from the system back handler.
 * The open... callbacks are navigation hooks handed to the sheet handlers and the list.
 * workoutAssignmentViewModel defaults to a Koin-provided instance, so callers may omit it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SeeWorkoutScreen(
    seeWorkoutViewModel: WorkoutViewModel,
    onBackPressed: (Boolean) -> Unit,
    showHeaderActions: Boolean,
    isEditable: Boolean,
    showSessionActions: Boolean,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit,
    onClickNavToWorkoutAssigned: (String) -> Unit,
    workoutAssignmentViewModel: ReassignWorkoutViewModel = koinViewModel(),
) {
    // asStateFlow exposes the ViewModel's mutable flows as read-only, and collectAsState
    // recomposes the screen whenever either one emits. validationState supplies items, loading,
    // edit mode and session flags; uiState supplies action loading, sync and dialog flags.
    val workoutState = seeWorkoutViewModel.validationState.asStateFlow().collectAsState()
    val actionState = seeWorkoutViewModel.uiState.asStateFlow().collectAsState()
    // The assignment state drives the three assignment MessageDialogs near the end, and its
    // loading flag also holds back the workout list.
    val assignmentState = workoutAssignmentViewModel.state.collectAsState()
    // Starts hidden. The sheet handlers and ExerciseSelectedCallback receive this state together
    // with the coroutine scope.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val theme = seeWorkoutViewModel.customAppRepository
    val primaryColor = theme.getPrimaryColor()
    val secondaryColor = theme.getButtonTextColor()
    val logoUrl = theme.getStartImageUrl()
    // Chooses which option set the bottom sheet draws. It starts as EmptyWorkoutEvent, the general
    // workout menu, and handlers receiving this holder may replace it. A null value falls into the
    // else branch, which draws nothing.
    val sheetOptions = remember { mutableStateOf<WorkoutEvent?>(WorkoutEvent.EmptyWorkoutEvent) }
    // BlockEditConfig(false) is the closed state of the block name dialog. The dialog reads show,
    // isEdit, name and index from this holder, and both its dismiss and confirm paths reset it to
    // this value.
    val blockDialogState = remember { mutableStateOf(BlockEditConfig(false)) }
    // A default EditSuperSetConfig() is the closed state of the superserie dialog; both confirm
    // and dismiss restore it.
    val superSerieDialogState = remember { mutableStateOf(EditSuperSetConfig()) }
    val showRateDialog = remember { mutableStateOf(false) }
    // A non-null value opens the cancel-reason dialog for that selection. Each reason handler and
    // the dismiss action set it back to null.
    val exerciseToCancel = remember { mutableStateOf<WorkoutSelection?>(null) }
    val showNotValidatedDialog = remember { mutableStateOf(false) }
    // Shared by the list, the session actions and the cancel-reason handlers. Any cancel-reason
    // outcome resets it to null.
    val actionsInWorkout = remember { mutableStateOf<ActionsInWorkout?>(null) }
    // Passed with onClickReadQR to SetTrueAfterConfirm, and set to false when either QR result
    // dialog is acknowledged. While it is true, ON_RESUME skips refreshWorkout.
    val isReadingQr = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource must run in composition; SessionActionsContent receives
    // the plain string.
    val superSerieLabel = stringResource(R.string.txt_superserie_label)
    val context = LocalContext.current

    // Reloads the workout when a machine integration reports an assigned workout
    val integrationReceiver = remember {
        // remember keeps a single receiver instance across recompositions. The same object is
        // registered, unregistered and handed to the disposable effect.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A reload happens only when the origin extra equals
                // WorkoutMobileOrigin.ASSIGNED.id. A null intent is skipped, and a missing extra
                // reads as -1.
                if (intent != null && intent.getIntExtra("origin", -1) == WorkoutMobileOrigin.ASSIGNED.id) {
                    seeWorkoutViewModel.loadWorkout()
                }
            }
        }
    }

    // sheetContent is the option menu, and the trailing lambda is the screen body drawn behind it.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Each branch builds a map from WorkoutAction to a Boolean flag and passes it to
                // renderOptions along with a handler for the chosen action.
                when (val options = sheetOptions.value) {
                    is WorkoutEvent.EmptyWorkoutEvent -> {
                        // hasItems counts any item, including block entries. hasExercises needs at
                        // least one EXERCISE or SUPERSERIES item. A workout holding only blocks
                        // therefore gives hasItems true and hasExercises false.
                        val hasItems = workoutState.value.workoutItems.isNotEmpty()
                        val hasExercises = workoutState.value.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                        }
                        // The last flag to optionsFor becomes true at two items; for example, one
                        // block plus one exercise gives size 2, so it is true.
                        renderOptions(
                            WorkoutEvent.WorkoutOptionsFactory.optionsFor(
                                isEditable,
                                hasItems,
                                hasExercises,
                                workoutState.value.workoutItems.size >= 2
                            ),
                            SeeWorkoutOptionsHandler(
                                scope,
                                openAddOrReplaceExercise,
                                openReorderWorkout,
                                seeWorkoutViewModel,
                                sheetState,
                                blockDialogState,
                                actionsInWorkout,
                                openSaveToMyWorkouts
                            )
                        )
                    }
                    is WorkoutEvent.BlockEvent -> {
                        // The block menu shows edit and delete, each gated only by isEditable.
                        // mapOf with several pairs keeps insertion order.
                        renderOptions(
                            mapOf(
                                WorkoutAction.EDIT to isEditable,
                                WorkoutAction.DELETE to isEditable
                            ),
                            BlockActionHandler(scope, seeWorkoutViewModel, sheetState, sheetOptions, blockDialogState)
                        )
                    }
                    is WorkoutEvent.ExerciseEvent -> {
                        // Clone-load needs an editable screen and at least one EXERCISE or
                        // SUPERSERIES item. SHOW_DETAILS is hard-coded true, so a read-only screen
                        // still offers details.
                        val canCloneLoad = isEditable && workoutState.value.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                        }
                        // linkedMapOf fixes the menu entries in the listed order.
                        renderOptions(
                            linkedMapOf(
                                WorkoutAction.SHOW_DETAILS to true,
                                WorkoutAction.CLONE_LOAD_OTHER_EXERCISE to canCloneLoad,
                                WorkoutAction.VALIDATE to isEditable,
                                WorkoutAction.CANCEL to isEditable,
                                WorkoutAction.REPLACE to isEditable,
                                WorkoutAction.DELETE to isEditable
                            ),
                            SeeWorkoutExerciseOptionsHandler(
                                scope,
                                openShowExercise,
                                seeWorkoutViewModel,
                                openAddOrReplaceExercise,
                                sheetState,
                                sheetOptions,
                                exerciseToCancel,
                                onCloneLoad
                            )
                        )
                    }
                    is WorkoutEvent.SuperSerieEvent -> {
                        // The superserie menu takes the factory's default option set for the
                        // current isEditable value.
                        renderOptions(
                            WorkoutEvent.WorkoutOptionsFactory.defaultOptions(isEditable),
                            SeeWorkoutSuperSerieOptionsHandler(
                                scope,
                                openAddOrReplaceExerciseInSuperSet,
                                openReorderSuperSerie,
                                seeWorkoutViewModel,
                                sheetState,
                                sheetOptions,
                                superSerieDialogState,
                                exerciseToCancel
                            )
                        )
                    }
                    is WorkoutEvent.ExerciseSuperSerieEvent -> {
                        // Inside a superserie, clone-load also needs more than one exercise in
                        // that superserie: a size of 1 gives false, and a size of 2 gives true
                        // when editable.
                        val canCloneLoad = isEditable &&
                            (sheetOptions.value as WorkoutEvent.ExerciseSuperSerieEvent)
                                .superSerie.exercises.size > 1
                        renderOptions(
                            linkedMapOf(
                                WorkoutAction.SHOW_DETAILS to true,
                                WorkoutAction.CLONE_LOAD_OTHER_EXERCISE to canCloneLoad,
                                WorkoutAction.VALIDATE to isEditable,
                                WorkoutAction.CANCEL to isEditable,
                                WorkoutAction.REPLACE to isEditable,
                                WorkoutAction.DELETE to isEditable
                            ),
                            ExerciseInSuperSerieMenuAction(
                                scope,
                                openShowExercise,
                                openAddOrReplaceExerciseInSuperSet,
                                seeWorkoutViewModel,
                                sheetState,
                                sheetOptions,
                                exerciseToCancel,
                                onCloneLoad
                            )
                        )
                    }
                    else -> {}
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
    ) {
        // A validated workout calls onBackPressed(true) from the body instead of drawing the list.
        if (workoutState.value.isWorkoutValidate) {
            onBackPressed(true)
        } else if (!workoutState.value.loading && !actionState.value.loading &&
            !assignmentState.value.loading
        ) {
            // Regional configuration and center permissions are read from the settings repository
            // each time this branch recomposes.
            val settings = seeWorkoutViewModel.settingsRepository.getRegionalConfiguration()
            val syncEnabled = actionState.value.isSyncEnabled
            val activeWorkoutIntegration = seeWorkoutViewModel.settingsRepository.getCenterSettingAndPermission()
                .centerPermission.isActiveWorkoutIntegration
            val title = stringResource(R.string.txt_workout)
            val items = workoutState.value.workoutItems
            val isEditMode = workoutState.value.isEditMode
            val currentActions = actionsInWorkout.value
            val header = workoutState.value.basicDataWorkout
            // Keyed on the holder and the callback, so the same WorkoutBackAction is reused until
            // onBackPressed changes.
            val onBack = remember(actionsInWorkout, onBackPressed) {
                WorkoutBackAction(actionsInWorkout, onBackPressed)
            }
            // Rebuilt on every recomposition with no remember. It takes the same scope,
            // sheetOptions and sheetState that the sheet content reads.
            val onSelectItem = ExerciseSelectedCallback(scope, sheetOptions, sheetState)
            val onToggleItem = remember(actionsInWorkout) { WorkoutItemToggle(actionsInWorkout) }
            val onEditItem = remember(blockDialogState, superSerieDialogState) {
                WorkoutItemSelectLambda(blockDialogState, superSerieDialogState)
            }
            // These two wrappers take only the ViewModel and are also rebuilt on each
            // recomposition.
            val onShowLoading = CompactModeAction(seeWorkoutViewModel)
            val onShowProgress = AssignedWorkoutAction(seeWorkoutViewModel)
            val onReadQr = remember(onClickReadQR, isReadingQr) {
                SetTrueAfterConfirm(isReadingQr, onClickReadQR)
            }
            // Arguments are positional, so their order must match WorkoutListContent's parameter
            // list; the literal null and true fill fixed slots.
            WorkoutListContent(
                primaryColor,
                logoUrl,
                settings,
                onBack,
                title,
                null,
                isEditMode,
                syncEnabled,
                activeWorkoutIntegration,
                items,
                true,
                onSelectItem,
                currentActions,
                onToggleItem,
                {
                    // SessionActionsContent returns a composable function, which the trailing ()
                    // invokes at once. It receives showNotValidatedDialog, showRateDialog and
                    // exerciseToCancel, the holders that open dialogs declared further down.
                    SessionActionsContent(
                        showSessionActions,
                        showHeaderActions,
                        isEditable,
                        primaryColor,
                        secondaryColor,
                        actionsInWorkout,
                        workoutState,
                        scope,
                        sheetOptions,
                        sheetState,
                        workoutAssignmentViewModel,
                        seeWorkoutViewModel,
                        showNotValidatedDialog,
                        showRateDialog,
                        superSerieLabel,
                        exerciseToCancel
                    )()
                },
                openShowExercise,
                header,
                onEditItem,
                onShowLoading,
                onShowProgress,
                onReadQr
            )
        } else {
            // Shown while any of the three loading flags is set.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
            }
        }
    }

    // Keyed on the holder so the lambda stays stable; dismissal restores the closed config.
    val onDismissBlockDialog = remember(blockDialogState) {
        { blockDialogState.value = BlockEditConfig(false) }
    }
    // Confirm branches on isEdit. In edit mode the block at the stored index is renamed; otherwise
    // a block with the entered name is created. Either way the config is reset, which hides the
    // dialog.
    EditBlockDialog(
        blockDialogState.value.show,
        blockDialogState.value.isEdit,
        blockDialogState.value.name,
        primaryColor,
        secondaryColor,
        onDismissBlockDialog
    ) { nameNewBlock ->
        if (blockDialogState.value.isEdit) {
            val index = blockDialogState.value.index
            seeWorkoutViewModel.renameBlock(nameNewBlock, index)
        } else {
            seeWorkoutViewModel.createBlock(nameNewBlock)
        }
        blockDialogState.value = BlockEditConfig(false)
    }

    val showSuperSerieDialog = superSerieDialogState.value.show
    val onDismissSuperSerieDialog = remember(superSerieDialogState) {
        { superSerieDialogState.value = EditSuperSetConfig() }
    }
    // A null name is shown as an empty field; rounds and rest time are passed from the config as
    // they are.
    showEditDialog(
        showSuperSerieDialog,
        onDismissSuperSerieDialog,
        superSerieDialogState.value.name ?: "",
        superSerieDialogState.value.rounds,
        superSerieDialogState.value.restTime,
        primaryColor,
        secondaryColor
    ) {
        // The edited values go to the superserie at the stored position, and then the config
        // resets, hiding the dialog.
        val position = superSerieDialogState.value.position
        seeWorkoutViewModel.editSuperSerie(it, position)
        superSerieDialogState.value = EditSuperSetConfig()
    }

    // Visible while validationState reports currentSessionActive. Both answers go to the
    // ViewModel, and the dialog stays up until that flag is cleared.
    ConfirmationDialog(
        show = workoutState.value.currentSessionActive,
        title = stringResource(R.string.txt_information_label),
        description = stringResource(R.string.txt_current_session_workout_question),
        confirmText = stringResource(R.string.btn_txt_confirm),
        cancelText = stringResource(R.string.btn_txt_cancel),
        onConfirm = { seeWorkoutViewModel.continueSession() },
        onCancel = { seeWorkoutViewModel.dismissSessionDialog() },
        color = primaryColor,
    )

    // An error flag on either flow shows this dialog. The text takes validationState's
    // errorMessage first, then uiState's, and falls back to the connection-status string only when
    // both are null.
    val showError = workoutState.value.responseError || actionState.value.responseError
    val errorTitle = stringResource(R.string.txt_ops)
    val errorSubtitle = stringResource(R.string.txt_something_didnt_go_well)
    val errorDescription = stringResource(R.string.msg_impossible_to_perform_the_action)
    val errorMessage = workoutState.value.errorMessage ?: actionState.value.errorMessage
    val errorText = errorMessage ?: stringResource(R.string.msg_remember_connection_status)
    val errorRetryText = stringResource(R.string.btn_txt_try_again)
    // The single action lambda retries through retryLoadWorkout.
    ResultDialog.show(
        showError,
        DialogScreenConfig(
            errorTitle,
            errorSubtitle,
            errorDescription,
            errorText,
            errorRetryText,
            null,
            null,
            { seeWorkoutViewModel.retryLoadWorkout() }
        ),
        LevelResultScreen.ERROR
    )

    // Shown while uiState.showDialogOverwrite is set. Both answers resubmit listToOverwrite: the
    // first passes true directly, and the second passes false inside scope.launch.
    ResultDialog.show(
        actionState.value.showDialogOverwrite,
        DialogScreenConfig(
            stringResource(R.string.txt_warning),
            stringResource(R.string.txt_existing_exercise),
            stringResource(R.string.txt_existing_exercise_des),
            null,
            stringResource(R.string.btn_yes_overwrite),
            stringResource(R.string.btn_no_create_new),
            null,
            { seeWorkoutViewModel.addExercises(actionState.value.listToOverwrite, true) },
            {
                scope.launch {
                    seeWorkoutViewModel.addExercises(actionState.value.listToOverwrite, false)
                }
            }
        ),
        LevelResultScreen.WARNING
    )

    val notValidatedTitle = stringResource(R.string.txt_warning)
    val notValidatedSubtitle = stringResource(R.string.txt_exercises_not_validated)
    val notValidatedDescription = stringResource(R.string.txt_want_to_validate_them)
    val validateAllText = stringResource(R.string.txt_answer_validate_all_exercise)
    val finishWithoutValidatingText = stringResource(R.string.txt_answer_finish_without_validating)
    val continueSessionText = stringResource(R.string.txt_answer_continue_session)
    val onDismissNotValidated = remember(showNotValidatedDialog) {
        { showNotValidatedDialog.value = false }
    }
    // Validate all: the items are replaced with completePendingExercises' result before
    // finishSession is called. Both finish paths pass a RefreshAndShowRateDialog that holds
    // showRateDialog.
    val onValidateAll = {
        seeWorkoutViewModel.setWorkoutItems(completePendingExercises(seeWorkoutViewModel.workoutItems))
        showNotValidatedDialog.value = false
        seeWorkoutViewModel.finishSession(RefreshAndShowRateDialog(seeWorkoutViewModel, showRateDialog))
    }
    // Same finish path as above, but the items are left unchanged.
    val onFinishWithoutValidating = {
        showNotValidatedDialog.value = false
        seeWorkoutViewModel.finishSession(RefreshAndShowRateDialog(seeWorkoutViewModel, showRateDialog))
    }
    // Only hides the dialog, so it has the same effect as dismissing it.
    val onContinueSession = remember(showNotValidatedDialog) {
        { showNotValidatedDialog.value = false }
    }
    MessageDialog(
        showNotValidatedDialog.value,
        onDismissNotValidated,
        notValidatedTitle,
        SimpleResultType.WARNING,
        notValidatedSubtitle,
        notValidatedDescription,
        validateAllText,
        onValidateAll,
        finishWithoutValidatingText,
        onFinishWithoutValidating,
        continueSessionText,
        onContinueSession
    )

    // Three callbacks follow the id and colours. A rating at or below 0 is sent as null, so 4
    // finishes with 4 and 0 finishes with null. The second path always finishes with null, and the
    // third continues the session without finishing. Each one hides this dialog.
    pritaNixDialog(
        showRateDialog.value,
        seeWorkoutViewModel.workoutId,
        primaryColor,
        secondaryColor,
        { rating ->
            showRateDialog.value = false
            seeWorkoutViewModel.finishWorkout(if (rating > 0) rating else null)
        },
        {
            showRateDialog.value = false
            seeWorkoutViewModel.finishWorkout(null)
        },
        {
            seeWorkoutViewModel.continueSession()
            showRateDialog.value = false
        }
    )

    // The dialog is open whenever a selection is pending cancellation.
    val showCancelReason = exerciseToCancel.value != null
    val cancelTitle = stringResource(R.string.txt_ops)
    val cancelSubtitle = stringResource(R.string.txt_tell_us_to_help)
    val cancelDescription = stringResource(R.string.txt_cancel_exercise_reason)
    val cancelOptionOne = stringResource(R.string.txt_event_cancel_dialog_op_one)
    val cancelOptionTwo = stringResource(R.string.txt_event_cancel_dialog_op_two)
    val cancelOptionThree = stringResource(R.string.txt_event_cancel_dialog_op_three)
    // Each reason handler cancels the pending selection with its reason, then clears
    // exerciseToCancel and actionsInWorkout. If the selection is already null, let skips the
    // cancel but the clearing still runs.
    val onLackOfMaterial = {
        exerciseToCancel.value?.let {
            seeWorkoutViewModel.cancelExerciseState(it, CancellationReasonWorkout.LACK_OF_MATERIAL_OR_SPACE)
        }
        exerciseToCancel.value = null
        actionsInWorkout.value = null
    }
    val onInjured = {
        exerciseToCancel.value?.let {
            seeWorkoutViewModel.cancelExerciseState(it, CancellationReasonWorkout.BE_INJURED)
        }
        exerciseToCancel.value = null
        actionsInWorkout.value = null
    }
    val onNotSuitable = {
        exerciseToCancel.value?.let {
            seeWorkoutViewModel.cancelExerciseState(it, CancellationReasonWorkout.NOT_SUITABLE_FOR_ME)
        }
        exerciseToCancel.value = null
        actionsInWorkout.value = null
    }
    // Dismissal clears the same two holders without cancelling anything.
    val onDismissCancelReason = remember(exerciseToCancel, actionsInWorkout) {
        {
            exerciseToCancel.value = null
            actionsInWorkout.value = null
        }
    }
    // The three option texts line up in order with the three reason handlers, followed by the true
    // flag and the dismiss lambda.
    ResultDialog.show(
        showCancelReason,
        DialogScreenConfig(
            cancelTitle,
            cancelSubtitle,
            cancelDescription,
            null,
            cancelOptionOne,
            cancelOptionTwo,
            cancelOptionThree,
            onLackOfMaterial,
            onInjured,
            onNotSuitable,
            true,
            onDismissCancelReason
        ),
        LevelResultScreen.ERROR
    )

    // Both QR result dialogs close the ViewModel's dialogs and reset isReadingQr, which lets
    // ON_RESUME refresh again.
    ResultDialog.show(
        actionState.value.showReadQRSuccess,
        DialogScreenConfig(
            stringResource(R.string.txt_congratulations),
            stringResource(R.string.txt_read_correct),
            stringResource(R.string.txt_read_qr_success),
            null,
            stringResource(R.string.btn_txt_it_is_understood),
            null,
            null,
            {
                seeWorkoutViewModel.closeDialogs()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.SUCCESS
    )

    ResultDialog.show(
        actionState.value.showReadQRError,
        DialogScreenConfig(
            stringResource(R.string.txt_ops),
            stringResource(R.string.txt_something_didnt_go_well),
            stringResource(R.string.txt_read_qr_error),
            stringResource(R.string.txt_qr_reading_error_description),
            stringResource(R.string.btn_txt_try_again),
            null,
            null,
            {
                seeWorkoutViewModel.closeDialogs()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.ERROR
    )

    // deleteExercise receives the whole current uiState snapshot and runs in the screen's
    // coroutine scope; cancel only closes dialogs.
    ConfirmationDialog(
        show = actionState.value.showDialogDeleteExerciseIntegration,
        title = stringResource(R.string.txt_delete_exersice_title),
        description = stringResource(R.string.txt_delete_exersice_descrip),
        confirmText = stringResource(R.string.btn_txt_continue).uppercase(),
        cancelText = stringResource(R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            scope.launch {
                seeWorkoutViewModel.deleteExercise(actionState.value)
            }
        },
        onCancel = { seeWorkoutViewModel.closeDialogs() },
        color = primaryColor,
    )

    // Same pattern as above, calling deleteSuperSerie.
    ConfirmationDialog(
        show = actionState.value.showDialogDeleteSuperserieIntegration,
        title = stringResource(R.string.txt_delete_exersice_title),
        description = stringResource(R.string.txt_delete_superserie_descrip),
        confirmText = stringResource(R.string.btn_txt_continue).uppercase(),
        cancelText = stringResource(R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            scope.launch {
                seeWorkoutViewModel.deleteSuperSerie(actionState.value)
            }
        },
        onCancel = { seeWorkoutViewModel.closeDialogs() },
        color = primaryColor,
    )

    // Displays the sync indicator while uiState.showSyncDialog is set.
    SyncStatusIndicator(actionState.value.showSyncDialog, primaryColor)

    // No cancel text is given; accepting only closes dialogs.
    ConfirmationDialog(
        show = actionState.value.showSyncDataSuccess,
        title = stringResource(R.string.txt_sync_sucess),
        description = stringResource(R.string.txt_sync_sucess_description),
        confirmText = stringResource(R.string.btn_txt_accept).uppercase(),
        onConfirm = { seeWorkoutViewModel.closeDialogs() },
        color = primaryColor,
    )

    // Accepting closes dialogs first and then reloads the workout.
    ConfirmationDialog(
        show = actionState.value.showPushNotificationDialog,
        title = stringResource(R.string.txt_sync_data_ok),
        description = stringResource(R.string.txt_dialog_notification_description),
        confirmText = stringResource(R.string.btn_txt_accept).uppercase(),
        onConfirm = {
            seeWorkoutViewModel.closeDialogs()
            seeWorkoutViewModel.loadWorkout()
        },
        color = primaryColor,
    )

    // successAssignWorkout is a pair: first controls visibility, and second is the String passed
    // to onClickNavToWorkoutAssigned.
    MessageDialog(
        assignmentState.value.successAssignWorkout.first,
        { workoutAssignmentViewModel.resetState() },
        stringResource(R.string.txt_congratulations),
        SimpleResultType.SUCCESS,
        stringResource(R.string.txt_workout_assigned),
        stringResource(R.string.txt_msg_workout_assigned),
        stringResource(R.string.btn_txt_it_is_understood),
        {
            workoutAssignmentViewModel.resetState()
            onClickNavToWorkoutAssigned(assignmentState.value.successAssignWorkout.second)
        }
    )

    // Yes resets the state and then asks to reassign the current workoutId; no and dismiss only
    // reset it.
    MessageDialog(
        assignmentState.value.otherTrainingAssigned,
        { workoutAssignmentViewModel.resetState() },
        stringResource(R.string.txt_warning),
        SimpleResultType.WARNING,
        stringResource(R.string.txt_already_have_a_workout),
        stringResource(R.string.txt_already_have_a_workout_msg),
        stringResource(R.string.btn_txt_yes),
        {
            workoutAssignmentViewModel.resetState()
            workoutAssignmentViewModel.confirmReassignWorkout(seeWorkoutViewModel.workoutId)
        },
        stringResource(R.string.btn_txt_no),
        { workoutAssignmentViewModel.resetState() }
    )

    // The description joins the two messages with a blank line between them.
    MessageDialog(
        assignmentState.value.errorReassign,
        { workoutAssignmentViewModel.resetState() },
        stringResource(R.string.txt_ops),
        SimpleResultType.ERROR,
        stringResource(R.string.txt_something_didnt_go_well),
        "%s\n\n%s".format(
            stringResource(R.string.msg_impossible_to_perform_the_action),
            stringResource(R.string.msg_remember_connection_status)
        ),
        stringResource(R.string.btn_txt_try_again),
        { workoutAssignmentViewModel.resetState() }
    )

    // Keyed on Unit, so the effect is set up once when the screen enters composition and disposed
    // when it leaves. It gets the same receiver instance used below.
    DisposableEffect(Unit) {
        SeeWorkoutReceiverDisposable(seeWorkoutViewModel, context, integrationReceiver)
    }

    // The integration receiver is only registered while the screen is resumed
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Skipped while a QR read is in progress.
            if (!isReadingQr.value) {
                seeWorkoutViewModel.refreshWorkout()
            }
            // ContextCompat.registerReceiver applies the RECEIVER_NOT_EXPORTED flag across API
            // levels, so the receiver does not accept broadcasts from other apps.
            ContextCompat.registerReceiver(
                context,
                integrationReceiver,
                IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The catch logs it instead of letting the pause crash.
                context.unregisterReceiver(integrationReceiver)
            } catch (e: Exception) {
                Timber.logException(e)
            }
        }
    }

    // System back always reports false, unlike the validated path, which reports true.
    BackHandler(onBack = remember(onBackPressed) { { onBackPressed(false) } })
}

/*
 * Builds the screen for composing and editing a workout session. It collects the view model's data
 * state and event state, draws the workout list inside a modal bottom sheet, and picks the sheet's
 * option menu from whichever item was last tapped. Choosing an option hides the sheet and then
 * does one of three things: calls a navigation callback, calls a view-model method, or enters a
 * selection mode held in actionInWorkout that the bottom bar later confirms or cancels. Dialogs
 * for block naming, super-set editing, cancel and continue questions, results, sync and deletion
 * are stacked after the list. Their visibility comes from local config state or from flags in the
 * event state. Lifecycle events load the workout, read the integration origin, and register or
 * unregister a broadcast receiver that triggers a sync.
 */
package app.workout.ui3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.workout2.WorkoutEvent as ElementsToSheetModalOptions
import app.workout2.WorkoutAction as OptionsMenuItem
import app.workout2.renderOptions as WorkoutOptionsMenu
import app.workout.viewmodel.BasicDataWorkout
import app.dialogs.ConfirmationDialog
import androidx.lifecycle.viewModelScope
import integration.DeleteWorkoutIntegrationAction
import workout.viewmodels.createNewBlock
import workout.viewmodels.editSuperSerie
import workout.viewmodels.finishWorkout
import workout.viewmodels.undoSuperSerie
import workout.viewmodels.updateNameItem
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.workout.WorkoutListContent
import app.workout.edit.BlockEditConfig
import app.workout.edit.EditSuperSetConfig
import app.workout.edit.EditBlockDialog
import app.workout.edit.showEditDialog
import app.workout.edit.SyncStatusIndicator
import workout.viewmodels.ActionsInWorkout
import workout.viewmodels.CreateNewWorkoutViewModel
import app.ui.DualTextRow
import app.ui.LoadingIndicator
import com.Zaltalin.TgApp.Timber
import kotlinx.coroutines.launch

/**
 * The screen never navigates or saves by itself; every screen change goes through the callback
 * parameters. The `!!` on state and uiState means both flows must hold non-null values whenever
 * this composable runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutEditorScreen(
    onBackPressed: () -> Unit,
    createNewWorkoutViewModel: CreateNewWorkoutViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (workoutExerciseItem: WorkoutExerciseItem, workoutSuperSerieItem: WorkoutSuperSerieItem?) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit
) {
    // region ViewModel
    val state by createNewWorkoutViewModel.state.collectAsState()
    // The event state holds the dialog flags (responseError, the QR, overwrite, sync and delete
    // flags) and loading. Each of those dialogs is shown exactly while its flag is true.
    val uiState by createNewWorkoutViewModel.eventState.collectAsState()
    // endregion ViewModel

    // region Estado del screen
    val customAppRepository = createNewWorkoutViewModel.settingsRepository.customAppRepository
    // The primary color is read again on every recomposition. It tints the bottom bar, the dialogs
    // and the loading indicator.
    val primary = customAppRepository.getPrimaryColor()
    // Used as the content color on surfaces painted with the primary color, such as the block and
    // super-set dialogs.
    val buttonText = customAppRepository.getButtonTextColor()
    // Passed to the list content as its image URL.
    val urlImageDays = customAppRepository.getStartImageUrl()
    // endregion Estado del screen

    // region Dialogos de bloque y SuperSet
    var isShowDialogEditBlock by remember { mutableStateOf(BlockEditConfig(false)) }
    // The default EditSuperSetConfig() is the hidden state: dismiss, save and block editing all
    // close this dialog by resetting to it.
    var showEditSuperSet by remember { mutableStateOf(EditSuperSetConfig()) }
    // Set only by the CANCEL_SESSION option, and cleared when the user backs out of the cancel
    // confirmation.
    var showDialogOnCancel by remember { mutableStateOf(false) }
    // Becomes true when QR reading starts and false when either QR result dialog is closed. While
    // it is true, ON_RESUME skips reading the integration origin.
    var isReadingQr by remember { mutableStateOf(false) }
    // endregion Dialogos de bloque y SuperSet

    // region Opciones del bottom sheet
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Showing and hiding the sheet are suspend calls, so both need a coroutine tied to this
    // composition.
    val scope = rememberCoroutineScope()
    // Selects which menu the sheet renders. EmptyWorkoutEvent is the general workout menu, and it
    // is also what the bottom bar's left button opens outside selection mode.
    var sheetOptions by remember { mutableStateOf<ElementsToSheetModalOptions>(ElementsToSheetModalOptions.EmptyWorkoutEvent) }
    // A non-null value means selection mode, either CREATE_SUPER_SERIES or DELETE_MULTIPLE,
    // starting with an empty item list. Taps add or remove items. Confirm applies the action,
    // while cancel or back discards it by setting the value to null.
    var actionInWorkout by remember { mutableStateOf<ActionsInWorkout?>(null) }
    // endregion Opciones del bottom sheet

    // region Agregar SuperSet
    val titleAddSuperSerie = stringResource(id = R.string.txt_superserie_label)
    // endregion Agregar SuperSet

    // region Registrar si llegan ejercicios desde la integracion
    val context = LocalContext.current
    // Remembered so that the exact instance registered in ON_RESUME is the one passed to
    // unregisterReceiver in ON_PAUSE and on dispose. A new object would not match the registered
    // one.
    val broadcastReceiverNewExerciseIntegration = remember { object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {

                // A missing "origin" extra reads as -1. Only the CREATED origin's id starts a
                // sync; any other value is ignored.
                when (it.getIntExtra("origin", -1)) {
                    WorkoutMobileOrigin.CREATED.id -> {
                        createNewWorkoutViewModel.syncWorkoutIntegration()
                    }
                }
            }
        }
    } }
    // endregion Registrar si llegan ejercicios desde la integracion

    // region Bottom sheet y contenido
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Because sheetOptions is observable state, assigning a new event recomposes the
                // sheet with the matching menu before it is shown.
                when (sheetOptions) {
                    is ElementsToSheetModalOptions.EmptyWorkoutEvent -> {
                        // Each option is added only when it makes sense. With items [BLOCK,
                        // EXERCISE], hasItems, hasExercise and canReorder are all true, so all six
                        // options appear. With an empty list, only add exercise, create block and
                        // cancel session remain.
                        val hasItems = state!!.workoutItems.isNotEmpty()
                        // A super series can only be started when at least one top-level item is
                        // an exercise.
                        val hasExercise = state!!.workoutItems.any { it.type == WorkoutItemType.EXERCISE }
                        // Reordering needs at least two items; a single item has nothing to swap
                        // with.
                        val canReorder = state!!.workoutItems.size >= 2
                        // mutableMapOf keeps insertion order, so the entries below are stored in
                        // the order they are assigned.
                        val options = mutableMapOf<OptionsMenuItem, Boolean>()
                        options[OptionsMenuItem.ADD_EXERCISE] = true
                        if (hasExercise) {
                            options[OptionsMenuItem.CREATE_SUPER_SERIES] = true
                        }
                        options[OptionsMenuItem.CREATE_BLOCK] = true
                        if (hasItems) {
                            options[OptionsMenuItem.DELETE_MULTIPLE] = true
                        }
                        if (canReorder) {
                            options[OptionsMenuItem.REORDER] = true
                        }
                        options[OptionsMenuItem.CANCEL_SESSION] = true
                        // Every choice first launches the hide animation without waiting for it,
                        // then handles the option at once.
                        WorkoutOptionsMenu(options) { option ->
                            scope.launch { sheetState.hide() }
                            when (option) {
                                OptionsMenuItem.ADD_EXERCISE ->
                                    openAddOrReplaceExercise(null)
                                // Enters selection mode with nothing selected. The chosen items
                                // later go to applyAction together with the super-series label.
                                OptionsMenuItem.CREATE_SUPER_SERIES ->
                                    actionInWorkout = ActionsInWorkout(OptionsMenuItem.CREATE_SUPER_SERIES, emptyList())
                                // Opens the block dialog in create mode; isEdit stays false, so
                                // confirming calls createNewBlock.
                                OptionsMenuItem.CREATE_BLOCK ->
                                    isShowDialogEditBlock = BlockEditConfig(true)
                                OptionsMenuItem.DELETE_MULTIPLE ->
                                    actionInWorkout = ActionsInWorkout(OptionsMenuItem.DELETE_MULTIPLE, emptyList())
                                // Hands the reorder screen the workout as getWorkout returns it at
                                // the moment of the tap.
                                OptionsMenuItem.REORDER ->
                                    openReorderWorkout(createNewWorkoutViewModel.getWorkout())
                                // Deleting or leaving happens only after the cancel confirmation
                                // dialog is accepted.
                                OptionsMenuItem.CANCEL_SESSION ->
                                    showDialogOnCancel = true
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.BlockEvent -> {
                        // Block headers offer only edit and delete, and both are always enabled.
                        WorkoutOptionsMenu(
                            mapOf(OptionsMenuItem.EDIT to true, OptionsMenuItem.DELETE to true)
                        ) { option ->
                            scope.launch { sheetState.hide() }
                            // The block's order serves as its index for both renaming and
                            // deletion.
                            val blockMenu = (sheetOptions as ElementsToSheetModalOptions.BlockEvent).block
                            when (option) {
                                // Opens the block dialog in edit mode, filled with the block's
                                // current name, and remembers its order for updateNameItem.
                                OptionsMenuItem.EDIT -> isShowDialogEditBlock = BlockEditConfig(
                                    show = true,
                                    isEdit = true,
                                    index = blockMenu.order,
                                    name = blockMenu.name
                                )
                                // A block is deleted directly by its order. Exercises and super
                                // series instead go through askDelete.
                                OptionsMenuItem.DELETE -> createNewWorkoutViewModel.deleteItem(blockMenu.order)
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseEvent -> {
                        // Counts top-level exercises and super series together. One exercise plus
                        // one super series gives 2, so cloning is enabled; a lone exercise gives
                        // 1, so it is not.
                        val canCloneExercise = state!!.workoutItems.filter {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                        }.size > 1
                        val options = mutableMapOf<OptionsMenuItem, Boolean>()
                        options[OptionsMenuItem.SHOW_DETAILS] = true
                        // The clone entry is always listed; the flag carries whether it applies,
                        // and other entries are fixed to true.
                        options[OptionsMenuItem.CLONE_LOAD_OTHER_EXERCISE] = canCloneExercise
                        options[OptionsMenuItem.REPLACE] = true
                        options[OptionsMenuItem.DELETE] = true
                        WorkoutOptionsMenu(options) { option ->
                            scope.launch { sheetState.hide() }
                            // The exercise is read from the sheet event when the option is
                            // clicked, so the action applies to the item that opened the menu.
                            val exercise = (sheetOptions as ElementsToSheetModalOptions.ExerciseEvent).exercise
                            when (option) {
                                OptionsMenuItem.SHOW_DETAILS -> openShowExercise(exercise, null)
                                // getCloneBlocks returns a pair of block details and a list of
                                // block details for the exercise. A null super series here marks
                                // the exercise as standalone.
                                OptionsMenuItem.CLONE_LOAD_OTHER_EXERCISE ->
                                    onCloneLoad(createNewWorkoutViewModel.getCloneBlocks(exercise), null)
                                OptionsMenuItem.REPLACE -> openAddOrReplaceExercise(exercise)
                                // Deletion is not done here. askDelete passes the action to the
                                // view model, and the delete confirmation dialogs further down run
                                // uiState.deleteWorkoutIntegrationActions when their flags are
                                // raised.
                                OptionsMenuItem.DELETE -> createNewWorkoutViewModel.askDelete(DeleteWorkoutIntegrationAction.DeleteExercise(exercise))
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.SuperSerieEvent -> {
                        // Super series get a fixed menu of five options, all enabled.
                        WorkoutOptionsMenu(
                            mapOf(
                                OptionsMenuItem.EDIT to true,
                                OptionsMenuItem.ADD_EXERCISE to true,
                                OptionsMenuItem.UNDO to true,
                                OptionsMenuItem.DELETE to true,
                                OptionsMenuItem.REORDER to true
                            )
                        ) { option ->
                            scope.launch { sheetState.hide() }
                            val superSerie = (sheetOptions as ElementsToSheetModalOptions.SuperSerieEvent).superSerie
                            when (option) {
                                // The dialog opens on the super series' current name, rounds and rest time.
                                OptionsMenuItem.EDIT -> showEditSuperSet = EditSuperSetConfig(
                                    show = true,
                                    position = superSerie.order,
                                    name = superSerie.name,
                                    rounds = superSerie.numberOfSeries,
                                    restTime = superSerie.restTime
                                )
                                // Passing null as the exercise means adding to this super series
                                // rather than replacing one of its exercises.
                                OptionsMenuItem.ADD_EXERCISE -> openAddOrReplaceExerciseInSuperSet(
                                    superSerie,
                                    null
                                )
                                // Undo is passed the super series' position.
                                OptionsMenuItem.UNDO -> createNewWorkoutViewModel.viewModelScope.launch {
                                    // undoSuperSerie is launched in the view model's scope, so it
                                    // keeps running even if this screen leaves composition.
                                    createNewWorkoutViewModel.undoSuperSerie(superSerie.order)
                                }
                                // Takes the same askDelete route as single exercises, using the
                                // super-series variant of the delete action.
                                OptionsMenuItem.DELETE -> createNewWorkoutViewModel.askDelete(DeleteWorkoutIntegrationAction.DeleteSuperSerie(superSerie))
                                // Reordering inside a super series is delegated to its own screen,
                                // separate from reordering the whole workout.
                                OptionsMenuItem.REORDER -> openReorderSuperSerie(superSerie)
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseSuperSerieEvent -> {
                        // Cloning inside a super series compares only that super series'
                        // exercises: 2 or more enables it, and 1 disables it.
                        val canCloneExercise =
                            (sheetOptions as ElementsToSheetModalOptions.ExerciseSuperSerieEvent).superSerie.exercises.size > 1
                        val options = mutableMapOf<OptionsMenuItem, Boolean>()
                        options[OptionsMenuItem.SHOW_DETAILS] = true
                        options[OptionsMenuItem.CLONE_LOAD_OTHER_EXERCISE] = canCloneExercise
                        options[OptionsMenuItem.REPLACE] = true
                        options[OptionsMenuItem.DELETE] = true
                        WorkoutOptionsMenu(options) { option ->
                            scope.launch { sheetState.hide() }
                            // The cast event carries both the exercise and its super series, and
                            // every option below uses that pair.
                            val exerciseMenu = sheetOptions as ElementsToSheetModalOptions.ExerciseSuperSerieEvent
                            when (option) {
                                OptionsMenuItem.SHOW_DETAILS ->
                                    openShowExercise(exerciseMenu.exercise, exerciseMenu.superSerie)
                                // The super series is passed along so the clone flow knows the
                                // exercise belongs to it.
                                OptionsMenuItem.CLONE_LOAD_OTHER_EXERCISE -> onCloneLoad(
                                    createNewWorkoutViewModel.getCloneBlocks(exerciseMenu.exercise),
                                    exerciseMenu.superSerie
                                )
                                // Replacing keeps the super series as context and names the
                                // exercise to replace.
                                OptionsMenuItem.REPLACE ->
                                    openAddOrReplaceExerciseInSuperSet(exerciseMenu.superSerie, exerciseMenu.exercise)
                                // The delete action carries both the exercise and its super
                                // series, so only that membership is removed.
                                OptionsMenuItem.DELETE -> createNewWorkoutViewModel.askDelete(
                                    DeleteWorkoutIntegrationAction.DeleteExerciseFromSuperSerie(exerciseMenu.exercise, exerciseMenu.superSerie)
                                )
                                else -> Unit
                            }
                        }
                    }

                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        // Regional settings are read on each recomposition and handed to the list as its settings.
        val regionalConfiguration: RegionalConfigurationDataSettings =
            createNewWorkoutViewModel.settingsRepository.getRegionalConfiguration()
        val activeWorkoutIntegration = createNewWorkoutViewModel.settingsRepository.getCenterSettingAndPermission()
            .centerPermission.isActiveWorkoutIntegration
        // The list is the sheet layout's main content, and every sheet is opened by its callbacks.
        WorkoutListContent(
            primaryColor = primary,
            imageUrl = urlImageDays,
            settings = regionalConfiguration,
            onBackPressed = {
                if (actionInWorkout != null) {
                    // Back during selection only leaves selection mode; the screen stays open.
                    actionInWorkout = null
                } else {
                    // Outside selection mode, back is passed to the caller.
                    onBackPressed()
                }
            },
            toolbarText = stringResource(id = R.string.txt_my_session),
            workout = BasicDataWorkout(name = state!!.name),
            isDraggable = uiState!!.isSyncEnabled,
            // The editor's items are always editable (the list's flag also shows the machine-QR action).
            isEditable = true,
            workoutItems = state!!.workoutItems,
            onClickElementToSheetMenu = { options ->
                sheetOptions = options
                scope.launch { sheetState.show() }
            },
            actions = actionInWorkout,
            // In a multi-selection each tapped item joins or leaves the selection.
            onClickSelectItem = { item ->
                actionInWorkout = actionInWorkout?.let {
                    // Selecting A, then B, then A again gives [A], then [A, B], then [B]. When no
                    // action is pending, `let` yields null, so taps change nothing.
                    it.copy(items = if (item in it.items) it.items - item else it.items + item)
                }
            },
            contentBottomBar = {
                ConfirmCancelButtons(
                    onConfirm = {
                        val action = actionInWorkout
                        if (action != null) {
                            // Applies the pending mode to the selected items, passing the
                            // localized super-series title, then leaves selection mode.
                            createNewWorkoutViewModel.applyAction(action, titleAddSuperSerie)
                            actionInWorkout = null
                        } else {
                            // The workout is finished on the backend, then saved under the id it gets.
                            createNewWorkoutViewModel.viewModelScope.launch {
                                // A null id from finishWorkout sets responseError in the event
                                // state, which shows the error ResultDialog further down. A
                                // non-null id goes to saveWorkout.
                                createNewWorkoutViewModel.finishWorkout { workoutId ->
                                    if (workoutId != null) saveWorkout(workoutId)
                                    else createNewWorkoutViewModel.mutableEventState.value =
                                        CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(responseError = true)
                                }
                            }
                        }
                    },
                    onCancel = {
                        if (actionInWorkout != null) {
                            // Cancel during selection discards the pending action and its selected
                            // items.
                            actionInWorkout = null
                        } else {
                            // Outside selection mode, the left button opens the general options
                            // menu instead of cancelling anything.
                            sheetOptions = ElementsToSheetModalOptions.EmptyWorkoutEvent
                            scope.launch { sheetState.show() }
                        }
                    },
                    enabled = state!!.workoutItems.isNotEmpty(),
                    primaryColor = primary,
                    textColor = buttonText,
                    action = actionInWorkout
                )
            },
            openShowExercise = openShowExercise,
            onClickEditWorkoutItem = { item ->
                isShowDialogEditBlock = BlockEditConfig(show = true, isEdit = true, index = item.order, name = item.name)
                showEditSuperSet = EditSuperSetConfig()
            },
            onClickSync = { createNewWorkoutViewModel.syncWorkoutIntegration() },
            onClickReadQR = {
                isReadingQr = true
                onClickReadQR()
            }
        )
    }
    // endregion Bottom sheet y contenido

    // region Editar bloque
    EditBlockDialog(
        isVisible = isShowDialogEditBlock.show,
        isEdit = isShowDialogEditBlock.isEdit,
        initialName = isShowDialogEditBlock.name,
        backgroundColor = primary,
        textColor = buttonText,
        onBackPressed = { isShowDialogEditBlock = BlockEditConfig(false) },
        onClickConfirm = { nameNewBlock: String ->
            val block = isShowDialogEditBlock
            createNewWorkoutViewModel.viewModelScope.launch {
                // The config is captured before launching because it is reset to hidden right
                // after the launch. The coroutine could otherwise read the reset value and lose
                // isEdit and index.
                if (block.isEdit) {
                    // Renames the item whose order was stored when the dialog opened.
                    createNewWorkoutViewModel.updateNameItem(nameNewBlock, block.index)
                } else {
                    // In create mode, the typed name becomes a new block.
                    createNewWorkoutViewModel.createNewBlock(nameNewBlock)
                }
            }
            isShowDialogEditBlock = BlockEditConfig(false)
        }
    )
    // endregion Editar bloque

    // region Personalizar SuperSet
    showEditDialog(
        visible = showEditSuperSet.show,
        onDismiss = { showEditSuperSet = EditSuperSetConfig() },
        initialName = showEditSuperSet.name ?: "",
        numLaps = showEditSuperSet.rounds,
        restTime = showEditSuperSet.restTime,
        backgroundColor = primary,
        contentColor = buttonText,
        onSaveClick = {
            val position = showEditSuperSet.position
            createNewWorkoutViewModel.viewModelScope.launch { createNewWorkoutViewModel.editSuperSerie(it, position) }
            showEditSuperSet = EditSuperSetConfig()
        }
    )
    // endregion Personalizar SuperSet

    // region Dialogos de confirmacion
    ConfirmationDialog(
        show = showDialogOnCancel,
        title = stringResource(id = R.string.txt_cancel_registry),
        description = stringResource(id = R.string.txt_cancel_registry_workout_msg),
        confirmText = stringResource(id = R.string.btn_txt_confirm),
        cancelText = stringResource(id = R.string.btn_txt_cancel),
        color = primary,
        onConfirm = {
            createNewWorkoutViewModel.resetWorkout()
            onBackPressed()
        },
        onCancel = { showDialogOnCancel = false }
    )

    // Shown while the state reports an active session. Confirm continues that session; cancel
    // resets the workout and loads it again, which starts over.
    ConfirmationDialog(
        show = state!!.currentSessionActive,
        title = stringResource(id = R.string.txt_information_label),
        description = stringResource(id = R.string.txt_current_session_workout_question),
        confirmText = stringResource(id = R.string.btn_txt_confirm),
        cancelText = stringResource(id = R.string.btn_txt_cancel),
        color = primary,
        onConfirm = { createNewWorkoutViewModel.continueCurrentSession() },
        onCancel = {
            createNewWorkoutViewModel.resetWorkout()
            createNewWorkoutViewModel.loadWorkout()
        }
    )
    // endregion Dialogos de confirmacion

    // region Dialogos de resultado
    ResultDialog.show(
        visible = uiState!!.responseError,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(id = R.string.msg_remember_connection_status),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = { createNewWorkoutViewModel.closeDialogs() }
        ),
        type = LevelResultScreen.ERROR
    )

    // Closing the success dialog also clears isReadingQr, so the next resume reads the integration
    // origin again.
    ResultDialog.show(
        visible = uiState!!.showReadQRSuccess,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_congratulations),
            subtitle = stringResource(id = R.string.txt_read_correct),
            descriptionText = stringResource(id = R.string.txt_read_qr_success),
            textButton1 = stringResource(id = R.string.btn_txt_it_is_understood),
            onClickButton1 = {
                createNewWorkoutViewModel.closeDialogs()
                isReadingQr = false
            }
        ),
        type = LevelResultScreen.SUCCESS
    )

    // The error path clears isReadingQr in the same way, so a failed scan does not keep origin
    // reads suspended.
    ResultDialog.show(
        visible = uiState!!.showReadQRError,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.txt_read_qr_error),
            additionalMsg = stringResource(id = R.string.txt_qr_reading_error_description),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = {
                createNewWorkoutViewModel.closeDialogs()
                isReadingQr = false
            }
        ),
        type = LevelResultScreen.ERROR
    )

    // Both buttons send the same listToOverwrite, read at click time. The flag chooses overwrite
    // (true) or create new (false).
    ResultDialog.show(
        visible = uiState!!.showDialogOverwrite,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_existing_exercise),
            descriptionText = stringResource(id = R.string.txt_existing_exercise_des),
            textButton1 = stringResource(id = R.string.btn_yes_overwrite),
            textButton2 = stringResource(id = R.string.btn_no_create_new),
            onClickButton1 = {
                createNewWorkoutViewModel.overwriteExercises(uiState!!.listToOverwrite, true)
            },
            onClickButton2 = {
                createNewWorkoutViewModel.overwriteExercises(uiState!!.listToOverwrite, false)
            }
        ),
        type = LevelResultScreen.WARNING
    )
    // endregion Dialogos de resultado

    SyncStatusIndicator(uiState!!.loading, primary)

    // region Dialogos de sincronizacion y borrado
    ConfirmationDialog(
        show = uiState!!.showSyncDataSuccess,
        title = stringResource(id = R.string.txt_sync_sucess),
        description = stringResource(id = R.string.txt_sync_sucess_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        color = primary,
        onConfirm = { createNewWorkoutViewModel.closeDialogs() }
    )

    // Confirm runs the pending delete action through handleEvent, if there is one, and then
    // closes. With no pending action, confirm only closes, just like cancel.
    ConfirmationDialog(
        show = uiState!!.showDialogDeleteExerciseIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        description = stringResource(id = R.string.txt_delete_exersice_descrip),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        cancelText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        color = primary,
        onConfirm = {
            uiState!!.deleteWorkoutIntegrationActions?.let { createNewWorkoutViewModel.handleEvent(it) }
            createNewWorkoutViewModel.closeShowDialogDelete()
        },
        onCancel = { createNewWorkoutViewModel.closeShowDialogDelete() }
    )

    // Same behavior as the exercise delete dialog; only the description differs for super series.
    ConfirmationDialog(
        show = uiState!!.showDialogDeleteSuperserieIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        description = stringResource(id = R.string.txt_delete_superserie_descrip),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        cancelText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        color = primary,
        onConfirm = {
            uiState!!.deleteWorkoutIntegrationActions?.let { createNewWorkoutViewModel.handleEvent(it) }
            createNewWorkoutViewModel.closeShowDialogDelete()
        },
        onCancel = { createNewWorkoutViewModel.closeShowDialogDelete() }
    )

    // Accepting closes the dialogs and then syncs, explicitly using the CREATED origin.
    ConfirmationDialog(
        show = uiState!!.showSyncDialog,
        title = stringResource(id = R.string.txt_sync_data_ok),
        description = stringResource(id = R.string.txt_dialog_notification_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        color = primary,
        onConfirm = {
            createNewWorkoutViewModel.closeDialogs()
            createNewWorkoutViewModel.syncWorkoutIntegration(typeWorkoutMobile = WorkoutMobileOrigin.CREATED)
        }
    )
    // endregion Dialogos de sincronizacion y borrado

    // region Cargando
    if (state!!.loading) {
        // A full white box replaces the view of the list while the data state reports loading.
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            // Centered, and tinted with the primary color like the rest of the screen.
            LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = primary)
        }
    }
    // endregion Cargando

    DisposableEffect(Unit) {
        // On leaving composition, the integration origin is cleared and the receiver is
        // unregistered.
        onDispose {
            // Clearing here means a later screen does not inherit this screen's integration
            // origin.
            createNewWorkoutViewModel.clearIntegrationOrigin()
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example after ON_PAUSE already removed it. The exception is
                // caught and only logged.
                context.unregisterReceiver(broadcastReceiverNewExerciseIntegration)
            } catch (e: Exception) {
                Timber.logException(e)
            }
        }
    }

    // region Ciclo de vida de Lifecycle
    LifeCycleEventListener { event ->
        if (Lifecycle.Event.ON_CREATE == event) {
            // The workout is loaded once, when the lifecycle reaches ON_CREATE.
            createNewWorkoutViewModel.loadWorkout()
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Mientras se lee un QR no se vuelve a consultar el origen de la integracion
            if (!isReadingQr) {
                // The CREATED origin is read on every resume, except while a QR read is in
                // progress.
                createNewWorkoutViewModel.readIntegrationOrigin(origin = WorkoutMobileOrigin.CREATED)
            }
            // Registered on every resume and removed on every pause, so broadcasts arrive only
            // while the screen is resumed. RECEIVER_NOT_EXPORTED limits delivery to broadcasts
            // from within the app.
            ContextCompat.registerReceiver(
                context,
                broadcastReceiverNewExerciseIntegration,
                IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            try {
                // Undoes the resume registration. A failure, such as the receiver not being
                // registered, is logged rather than thrown.
                context.unregisterReceiver(broadcastReceiverNewExerciseIntegration)
            } catch (e: Exception) {
                Timber.logException(e)
            }
        }
    }
    // endregion Ciclo de vida de Lifecycle
}

/**
 * The bottom bar's two buttons change meaning with the pending action. With an action, they read
 * cancel and confirm. Without one, they read options and finalize, and the caller wires finalize
 * to finishWorkout.
 */
@Composable
internal fun ConfirmCancelButtons(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    enabled: Boolean,
    primaryColor: Color,
    textColor: Color,
    action: ActionsInWorkout?,
) {
    // Colors are converted to ARGB ints and widened to Long. The left button uses the primary
    // color and the right uses the text color. Only the right button can be disabled, through
    // enabled.
    DualTextRow(
        modifier = Modifier.fillMaxWidth(),
        leftText = if (action != null) stringResource(R.string.btn_txt_cancel) else stringResource(R.string.txt_options),
        rightText = if (action != null) stringResource(R.string.btn_txt_confirm) else stringResource(R.string.btn_txt_finalize),
        rightEnabled = enabled,
        onClickLeft = onCancel,
        onClickRight = onConfirm,
        leftColor = primaryColor.toArgb().toLong(),
        rightColor = textColor.toArgb().toLong()
    )
}

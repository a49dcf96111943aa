/*
 * Renders a workout time-control screen from TimeControlViewModel state, with one tab per
 * WorkoutTimerMode whose bodies are a chronometer, a timer and an interval editor. TimerScreen
 * reads the view model's state and the repository colours and passes them, with callbacks, to
 * TimerContent, which holds no view model. Each callback launches a job object or calls the view
 * model from viewModelScope. TimerContent keeps the selected tab in local state, draws the
 * toolbar, then either a loading indicator or the tabs and the current tab's body, and places
 * TimerButtons in the bottom bar. Tab positions are turned back into modes by matching
 * WorkoutTimerMode codes.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.picker.Time
import app.picker.TimeValue
import app.training.ChronometerView
import app.training.DualButtonRow
import app.training.IntervalPhase
import app.training.showIntervalEditor
import app.training.ButtonWithLabel
import app.training.TimeControlData
import app.training.showTimeControl
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.ui.LoadingIndicator
import app.ui.TabRow
import app.ui.Divider as UiDivider
import com.proyecto.sportclub.custom.R
import workout.viewmodels.TimeControlViewModel
import workout.viewmodels.ChangeIntervalsDataJob
import workout.viewmodels.ChangeRestTimeValueJob
import workout.viewmodels.ChangeSelectedType
import workout.viewmodels.Pause
import workout.viewmodels.skipCountDown
import workout.viewmodels.TimeControlStartCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Binds the view model to the screen: the Koin-provided view model is built with restTime as its
 * parameter, and every user action becomes a coroutine in viewModelScope, so it runs with the view
 * model's lifetime rather than the composable's.
 */
@Composable
fun TimerScreen(
    restTime: TimeValue,
    viewModel: TimeControlViewModel = koinViewModel(parameters = { parametersOf(restTime) }),
    onClickBack: () -> Unit
) {
    // collectAsState subscribes to the state flow, so every new uiState value recomposes the
    // screen with fresh fields.
    val uiState = viewModel.uiState.collectAsState().value
    val repository = viewModel.settingsRepository
    // Both colours are read from the repository on every recomposition rather than kept in state.
    val mainBackgroundColor = repository.customAppRepository.getPrimaryColor()
    val mainContentColor = repository.customAppRepository.getButtonTextColor()

    // When intervalsData is null, the timer tab shows a fixed Time(0, 0, 7) and the interval
    // editor gets a default TimeControlData.
    TimerContent(
        visible = uiState.loading,
        backgroundColor = mainBackgroundColor,
        contentColor = mainContentColor,
        isStarted = uiState.isStarted,
        isPaused = uiState.isPaused,
        selectedTabIndex = uiState.selectedTabIndex,
        type = uiState.type,
        intervalType = uiState.intervalType,
        chronoTime = uiState.chronoTime,
        timeValue = uiState.intervalsData?.restTime ?: Time(0, 0, 7),
        intervalsData = uiState.intervalsData ?: TimeControlData(),
        currentTimeTimer = uiState.currentTimeTimer,
        percentage = uiState.percentageTimer,
        isEnabledStartBtn = uiState.isEnabledStartBtn,
        onClickBack = onClickBack,
        onSkipClick = {
            viewModel.viewModelScope.launch {
                // The skip ends the countdown and goes on to the next phase, the timer still shown.
                skipCountDown(viewModel)
            }
        },
        onTypeChange = { mode ->
            viewModel.viewModelScope.launch {
                // Runs on a tab change, after TimerContent has already moved its local tab
                // selection.
                ChangeSelectedType(viewModel, mode).run()
            }
        },
        onIntervalsChange = { data ->
            viewModel.viewModelScope.launch {
                ChangeIntervalsDataJob(viewModel, data)()
            }
        },
        onTimerValueChange = { value ->
            viewModel.viewModelScope.launch {
                ChangeRestTimeValueJob(viewModel, value)()
            }
        },
        onTypeSelect = { type ->
            viewModel.viewModelScope.launch {
                // The start button and the toggle below use the same start job and differ only in
                // its third argument, false here and true there.
                TimeControlStartCoroutine(viewModel, type, false)()
            }
        },
        onTypeToggle = { (isStart, type) ->
            if (isStart)
                viewModel.viewModelScope.launch {
                    // TimerContent packs the pair as (isPaused, type), so isStart is really the
                    // paused flag. For example, pressing the right button while paused restarts
                    // through the start job, while pressing it while running pauses.
                    TimeControlStartCoroutine(viewModel, type, true)()
                }
            else
                viewModel.viewModelScope.launch {
                    // Reached when the timer is running and not paused.
                    Pause(viewModel).run()
                }
        },
        onRestart = {
            viewModel.reset()
        },
    )
}

/**
 * Lays out the screen from plain values and callbacks. It owns only the selected tab index, which
 * drives the tab row, the tab body and the bottom buttons together.
 */
@Composable
fun TimerContent(
    visible: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    isStarted: Boolean,
    isPaused: Boolean,
    selectedTabIndex: Int = 0,
    type: WorkoutTimerMode = WorkoutTimerMode.CHRONOMETER,
    intervalType: IntervalPhase,
    chronoTime: TimeValue,
    timeValue: TimeValue,
    intervalsData: TimeControlData,
    currentTimeTimer: TimeValue,
    percentage: Float,
    isEnabledStartBtn: Boolean,
    onClickBack: () -> Unit,
    onSkipClick: () -> Unit,
    onTypeChange: (WorkoutTimerMode) -> Unit,
    onIntervalsChange: (TimeControlData) -> Unit,
    onTimerValueChange: (value: TimeValue) -> Unit,
    onTypeSelect: (type: WorkoutTimerMode) -> Unit,
    onTypeToggle: (Pair<Boolean, WorkoutTimerMode>) -> Unit,
    onRestart: (type: WorkoutTimerMode) -> Unit,
) {
    // Labels follow enum declaration order, while clicks map back by code, so label i belongs to
    // the mode whose code is i only when the two orders match.
    val tabs = WorkoutTimerMode.values().map { stringResource(it.labelRes) }
    // remember has no key, so selectedTabIndex only seeds the first value; later changes to it
    // from the state do not move the tab.
    val selectedTab = remember { mutableStateOf(selectedTabIndex) }
    // The bottom bar stays visible even while loading, because only the column content checks
    // visible.
    Scaffold(
        bottomBar = {
            TimerButtons(
                onResetClick = onRestart,
                onToggleClick = remember(onTypeToggle, isPaused, type) {
                    { _: WorkoutTimerMode -> onTypeToggle(isPaused to type) }
                },
                onStartClick = onTypeSelect,
                isStarted = isStarted,
                isPaused = isPaused,
                isEnabledStartBtn = isEnabledStartBtn,
                selectedTab = selectedTab.value,
                type = type,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
            )
        }, content = {
            Column(
                modifier = Modifier
                    .padding(it)
            ) {
                TopAppBarView.show(
                    config = ToolbarConfig(
                        titleText = stringResource(R.string.btn_txt_time_control),
                        onClickBack = onClickBack,
                        isBack = true,
                        colorComponent = colorResource(R.color.white),
                    ),
                    0.dp
                )
                UiDivider()
                Spacer(modifier = Modifier.height(16.dp))
                // While loading, the tab row and tab body are replaced by the indicator; the
                // toolbar and divider stay.
                if (visible) {
                    LoadingIndicator(color = backgroundColor)
                } else {
                    TabRow(
                        listTabs = tabs.map { tab -> tab to true },
                        selectedTabIndex = selectedTab.value,
                        backgroundColor = backgroundColor.value,
                        onClickTab = remember(selectedTab, onTypeChange) {
                            { index: Int ->
                                selectedTab.value = index
                                // Maps a tab position back to its mode through its code rather
                                // than enum order; first throws if no mode has that code.
                                onTypeChange(WorkoutTimerMode.values().first { mode -> mode.code == index })
                            }
                        }
                    )
                    // Branches on the tab position, not on the running mode. Positions outside 0
                    // to 2 draw nothing below the tabs.
                    when (selectedTab.value) {
                        0 -> ChronometerView(time = chronoTime)

                        1 -> showTimeControl(
                            progress = percentage,
                            time = timeValue,
                            circularTime = currentTimeTimer,
                            showCircular = isStarted && type == WorkoutTimerMode.TIMER,
                            type = type,
                            phase = intervalType,
                            color = backgroundColor,
                            onValueChange = onTimerValueChange,
                            onClickSkip = onSkipClick,
                        )

                        2 -> showIntervalEditor(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            isFull = isStarted && type == WorkoutTimerMode.INTERVALS,
                            time = currentTimeTimer as Time,
                            progress = percentage,
                            config = intervalsData,
                            phase = intervalType,
                            type = type,
                            mainColor = backgroundColor,
                            dialogColor = contentColor,
                            onClickSkip = onSkipClick,
                            onSaveData = onIntervalsChange,
                        )

                        else -> {}
                    }
                }
            }
        })
}

/**
 * Chooses the bottom action for the selected tab, and every button reports that tab's mode to its
 * callback.
 */
@Composable
fun TimerButtons(
    onResetClick: (WorkoutTimerMode) -> Unit,
    onToggleClick: (WorkoutTimerMode) -> Unit,
    onStartClick: (WorkoutTimerMode) -> Unit,
    isStarted: Boolean = false,
    isPaused: Boolean = false,
    isEnabledStartBtn: Boolean = true,
    selectedTab: Int,
    type: WorkoutTimerMode,
    backgroundColor: Color,
    contentColor: Color,
) {
    // The mode of the selected tab falls back to the chronometer when no mode matches it.
    val isSelectedTypeRunning = isStarted && type == try {
        // first throws NoSuchElementException when no mode has this code, which the catch
        // turns into the chronometer fallback.
        WorkoutTimerMode.values().first { it.code == selectedTab }
    } catch (e: Exception) {
        WorkoutTimerMode.CHRONOMETER
    }
    // Controls show only when the running mode is the selected tab's mode. For example, if the
    // chronometer (code 0) runs while tab 1 is open, the start button is drawn instead.
    if (isSelectedTypeRunning) {
        DualButtonRow(
            leftText = stringResource(R.string.txt_btn_reset),
            leftTextColor = colorResource(R.color.darkButton),
            rightText = if (isPaused) {
                // While paused, the right button offers a restart; while running, it offers a
                // stop, matching the pause-or-start choice made by onTypeToggle.
                stringResource(R.string.txt_restart)
            } else {
                stringResource(R.string.txt_btn_stop)
            },
            modifier = Modifier.fillMaxWidth(),
            rightIconColor = contentColor,
            onClickLeft = remember(onResetClick, selectedTab) {
                { onResetClick(WorkoutTimerMode.values().first { it.code == selectedTab }) }
            },
            rightTextColor = backgroundColor,
            rightEnabled = true,
            onClickRight = remember(onToggleClick, selectedTab) {
                { onToggleClick(WorkoutTimerMode.values().first { it.code == selectedTab }) }
            },
        )
    } else {
        // Shown when nothing runs or another mode runs; its enabled state comes from the view
        // model's isEnabledStartBtn.
        ButtonWithLabel(
            text = stringResource(R.string.txt_btn_start),
            onClick = remember(onStartClick, selectedTab) {
                { onStartClick(WorkoutTimerMode.values().first { it.code == selectedTab }) }
            },
            enabled = isEnabledStartBtn,
            textColor = backgroundColor,
            iconColor = contentColor,
        )
    }
}

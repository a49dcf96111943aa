/*
 * Runs a workout timer screen with chronometer, timer and interval modes and publishes
 * TimeControlUiState snapshots through uiState. startTimer schedules a CountdownTask every second
 * on a java.util.Timer. reset cancels that task and restores the counters. Helper tasks receive
 * this view model and share its internal fields. Field changes reach the screen only when a new
 * value is assigned to mutableUiState, as updateUiState does. onCleared cancels the Timer because
 * it runs outside viewModelScope.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.picker.Time
import app.picker.TimeValue
import app.repository.SettingsRepository
import app.training.IntervalPhase
import app.training.TimeControlData
import app.workout.ui3.WorkoutTimerMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import workout.list2.SoundPlayer
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimeControlViewModel(
	internal val settingsRepository: SettingsRepository,
	internal val defaultRestTime: TimeValue,
	internal val soundManager: SoundPlayer
) : ViewModel() {
	/**
	 * Holds the selected mode's code. updateUiState maps it back through
	 * WorkoutTimerMode.Lookup.fromCode and publishes it as selectedTabIndex.
	 */
	internal var timerCode: Int = 0

	internal var percentage: Float = 0.0f

	/**
	 * The initial counts are taken once in init: chrono from restTime, rest from executeTime and
	 * interval from countDownTime. startTimer and reset restore the remaining counts from them.
	 */
	internal val initialIntervalSeconds: Int
	internal var initialRestSeconds: Int
	internal var initialChronoSeconds: Int

	internal var remainingRestSeconds: Int
	internal var remainingChronoSeconds: Int
	internal var remainingIntervalSeconds: Int

	internal var currentTimeTimer: TimeValue = Time()
	internal var timerType: WorkoutTimerMode = WorkoutTimerMode.CHRONOMETER
	internal var intervalType: IntervalPhase = IntervalPhase.DOWNCOUNT
	internal var isStartEnabled: Boolean = false
	internal var labelRes: Int = 0

	internal var chronoTime: TimeValue = Time()
	internal var intervalsData: TimeControlData = TimeControlData().apply { restTime = defaultRestTime }
	internal var resumeAfterPause: Boolean = false

	internal val isStarted = AtomicBoolean(false)
	internal val isPaused = AtomicBoolean(false)

	internal var timer: Timer? = null
	/**
	 * Set to 0 on a fresh start and on reset, and kept on resume.
	 */
	internal var elapsedSeconds: Int = 0
	internal val tickCount = AtomicInteger(0)

	internal val mutableUiState = MutableStateFlow(TimeControlUiState())
	val uiState: StateFlow<TimeControlUiState> = mutableUiState.asStateFlow()

	init {
		// For example, a rest time of 0h 1m 30s makes both chrono counts 90.
		initialChronoSeconds = intervalsData.restTime.toSeconds()
		remainingChronoSeconds = initialChronoSeconds
		initialRestSeconds = intervalsData.executeTime.toSeconds()
		remainingRestSeconds = initialRestSeconds
		initialIntervalSeconds = intervalsData.countDownTime.toSeconds()
		remainingIntervalSeconds = initialIntervalSeconds

		// Shows loading for 400 ms before the first real snapshot. Any updateUiState call before
		// then clears loading early, because loading defaults to false.
		viewModelScope.launch {
			intervalsData.restTime = defaultRestTime
			mutableUiState.value = TimeControlUiState(loading = true)
			delay(400L)
			updateUiState()
		}
	}

	fun startTimer() {
		// After a pause the elapsed and remaining values are kept.
		if (resumeAfterPause) {
			resumeAfterPause = false
		} else {
			elapsedSeconds = 0
			remainingChronoSeconds = initialChronoSeconds
			chronoTime = Time()
		}
		// Cancels any earlier Timer, so repeated starts do not leave two tasks ticking.
		timer?.cancel()
		intervalType = IntervalPhase.RESTTIME
		timerCode = timerType.code
		timer = Timer().apply {
			// A delay of 0 runs the first tick at once, then one every 1000 ms at a fixed rate on
			// the Timer's own thread.
			scheduleAtFixedRate(CountdownTask(this@TimeControlViewModel), 0L, 1000L)
		}
	}

	fun notifyFinished() {
		// Runs in viewModelScope, so it is cancelled when the view model is cleared.
		viewModelScope.launch { StartCountDownTimer(this@TimeControlViewModel)() }
	}

	override fun onCleared() {
		// Without this cancel, the Timer thread would keep running the task after the view model
		// is gone.
		timer?.cancel()
		timer = null
		super.onCleared()
	}

	fun notifyReset() {
		viewModelScope.launch { StartExecuteTimer(this@TimeControlViewModel)() }
	}

	fun reset() {
		viewModelScope.launch {
			// The task is cancelled before the counters are restored, so a pending tick cannot
			// count down from the restored values.
			timer?.cancel()
			tickCount.set(0)
			isStarted.set(false)
			isPaused.set(false)
			timerCode = timerType.code
			intervalType = IntervalPhase.DOWNCOUNT
			resumeAfterPause = false
			chronoTime = Time()
			elapsedSeconds = 0
			remainingChronoSeconds = initialChronoSeconds
			remainingRestSeconds = initialRestSeconds
			remainingIntervalSeconds = initialIntervalSeconds
			// Shows the full chrono count, for example 90 remaining seconds gives 0:01:30.
			currentTimeTimer = secondsToTime(remainingChronoSeconds)
			updateUiState()
		}
	}

	internal fun updateUiState() {
		// The start button depends on the mode. TIMER with rest time 0:00:00 gives false.
		// INTERVALS also needs a nonzero execute time and at least one repetition. An unknown code
		// gives false.
		isStartEnabled = when (WorkoutTimerMode.Lookup.fromCode(timerCode)) {
			WorkoutTimerMode.CHRONOMETER -> true
			WorkoutTimerMode.TIMER -> intervalsData.restTime.toSeconds() > 0
			WorkoutTimerMode.INTERVALS -> intervalsData.restTime.toSeconds() > 0 &&
					 intervalsData.executeTime.toSeconds() > 0 && intervalsData.repetitions > 0

			else -> false
		}
		// loading is left at its default false, so this snapshot ends any loading state.
		mutableUiState.value = TimeControlUiState(
			isStarted = isStarted.get(),
			isPaused = isPaused.get(),
			selectedTabIndex = timerCode,
			chronoTime = chronoTime,
			currentTimeTimer = currentTimeTimer,
			percentageTimer = percentage,
			isEnabledStartBtn = isStartEnabled,
			type = timerType,
			intervalType = intervalType,
			intervalsData = intervalsData
		)
	}

	data class TimeControlUiState(
		val loading: Boolean = false,
		val isStarted: Boolean = false,
		val isPaused: Boolean = false,
		val selectedTabIndex: Int = 0,
		val chronoTime: TimeValue = Time(),
		val currentTimeTimer: TimeValue = Time(),
		val percentageTimer: Float = 0.0f,
		val isEnabledStartBtn: Boolean = false,
		val type: WorkoutTimerMode = WorkoutTimerMode.CHRONOMETER,
		val intervalType: IntervalPhase = IntervalPhase.DOWNCOUNT,
		val intervalsData: TimeControlData? = null
	)
}

/** Whole seconds of a time, e.g. 0h 1m 30s gives 90. */
internal fun TimeValue.toSeconds(): Int = hours * 3600 + minutes * 60 + seconds

/** Splits whole seconds into hours, minutes and seconds, e.g. 90 gives 0:01:30. */
internal fun secondsToTime(seconds: Int): Time = Time(seconds / 3600, seconds % 3600 / 60, seconds % 60)

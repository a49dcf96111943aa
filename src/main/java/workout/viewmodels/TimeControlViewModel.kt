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
import workout.list2.ProgramUseCase
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimeControlViewModel(
	private val settingsRepository: SettingsRepository,
	private val defaultRestTime: TimeValue,
	private val soundManager: ProgramUseCase
) : ViewModel() {
	private var timerCode: Int = 0

	private var percentage: Float = 0.0f

	/**
	 * Fixed after init; reset restores the remaining interval seconds from this value.
	 */
	private val initialIntervalSeconds: Int
	private var initialRestSeconds: Int
	private var initialChronoSeconds: Int

	private var remainingRestSeconds: Int
	private var remainingChronoSeconds: Int
	private var remainingIntervalSeconds: Int

	private var currentTimeTimer: TimeValue = Time()
	private var timerType: WorkoutTimerMode = WorkoutTimerMode.CHRONOMETER
	private var intervalType: IntervalPhase = IntervalPhase.DOWNCOUNT
	private var isStartEnabled: Boolean = false

	private var chronoTime: TimeValue = Time()
	private var intervalsData: TimeControlData = TimeControlData().apply { restTime = defaultRestTime }
	private var resumeAfterPause: Boolean = false

	private val isStarted = AtomicBoolean(false)
	private val isPaused = AtomicBoolean(false)

	private var timer: Timer? = null
	private var elapsedSeconds: Int = 0
	private val tickCount = AtomicInteger(0)

	private val mutableUiState = MutableStateFlow(TimeControlUiState())
	val uiState: StateFlow<TimeControlUiState> = mutableUiState.asStateFlow()

	init {
		// The chrono start value comes from restTime and the rest start value from executeTime, so
		// the names do not match their sources.
		initialChronoSeconds = intervalsData.restTime.toSeconds()
		remainingChronoSeconds = initialChronoSeconds
		initialRestSeconds = intervalsData.executeTime.toSeconds()
		remainingRestSeconds = initialRestSeconds
		initialIntervalSeconds = intervalsData.countDownTime.toSeconds()
		remainingIntervalSeconds = initialIntervalSeconds

		viewModelScope.launch {
			intervalsData.restTime = defaultRestTime
			// Shows loading for 400 ms before the first real state is published.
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
		// Cancels any running timer so two tasks never tick at once.
		timer?.cancel()
		// Every start begins in the rest phase, resumed or not.
		intervalType = IntervalPhase.RESTTIME
		timerCode = timerType.code
		timer = Timer().apply {
			// First tick runs at once, then one tick every 1000 ms on the Timer's own thread.
			scheduleAtFixedRate(CountdownTask(this@TimeControlViewModel), 0L, 1000L)
		}
	}

	fun notifyFinished() {
		viewModelScope.launch { StartCountDownTimer(this@TimeControlViewModel).run() }
	}

	fun notifyReset() {
		viewModelScope.launch { StartExecuteTimer(this@TimeControlViewModel).run() }
	}

	/**
	 * Runs on viewModelScope, so the reset lands after any work already queued there.
	 */
	fun reset() {
		viewModelScope.launch {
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
			// Shows the full chrono value again, e.g. 90 seconds becomes 1:30 if secondsToTime
			// splits minutes.
			currentTimeTimer = secondsToTime(remainingChronoSeconds)
			updateUiState()
		}
	}

	private fun updateUiState() {
		// TIMER needs a positive restTime; INTERVALS also needs positive executeTime and at least
		// one repetition. Unknown codes disable start.
		isStartEnabled = when (WorkoutTimerMode.fromCode(timerCode)) {
			WorkoutTimerMode.CHRONOMETER -> true
			WorkoutTimerMode.TIMER -> intervalsData.restTime.toSeconds() > 0
			WorkoutTimerMode.INTERVALS -> intervalsData.restTime.toSeconds() > 0 &&
					 intervalsData.executeTime.toSeconds() > 0 && intervalsData.repetitions > 0

			else -> false
		}
		// Publishes a new snapshot each time; loading is always false here.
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

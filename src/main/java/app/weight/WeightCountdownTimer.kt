/*
 * Puts a 35-second limit on a scale measurement, ignoring each one-second tick, and at the end
 * releases the scale and emits FINISH with no data.
 */
package app.weight

import android.os.CountDownTimer
import app.options.SyncPhase

internal class WeightCountdownTimer(private val viewModel: WeightMeasureViewModel) :
    CountDownTimer(35000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        with(viewModel) {
            release()
            measureState.value = Pair(SyncPhase.FINISH, null)
        }
    }
}

/*
 * Runs one weight measurement from a Bluetooth scale and reports its phases through measureState.
 * startMeasure wires a ScaleManager to two listeners and starts a WeightCountdownTimer. A reading,
 * the scale's own finish or the timer ends the session and releases the scale, and the two
 * listener paths also cancel the timer. A reading becomes WeightData with a UTC timestamp, and it
 * carries body composition only when the configured height lies in the supported range.
 */
package app.weight

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import app.config.ScaleConstants
import app.config.SingleLiveEvent
import app.health.BasculeConfigFactory
import app.logging.recordException
import app.options.SyncPhase
import app.repository.SettingsRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import listener.ScaleEventListener
import scalecallbacks.ScaleListener
import scaledata.BodyCompositionRecord
import scaledata.ScaleMeasurement
import scalemanager.ScaleManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WeightMeasureViewModel(
    private val context: Context,
    private val basculeConfigRepository: BasculeConfigFactory,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Non-null only between startMeasure and the next release.
     */
    private var scale: ScaleManager? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * The data is non-null only with DATA, and every other phase here carries null.
     */
    val measureState = SingleLiveEvent<Pair<SyncPhase, WeightData?>>()

    private val measureCallback = object : ScaleEventListener {
        override fun onTimeReceived(timestamp: Long) {}

        override fun onError() {}

        override fun onDisconnected() {}

        override fun onScaleMeasurement(measureResult: ScaleMeasurement) {
            // The timer is stopped first so its onFinish cannot emit FINISH after this reading's
            // DATA.
            countdownTimer?.cancel()
            countdownTimer = null
            release()
            // Sends FINISH without data only when one of water or fat is -1 and one is 0, e.g.
            // water -1 with fat 0, whereas water -1 with fat 20 goes on to report DATA.
            if ((measureResult.water == -1f || measureResult.fat == -1f) && (measureResult.water == 0f || measureResult.fat == 0f)) {
                measureState.value = Pair(SyncPhase.FINISH, null)
            } else {
                // Full body composition is only reported for a configured height inside the supported range
                var isReadyToFillData = false

                try {
                    // Building the config may throw, in which case the exception is recorded with
                    // center details and the reading falls back to weight only.
                    val basculeConfig = basculeConfigRepository.buildBasculeConfig()
                    // The bounds are inclusive, so a height equal to the range's first or last
                    // value still qualifies.
                    if (basculeConfig.height <= ScaleConstants.heightRange.last
                        && basculeConfig.height >= ScaleConstants.heightRange.first
                    ) {
                        isReadyToFillData = true
                    }
                } catch (e: Exception) {
                    recordException(
                        e,
                        mapOf(
                            "isNullPersonalData" to (settingsRepository.getPersonalData() == null).toString(),
                            "idTgCustom" to context.getString(R.string.idTgCustom),
                            "idCenter" to basculeConfigRepository.centersRepository.getCenterId(),
                            "centerName" to basculeConfigRepository.centersRepository.getCenterName()
                        )
                    )
                }

                if (isReadyToFillData) {
                    // Carries every composition value from the reading, with the current time
                    // formatted in UTC and a literal Z suffix.
                    val weightData = WeightData(
                        weight = measureResult.weight,
                        bodyFat = measureResult.fat,
                        percentageWater = measureResult.water,
                        boneMass = measureResult.bone,
                        muscleMass = measureResult.muscle,
                        visceralFat = measureResult.visceralFat,
                        date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            Locale.US
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                    )
                    measureState.value = Pair(SyncPhase.DATA, weightData)
                } else {
                    // Only weight and time are filled here.
                    val weightData = WeightData(
                        weight = measureResult.weight,
                        date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            Locale.US
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                    )
                    measureState.value = Pair(SyncPhase.DATA, weightData)
                }
            }
        }

        override fun onMeasuring() {}

        override fun onBodyComposition(record: BodyCompositionRecord) {}

        override fun onReady() {}

        override fun onMeasureStart() {}

        override fun onScaleMeasurementV2(measurement: ScaleMeasurement) {}
    }

    /**
     * Looks for the scale and waits for one measurement; with no result within the timeout the
     * scale is released and FINISH is emitted with no data.
     */
    fun startMeasure() {
        // Tears down any scale from an earlier call before the reference is replaced.
        release()
        scale = ScaleManager(context, scaleListener, measureCallback).also { it.start() }
        // A restart cancels the old timer so it does not keep running beside the new one.
        countdownTimer?.cancel()
        countdownTimer = WeightCountdownTimer(this).also { it.start() }
    }

    override fun onCleared() {
        countdownTimer?.cancel()
        release()
    }

    /**
     * Nulling the reference makes later calls skip all three steps, which matters because the
     * timer, both listeners and onCleared all call this.
     */
    fun release() {
        scale?.disconnect()
        scale?.stop()
        scale?.release()
        scale = null
    }

    private val scaleListener = object : ScaleListener {
        // Ends the session from the scale side with the same teardown as a reading, then FINISH
        // with no data.
        override fun onFinish() {
            release()
            countdownTimer?.cancel()
            countdownTimer = null
            measureState.value = Pair(SyncPhase.FINISH, null)
        }

        override fun onConnected(device: BluetoothDevice?) {
            // The timer keeps running, so the 35 seconds also cover the time after connecting.
            measureState.value = Pair(SyncPhase.CONNECTED, null)
        }

        override fun onDisconnected(device: BluetoothDevice?) {}
    }
}

/*
 * Stand-in for the classic Bluetooth scale SDK (no registry serves it): the measurement callbacks
 * that the SDK posts to the main thread.
 */
package listener

import scaledata.BodyCompositionRecord
import scaledata.ScaleMeasurement

interface ScaleEventListener {
    fun onTimeReceived(timestamp: Long)
    fun onError()
    fun onDisconnected()
    fun onScaleMeasurement(measurement: ScaleMeasurement)
    fun onMeasuring()
    fun onBodyComposition(record: BodyCompositionRecord)
    fun onReady()
    fun onMeasureStart()
    fun onScaleMeasurementV2(measurement: ScaleMeasurement)
}

/*
 * Stand-in for the classic Bluetooth scale SDK's manager (no registry serves it, and there is no
 * scale here). start() looks for a scale the way the SDK scans: a scale is "in range" when a
 * reading waits on the bench (ScaleManager.stepOn, what a member stepping on the scale does);
 * then it connects and hands the app's callbacks that measurement on the main thread, as the SDK
 * does. With no scale in range it keeps scanning until the app stops it.
 */
package scalemanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import listener.ScaleEventListener
import scalecallbacks.ScaleListener
import scaledata.ScaleMeasurement

class ScaleManager(
    context: Context,
    private val scaleListener: ScaleListener,
    private val eventListener: ScaleEventListener
) {
    private val handler = Handler(Looper.getMainLooper())
    private var scanning = false

    fun start() {
        scanning = true
        val measurement = bench.poll() ?: return
        handler.post {
            if (!scanning) return@post
            scaleListener.onConnected(null)
            eventListener.onReady()
            eventListener.onMeasureStart()
            eventListener.onMeasuring()
            eventListener.onScaleMeasurement(measurement)
        }
    }

    fun disconnect() {
        handler.removeCallbacksAndMessages(null)
    }

    fun stop() {
        scanning = false
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private val bench = java.util.concurrent.ConcurrentLinkedQueue<ScaleMeasurement>()

        /** A member steps on the scale: its next scan finds it with this reading. */
        fun stepOn(measurement: ScaleMeasurement) {
            bench.add(measurement)
        }

        /** Nobody on the scale. */
        fun clear() = bench.clear()
    }
}

// STAND-IN for the Pro scale SDK's connected device (see com.pingwang.bluetoothlib.server.ELinkBleServer): it holds the
// reading of the scale it connected to and sends it, frame by frame, to the ScaleDevice that listens to it.
package device

import android.os.Handler
import com.pingwang.bluetoothlib.server.ELinkBleServer
import scale.ScaleDevice

class BleDevice(val mac: String, private val reading: ELinkBleServer.Reading, private val handler: Handler) {

    internal fun notify(callback: ScaleDevice.BluetoothCallback) {
        handler.post {
            callback.onNotifyReady()
            callback.onMeasureStarted()
            callback.onWeight(reading.unit, reading.precision, reading.weight)
            reading.adc.forEachIndexed { index, value -> callback.onAdc(value, index) }
            callback.onMeasureStopped()
            callback.onStatus(reading.status)
        }
    }
}

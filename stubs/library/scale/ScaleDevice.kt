// STAND-IN for the Pro scale SDK's scale protocol over a connected device (see
// com.pingwang.bluetoothlib.server.ELinkBleServer): once the app sets its callback, the scale's frames reach it.
package scale

import device.BleDevice

class ScaleDevice(private val bleDevice: BleDevice) {

    /** The scale's frames: weight, the impedance (ADC) of each electrode pair, then the status. */
    interface BluetoothCallback {
        fun onNotifyReady()
        fun onUnitReceived()
        fun onBatteryReceived()
        fun onVersionReceived()
        fun onTimeReceived()
        fun onErrorReceived()
        fun onMeasureStarted()
        fun onMeasureStopped()
        fun onAdc(adcValue: Int, index: Int)
        fun onWeight(unitEnum: Int, precision: Int, weightValue: Float)
        fun onStatus(flag: Int)
    }

    var callback: BluetoothCallback? = null
        set(value) {
            field = value
            if (value != null) bleDevice.notify(value)
        }
}

// STAND-IN for the service of the 8-electrode ("Pro") scale's Bluetooth SDK (com.pingwang.bluetoothlib), which no
// registry serves and which drives a device. Only the members that bodyscale.BodyCompositionHandler and
// ScaleServiceConnection use. A scale is "in range" when a reading waits on the bench (stepOn, what a member stepping
// on the scale does): a scan then finds it, the app connects, and once the app registers its ScaleDevice callback the
// scale sends its frames (the weight, the impedance of each electrode pair, its status) on the main thread.
package com.pingwang.bluetoothlib.server

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import device.BleDevice
import scan.ScanRecord
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

class ELinkBleServer : Service() {

    /** The scan and connection events. */
    interface OnCallback {
        fun onScanStarted()
        fun onScanStopped()
        fun onScanTimeout()
        fun onScanResult(data: ScanRecord)
        fun onConnecting()
        fun onDisconnected()
        fun onBluetoothOpened()
        fun onBluetoothClosed()
        fun onDeviceReady(mac: String)
    }

    /** Which advertising devices the scan reports. */
    interface OnScanFilter {
        fun onFilter(scanRecord: ScanRecord): Boolean
    }

    inner class LocalBinder : Binder() {
        val service: ELinkBleServer get() = this@ELinkBleServer
    }

    /** One weighing as the scale sends it. */
    class Reading(
        val mac: String,
        val deviceType: Int,
        val unit: Int,
        val precision: Int,
        val weight: Float,
        val adc: IntArray,
        val status: Int
    )

    private val handler = Handler(Looper.getMainLooper())
    private val devices = HashMap<String, BleDevice>()
    private var scanning = false
    var callback: OnCallback? = null
    var scanFilter: OnScanFilter? = null
    var notificationIcon = 0
    var notificationText: String? = null
    var notificationActivity: Class<*>? = null
    var pendingIntentFlags = 0

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    fun setNotification(icon: Int, text: String, activity: Class<*>) {
        notificationIcon = icon
        notificationText = text
        notificationActivity = activity
    }

    fun scanLeDevice(timeOutMs: Long, vararg serviceUuids: UUID) {
        scanning = true
        callback?.onScanStarted()
        handler.post {
            val reading = bench.peek() ?: return@post
            if (!scanning) return@post
            val record = ScanRecord(reading.mac, reading.deviceType)
            if (scanFilter?.onFilter(record) != false) callback?.onScanResult(record)
        }
    }

    fun stopScan() {
        if (!scanning) return
        scanning = false
        callback?.onScanStopped()
    }

    fun connectDevice(mac: String) {
        val reading = bench.firstOrNull { it.mac == mac } ?: return
        bench.remove(reading)
        callback?.onConnecting()
        devices[mac.uppercase(Locale.getDefault())] = BleDevice(mac, reading, handler)
        handler.post { callback?.onDeviceReady(mac) }
    }

    fun getBleDevice(mac: String): BleDevice? = devices[mac.uppercase(Locale.getDefault())]

    fun disconnectAll() {
        stopScan()
        handler.removeCallbacksAndMessages(null)
        if (devices.isNotEmpty()) {
            devices.clear()
            callback?.onDisconnected()
        }
    }

    override fun onDestroy() {
        disconnectAll()
        super.onDestroy()
    }

    companion object {
        private val bench = ConcurrentLinkedQueue<Reading>()

        /** A member steps on the scale: the next scan finds it with this reading. */
        fun stepOn(reading: Reading) {
            bench.add(reading)
        }

        /** Nobody on the scale. */
        fun clear() = bench.clear()
    }
}

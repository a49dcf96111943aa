/*
 * Stand-in for the classic Bluetooth scale SDK (no registry serves it): the connection callbacks.
 */
package scalecallbacks

import android.bluetooth.BluetoothDevice

interface ScaleListener {
    fun onFinish()
    fun onConnected(device: BluetoothDevice?)
    fun onDisconnected(device: BluetoothDevice?)
}

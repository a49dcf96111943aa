package bodyscale

import android.app.PendingIntent
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.Message
import androidx.compose.ui.platform.r_2
import ble.BleConfig
import com.pingwang.bluetoothlib.server.ELinkBleServer
import j4.f_2
import logging.BleLog
import java.util.UUID

class ScaleServiceConnection(private val owner: BodyCompositionHandler) : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        // The binder is cast to the server's own binder type; any other binder throws here.
        val server = (iBinder as ELinkBleServer.c_2).service
        val serviceBound = owner
        serviceBound.bleServer = server

        if (server != null) {
            // The handler is registered on the server in two roles, matching the listener and
            // predicate interfaces it implements.
            server.T = serviceBound
            server.L = serviceBound

            // Foreground notification settings
            val notificationServer = serviceBound.bleServer!!
            // With the default status text the notification reads "Realizando pesaje...".
            val notificationText = String.format("%s...", serviceBound.statusText)
            notificationServer.H = 1
            notificationServer.I = serviceBound.iconRes
            notificationServer.J = notificationText
            notificationServer.K = BodyCompositionHandler::class.java

            val flagServer = serviceBound.bleServer!!
            // From API 23 the pending intent flag is FLAG_IMMUTABLE; older versions get
            // FLAG_ONE_SHOT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flagServer.g(PendingIntent.FLAG_IMMUTABLE)
            } else {
                flagServer.g(PendingIntent.FLAG_ONE_SHOT)
            }

            // Start scanning for the scale
            val bleServer = serviceBound.bleServer!!
            val uuids = arrayOf(BleConfig.SERVICE_UUID, UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB"))
            // With no Bluetooth adapter the server is handed a task with code 3 and no scan
            // starts.
            if (bleServer.y == null) {
                bleServer.e(rf.b_2(bleServer, 3, 0L))
            } else {
                bleServer.F = 0L
                bleServer.G.removeMessages(2)
                // If a scan is already running, a type-2 message is queued at once and another
                // task is posted rather than starting a second scan.
                if (bleServer.z) {
                    val message = Message.obtain()
                    message.what = 2
                    message.arg1 = 0
                    bleServer.G.sendMessageDelayed(message, 0L)
                    bleServer.e(f_2(5, bleServer))
                } else if (!bleServer.y.isEnabled) {
                    BleLog.log("\u84dd\u7259\u672a\u5f00\u542f.", true)
                    bleServer.b()
                } else {
                    // Scan starts are counted: the first records the time and schedules message 3
                    // after 30 s; from the sixth start within about 30.1 s, the scan is delayed by
                    // the time left in that window.
                    bleServer.B++
                    if (bleServer.B == 1) {
                        bleServer.C = System.currentTimeMillis()
                        bleServer.G.sendEmptyMessageDelayed(3, 30000L)
                    } else if (bleServer.B >= 6) {
                        if (bleServer.z) {
                            bleServer.h()
                        }
                        // For example, six starts within 10 s leave 30100 − 10000 = 20100 ms
                        // before the next attempt.
                        val remaining = 30100L - (System.currentTimeMillis() - bleServer.C)
                        if (remaining > 0L) {
                            BleLog.log(
                                "\u626b\u63cf\u5931\u8d25:5\u6b21\u626b\u63cf\u603b\u65f6\u957f\u5c0f\u4e8e30s,\u5269\u4e0b" +
                                    remaining + "ms",
                                true
                            )
                            bleServer.e(rf.b_2(bleServer, 1, remaining))
                            return
                        }
                        bleServer.B = 0
                    }
                    try {
                        bleServer.E = uuids
                        if (bleServer.N == null) {
                            bleServer.N = bleServer.e_2()
                        }
                        // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY.
                        val settings = ScanSettings.Builder().setScanMode(2).build()
                        val bluetoothLeScanner: BluetoothLeScanner? = bleServer.y.bluetoothLeScanner
                        if (bluetoothLeScanner != null) {
                            // No filter list is passed to startScan; results go to the server's
                            // callback N, which is created once and reused.
                            bluetoothLeScanner.startScan(null, settings, bleServer.N)
                        } else {
                            bleServer.e(rf.b_2(bleServer, 3, 0L))
                        }
                        bleServer.z = true
                        bleServer.e(r_2(7, bleServer))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A type-2 message with arg1 0 is queued after every scan attempt, including a
                    // failed one.
                    val message = Message.obtain()
                    message.what = 2
                    message.arg1 = 0
                    bleServer.G.sendMessageDelayed(message, 0L)
                }
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // Clears the server so later handler calls that force-unwrap bleServer will throw until it
        // is bound again.
        owner.bleServer = null
    }
}

/*
 * Connects the bound BLE service to a BodyCompositionHandler. On binding it stores the server in
 * the handler, registers the handler as callback and scan filter, sets the notification and
 * PendingIntent flags, and starts scanning. Losing the service clears the handler's reference.
 */
package bodyscale

import android.app.PendingIntent
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import ble.BleConfig
import com.pingwang.bluetoothlib.server.ELinkBleServer
import java.util.UUID

class ScaleServiceConnection(private val owner: BodyCompositionHandler) : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        // The binder must be the service's LocalBinder, and any other binder makes this cast
        // throw.
        val server = (iBinder as ELinkBleServer.LocalBinder).service
        owner.bleServer = server

        if (server != null) {
            server.callback = owner
            server.scanFilter = owner

            // Foreground notification settings
            val notificationServer = owner.bleServer!!
            // With the default status, the text is "Realizando pesaje...".
            val notificationText = String.format("%s...", owner.statusText)
            notificationServer.setNotification(owner.iconRes, notificationText, BodyCompositionHandler::class.java)

            val flagServer = owner.bleServer!!
            // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_ONE_SHOT instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flagServer.pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
            } else {
                flagServer.pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT
            }

            // Start scanning for the scale
            val bleServer = owner.bleServer!!
            val uuids = arrayOf(BleConfig.SERVICE_UUID, UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB"))
            // No time limit: the scan runs until the scale is found or the app stops it.
            bleServer.scanLeDevice(0L, *uuids)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // Only the server is cleared. The handler's intent stays set, so disconnect still unbinds.
        owner.bleServer = null
    }
}

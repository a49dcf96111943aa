// STAND-IN for the Pro scale SDK's constants (see com.pingwang.bluetoothlib.server.ELinkBleServer): the scale's
// advertised service, which the stand-in's scan does not filter on.
package ble

import java.util.UUID

object BleConfig {
    @JvmField
    val SERVICE_UUID: UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")
}

// STAND-IN for the Pro scale SDK's scan result (see com.pingwang.bluetoothlib.server.ELinkBleServer).
package scan

class ScanRecord(val mac: String, val deviceType: Int)

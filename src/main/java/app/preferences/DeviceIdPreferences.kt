/*
 * Reads a device id string from its own private store.
 */
package app.preferences

import android.content.Context

class DeviceIdPreferences(context: Context) {

    val preferences = context.getSharedPreferences("DEVICE_ID_FIT_PREFERENCES", Context.MODE_PRIVATE)

    val deviceIdKey = "DEVICE_ID_FIT"

    /**
     * A missing key and a null from getString both come back as an empty string.
     */
    fun getDeviceId(): String = preferences.getString(deviceIdKey, "") ?: ""

}

/*
 * Rebuilds the navigation arguments of the notification history screen from a Bundle, falling back
 * to the constructor defaults, -1 for idPush and null for message, whenever a key is absent.
 */
package app.notification

import android.os.Bundle
import androidx.navigation.NavArgs
import navargs.ArgsStringHelper

public data class NotificationHistoryActivityArgs(
    public val idPush: Int = -1,
    public val message: String? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotificationHistoryActivityArgs {
            val __idPush : Int
            // The key check decides between the stored int and -1; getInt on its own would return
            // 0 for a missing key.
            if (ArgsStringHelper.hasExtra(bundle, "bundle", NotificationHistoryActivityArgs::class.java,
                    "idPush")) {
                __idPush = bundle.getInt("idPush")
            } else {
                __idPush = -1
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            return NotificationHistoryActivityArgs(__idPush,
                    __message)
        }
    }
}

/*
 * Builds video call arguments from a Bundle: two required room strings and a flag that defaults to
 * a one-to-one call.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoCallActivityArgs(
    val roomToken: String,
    val roomId: String,
    val isOneToOne: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallActivityArgs {
            bundle.setClassLoader(VideoCallActivityArgs::class.java.classLoader)
            val isOneToOne: Boolean
            // getBoolean alone would return false for a missing key, so the explicit check keeps
            // the default of true.
            if (bundle.containsKey("isOneToOne")) {
                isOneToOne = bundle.getBoolean("isOneToOne")
            } else {
                isOneToOne = true
            }
            // The checks run in the order roomToken, then roomId, so a bundle missing both reports
            // only roomToken. An empty string passes; only null is rejected.
            require(bundle.containsKey("roomToken")) { "Required argument \"roomToken\" is missing and does not have an android:defaultValue" }
            val roomToken = bundle.getString("roomToken")
            if (roomToken == null) {
                throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
            }
            require(bundle.containsKey("roomId")) { "Required argument \"roomId\" is missing and does not have an android:defaultValue" }
            val roomId = bundle.getString("roomId")
            if (roomId == null) {
                throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
            }
            return VideoCallActivityArgs(roomToken, roomId, isOneToOne)
        }
    }
}

/*
 * Turns a Bundle into two required strings, roomToken and roomId, read in that order. Each key
 * must exist and hold a non-null string, otherwise an IllegalArgumentException is thrown. If
 * roomToken fails, roomId is never examined.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoCallFragmentArgs(
    val roomToken: String,
    val roomId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallFragmentArgs {
            bundle.classLoader = VideoCallFragmentArgs::class.java.classLoader
            val __args_roomToken: String
            if (bundle.containsKey("roomToken")) {
                // Bundle.getString also returns null when the key holds a non-String value, so a
                // wrongly typed value gets this same message.
                __args_roomToken = bundle.getString("roomToken") ?:
                        throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roomToken\" is missing and does not have an android:defaultValue")
            }
            val __args_roomId: String
            if (bundle.containsKey("roomId")) {
                __args_roomId = bundle.getString("roomId") ?:
                        throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional: token first, then id, matching the constructor order.
            return VideoCallFragmentArgs(__args_roomToken, __args_roomId)
        }
    }
}

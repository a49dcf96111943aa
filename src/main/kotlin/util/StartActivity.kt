/*
 * Starts an activity from any Context, packing key–value pairs into the Intent's extras.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Starts the activity [T] with [extras] as its Intent's extras ("key" to value).
 */
inline fun <reified T : Activity> Context.startActivity(vararg extras: Pair<String, Any?>) {
    // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*extras)))
}

/*
 * Starts the given activity class from a Context with a bare Intent.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens [activity] with no extras. */
fun startActivity(context: Context, activity: Class<out Activity>) {
    context.startActivity(Intent(context, activity))
}

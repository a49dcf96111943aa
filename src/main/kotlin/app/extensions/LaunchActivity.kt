package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the activity [type] with no extras. */
fun Context.launchActivity(type: Class<out Activity>) = startActivity(Intent(this, type))

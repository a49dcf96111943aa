package extensions

import android.content.Intent
import android.os.Parcelable
import app.config.IntentExtras

/**
 * The Parcelable extra [key] of this Intent, read as [clazz]; null when it is absent.
 */
fun <T : Parcelable> Intent.getIntentExtra(key: String, clazz: Class<T>): T? =
    extras?.let { IntentExtras.getParcelable(it, key, clazz) }

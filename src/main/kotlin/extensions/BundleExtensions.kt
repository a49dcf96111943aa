package extensions

import android.os.Bundle
import android.os.Parcelable
import app.config.IntentExtras

/** A Parcelable argument of a Bundle, read the way each API level allows. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    IntentExtras.getParcelable(this, key, clazz)

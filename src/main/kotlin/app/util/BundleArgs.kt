package app.util

import android.os.Bundle
import android.os.Parcelable
import app.config.IntentExtras

/** A navigation argument kept as a Parcelable (ParcelableNavType), or null when the bundle lacks it. */
fun <T : Parcelable> Bundle.getParcelableArg(key: String, clazz: Class<T>): T? =
    IntentExtras.getParcelable(this, key, clazz)

/*
 * Wraps BundleCompat so that Java and Kotlin callers can read a Parcelable extra, or a list of
 * them, from a Bundle or an Intent in one call with a class given.
 */
package app.config

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Reads typed extras the same way on every API level (the class-checked getters came with API 33).
 */
object IntentExtras {

    /**
     * Both intent helpers below give null for an intent without any extras, before BundleCompat is
     * called.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** The Parcelable extra [key] of [intent], or null when it has none. */
    @JvmStatic
    fun <T : Parcelable> getExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        intent.extras?.let { getParcelable(it, key, clazz) }

    /** The Parcelable list extra [key] of [intent], or null when it has none. */
    @JvmStatic
    fun <T : Parcelable> getExtraList(intent: Intent, key: String, clazz: Class<T>): List<T>? =
        intent.extras?.let { BundleCompat.getParcelableArrayList(it, key, clazz) }
}

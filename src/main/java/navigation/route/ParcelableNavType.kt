/*
 * Navigation type for Parcelable arguments: route strings carry Gson JSON, while bundles store the
 * parsed object as a Parcelable.
 */
package navigation.route

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import app.config.IntentExtras
import com.google.gson.Gson

/**
 * Passing false marks the type as not nullable.
 */
internal class ParcelableNavType<T : Parcelable>(private val valueClass: Class<T>) : NavType<T>(false) {

    override fun get(bundle: Bundle, key: String): T? {
        return IntentExtras.getParcelable(bundle, key, valueClass)
    }

    /**
     * This reads the JSON that NavRoute.buildRoute writes for this type.
     */
    override fun parseValue(value: String): T {
        return Gson().fromJson(value, valueClass)
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putParcelable(key, value)
    }
}

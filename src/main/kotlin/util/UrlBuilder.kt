/*
 * Produces the app's base URLs by formatting url_base_* string resources. It first checks a mode
 * flag stored in the VERSION_PREFERENCES preferences. In environment mode the stored environment
 * key is prepended as the first format argument. Otherwise the resource is used as it stands.
 * getBaseUrl just delegates to getEnvironmentString, and getUrlBaseEasy applies the same mode
 * switch to url_base_easy with its token and centre arguments.
 */
package util

import android.content.Context
import com.proyecto.sportclub.custom.R

/**
 * Builds the backend's base URLs from the url_base_* strings. The logic is the one R8 merged into
 * app.workout.text.UrlBuilder (getEnvironmentString, getUrlBaseEasy); callers across the app reach
 * it under getBaseUrl, the name most of them use.
 *
 * This is the one home of the URL logic that callers import from 14 packages (app.util, url,
 * utils, app.url, ...) under six names: a caller's baseUrl, build, buildUrl, getUrl and
 * buildBaseUrl(context, id) become getBaseUrl(context, id), and buildBaseUrl(idCenter, context,
 * token) becomes getUrlBaseEasy, with the import pointed here.
 */
object UrlBuilder {

    /**
     * In environment mode (VERSION_PREFERENCES' flavorsModeName is "environment") the resource is
     * formatted with the environment key as its first argument; otherwise it is read as is.
     */
    @JvmStatic
    fun getEnvironmentString(context: Context, id: Int): String {
        // The preferences are read on every call, so a change of mode takes effect on the next URL
        // built.
        val sharedPreferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
        // A missing flavorsModeName never equals "environment", so the resource is read
        // unformatted.
        return if (sharedPreferences.getString("flavorsModeName", "") == "environment") {
            // A null idEnvironmentKey is passed as an empty argument, not as null.
            context.getString(id, sharedPreferences.getString("idEnvironmentKey", "") ?: "")
        } else {
            // getString without arguments returns the resource text unchanged, so any format
            // placeholders in it stay as written.
            context.getString(id)
        }
    }

    /** The base URL of one of the url_base_* strings. */
    @JvmStatic
    fun getBaseUrl(context: Context, id: Int): String = getEnvironmentString(context, id)

    /**
     * In environment mode token and idCenter shift to the second and third arguments, so the
     * placeholders in url_base_easy decide which values appear.
     */
    @JvmStatic
    fun getUrlBaseEasy(idCenter: Int, context: Context, token: String): String {
        // Opens the same preferences as getEnvironmentString, so both functions always agree on
        // the mode.
        val sharedPreferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
        // The same mode test as getEnvironmentString.
        return if (sharedPreferences.getString("flavorsModeName", "") == "environment") {
            // The argument order here is environment key, token, idCenter. For example, the token
            // fills the second placeholder and idCenter the third.
            context.getString(
                R.string.url_base_easy,
                sharedPreferences.getString("idEnvironmentKey", "") ?: "",
                token,
                idCenter
            )
        } else {
            // Outside environment mode the token is the first argument and idCenter the second.
            context.getString(R.string.url_base_easy, token, idCenter)
        }
    }
}

/*
 * Builds a route pattern with argument placeholders and fills those placeholders with concrete
 * values.
 */
package navigation.route

import android.net.Uri
import androidx.navigation.navArgument
import com.google.gson.Gson

open class NavRoute(val route: String,
                             val navArgs: List<NavArgument> = emptyList()) {

    val isQueryRoute: Boolean = false

    /**
     * isQueryRoute is always false, so the path form is used, with placeholders placed before the
     * route: route "detail" with args id and name gives "{id}/{name}/detail".
     */
    val pattern: String = run {
        val styledArgs = navArgs.map {
            val arg = it.name
            if (isQueryRoute) "$arg={${arg}}"
            else "{${arg}}"
        }
        if (isQueryRoute) {
            val mark = if (navArgs.isNotEmpty()) "?" else ""
            (styledArgs.subList(1, styledArgs.size) + mutableListOf("$route$mark${styledArgs.firstOrNull().orEmpty()}"))
                .joinToString("&")
        } else (styledArgs + mutableListOf(route)).joinToString("/")
    }

    val navArguments = navArgs.map { arg ->
        navArgument(arg.name) { type = arg.navType }
    }

    /**
     * Values are matched to navArgs by index, so passing fewer values than navArgs throws; with
     * the pattern above, buildRoute(5, "a") gives "5/a/detail".
     */
    fun <T> buildRoute(vararg args: T): String {
        var result = pattern

        navArgs.forEachIndexed { index, arg ->
            val argName = "{${arg.name}}"

            // Parcelable arguments are passed as URL-encoded JSON
            val value = if (arg.navType is ParcelableNavType<*>) Uri.encode(Gson().toJson(args[index])) else "${args[index]}"

            result = result.replace(argName, value)
        }

        return result
    }
}

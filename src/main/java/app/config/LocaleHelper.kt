/*
 * Sets the app language and finds the device country. setAppLocale reads the stored language and,
 * if it differs from the configuration's language, switches the default locale and the
 * configuration to it before building a new context from that configuration. toLocaleTag expands
 * short language codes to full tags. getCountryCode tries the SIM, then the mobile network, then
 * the system locale. LocaleHelper only forwards to these top-level functions.
 */
package app.config

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import app.util.LocaleListHelper
import java.util.Locale
import org.json.JSONObject

@Suppress("DEPRECATION")
fun setAppLocale(context: Context): ContextWrapper {
    // The stored value is a JSON string. A missing preference gives "", which JSONObject cannot
    // parse, so it lands in the catch below.
    val codeLanguage = context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)
        .getString("LANGUAGE_DATA_SETTINGS", "") ?: ""
    // A parse failure or a missing codeLanguage key throws, and the device's current default
    // language is used instead.
    val language = try {
        JSONObject(codeLanguage).getString("codeLanguage") ?: "es"
    } catch (e: Exception) {
        Locale.getDefault().language
    }

    var configuration = context.resources.configuration
    val systemLanguage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0].language
        } else {
            configuration.locale.language
        }
    // When the languages already match, the configuration is left as it is and only wrapped.
    if (systemLanguage != language) {
        val locale = language.toLocale()
        // Locale.setDefault is process-wide, so later Locale.getDefault calls see it, including
        // the "pt" branch of toLocaleTag.
        Locale.setDefault(locale)

        // On API 30 and up the default LocaleList is also replaced. On 24 to 29 only the
        // configuration locale is set, and older versions use the deprecated field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
    }

    return ContextWrapper(context.createConfigurationContext(configuration))
}

/**
 * Unlisted codes, including a blank string, fall back to "es-ES". For example, "pt" with a default
 * country of "BR" gives "br" and so "pt-BR"; any other country gives "pt-PT".
 */
fun String.toLocaleTag(): String {
    return when (this) {
        "es" -> "es-ES"
        "ca" -> "ca-ES"
        "eu" -> "eu-ES"
        "gl" -> "gl-ES"
        "en" -> "en-US"
        "pt" -> {
            val country = Locale.getDefault().country?.lowercase()
            if (country == "br") "pt-BR" else "pt-PT"
        }
        "it" -> "it-IT"
        else -> "es-ES"
    }
}

@Suppress("DEPRECATION")
fun Context.getCountryCode(): String {
    // Obtener país desde la SIM
    val simCountry = try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A blank ISO code counts as absent, so the run block below tries the next source.
        tm.simCountryIso?.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: run {
        // Obtener país desde la red móvil
        val networkCountry = try {
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkCountryIso?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Obtener país desde el idioma del sistema
        val systemCountry = if (networkCountry != null) null else try {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                LocaleListHelper.getFirst(resources.configuration.locales).country
            } else {
                resources.configuration.locale.country
            }.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Example: with no SIM code, network "fr" wins. With no SIM or network code and a blank
        // locale country, the result is "es".
        networkCountry ?: systemCountry ?: "es"
    }
    return simCountry
}

/**
 * A language code or tag as a Locale, e.g. "es" or "pt-BR".
 */
fun String.toLocale(): Locale = Locale.forLanguageTag(this)

/**
 * The functions above under the name the activities and screens call them by.
 */
object LocaleHelper {
    fun setAppLocale(context: Context): ContextWrapper = app.config.setAppLocale(context)

    fun getCountryCode(context: Context): String = context.getCountryCode()
}

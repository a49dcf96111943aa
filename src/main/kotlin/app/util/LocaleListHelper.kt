package app.util

import android.os.LocaleList
import java.util.Locale

/**
 * Reads the platform's LocaleList (API 24+).
 */
object LocaleListHelper {

    /** The first locale of the list, the one the system prefers. */
    fun getFirst(localeList: LocaleList): Locale = localeList[0]
}

/*
 * Keeps the member id, access token and center list in a private store through paired get and set
 * functions, with properties that forward to them. The member id is saved as a string and parsed
 * back to Int. Writes go through apply, so they reach memory at once and disk later.
 */
package app.preferences

import android.content.Context

class LoginPreferences(context: Context) {

    val preferences = context.getSharedPreferences("PreferenciaLogin", android.content.Context.MODE_PRIVATE)

    val memberIdKey = "idSocio"
    val accessTokenKey = "accessToken"

    val languageKey = "idioma"

    val centersKey = "CENTERS"
    val centerIdKey = "idCentro"

    /**
     * A missing key yields 0, while a stored string that is not a number makes toInt throw.
     */
    fun getMemberId(): Int = preferences.getString(memberIdKey, "0")?.toInt() ?: 0

    fun getAccessToken(): String = preferences.getString(accessTokenKey, "") ?: ""

    fun setCenters(centers: String?) = preferences.edit().putString(centersKey, centers).apply()

    fun setMemberId(memberId: Int) = preferences.edit().putString(memberIdKey, memberId.toString()).apply()

    fun setAccessToken(value: String) = preferences.edit().putString(accessTokenKey, value).apply()

    fun getCenters(): String? = preferences.getString(centersKey, null)

    /**
     * The center id stored under centerIdKey; 0 when none is stored.
     */
    fun getCenterId(): Int = preferences.getInt(centerIdKey, 0)

    /** Property forms of the accessors above, as the repositories use them. */
    var memberId: Int
        /**
         * Without JvmName, this getter and setter would clash on the JVM with getMemberId and
         * setMemberId; accessToken and centers use it for the same reason.
         */
        @JvmName("memberIdProperty") get() = getMemberId()
        @JvmName("memberIdProperty") set(value) = setMemberId(value)

    var accessToken: String
        @JvmName("accessTokenProperty") get() = getAccessToken()
        @JvmName("accessTokenProperty") set(value) = setAccessToken(value)

    var centers: String?
        @JvmName("centersProperty") get() = getCenters()
        @JvmName("centersProperty") set(value) = setCenters(value)

}

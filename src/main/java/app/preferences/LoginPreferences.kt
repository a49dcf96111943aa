package app.preferences

import android.content.Context

class LoginPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("PreferenciaLogin", android.content.Context.MODE_PRIVATE)

    private val memberIdKey = "idSocio"
    private val accessTokenKey = "accessToken"

    private val languageKey = "idioma"

    private val centersKey = "CENTERS"
    /**
     * Shares the literal "idCentro"-style naming of older keys; changing it loses saved values.
     */
    private val centerIdKey = "idCentro"

    /**
     * The member id is stored as a string; a missing value reads as "0" and gives 0, while a
     * stored non-numeric string makes toInt throw.
     */
    fun getMemberId(): Int = preferences.getString(memberIdKey, "0")?.toInt() ?: 0

    fun getAccessToken(): String = preferences.getString(accessTokenKey, "") ?: ""

    fun setCenters(centers: String?) = preferences.edit().putString(centersKey, centers).apply()

    /**
     * Written as a string so getMemberId can parse it back.
     */
    fun setMemberId(memberId: Int) = preferences.edit().putString(memberIdKey, memberId.toString()).apply()

    fun setAccessToken(value: String) = preferences.edit().putString(accessTokenKey, value).apply()

}

/*
 * Keeps the chosen center's id, name and address as strings, plus a two-factor flag, in a private
 * store, each with a get and set pair. The getters turn a missing entry into an empty string or
 * false, so callers of these getters get no null.
 */
package app.preferences

import android.content.Context

class SelectedCenterPreferences(context: Context) {

    val preferences = context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE)

    val centerIdKey = "CENTER_ID"
    val centerNameKey = "CENTER_NAME"
    val centerAddressKey = "CENTER_ADDRESS"

    val require2faKey = "REQUIRE_2FA"

    /**
     * The id is kept as a string here, while LoginPreferences reads its own center id as an Int.
     */
    fun getCenterId(): String = preferences.getString(centerIdKey, "") ?: ""
    fun getCenterName(): String = preferences.getString(centerNameKey, "") ?: ""

    fun setCenterId(value: String) = preferences.edit().putString(centerIdKey, value).apply()
    fun setCenterName(value: String) = preferences.edit().putString(centerNameKey, value).apply()

    fun getCenterAddress(): String = preferences.getString(centerAddressKey, "") ?: ""
    fun setCenterAddress(value: String) = preferences.edit().putString(centerAddressKey, value).apply()

    /**
     * Whether the selected center requires its members to use two-factor authentication.
     */
    fun getRequire2FA(): Boolean = preferences.getBoolean(require2faKey, false)
    fun setRequire2FA(value: Boolean) = preferences.edit().putBoolean(require2faKey, value).apply()
}

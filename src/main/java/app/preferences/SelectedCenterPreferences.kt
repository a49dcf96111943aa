package app.preferences

import android.content.Context

class SelectedCenterPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE)

    private val centerIdKey = "CENTER_ID"
    private val centerNameKey = "CENTER_NAME"
    private val centerAddressKey = "CENTER_ADDRESS"

    private val require2faKey = "REQUIRE_2FA"

    /**
     * Missing values read as an empty string rather than null.
     */
    fun getCenterId(): String = preferences.getString(centerIdKey, "") ?: ""
    fun getCenterName(): String = preferences.getString(centerNameKey, "") ?: ""

    /**
     * Id and name are saved in separate edits, so one can be stored without the other if only one
     * setter runs.
     */
    fun setCenterId(value: String) = preferences.edit().putString(centerIdKey, value).apply()
    fun setCenterName(value: String) = preferences.edit().putString(centerNameKey, value).apply()
}

package app.preferences

import android.content.Context

class TokenListPreferences (context: Context) {

    private val preferences = context.getSharedPreferences("TOKEN_LIST_PREFERENCES", Context.MODE_PRIVATE)

    private val tokenListKey = "TOKEN_LIST_PREFERENCES_KEY"
    private val tokenListEnabledKey = "TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY"

    /**
     * Returns an empty string when no list has been stored.
     */
    fun getTokenList(): String = preferences.getString(tokenListKey, "") ?: ""



}

/*
 * Reads a token list kept as a single string, which is empty when absent; the enabled key name is
 * only exposed.
 */
package app.preferences

import android.content.Context

class TokenListPreferences (context: Context) {

    val preferences = context.getSharedPreferences("TOKEN_LIST_PREFERENCES", Context.MODE_PRIVATE)

    val tokenListKey = "TOKEN_LIST_PREFERENCES_KEY"
    val tokenListEnabledKey = "TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY"

    fun getTokenList(): String = preferences.getString(tokenListKey, "") ?: ""



}

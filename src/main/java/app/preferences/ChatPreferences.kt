package app.preferences

import android.content.Context
import app.dispatch.MiscHelpers

class ChatPreferences(context: Context) {

    val preferences = context.getSharedPreferences("ChatLocalPreferences", android.content.Context.MODE_PRIVATE)

    val canShowNotificationsKey = "ChatLocalPreferences_CanShowNotifications"
    val conversationIdKey = "ChatLocalPreferences_IdConversationDisplayed"
    val screenDisplayedKey = "ChatLocalPreferences_ScreenDisplayed"

    /**
     * Each value is written with its own edit and apply, so the three writes are not atomic and a
     * reader may briefly see only some of them.
     */
    fun saveChatState(screenDisplay: Int, conversationId: String?) {
        // Every save turns notifications off here, whatever the arguments.
        preferences.edit().putBoolean(canShowNotificationsKey, false).apply()
        preferences.edit().putString(conversationIdKey, conversationId).apply()
        // The screen value is stored after MiscHelpers.mapFlagValue, not as passed in.
        preferences.edit().putInt(screenDisplayedKey, MiscHelpers.mapFlagValue(screenDisplay)).apply()
    }

}

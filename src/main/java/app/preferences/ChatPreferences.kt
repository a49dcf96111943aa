package app.preferences

import android.content.Context

class ChatPreferences(context: Context) {

    val preferences = context.getSharedPreferences("ChatLocalPreferences", android.content.Context.MODE_PRIVATE)

    val canShowNotificationsKey = "ChatLocalPreferences_CanShowNotifications"
    val conversationIdKey = "ChatLocalPreferences_IdConversationDisplayed"
    val screenDisplayedKey = "ChatLocalPreferences_ScreenDisplayed"

    /** False while a chat screen is shown (saveChatState); the push service then holds chat pushes back. */
    val canShowNotifications get() = preferences.getBoolean(canShowNotificationsKey, true)
    /** The chat screen shown (1 or 2), -1 when none was saved. */
    val connectedScreen get() = preferences.getInt(screenDisplayedKey, -1)
    /** The conversation shown, if any. */
    val activeConversation get() = preferences.getString(conversationIdKey, null)

    /**
     * Each value is written with its own edit and apply, so the three writes are not atomic and a
     * reader may briefly see only some of them.
     */
    fun saveChatState(screenDisplay: Int, conversationId: String?) {
        // Every save turns notifications off here, whatever the arguments.
        preferences.edit().putBoolean(canShowNotificationsKey, false).apply()
        preferences.edit().putString(conversationIdKey, conversationId).apply()
        // Only the two known screens (1 and 2) are stored; any other value fails.
        check(screenDisplay == 1 || screenDisplay == 2)
        preferences.edit().putInt(screenDisplayedKey, screenDisplay).apply()
    }

}

/*
 * Refreshes active conversations and suspends until getConversationsActiveCoroutine completes.
 */
package app.chat.viewmodel

import inbox.InboxTab
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun LegacyMyChatViewModel.resumeCoroutine(inboxTab: InboxTab) {
  coroutineScope {
    val getActiveInbox = async { getConversationsActiveCoroutine() }
    getActiveInbox.join()
  }
}

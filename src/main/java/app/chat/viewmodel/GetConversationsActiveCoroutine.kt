/*
 * Suspend extension on LegacyMyChatViewModel, started by initDataCoroutine and resumeCoroutine.
 */
package app.chat.viewmodel

suspend fun LegacyMyChatViewModel.getConversationsActiveCoroutine() {


}

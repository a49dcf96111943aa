/*
 * Loads active conversations and professional categories concurrently. coroutineScope returns only
 * once both children finish, and a failure in either cancels the other.
 */
package app.chat.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun LegacyMyChatViewModel.initDataCoroutine() {
  coroutineScope {
    val getConversationsActiveDeferred = async { getConversationsActiveCoroutine() }
    val getProfessionalCategoriesDeferred = async { getProfessionalCategoriesCoroutine() }
    getConversationsActiveDeferred.join()
    getProfessionalCategoriesDeferred.await()
  }
}

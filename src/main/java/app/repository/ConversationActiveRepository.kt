/*
 * Keeps an in-memory cache of the user's active chat conversations as server DTOs and maps them to
 * UI models using the logged-in user id. Reads are served from the cache unless it is empty or a
 * reload is requested; in those cases the list is fetched and replaced wholesale. Incoming
 * messages update the matching cached entry, or fetch and append a missing one. Every method reads
 * or mutates the same conversations list.
 */
package app.repository

import android.content.Context
import app.chat.api.ChatApi
import apiresult.Result
import extensions.buildBaseUrl
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.common.entities.uimodel.notifications.toConversationDto

class ConversationActiveRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    val loginRepository: LoginRepository
) {
    /**
     * Holds the entries from the last successful fetch plus any conversations appended by
     * updateConversation.
     */
    val conversations = arrayListOf<ConversationActiveDtoItem>()

    suspend fun getConversationsActive(withReload: Boolean): Result<List<ConversationActive>> {
        return try {
            // Clearing first forces the network branch, so withReload=true always refetches, and
            // an empty cache refetches even without reload.
            if (withReload) conversations.clear()
            if (conversations.isNotEmpty()) {
                // The mapping is redone on each call with the current user id, so the UI models
                // are never cached.
                val newConversations = conversations.map { c ->
                    c.toConversationActive(loginRepository.getIdUser())
                }
                Result.Success(newConversations)
            } else {
                // An empty server reply leaves the cache empty, so the next call fetches again.
                requestConversationsActive()
            }
        } catch (ex: Exception){
            Result.Failure(exception = ex)
        }
    }

    suspend fun requestConversationsActive(): Result<List<ConversationActive>> = try {
        val url = context.buildBaseUrl(R.string.url_base_chat).plus(
            context.getString(R.string.endpoint_chat_conversation)
        )

        val response = chatApi.getActiveConversations(url).await()
        // The cache is replaced only after the await succeeds, so a failed fetch keeps the
        // previous entries.
        conversations.clear()
        conversations.addAll(response)

        Result.Success(conversations.map { c ->
            c.toConversationActive(loginRepository.getIdUser())
        })
    } catch (ex: Exception){
        Result.Failure(exception = ex)
    }

    suspend fun createNewChat(otherMember: UsersMember): Result<ConversationActive> {
        return try {
            val url = context.buildBaseUrl(R.string.url_base_chat).plus(
                context.getString(R.string.endpoint_chat_conversation)
            )

            // Only the other member is placed in currentMember, and the created chat is not added
            // to the cache.
            val response = chatApi.createChat(
                resource = url,
                createNewChat = CreateNewChat(
                    currentMember = listOf(otherMember),
                )
            ).await()

            return Result.Success(response.toConversationActive(loginRepository.getIdUser()))
        } catch (ex: Exception){
            Result.Failure(exception = ex)
        }
    }

    suspend fun getConversationWithStaff(userId: Int): Result<ConversationActive> = try {
        // The refresh result is ignored. If it fails, the cache stays empty, first throws
        // NoSuchElementException, and the catch turns that into a Failure.
        if (conversations.isEmpty()) requestConversationsActive()

        val conversation = conversations.first { conversation ->
            conversation.opponent?.idUser == userId
        }
        Result.Success(
            data = conversation.toConversationActive(loginRepository.getIdUser())
        )
    } catch (exception: Exception){
        Result.Failure(exception = exception)
    }

    suspend fun updateConversation(newMessage: NewMessage): String? {
        return try {
            // With an empty cache, the message is not applied. The list is fetched instead and
            // null is returned, even if the fetched list holds that conversation.
            if (conversations.isEmpty()) {
                requestConversationsActive()
                return null
            }
            // For example, a message with identityOrigin "c1" updates the cached item with id "c1"
            // and returns "c1". With no such item, conversation "c1" is fetched, appended, and
            // "c1" is returned.
            val present = conversations.firstOrNull { it.id == newMessage.identityOrigin }
            present?.let {
                newMessage.toConversationDto().also { ca ->
                    it.lastMessage = ca.lastMessage
                    it.hasNewMessage = ca.hasNewMessage
                    // A null lastMessage still overwrites the stored one but adds nothing to
                    // messages.
                    it.lastMessage?.let { msg -> it.messages.add(msg) }
                }
                it.id
            } ?: with(conversations) {
                // If this fetch throws, nothing is appended and the catch returns null.
                val itemConversation = getConversationInfo(newMessage.identityOrigin)
                add(itemConversation)
                newMessage.identityOrigin
            }
        } catch (exception: Exception){
            // A null result therefore means either that the cache was empty or that a call failed.
            null
        }
    }

    /**
     * Unlike the other methods this one throws on failure, so callers must catch. The id is passed
     * as the format argument of the endpoint resource.
     */
    suspend fun getConversationInfo(conversationId: String): ConversationActiveDtoItem {
        /*** Fetches the conversation with the given id. ***/
        val url = context.buildBaseUrl(R.string.url_base_chat).plus(
            context.getString(R.string.endpoint_chat_info_conversation, conversationId)
        )

        return chatApi.getActiveConversationItem(url).await()
    }
}

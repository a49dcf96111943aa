/*
 * Loads chat data from the chat service and maps it to UI models, wrapping each outcome in Result.
 * Both methods build the URL from the chat base URL plus a string-resource endpoint, await the
 * ChatApi call and convert the response. Any exception from building the URL, the network call or
 * the mapping becomes Result.Failure.
 */
package chat.repository

import android.content.Context
import app.chat.api.ChatApi
import app.repository.LoginRepository
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.chat.toProfessionalCategory
import com.zalnerix.common.entities.api.chat.conversation.toConversation
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

class ChatRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    loginRepository: LoginRepository
) {

    /**
     * The conversation uid and the fixed value 20 are formatted into the endpoint, and page and
     * token are added afterwards as extra query parameters.
     */
    suspend fun getLastMessagesOfConversation(
        conversationUid: String?,
        page: Int?,
        authToken: String?
    ): Result<Conversation> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(
                    R.string.endpoint_chat_messages,
                    conversationUid,
                    20
                ) + "${page?.let { "&indexPage=$it" } ?: ""}${authToken?.let { "&token=$it" } ?: ""}"
            }

            val conversation = chatApi.getConversation(
                resource = url,
            ).await()
            Result.Success(conversation.toConversation())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getProfessionalCategories(): Result<List<ProfessionalCategory>> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(R.string.endpoint_chat_professional_categories)
            }
            val response = chatApi.getProfessionalCategories(url).await()
            // Categories whose staff is null or empty are dropped before mapping, so three
            // categories where one has empty staff give a list of two.
            Result.Success(response.filter { !it.staff.isNullOrEmpty() }
                .map { it.toProfessionalCategory() })
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}

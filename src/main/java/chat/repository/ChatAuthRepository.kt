/*
 * Fetches a chat authorization object from the chat service once and then keeps returning it from
 * memory. getChatAuth calls requestChatAuth only while cache is null, and any exception is turned
 * into a Result.Failure.
 */
package chat.repository

import android.content.Context
import app.chat.api.ChatApi
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.chat.auth.ChatAuth

class ChatAuthRepository(private val context: Context, private val chatApi: ChatApi) {

    // Kept after the first successful request and reused afterwards
    var cache: ChatAuth? = null

    suspend fun getChatAuth(): Result<ChatAuth> {
        return try {
            if (cache == null) {
                requestChatAuth()
            }
            // The !! holds here because requestChatAuth either assigns cache or throws into the
            // catch below.
            Result.Success(cache!!)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    private suspend fun requestChatAuth() {
        val url = context.run {
            UrlBuilder.getBaseUrl(context, R.string.url_base_chat) + getString(R.string.endpoint_chat_auth)
        }
        val response = chatApi.getChatAuth(
            resource = url
        ).await()
        // A null body throws, so cache stays null and the next getChatAuth call makes the request
        // again.
        cache = response.body() ?: throw Exception()
    }
}

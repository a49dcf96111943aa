/*
 * Retrofit interface for the chat backend. Each method takes its full request URL through @Url
 * instead of a fixed path, so callers build every endpoint address themselves. Every call returns
 * a Deferred, which the Retrofit instance needs a coroutine call adapter to produce, and the
 * caller awaits it for the parsed body.
 */
package app.chat.api

import com.zalnerix.common.entities.api.chat.ProfessionalCategoryDto
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.conversation.ConversationDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatApi {

    @GET
    fun getConversation(@Url resource: String): Deferred<ConversationDto>

    /**
     * Wrapped in Response so the caller can read the HTTP status and headers, not only the parsed
     * ChatAuth.
     */
    @GET
    fun getChatAuth(@Url resource: String): Deferred<Response<ChatAuth>>

    @POST
    fun createChat(
        @Url resource: String,
        @Body createNewChat: CreateNewChat
    ): Deferred<ConversationActiveDtoItem>

    @GET
    fun getActiveConversationItem(@Url resource: String): Deferred<ConversationActiveDtoItem>

    @GET
    fun getProfessionalCategories(@Url resource: String): Deferred<List<ProfessionalCategoryDto>>

    @GET
    fun getActiveConversations(@Url resource: String): Deferred<ConversationActiveDto>
}

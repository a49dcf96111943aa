/*
 * Stand-in for Twilio's Conversations SDK (com.twilio:conversations-android, which no registry here serves): a
 * message and its attached media.
 */
package com.twilio.conversations

class Message(
    val conversationSid: String,
    val sid: String,
    val messageIndex: Long,
    val author: String,
    val body: String?,
    val dateCreated: String,
    val attachedMedia: List<Media>
) {
    enum class UpdateReason { BODY, ATTRIBUTES }

    enum class MediaCategory { MEDIA, BODY, HISTORY }

    class Media(val sid: String, val filename: String?, val contentType: String, val category: MediaCategory)

    /** The address of each media of the message, by its sid. */
    fun getTemporaryContentUrlsForAttachedMedia(callback: CallbackListener<Map<String, String>>) {
        /**
         * These addresses never resolve, since the host is under .invalid. Twilio gives
         * short-lived download URLs.
         */
        val urls = attachedMedia.associate { it.sid to "https://media.invalid/$conversationSid/${it.sid}/${it.filename.orEmpty()}" }
        Service.post { callback.onSuccess(urls) }
    }
}

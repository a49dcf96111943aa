/*
 * Holds one conversation's chat session and turns UI requests into text messages, file sends and
 * media lookups, reporting results through single-shot events. Each request stores its payload in
 * a pending field and sets messageType. When the session is connected, sendPendingMessage sends
 * that payload at once. Otherwise connect() starts a login, and onConnected sends the payload once
 * the session opens. Session callbacks, received because the model passes itself as the delegate,
 * reset messageType to TEXT_MESSAGE. Login and token errors drop the cached chat auth.
 */
package chat.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ChatInputField
import app.config.FileAttachment
import app.config.SingleLiveEvent
import app.preferences.ChatPreferences
import app.repository.ConversationActiveRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.videocall.ChatDelegate
import app.videocall.ChatError
import app.videocall.ChatSession
import chat.repository.ChatAuthRepository
import chat.repository.ChatRepository
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val idConversation: String,
    context: Context,
    val chatAuthRepository: ChatAuthRepository,
    val chatRepository: ChatRepository,
    val conversationRepository: ConversationActiveRepository,
    @JvmField val settingsRepository: SettingsRepository,
    val loginRepository: LoginRepository,
    private val chatPreferences: ChatPreferences
) : ViewModel(), ChatDelegate {

    val conversationId = idConversation
    /** A page of the conversation's messages (ConversationLastMessagesCollector); null when it failed. */
    val lastMessages = SingleLiveEvent<Conversation>()
    val chatEvent = SingleLiveEvent<ChatEvent>()
    val messageEvent = SingleLiveEvent<Message>()
    val errorEvent = SingleLiveEvent<Pair<ChatInputField, String?>>()
    val textEvent = SingleLiveEvent<String>()
    val conversationActiveEvent = SingleLiveEvent<ConversationActive>()
    val noConnectionEvent = SingleLiveEvent<Boolean>()

    /**
     * The session is built here with the conversation id; the model registers as its delegate only
     * when connectJob connects.
     */
    val twilioChatManager = ChatSession(context, idConversation)
    @JvmField
    val messageType = AtomicReference(MessageType.TEXT_MESSAGE)
    /**
     * Cleared only when a message is received or on a conversation error, not when a send
     * completes.
     */
    private var pendingText: String? = null
    @JvmField
    var pendingFile: FileAttachment? = null
    /**
     * Set by getFile and cleared when the attribute arrives in onAttributeReceived.
     */
    private var pendingMediaSid: String? = null

    enum class MessageType {
        TEXT_MESSAGE,
        SEND_FILE_MESSAGE,
        GET_FILE
    }

    enum class ChatEvent {
        CHAT_CONNECTED,
        MESSAGE_SENT
    }

    /**
     * Marks messages read first, then sends whatever request was waiting for the connection.
     */
    override fun onConnected() {
        chatEvent.value = ChatEvent.CHAT_CONNECTED
        markMessagesRead()
        sendPendingMessage()
    }

    /**
     * LOGIN_ERROR drops the cached auth and CONVERSATION_ERROR drops the waiting text; every other
     * error is ignored.
     */
    override fun onError(chatError: ChatError) {
        when (chatError) {
            ChatError.LOGIN_ERROR -> {
                chatAuthRepository.cache = null
            }
            ChatError.CONVERSATION_ERROR -> pendingText = null
            else -> {}
        }
    }

    override fun onMessageReceived(message: Message) {
        pendingText = null
        markMessagesRead()
        messageEvent.value = message
    }

    override fun onTokenExpired() {
        chatAuthRepository.cache = null
    }

    override fun onMessageSent() {
        messageType.set(MessageType.TEXT_MESSAGE)
        chatEvent.value = ChatEvent.MESSAGE_SENT
    }

    override fun onAttributeReceived(url: String?) {
        // Clearing the id and resetting the type means a later onConnected does not ask for the
        // same media again.
        pendingMediaSid = null
        messageType.set(MessageType.TEXT_MESSAGE)
        textEvent.value = url
    }

    fun markMessagesRead() {
        // When the session has no conversation yet, the read mark is skipped.
        twilioChatManager.conversation?.setAllMessagesRead(null)
        try {
            // first throws when no stored conversation has this id; the catch ignores that, so
            // nothing is flagged.
            conversationRepository.conversations.first { it.id == idConversation }.apply {
                hasNewMessage = false
            }
        } catch (e: Exception) {
            //conversation not found
        }
    }

    fun sendPendingMessage() {
        // One payload is sent per call, chosen by messageType; if that payload is null nothing
        // goes out, e.g. GET_FILE with pendingMediaSid null.
        when (messageType.get()) {
            MessageType.TEXT_MESSAGE -> {
                pendingText?.let {
                    twilioChatManager.sendMessage(it)
                }
            }
            MessageType.SEND_FILE_MESSAGE -> {
                pendingFile?.let {
                    twilioChatManager.sendFile(it)
                }
            }
            MessageType.GET_FILE -> {
                pendingMediaSid?.let {
                    twilioChatManager.getAttribute(it)
                }
            }
            else -> {
            }
        }
    }

    /** The login under way, from the token's request until the session is CONNECTING. */
    private var connecting: Job? = null

    /** Logs in to the conversations service and opens the conversation (onConnected), unless it is open or opening. */
    fun connect() {
        // A session that is not DISCONNECT, or a login job still active, means a connection is
        // open or opening, so a second call starts nothing.
        if (twilioChatManager.connectionState.get() != app.videocall.ConnectionState.DISCONNECT || connecting?.isActive == true) return
        // The job is kept so the guard above can tell a login is still running.
        connecting = viewModelScope.launch { connectJob() }
    }

    /** Loads a page of messages: the newest with no [page], the older ones with the page and [token] given. */
    fun getLastMessages(page: Int?, token: String?) {
        viewModelScope.launch { ConversationLastMessagesCollector(this@ConversationViewModel, conversationId, page, token).getLastMessages() }
    }

    /** The conversation's name, photo and state (conversationActiveEvent). */
    fun searchBasicData() {
        viewModelScope.launch { BasicDataSearchCollector(this@ConversationViewModel).searchBasicData() }
    }

    /** Sends [text]; an empty or blank one is not sent. Sent while disconnected, it waits for the connection. */
    fun sendMessage(text: String) {
        // While the type is SEND_FILE_MESSAGE, any send sends the picked file and the text is
        // ignored, even a blank one.
        if (messageType.get() == MessageType.SEND_FILE_MESSAGE) {
            sendFile()
            return
        }
        if (text.isBlank()) return
        // The text is stored before connecting so onConnected can send it once the session opens.
        pendingText = text
        messageType.set(MessageType.TEXT_MESSAGE)
        if (twilioChatManager.connectionState.get() == app.videocall.ConnectionState.CONNECTED) sendPendingMessage() else connect()
    }

    /** Asks for the address of the media [mediaSid] of a message (textEvent). */
    fun getFile(mediaSid: String) {
        pendingMediaSid = mediaSid
        messageType.set(MessageType.GET_FILE)
        if (twilioChatManager.connectionState.get() == app.videocall.ConnectionState.CONNECTED) sendPendingMessage() else connect()
    }

    /** Sends the file picked (pendingFile). */
    fun sendFile() {
        // messageType is left unchanged here, so the file goes out only if the type is already
        // SEND_FILE_MESSAGE.
        if (twilioChatManager.connectionState.get() == app.videocall.ConnectionState.CONNECTED) sendPendingMessage() else connect()
    }

    /** Reads the name, type and size of the file at [uri] picked to be sent (errorEvent). */
    fun previewFile(uri: Uri, resolver: ContentResolver) {
        viewModelScope.launch { FilePreviewCollector(this@ConversationViewModel, uri, resolver).previewFile() }
    }

    override fun onCleared() {
        // The chat session is ended when the view model is destroyed.
        twilioChatManager.disconnect()
    }
}

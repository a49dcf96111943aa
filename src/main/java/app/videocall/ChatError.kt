/*
 * Which stage failed: logging in, opening the conversation, or sending.
 */
package app.videocall

enum class ChatError {
    LOGIN_ERROR,
    CONVERSATION_ERROR,
    MESSAGE_SENT_ERROR
}

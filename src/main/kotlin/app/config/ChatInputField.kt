/*
 * Reordering these constants changes the ordinals, 0 to 2, that readers use.
 */
package app.config

/** What became of a file picked for the conversation's input (ConversationInputObserver reads the ordinals). */
enum class ChatInputField {
    FILE_SUCCESS,
    FILE_SIZE_NOT_SUPPORTED,
    FILE_ERROR
}

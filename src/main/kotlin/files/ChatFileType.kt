/*
 * Each constant pairs a kind of file with its standard MIME type string.
 */
package files

/** The kinds of file that a member sends in a conversation, by MIME type: the file picker offers these. */
enum class ChatFileType(val mimeType: String) {
    PDF("application/pdf"),
    JPEG("image/jpeg"),
    PNG("image/png")
}

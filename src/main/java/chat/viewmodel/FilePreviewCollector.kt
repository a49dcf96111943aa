/*
 * Reads the display name, MIME type and size of a picked content URI into a FileAttachment on the
 * IO dispatcher. The attachment is stored as the view model's pending file, and errorEvent reports
 * whether the file can be sent. The message type is then switched to sending a file.
 */
package chat.viewmodel

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.config.ChatInputField
import app.config.FileAttachment
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class FilePreviewCollector(
    private val viewModel: ConversationViewModel,
    private val uri: Uri,
    private val resolver: ContentResolver
) {
    suspend fun previewFile() {
        val fileToUpload = withContext(IO) {
            FileAttachment(uri).also {
                // The metadata is filled in only when the query returns a cursor with a first row.
                resolver.query(uri, null, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        it.name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        it.type = resolver.getType(uri)
                        it.size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                    }
                }
            }
        }

        viewModel.pendingFile = fileToUpload
        viewModel.errorEvent.value = when {
            fileToUpload == null -> Pair(ChatInputField.FILE_ERROR, null)
            // The size is in bytes and integer-divided twice. 5,767,168 bytes gives 5 and passes,
            // while 6,291,456 bytes gives 6 and is rejected.
            fileToUpload.size / 1024 / 1024 > 5 -> Pair(ChatInputField.FILE_SIZE_NOT_SUPPORTED, null)
            else -> Pair(ChatInputField.FILE_SUCCESS, fileToUpload.name)
        }
        // This runs for every outcome, including a rejected file.
        viewModel.messageType.set(ConversationViewModel.MessageType.SEND_FILE_MESSAGE)
    }
}

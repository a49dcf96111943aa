/*
 * Only uri is fixed; name and type start as null and size as zero until something fills them.
 */
package app.config

import android.net.Uri

/** A file picked to be sent in a conversation: its address, and its name, type and size once read. */
class FileAttachment(val uri: Uri) {
    var name: String? = null
    var type: String? = null
    var size: Long = 0L
}

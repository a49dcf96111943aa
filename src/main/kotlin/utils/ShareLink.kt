/*
 * Offers a link to other apps through the system chooser as plain text.
 */
package utils

import android.content.Context
import android.content.Intent

/** Hands [link] to the system's share sheet as plain text. */
fun shareLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser be started from a Context that is not an activity.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

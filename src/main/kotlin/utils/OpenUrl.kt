/*
 * Opens a link with an ACTION_VIEW intent in whichever app handles it.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] outside the app, in the member's browser. */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/*
 * Opens a web address in a Custom Tab whose toolbar takes the given colour.
 */
package app.navigation3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.proyecto.sportclub.custom.R

/**
 * Opens [url] in a custom tab with the centre's [toolbarColor]; without a browser it says so.
 * No URL opens nothing.
 */
fun openUrl(toolbarColor: Int, context: Context, url: String?) {
    if (url == null) return
    try {
        CustomTabsIntent.Builder().setToolbarColor(toolbarColor).build().launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show()
    }
}

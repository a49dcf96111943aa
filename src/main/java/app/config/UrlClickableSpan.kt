/*
 * A clickable text span that opens the URL in the map entry's value in a Custom Tab, using the
 * given toolbar color.
 */
package app.config

import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.LinkedTextView

class UrlClickableSpan(
    view: LinkedTextView, private val urlEntry: Map.Entry<String, String>,
    private val toolbarColor: Int
) : ClickableSpan() {

    private val textView: TextView = view

    override fun onClick(view: View) {
        // Nothing happens if the view has no context.
        textView.context?.let { ctx ->
            try {
                val builder = CustomTabsIntent.Builder().apply {
                    setToolbarColor(toolbarColor)
                    setInstantAppsEnabled(true)
                }
                builder.build().launchUrl(ctx, Uri.parse(urlEntry.value))
            } catch (e: Exception) {
                Toast.makeText(ctx, ctx.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show()
            }
        }
    }
}

package app.config

import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.LinkedTextView

/**
 * Opens the entry's value as a URL in a Custom Tab with the given toolbar color.
 */
class UrlClickableSpan(
    view: LinkedTextView, private val urlEntry: Map.Entry<String, String>,
    private val toolbarColor: Int
) : ClickableSpan() {

    private val textView: TextView = view

    override fun onClick(view: View) {
        // Nothing happens if the view no longer has a context.
        textView.context?.let { ctx ->
            val colorInt = toolbarColor
            val url = urlEntry.value
            try {
                val builder = CustomTabsIntent.Builder().apply {
                    setToolbarColor(colorInt)
                    setInstantAppsEnabled(true)
                }
                val customTabsIntent: CustomTabsIntent = builder.build()
                customTabsIntent.launchUrl(ctx, Uri.parse(url))
            } catch (e: Exception) {
                val text = ctx.getString(R.string.txt_url_browser_not_found)
                val duration = Toast.LENGTH_LONG
                val toast = Toast.makeText(ctx, text, duration)
                toast.show()
            }
        }
    }
}

/*
 * A clickable text span that opens a fixed URL as a browser custom tab with a given toolbar
 * colour. It takes its context from the text view it was built with and shows a toast when the
 * link cannot be opened.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

class TermsLinkSpan(
    private val textView: TextView, private val url: String,
    @param:ColorInt private val toolbarColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context = textView.context
        if (context != null) {
            // Opens the link as a custom tab tinted with the toolbar colour
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val bundle = Bundle()
                // Under the Custom Tabs protocol, the SESSION extra must be present, even as null,
                // for a browser to treat the VIEW intent as a custom tab.
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
                intent.putExtras(bundle)
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                intent.data = Uri.parse(url)
                ContextCompat.startActivity(context, intent, null)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(R.string.txt_url_browser_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}

/*
 * A URL span that opens its own URL as a browser custom tab tinted with the given colour. It takes
 * its context from the clicked widget and shows a toast on failure.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

internal class ToolbarUrlSpan(
    url: String?,
    @ColorInt private val toolbarColor: Int
) : URLSpan(url) {
    override fun onClick(widget: View) {
        val context = widget.context
        // Opens the link as a custom tab tinted with the toolbar colour
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val bundle = Bundle()
            // The SESSION extra must be present, even as null, for a browser to treat this VIEW
            // intent as a custom tab.
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.data = Uri.parse(this.url)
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

/*
 * Opens a clicked download URL in a browser as a Custom Tab, acting as the DownloadClickListener
 * for a RalviZaFragment. The fragment supplies the context and the colour, so it must be attached
 * when an item is clicked. If starting the intent fails, a long toast is shown instead.
 */
package app.ralviza

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import app.healthtest.adapters.DownloadClickListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.healthtest.ui.fragments.ralviza.RalviZaFragment

class CustomTabOpener(private val fragment: RalviZaFragment) : DownloadClickListener {
    override fun onItemClick(urlDownload: String) {
        // requireContext throws if the fragment is detached, and that happens before the try block
        // can catch it.
        val context = fragment.requireContext()
        val toolbarColor = fragment.viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        try {
            // Custom Tabs view intent tinted with the app's toolbar colour
            val customTabIntent = Intent(Intent.ACTION_VIEW).apply {
                putExtras(
                    Bundle().apply {
                        // A Custom Tabs browser recognises the request by the presence of this
                        // session key, even with a null binder.
                        BundleCompat.putBinder(this, "android.support.customtabs.extra.SESSION", null)
                    }
                )
                putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                data = Uri.parse(urlDownload)
            }
            ContextCompat.startActivity(context, customTabIntent, null)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

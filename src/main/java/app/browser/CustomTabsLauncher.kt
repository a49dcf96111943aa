/*
 * Opens a tapped download link in a browser, tinting the Custom Tabs toolbar with the app's
 * primary color. It builds a plain ACTION_VIEW intent and adds the Custom Tabs extras by hand. Any
 * exception while starting it, such as no app able to handle the URL, is caught and shown as a
 * long toast.
 */
package app.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.healthtest.adapters.DownloadClickListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat

class CustomTabsLauncher(private val fragment: TracingFragment) : DownloadClickListener {
    override fun onItemClick(urlDownload: String) {
        val context = fragment.requireContext()
        val color = fragment.viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        try {
            val builder = Intent(Intent.ACTION_VIEW)
            val bundle = Bundle()
            // A session extra, even with a null binder, marks the intent as a Custom Tabs request
            // to browsers that support them.
            BundleCompat.putBinder(bundle, CustomTabsIntent.EXTRA_SESSION, null)
            with(builder) {
                putExtras(bundle)
                putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color)
                putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                data = Uri.parse(urlDownload)
            }
            // Throws ActivityNotFoundException when no app handles the URL, which the catch below
            // turns into a toast.
            ContextCompat.startActivity(context, builder, null)
        } catch (e: Exception) {
            val message = context.getString(R.string.txt_url_browser_not_found)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * When a list item is clicked, opens its download URL in a browser tab tinted with the app's
 * primary color. If starting the activity throws, a toast says no browser was found.
 */
package torrono.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import app.healthtest.adapters.DownloadClickListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.healthtest.ui.fragments.torrono.TorronoFragment

@Suppress("DEPRECATION")
class TorronoCustomTabLauncher(
    private val fragment: TorronoFragment
) : DownloadClickListener {

    override fun onItemClick(urlDownload: String) {
        val context = fragment.requireContext()
        // The color is read before the try block, so a failure here is not turned into the toast.
        val defaultColor = fragment.viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()

        try {
            // Custom tab intent built by hand, tinted with the theme color
            val customTabsIntent = Intent(Intent.ACTION_VIEW).apply {
                putExtras(Bundle().apply {
                    // The EXTRA_SESSION key marks the intent as a Custom Tabs request, even with a
                    // null binder. Without it, supporting browsers open a plain view.
                    BundleCompat.putBinder(this, CustomTabsIntent.EXTRA_SESSION, null)
                })
                putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, defaultColor)
                putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
                data = Uri.parse(urlDownload)
            }
            // A null options bundle starts the activity with no launch options.
            ContextCompat.startActivity(context, customTabsIntent, null)
        } catch (ex: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/*
 * Used as a plain function of LoyaltyInfoApp. It prefers the installed app's launch intent, with
 * token and appKey extras, and falls back to viewing app.url.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.LoyaltyInfoApp

/**
 * Opens the club's loyalty app that the centre tab's LOYALTY section names: the installed app by
 * its package, handed the member's token and the app key; otherwise its address.
 */
class LoyaltyAppLauncher(private val context: Context) : (LoyaltyInfoApp) -> Unit {
    override fun invoke(app: LoyaltyInfoApp) {
        // A blank package name, or one with no launchable activity, goes straight to the URL.
        val installed = app.packageAndroid.takeIf { it.isNotBlank() }
            ?.let { context.packageManager.getLaunchIntentForPackage(it) }
        val intent = installed?.putExtra("token", app.token)?.putExtra("appKey", app.apiKey)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(app.url))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When neither the app nor any viewer for the URL can start, a short generic error
            // toast is shown.
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }
}

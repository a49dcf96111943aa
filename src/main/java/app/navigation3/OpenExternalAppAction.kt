/*
 * Opens an external app's auto-login link and, if that launch throws, falls back to the app's
 * store listing, first through the market scheme and then through the Play Store web page. When no
 * app is given it toasts the supplied error text, and it does nothing when both arguments are
 * null.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ExternalApp

class OpenExternalAppAction(
    val context: Context,
) : (ExternalApp?, String?) -> Unit {
    override fun invoke(externalApp: ExternalApp?, error: String?) {
        // With a non-null externalApp this block yields Unit, which is non-null, so the error
        // toast below runs only when externalApp is null.
        externalApp?.let {
            try {
                var intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        externalApp.autologinUrl
                    )
                )
                // CATEGORY_BROWSABLE limits matches to activities that accept links opened from a
                // browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Fall back to the store listing when the app can't be opened
                try {
                    // Any exception from the first launch lands here, not only a missing handler.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${externalApp.packageAndroid}".toUri()
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Only an ActivityNotFoundException from the market intent reaches this web
                    // fallback; an exception thrown here is not caught.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=${externalApp.packageAndroid}".toUri()
                        )
                    )
                }
            } ?: kotlin.run {
                Toast.makeText(
                    context,
                    R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } ?: error?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Click handler for a booking's meeting link. Zoom URLs are launched with a plain VIEW intent. Any
 * other URL opens in WebViewActivity, tinted with the app's primary color. When the booking action
 * has no URL, a short toast shows the supplied error text.
 */
package app.booking.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zalnerix.common.ui.activities.WebViewActivity
import app.nav.services.NavDetailsServicesActivityArgs
import app.services.viewmodels.DetailsServiceViewModel

class OpenMeetingLinkAction(
    val meetingSession: NavDetailsServicesActivityArgs,
    val context: Context,
    val errorMessage: String,
    val brandConfig: DetailsServiceViewModel
) : Function0<Unit> {
    override fun invoke() {
        val url = meetingSession.bookingAction.url
        if (url != null) {
            // Zoom links go to an external app, everything else opens in the in-app web view
            if (url.contains("https://zoom.us") || url.contains("https://us02web.zoom.us")) {
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(url.split(" ")[0])
                    )
                )
                return
            }
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL_CUSTOM", url)
            // The primary color is read at click time through the view model's repository chain
            // and passed as an int extra next to the URL.
            intent.putExtra(
                "CUSTOM_COLOR",
                brandConfig.settingsRepository.customAppRepository
                    .getPrimaryColorInt()
            )
            context.startActivity(intent)
            return
        }
        // Reached only when the booking action's URL is null.
        Toast.makeText(
            context, errorMessage, Toast.LENGTH_SHORT
        ).show()
    }
}

/*
 * Starts WebViewActivity from the wallet button's context, passing a URL from buildCustomUrl and
 * the optional custom color.
 */
package app.ui

import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import com.zalnerix.common.ui.activities.WebViewActivity
import app.ui.binding.HeaderAssistantBinding
import web.buildCustomUrl

class WalletWebViewLauncher(
    private val binding: HeaderAssistantBinding,
    private val actions: HeaderAssistantConfig
) {
    operator fun invoke(
        token: String,
        centerId: String
    ) {
        Intent(
            binding.walletButton.context,
            WebViewActivity::class.java
        ).apply {
            // toInt throws NumberFormatException for an empty or non-numeric centerId, before any
            // activity starts.
            putExtra(
                "URL_CUSTOM",
                buildCustomUrl(
                    centerId.toInt(),
                    binding.walletButton.context,
                    token
                )
            )
            // Sent as an ARGB Int via toArgb, or null when no custom color is set.
            putExtra("CUSTOM_COLOR", actions.customColor?.toArgb())
        }.also {
            binding.walletButton.context.startActivity(it)
        }
    }
}

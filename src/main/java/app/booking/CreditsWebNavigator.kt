/*
 * Implements a three-action dialog listener whose primary action navigates to the in-app webview,
 * opening the credits redirect page; the secondary and dismiss actions do nothing. The URL is a
 * centre-specific base, built from the stored centre id, the context and the login token, with a
 * query string resource appended after it.
 */
package app.booking

import android.os.Bundle
import app.dialogs.ThreeActionListener
import util.UrlBuilder
import com.proyecto.sportclub.custom.R

class CreditsWebNavigator(
    val fragment: TimetableBookingFragment
) : ThreeActionListener {
    override fun onPrimary() {
        fragment.navController.navigate(
            R.id.nav_to_webview, Bundle().apply {
                putString(
                    "URL_CUSTOM",
                    fragment.requireContext().run {
                        val urlParam = fragment.viewModel.loginRepository.getToken()
                        UrlBuilder.getUrlBaseEasy(fragment.viewModel.centersRepository.getCenterId().toInt(), this, urlParam)
                            .plus(getString(R.string.url_base_easy_query_redirect_credits))
                    }
                )
                // The webview receives the fragment's primaryColor under the key "CUSTOM_COLOR", so
                // the receiving screen reads that number as its colour.
                putInt("CUSTOM_COLOR", fragment.primaryColor)
            })
    }
    override fun onSecondary() {
    }

    override fun onDismiss() {
    }

}

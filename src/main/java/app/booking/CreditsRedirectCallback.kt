/*
 * On confirm, opens the in-app web view at the credits redirect page and passes the fragment's
 * primary colour along. The URL is the centre-specific base from UrlBuilder, built from the stored
 * centre id and access token, followed by a redirect query string resource.
 */
package app.booking

import android.os.Bundle
import app.dialogs.TwoActionListener
import util.UrlBuilder
import com.proyecto.sportclub.custom.R

class CreditsRedirectCallback(private val fragment: MyReservationsFragment) :
    TwoActionListener {
    override fun onConfirm() {
        fragment.apply {
            navController.navigate(
                R.id.nav_to_webview,
                Bundle().apply {
                    // requireContext throws if the fragment is not attached, so onConfirm must run
                    // while the fragment is attached.
                    val context = requireContext()
                    val accessToken = viewModel.loginPreferences.getAccessToken()
                    putString(
                        "URL_CUSTOM",
                        UrlBuilder.getUrlBaseEasy(
                            viewModel.centerPreferences.getCenterId().toInt(),
                            context,
                            accessToken
                        ) + context.getString(R.string.url_base_easy_query_redirect_credits)
                    )
                    // The fragment's primary colour is passed under the colour key.
                    putInt(
                        "CUSTOM_COLOR",
                        primaryColor
                    )
                }
            )
        }
    }

    /**
     * Dismissing the dialog neither navigates nor changes any state.
     */
    override fun onDismiss() {

    }

}

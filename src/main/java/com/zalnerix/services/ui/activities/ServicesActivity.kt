/*
 * Shows the booking graph in Compose, themed with colors from the settings repository. When the
 * graph asks for a web page, it opens WebViewActivity. Each request chooses a query string by
 * BookWebDestination and appends it to a base URL built from the center id, the context and the
 * login token. That URL and the primary color int are sent to WebViewActivity as intent extras.
 * The back callback finishes the activity.
 */
package com.zalnerix.services.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.services.BookWebDestination
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import org.koin.android.ext.android.inject
import services.addBookWebGraph

class ServicesActivity : BaseScaledComponentActivity() {

    /**
     * These three repositories are injected lazily by Koin, so each one is resolved the first time
     * it is read during composition or a click.
     */
    private val configProvider: SettingsRepository by inject()
    private val urlProvider: LoginRepository by inject()
    private val identityProvider: CentersRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                val navController = rememberNavController()
                addBookWebGraph(
                    navController = navController,
                    primaryColor = configProvider.customAppRepository.getPrimaryColor(),
                    secondaryColor = configProvider.customAppRepository.getButtonTextColor(),
                    onOpenWeb = { webDestination ->
                        val customIntent = Intent(this, WebViewActivity::class.java)
                        val extras = Bundle()
                        extras.putString("URL_CUSTOM", when (webDestination) {
                            // The when is used as an expression, so it must cover every
                            // BookWebDestination value, and a new value needs a branch here. The
                            // center id and token are read at the moment of the click, not when
                            // the graph is built. Subscriptions get the fee redirect query.
                            BookWebDestination.SHOW_SUBSCRITIONS -> UrlBuilder.getUrlBaseEasy(
                                identityProvider.getCenterId().toInt(),
                                this,
                                urlProvider.getToken()
                            ) + getString((R.string.url_base_easy_query_redirect_fee))

                            // Credit packs reuse the same base URL and append the credits redirect
                            // query instead.
                            BookWebDestination.SHOW_CREDITS_PACK -> UrlBuilder.getUrlBaseEasy(
                                identityProvider.getCenterId().toInt(),
                                this,
                                urlProvider.getToken()
                            ) + getString((R.string.url_base_easy_query_redirect_credits))
                        })
                        extras.putInt("CUSTOM_COLOR", configProvider.customAppRepository.getPrimaryColorInt())
                        customIntent.putExtras(extras)
                        startActivity(customIntent)
                    },
                    onBack = {
                        finish()
                    }
                )
            }
        }

    }

}

/*
 * Shows the two-factor validator flow in a Compose navigation host, with the same settings colors
 * as the setup screen. Whether the flow is enabled comes from the member permission's TOTP flag,
 * read during composition.
 */
package com.zalnerix.authentication2fa.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import torviren.navigation.AuthNavGraph.ValidatorNavHost
import org.koin.android.ext.android.inject
import app.repository.SettingsRepository

class SettingsAuthValidatorActivity : BaseScaledComponentActivity() {

    private val settingsRepository: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // Back goes through onBackPressedDispatcher, so registered back callbacks run
                // first. Closing just finishes without setting a result code, unlike the setup
                // screen.
                ValidatorNavHost(
                    navController = rememberNavController(),
                    titleColor = settingsRepository.customAppRepository.getPrimaryColor(),
                    contentColor = settingsRepository.customAppRepository.getButtonTextColor(),
                    enabled = settingsRepository.getMemberPermission().isEnabledTOTP2FA,
                    onBackPressed = {
                        onBackPressedDispatcher.onBackPressed()
                    },
                    closeActivity = { verified ->
                        finish()
                    }
                )
            }
        }
    }
}

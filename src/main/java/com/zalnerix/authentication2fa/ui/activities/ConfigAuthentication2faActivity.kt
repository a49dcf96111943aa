/*
 * Hosts the two-factor setup flow as a Compose navigation graph and turns how it ends into an
 * activity result. The graph is always enabled here and takes its colors from the injected
 * settings repository.
 */
package com.zalnerix.authentication2fa.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import torviren.navigation.AuthNavGraph.AuthNavHost
import org.koin.android.ext.android.inject
import app.repository.SettingsRepository

class ConfigAuthentication2faActivity : BaseScaledComponentActivity() {

    private val settingsRepository: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // Back always reports RESULT_CANCELED. closeActivity reports RESULT_OK only when
                // its flag is true, so the caller sees OK for that one exit.
                AuthNavHost(
                    navController = rememberNavController(),
                    enabled = true,
                    titleColor = settingsRepository.customAppRepository.getPrimaryColor(),
                    contentColor = settingsRepository.customAppRepository.getButtonTextColor(),
                    onBackPressed = {
                        setResult(RESULT_CANCELED)
                        finish()
                    },
                    closeActivity = { sendMail ->
                        val result = if (sendMail) RESULT_OK else RESULT_CANCELED
                        setResult(result)
                        finish()
                    }
                )
            }
        }
    }
}

/*
 * Hosts the wallet navigation graph and decides from the stored rewards setting whether rewards
 * are shown. The settings come from a repository that Koin provides, looked up lazily the first
 * time the composition reads it.
 */
package com.zalnerix.wallet.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import org.koin.android.ext.android.get
import app.repository.SettingsRepository
import app.navigation.destinations.WalletNavHost
import kotlin.LazyThreadSafetyMode

class WalletComposeActivity : BaseScaledComponentActivity() {

    /**
     * Despite its name this holds a SettingsRepository, fetched from Koin once and then cached;
     * SYNCHRONIZED guards that first lookup.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SettingsRepository>()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                val navController = rememberNavController()
                val localContext = LocalContext.current

                // Rewards show when the tutorial is done or is not active; for example,
                // isTutorialDone false with isActiveTutorial true hides them.
                WalletNavHost(
                    navController = navController,
                    context = localContext,
                    showRewards = viewModel.getRewardsSetting().isTutorialDone || !viewModel.getRewardsSetting().isActiveTutorial
                )
            }
        }
    }


}

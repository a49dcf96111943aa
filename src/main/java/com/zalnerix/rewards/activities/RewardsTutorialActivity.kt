/*
 * Runs the tutorial flow in a bottom navigation host and reads the stored rewards setting to
 * decide whether the bottom bar appears. On close, it first starts RewardsActivity if the
 * openBeforeRewards argument is set, and then always finishes itself.
 */
package com.zalnerix.rewards.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import app.redeem.nav.bottomNavHost
import app.repository.SettingsRepository
import com.zalnerix.commonfunctions.composable.ContentSurface
import org.koin.android.ext.android.get
import rewards.navargs.RewardsTutorialActivityArgs

internal class RewardsTutorialActivity : BaseScaledComponentActivity() {

    private val args: RewardsTutorialActivityArgs by navArgs()

    /**
     * Resolved from Koin on first access, which happens during the first composition.
     */
    private val settingsRepository: SettingsRepository by lazy { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                val navHost = rememberNavController()
                // The bottom bar is shown only while the tutorial is not yet marked done.
                bottomNavHost(
                    navController = navHost,
                    showBottom = !settingsRepository.getRewardsSetting().isTutorialDone,
                    closeActivity = {
                        if (args.openBeforeRewards) {
                            // Closing continues into RewardsActivity only when the tutorial was
                            // launched ahead of the rewards screen; the empty specificNavigation
                            // becomes that activity's start route.
                            Intent(this, RewardsActivity::class.java).apply {
                                putExtra("specificNavigation", "")
                                startActivity(this)
                            }
                        }
                        finish()
                    }
                )
            }
        }
    }
}

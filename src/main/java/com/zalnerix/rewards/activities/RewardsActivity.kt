/*
 * Hosts the rewards navigation graph inside a scaled Compose activity, starting at the destination
 * named in the launch arguments. From inside the graph, the user can open the tutorial activity as
 * a separate screen or close this activity.
 */
package com.zalnerix.rewards.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import app.redeem.nav.appNavHost
import com.zalnerix.commonfunctions.composable.ContentSurface
import rewards.navargs.RewardsActivityArgs

internal class RewardsActivity : BaseScaledComponentActivity() {

    private val args: RewardsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // A missing specificNavigation becomes an empty start route, the same value
                // RewardsTutorialActivity passes when it launches this screen.
                appNavHost(
                    navController = rememberNavController(),
                    startDestination = args.specificNavigation ?: "",
                    navShowTutorial = {
                        Intent(
                            this,
                            RewardsTutorialActivity::class.java
                        ).apply {
                            // With this flag false, closing the tutorial only finishes it, so no
                            // second RewardsActivity is started on top of this one.
                            putExtra("openBeforeRewards", false)
                            startActivity(this)
                        }
                    },
                    closeActivity = {
                        finish()
                    }
                )
            }
        }
    }
}

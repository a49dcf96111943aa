/*
 * Shows the redeem navigation graph starting at the key from the launch arguments, and finishes
 * the activity when the graph asks to close. Before the host is built, any non-empty intent extras
 * are merged into the arguments of an entry already on the back stack.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavGraph
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import app.redeem.nav.redeemNavHost
import com.zalnerix.commonfunctions.composable.ContentSurface
import rewards.navargs.RewardsRequestedActivityArgs

internal class RewardsRequestedActivity : BaseScaledComponentActivity() {

    private val args: RewardsRequestedActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                val navController = rememberNavController()
                intent.extras?.let { bundle ->
                    if (!bundle.isEmpty) {
                        // Hand the extras to the nearest non-graph entry below the top of the back stack
                        val iterator = navController.currentBackStack.value.reversed().iterator()
                        // Skips the topmost entry so that the extras land on the screen below the
                        // current one.
                        if (iterator.hasNext()) iterator.next()
                        // Nested graph entries are passed over; with one entry or fewer on the
                        // stack, nothing is found and the extras are not applied.
                        iterator.asSequence().find { it.destination !is NavGraph }
                            ?.apply {
                                // An entry without an arguments bundle gets nothing, because the
                                // safe call skips putAll.
                                arguments?.putAll(bundle)
                            }
                    }
                }
                redeemNavHost(navController, args.rewardRequestedNavKey) {
                    finish()
                }
            }
        }
    }
}

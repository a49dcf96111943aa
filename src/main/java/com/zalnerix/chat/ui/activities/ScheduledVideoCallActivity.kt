/*
 * Starts scheduled_video_call_graph in this activity's nav host, passing on the bookingAction
 * argument it received. The layout is set before the lookup, because the nav host fragment only
 * exists once it is inflated.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.databinding.ActivityScheduledVideoCallBinding
import navargs.ScheduledVideoCallActivityArgs

class ScheduledVideoCallActivity : BaseScaledActivity() {
    private val args: ScheduledVideoCallActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScheduledVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_navHost
        ) as NavHostFragment
        val navController = navHostFragment.navController

        // The "bookingAction" key must match the argument name the graph's destinations read.
        val bundle = bundleOf(
            Pair(
                "bookingAction",
                args.bookingAction
            )
        )
        navController.setGraph(
            R.navigation.scheduled_video_call_graph,
            bundle
        )
    }

}

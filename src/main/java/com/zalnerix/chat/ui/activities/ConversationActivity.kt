/*
 * Starts the conversation navigation graph in this activity's nav host, passing on the
 * conversation and staff category it received as arguments. The layout must be set before
 * findFragmentById, since the nav host fragment exists only once that layout is in place.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.databinding.ActivityConversationBinding
import navargs.ConversationActivityArgs

class ConversationActivity : BaseScaledActivity() {
    private val args: ConversationActivityArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_navHost
        ) as NavHostFragment
        val navController = navHostFragment.navController
        // These keys are the argument names that destinations in conversation_graph receive, so
        // they must match the graph.
        val bundle = bundleOf(
            Pair(
                "conversation",
                args.conversation
            ),
            Pair(
                "staffcategory",
                args.staffcategory
            )
        )
        navController.setGraph(
            R.navigation.conversation_graph,
            bundle
        )
    }
}

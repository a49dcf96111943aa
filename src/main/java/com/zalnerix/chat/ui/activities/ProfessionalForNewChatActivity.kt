/*
 * Starts professional_for_new_chat_graph in this activity's nav host with the category argument it
 * received. setContentView must run first, because the nav host fragment is found only after its
 * layout is inflated.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.databinding.ActivityProfessionalForNewChatBinding
import navargs.ProfessionalForNewChatActivityArgs

class ProfessionalForNewChatActivity : BaseScaledActivity() {

	private val args: ProfessionalForNewChatActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		val binding = ActivityProfessionalForNewChatBinding.inflate(layoutInflater)
		setContentView(binding.root)

		val navHostFragment = supportFragmentManager.findFragmentById(
			R.id.fragment_navHost
		) as NavHostFragment

		val navController = navHostFragment.navController
		// The "category" key must match the argument name the graph's destinations read.
		val bundle = bundleOf(
			Pair(
				"category",
				args.category
			)
		)

		navController.setGraph(
			R.navigation.professional_for_new_chat_graph,
			bundle
		)

    }

}

/*
 * Chooses the first screen of the diet flow from the optional dietDay navigation argument. With no
 * dietDay it opens the diet screen bare. Otherwise a consent request takes priority, then the
 * generate-diet flag, and in the remaining case the diet screen receives the day itself. Each
 * navigate call is guarded by the host's current destination being blankFragment, so it fires only
 * from that starting point and not once the host already shows a later screen.
 */
package com.zalnerix.diet.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import diet.args.DietActivityArgs
import base.BaseActivity
import com.proyecto.sportclub.custom.R
import com.proyecto.sportclub.custom.databinding.ActivityDietBinding

class DietActivity : BaseActivity() {

    private val args: DietActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDietBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        when (args.dietDay) {
            null -> {
                navController.currentDestination?.let {
                    if (R.id.blankFragment == it.id) navController.navigate(R.id.action_to_dietFragment)
                }
            }

            else -> {
                // requestLOPD wins even when generateDiet is also true. In that case generateDiet
                // is forwarded to the consent screen in its bundle instead of opening generation
                // directly.
                if (args.dietDay!!.requestLOPD) {
                    val bundle = bundleOf(
                        "generateDiet" to args.dietDay!!.generateDiet
                    )
                    navController.currentDestination?.let {
                        if (R.id.blankFragment == it.id) navController.navigate(R.id.action_to_diet_lopd_fragment, bundle)
                    }
                } else if (args.dietDay!!.generateDiet) {
                    navController.currentDestination?.let {
                        if (R.id.blankFragment == it.id) navController.navigate(R.id.action_to_generate_diet)
                    }
                } else {
                    // Only this branch hands the whole dietDay to the diet screen, which then
                    // shows that day without a new request.
                    val bundle = bundleOf("dietDay" to args.dietDay)
                    navController.currentDestination?.let {
                        if (R.id.blankFragment == it.id)
                            navController.navigate(R.id.action_to_dietFragment, bundle)
                    }
                }
            }
        }
    }
}

/*
 * Hosts the add-or-replace exercise flow. It inflates a layout that holds a navigation host, wraps
 * the action code and basic data from its own launch arguments into one navigation action, and
 * forwards them to the first fragment.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.navigation5.AddReplaceExerciseNavAction
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.proyecto.sportclub.custom.databinding.ActivityAddOrReplaceExerciseBinding
import app.nav.training.AddOrReplaceExerciseActivityArgs

class AddOrReplaceExerciseActivity: BaseScaledActivity() {

    private val args: AddOrReplaceExerciseActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAddOrReplaceExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentNavHost) as NavHostFragment

        val navController = navHostFragment.navController

        val basicDataToPass = args.basicData
        val action = args.action
        val actionFinal = AddReplaceExerciseNavAction(action, basicDataToPass)
        // Navigation runs only when the current destination owns this action. After recreation,
        // the restored back stack sits elsewhere, and navigate would throw
        // IllegalArgumentException for an action it cannot find.
        navController.currentDestination?.let {
            navController.currentDestination?.getAction(R.id.action_to_add_replace_exercise_fragment)
                ?.let {
                    navController.navigate(
                        actionFinal
                    )
                }
        }
    }
}

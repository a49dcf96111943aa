/*
 * Hosts the routine workout navigation graph and passes the intent's "ROUTINE_KEY" extra to it as
 * the start argument "idWorkoutHeader".
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.databinding.ActivityRoutineDetailsBinding

class RoutineActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRoutineDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // get returns Any?, so the key is forwarded with whatever type it arrived with, and as
        // null when there are no extras.
        val routineKey = intent.extras?.get("ROUTINE_KEY")
        (supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
            .navController
            .setGraph(R.navigation.routine_workout_graph, bundleOf("idWorkoutHeader" to routineKey))
    }
}

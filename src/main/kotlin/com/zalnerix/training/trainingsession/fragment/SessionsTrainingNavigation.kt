package com.zalnerix.training.trainingsession.fragment

import androidx.navigation.NavController
import androidx.core.os.bundleOf
import com.proyecto.sportclub.custom.R

/**
 * The week's list to a session's exercises (WorkoutFragment), with the arguments that
 * WorkoutFragmentArgs reads.
 */
fun NavController.sessionFromSessionToTrainingList(
    objective: String,
    numberSessionWeek: Int,
    numberSessionDay: Int,
    contentTitle: String,
    contentSubtitle: String,
    urlWorkout: String?
) = navigate(
    R.id.action_sessions_training_to_workout,
    bundleOf(
        "title" to contentTitle,
        "subtitle" to contentSubtitle,
        "numberWeek" to numberSessionWeek,
        "numberDay" to numberSessionDay,
        "objective" to objective,
        "urlWorkout" to urlWorkout
    )
)

// PLACEHOLDER until src/main/java/com/zalnerix/workout/activities/SaveWorkoutSessionActivity.kt comes into the build (part workout, job 10)
package com.zalnerix.workout.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the save-to-my-workouts screen that the programs screen's save action opens, so its handler compiles. */
class SaveWorkoutSessionActivity : AppCompatActivity()

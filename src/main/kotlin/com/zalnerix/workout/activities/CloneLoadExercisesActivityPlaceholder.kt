// PLACEHOLDER until src/main/java/com/zalnerix/workout/activities/CloneLoadExercisesActivity.kt comes into the build (part workout)
package com.zalnerix.workout.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the workout editor and player open, so their handlers compile. */
class CloneLoadExercisesActivity : AppCompatActivity()

// PLACEHOLDER until src/main/java/com/zalnerix/workout/activities/CreateWorkoutActivity.kt comes into the build (part workout)
package com.zalnerix.workout.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class CreateWorkoutActivity : AppCompatActivity()

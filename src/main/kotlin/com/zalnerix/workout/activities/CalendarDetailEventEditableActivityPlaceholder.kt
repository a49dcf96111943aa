// PLACEHOLDER until src/main/java/com/zalnerix/workout/activities/CalendarDetailEventEditableActivity.kt comes into the build (part workout)
package com.zalnerix.workout.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the programme event's details that the profile tab's calendar opens, so ProfileNavHost compiles. */
class CalendarDetailEventEditableActivity : AppCompatActivity()

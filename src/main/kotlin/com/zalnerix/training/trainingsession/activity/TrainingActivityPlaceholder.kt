// PLACEHOLDER until src/main/java/com/zalnerix/training/trainingsession/activity/TrainingActivity.kt comes into the build (part workout)
package com.zalnerix.training.trainingsession.activity

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class TrainingActivity : AppCompatActivity()

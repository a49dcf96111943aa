// PLACEHOLDER until src/main/java/com/zalnerix/health/ui/activities/RegisterWeightActivity.kt comes into the build (part health)
package com.zalnerix.health.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class RegisterWeightActivity : AppCompatActivity()

// PLACEHOLDER until src/main/java/com/zalnerix/services/ui/activities/ServicesActivity.kt comes into the build (part booking)
package com.zalnerix.services.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class ServicesActivity : AppCompatActivity()

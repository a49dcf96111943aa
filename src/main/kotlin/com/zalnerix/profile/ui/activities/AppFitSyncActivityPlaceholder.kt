// PLACEHOLDER until src/main/java/com/zalnerix/profile/ui/activities/AppFitSyncActivity.kt comes into the build (part settings, Google Fit linking)
package com.zalnerix.profile.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the Google Fit linking screen that the profile's progress tab opens, so the tab compiles. */
class AppFitSyncActivity : AppCompatActivity()

// PLACEHOLDER until src/main/java/com/zalnerix/dalvotix/ui/activity/DalvoTixActivity.kt comes into the build (part chat, not this session)
package com.zalnerix.dalvotix.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class DalvoTixActivity : AppCompatActivity()

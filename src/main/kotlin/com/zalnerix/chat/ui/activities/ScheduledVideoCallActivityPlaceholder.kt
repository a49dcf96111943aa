// PLACEHOLDER until src/main/java/com/zalnerix/chat/ui/activities/ScheduledVideoCallActivity.kt comes into the build (part chat, not this session)
package com.zalnerix.chat.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class ScheduledVideoCallActivity : AppCompatActivity()

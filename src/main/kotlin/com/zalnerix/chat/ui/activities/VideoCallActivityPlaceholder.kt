// PLACEHOLDER until src/main/java/com/zalnerix/chat/ui/activities/VideoCallActivity.kt comes into the build (part chat)
package com.zalnerix.chat.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the chat screen that the chat tab opens, so the chat tab's graph compiles. */
class VideoCallActivity : AppCompatActivity()

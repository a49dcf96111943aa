// PLACEHOLDER until src/main/java/com/zalnerix/chat/ui/activities/ConversationActivity.kt comes into the build (part chat)
package com.zalnerix.chat.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the conversation screen that a chat push opens while the app is open, so the push service compiles. */
class ConversationActivity : AppCompatActivity()

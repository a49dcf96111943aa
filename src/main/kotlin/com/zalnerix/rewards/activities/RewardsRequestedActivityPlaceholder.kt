// PLACEHOLDER until src/main/java/com/zalnerix/rewards/activities/RewardsRequestedActivity.kt comes into the build (part shop, not this session)
package com.zalnerix.rewards.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class RewardsRequestedActivity : AppCompatActivity()

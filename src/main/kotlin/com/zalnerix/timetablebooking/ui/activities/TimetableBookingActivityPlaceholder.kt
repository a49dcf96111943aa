// PLACEHOLDER until src/main/java/com/zalnerix/timetablebooking/ui/activities/TimetableBookingActivity.kt comes into the build (part booking)
package com.zalnerix.timetablebooking.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class TimetableBookingActivity : AppCompatActivity()

// PLACEHOLDER until src/main/java/com/zalnerix/questionnaires/ui/activities/QuestionnairesActivity.kt comes into the build (part diet)
package com.zalnerix.questionnaires.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class QuestionnairesActivity : AppCompatActivity()

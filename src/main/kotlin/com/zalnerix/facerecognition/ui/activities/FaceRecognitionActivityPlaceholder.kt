// PLACEHOLDER until src/main/java/com/zalnerix/facerecognition/ui/activities/FaceRecognitionActivity.kt comes into the build (part settings)
package com.zalnerix.facerecognition.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the screen that the home tab's NavActionHandler opens, so the handler compiles. */
class FaceRecognitionActivity : AppCompatActivity()

/*
 * Hosts the face recognition flow in Compose: a ContentSurface wraps FaceRecognitionNavGraph, and
 * back presses from the graph go to the activity's own onBackPressed.
 */
package com.zalnerix.facerecognition.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import app.navgraph.FaceRecognitionNavGraph
import com.zalnerix.commonfunctions.composable.ContentSurface

class FaceRecognitionActivity : BaseScaledComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // rememberNavController keeps one controller across recompositions, so the graph's
                // back stack survives them.
                val navController = rememberNavController()
                FaceRecognitionNavGraph(navController = navController, onBackPressed = { onBackPressed() })
            }
        }
    }
}

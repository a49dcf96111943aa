/*
 * Opens the program navigation graph for the programId extra, wiring back, close and save to small
 * handler objects bound to this activity, and broadcasts an action string when created.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import app.workout.navigation.buildExerciseNavGraph

class ProgramsActivity : BaseScaledComponentActivity() {

    private val programId: String? by lazy {
        intent?.getStringExtra("programId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Without a programId the composition calls finish() instead of building the graph;
            // back and close both use ProgramsClose.
            programId?.let {
                val navController = rememberNavController()
                buildExerciseNavGraph(
                    navController = navController,
                    onBackPressed = ProgramsClose(this),
                    closeActivity = ProgramsClose(this),
                    onClickSaveProgram = ProgramsOpenSessionHandler(this, it),
                    idProgram = it
                )
            } ?: finish()
        }
        // Sent on every creation, even when the missing id makes the activity finish.
        sendBroadcast(Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"))
    }
}

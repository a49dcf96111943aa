/*
 * Shows a Compose navigation graph inside the shared surface wrapper and closes the activity when
 * that graph asks to go back.
 */
package com.zalnerix.dalvotix.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.alrelia.alreLiaNavHost

class DalvoTixActivity : BaseScaledComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // The nav controller is remembered so it survives recomposition, and onClickBack
                // calls finish(), which ends this activity.
                alreLiaNavHost(
                    navController = rememberNavController(),
                    onClickBack = { finish() }
                )
            }
        }
    }
}

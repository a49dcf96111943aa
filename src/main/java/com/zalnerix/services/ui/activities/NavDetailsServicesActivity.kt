/*
 * Hosts the service-details navigation graph in Compose. On creation it sets a ContentSurface
 * whose content creates a NavController, which is kept across recompositions. It passes that
 * controller and the intent's navigation arguments to addServicesGraph. The graph's back callback
 * closes this activity.
 */
package com.zalnerix.services.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.nav.services.NavDetailsServicesActivityArgs
import services.addServicesGraph

class NavDetailsServicesActivity : BaseScaledComponentActivity() {

    /**
     * Holds the navigation arguments read from the launching intent's extras; it is passed
     * unchanged to the services graph.
     */
    private val args: NavDetailsServicesActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ContentSurface {
                val navController = rememberNavController()
                // Whenever the graph invokes onBack, the whole activity finishes, rather than a
                // destination being popped here.
                addServicesGraph(
                    navController = navController,
                    args = args,
                    onBack = {
                        finish()
                    }
                )
            }
        }
    }
}

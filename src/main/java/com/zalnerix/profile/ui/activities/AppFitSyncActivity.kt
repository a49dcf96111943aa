/*
 * Shows AppFitFragment through a view binding inflated inside a scrollable white Compose column,
 * and uses the fragment's permission callbacks to close the activity. A granted permission just
 * finishes it. A denied one first sets RESULT_OK with the IS_GOOGLE_FIT_SYNC extra set to true, so
 * the caller can read that flag from the activity result.
 */
package com.zalnerix.profile.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.ContentSurface
import com.zalnerix.profile.databinding.DialogAppFitSyncBinding
import com.zalnerix.profile.ui.fragments.AppFitFragment

class AppFitSyncActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(R.color.white))
                        .verticalScroll(rememberScrollState())
                ) {
                    // The update block runs after inflation and may run again on recomposition, so
                    // the callbacks are reassigned rather than added twice.
                    AndroidViewBinding(
                        factory = DialogAppFitSyncBinding::inflate,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // If getFragment returns null, no callbacks are set and this activity
                        // stays open until it is closed some other way.
                        val googleFitFragment = dialogAppFitSync.getFragment<AppFitFragment>()

                        googleFitFragment?.let {
                            // finish is called here without setResult, so whatever result was set
                            // before this point stays in place.
                            it.onPermissionGranted = {
                                finish()
                            }
                            it.onPermissionDenied = {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("IS_GOOGLE_FIT_SYNC", true)
                                })
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

}

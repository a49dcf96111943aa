/*
 * Gates a video call on camera and microphone permission. The launcher is registered as a
 * property, so it exists before the activity starts, and onCreate requests both permissions right
 * after setting the layout and navController. onPermissionsResult then either starts the call
 * graph in the nav host or shows the permission dialog. pendingPermissionRequest carries a request
 * to ask again into the next onResume.
 */
package com.zalnerix.chat.ui.activities

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.databinding.ActivityVideoCallBinding
import app.dialogs.PermissionsDialogFragment.PermissionDataModel
import app.dialogs.PermissionsDialogFragment
import customapp.CustomAppRepository
import java.util.concurrent.atomic.AtomicBoolean
import navargs.VideoCallActivityArgs
import navargs.VideoCallPermissionCallback
import org.koin.android.ext.android.inject

class VideoCallActivity : BaseScaledActivity() {
    companion object {
		const val INITIAL_VALUE = 0
	}
    private val args : VideoCallActivityArgs by navArgs()
    private val customAppRepository by inject<CustomAppRepository>()
    private lateinit var navController: NavController
    /**
     * Only read and cleared here; setting it to true makes the next onResume launch the permission
     * request again.
     */
    val pendingPermissionRequest = AtomicBoolean(false)
    val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * It is registered during construction because the Activity Result API requires registration
     * before the activity is started; each result goes to onPermissionsResult.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted -> onPermissionsResult(granted) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController
        permissionLauncher.launch(requiredPermissions)

    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onResume() {
        super.onResume()
        if (pendingPermissionRequest.get()) {
            // The flag is cleared before launching, so one resume triggers at most one new
            // request.
            pendingPermissionRequest.set(false)
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * With camera and microphone granted the call starts: the one-to-one call or the group call,
     * as the caller asked, with the room's token and id. Otherwise the permission dialog explains
     * why; once the system no longer shows its own prompt, the dialog leads to the app's settings.
     */
    private fun onPermissionsResult(granted: Map<String, Boolean>) {
        if (requiredPermissions.all { granted[it] == true }) {
            // The graph is set only while none is set yet, so a later grant, for example after a
            // repeated request, does not reset the running graph.
            if (navController.currentDestination == null) {
                val graph = navController.navInflater.inflate(R.navigation.video_call_graph)
                graph.setStartDestination(
                    if (args.isOneToOne) R.id.video_call_fragment else R.id.video_call_group_fragment
                )
                // The activity's intent extras become the start arguments of the whole graph.
                navController.setGraph(graph, intent.extras)
            }
        } else {
            // After a denial, if no rationale applies to any permission, the system will not
            // prompt again, so the callback is told to open settings.
            val shouldOpenSettings = requiredPermissions.none {
                ActivityCompat.shouldShowRequestPermissionRationale(this, it)
            }
            val data = PermissionDataModel(
                title = getString(R.string.txt_videocall_permissions_title),
                message = getString(R.string.txt_videocall_permissions_message),
                acceptButton = getString(R.string.btn_txt_exit),
                cancelButton = getString(R.string.btn_txt_try_again),
                listener = VideoCallPermissionCallback(shouldOpenSettings, this)
            )
            PermissionsDialogFragment().apply { permissionData = data }.show(supportFragmentManager, "PERMISSIONS_DIALOG")
        }
    }


}

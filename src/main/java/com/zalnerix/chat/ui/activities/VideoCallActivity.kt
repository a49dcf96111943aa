package com.zalnerix.chat.ui.activities

import android.Manifest
import android.os.Bundle
import androidx.activity.result.e_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.databinding.ActivityVideoCallBinding
import customapp.CustomAppRepository
import d.d_2
import e4.b0_2
import java.util.concurrent.atomic.AtomicBoolean
import navargs.VideoCallActivityArgs
import org.koin.android.ext.android.inject

class VideoCallActivity : BaseScaledActivity() {
    companion object {
		const val INITIAL_VALUE = 0
	}
    private val viewModel : VideoCallActivityArgs by navArgs()
    private val chatServiceLazy by inject<CustomAppRepository>()
    private lateinit var navController: b0_2
    private val pendingPermissionRequest = AtomicBoolean(false)
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * activity result API requires.
     */
    private val permissionLauncher = l(
        { },
        d_2()
    ) as e_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController =
            (m().C(R.id.fragment_navHost) as NavHostFragment).x1() as b0_2
        // Camera and microphone are both requested on every creation.
        permissionLauncher.a(requiredPermissions)

    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onResume() {
        super.onResume()
        // Re-requests once on return to the screen if a request was flagged as pending; the flag
        // is cleared first so it fires only once.
        if (pendingPermissionRequest.get()) {
            pendingPermissionRequest.set(false)
            permissionLauncher.a(requiredPermissions)
        }
    }


}

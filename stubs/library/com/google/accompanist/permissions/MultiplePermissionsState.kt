/*
 * Stand-in for accompanist-permissions (no registry here serves it): the members that the app's
 * ImagePicker calls. The state asks Android for the permissions through the activity's result
 * registry and reads their grant and rationale from the activity.
 */
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@RequiresOptIn
annotation class ExperimentalPermissionsApi

sealed interface PermissionStatus {
    object Granted : PermissionStatus
    class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

val PermissionStatus.shouldShowRationale: Boolean
    get() = (this as? PermissionStatus.Denied)?.shouldShowRationale ?: false

class PermissionState(val permission: String, private val context: Context) {
    private var refresh by mutableStateOf(0)

    val status: PermissionStatus
        get() {
            // Reading the counter makes Compose read status again after a permission result, and
            // the grant is checked afresh on each read. Accompanist instead caches the status and
            // refreshes it when the lifecycle resumes.
            refresh
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return PermissionStatus.Granted
            }
            val activity = context.findActivity()
            return PermissionStatus.Denied(activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }

    internal fun refresh() { refresh++ }
}

class MultiplePermissionsState(
    val permissions: List<PermissionState>,
    private val launch: (Array<String>) -> Unit
) {
    val revokedPermissions: List<PermissionState> get() = permissions.filter { !it.status.isGranted }
    val allPermissionsGranted: Boolean get() = revokedPermissions.isEmpty()
    val shouldShowRationale: Boolean get() = permissions.any { it.status.shouldShowRationale }

    fun launchMultiplePermissionRequest() = launch(permissions.map { it.permission }.toTypedArray())
}

@ExperimentalPermissionsApi
@Composable
fun rememberMultiplePermissionsState(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {}
): MultiplePermissionsState {
    val context = LocalContext.current
    val states = remember(permissions) { permissions.map { PermissionState(it, context) } }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        states.forEach { it.refresh() }
        onPermissionsResult(result)
    }
    return remember(states, launcher) { MultiplePermissionsState(states) { launcher.launch(it) } }
}

/**
 * Gives null when no Activity wraps the context, so the rationale reads false. Accompanist's
 * findActivity throws IllegalStateException instead.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

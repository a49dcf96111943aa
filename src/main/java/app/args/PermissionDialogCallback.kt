/*
 * Handles the buttons of the file permission dialog for ConversationFragment. Only cancel acts,
 * and its behaviour is fixed by the deniedShowRationale value that ConversationLiveDataObserver
 * passes in.
 */
package app.args

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialogs.PermissionsDialogFragment
import com.zalnerix.chat.ui.fragments.ConversationFragment

internal class PermissionDialogCallback(
    private val deniedShowRationale: Boolean,
    private val fragment: ConversationFragment
) : PermissionsDialogFragment.PermissionListener {
    override fun onAccept() {
        // NO - OP
    }

    override fun onCancel() {
        // When the flag is true, this opens the app's details page in system settings, addressed
        // by a package URI built from the activity's package name. Otherwise it asks for
        // storagePermissions again through permissionLauncher.
        if (deniedShowRationale) {
            fragment.run {
                activity?.run {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            data = Uri.fromParts(
                                "package",
                                fragment.activity?.packageName,
                                null
                            )
                        }
                    )
                }
            }
        } else {
            fragment.permissionLauncher.launch(fragment.storagePermissions)
        }
    }
}

/*
 * Handles the two buttons of a dialog for WeighFragment. Confirm opens this app's page in the
 * system settings, and dismiss closes the hosting activity.
 */
package app.health.weight

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialogs.TwoActionListener
import com.zalnerix.health.ui.fragments.WeighFragment

class OpenAppSettingsListener(val fragment: WeighFragment) : TwoActionListener {

    override fun onConfirm() {
        fragment.activity?.let { activity ->
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", fragment.activity?.packageName, null)
            }
            activity.startActivity(settingsIntent)
        }
        // This flag is set on every confirm, even when the fragment has no activity and no
        // settings screen was opened.
        fragment.permissionRetryPending.set(true)
    }

    override fun onDismiss() {
        fragment.activity?.finish()
    }
}

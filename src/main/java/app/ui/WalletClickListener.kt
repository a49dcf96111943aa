/*
 * Decides what a wallet button click does from center settings that are stored as JSON in
 * SharedPreferences and parsed with Gson. If member rewards or service credits are active, the
 * click goes to actions.onClickWallet. Otherwise, when service products are active,
 * WalletWebViewLauncher opens the wallet in a web view with the stored access token and center id.
 * In every other case nothing happens. Preferences are read at click time, so settings saved
 * between clicks apply at once.
 */
package app.ui

import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import app.ui.binding.HeaderAssistantBinding

class WalletClickListener(
    private val binding: HeaderAssistantBinding,
    private val actions: HeaderAssistantConfig
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Usamos wallet controller donde configuramos si se abre o no
        val centerSettingsPermission = binding.walletButton.context.getSharedPreferences(
            "SETTINGS_DATA_PREFERENCES",
            Context.MODE_PRIVATE
        ).getString("CENTER_SETTINGS_PERMISSION", "") ?: ""
        // An empty stored string makes Gson return null, so the click does nothing when
        // no settings were saved.
        val walletController = Gson().fromJson(
            centerSettingsPermission,
            CenterSettingAndPermissionDataSettings::class.java
        ) ?: return
        // Either flag alone is enough; products are only checked when both are off.
        if (walletController.centerPermission.isActiveRewardForMembers || walletController.centerPermission.isActiveServiceCredits) {
            actions.onClickWallet()
        } else {
            with(
                Gson().fromJson(
                    binding.walletButton.context.getSharedPreferences(
                        "SETTINGS_DATA_PREFERENCES",
                        Context.MODE_PRIVATE
                    ).getString("CENTER_SETTINGS_PERMISSION", "") ?: "",
                    CenterSettingAndPermissionDataSettings::class.java
                )
            ) {
                if (this.centerPermission.isActiveServiceProducts) {
                    // Con webview
                    WalletWebViewLauncher(binding, actions).apply {
                        // A missing token or center id arrives as an empty string; the launcher
                        // parses the center id with toInt, so it must be a decimal integer.
                        invoke(
                            binding.walletButton.context.getSharedPreferences(
                                "PreferenciaLogin",
                                Context.MODE_PRIVATE
                            ).getString("accessToken", "") ?: "",
                            binding.walletButton.context.getSharedPreferences(
                                "SELECTED_CENTER_PREFERENCES",
                                Context.MODE_PRIVATE
                            ).getString("CENTER_ID", "") ?: ""
                        )
                    }
                }
            }
        }
    }
}

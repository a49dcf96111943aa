/*
 * Boolean callback that forwards each accepted flag straight to the settings view model's
 * setAccepted.
 */
package app.biometry

import settings.viewmodels.BaseSettingsViewModel

internal class BiometricPermissionFunction(
    private val viewModel: BaseSettingsViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(accepted: Boolean) {
        viewModel.setAccepted(accepted)
    }
}

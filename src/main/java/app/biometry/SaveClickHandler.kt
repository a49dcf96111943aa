/*
 * Zero-argument callback whose every call delegates to the settings view model's saveChanges.
 */
package app.biometry

import settings.viewmodels.BaseSettingsViewModel

internal class SaveClickHandler(
    private val viewModel: BaseSettingsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.saveChanges()
    }
}

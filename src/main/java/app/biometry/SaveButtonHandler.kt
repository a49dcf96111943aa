/*
 * Zero-argument callback; each invocation calls saveChanges on the settings view model.
 */
package app.biometry

import settings.viewmodels.BaseSettingsViewModel

internal class SaveButtonHandler(
    private val viewModel: BaseSettingsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.saveChanges()
    }
}

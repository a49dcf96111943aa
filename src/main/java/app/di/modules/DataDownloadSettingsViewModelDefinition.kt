/*
 * Function2 object used as the Koin definition for DataDownloadSettingsViewModel. It matches
 * Definition's receiver form, so a module can pass it directly instead of a lambda.
 */
package app.di.modules

import app.settings.viewmodel.DataDownloadSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DataDownloadSettingsViewModel from two scope-resolved dependencies; injection parameters
 * are ignored.
 */
internal object DataDownloadSettingsViewModelDefinition: Function2<Scope, ParametersHolder, DataDownloadSettingsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DataDownloadSettingsViewModel {
        return DataDownloadSettingsViewModel(
            scope.get(),
            scope.get()
        )
    }
}

/*
 * Registers the language repository as a factory and the language view model for Koin.
 */
package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object SettingsModule {

	val settingsModule = module {
		factory(definition = ChangeLanguageRepositoryDefinition)
		viewModel(definition = ChangeLanguageViewModelDefinition)
	}
}

/*
 * Koin definition that builds AuthSettingsViewModel with the SettingsRepository resolved from the
 * container.
 */
package app.di.modules3

import app.brivira.AuthSettingsViewModel
import app.repository.SettingsRepository
import org.koin.core.definition.Definition

val AuthSettingsViewModelDefinition: Definition<AuthSettingsViewModel> = { AuthSettingsViewModel(get<SettingsRepository>()) }

/*
 * Koin definition that builds AuthCodeFormViewModel from the SettingsRepository and
 * Authentication2FARepository resolved from the container.
 */
package app.di.modules3

import app.brivira.AuthCodeFormViewModel
import app.zenberia.Authentication2FARepository
import app.repository.SettingsRepository
import org.koin.core.definition.Definition

val AuthCodeFormViewModelDefinition: Definition<AuthCodeFormViewModel> = { AuthCodeFormViewModel(get<SettingsRepository>(), get<Authentication2FARepository>()) }

/*
 * Registers the 2FA repository as a factory, so each lookup builds a new instance, and registers
 * four ViewModels through Koin's viewModel DSL.
 */
package app.di.modules3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val Authentication2FAModuleDefinition: Module.() -> Unit = {
  factory(definition = Authentication2FARepositoryDefinition)
  viewModel(definition = AuthInstructionsViewModelDefinition)
  viewModel(definition = AuthCodeFormViewModelDefinition)
  viewModel(definition = ValidateAccess2FAViewmodelDefinition)
  viewModel(definition = AuthSettingsViewModelDefinition)
}

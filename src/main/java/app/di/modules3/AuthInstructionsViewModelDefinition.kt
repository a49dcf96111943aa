/*
 * Koin definition that builds AuthInstructionsViewModel around the Authentication2FARepository
 * resolved from the container.
 */
package app.di.modules3

import app.brivira.AuthInstructionsViewModel
import app.zenberia.Authentication2FARepository
import org.koin.core.definition.Definition

val AuthInstructionsViewModelDefinition: Definition<AuthInstructionsViewModel> = { AuthInstructionsViewModel(get<Authentication2FARepository>()) }

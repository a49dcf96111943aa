/*
 * Builds ValidateAccess2FAViewmodel from an Account that the caller must pass as an injection
 * parameter, together with the SettingsRepository and Authentication2FARepository resolved from
 * Koin.
 */
package app.di.modules3

import app.brivira.ValidateAccess2FAViewmodel
import app.zenberia.Authentication2FARepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.login.Account
import org.koin.core.definition.Definition

val ValidateAccess2FAViewmodelDefinition: Definition<ValidateAccess2FAViewmodel> = { (userAccount: Account) ->
  ValidateAccess2FAViewmodel(userAccount, get<SettingsRepository>(), get<Authentication2FARepository>())
}

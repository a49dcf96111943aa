/*
 * Builds Authentication2FARepository from the Android Context, TokenListPreferences and
 * TwoFactorApi, all resolved from Koin. Because it is registered as a factory, every lookup gets a
 * new instance.
 */
package app.di.modules3

import android.content.Context
import app.zenberia.Authentication2FARepository
import app.preferences.TokenListPreferences
import app.twofactor.api.TwoFactorApi
import org.koin.core.definition.Definition

val Authentication2FARepositoryDefinition: Definition<Authentication2FARepository> = { Authentication2FARepository(get<Context>(), get<TokenListPreferences>(), get<TwoFactorApi>()) }

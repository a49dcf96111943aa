/*
 * Koin definition creating CenterLocalPreferences from its single dependency, resolved by type.
 */
package app.di7

import app.preferences.CenterLocalPreferences
import org.koin.core.definition.Definition

internal val centerLocalPreferencesFactory: Definition<CenterLocalPreferences> = {
    CenterLocalPreferences(get())
}

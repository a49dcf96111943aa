package home

import app.preferences.CenterLocalPreferences
import org.koin.dsl.module

/**
 * The one binding of app/di7 (the centre's module) that the home needs while the centre tab is
 * out of the build; it goes when app/di7/AppModules.kt comes in.
 */
val homeModule = module {
    factory { CenterLocalPreferences(get()) }
}

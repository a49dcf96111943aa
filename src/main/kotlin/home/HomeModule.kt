/*
 * A Koin module that supplies CenterLocalPreferences to the home.
 */
package home

import app.preferences.CenterLocalPreferences
import org.koin.dsl.module

/**
 * The one binding of app/di7 (the centre's module) that the home needs: the centre's local
 * preferences.
 */
val homeModule = module {
    // As a factory, each injection builds a new instance, and get() resolves its one argument.
    factory { CenterLocalPreferences(get()) }
}

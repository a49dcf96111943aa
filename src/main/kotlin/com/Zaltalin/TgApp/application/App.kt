package com.Zaltalin.TgApp.application

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The Application: starts Koin with the modules of the parts in the build.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Robolectric builds a new Application for each test while Koin's GlobalContext is static.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@App)
                modules(appModules)
            }
        }
    }

    companion object {
        /** Every Koin module that the program starts with. */
        val appModules: List<Module> = listOf()
    }
}

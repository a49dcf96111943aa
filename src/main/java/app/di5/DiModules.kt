package app.di5

import app.preferences.ForegroundPreferences
import launch.viewmodel.LoginViewModel

object DiModules {
    // Registers the preferences factory and the login view model.
    val appModule = ad.I0 { module: ix.a_2 ->
        val qualifier = lx.a_2.c
        val factoryDef = fx.a_2(
                qualifier, ForegroundPreferences::class,
                { scope: mx.h_2, _: jx.a_2 ->
                    ForegroundPreferences(
                        context = scope.get()
                    )
                },
                2
            )
        // Wraps the factory definition so the module registers it as a factory; each request
        // builds a fresh ForegroundPreferences.
        module.a(gx.a_2(factoryDef))
        // The first parameter must be a String at index 0; the other five dependencies are
        // resolved from the scope.
        val viewModelDef = fx.a_2(
                qualifier, LoginViewModel::class,
                { scope: mx.h_2, params: jx.a_2 ->
                    LoginViewModel((params.a(0, String::class) as String), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
                },
                2
            )
        ai.e(viewModelDef, module)

    }
}

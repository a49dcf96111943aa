/*
 * The Application subclass starts Koin once per process in onCreate, before any activity is
 * created, with the Android context and every module in appModules. Anything that resolves a
 * dependency through Koin relies on this start having happened. A definition whose module is
 * missing from appModules cannot be resolved and fails at its first injection.
 */
package com.Zaltalin.TgApp.application

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The Application: starts Koin with the modules of the app's parts.
 */
open class App : Application() {

    override fun onCreate() {
        // Subclasses overriding onCreate must call this one to get Koin started, and must not
        // start it a second time.
        super.onCreate()
        // startKoin may run once per process; a second call throws, and Koin then stays as first
        // configured.
        startKoin {
            // Registers the application Context so that module definitions can obtain it through
            // androidContext().
            androidContext(this@App)
            modules(appModules)
        }
    }

    companion object {
        /** Every Koin module that the program starts with. */
        val appModules: List<Module> = listOf(
            app.api.appModule,
            app.di9.appModule,
            app.di2.AppModule.module,
            app.di.modules.SettingsKoinModules.apiModule,
            app.di.modules.SettingsKoinModules.profileModule,
            app.di.modules.SettingsKoinModules.permissionModule,
            app.di.modules.SettingsKoinModules.loginModule,
            app.di.modules.SettingsKoinModules.sessionModule,
            app.di.modules.SettingsKoinModules.propertyModule,
            app.di.modules.SettingsKoinModules.accountModule,
            app.di.modules.SettingsKoinModules.checkPermissionModule,
            app.di.modules.SettingsModule.settingsModule,
            app.di.login.loginModule,
            app.di.ViewModelModules.viewModelModule,
            app.di10.AppModule,
            app.di11.AppModule.module,
            app.di11.CustomAppModules.module,
            app.di11.HomeTabModules.module,
            app.di12.AppModules.appModule,
            app.di7.appModule,
            app.di8.appModule,
            di.modules.AppModules.appModule,
            app.di13.DataModule.module,
            app.di5.DiModules.appModule,
            di2.diModule,
            home.homeModule,
            viewmodelmodules.ViewModelModule.viewModelModule,
            app.di.modules3.authentication2FAModule,
            app.di4.NotificationsHistoryViewModelModule.notificationsHistoryViewModelModule,
            app.notifications.notificationHistoryModule,
            app.di3.appModule,
            app.di.modules2.questionnaireModule,
            app.di6.ViewModelModule.module,
            app.shop.di.RewardsModules.rewardsModule,
            app.workout.di.walletModule,
            app.qr.qrModule,
            modules.EventModules.eventModule,
            shop.di.trainingModule,
            di.torrono.TorronoModule.module,
            app.di.center.centerModule,
        )
    }
}

/*
 * Koin module that registers both as factories, so each injection gets a new instance. The
 * repository takes both constructor arguments from the graph.
 */
package app.notifications

import app.api.NotificationsHistoryApiFactory
import app.notifications.repository.NotificationsHistoryRepository
import org.koin.dsl.module

/**
 * The notification history's API and repository (the view model comes from
 * app.di4.NotificationsHistoryViewModelModule).
 */
val notificationHistoryModule = module {
    factory(definition = NotificationsHistoryApiFactory)
    factory { NotificationsHistoryRepository(get(), get()) }
}

/*
 * Declares a Koin module with two factory definitions, which give a new instance on each request,
 * and two ViewModel definitions.
 */
package app.di13

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DataModule {

    val module = module {
        factory(definition = NotificationPushPreferencesDefinition)

        factory(definition = NotificationPushRepositoryDefinition)

        viewModel(definition = NotificationPushViewModelDefinition)

        viewModel(definition = RegisterTokenViewModelDefinition)

    }

}

/*
 * Collects the app's Koin definitions: five factories, which create a new instance on every
 * request, and two ViewModel definitions. Each definition's dependencies are resolved only when an
 * instance is requested, so the order of registration below does not matter.
 */
package app.di7

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    factory(definition = centerLocalPreferencesFactory)
    factory(definition = integrationRepositoryFactory)
    factory(definition = contactDetailsCenterRepositoryFactory)
    factory(definition = externalAppRepositoryFactory)
    factory(definition = accountSelectorRepositoryFactory)
    viewModel(definition = myCenterViewModelFactory)
    viewModel(definition = accountSelectorViewModelFactory)
}

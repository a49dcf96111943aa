/*
 * Registers six Koin definitions: three plain factories, rebuilt on every request, and three
 * view-model definitions. Each passes the Koin scope and the caller's parameters to its own
 * factory class.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModules {
    val viewModelModule = module {
        factory { params -> InductionAssistantPreferencesFactory(this, params) }
        factory { params -> InductionAssistantRepositoryFactory(this, params) }
        factory { params -> TaskServiceRepositoryFactory(this, params) }
        viewModel { params -> InductionAssistantListViewModelFactory(this, params) }
        viewModel { params -> InductionBookingDetailViewModelFactory(this, params) }
        viewModel { params -> InductionAssistantViewModelFactory(this, params) }
    }
}

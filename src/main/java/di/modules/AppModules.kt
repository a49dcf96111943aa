/*
 * Registers with Koin the services API, the services repository and five view models, each built
 * from dependencies resolved by type from the graph on request.
 */
package di.modules

import app.services.viewmodels.BookServiceViewModel
import app.services.viewmodels.CategoryServicesViewModel
import app.services.viewmodels.DetailsServiceViewModel
import app.services.viewmodels.MainServicesViewModel
import calendar2.CalendarWeekSelectorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import servicesrepository.ServicesApi
import servicesrepository.ServicesRepository
import servicesrepository.ServicesRepositoryImpl

object AppModules {

    val appModule: Module = module {
        // Builds the API from a Retrofit instance taken from the graph, so a Retrofit definition
        // must be loaded with this module; as a factory, every request creates a new API object.
        factory<ServicesApi> { get<Retrofit>().create(ServicesApi::class.java) }
        factory<ServicesRepository> { ServicesRepositoryImpl(get(), get()) }
        viewModel { MainServicesViewModel(get()) }
        viewModel { CategoryServicesViewModel(get(), get()) }
        viewModel { BookServiceViewModel(get(), get(), get(), get()) }
        viewModel { CalendarWeekSelectorViewModel(get()) }
        viewModel { DetailsServiceViewModel(get(), get()) }
    }
}

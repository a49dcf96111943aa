package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModules {
    val viewModelModule = module {
        // The factory bindings create a new instance on every request. The viewModel bindings are
        // tied to the owner's ViewModel lifecycle.
        factory { params -> ContextServiceFactory(this, params) }
        factory { params -> PoServiceFactory(this, params) }
        factory { params -> WalletServiceFactory(this, params) }
        viewModel { params -> ClientViewModelFactory(this, params) }
        viewModel { params -> ExtraViewModelFactory(this, params) }
        viewModel { params -> MultiDependencyViewModelFactory(this, params) }
    }
}

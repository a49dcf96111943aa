/*
 * Koin module: the diet and current weight repositories are factories, created anew on each
 * injection, while four factories feed Koin viewModel definitions, each receiving the scope and
 * its parameters.
 */
package app.di3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    factory { DietRepositoryFactory.invoke(this, it) }
    viewModel { DietViewModelFactory.invoke(this, it) }
    viewModel { DietLOPDViewModelFactory.invoke(this, it) }
    viewModel { GenerateDietViewModelFactory.invoke(this, it) }
    // The last weighing that prefills the diet generation form.
    factory { app.di11.CurrentWeightRepositoryDefinition.invoke(this, it) }
    viewModel { DietHomeViewModelFactory.invoke(this, it) }
}

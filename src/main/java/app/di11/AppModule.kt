/*
 * Koin module that creates a new AdsPreferences and AdsRepository on every request, and provides
 * AdsViewModel as a view model; each get() resolves one argument by type.
 */
package app.di11

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.preferences.AdsPreferences
import app.repository.AdsRepository
import app.diary.legacy.AdsViewModel

object AppModule {
    val module = module {
        factory { AdsPreferences(get()) }
        factory { AdsRepository(get(), get(), get()) }
        viewModel { AdsViewModel(get()) }
    }
}

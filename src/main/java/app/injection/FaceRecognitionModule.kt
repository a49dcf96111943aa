/*
 * Declares a Koin module that binds one repository as a factory and registers five view models
 * through the viewModel DSL, with each constructor argument resolved by get() from other
 * definitions in the Koin graph.
 */
package app.injection

import app.notifications.repository.NotificationsHistoryRepository
import app.viewmodel.diet.CentersViewModel
import app.viewmodel.diet.NotificationsHistoryViewModel
import app.viewmodels.SaveProfilePhotoViewModel
import app.viewmodels.SelectDialToPhoneNumberViewModel
import app.viewmodels.SelectMyCenterComposeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val faceRecognitionModule = module {
    // factory builds a new repository on every resolution rather than sharing one.
    factory { NotificationsHistoryRepository(get(), get()) }
    viewModel { CentersViewModel(get(), get(), get()) }
    viewModel { SelectMyCenterComposeViewModel(get(), get(), get()) }
    viewModel { NotificationsHistoryViewModel(get(), get()) }
    viewModel { SaveProfilePhotoViewModel(get(), get()) }
    viewModel { SelectDialToPhoneNumberViewModel() }
}

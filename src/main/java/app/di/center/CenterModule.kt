/*
 * Declares a Koin module that builds profile, avatar-change and fitness-permission objects, with
 * every get() resolved by type from whichever modules are loaded with this one. The avatar
 * repository is a factory, so each injection builds a new instance. The view model entries are
 * scoped to the lifecycle of the owner that requests them.
 */
package app.di.center

import androidx.fragment.app.Fragment
// import app.health.HealthPermissionChecker
import app.profile.progress.FitPermissionRequester
import app.profile.progress.ProfileProgressViewModel
import app.profile.progress.ProfileViewModel
import app.profile2.ChangeProfileAvatarRepository
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.viewmodels.SaveProfilePhotoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val centerModule = module {


    /*
     *
     *   APIS
     *
     */

    // HealthPermissionChecker needs HealthGraphicsPermissionApi, a service interface the program lacks.
    // factory { HealthPermissionChecker(get(), get(), get()) }

    /*
     *
     *   REPOSITORIES
     *
     */
    factory { ChangeProfileAvatarRepository(get(), get(), get(), get()) }
    /*
     *
     *   VIEWMODEL
     *
     */

    viewModel {
        // The explicit types tell each get() what to resolve. The locals are fetched in a
        // different order than the constructor takes them, which is harmless because each one is
        // looked up by type alone.
        val settingsRepository: SettingsRepository = get()
        val loginRepository: LoginRepository = get()
        val centersRepository: CentersRepository = get()
        ProfileViewModel(centersRepository, loginRepository, settingsRepository)
    }
    viewModel { ProfileProgressViewModel(get(), get(), get(), get()) }
    viewModel { SaveProfilePhotoViewModel(get(), get()) }
    // The Fragment must be passed with parametersOf where this is injected, and resolution fails
    // without it.
    viewModel { (fragment: Fragment) -> FitPermissionRequester(fragment) }
}

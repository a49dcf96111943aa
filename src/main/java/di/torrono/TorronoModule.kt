/*
 * Registers the Koin bindings for the Acciona login and sign-up screens: one repository factory
 * and several view models built through Koin's viewModel DSL. Dependencies written as get() are
 * resolved from the container when each instance is created. Two of the view models also take
 * runtime parameters, which callers pass by position.
 */
package di.torrono

import app.login.viewmodel.AccionaLoginViewModel
import app.login.viewmodel.AccionaForgottenPasswordViewModel
import app.login.viewmodel.AccionaPasswordLoginViewModel
import app.login.viewmodel.AccionaSignUpLoginViewModel
import app.login.viewmodel.AccionaSignUpViewModel
import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import acciona.AccionaRepository
import org.koin.androidx.viewmodel.dsl.viewModel

object TorronoModule {

    val module = org.koin.dsl.module {

        // factory builds a new AccionaRepository on every request, so each view model that injects
        // it gets its own instance.
        factory {
            // Each of the three get() calls is resolved by the type of the matching constructor
            // parameter.
            AccionaRepository(get(), get(), get())
        }

        viewModel {
            AccionaPasswordLoginViewModel(get())
        }

        // Koin passes parameters by position, so callers must supply email then registerInfo
        // in this order.
        viewModel { (email: String, registerInfo: CenterRegisterInfo) ->
            AccionaVerifyCodeToSignUpViewModel(
                email = email,
                center = registerInfo,
                accionaRepository = get()
            )
        }

        // Parameters are positional: corporateEmail, registerInfo, hash; a wrong order or count
        // fails when the view model is resolved.
        viewModel { (corporateEmail: String, registerInfo: CenterRegisterInfo, hash: String) ->
            AccionaSignUpViewModel(
                corporateEmail = corporateEmail,
                center = registerInfo,
                hash = hash,
                accionaRepository = get(),
                loginRepository = get(),
                centersRepository = get(),
                settingsRepository = get()
            )
        }

        // This view model takes no runtime parameters. Its context = get() only resolves if a
        // Context is registered in the container.
        viewModel {
            AccionaSignUpLoginViewModel(
                context = get(),
                loginRepository = get(),
                settingsRepository = get(),
                centersRepository = get()
            )
        }

        viewModel {
            AccionaLoginViewModel(get())
        }
        // Both login view models are built from a single injected dependency whose type comes from
        // their constructors.
        viewModel { AccionaForgottenPasswordViewModel(get()) }
    }
}

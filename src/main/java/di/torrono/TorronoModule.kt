package di.torrono

import app.login.viewmodel.CorporateAccessViewModel
import app.login.viewmodel.CorporateForgottenPasswordViewModel
import app.login.viewmodel.CorporateLoginViewModel
import app.login.viewmodel.CorporateSignUpLoginViewModel
import app.login.viewmodel.CorporateSignUpViewModel
import app.login.viewmodel.CorporateVerifyCodeViewModel
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import corporate.CorporateRepository
import org.koin.androidx.viewmodel.dsl.viewModel

object TorronoModule {

    val module = org.koin.dsl.module {

        // Factory scope gives a new repository on every get(), so view models do not share one.
        factory {
            CorporateRepository(get(), get(), get())
        }

        viewModel {
            CorporateLoginViewModel(get())
        }

        // Koin passes parameters by position, so callers must supply idSocieties then registerInfo
        // in this order.
        viewModel { (idSocieties: String, registerInfo: CenterRegisterInfo) ->
            CorporateVerifyCodeViewModel(
                idSocieties = idSocieties,
                registerInfo = registerInfo,
                repository = get()
            )
        }

        // Parameters are positional: idSocieties, registerInfo, email; a wrong order or count
        // fails when the view model is resolved.
        viewModel { (idSocieties: String, registerInfo: CenterRegisterInfo, email: String) ->
            CorporateSignUpViewModel(
                idSocieties = idSocieties,
                registerInfo = registerInfo,
                email = email,
                repository = get(),
                loginRepository = get(),
                centersRepository = get(),
                settingsRepository = get()
            )
        }

        // Takes a context from the graph, so the module needs a context definition such as the
        // Android context.
        viewModel {
            CorporateSignUpLoginViewModel(
                context = get(),
                loginRepository = get(),
                settingsRepository = get(),
                centersRepository = get()
            )
        }

        viewModel {
            CorporateAccessViewModel(get())
        }
        viewModel { CorporateForgottenPasswordViewModel(get()) }
    }
}

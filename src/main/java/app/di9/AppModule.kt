/*
 * Declares the Koin module for the app's repositories, preferences and view models. Koin resolves
 * each get() by the type of the constructor parameter in that position, and it does so only when
 * an instance is requested. So the order of definitions here doesn't matter, but a type with no
 * definition fails at lookup time. The one single definition is shared. Factories build a new
 * object on every lookup. View models are kept per ViewModelStore owner.
 */
package app.di9

import app.preferences.AccountsPreferences
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import app.preferences.TokenListPreferences
import app.recoverdata.RecoverDataAccessViewModelBase
import app.recoverdata.RecoverMagicLinkViewModel
import app.repository.ChangePasswordRepository2
import app.repository.ResetDataAccessRepository
import app.settings.SettingsViewModel
import app.signup.SignUpRepository
import app.login.viewmodel2.AccountSelectorViewModel
import app.login.viewmodel2.CheckSignUpTermsViewModel
import app.login.viewmodel2.CreateNewPasswordViewModel
import app.login.viewmodel2.LoginViewModelImpl
import app.login.viewmodel2.RegisterTermsViewModel
import app.login.viewmodel2.RegisterViewModel
import app.login.viewmodel2.ResetDataViewModel
import app.login.viewmodel2.SelectorCountryPhoneCodeViewModel
import app.login.viewmodel2.SignUpSelectorCenterViewModel
import app.login.viewmodel2.TermsViewModel
import app.login.viewmodel2.VerifyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    // One instance per Koin container, so every definition that receives it shares the same object
    // and its state.
    single(definition = CustomAppRepositoryDefinition)

    // A definition value is passed in place of a lambda; Koin still runs it on every lookup
    // because this is a factory.
    factory(definition = SettingsRepositoryDefinition)

    factory(definition = LoginRepositoryDefinition)

    // The DSL call passed a LoginRepository the constructor lacks; the definition beside it
    // matches (Context, LopdService).
    factory(definition = AcceptLopdRepositoryDefinition)

    factory(definition = CentersRepositoryDefinition)

    // The number of get() calls must match the constructor's parameters; each one is looked up by
    // type, so two parameters of the same type receive the same kind of object.
    factory {
        ResetDataAccessRepository(get(), get())
    }

    factory {
        ChangePasswordRepository2(get(), get(), get(), get())
    }

    factory {
        SignUpRepository(get(), get())
    }

    // As factories, each consumer gets its own wrapper, so any state held on the wrapper object
    // itself is not shared between consumers.
    factory { LoginPreferences(get()) } // get() resolves to context
    factory { SettingsPreferences(get()) }
    factory { SelectedCenterPreferences(get()) }
    factory { DeviceIdPreferences(get()) }
    factory { TokenListPreferences(get()) }
    factory { AccountsPreferences(get()) }

    // Created once per ViewModelStore owner and kept across configuration changes until that owner
    // is cleared.
    viewModel { LoginViewModelImpl(get(), get(), get(), get()) }

    viewModel { ResetDataViewModel(get(), get(), get()) }
    viewModel { CreateNewPasswordViewModel(get(), get(), get()) }

    viewModel { RegisterViewModel(get(), get()) }
    // Bound only under RegisterTermsViewModel, so callers must ask for that abstract type; a
    // request for CheckSignUpTermsViewModel itself finds no definition.
    viewModel<RegisterTermsViewModel> { CheckSignUpTermsViewModel(get(), get(), get(), get(), get()) }
    viewModel { VerifyViewModel(get(), get(), get()) }
    viewModel { SignUpSelectorCenterViewModel(get()) }

    viewModel { AccountSelectorViewModel(get(), get(), get()) }
    viewModel { SelectorCountryPhoneCodeViewModel(get()) }

    // Bound only under the base type, so injection sites must request
    // RecoverDataAccessViewModelBase, not RecoverMagicLinkViewModel.
    viewModel<RecoverDataAccessViewModelBase> { RecoverMagicLinkViewModel(get(), get()) }

    // The 2FA set-up after login (ConfigVerifyAccess2faFragment)
    viewModel { SettingsViewModel(get()) }

    // The terms step after login asks for the abstract type (OnboardingContent).
    viewModel<TermsViewModel>(definition = TermsAndConditionsViewModelDefinition)
}

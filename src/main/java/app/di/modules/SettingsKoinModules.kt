/*
 * Groups the settings-related Koin modules. Repositories are registered as factories, so each
 * resolution builds a new instance, and view models are registered through viewModel, which ties
 * them to the Android ViewModel lifecycle. Constructor arguments are filled by get(), which looks
 * up each argument by type when the instance is requested, so a missing registration fails at that
 * moment rather than when the module loads.
 */
package app.di.modules

import app.settings.viewmodel.AssistantConfigViewModel
import app.settings.viewmodel.DeleteAccountViewModel
import app.settings.viewmodel.PersonalInformationSettingsViewModel
import app.repository.PersonalDataRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.CheckPropertyPermissionRepository
import settings.viewmodels.BaseSettingsViewModel
import settings.viewmodels.UserInvitedCorporateViewModel
import acciona.AccionaRepository

object SettingsKoinModules {

	/**
	 * VersionPreferences and LogoutRepository are built by their Definition objects, which resolve
	 * every constructor argument from the graph.
	 */
	val apiModule = module {
		factory(definition = VersionPreferencesDefinition)
		factory(definition = LogoutRepositoryDefinition)
		viewModel(definition = SettingsViewModelDefinition)
		// The three get() calls take their types from the order of AccionaRepository's constructor
		// parameters.
		factory { AccionaRepository(get(), get(), get()) }
		viewModel { UserInvitedCorporateViewModel(get(), get()) }
		// Registered under BaseSettingsViewModel, so it resolves only when that type is requested,
		// not by any subtype.
		viewModel<BaseSettingsViewModel>(definition = ChangeBiometricDataManagementViewModelDefinition)
	}

	val loginModule = module {
		factory(definition = NotificationNoticesSettingsRepositoryDefinition)
		viewModel(definition = NotificationNoticesSettingsViewModelDefinition)
	}

	val permissionModule = module {
		factory(definition = ChangePasswordRepositoryDefinition)
		viewModel(definition = DataAccessSettingsViewModelDefinition)
	}

	val propertyModule = module {
		factory(definition = DataDownloadDependenciesDefinition)
		viewModel(definition = DataDownloadSettingsViewModelDefinition)
	}

	val sessionModule = module {
		factory { PersonalDataRepositoryImpl(get(), get(), get(), get()) }
		viewModel { PersonalInformationSettingsViewModel(get(), get(), get()) }
	}

	/**
	 * Both factories must be registered so BasculeConfigViewModelDefinition can resolve its two
	 * arguments by type.
	 */
	val profileModule = module {
		factory(definition = BasculeConfigPreferencesDefinition)
		factory(definition = BasculeConfigFactoryDefinition)
		viewModel(definition = BasculeConfigViewModelDefinition)
	}

	val checkPermissionModule = module {
		// The three arguments are Context, LoginRepository and CheckProPermissionApi, and each
		// must be registered in some loaded module.
		factory { CheckPropertyPermissionRepository(get(), get(), get()) }
		viewModel { AssistantConfigViewModel(get(), get()) }
	}

	val accountModule = module {
		factory(definition = DeleteAccountRepositoryDefinition)
		viewModel { DeleteAccountViewModel(get(), get(), get()) }
	}

}

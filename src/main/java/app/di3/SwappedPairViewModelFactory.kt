package app.di3

import app.diet.viewmodel.DietLopdViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The same two dependencies as the DietViewModel factory, passed with named arguments, so the
 * order they are listed in does not matter.
 */
object SwappedPairViewModelFactory : Lambda<DietLopdViewModel>(2), Function2<Scope, ParametersHolder, DietLopdViewModel> {
    override fun invoke(scope: Scope, p2: ParametersHolder): DietLopdViewModel = DietLopdViewModel(
        repository = scope.get<DietRepository>(),
        sharedPrefsHelper = scope.get<SettingsRepository>()
    )
}

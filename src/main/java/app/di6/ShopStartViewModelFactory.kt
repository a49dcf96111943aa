/*
 * Koin definition for ShopStartViewModel, built from the same SettingsRepository and
 * ShopRepository bindings as the other shop view model factories.
 */
package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shop.ShopStartViewModel

/**
 * Builds ShopStartViewModel from the scope's SettingsRepository and ShopRepository; parameters are
 * ignored.
 */
internal object ShopStartViewModelFactory : (Scope, ParametersHolder) -> ShopStartViewModel {
  /**
   * Each invoke returns a new view model; both lookups name their types explicitly.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShopStartViewModel =
    ShopStartViewModel(
      settingsRepository = scope.get<SettingsRepository>(),
      shopRepository = scope.get<ShopRepository>()
    )
}

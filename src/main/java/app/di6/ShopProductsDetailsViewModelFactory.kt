/*
 * Koin definition for ShopProductsDetailsViewModel that uses the same two repository bindings as
 * the products and start view model factories.
 */
package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shop.ShopProductsDetailsViewModel

/**
 * Builds ShopProductsDetailsViewModel from the scope's SettingsRepository and ShopRepository;
 * parameters are ignored.
 */
internal object ShopProductsDetailsViewModelFactory : (Scope, ParametersHolder) ->
ShopProductsDetailsViewModel {
  /**
   * Explicit types and named arguments fix which binding feeds which parameter.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShopProductsDetailsViewModel =
    ShopProductsDetailsViewModel(
      settingsRepository = scope.get<SettingsRepository>(),
      shopRepository = scope.get<ShopRepository>()
    )
}

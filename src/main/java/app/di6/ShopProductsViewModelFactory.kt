/*
 * Koin definition for ShopProductsViewModel that resolves a ShopRepository, such as the one
 * ShopRepositoryFactory builds, along with the settings repository.
 */
package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shop.ShopProductsViewModel

/**
 * Builds ShopProductsViewModel from the scope's SettingsRepository and ShopRepository; parameters
 * are ignored.
 */
internal object ShopProductsViewModelFactory : (Scope, ParametersHolder) -> ShopProductsViewModel {
  /**
   * Each call returns a new view model; neither repository is created here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShopProductsViewModel =
    ShopProductsViewModel(
      settingsRepository = scope.get<SettingsRepository>(),
      shopRepository = scope.get<ShopRepository>()
    )
}

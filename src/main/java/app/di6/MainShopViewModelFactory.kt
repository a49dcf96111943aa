/*
 * Koin definition that builds MainShopViewModel from the settings, login, centers and shop
 * repositories, and uses the same ShopRepository binding as the other shop view model factories.
 */
package app.di6

import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shop.MainShopViewModel

/**
 * Resolves the four repositories MainShopViewModel needs from the scope; each lookup passes no
 * qualifier and no parameters, and parameters are ignored.
 */
internal object MainShopViewModelFactory : (Scope, ParametersHolder) -> MainShopViewModel {
  /**
   * Named arguments with explicit types tie each repository to its parameter, so the order they
   * are listed in does not matter.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): MainShopViewModel =
    MainShopViewModel(
      settingsRepository = scope.get<SettingsRepository>(),
      loginRepository = scope.get<LoginRepository>(),
      centersRepository = scope.get<CentersRepository>(),
      shopRepository = scope.get<ShopRepository>()
    )
}

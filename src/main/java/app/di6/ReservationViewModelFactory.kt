package app.di6

import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import jx.a_2
import mx.h_2
import shop.MainShopViewModel

/**
 * Resolves the four repositories MainShopViewModel needs from the scope; each lookup passes no
 * qualifier and no parameters, and parameters are ignored.
 */
internal object ReservationViewModelFactory : (h_2, a_2) -> MainShopViewModel {
  override fun invoke(scope: h_2, parameters: a_2): MainShopViewModel =
    MainShopViewModel(
      settingsRepository = scope.a(null, SettingsRepository::class, null),
      loginRepository = scope.a(null, LoginRepository::class, null),
      centersRepository = scope.a(null, CentersRepository::class, null),
      shopRepository = scope.a(null, ShopRepository::class, null)
    )
}

package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import jx.a_2
import mx.h_2
import shop.ShopProductsDetailsViewModel

/**
 * Builds ShopProductsDetailsViewModel from the scope's SettingsRepository and ShopRepository;
 * parameters are ignored.
 */
internal object ScheduleViewModelFactory : (h_2, a_2) ->
ShopProductsDetailsViewModel {
  override fun invoke(scope: h_2, parameters: a_2): ShopProductsDetailsViewModel =
    ShopProductsDetailsViewModel(
      settingsRepository = scope.a(null, SettingsRepository::class, null),
      shopRepository = scope.a(null, ShopRepository::class, null)
    )
}

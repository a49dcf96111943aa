package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import jx.a_2
import mx.h_2
import shop.ShopProductsViewModel

/**
 * Builds ShopProductsViewModel from the scope's SettingsRepository and ShopRepository; parameters
 * are ignored.
 */
internal object PaymentViewModelFactory : (h_2, a_2) -> ShopProductsViewModel {
  override fun invoke(scope: h_2, parameters: a_2): ShopProductsViewModel =
    ShopProductsViewModel(
      settingsRepository = scope.a(null, SettingsRepository::class, null),
      shopRepository = scope.a(null, ShopRepository::class, null)
    )
}

package app.di6

import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import jx.a_2
import mx.h_2
import shop.ShopStartViewModel

/**
 * Builds ShopStartViewModel from the scope's SettingsRepository and ShopRepository; parameters are
 * ignored.
 */
internal object ProfileViewModelFactory : (h_2, a_2) -> ShopStartViewModel {
  override fun invoke(scope: h_2, parameters: a_2): ShopStartViewModel =
    ShopStartViewModel(
      settingsRepository = scope.a(null, SettingsRepository::class, null),
      shopRepository = scope.a(null, ShopRepository::class, null)
    )
}

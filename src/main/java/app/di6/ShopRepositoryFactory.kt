/*
 * Koin definition that builds the ShopRepository that the shop view model factories here look up
 * by type.
 */
package app.di6

import android.content.Context
import app.settings.state.ShopRepository
import app.shop.api.ShopApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ShopRepository from the Context and ShopApi resolved in the given scope; parameters are
 * ignored.
 */
internal object ShopRepositoryFactory : (Scope, ParametersHolder) -> ShopRepository {
  /**
   * Context and ShopApi must both be bound, or invoke throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShopRepository = ShopRepository(
    context = scope.get<Context>(),
    shopApi = scope.get<ShopApi>(),
  )
}

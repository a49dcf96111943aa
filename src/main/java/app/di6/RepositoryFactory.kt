package app.di6

import android.content.Context
import app.settings.state.ShopRepository
import app.shop.api.ShopApi
import jx.a_2
import mx.h_2

/**
 * Builds a ShopRepository from the Context and ShopApi resolved in the given scope; parameters are
 * ignored.
 */
internal object RepositoryFactory : (h_2, a_2) -> ShopRepository {
  override fun invoke(scope: h_2, parameters: a_2): ShopRepository = ShopRepository(
    context = scope.a(null, Context::class, null),
    shopApi = scope.a(null, ShopApi::class, null),
  )
}

/*
 * Koin module that registers a shop repository and four shop view models. Each is built by a
 * separate factory function that receives the Koin scope and the call's parameters.
 */
package app.di6

import app.settings.state.ShopRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import shop.MainShopViewModel
import shop.ShopProductsDetailsViewModel
import shop.ShopProductsViewModel
import shop.ShopStartViewModel

object ViewModelModule {

  val module = module {
    // A factory definition gives a new repository on each request rather than a shared instance.
    factory<ShopRepository> { ShopRepositoryFactory(this, it) }
    viewModel<MainShopViewModel> { MainShopViewModelFactory(this, it) }
    viewModel<ShopProductsViewModel> { ShopProductsViewModelFactory(this, it) }
    viewModel<ShopProductsDetailsViewModel> { ShopProductsDetailsViewModelFactory(this, it) }
    viewModel<ShopStartViewModel> { ShopStartViewModelFactory(this, it) }
  }
}

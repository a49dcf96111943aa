package app.di6

import app.settings.state.ShopRepository
import common.StringResources
import registry.DefinitionRegistrar
import shop.MainShopViewModel
import shop.ShopProductsDetailsViewModel
import shop.ShopProductsViewModel
import shop.ShopStartViewModel

object ViewModelModule {

  val module = StringResources.createModule {
    val rootQualifier = lx.a_2.c
    // ShopRepository is registered here as well, so the view model factories below can resolve it
    // from this module.
    a(gx.a_2(fx.a_2(rootQualifier, ShopRepository::class, RepositoryFactory, 2)))
    a(gx.a_2(fx.a_2(rootQualifier, MainShopViewModel::class, ReservationViewModelFactory, 2)))
    a(gx.a_2(fx.a_2(rootQualifier, ShopProductsViewModel::class, PaymentViewModelFactory, 2)))
    a(gx.a_2(fx.a_2(rootQualifier, ShopProductsDetailsViewModel::class, ScheduleViewModelFactory, 2)))
    // The last definition goes through DefinitionRegistrar rather than a(gx.a_2(...)), with the
    // module passed as this.
    DefinitionRegistrar.register(fx.a_2(rootQualifier, ShopStartViewModel::class, ProfileViewModelFactory, 2), this)
  }
}

/*
 * Holds the product detail screen's cached product and its two event channels.
 */
package shop

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.settings.state.ShopRepository

class ShopProductsDetailsViewModel(
	val settingsRepository: SettingsRepository,
	val shopRepository: ShopRepository
) : ViewModel() {

	/**
	 * Set only by searchProductDetails and read by getCustomerAccessToken.
	 */
	var productDetails: ProductDetails? = null
	val productDetailsState = SingleLiveEvent<ProductDetails>()
	/**
	 * Receives null when no product is loaded or no token string is available.
	 */
	val accessTokenState = SingleLiveEvent<String?>()

}

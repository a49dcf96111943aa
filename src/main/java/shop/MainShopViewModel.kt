/*
 * Holds the main shop screen's data as three nullable state flows, each filled by its own
 * extension function that launches in viewModelScope. The mutable flows are public so those
 * extensions can write them, while observers read the matching read-only views. All three start as
 * null.
 */
package shop

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.settings.state.ShopRepository

/**
 * The settings, login and centers repositories are exposed but not read by any member here.
 */
class MainShopViewModel(
	val settingsRepository: SettingsRepository,
	val loginRepository: LoginRepository,
	val centersRepository: CentersRepository,
	val shopRepository: ShopRepository
) : ViewModel() {

	/**
	 * Written by getShopCategories: null before the first load, then a list, which is empty on
	 * failure.
	 */
	val shopCategories: MutableStateFlow<List<ShopCategoryItemDto>?> = MutableStateFlow(null)
	val shopCategoriesFlow: StateFlow<List<ShopCategoryItemDto>?> = shopCategories.asStateFlow()

	/**
	 * Written by getProductRecommended and null both before loading and after a failed load.
	 */
	val recommendedProducts: MutableStateFlow<ProductsRecomended?> = MutableStateFlow(null)
	val recommendedProductsFlow: StateFlow<ProductsRecomended?> = recommendedProducts.asStateFlow()

	/**
	 * Written by getHighlightsProducts, with the same null rules as recommendedProducts.
	 */
	val highlightsProducts: MutableStateFlow<ShopHighlightsProducts?> =
		MutableStateFlow(null)
	val highlightsProductsFlow: StateFlow<ShopHighlightsProducts?> =
		highlightsProducts.asStateFlow()

}

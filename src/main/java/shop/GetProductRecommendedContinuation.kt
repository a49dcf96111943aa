/*
 * Loads recommended products on the IO dispatcher and publishes them through recommendedProducts.
 */
package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Success
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainShopViewModel.getProductRecommended() {
	viewModelScope.launch {
		val productsRecommedResult = withContext(Dispatchers.IO) {
			shopRepository.getProductsRecommended()
		}
		// The cast expects Success data to be a ProductsRecomended; any other result stores null.
		recommendedProducts.value = when(productsRecommedResult) {
			is Success -> productsRecommedResult.data as ProductsRecomended
			else -> {
				null
			}
		}
	}
}

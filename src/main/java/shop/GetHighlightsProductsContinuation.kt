/*
 * Loads the highlighted shop products on the IO dispatcher and stores them in highlightsProducts.
 */
package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Success
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainShopViewModel.getHighlightsProducts() {
	viewModelScope.launch {
		val highlightsProductsResult = withContext(Dispatchers.IO) {
			shopRepository.getShopHighlightsProductsGeneric()
		}
		// Any non-Success result clears the value to null, so observers cannot tell a failed load
		// from one not yet made.
		highlightsProducts.value = when(highlightsProductsResult) {
			is Success -> highlightsProductsResult.data as ShopHighlightsProducts
			else -> {
				null
			}
		}
	}
}

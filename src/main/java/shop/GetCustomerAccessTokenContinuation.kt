/*
 * Fetches the customer access token on the IO dispatcher and publishes a product link carrying it
 * to accessTokenState. A success appends tgauth, a failure with a String payload appends tgtoken,
 * and anything else yields null.
 */
package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Failure
import apiresult.Result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ShopProductsDetailsViewModel.getCustomerAccessToken() {
	viewModelScope.launch {
		val accessTokenResult = withContext(Dispatchers.IO) {
			shopRepository.getCustomerAccessToken()
		}
		// Stays null when productDetails has not been loaded, so searchProductDetails must run
		// first.
		val shopUrl = productDetails?.productDetails?.let { product ->
			when(accessTokenResult) {
				is Success -> {
					"${product.link}?tgauth=${accessTokenResult.data}"
				}
				is Failure -> {
					(accessTokenResult.data as String?)?.let { authKey ->
						"${product.link}?tgtoken=$authKey" }
				}
			}
		}
		accessTokenState.value = shopUrl
	}
}

/*
 * Loads one product's details on the IO dispatcher, groups its highlight products into consecutive
 * pairs and caches the result in productDetails before emitting it on productDetailsState. A
 * non-Success result or any exception emits null instead.
 */
package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Success
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ShopProductsDetailsViewModel.searchProductDetails(productId: Int) {
	viewModelScope.launch {
		val productsDetailsResult = withContext(Dispatchers.IO) {
			shopRepository.getShopProductDetails(productId)
		}
		try {
			if (productsDetailsResult is Success) {
				val result = productsDetailsResult.data as ShopProductDetails
				val product = result.product
				val productsHighlights = result.productsHighlights
				val combinedProductsHighlights =  ArrayList<Pair<Product, Product?>>()
				// Five highlights give i = 0, 2, 4, so the pairs are (p0, p1), (p2, p3) and (p4,
				// null).
				for(i in 0 until productsHighlights.size step 2) {
					val productA = productsHighlights[i]
					var productB: Product? = null
					try {
						productB = productsHighlights[i+1]
					}
					catch(e: IndexOutOfBoundsException) {
						// odd-sized list: the last pair has no second product
					}
					combinedProductsHighlights.add(Pair(productA, productB))
				}
				// Cached so getCustomerAccessToken can build the link from it. A failed load
				// leaves the earlier value in place.
				productDetails = ProductDetails(product, combinedProductsHighlights)
				productDetailsState.value = productDetails
			} else {
				productDetailsState.value = null
			}
		} catch (e : Exception) {
			productDetailsState.value = null
		}
	}
}

/*
 * Loads shop categories on the IO dispatcher into shopCategories.
 */
package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainShopViewModel.getShopCategories() {
	viewModelScope.launch {
		val shopCategoriesResult = withContext(Dispatchers.IO) {
			shopRepository.getShopCategories()
		}
		// A failure stores an empty list rather than null, so null only means no load has finished
		// yet.
		shopCategories.value = when(shopCategoriesResult) {
			is Success -> shopCategoriesResult.data
			else -> {
				emptyList()
			}
		}
	}
}

package shop

import androidx.lifecycle.viewModelScope
import apiresult.Result.Success
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainShopViewModel.getShopCategories() {
	viewModelScope.launch {
		val shopCategoriesResult = withContext(Dispatchers.IO) {
			shopRepository.getShopCategories()
		}
		// The cast cannot be checked at runtime because the element type is erased.
		@Suppress("UNCHECKED_CAST")
		shopCategories.value = when(shopCategoriesResult) {
			is Success -> shopCategoriesResult.data as List<ShopCategoryItemDto>
			else -> {
				// A failure yields an empty list, unlike the initial null, so it can be told apart
				// from still loading.
				emptyList()
			}
		}
	}
}

package shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.settings.state.ShopRepository
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopProductsViewModel(
    val settingsRepository: SettingsRepository,
    val shopRepository: ShopRepository
) : ViewModel() {

    val highlightsProducts = SingleLiveEvent<ShopHighlightsProducts>()

    /**
     * Posts exactly once per call; a null category, a failed request or an unsuccessful result all
     * post null, so observers must handle null.
     */
    fun getHighlightsProducts(idClubCategory: Int?) {
        viewModelScope.launch {
            val result: ShopHighlightsProducts? = withContext(Dispatchers.IO) {

                // Without a category there is nothing to request
                val idClubCategoryList = if (idClubCategory != null) {
                    arrayListOf(idClubCategory)
                } else {
                    return@withContext null
                }

                val result = shopRepository.getShopHighlightsProductsByCategory(
                    idClubCategoryList = idClubCategoryList
                )

                if (result is Result.Success) {
                    result.data
                } else {
                    null
                }
            }
            // Called on the main dispatcher after withContext returns, so observers receive the
            // value there.
            highlightsProducts.postValue(result)
        }
    }
}

/*
 * Fetches recommended products from ShopRepository on request and hands the outcome to the
 * recommendedProduct event.
 */
package app.diary.legacy

import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.ViewModel
import apiresult.Result
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import app.config.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.withContext
import app.settings.state.ShopRepository

class ShopDiaryViewModel (
    private val shopRepository: ShopRepository
): ViewModel() {

    val recommendedProduct = SingleLiveEvent<ProductsRecomended?>()

    fun getProductRecommended() {
        k2_2.O(this).launch {
            val result = withContext(p0_2.c) {
                shopRepository.getProductsRecommended()
            }
            // Any non-Success result, including Failure, yields null, so a failed load reaches
            // observers as no recommendation.
            recommendedProduct.k(if (result is Result.Success) result.data else null)
        }
    }
}

/*
 * Supplies shop data to its screens. getHighlightsProducts loads highlighted products off the main
 * thread and posts them, or null, to the one-shot highlightsProducts event. search builds an
 * endpoint URL and returns a paged flow of product rows from ShopProductsPagingSource, cached in
 * viewModelScope.
 */
package shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.config.SortOrder
import app.repository.SettingsRepository
import app.settings.state.ShopProductsPagingSource
import app.settings.state.ShopRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.UrlBuilder

class ShopProductsViewModel(
    val settingsRepository: SettingsRepository,
    val shopRepository: ShopRepository
) : ViewModel() {

    /**
     * Observers receive either the loaded highlights or null. Null stands for a missing category
     * and for any non-success Result alike.
     */
    val highlightsProducts = SingleLiveEvent<ShopHighlightsProducts>()

    fun getHighlightsProducts(idClubCategory: Int?) {
        viewModelScope.launch {
            // The repository call runs on Dispatchers.IO. postValue below is safe from any thread.
            val result: ShopHighlightsProducts? = withContext(Dispatchers.IO) {

                // Without a category there is nothing to request
                val idClubCategoryList = if (idClubCategory != null) {
                    // The repository takes a list, so the single category is wrapped in a
                    // one-element list.
                    arrayListOf(idClubCategory)
                } else {
                    return@withContext null
                }

                val result = shopRepository.getShopHighlightsProductsByCategory(
                    categoriesId = idClubCategoryList
                )

                if (result is Result.Success) {
                    result.data
                } else {
                    null
                }
            }
            highlightsProducts.postValue(result)
        }
    }

    /**
     * The rows of the category list: the products of [listCategories] in [sortOrder], or the
     * results of [query] when one is given, two products a row.
     */
    @Suppress("UNCHECKED_CAST")
    fun search(
        sortOrder: SortOrder,
        listCategories: MutableList<Int>?,
        query: String? = null
    ): Flow<PagingData<Pair<Product, Product?>>> {
        val context = shopRepository.context
        // A null query selects the shop products endpoint, and any query, even an empty one,
        // selects the search endpoint. Both are appended to the same base URL.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) + context.getString(
            if (query == null) R.string.endpoint_shop_products else R.string.endpoint_search_doofinder
        )
        // Pages hold 24 items. The lambda makes a new paging source each time the pager needs one,
        // such as after invalidation. Each call to search creates its own Pager and cache.
        return Pager(PagingConfig(24)) {
            // A null category list is passed on as an empty list.
            ShopProductsPagingSource(url, shopRepository.shopApi, query, sortOrder, listCategories.orEmpty())
        }.flow.map { it as PagingData<Pair<Product, Product?>> }.cachedIn(viewModelScope)
    }
}

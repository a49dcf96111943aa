/*
 * Feeds a Paging list of shop products in one of two modes, chosen by whether query is set. With a
 * query, keys are 1-based page numbers from the search endpoint and each item is one product.
 * Without a query, keys are item offsets requested 24 at a time and each item is a pair of
 * products. Any exception becomes an error page.
 */
package app.settings.state

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.SortOrder
import app.paging.toPageItems
import app.shop.api.ShopApi

class ShopProductsPagingSource(
    private val url: String,
    private val shopApi: ShopApi,
    private val query: String?,
    private val sortParams: SortOrder?,
    private val productIds: List<Int>
) : PagingSource<Int, Any>() {

    /**
     * Reloads around the anchor page by stepping one key (a page, or 24 offsets) from a
     * neighbour; null when no position has been read.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // In offset mode a neighbour prevKey of 24 gives a refresh key of 48. When only a nextKey
        // exists, 48 gives 47, one less whatever the mode.
        return state.anchorPosition?.let { anchorPosition: Int ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(if (query != null) 1 else 24)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            if (query != null) {
                // Search keys start at page 1 when no key is given; offset keys below start at
                // item 0.
                val currentPage = params.key ?: 1
                val response =
                    shopApi.searchShopProducts(url, query, currentPage).await()
                val products = response.results.toPageItems()
                // The list ends only after a page comes back empty, and both keys follow the page
                // number the server reports, not the key that was requested.
                val nextPage = if (response.results.isEmpty()) null else response.page + 1
                val prevPage = if (response.page > 1) response.page - 1 else null
                LoadResult.Page(
                    data = products,
                    prevKey = prevPage,
                    nextKey = nextPage
                )
            } else {
                val page = params.key ?: 0
                // A null sortParams sends an empty sort direction.
                val queryParams = mapOf(
                    "iDisplayStart" to page.toString(),
                    "iDisplayLength" to "24",
                    "sSortDir_0" to sortParams?.direction.orEmpty(),
                    "iSortCol_0" to "${sortParams?.priceSort}"
                )
                val response = shopApi.getShopProducts(url, queryParams, productIds).await()
                val products = response.products
                // Groups the products two by two; the second of a pair is null at an odd end
                val pairedProducts = products.mapIndexed { index, product ->
                    if (index % 2 == 0) {
                        product to products.getOrNull(index + 1)
                    } else null
                }.filterNotNull()
                // The next key advances by the number of products actually returned: offset 24
                // with 24 products gives 48, and 5 products become 3 pairs on this page.
                val nextPage = if (products.isEmpty()) null else page + products.size
                // The previous key steps back 24 but not below 0: offset 30 gives 6, offset 10
                // gives 0, and offset 0 gives null.
                val prevPage = if (page < 1) null else (page - 24).coerceAtLeast(0)
                LoadResult.Page(
                    data = pairedProducts,
                    prevKey = prevPage,
                    nextKey = nextPage
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

/*
 * Builds a new offset-mode paging source on each invocation, passing a null query and reusing the
 * repository's ShopApi.
 */
package app.settings.state

import app.config.SortOrder

class ShopProductsPagingSourceFactory(
    private val url: String,
    private val repository: ShopRepository,
    private val sortParams: SortOrder?,
    private val productIds: ArrayList<Int>
) :
    () -> ShopProductsPagingSource {
    override fun invoke() = ShopProductsPagingSource(
        url,
        repository.shopApi,
        null,
        sortParams,
        productIds
    )
}

/*
 * Zero-argument factory that builds a new ShopProductsPagingSource on each call, from the stored
 * URL, repository API and query.
 */
package app.settings.state

class SettingsStateFactory(
    private val url: String,
    private val shopRepository: ShopRepository,
    private val query: String
) : () -> ShopProductsPagingSource {
    override fun invoke(): ShopProductsPagingSource {
        return ShopProductsPagingSource(url, shopRepository.shopApi, query, null, emptyList())
    }
}

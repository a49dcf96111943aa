package app.settings.state

class SettingsStateFactory(
    private val filter: String,
    private val shopRepository: ShopRepository,
    private val userToken: String
) : () -> ShopProductsPagingSource {
    /**
     * Each call builds a new paging source, since a paging source cannot be reused once
     * invalidated; both trailing arguments always start as null.
     */
    override fun invoke(): ShopProductsPagingSource {
        return ShopProductsPagingSource(filter, shopRepository.shopApi, userToken, null, emptyList())
    }
}

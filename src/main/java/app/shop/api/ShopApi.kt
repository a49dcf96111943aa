/*
 * Declares Retrofit GET calls for the shop. Each one takes the full request URL through @Url and
 * returns a Deferred, so the Retrofit instance needs a call adapter that produces Deferred
 * results.
 */
package app.shop.api

import com.zalnerix.common.entities.api.shop.CustomerAccessToken
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.ShopProducts
import com.zalnerix.common.entities.api.shop.ShopProductsDooSearch
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShopApi {
    /**
     * Retrofit adds each id in filters as its own filter query parameter, so [3, 7] becomes
     * filter=3&filter=7, alongside the params map entries.
     */
    @GET
    fun getShopProducts(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Query("filter") filters: List<Int>,
    ): Deferred<ShopProducts>

    @GET
    fun getFilteredShopHighlights(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Query("filter") filters: List<Int>,
    ): Deferred<ShopHighlightsProducts>

    /**
     * page is sent as a query value beside query; both parameters are always present because
     * neither is nullable.
     */
    @GET
    fun searchShopProducts(
        @Url url: String,
        @Query("query") searchQuery: String,
        @Query("page") page: Int,
    ): Deferred<ShopProductsDooSearch>

    /**
     * This call adds no query parameters, so any it needs must already be in url.
     */
    @GET
    fun getRecommendedProducts(@Url url: String): Deferred<ProductsRecomended>

    @GET
    fun getShopHighlights(
        @Url url: String,
        @QueryMap params: Map<String, String>,
    ): Deferred<ShopHighlightsProducts>

    @GET
    fun getProductDetails(@Url url: String): Deferred<ShopProductDetails>

    @GET
    fun getShopCategories(@Url url: String): Deferred<List<ShopCategoryItemDto>>

    @GET
    fun getCustomerAccessToken(@Url url: String): Deferred<CustomerAccessToken>
}

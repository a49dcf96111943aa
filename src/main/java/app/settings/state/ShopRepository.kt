/*
 * Fetches shop data for the app. Each method joins the base URL with an endpoint resource string,
 * awaits the matching ShopApi call and wraps the outcome in Result. Any thrown exception becomes a
 * Failure. Only the access-token call tries to recover a value from a failed HTTP response. The
 * repository also exposes its ShopApi so the paging source factory can reuse it.
 */
package app.settings.state

import android.content.Context
import apiresult.Result
import app.shop.api.ShopApi
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.CustomerAccessErrorArray
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import retrofit2.HttpException

class ShopRepository(val context: Context, val shopApi: ShopApi) {

    suspend fun getCustomerAccessToken(): Result<String?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_customer_access_token_shop)
            val response = shopApi.getCustomerAccessToken(url).await()
            // A successful response without a token is still reported as a Failure, carrying a
            // bare Throwable.
            if (response.token != null) {
                Result.Success(response.token)
            } else Result.Failure(null, Throwable())
        } catch (e: HttpException) {
            // The error body may still carry a token
            val token = try {
                val gson = Gson()
                // The raw error body is parsed with Gson as a CustomerAccessErrorArray.
                val errorResponse = e.response()?.errorBody()?.string()
                val errorMessage = gson.fromJson(
                    errorResponse,
                    CustomerAccessErrorArray::class.java
                )
                // Only the first error entry is read. An empty errors list, a missing body, or a
                // null data field throws and falls into the catch below, which yields null.
                errorMessage.errors[0].data.token
            } catch (exception: Exception) {
                null
            }
            // The Failure carries any recovered token, so callers can still use it despite the
            // HTTP error.
            Result.Failure(token, e)

        } catch (e: Exception) {
            // HttpException is caught first because it is also an Exception; all other errors give
            // a Failure without a token.
            Result.Failure(null, e)
        }
    }

    suspend fun getProductsRecommended(): Result<ProductsRecomended?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_shop_products_recommended)
            val response = shopApi.getRecommendedProducts(url).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun getShopCategories(): Result<List<ShopCategoryItemDto>> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_shop_categories)
            val response = shopApi.getShopCategories(url).await()
            // Keeps only categories that have at least one child and whose id is one of the five
            // listed, preserving the response order.
            val responseFiltered = response.filter {
                (it.children?.isNotEmpty() == true) && (it.id in listOf(3, 8, 131, 48, 132))
            }
            Result.Success(responseFiltered)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun getShopHighlightsProductsGeneric(): Result<ShopHighlightsProducts?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_search_highlights_products)
            // Requests the first 10 highlights from offset 0, sorted ascending on column 1.
            val params: MutableMap<String, String> = mutableMapOf(
                "iDisplayStart" to "0",
                "iDisplayLength" to "10",
                "sSortDir_0" to "asc",
                "iSortCol_0" to "1"
            )
            val response = shopApi.getShopHighlights(url, params).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    /**
     * Uses the same fixed window and sort as the generic highlights call, with the category ids
     * passed to the API.
     */
    suspend fun getShopHighlightsProductsByCategory(categoriesId: ArrayList<Int>): Result<ShopHighlightsProducts?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_search_highlights_products)
            val params: MutableMap<String, String> = mutableMapOf(
                "iDisplayStart" to "0",
                "iDisplayLength" to "10",
                "sSortDir_0" to "asc",
                "iSortCol_0" to "1"
            )
            val response =
                shopApi.getFilteredShopHighlights(url, params, categoriesId).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun getShopProductDetails(code: Int): Result<ShopProductDetails?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_search_product_details, code)
            val response = shopApi.getProductDetails(url).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }
}

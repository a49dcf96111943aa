package app.paging

import com.zalnerix.common.entities.api.shop.ProductDooSearch
import com.zalnerix.common.entities.api.shop.mapToProduct

/**
 * A search page's results as the shop list's rows: the products two by two, the second of a pair
 * null at an odd end, as ShopProductsPagingSource pairs a category's products.
 */
fun List<ProductDooSearch>.toPageItems(): List<Any> =
    map { it.mapToProduct() }.chunked(2).map { it[0] to it.getOrNull(1) }

/*
 * Holds a page number, its query and that page's ProductDooSearch results.
 */
package com.zalnerix.common.entities.api.shop

data class ShopProductsDooSearch(
    val page: Int,
    val query: String,
    val results: ArrayList<ProductDooSearch>
)

/*
 * Wraps a required, non-null list of highlighted products.
 */
package com.zalnerix.common.entities.api.shop

data class ShopHighlightsProducts(
    val productsHighlights: ArrayList<Product>
)

/*
 * Pairs one product with a list of highlighted products shown alongside it.
 */
package com.zalnerix.common.entities.api.shop

data class ShopProductDetails(
    val product: Product,
    val productsHighlights: ArrayList<Product>
)

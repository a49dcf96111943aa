package com.zalnerix.common.entities.api.shop

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * Product data; description, images and categories may be absent, but a price list is always
 * present.
 */
data class Product(
    val description: String? = null,
    val descriptionShort: String,
    var id: Int,
    val isProductsHighlight: Boolean,
    val link: String,
    val name: String,
    val price: ArrayList<Price>,
    val urlDefaultImage: UrlImage? = null,
    val urlImages: ArrayList<UrlImage>? = null,
    val categories: ArrayList<ShopCategoryItemDto>? = null

) {
    /**
     * The first Price of this product's list; null when the list is empty.
     */
    val priceProduct: Price?
        get() = price.firstOrNull()
}

package com.zalnerix.common.entities.api.shop

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import ov.t_2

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
     * Returns a single Price from this product's list by handing the whole list to t_2.i1.
     */
    fun getPriceProduct(): Price {
        return t_2.i1(price)
    }
}

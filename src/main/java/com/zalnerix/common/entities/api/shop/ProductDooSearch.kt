/*
 * Holds one search hit as read by Gson, where the image_link and sale_price keys map to camelCase
 * fields and salePrice may be absent.
 */
package com.zalnerix.common.entities.api.shop

import com.google.gson.annotations.SerializedName

data class ProductDooSearch(
    val description: String? = null,
    val dfid: String,
    val id: String,
    @SerializedName("image_link")
    val imageLink: String,
    val link: String,
    val price: Double,
    @SerializedName("sale_price")
    val salePrice: Double? = null,
    val title: String
)

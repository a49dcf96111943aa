@file:JvmName("ProductDooSearchKt")

package com.zalnerix.common.entities.api.shop

/**
 * id must be numeric text, else toInt throws NumberFormatException; "42" gives idProduct 42 for
 * both product and image.
 */
fun ProductDooSearch.mapToProduct(): Product {
    // A missing salePrice becomes offerPrice 0.0, and fields absent from the search result are
    // filled with empty strings, zero or empty lists.
    return Product(
        abstracts = this.description,
        allowedWeb = "",
        idProduct = this.id.toInt(),
        isOffer = false,
        link = this.link,
        name = this.title,
        priceStruct = arrayListOf(
            Price(
                currency = "",
                price = this.price,
                offerPrice = this.salePrice ?: 0.0
            )
        ),
        urlImage = UrlImage(
            idImage = 0,
            idProduct = this.id.toInt(),
            name = "",
            url = this.imageLink
        ),
        urlImageSearch = arrayListOf(),
        variants = arrayListOf()
    )
}

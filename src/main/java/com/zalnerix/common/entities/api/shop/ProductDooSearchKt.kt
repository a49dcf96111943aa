@file:JvmName("ProductDooSearchKt")

package com.zalnerix.common.entities.api.shop

/**
 * id must be numeric text, else toInt throws NumberFormatException; "42" gives idProduct 42 for
 * both product and image.
 */
fun ProductDooSearch.mapToProduct(): Product {
    // A product on sale shows its salePrice, with its price struck through as the one before the
    // discount; fields absent from the search result are filled with empty strings, zero or empty lists.
    return Product(
        description = this.description,
        descriptionShort = "",
        id = this.id.toInt(),
        isProductsHighlight = false,
        link = this.link,
        name = this.title,
        price = arrayListOf(
            Price(
                country = "",
                price = this.salePrice ?: this.price,
                priceBeforeDiscount = if (this.salePrice != null) this.price else 0.0
            )
        ),
        urlDefaultImage = UrlImage(
            idImage = 0,
            idProduct = this.id.toInt(),
            name = "",
            url = this.imageLink
        ),
        urlImages = arrayListOf(),
        categories = arrayListOf()
    )
}

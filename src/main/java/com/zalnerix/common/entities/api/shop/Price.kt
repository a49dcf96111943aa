/*
 * Pairs a country string with two Double amounts, price and priceBeforeDiscount.
 */
package com.zalnerix.common.entities.api.shop

data class Price(
    val country: String,
    val price: Double,
    val priceBeforeDiscount : Double
)

/*
 * Describes a member's subscription: its id, its price and three dates held as plain strings.
 */
package com.zalnerix.common.entities.api.wallet

data class SubscriptionMember(
    val cancelDate: String,
    val firstDate: String,
    val idSubscription: String,
    val nextDate: String,
    val price: Double
)

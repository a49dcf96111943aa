package com.zalnerix.common.entities.api.wallet

/** SUBSCRIPTION **/
data class Subscription(
    val subscriptionCenter: SubscriptionCenter? = null,
    val subscriptionMember: SubscriptionMember? = null
)

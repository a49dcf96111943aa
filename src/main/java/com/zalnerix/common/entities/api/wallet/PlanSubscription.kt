/*
 * Holds a plan's title, plus a subtitle that defaults to null when omitted.
 */
package com.zalnerix.common.entities.api.wallet

data class PlanSubscription(
    val title: String,
    val subtitle: String? = null
)

/*
 * Carries one center's plan and promotion details, price and premium flag; every field is non-null
 * with no default, so all must be supplied.
 */
package com.zalnerix.common.entities.api.wallet

/**
 * Each image appears twice, as a name field and a separate URL field.
 */
data class SubscriptionCenter(
    val descriptionPromotion: String,
    val idCenter: Int,
    val idPlan: String,
    val imagePlan: String,
    val imagePlanUrl: String,
    val imagePromotion: String,
    val imagePromotionUrl: String,
    val isActiveServicePremium: Boolean,
    val subscriptionPrice: Double,
    val subtitlePromotion: String,
    val titlePromotion: String
)

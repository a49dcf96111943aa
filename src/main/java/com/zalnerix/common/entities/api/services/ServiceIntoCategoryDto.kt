/*
 * Holds one service listed within a category, with its credit cost, premium flag and availability
 * flag.
 */
package com.zalnerix.common.entities.api.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceIntoCategoryDto(
    val id: String,
    val name: String,
    val description: String,
    val color: String,
    val urlImage: String? = "https://cdn.example/tasks/no-photo.jpg",
    val isPremium: Boolean,
    val amountCredits: Int,
    val isAvailableInMyFee:Boolean
) : Parcelable

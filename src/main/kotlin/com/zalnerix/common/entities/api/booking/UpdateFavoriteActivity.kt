package com.zalnerix.common.entities.api.booking

/**
 * The outcome of marking (isFavorite) or unmarking an activity as favourite.
 */
data class UpdateFavoriteActivity(
    val scheduleActivityId: Int,
    val isFavorite: Boolean,
    val success: Boolean,
    val favoritesOnly: Boolean
)

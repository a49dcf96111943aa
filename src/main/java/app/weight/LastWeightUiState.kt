/*
 * Holds a loading flag and the most recent weight data, which stays null until it is set.
 */
package app.weight

import com.zalnerix.common.entities.api.home.CurrentWeightData

data class LastWeightUiState(
    val loading: Boolean = false,
    val currentWeightData: CurrentWeightData? = null
)

/*
 * Holds the finish-screen form values: rate, save choice, name, favorite flag and chosen image.
 */
package workout.viewmodels

import android.net.Uri

data class RateAndSaveState(
    val rate: Int = 0,
    val saveWorkout: Boolean = false,
    val name: String? = null,
    val isFavorite: Boolean = false,
    val imageUri: Uri? = null
)

package workout.viewmodels

/**
 * Default flags describe an idle screen: not loading, no success and no save error.
 */
data class RateAndSaveEvents(
    val loading: Boolean = false,
    val onConfirmProcessSuccess: Boolean = false,
    val onSaveError: Boolean = false
)

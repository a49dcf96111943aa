package app.config

import app.diet.DietAction

/**
 * Reports a DietAction on success or the exception on failure.
 */
interface ResultCallback {
    fun onSuccess(action: DietAction)
    fun onError(e: Exception)
}

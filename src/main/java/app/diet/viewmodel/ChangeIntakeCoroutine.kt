/*
 * Changes the intake through the repository on the IO dispatcher and posts the outcome to
 * intakeResult.
 */
package app.diet.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietViewModel.changeIntake(
    newIntakeId: Int,
    isTemporal: Boolean
) {
    when (val result = withContext(Dispatchers.IO) {
        dietRepository.changeIntake(newIntakeId, isTemporal)
    }) {
        is Result.Success -> {
            // Pairs the requested id with the returned data; a failure posts null instead.
            intakeResult.postValue(Pair(newIntakeId, result.data))
        }

        is Result.Failure -> {
            intakeResult.postValue(null)
        }
    }
}

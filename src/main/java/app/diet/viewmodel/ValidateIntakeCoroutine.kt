/*
 * Runs the intake validation request on the IO dispatcher and publishes whether it succeeded,
 * paired with the position, to validationResult.
 */
package app.diet.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietViewModel.validateIntakeCoroutine(position: Int, validate: Boolean, backValidate: Boolean) {
    val response = withContext(Dispatchers.IO) {
        dietRepository.validateIntake(position, validate, backValidate)
    }
    validationResult.value = Pair(response is Result.Success, position)
}

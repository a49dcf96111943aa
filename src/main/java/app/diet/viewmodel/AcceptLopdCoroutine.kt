/*
 * Calls the repository's LOPD acceptance on IO and posts whether it succeeded to lopdRequired.
 */
package app.diet.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietLOPDViewModel.acceptLOPD() {
    val result = withContext(Dispatchers.IO) { dietRepository.acceptLOPD() }
    lopdRequired.postValue(result is Result.Success)
}

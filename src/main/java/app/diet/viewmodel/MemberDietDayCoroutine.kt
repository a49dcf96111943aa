/*
 * Requests a member's diet day on IO; success posts the data, failures post null, except ErrorData
 * with code 6006, which posts true to isLoading.
 */
package app.diet.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietViewModel.getMemberDietDay(date: String, isTemporal: Boolean, intakeId: Int?) {
    when (val result = withContext(Dispatchers.IO) {
        dietRepository.requestMemberDietDay(date, isTemporal, intakeId)
    }) {
        is Result.Success -> {
            // A payload that is not a DietViewData posts null through the safe cast.
            dietData.postValue(result.data as? DietViewData)
        }

        is Result.Failure -> {
            // A non-ErrorData error has no code to check and posts null.
            when (val failure = result.error as? ErrorData) {
                null -> {
                    dietData.postValue(null)
                }
                else -> {
                    // error 6006 raises the same flag as a data view requesting LOPD
                    if (failure.code == 6006) {
                        isLoading.postValue(true)
                    } else {
                        dietData.postValue(null)
                    }
                }
            }
        }
    }
}

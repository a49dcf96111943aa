/*
 * Refreshes the diet for an enterprise and date on IO, posting the selected intake and the diet,
 * or a null intake on failure.
 */
package app.diet.viewmodel

import androidx.lifecycle.MutableLiveData
import apiresult.Result
import com.zalnerix.common.entities.api.diet.Diet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietViewModel.getInkateUpdate(newIntakeId: Int, date: String, enterpriseID: Int) {
    when (val result = withContext(Dispatchers.IO) {
        dietRepository.getDietUpdated(enterpriseID, date)
    }) {
        is Result.Success -> {
            // The intake comes from the fresh data by newIntakeId, and diet is cast to
            // MutableLiveData so it can be posted.
            intakeResult.postValue(Pair(newIntakeId, result.data.intakes[newIntakeId]))
            (diet as MutableLiveData<Diet>).postValue(result.data)
        }
        is Result.Failure -> {
            intakeResult.postValue(null)
        }
    }
}

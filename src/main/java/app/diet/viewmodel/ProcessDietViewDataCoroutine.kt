/*
 * A LOPD request posts true to isLoading; otherwise the menu goes to the repository and the data
 * is posted.
 */
package app.diet.viewmodel

import com.zalnerix.common.entities.api.diet.DietViewData

fun DietViewModel.processDietViewData(dietData: DietViewData) {
    when (dietData.requestLOPD) {
        true -> {
            isLoading.postValue(true)
        }
        else -> {
            dietRepository.menuDiet = dietData.menuDiet
            this.dietData.postValue(dietData)
        }
    }
}

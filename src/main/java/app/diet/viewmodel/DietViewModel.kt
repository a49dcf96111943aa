/*
 * Holds diet screen state in SingleLiveEvent fields and gives the view entry points that each
 * launch a suspend extension in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. Results come back through these fields rather than return values; for example,
 * validateIntakeCoroutine sets validationResult.
 */
package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.Intake
import kotlinx.coroutines.launch

class DietViewModel(val dietRepository: DietRepository, val settings: SettingsRepository) :
    ViewModel() {
    companion object {
        const val INITIAL_STATE = 0
    }

    val isLoading = SingleLiveEvent<Boolean>()
    val isSaving = SingleLiveEvent<Boolean>()
    val dietData = SingleLiveEvent<DietViewData>()
    /**
     * The first element says whether the repository call succeeded; the second is the intake
     * position it concerns.
     */
    val validationResult = SingleLiveEvent<Pair<Boolean, Int>>()
    val intakeResult = SingleLiveEvent<Pair<Int, Intake>>()
    val diet = SingleLiveEvent<Diet>()

    fun memberDietDay(date: String, useCache: Boolean, dietPosition: Int? = null) {
        viewModelScope.launch { getMemberDietDay(date, useCache, dietPosition) }
    }

    /**
     * isWorkoutDay is passed on as the third argument, backValidate, of validateIntakeCoroutine.
     */
    fun validateIntake(position: Int, isValidated: Boolean, isWorkoutDay: Boolean) {
        viewModelScope.launch { validateIntakeCoroutine(position, isValidated, isWorkoutDay) }
    }

    fun changeIntakeState(position: Int, isWorkoutDay: Boolean) {
        viewModelScope.launch { changeIntake(position, isWorkoutDay) }
    }
}

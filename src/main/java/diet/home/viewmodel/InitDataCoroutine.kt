/*
 * Extension that loads today's diet summary for the home screen, publishing a loading state and
 * then one final HomeDietUiState. The repository call runs on the IO dispatcher; a success with a
 * menu builds DietTodayData, two error codes set flags, and all else falls through to a plain
 * state. Every final state carries the center's diet-creation permission.
 */
package diet.home.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import diet.home.viewmodel.DietHomeViewModel.HomeDietUiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietHomeViewModel.initData() {
    // Replaces the whole state, so earlier data and flags are cleared while loading.
    uiState.value = HomeDietUiState(loading = true)
    val result = withContext(Dispatchers.IO) {
        // Locale.US keeps the yyyy-MM-dd string in ASCII digits whatever the device locale, and
        // fullRequest is false.
        val date = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(Calendar.getInstance().time)
        dietRepository.requestMemberDietDay(date, fullRequest = false)
    }
    when (result) {
        is Result.Success -> {
            val data = result.data
            if (data is DietViewData && data.menuDiet != null) {
                val menuDiet = data.menuDiet!!
                // dietPosition 0 reads kcals from workoutDiet; any other value, such as 1, reads
                // restDiet. The menu passed on comes from dietRepository.menuDiet, not from this
                // response.
                val workoutDiet = if (data.dietPosition == 0) menuDiet.workoutDiet else menuDiet.restDiet
                uiState.value = HomeDietUiState(
                    data = DietTodayData(
                        workoutDiet.kcalsCompleted.toInt(),
                        workoutDiet.kcalsObjetive.toInt(),
                        data.dietPosition,
                        dietRepository.menuDiet
                    ),
                    generateDiet = settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet
                )
                return
            }
        }
        is Result.Failure -> {
            val error = result.data
            // Code 6006 sets requestLOPD and code 6004 sets expiredDiet; both return early with no
            // diet data.
            if (error is ErrorData && error.code == 6006) {
                uiState.value = HomeDietUiState(
                    requestLOPD = true,
                    generateDiet = settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet
                )
                return
            } else if (error is ErrorData && error.code == 6004) {
                uiState.value = HomeDietUiState(
                    expiredDiet = true,
                    generateDiet = settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet
                )
                return
            }
        }
    }
    // Reached on success without a DietViewData menu and on any other failure, leaving only
    // generateDiet set.
    uiState.value = HomeDietUiState(generateDiet = settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet)
}

/*
 * Decides which diet option the diary tab offers for today and reports it through the callback.
 * Today's diet is requested on the IO dispatcher. A diet with a menu gives DIET with its data.
 * Otherwise the center permission decides between GENERATE_DIET and NOTHING, except that error
 * code 6006 always gives GENERATE_DIET.
 */
package app.diary.viewmodel

import app.diary.legacy.DietChoice
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkDietDataCoroutine(
    onResult: (diet: DietChoice?, data: DietViewData?) -> Unit,
    viewModel: TabDiaryViewModel
) {
    val dietResult = withContext(Dispatchers.IO) {
        // The yyyy-MM-dd pattern with Locale.US keeps the digits ASCII whatever the device locale
        // is: a four-digit year, a two-digit month and a two-digit day joined by hyphens.
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = formatDate.format(Calendar.getInstance().time)
        viewModel.dietRepository.requestMemberDietDay(today)
    }
    when (dietResult) {
        is Result.Success -> {
            val dietData = dietResult.data
            // A success whose data is not DietViewData, or has no menuDiet, is handled as if no
            // diet exists.
            if (dietData is DietViewData && dietData.menuDiet != null) {
                onResult(DietChoice.DIET, dietData)
            } else {
                // Unlike the diet request, the permission lookup runs on the caller's context.
                val center = viewModel.settingsRepository.getCenterSettingAndPermission()
                if (center.centerPermission.canMemberCreateDiet) onResult(
                    DietChoice.GENERATE_DIET,
                    null
                ) else onResult(DietChoice.NOTHING, null)
            }
        }

        is Result.Failure -> {
            val errorData = dietResult.data
            // Code 6006 ignores the permission when picking the mode and only passes the flag
            // inside the built DietViewData.
            if (errorData is ErrorData && errorData.code == 6006) {
                val center = viewModel.settingsRepository.getCenterSettingAndPermission()
                onResult(
                    DietChoice.GENERATE_DIET,
                    DietViewData(null, 0, true, center.centerPermission.canMemberCreateDiet)
                )
            } else {
                // Other failures match the empty-success branch, but they also pass a DietViewData
                // when generation is allowed.
                val center = viewModel.settingsRepository.getCenterSettingAndPermission()
                if (center.centerPermission.canMemberCreateDiet) onResult(
                    DietChoice.GENERATE_DIET,
                    DietViewData(null, 0, false, true)
                ) else onResult(DietChoice.NOTHING, null)
            }
        }
    }
}

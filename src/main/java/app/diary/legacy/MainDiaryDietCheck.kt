/*
 * Decides which diet state to show for today. It requests the member's diet for the current date
 * on the IO dispatcher, then maps the outcome and the center's canMemberCreateDiet permission to a
 * DietChoice for onDietResult. The permission lookup runs after withContext returns, on the
 * scope's own dispatcher, and each branch calls onDietResult once.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainDiaryViewModel.checkDietDataAction(
    onDietResult: (dietChoice: DietChoice, DietData: DietViewData?) -> Unit
) {
    viewModelScope.launch {
        when (val result = withContext(Dispatchers.IO) {
            // The date uses the device's time zone, so "today" follows the phone's clock.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                Calendar.getInstance().time
            )
            dietRepository.requestMemberDietDay(today)
        }) {
            is Result.Success -> {
                // A diet counts as present only when the payload is a DietViewData with a non-null
                // menuDiet; any other success falls through to the permission check, becoming
                // GENERATE_DIET if members may create diets, else NOTHING.
                if (result.data is DietViewData && result.data.menuDiet != null) {
                    onDietResult(DietChoice.DIET, result.data)
                } else if (settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet) {
                    onDietResult(DietChoice.GENERATE_DIET, null)
                } else {
                    onDietResult(DietChoice.NOTHING, null)
                }
            }
            is Result.Failure -> {
                // Error code 6006 is treated as a rest day: GENERATE_DIET is sent with restDay =
                // true even without permission, and canModify carries that permission instead.
                if (result.data is ErrorData && result.data.code == 6006) {
                    val canModify = settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet
                    onDietResult(DietChoice.GENERATE_DIET, DietViewData(restDay = true, canModify = canModify))
                } else {
                    if (settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet) {
                         onDietResult(DietChoice.GENERATE_DIET, DietViewData(restDay = false, canModify = true))
                    } else {
                        onDietResult(DietChoice.NOTHING, null)
                    }
                }
            }
        }
    }
}

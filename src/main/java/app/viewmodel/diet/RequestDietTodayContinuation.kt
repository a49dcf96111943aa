package app.viewmodel.diet

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DietTodayViewModel.requestDietToday() {
    val memberDiet = withContext(Dispatchers.IO) {
        // Locale.US keeps the digits ASCII whatever the device locale, while the date itself
        // follows the device's default time zone.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        dietRepository.requestMemberDietDay(currentDate)
    }

    when (memberDiet) {
        is Result.Success -> {
            val data = memberDiet.data
            if (data is DietViewData) {
                // A success payload that is not DietViewData, or that has no menuDiet, posts null.
                if (data.menuDiet != null) {
                    // position 0 selects the workout-day diet, anything else the rest-day diet
                    val diet = if (data.dietPosition == 0) data.menuDiet!!.workoutDiet else data.menuDiet!!.restDiet
                    // The menuDiet passed on is the repository's property, not data.menuDiet from
                    // this response.
                    val menuDiet = dietRepository.menuDiet
                    dietTodayState.postValue(DietTodayData(diet.kcalsCompleted.toInt(), diet.kcalsObjetive.toInt(), data.dietPosition, menuDiet))
                } else dietTodayState.postValue(null)
            } else dietTodayState.postValue(null)
        }
        is Result.Failure -> {
            val errorData = memberDiet.data
            if (errorData is ErrorData) {
                // Only errorCode is set; the other DietTodayData fields keep their defaults.
                dietTodayState.postValue(DietTodayData(errorCode = errorData.code))
            } else dietTodayState.postValue(null)
        }
    }
}

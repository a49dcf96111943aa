/*
 * Fetches the member's diet for the current day and turns it into the diet-summary state. It first
 * publishes a loading state, then asks dietRepository on the IO dispatcher for today's date with
 * caching allowed. A success, or a failure the member can act on, stores dietTodayData and emits a
 * state with navToDiet. Other failures emit one-off events instead.
 */
package center.accountselector

import apiresult.Result
import center.accountselector.MyCenterViewModel.Event
import center.accountselector.MyCenterViewModel.State
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestDietToday(viewModel: MyCenterViewModel) = with(viewModel) {
    _uiState.value = State(
        loading = true
    )
    val dieteResult = withContext(Dispatchers.IO) {
        // Locale.US keeps the date digits ASCII whatever the device locale, and the day is taken
        // in the default time zone.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Calendar.getInstance().time)
        dietRepository.requestMemberDietDay(
            date = today,
            useCache = true
        )
    }
    if (dieteResult is Result.Success) {
        val data = dieteResult.data
        dietTodayData = if (data is DietViewData) {
            val menuDiet = data.menuDiet
            if (menuDiet != null) {
                // A dietPosition of 0 selects the workout-day menu, and any other value selects
                // the rest-day menu.
                val workoutDiet = if (data.dietPosition == 0) {
                    menuDiet.workoutDiet
                } else {
                    menuDiet.restDiet
                }
                DietTodayData(
                    caloriesConsumed = workoutDiet.kcalsCompleted.toInt(),
                    caloriesScore = workoutDiet.kcalsObjetive.toInt(),
                    dietPosition = data.dietPosition,
                    dietDay = menuDiet
                )
            } else {
                null
            }
        } else {
            null
        }
        // navToDiet is set even when dietTodayData ends up null, for example when menuDiet is
        // missing.
        _uiState.value = State(
            dietTodayData = dietTodayData,
            navToDiet = true
        )
    } else if (dieteResult is Result.Failure) {
        val error = dieteResult.data
        if (error is ErrorData) {
            val errorCode = error.code
            // Codes 6004 and 6005 open the diet screen only if canMemberCreateDiet() is true;
            // otherwise the contact dialog is shown. Any other code, such as 500, always goes to
            // the diet screen carrying that errorCode.
            if ((errorCode != 6004 && errorCode != 6005) || canMemberCreateDiet()) {
                dietTodayData = DietTodayData(
                    errorCode = errorCode
                )
                _uiState.value = State(
                    dietTodayData = dietTodayData,
                    navToDiet = true
                )
            } else {
                _events.value = Event(
                    showContactDialog = true
                )
            }
        } else {
            // A failure without ErrorData is reported as showDialogError and
            // dietTodayData is left unchanged.
            _events.value = Event(
                showDialogError = true
            )
        }
    }
}

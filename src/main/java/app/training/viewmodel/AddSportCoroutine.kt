/*
 * Follows the same flow as adding an activity, but the single AddExercise carries idSport instead
 * of idActivity, so the repository call records a sport session in the given routine week and day.
 */
package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.addSport(
    sport: Sport,
    basicData: AddOrReplaceBasicData,
    braroVia: BraroVia,
    description: String
){
    val param = arrayListOf(
        AddExercise(
            idSport = sport.id,
            idWorkoutHeader = basicData.idWorkoutHeader,
            numberWeek = basicData.numberWeek,
            numberDay = basicData.numberDay,
            distance = braroVia.distance,
            time = braroVia.duration,
            description = description
        )
    )

    // The request runs on the IO dispatcher, and the caller resumes on its own context once it
    // returns, so saveSuccess is set there.
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.addExerciseActivityOrSportSession(
            basicData.idWorkoutHeader,
            param
        )
    }
    saveSuccess.value = result is Result.Success
}

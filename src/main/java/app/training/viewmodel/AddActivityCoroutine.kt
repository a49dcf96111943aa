/*
 * Saves a new activity entry into a routine day. It wraps the activity id, the header, week and
 * day from basicData, and the distance and duration from braroVia into a single AddExercise. It
 * sends that through the repository on the IO dispatcher and reports the outcome as a Boolean in
 * saveSuccess.
 */
package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.addActivity(
    activity: Activity,
    basicData: AddOrReplaceBasicData,
    braroVia: BraroVia,
    description: String
){
    val param = arrayListOf(
        AddExercise(
            idActivity = activity.id,
            idWorkoutHeader = basicData.idWorkoutHeader,
            numberWeek = basicData.numberWeek,
            numberDay = basicData.numberDay,
            distance = braroVia.distance,
            time = braroVia.duration,
            description = description
        )
    )

    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.addExerciseActivityOrSportSession(
            basicData.idWorkoutHeader,
            param
        )
    }
    // Any result other than Success posts false.
    saveSuccess.value = result is Result.Success
}

package app.training.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import apiresult.Result

//Sustituye el elemento por el ejercicio, deporte o actividad seleccionado y avisa de si ha ido bien
suspend fun AddOrReplaceExerciseViewModel.replaceElementCoroutine(element: Exercise) {

    // Filter types 5, 6 and 7 take the id from the selected exercise instead of from the
    // sub-filter's selection.
    val replaceActivityFilter =
        (elementsToAddOrReplace.filterExerciseControl.filterType == 5 ||
                elementsToAddOrReplace.filterExerciseControl.filterType == 7 ||
                elementsToAddOrReplace.filterExerciseControl.filterType == 6)

    // Each branch calls first() on its selection, which throws if that list is empty. The matching
    // item must therefore be selected before this is called.
    val activityOrSportId = when {
        replaceActivityFilter ->
            elementsToAddOrReplace.elementsSelectedToAddOrReplace.exercisesSelected.first().id

        elementsToAddOrReplace.filterExerciseControl.subFilterId == 13 ->
            elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.first().id

        else -> elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.first().id
    }

    // The new element's kind: the exercises' filter type (5, 6 or 7), else the sub-filter (13 for
    // a sport, any other value for an activity).
    val result = addOrReplaceExerciseRepository.replaceElement(
        exerciseToReplace = element,
        idExerciseReplace = activityOrSportId,
        idExerciseType = element.idTypeWorkout,
        numRm = 0,
        idWorkoutDetail = if (replaceActivityFilter) elementsToAddOrReplace.filterExerciseControl.filterType
            else elementsToAddOrReplace.filterExerciseControl.subFilterId
    )
    // Any non-success result, including a failure, is reported as false.
    replaceSuccess.value = result is Result.Success
}

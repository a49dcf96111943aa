/*
 * Collects the selected items into a list of AddExercise requests, sends that list in one
 * repository call and stores whether the call succeeded in replaceSuccess. The filter type picks
 * the exercise list, and for any other type the subfilter picks sports, activities or both. Every
 * entry shares the given workout header, week and day, and sets just one of idExercise, idSport or
 * idActivity.
 */
package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.launch

/**
 * Agrega a la sesión los elementos seleccionados.
 *
 * @param idWorkoutHeader [Int]
 * @param numberWeek [Int]
 * @param numberDay [Int]
 */
fun AddOrReplaceExerciseViewModel.addElements(
    idWorkoutHeader: Int,
    numberWeek: Int,
    numberDay: Int
) = viewModelScope.launch {

    val getTypeFilter =
        elementsToAddOrReplace.filterExerciseControl.filterType//Principal filtro ejercicio,actividad,todo
    val getSubFilter =
        elementsToAddOrReplace.filterExerciseControl.subFilterId //Subfiltro si selecciona todo

    // Built fresh on each call, and if nothing is selected it stays empty and is still sent.
    val listToSend: ArrayList<AddExercise> = arrayListOf()
    // Filter types 5, 6 and 7 read only the selected exercises and ignore the subfilter, so type 6
    // with subfilter 13 still sends exercises.
    when (getTypeFilter) {
        //Estos  filtros son ejercicios
        5, 7, 6 -> {
            for (item in elementsToAddOrReplace.elementsSelectedToAddOrReplace
                .exercisesSelected) {
                listToSend.add(
                    AddExercise(
                        idWorkoutHeader = idWorkoutHeader,
                        idExercise = item.id,
                        numberWeek = numberWeek,
                        numberDay = numberDay
                    )
                )
            }
        }

        else -> {
            // Reached only for filter types other than 5, 6 and 7; for example, type 1 with
            // subfilter 0 sends only the selected activities.
            when (getSubFilter) {
                //Subfiltro sport
                13 -> {
                    for (item in elementsToAddOrReplace.elementsSelectedToAddOrReplace
                        .sportsSelected) {
                        listToSend.add(
                            AddExercise(
                                idWorkoutHeader = idWorkoutHeader,
                                idSport = item.id,
                                numberWeek = numberWeek,
                                numberDay = numberDay
                            )
                        )
                    }
                }
                //Subfiltro activity
                0 -> {
                    for (item in elementsToAddOrReplace.elementsSelectedToAddOrReplace
                        .activitiesSelected) {
                        listToSend.add(
                            AddExercise(
                                idWorkoutHeader = idWorkoutHeader,
                                idActivity = item.id,
                                numberWeek = numberWeek,
                                numberDay = numberDay
                            )
                        )
                    }
                }
                //Este es el subfiltro para todo enviar actividades y los deportes
                else -> {
                    // Sports are appended before activities, so two sports and three activities
                    // give five entries with the sports first.
                    for (item in elementsToAddOrReplace.elementsSelectedToAddOrReplace
                        .sportsSelected) {
                        listToSend.add(
                            AddExercise(
                                idWorkoutHeader = idWorkoutHeader,
                                idSport = item.id,
                                numberWeek = numberWeek,
                                numberDay = numberDay
                            )
                        )
                    }

                    for (item in elementsToAddOrReplace.elementsSelectedToAddOrReplace
                        .activitiesSelected) {
                        listToSend.add(
                            AddExercise(
                                idWorkoutHeader = idWorkoutHeader,
                                idActivity = item.id,
                                numberWeek = numberWeek,
                                numberDay = numberDay
                            )
                        )
                    }
                }

            }
        }
    }


    // The header id is passed as its own argument and also inside every entry of the list.
    val response = addOrReplaceExerciseRepository.addExerciseActivityOrSportSession(
        idWorkoutHeader,
        listToSend
    )

    // True only for Result.Success, and any other result sets it to false, so observers get a
    // value either way.
    replaceSuccess.value = response is Result.Success

}

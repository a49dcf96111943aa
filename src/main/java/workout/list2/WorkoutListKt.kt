/*
 * Top-level functions that edit a workout's item list, made of plain exercises, blocks and super
 * series that each hold their own exercises, and return the list to show next. Each call walks the
 * list, finds its target by `order`, and sometimes also by `idExercise`. `order` therefore acts as
 * the position key, and `renumberItems` resets it to 1..n after removals. Super-series edits keep
 * every member's series count equal to the group's `numberOfSeries` through `adjustSeries`. Some
 * functions build copies and others change the passed items in place, so callers may see their own
 * objects altered.
 */
package workout.list2

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun updateSuperSerie(
    order: Int,
    name: String,
    numberOfSeries: Int,
    restTime: Int,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    // The matching super series is changed in place through apply, not copied, so the caller's
    // instance gets the new values. Every member exercise is copied with the group's rest time,
    // and its series are padded or cut to the new count.
    return items.map { item ->
        if (item.order == order && item.type == WorkoutItemType.SUPERSERIES) {
            (item as WorkoutSuperSerieItem).apply {
                this.name = name
                this.numberOfSeries = numberOfSeries
                this.restTime = restTime
                val newExercises = ArrayList<WorkoutExerciseItem>()
                newExercises.addAll(exercises.map { exercise ->
                    exercise.copy(
                        restTime = restTime,
                        series = ArrayList(adjustSeries(numberOfSeries, exercise.series))
                    )
                })
                this.exercises = newExercises
            }
        }
        item
    } as ArrayList<WorkoutItem>
}

/**
 * Exercises are matched by `order` only, so the `idExercise` of `exerciseToDelete` plays no part
 * in which one is removed.
 */
fun deleteExerciseFromSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exerciseToDelete: WorkoutExerciseItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val updatedItems = items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            val newExercises = ArrayList<WorkoutExerciseItem>()
            newExercises.addAll(item.exercises.filter { it.order != exerciseToDelete.order })
            // Closes the gap in member numbering: members 1,2,3 with 2 removed become 1,2.
            renumberItems(newExercises)
            item.copy(exercises = newExercises)
        } else {
            item
        }
    }
    // Super series left without exercises are dropped
    return renumberItems(updatedItems.filter { !(it is WorkoutSuperSerieItem && it.exercises.isEmpty()) })
}

/**
 * Every item whose `order` equals that of any item in `itemsToDelete` is dropped, so the two lists
 * must share the same numbering. The survivors are then renumbered in place.
 */
fun removeItems(itemsToDelete: List<WorkoutItem>, items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = ArrayList<WorkoutItem>()
    newItems.addAll(items)
    var remainingItems: List<WorkoutItem> = newItems.toMutableList()
    itemsToDelete.forEach { removeItem ->
        remainingItems = remainingItems.filter { item -> removeItem.order != item.order }
    }
    return renumberItems(remainingItems)
}

/**
 * Copies the series of `exerciseToCloneLoads` onto the selected member of a super series.
 * `exerciseSelected.id` is passed as the first argument of each series copy, and the result is
 * fitted to the group's `numberOfSeries`. For example, a source with 5 series in a 3-series group
 * keeps only the first 3.
 */
fun cloneLoadsToSuperSerieExercise(
    superSerie: WorkoutSuperSerieItem,
    exerciseSelected: WorkoutExerciseItem,
    exerciseToCloneLoads: WorkoutExerciseItem,
    items: List<WorkoutItem>
) = items.map { item ->
    if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
        val newExercises = ArrayList<WorkoutExerciseItem>()
        val numberOfSeries = item.numberOfSeries
        item.exercises.forEach { it ->
            if (it.idExercise == exerciseSelected.idExercise && it.order == exerciseSelected.order) {
                val newSeries = exerciseToCloneLoads.series.map { series ->
                    series.copy(exerciseSelected.id)
                }
                newExercises.add(it.copy(series = ArrayList(adjustSeries(numberOfSeries, newSeries))))
            } else {
                newExercises.add(it)
            }
        }
        item.copy(exercises = newExercises)
    } else {
        item
    }
} as ArrayList<WorkoutItem>

/**
 * Only top-level exercises are searched. The cloned series are not fitted to any count, so the
 * target takes exactly as many series as the source has.
 */
fun cloneLoadsToExercise(
    exerciseSelected: WorkoutExerciseItem,
    exerciseToCloneLoads: WorkoutExerciseItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item is WorkoutExerciseItem) {
            if (item.idExercise == exerciseSelected.idExercise && item.order == exerciseSelected.order) {
                item.copy(series = ArrayList(exerciseToCloneLoads.series.map { series ->
                    series.copy(exerciseSelected.id)
                }))
            } else item
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Matches by both `idExercise` and `order`. The passed `newExercise` object is itself changed and
 * inserted, taking the old item's position and the plain exercise type.
 */
fun replaceExerciseItem(
    exerciseToReplace: WorkoutExerciseItem,
    newExercise: WorkoutExerciseItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item is WorkoutExerciseItem) {
            if (item.idExercise == exerciseToReplace.idExercise && item.order == exerciseToReplace.order) {
                newExercise.apply {
                    order = item.order
                    type = WorkoutItemType.EXERCISE
                    // An exercise marked N0T_INTEGRATION is stored as UNKNOW_MACHINE when it
                    // becomes a top-level item; any other platform value is kept.
                    idWorkoutPlatform = if (idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                        WorkoutPlatformType.UNKNOW_MACHINE
                    } else idWorkoutPlatform
                }
            } else item
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Replacement happens only when the exercise being replaced has platform N0T_INTEGRATION;
 * otherwise the group is copied with its members unchanged.
 */
fun replaceManualExerciseInSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exerciseToReplace: WorkoutExerciseItem,
    newExercise: WorkoutExerciseItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            val newExercises = ArrayList<WorkoutExerciseItem>()
            val numberOfSeries = item.numberOfSeries
            val restTime = item.restTime
            item.exercises.forEach {
                if (it.idExercise == exerciseToReplace.idExercise && it.order == exerciseToReplace.order && exerciseToReplace.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    newExercises.add(
                        newExercise.apply {
                            order = it.order
                            type = WorkoutItemType.EXERCISE_IN_SUPERSERIE
                            idWorkoutSuperSerie = superSerie.id
                            this.restTime = restTime
                            series = ArrayList(adjustSeries(numberOfSeries, series))
                        }
                    )
                } else newExercises.add(it)
            }
            item.copy(exercises = newExercises)
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Matches top-level exercises by `order` alone and stores a copy, so the list does not hold the
 * caller's instance.
 */
fun updateExerciseByOrder(exercise: WorkoutExerciseItem, items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item is WorkoutExerciseItem) {
            if (item.order == exercise.order) {
                exercise.copy()
            } else item
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Only the listed fields are taken from `exerciseToEdit`. Order, rest time, group id and all other
 * fields stay as they are on the existing member. The series go into a new list, so later changes
 * to that list do not reach the editor's copy.
 */
fun editExerciseInSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exerciseToEdit: WorkoutExerciseItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            val newExercises = ArrayList<WorkoutExerciseItem>()
            newExercises.addAll(item.exercises.map {
                if (it.idExercise == exerciseToEdit.idExercise && it.order == exerciseToEdit.order) {
                    it.copy(
                        idExercise = exerciseToEdit.idExercise,
                        type = WorkoutItemType.EXERCISE_IN_SUPERSERIE,
                        title = exerciseToEdit.title,
                        description = exerciseToEdit.description,
                        image = exerciseToEdit.image,
                        imageThumbnail = exerciseToEdit.imageThumbnail,
                        video = exerciseToEdit.video,
                        videoEmbedded = exerciseToEdit.videoEmbedded,
                        typeWorkout = exerciseToEdit.typeWorkout,
                        observationStaff = exerciseToEdit.observationStaff,
                        observationMember = exerciseToEdit.observationMember,
                        state = exerciseToEdit.state,
                        cancellationReasonExercise = exerciseToEdit.cancellationReasonExercise,
                        series = ArrayList<WorkoutSeries>().apply {
                            addAll(exerciseToEdit.series)
                        }
                    )
                } else it
            })
            item.copy(exercises = newExercises)
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Renames in place every item with the given order, whatever its type.
 */
fun renameItemsByOrder(order: Int, items: List<WorkoutItem>, name: String): ArrayList<WorkoutItem> {
    return items.map { item ->
        if (item.order == order) {
            item.apply { this.name = name }
        } else item
    } as ArrayList<WorkoutItem>
}

/**
 * Returns `items` itself, unchanged, when no super series has that order.
 */
fun ungroupSuperSerie(order: Int, items: List<WorkoutItem>): List<WorkoutItem> {
    val superSerie = items.find {
        it.order == order && it is WorkoutSuperSerieItem
    } as WorkoutSuperSerieItem? ?: return items
    // The group is removed and the rest renumbered. Its members are then changed in place into
    // plain exercises and added at the end, and the whole list is renumbered. For example, A(1),
    // S(2){x,y}, B(3) becomes A1, B2, x3, y4. Members keep their series and rest time.
    return renumberItems(ArrayList<WorkoutItem>().apply {
        addAll(removeItemsByOrder(order, items))
        val superSeriesToExercise = superSerie.exercises.map { exercise ->
            exercise.type = WorkoutItemType.EXERCISE
            exercise.idWorkoutSuperSerie = null
            exercise
        }
        addAll(superSeriesToExercise)
    })
}

/**
 * Drops every item with the given order, then numbers the remaining items 1..n.
 */
fun removeItemsByOrder(order: Int, items: List<WorkoutItem>) = renumberItems(items.filter {
    it.order != order
})

/**
 * Sets each item's `order` in place to its 1-based position, so the objects in the input list are
 * changed too. For example, orders 1,3,5 become 1,2,3.
 */
fun renumberItems(items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    return items.mapIndexed { index, item ->
        item.order = index + 1
        item
    } as ArrayList<WorkoutItem>
}

/**
 * The new member list is renumbered in place before it is set, so the caller's exercises get
 * orders 1..n. Their series are not fitted to the group's count.
 */
fun setSuperSerieExercises(
    superSerie: WorkoutSuperSerieItem,
    exercises: ArrayList<WorkoutExerciseItem>,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    return items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            item.copy(exercises = renumberItems(exercises) as ArrayList<WorkoutExerciseItem>)
        } else {
            item
        }
    } as ArrayList<WorkoutItem>
}

/**
 * New members are numbered after the existing ones using the current count. With 2 members, the
 * first added exercise gets 3 and the next gets 4, which assumes members are already numbered
 * 1..n.
 */
fun addExerciseBankItemsToSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    newExercises: List<ExerciseBankItem>,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    return items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            val exercises = ArrayList<WorkoutExerciseItem>()
            val numberOfSeries = item.numberOfSeries
            val restTime = item.restTime
            exercises.addAll(item.exercises)
            newExercises.forEach { exerciseBank ->
                val exercise = WorkoutExerciseItem.Builder()
                    .idExercise(exerciseBank.id)
                    .idWorkoutSuperseries(superSerie.id)
                    .title(exerciseBank.title)
                    .order(exercises.size + 1)
                    .type(WorkoutItemType.EXERCISE_IN_SUPERSERIE)
                    .typeWorkout(exerciseBank.idTypeObjetive)
                    .video(exerciseBank.urlVideoCustom ?: exerciseBank.urlVideo)
                    .videoEmbedded(exerciseBank.urlVideoCustomEmbedded ?: exerciseBank.urlVideoEmbedded)
                    .image(exerciseBank.image.url)
                    .imageThumbnail(
                        exerciseBank.imageSecondary?.url
                            ?: "https://cdn.example/tasks/no-photo.jpg"
                    )
                    .description(exerciseBank.description)
                    .restTime(restTime)
                    .idMuscleGroup(exerciseBank.idGroupMuscle)
                    .muscleGroupSet(exerciseBank.groupMuscleSet)
                    .muscleGroup(exerciseBank.groupMuscle)
                    .series(
                        ArrayList(
                            adjustSeries(
                                numberOfSeries,
                                listOf(
                                    WorkoutSeries.Builder()
                                        .numberSerie(1)
                                        .volumen(null, null)
                                        .intensity(null, null)
                                        .effort(null, null)
                                        .build()
                                )
                            )
                        )
                    )
                    .build()
                // Adding here, before the next exercise is built, is what gives the next exercise
                // the next order number.
                exercises.add(exercise)
            }
            item.copy(exercises = exercises)
        } else item
    } as ArrayList<WorkoutItem>
}

/**
 * Bank exercises are appended as top-level items with a 60 s rest and one series that has empty
 * volume, intensity and effort. The order is the list size plus 1, and the list is not renumbered
 * afterwards.
 */
fun addExerciseBankItems(exercises: List<ExerciseBankItem>, items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = ArrayList<WorkoutItem>()
    newItems.addAll(items)
    exercises.forEach { exerciseBank ->
        val item = WorkoutExerciseItem.Builder()
            .idExercise(exerciseBank.id)
            .title(exerciseBank.title)
            .order(newItems.size + 1)
            .type(WorkoutItemType.EXERCISE)
            .typeWorkout(exerciseBank.idTypeObjetive)
            .video(exerciseBank.urlVideoCustom ?: exerciseBank.urlVideo)
            .videoEmbedded(exerciseBank.urlVideoCustomEmbedded ?: exerciseBank.urlVideoEmbedded)
            .image(exerciseBank.image.url)
            .imageThumbnail(
                exerciseBank.imageSecondary?.url
                    ?: "https://cdn.example/tasks/no-photo.jpg"
            )
            .description(exerciseBank.description)
            .idMuscleGroup(exerciseBank.idGroupMuscle)
            .muscleGroup(exerciseBank.groupMuscle)
            .muscleGroupSet(exerciseBank.groupMuscleSet)
            .restTime(60)
            .series(series = ArrayList<WorkoutSeries>().apply {
                add(
                    WorkoutSeries.Builder()
                        .numberSerie(1)
                        .volumen(null, null)
                        .intensity(null, null)
                        .effort(null, null)
                        .build()
                )
            })
            .build()
        newItems.add(item)
    }
    return newItems
}

/**
 * The block is appended last and the whole list is then renumbered, so all items end up numbered
 * 1..n.
 */
fun addBlock(nameNewBlock: String, items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = ArrayList<WorkoutItem>()
    newItems.addAll(items)
    newItems.add(WorkoutBlockItem.Builder().name(nameNewBlock).order(items.size + 1).build())
    return renumberItems(newItems)
}

/**
 * The passed exercise is changed in place and placed last with order size + 1. An N0T_INTEGRATION
 * platform becomes UNKNOW_MACHINE here, the same mapping as in `replaceExerciseItem`.
 */
fun appendExercise(exercise: WorkoutExerciseItem, items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = ArrayList<WorkoutItem>()
    newItems.addAll(items)
    exercise.apply {
        order = newItems.size + 1
        type = WorkoutItemType.EXERCISE
        idWorkoutPlatform = if (idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
            WorkoutPlatformType.UNKNOW_MACHINE
        } else idWorkoutPlatform
    }
    newItems.add(exercise)
    return newItems
}

// Pads with copies of the last series, or truncates, to reach numberOfSeries
fun adjustSeries(
    numberOfSeries: Int,
    series: List<WorkoutSeries>
): List<WorkoutSeries> {
    // With 2 series and a target of 4, copies of the last series are added with `numberSerie` 3
    // and 4, so they keep its loads. Padding calls `last()`, which throws NoSuchElementException
    // when `series` is empty and the target is above zero.
    return if (series.size < numberOfSeries) {
        val newSeries = mutableListOf<WorkoutSeries>()
        newSeries.addAll(series)
        var seriesTotal = series.size
        while (seriesTotal < numberOfSeries) {
            val newSerie = series.last().copy(numberSerie = ++seriesTotal)
            newSeries.add(newSerie)
        }
        newSeries
    } else if (series.size > numberOfSeries) {
        // Extra series are cut from the end; a target of 0 gives an empty list.
        series.take(numberOfSeries)
    } else {
        // A new list is returned even when the size already matches, so callers never share the
        // input list.
        ArrayList(series)
    }
}

/**
 * True when any top-level exercise or any super-series member is PENDING. Blocks never count as
 * pending.
 */
fun hasPendingExercises(items: List<WorkoutItem>): Boolean {
    return items.any { item ->
        (item is WorkoutExerciseItem && item.state == StateExercise.PENDING) ||
                (item is WorkoutSuperSerieItem && hasPendingExercises(item.exercises))
    }
}

fun groupIntoSuperSerie(
    superSerieName: String,
    exercisesSelected: ArrayList<WorkoutItem>,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    // The group's series count comes from the first selected exercise and is read before any
    // series are changed. It is 0 when nothing is selected.
    val series = (exercisesSelected.firstOrNull() as WorkoutExerciseItem?)?.series?.size ?: 0
    val itemsWithoutGroups = ArrayList<WorkoutItem>()
    // Removal matches on `order`, so it has to run before the selected exercises get their member
    // numbers below. The remaining items are renumbered, and the new group is appended after them.
    itemsWithoutGroups.addAll(removeItems(exercisesSelected, items))
    val superSerieBuilder = WorkoutSuperSerieItem.Builder()
        .name(superSerieName)
        .order(itemsWithoutGroups.size + 1)
        .restTime(60)
        .numberOfSeries(series)
    val exercises = ArrayList<WorkoutExerciseItem>().apply {
        // For example, with 5 items and orders 2 and 4 selected, the rest become 1,2,3, the group
        // gets 4, and the members become 1 and 2. Each selected item is cast to
        // WorkoutExerciseItem and changed in place.
        exercisesSelected.onEachIndexed { index, item ->
            val exercise = item as WorkoutExerciseItem
            exercise.type = WorkoutItemType.EXERCISE_IN_SUPERSERIE
            exercise.restTime = 60
            exercise.order = index + 1
            exercise.series = ArrayList(adjustSeries(series, exercise.series))
            add(exercise)
        }
    }
    itemsWithoutGroups.add(superSerieBuilder.exercises(exercises = exercises).build())
    return itemsWithoutGroups
}

/**
 * Copies the top-level exercise being replaced, so its order, series, state and rest time are kept
 * while the content fields come from the bank item. Its platform is set to N0T_INTEGRATION.
 */
fun replaceExercise(
    exerciseToReplace: WorkoutExerciseItem,
    newExercise: ExerciseBankItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item is WorkoutExerciseItem) {
            if (item.idExercise == exerciseToReplace.idExercise && item.order == exerciseToReplace.order) {
                exerciseToReplace.copy(
                    idExercise = newExercise.id,
                    title = newExercise.title,
                    video = newExercise.urlVideoCustom ?: newExercise.urlVideo,
                    videoEmbedded = newExercise.urlVideoCustomEmbedded
                        ?: newExercise.urlVideoEmbedded,
                    image = newExercise.image.url,
                    imageThumbnail = newExercise.imageSecondary?.url
                        ?: "https://cdn.example/tasks/no-photo.jpg",
                    description = newExercise.description,
                    idMuscleGroup = newExercise.idGroupMuscle,
                    muscleGroupSet = newExercise.groupMuscleSet,
                    muscleGroup = newExercise.groupMuscle,
                    idWorkoutPlatform = WorkoutPlatformType.N0T_INTEGRATION
                )
            } else item
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * The new member keeps the old one's order, series, state and cancellation reason, and takes the
 * group's rest time. The group id comes from the `superSerie` argument.
 */
fun replaceExerciseInSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exerciseToReplace: WorkoutExerciseItem,
    newExercise: ExerciseBankItem,
    items: List<WorkoutItem>
): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            val newExercises = ArrayList<WorkoutExerciseItem>()
            val restTime = item.restTime
            item.exercises.forEach {
                if (it.idExercise == exerciseToReplace.idExercise && it.order == exerciseToReplace.order) {
                    newExercises.add(
                        WorkoutExerciseItem.Builder()
                            .idExercise(newExercise.id)
                            .idWorkoutSuperseries(superSerie.id)
                            .title(newExercise.title)
                            .order(exerciseToReplace.order)
                            .type(WorkoutItemType.EXERCISE_IN_SUPERSERIE)
                            .typeWorkout(newExercise.idTypeObjetive)
                            .video(newExercise.urlVideoCustom ?: newExercise.urlVideo)
                            .videoEmbedded(
                                newExercise.urlVideoCustomEmbedded
                                    ?: newExercise.urlVideoEmbedded
                            )
                            .image(newExercise.image.url)
                            .imageThumbnail(
                                newExercise.imageSecondary?.url
                                    ?: "https://cdn.example/tasks/no-photo.jpg"
                            )
                            .description(newExercise.description)
                            .restTime(restTime)
                            .idMuscleGroup(newExercise.idGroupMuscle)
                            .muscleGroupSet(newExercise.groupMuscleSet)
                            .muscleGroup(newExercise.groupMuscle)
                            .series(ArrayList(exerciseToReplace.series))
                            .idWorkoutPlatform(WorkoutPlatformType.N0T_INTEGRATION)
                            .state(exerciseToReplace.state)
                            .cancellationReason(exerciseToReplace.cancellationReasonExercise)
                            .build()
                    )
                } else newExercises.add(it)
            }
            item.copy(exercises = newExercises)
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

fun updateItemsState(
    items: List<WorkoutItem>,
    itemsToUpdate: List<WorkoutItem>,
    newState: StateExercise,
    cancellationReason: CancellationReasonWorkout?
): ArrayList<WorkoutItem> {
    // Items are matched with `contains`, which uses `equals`. For a super series, the new state
    // and reason go to every member, not to the group item. A null reason replaces any earlier
    // one, and blocks are left unchanged.
    val newItems = items.map { item ->
        if (itemsToUpdate.contains(item)) {
            when (item) {
                is WorkoutSuperSerieItem -> {
                    val exercisesUpdated = ArrayList<WorkoutExerciseItem>().apply {
                        item.exercises.forEach {
                            add(
                                it.copy(
                                    state = newState,
                                    cancellationReasonExercise = cancellationReason
                                )
                            )
                        }
                    }
                    item.copy(exercises = exercisesUpdated)
                }
                is WorkoutExerciseItem -> item.copy(
                    state = newState,
                    cancellationReasonExercise = cancellationReason
                )
                else -> item
            }
        } else item
    }
    return newItems as ArrayList<WorkoutItem>
}

/**
 * Only PENDING exercises become COMPLETED; other states stay as they are. Top-level exercises are
 * changed in place, while super series keep their own instance but get a new member list of
 * copies.
 */
fun completePendingExercises(items: List<WorkoutItem>): ArrayList<WorkoutItem> {
    val newItems = items.map { item ->
        when (item) {
            is WorkoutExerciseItem -> {
                if (item.state == StateExercise.PENDING) {
                    item.state = StateExercise.COMPLETED
                }
                item
            }
            is WorkoutSuperSerieItem -> {
                item.exercises = ArrayList(
                    item.exercises.map {
                        if (it.state == StateExercise.PENDING) {
                            it.copy(state = StateExercise.COMPLETED)
                        } else it
                    }
                )
                item
            }
            else -> item
        }
    }
    return newItems as ArrayList<WorkoutItem>
}

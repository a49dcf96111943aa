/*
 * Maps numeric intake ids to meal kinds and their string resources, and turns an id into the
 * localized meal name through a Context.
 */
package com.zalnerix.common.entities.api.diet

import android.content.Context

import com.proyecto.sportclub.custom.R

/**
 * Each constant pairs an id with a string resource; ids do not follow declaration order, e.g.
 * PRE_WORKOUT is 49 and POST_WORKOUT is 12.
 */
enum class DietIntakeType(var id: Int, var resourceString: Int) {
    BREAKFAST(1, R.string.txt_breakfast),
    MIDMORNING(2, R.string.txt_midmorning),
    LUNCH(3, R.string.txt_lunch),
    PRE_WORKOUT(49, R.string.txt_pre_workout),
    POST_WORKOUT(12, R.string.txt_post_workout),
    SNACK(4, R.string.txt_snack),
    SECOND_SNACK(5, R.string.txt_second_snack),
    DINNER(6, R.string.txt_dinner),
    REDINNER(7, R.string.txt_re_dinner);

    companion object {
        /**
         * Compares intakeId with each constant's id in turn and returns the matching constant's
         * string, so 12 yields the POST_WORKOUT text. An id that matches no constant returns the
         * literal "NONE" instead of a resource string.
         */
        fun getResStringWithIntakeType(context: Context, intakeId: Int) =
            when {
                intakeId == BREAKFAST.id ->
                    context.getString(BREAKFAST.resourceString)

                intakeId == MIDMORNING.id ->
                    context.getString(MIDMORNING.resourceString)

                intakeId == LUNCH.id ->
                    context.getString(LUNCH.resourceString)

                intakeId == PRE_WORKOUT.id ->
                    context.getString(PRE_WORKOUT.resourceString)

                intakeId == POST_WORKOUT.id ->
                    context.getString(POST_WORKOUT.resourceString)

                intakeId == SNACK.id ->
                    context.getString(SNACK.resourceString)

                intakeId == DINNER.id ->
                    context.getString(DINNER.resourceString)

                intakeId == SECOND_SNACK.id ->
                    context.getString(SECOND_SNACK.resourceString)

                intakeId == REDINNER.id ->
                    context.getString(REDINNER.resourceString)

                else -> {
                    "NONE"
                }
            }
    }
}

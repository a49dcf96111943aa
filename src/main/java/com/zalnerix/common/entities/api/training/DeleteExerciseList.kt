/*
 * Gives a list of DeleteExercise its own named type, with no added behaviour.
 */
package com.zalnerix.common.entities.api.training

import java.util.ArrayList

class DeleteExerciseList : ArrayList<DeleteExercise>()

/*
 * Names a mutable list type with the same element type as SelfAssignedProgramList, adding no
 * members.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

import java.util.ArrayList

class SelfAssignedWorkoutList : ArrayList<SelfAssignedWorkoutListItem>()

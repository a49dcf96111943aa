/*
 * Names a mutable list type of self-assigned workout list items, adding no members.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

import java.util.ArrayList

class SelfAssignedProgramList : ArrayList<SelfAssignedWorkoutListItem>()

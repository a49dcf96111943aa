package com.zalnerix.common.entities.api.healthtest.measurements

/** One body measurement; bodyPart indexes MuscleGroupLabels.muscleGroups. */
data class MeasurementsDataItem(val bodyPart: Int)

/** The body measurements of a test, as the backend sends them. */
class MeasurementsListData : ArrayList<MeasurementsDataItem>()

package com.zalnerix.common.entities.api.healthtest.measurements

/** One body measurement: bodyPart indexes MuscleGroupLabels.muscleGroups, perimeter in centimetres. */
data class MeasurementsDataItem(val bodyPart: Int, val perimeter: Double = 0.0, val date: String = "")

/** The body measurements of a test, as the backend sends them. */
class MeasurementsListData : ArrayList<MeasurementsDataItem>()

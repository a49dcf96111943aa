/*
 * A list type holding the historical series records returned by the API.
 */
package com.zalnerix.common.entities.api.workout

class HistoricalExerciseListDto : ArrayList<HistoricalSerieDto>()

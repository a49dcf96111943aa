/*
 * Holds one session's date string together with the historical series recorded on that date.
 */
package app.galvetia.ui

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie

data class ItemHistoricalSessionData (
    val date: String,
    val listSeries: List<HistoricalSerie>
)

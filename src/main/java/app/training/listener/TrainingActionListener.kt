/*
 * Receives user choices: a filter item, activity or sport being picked, series changing with a
 * count and a repetitions string, the filter being cleared, and the dialog being dismissed.
 */
package app.training.listener

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

interface TrainingActionListener {
    fun onFilterItemSelected(filter: ExercisesObjectiveFilterItem)
    fun onActivitySelected(activity: Activity)
    fun onSeriesChanged(series: Int, count: Int, repetitions: String)
    fun onSportSelected(sport: Sport)
    fun onFilterCleared()
    fun onDialogDismissed()
}

/*
 * Launch contract for the workout filter screen. The input config is sent under the FILTER_CONFIG
 * extra, and the screen's reply is read back from FILTER_SELECTED, together with whether it was
 * confirmed.
 */
package app.workout.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import extensions.getIntentExtra
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.workout.activities.FilterByWorkoutsActivity

class FilterWorkoutsContract : ActivityResultContract<FilterConfigData, Pair<Boolean, FiltersSelected>>() {
    override fun createIntent(context: Context, input: FilterConfigData): Intent {
        return Intent(context, FilterByWorkoutsActivity::class.java).apply {
            putExtra("FILTER_CONFIG", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, FiltersSelected> {
        // If the intent is null or getIntentExtra yields null, a default FiltersSelected() is
        // returned, so the filter is never null. Callers must check the Boolean, which is true
        // only for RESULT_OK.
        val filter = intent?.let {
            it.getIntentExtra("FILTER_SELECTED", FiltersSelected::class.java)
        } ?: FiltersSelected()
        return Pair(resultCode == Activity.RESULT_OK, filter)
    }
}

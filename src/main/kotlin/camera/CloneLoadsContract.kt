/*
 * createIntent puts the chosen exercise and the others into the clone-loads activity's extras
 * under fixed keys. parseResult reads the picked exercise back from that activity's result. The
 * keys here must match the ones that activity reads and writes.
 */
package camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.config.IntentExtras
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.workout.activities.CloneLoadExercisesActivity

/**
 * Opens the clone-loads screen for an exercise (the pair's first) and the workout's other
 * exercises (its second); the result is the exercise whose loads were picked, or null.
 */
class CloneLoadsContract : ActivityResultContract<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutExerciseItem?>() {

    override fun createIntent(context: Context, input: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) =
        Intent(context, CloneLoadExercisesActivity::class.java)
            .putExtra("EXERCISE_SELECTED", input.first)
            .putParcelableArrayListExtra("EXERCISE_LIST", ArrayList(input.second))

    /**
     * A cancelled screen, any code other than RESULT_OK, or a null intent gives null. Otherwise
     * the value is whatever IntentExtras.getExtra returns for "EXERCISE_RESULT".
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WorkoutExerciseItem? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentExtras.getExtra(intent, "EXERCISE_RESULT", WorkoutExerciseItem::class.java)
        } else null
}

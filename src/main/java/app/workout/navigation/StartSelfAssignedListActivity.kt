/*
 * Launches the self-assigned workout list activity and then calls onFinish as soon as
 * startActivity returns, without waiting for the new activity to appear.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity

class StartSelfAssignedListActivity(
    private val context: Context,
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, SelfAssignedWorkoutListActivity::class.java)
        context.startActivity(intent)
        onFinish()
    }
}

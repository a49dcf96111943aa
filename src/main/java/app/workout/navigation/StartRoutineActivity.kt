/*
 * Launches RoutineActivity from the held context, with the routine key stored as an Int extra
 * under the name ROUTINE_KEY.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.workout.activities.RoutineActivity

class StartRoutineActivity(
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(routineKey: Int) {
        val intent = Intent(context, RoutineActivity::class.java).apply {
            putExtra("ROUTINE_KEY", routineKey)
        }
        context.startActivity(intent)
    }
}

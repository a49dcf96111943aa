/*
 * Opens ProgramsActivity for a chosen program, handing the id over as the programId extra of an
 * explicit intent.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.workout.activities.ProgramsActivity

class ProgramSelectedHandler(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(idProgram: String) {
        val intent = Intent(context, ProgramsActivity::class.java)
        intent.putExtra("programId", idProgram)
        context.startActivity(intent)
    }
}

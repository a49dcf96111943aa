/*
 * Two RecyclerView holders for the week's sessions list: one exposes the summary row's views
 * through typed properties, the other keeps the card binding as it is.
 */
package workout.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SessionTrainingCardBinding
import app.ui.binding4.TrainingSessionBinding
import com.zalnerix.common.ui.ToolbarComponent

/**
 * The summary row of the week's sessions (WorkoutSessionsAdapter position 0): the routine's image,
 * its toolbar and two subtitles, read from the content_sessions_training variant of
 * TrainingSessionBinding. titleUrl is the image shown when the routine has no background image.
 */
class CustomRoutineViewHolder(binding: TrainingSessionBinding, val titleUrl: String?) :
    RecyclerView.ViewHolder(binding.root) {

    val binding = Views(binding)

    /**
     * Casts the binding's generic slots to the types this layout variant holds; the first subtitle
     * comes from tertiaryView and the second from secondaryView, and a binding with other view
     * types in these slots fails here with ClassCastException.
     */
    class Views(binding: TrainingSessionBinding) {
        val root = binding.root
        val imageTraining = binding.content as ImageView
        val toolbar = binding.primaryView as ToolbarComponent
        val firstSubtitle = binding.tertiaryView as TextView
        val secondSubtitle = binding.secondaryView as TextView
    }
}

/** One session's card in the week's list. */
class RoutineViewHolder(val binding: SessionTrainingCardBinding) : RecyclerView.ViewHolder(binding.root)

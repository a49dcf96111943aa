package app.sessions.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import poll.CustomPollBinding

/**
 * Holds the exercise name row at the top of the session history list.
 */
class ExerciseNameViewHolder(
    val binding: CustomPollBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root)

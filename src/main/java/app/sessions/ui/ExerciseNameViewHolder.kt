/*
 * Holds the header row binding whose exerciseName text SessionHistoryAdapter sets when it binds.
 */
package app.sessions.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import bindings.SessionHistoryHeaderBinding

class ExerciseNameViewHolder(
    val binding: SessionHistoryHeaderBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root)

/*
 * Lists a routine's sessions below a header row that shows the routine's objective and picture.
 * Position 0 becomes a header holder and every later position becomes a session card, so session
 * rows read the list at position minus one. Taps go to the callbacks, which are kept as a
 * CounterListener. The header's first toolbar image clears the count, and a session card reports
 * its session's index.
 */
package app.training.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import app.training.listener.CounterListener
import app.workout.callbacks.SessionListCallbacks
import app.ui.binding4.TrainingSessionBinding
import app.ui.binding2.SessionTrainingCardBinding
import workout.viewholder.CustomRoutineViewHolder
import workout.viewholder.RoutineViewHolder

internal class RoutineSessionAdapter(
    actions: SessionListCallbacks,
    private val workoutSession: RoutineSession,
    private val defaultImageUrl: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning the SessionListCallbacks argument to this field requires it to be a
     * CounterListener.
     */
    private val actions: CounterListener = actions

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    /**
     * One row per session plus the header, so 4 sessions give 5 rows.
     */
    override fun getItemCount(): Int = workoutSession.sessions.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sessions = workoutSession

        when (holder) {
            is CustomRoutineViewHolder -> {
                holder.binding.apply {
                    toolbar.toolbarBinding.imageFirst.setOnClickListener {
                        actions.onCountCleared()
                    }
                    firstSubtitle.text = root.context.getString(R.string.txt_routine)
                    val imageUrl = sessions.imageGoalBackground
                    // When the routine has no background URL, the thumbnail falls back to the
                    // default image URL given to the adapter.
                    val url = sessions.urlImageGoalBackground ?: holder.titleUrl
                    // Glide shows the thumbnail request's image until the full goal image has
                    // loaded.
                    Glide
                        .with(imageTraining)
                        .load(imageUrl)
                        .thumbnail(Glide.with(imageTraining).load(url))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageTraining)
                    secondSubtitle.text = sessions.objetiveDescription
                    // The subtitle is made visible on each bind, whatever its state in the layout.
                    secondSubtitle.visibility = android.view.View.VISIBLE
                }
            }

            is RoutineViewHolder -> {
                // For example, position 3 shows sessions[2].
                val session = sessions.sessions[(position - 1)]
                val binding = holder.binding
                binding.apply {
                    nameText.text = holder.itemView.context.getString(
                        R.string.txt_sessions_enumerator,
                        session.numberSession,
                    )
                    val drawable = ContextCompat
                        .getDrawable(root.context, R.drawable.ic_round)
                    statusIcon.setImageDrawable(drawable)
                }
                holder.itemView.setOnClickListener {
                    // The header row is skipped: the receiver gets the session's index.
                    actions.onCountChanged(position - 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val itemViewBinding = TrainingSessionBinding
                    .inflateSessions(inflater, parent)
                CustomRoutineViewHolder(
                    binding = itemViewBinding,
                    titleUrl = defaultImageUrl
                )
            }

            else -> {
                val itemViewBinding = SessionTrainingCardBinding
                    .inflate(inflater, parent)
                RoutineViewHolder(
                    binding = itemViewBinding,
                )
            }
        }
    }
}

/*
 * Shows a workout plan as a summary row followed by one card for each session in listSessions. The
 * summary row shows the resume's goal image and workout name, plus a clear action. Each card shows
 * whether the session is done or pending, its duration in minutes, its session number and its
 * completion date. init computes firstUnfinished once from the list, and card clicks use that
 * value to decide which sessions may open through actions.onCountChanged.
 */
package app.sessions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SessionTrainingCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import app.training.listener.CounterListener
import app.ui.binding4.TrainingSessionBinding
import workout.viewholder.CustomRoutineViewHolder
import workout.viewholder.RoutineViewHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WorkoutSessionsAdapter(
    val resume: MemberWorkoutResume,
    val listSessions: List<MemberWorkoutSession>,
    val actions: CounterListener,
    val formatDate: String,
    val rawTitle: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter position of the first session whose sessionState is not 0; it stays 0 when
     * every session has state 0 or the list is empty.
     */
    var firstUnfinished = 0

    /**
     * Reads "HH:mm:ss" text as a time of day and returns the hours times 60 plus the minutes, so
     * seconds are dropped, and text that cannot be parsed gives 0. For example, "01:25:40" gives
     * 85.
     */
    private fun resolveDurationInMinutes(duration: String): Int {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            val date = sdf.parse(duration)
            date?.let {
                // The Calendar uses the default time zone, as the formatter does, so the hour and
                // minute it reads back are the ones that were parsed.
                val calendar = Calendar.getInstance().apply { time = it }
                (calendar[Calendar.HOUR_OF_DAY] * 60) + calendar[Calendar.MINUTE]
            } ?: 0
        } catch (e: ParseException) {
            0
        }
    }

    init {
        // For example, states [0, 0, 2, 0] give firstUnfinished 3, the adapter position of index
        // 2; the scan stops at the first state that is not 0.
        for (i in listSessions.indices) {
            if (listSessions[i].sessionState != 0) {
                firstUnfinished = i + 1
                break
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the summary at position 0.
        return listSessions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the summary row and type 1 is a session card.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomRoutineViewHolder -> {
                // The toolbar's first image clears the count through actions.
                holder.binding.toolbar.toolbarBinding.imageFirst.setOnClickListener { actions.onCountCleared() }
                holder.binding.firstSubtitle.text =
                    holder.binding.root.context.getString(R.string.txt_my_routine)

                resume.run {
                    val image = urlImageGoal
                    holder.binding.imageTraining.run {
                        // The goal image loads with a thumbnail taken from the goal background, or
                        // from titleUrl when that background is null, and both the source and the
                        // transformed images are cached on disk.
                        Glide.with(this)
                            .load(image)
                            .thumbnail(Glide.with(this).load(urlImageGoalBackground ?: holder.titleUrl))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(this)
                    }
                    // The workout name is set here and its view is made visible.
                    holder.binding.secondSubtitle.run {
                        text = nameWorkout
                        visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                holder as RoutineViewHolder
                // The session index is the position minus one because of the summary row.
                val routine = listSessions[position - 1]
                val item = holder.binding

                // State 0 marks a done session, shown with a green-tinted check and the time
                // actually spent; any other state shows a round icon and the planned time.
                if (routine.sessionState == 0) {
                    item.statusIcon.setImageResource(R.drawable.ic_check_circle)
                    // mutate() gives this drawable its own state, so the tint does not spread to
                    // other views that show the same icon resource.
                    DrawableCompat.setTint(
                        item.statusIcon.drawable.mutate(),
                        ContextCompat.getColor(item.root.context, R.color.status_green))

                    item.durationText.text =
                        holder.itemView.context
                            .getString(R.string.txt_session_training_duration,
                                resolveDurationInMinutes(routine.totalTimeSessionMade))
                } else {
                    item.statusIcon.setImageResource(R.drawable.ic_round)
                    item.durationText.text =
                        holder.itemView.context.getString(R.string.txt_session_training_duration,
                            resolveDurationInMinutes(routine.totalTimeSession))
                }
                item.root.run {
                    item.nameText.text = context.getString(R.string.txt_sessions_enumerator,
                        routine.numberSession)
                    item.validatedText.run {
                        // The completion date is converted from "yyyy-MM-dd'T'HH:mm:ss" into the
                        // formatDate pattern; when there is no date the text is cleared, so a
                        // recycled card shows no stale date.
                        routine.dateCompleted?.run {
                            text = item.root.context.getString(R.string.txt_validate_to_date,
                                SimpleDateFormat(formatDate).format(
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this)))
                        } ?: let {
                            item.validatedText.text = null
                        }
                    }
                }

                // The click passes the adapter position, which includes the summary row, so
                // session index is position - 1.
                // Done sessions and the first one not done open; later ones wait their turn.
                holder.itemView.setOnClickListener {
                    // For example, with firstUnfinished 3, positions 1 to 3 open, and position 4
                    // opens only if its state is 0; with firstUnfinished 0, only done sessions
                    // open.
                    if (position <= firstUnfinished || listSessions[position - 1].sessionState == 0) {
                        actions.onCountChanged(position - 1)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets the summary holder, which receives rawTitle as its fallback thumbnail URL;
        // every other type gets a session card.
        return if (viewType == 0)
            CustomRoutineViewHolder(
                binding = TrainingSessionBinding.inflateSessions(LayoutInflater.from(parent.context), parent),
                titleUrl = rawTitle)
        else
            RoutineViewHolder(binding = SessionTrainingCardBinding.inflate(
                LayoutInflater.from(parent.context), parent)
            )
    }

}

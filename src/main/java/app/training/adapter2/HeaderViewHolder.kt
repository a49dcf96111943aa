/*
 * Fills a workout header row from a HeaderWorkout: the toolbar's first image cancels through
 * ExerciseListener, the subtitle goes in the toolbar and the title is shown. Glide loads
 * urlImageGoal with a thumbnail of the background image, or of customDefaultRoutinePhoto when that
 * is null, caching with DiskCacheStrategy.ALL.
 */
package app.training.adapter2

import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.training.listener.ExerciseListener
import app.ui.binding4.ExerciseListBinding
import com.zalnerix.common.ui.ToolbarComponent

/**
 * The root view must be a LinearLayout and auxiliaryView a ToolbarComponent, or the casts throw.
 */
class HeaderViewHolder(
    val binding: ExerciseListBinding,
    private val customDefaultRoutinePhoto: String
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
    fun bind(
        headerWorkout: HeaderWorkout,
        actions: ExerciseListener
    ) {
        (binding.auxiliaryView as ToolbarComponent).toolbarBinding.imageFirst.setOnClickListener {
            actions.onExerciseCancelled()
        }
        binding.auxiliaryView.setTitle(headerWorkout.subtitle)
        binding.titleText.text = headerWorkout.title
        binding.titleText.isGone = false

        Glide.with(binding.imageView)
            .load(headerWorkout.urlImageGoal)
            .thumbnail(
                Glide.with(binding.imageView)
                    .load(headerWorkout.urlImageGoalBackground ?: customDefaultRoutinePhoto)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageView)
    }
}

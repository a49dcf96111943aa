package app.training.adapter

import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation5.TabGroupMuscleFragment
import app.ui.binding2.ExerciseDetailsBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import java.util.Timer

/**
 * Shows an exercise's description and muscle group; the note text is set once at construction.
 */
class ExerciseViewHolder(
    isEditable: String?,
    internal val binding: ExerciseDetailsBaseBinding,
    private val readOnly: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Shared with SearchTextWatcher, which replaces and cancels it on each edit.
     */
    var debounceTimer: Timer? = null

    init {
        setNotes(isEditable)
    }

    fun bindExercise(
        value: Exercise
    ) {
        // Null and empty descriptions are treated alike; a lone "." also falls back to the default
        // text below.
        val isEmpty = (value.exerciseDescription == null || value.exerciseDescription?.isEmpty() == true)
        binding.descriptionText.text = if (!isEmpty && value.exerciseDescription != ".") {
            value.exerciseDescription ?: itemView.context.getString(R.string.txt_not_description_exercise)
        } else {
            itemView.context.getString(R.string.txt_not_description_exercise)
        }

        // An id of 0 or less means no muscle group, so the muscle views are hidden.
        if (value.idGroupMuscle > 0) {
            binding.disableTitle.text = value.groupMuscleSet
            binding.muscleTitle.text = value.groupMuscle
            binding.muscleIcon.setImageDrawable(
                LayerDrawable(
                    arrayOf(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.img_todos
                        ),
                        ContextCompat.getDrawable(
                            itemView.context,
                            TabGroupMuscleFragment.muscleGroupImages[value.idGroupMuscle]
                                ?: R.drawable.img_todos
                        )
                    )
                )
            )
        } else {
            with(binding) {
                muscleLayout.isVisible = false
                muscleIcon.isVisible = false
                muscleText.isVisible = false
            }
        }
    }

    private fun setNotes(value: String?) = with(binding) {
        noteInput.setText(value)
    }
}

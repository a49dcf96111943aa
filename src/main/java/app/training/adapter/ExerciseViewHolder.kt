/*
 * Shows an exercise's description and muscle-group artwork, and holds the note field that is
 * filled once at construction from the isEditable string. debounceTimer is shared with
 * SearchTextWatcher, which cancels and replaces it while the note is typed. hideKeyboard closes
 * the input opened by that same note field. TabSelectionListener switches between this binding's
 * description and muscle-group layouts.
 */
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

class ExerciseViewHolder(
    isEditable: String?,
    internal val binding: ExerciseDetailsBaseBinding,
    val readOnly: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Stays null until SearchTextWatcher schedules its first report; each new edit cancels the old
     * timer before a new one is stored.
     */
    var debounceTimer: Timer? = null

    init {
        // The note text is set only here, so bindExercise never changes it.
        setNotes(isEditable)
    }

    fun bindExercise(
        value: Exercise
    ) {
        // Null, empty and a lone "." all fall back to txt_not_description_exercise; for example,
        // "." shows that fallback, while "Squat" is shown as is.
        val isEmpty = (value.exerciseDescription == null || value.exerciseDescription?.isEmpty() == true)
        binding.tvDescription.text = if (!isEmpty && value.exerciseDescription != ".") {
            value.exerciseDescription ?: itemView.context.getString(R.string.txt_not_description_exercise)
        } else {
            itemView.context.getString(R.string.txt_not_description_exercise)
        }

        if (value.idGroupMuscle > 0) {
            with(binding) {
                lyInfoGroupMuscle.isVisible = true
                ivGroupMuscle.isVisible = true
                tvGroupMuscleHeader.isVisible = true
            }
            binding.tvGroupMuscleHeader.text = value.groupMuscleSet
            binding.tvGroupMuscle.text = value.groupMuscle
            // The image stacks img_todos under the group's own drawable; an id with no entry in
            // muscleGroupImages puts img_todos in both layers.
            binding.ivGroupMuscle.setImageDrawable(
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
            // An idGroupMuscle of zero or below hides all three group views.
            with(binding) {
                lyInfoGroupMuscle.isVisible = false
                ivGroupMuscle.isVisible = false
                tvGroupMuscleHeader.isVisible = false
            }
        }
    }

    private fun setNotes(value: String?) = with(binding) {
        etBraroViaObserver.setText(value)
    }

    /** Closes the keyboard that the note's input opened. */
    fun hideKeyboard() {
        val imm = itemView.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(binding.etBraroViaObserver.windowToken, 0)
    }
}

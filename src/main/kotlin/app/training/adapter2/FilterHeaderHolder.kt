/*
 * Holds the search header of a training pick list. Each edit stores the text on filterControl and
 * asks the listener for the list of filterControl's subFilterId that matches it. updateVisibility
 * records whether that list came back empty and shows the empty-list text only then.
 */
package app.training.adapter2

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.training.listener.TrainingActionListener
import app.ui.binding2.ExerciseFilterBaseBinding
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl

/**
 * The head of a pick list of activities or sports (TrainingElementsAdapter): the search field,
 * whose text searches the list of the filter's type, and the text shown when the list is empty.
 */
class FilterHeaderHolder(
    val binding: ExerciseFilterBaseBinding,
    private val listener: TrainingActionListener,
    baseFilterControl: FilterExerciseControl?,
    val filterControl: FilterExerciseControl,
    isTraining: Boolean,
    selectionLimit: Int
) : RecyclerView.ViewHolder(binding.root) {

    /** Keeps the search text and asks for the list of the filter's type that matches it. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable stores null here, while the listener below gets an empty string; its
            // first argument is always 0.
            filterControl.filterText = s?.toString()
            listener.onSeriesChanged(0, filterControl.subFilterId, s?.toString().orEmpty())
        }
    }

    /**
     * The flag on filterControl and the title's visibility change together, so
     * filterControl.isEmpty always matches what the header shows.
     */
    fun updateVisibility(isEmpty: Boolean) {
        filterControl.isEmpty = isEmpty
        binding.showingTitleText.isVisible = isEmpty
    }
}

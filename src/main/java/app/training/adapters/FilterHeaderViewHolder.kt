/*
 * Holds the header row's shared state: the filter callback, the routine id to name map for the
 * filter dialog, the search box and the debounce timer. RoutineFilterSelectionListener and
 * SearchTextWatcher read and write this state.
 */
package app.training.adapters

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchTrainingBinding
import app.databinding2.ToolbarLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer

class FilterHeaderViewHolder(
    val delegate: ObsaLinFilterCallback,
    val routinesById: Map<Int, String>,
    val childFragmentManager: FragmentManager,
    val binding: ToolbarLayoutBinding,
    val listId: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * -1 means no routine filter. RoutineFilterSelectionListener sets it, and the search task
     * sends it.
     */
    var selectedRoutineId = -1

    val searchInput = (binding.itemSearchTrainingPlan as SearchTrainingBinding).etObsaLin as TextInputEditText

    var searchTimer: Timer? = null
}

/*
 * Lists either sports or activities under one header row. Position 0 is always the header, built
 * from the shared filter control, and each later position maps to index position - 1 of the chosen
 * list. The list is chosen by a sub-filter id of 13. For the count that id is read from the filter
 * control, and for binding it comes from the constructor, so the two must agree. Header actions
 * and item taps go to the fragment through its TrainingActionListener role.
 */
package app.calendar2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.adapter2.FilterHeaderHolder
import app.training.adapter2.SelectableItemHolder
import app.training.listener.TrainingActionListener
import app.ui.binding2.ExerciseFilterBaseBinding
import app.ui.binding2.ToggleItemBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment

internal class TrainingElementsAdapter(
    private val subFilterId: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    fragment: RegisterActivityLogsInCalendarFragment,
    private val selectionLimit: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ELEMENT_VIEW_TYPE = HEADER_VIEW_TYPE + 1
    }

    /**
     * The fragment itself is the listener, so it must implement TrainingActionListener. The header
     * and every item holder report to it.
     */
    private val selectionListener: TrainingActionListener = fragment

    private var headerHolder: FilterHeaderHolder? = null

    override fun getItemCount(): Int {
        // One extra row holds the header, so even an empty list shows the header.
        return 1 + getElementCount()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> HEADER_VIEW_TYPE
            else -> ELEMENT_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterHeaderHolder -> {
                val itemsAmount = getElementCount()
                // The header learns through updateVisibility whether the chosen list is empty.
                val isEmpty = itemsAmount == 0
                val filterBinding = holder.binding
                filterBinding.toolbar.apply {
                    setTitle(holder.itemView.context.getString(R.string.txt_log_activity))
                    toolbarBinding.imageFirst.visibility = View.GONE
                    toolbarBinding.imageFourth.visibility = View.VISIBLE
                    // The fourth toolbar icon clears the filter through the listener, and the
                    // first icon is hidden.
                    toolbarBinding.imageFourth.setOnClickListener { selectionListener.onFilterCleared() }
                }
                // Only the toolbar, search field and count text are used here; the filter group
                // and its card are hidden.
                filterBinding.filterGroup.visibility = View.GONE
                filterBinding.filterBinding.cardView.visibility = View.GONE
                filterBinding.searchInput.let { searchEditText ->
                    searchEditText.removeTextChangedListener(holder.textWatcher)
                    holder.filterControl.filterText?.let { filterText ->
                        searchEditText.setText(filterText)
                    }
                    searchEditText.addTextChangedListener(holder.textWatcher)
                }
                filterBinding.showingCountText.text = holder.filterControl.txtSubFilter
                holder.updateVisibility(isEmpty)
            }
            else -> {
                val cardView = holder.itemView
                // position - 1 skips the header row. Sports are used when the constructor's
                // subFilterId is 13, and activities otherwise.
                if (subFilterId == 13) {
                    (holder as SelectableItemHolder).bindSport(elementsToAddOrReplace.activitiesAndSports.sports[position - 1])
                    cardView.setOnClickListener {
                        selectionListener.onSportSelected(elementsToAddOrReplace.activitiesAndSports.sports[position - 1])
                    }
                } else {
                    (holder as SelectableItemHolder).bindActivity(elementsToAddOrReplace.activitiesAndSports.activities[position - 1])
                    cardView.setOnClickListener {
                        selectionListener.onActivitySelected(elementsToAddOrReplace.activitiesAndSports.activities[position - 1])
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type alone decides the holder: 0 builds the header with no base filter control,
        // and any other type builds a selectable card.
        return when (viewType) {
            HEADER_VIEW_TYPE -> {
                val binding = ExerciseFilterBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                FilterHeaderHolder(
                    binding,
                    selectionListener,
                    baseFilterControl = null,
                    filterControl = elementsToAddOrReplace.filterExerciseControl,
                    isTraining = false,
                    selectionLimit = selectionLimit
                ).also {
                    headerHolder = it
                }
            }
            else -> {
                val cardBinding = ToggleItemBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                SelectableItemHolder(
                    binding = cardBinding,
                    mode = 1,
                    delegate = selectionListener,
                    elementsSelected = elementsToAddOrReplace.elementsSelectedToAddOrReplace,
                    itemPosition = selectionLimit
                )
            }
        }
    }

    private fun getElementCount(): Int {
        // Sub-filter 13 selects the sports list, and any other id selects the activities list.
        return if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
            elementsToAddOrReplace.activitiesAndSports.sports.size
        } else {
            elementsToAddOrReplace.activitiesAndSports.activities.size
        }
    }

}

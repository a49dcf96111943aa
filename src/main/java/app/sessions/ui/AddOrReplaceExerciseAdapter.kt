/*
 * Shows a fixed three-row list: a filter header row, then a row for activities and a row for
 * sports, each filled from the shared ElementsToAddOrReplace. onCreateViewHolder builds the header
 * holder from the filter control, the exercise index and the mode, and keeps it in headerHolder.
 * The other two rows get a RowBinding holder that is given the selected elements. onBindViewHolder
 * then gives each list row a nested SportsAndActivitiesAdapter, or hides both of the row's views
 * when its list is empty.
 */
package app.sessions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ExerciseFilterBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import app.training.adapter2.ExerciseFilterViewHolder
import app.training.listener.TrainingActionListener
import app.databinding2.RowBinding

class AddOrReplaceExerciseAdapter(
    val exerciseIndex: Int,
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    val fragmentManager: FragmentManager,
    delegate: AddOrReplaceExerciseFragment,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept under the TrainingActionListener type, so holders and nested adapters
     * reach it only through that interface.
     */
    val delegate: TrainingActionListener = delegate

    /**
     * Set each time a header holder is created in onCreateViewHolder, so it stays null until the
     * header row is first built and then points to the latest header holder.
     */
    var headerHolder: ExerciseFilterViewHolder? = null

    override fun getItemCount(): Int {
        // The count never depends on the data: with empty lists there are still three rows, and
        // the list rows are hidden at bind time.
        return 3
    }

    // 1: filter header, 4: activities, 3: sports
    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to type 1 and position 1 to type 4; every later position maps to type 3,
        // which with a count of three is only position 2.
        return when (position) {
            0 -> 1
            1 -> 4
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseFilterViewHolder -> {
                // The header is told whether both lists are empty, as worked out by
                // hasNoSportsOrActivities.
                holder.bind(hasNoSportsOrActivities())
            }

            else -> {
                // Any holder that is not the header must be an ElementViewHolder, which
                // onCreateViewHolder gives for types 3 and 4; any other holder would make this
                // cast throw ClassCastException.
                holder as ElementViewHolder
                val activitiesAndSports = elementsToAddOrReplace.activitiesAndSports
                // The type is worked out again from the position, so position 1 takes the
                // activities branch and position 2 takes the sports branch.
                val viewType = getItemViewType(position)
                when (viewType) {
                    4 -> {
                        if (activitiesAndSports.activities.isNullOrEmpty().not()) {
                            // Both views are made visible again because a recycled holder may have
                            // been hidden by the else branch on an earlier bind.
                            holder.binding.firstView.visibility = View.VISIBLE
                            holder.binding.secondView.visibility = View.VISIBLE
                            (holder.binding.firstView as TextView).text = holder.itemView.context.getString(R.string.txt_sport_center_classes)
                            (holder.binding.secondView as RecyclerView).adapter = SportsAndActivitiesAdapter(
                                delegate,
                                activitiesAndSports,
                                viewType,
                                holder.elementsSelected,
                                holder.viewType
                            )
                        } else {
                            // With no activities, both views are hidden so that the row collapses.
                            holder.binding.firstView.visibility = View.GONE
                            holder.binding.secondView.visibility = View.GONE
                        }
                    }

                    3 -> {
                        // This follows the same steps as the activities row, but with the sport
                        // filter title and with viewType 3 passed to the nested adapter.
                        if (activitiesAndSports.sports.isNullOrEmpty().not()) {
                            holder.binding.firstView.visibility = View.VISIBLE
                            holder.binding.secondView.visibility = View.VISIBLE
                            (holder.binding.firstView as TextView).text = holder.itemView.context.getString(R.string.txt_filter_sport)
                            (holder.binding.secondView as RecyclerView).adapter = SportsAndActivitiesAdapter(
                                delegate,
                                activitiesAndSports,
                                viewType,
                                holder.elementsSelected,
                                holder.viewType
                            )
                        } else {
                            // With no sports, both views are hidden so that the row collapses.
                            holder.binding.firstView.visibility = View.GONE
                            holder.binding.secondView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val headerFilterBinding = ExerciseFilterBaseBinding.inflate(
                    inflate,
                    parent,
                    false
                )
                // The header binding takes its selected colour from mode before the holder is
                // built.
                headerFilterBinding.setSelectedColor(mode)
                val headerViewHolder = ExerciseFilterViewHolder(
                    headerFilterBinding,
                    delegate,
                    fragmentManager,
                    elementsToAddOrReplace.filterExerciseControl,
                    exerciseIndex,
                    mode
                )
                // Keeps a reference so that code outside the adapter can reach the header holder.
                headerHolder = headerViewHolder
                headerViewHolder
            }

            else -> {
                // Types 3 and 4 share one row layout, and their content differs only at bind time.
                val recyclerBinding = RowBinding.inflate(inflate, parent, false)
                // Each row holder is given elementsSelectedToAddOrReplace and mode; its
                // elementsSelected and viewType are later passed on to the nested adapter.
                ElementViewHolder(
                    recyclerBinding,
                    elementsToAddOrReplace.elementsSelectedToAddOrReplace,
                    mode
                )
            }
        }
    }

    /**
     * True only when both the sports list and the activities list are empty. For example, 0 sports
     * and 2 activities give false.
     */
    fun hasNoSportsOrActivities(): Boolean {
        return elementsToAddOrReplace.activitiesAndSports.sports.isEmpty() &&
                elementsToAddOrReplace.activitiesAndSports.activities.isEmpty()
    }

}

/*
 * Shows one exercise's details as a list: a header row with the exercise, one row per recorded
 * series, an add-series row for workout types 5 to 7, and a footer with the observation.
 * getItemCount and getItemViewType together lay out these rows, onCreateViewHolder builds one
 * holder per view type, and onBindViewHolder fills each row by matching the holder's class. The
 * fragment passed in is both the series listener and the source of the fragment manager handed to
 * every series row. The last header holder built is kept for outside use.
 */
package app.training.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import app.training.listener.SerieEditListener
import app.training.adapter.ExerciseDetailViewHolder
import app.training.adapter.ExerciseViewHolder
import app.training.adapter.SerieViewHolder
import app.training.adapter.SeriesSectionViewHolder
import app.ui.binding2.AddNewElementBaseBinding
import app.ui.binding2.ExerciseDescriptionBinding
import app.ui.binding2.MachineDetailBinding
import app.ui.binding2.SeriesItemBinding
import androidx.databinding.DataBindingUtil

internal class WorkoutDetailsAdapter(
    private val title: String,
    private val braroViaData: BraroViaData?,
    private val exercise: Exercise,
    actions: ObsaLinExerciseDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val primaryColor: Int,
    private val buttonTextColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set each time a header holder is created, so it holds the latest one; it stays null until
     * the first header is built.
     */
    var headerViewHolder: ExerciseDetailViewHolder? = null
    private val actions: SerieEditListener = actions
    /**
     * Read once, when the adapter is built, from the same fragment that serves as the listener.
     */
    private val childFragmentManager = actions.childFragmentManager

    override fun getItemCount(): Int {
        // Workout types 5 to 7 show an extra row to add series
        val canAddSeries = exercise.idTypeWorkout in 5..7
        // Example: type 6 with 3 series gives 2 + (3 + 1) = 6 rows. Without series data, only the
        // base 1 or 2 rows remain.
        return (if (canAddSeries) 2 else 1) + (braroViaData?.memberWorkoutDetails?.size?.plus(1) ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // -1 matches no position, so outside types 5 to 7 no row gets type 3.
        val addSeriePosition = if (exercise.idTypeWorkout in 5..7) itemCount - 2 else -1
        // In the 6-row case, 0 is the header, 1 to 3 are series, 4 adds a series and 5 is the
        // footer. Because the checks run in this order, with no series data and type 5 to 7 the
        // two rows are header and footer, since the header takes position 0 before the add check.
        // With a single row, only the header shows.
        return when (position) {
            0 -> 1
            itemCount - 1 -> 2
            addSeriePosition -> 3
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseDetailViewHolder -> {
                holder.bind(title, exercise, actions, false, null, timeZoneData, regionalConfig)
            }

            is ExerciseViewHolder -> {
                holder.bindExercise(exercise)
                with(holder.binding) {
                    // The footer selects its second tab and hides the first tab's custom view;
                    // INVISIBLE keeps that view's space in the tab bar.
                    tabLayout.selectTab(tabLayout.getTabAt(1), true)
                    tabLayout.getTabAt(0)?.customView?.visibility = View.INVISIBLE
                }
            }

            is SerieViewHolder -> {
                val grayColor = ColorStateList
                    .valueOf(
                        ContextCompat
                            .getColor(
                                holder.itemView.context,
                                R.color.gray_edit_parameters_active
                            )
                    )
                with(holder.binding) {
                    labelText.text = holder.itemView.context.getString(R.string.btn_txt_add_series)
                    addButton.backgroundTintList = grayColor
                    addButton.setOnClickListener {
                        actions.onSerieAdded()
                    }
                }
            }

            is SeriesSectionViewHolder -> {
                // Series rows are bound only when series data exists. Position minus one skips the
                // header, while setHeaderText gets the raw position.
                braroViaData?.let { braroViaDataContent ->
                    val serieToEdit =
                        braroViaDataContent.memberWorkoutDetails[position - 1]
                    val typeWorkout = exercise.idTypeWorkout
                    holder.setHeaderText(typeWorkout, position)
                    with(holder.binding) {
                        val grayColor = ContextCompat
                            .getColor(
                                root.context,
                                R.color.gray_edit_parameters_active
                            )
                        // The delete icon and text are grayed on each bind.
                        deleteIcon.imageTintList = ColorStateList.valueOf(grayColor)
                        deleteText.setTextColor(grayColor)
                        // The routine is not the member's yet: its series only say so
                        deleteButton.setOnClickListener {
                            actions.onSerieAdded()
                        }
                    }
                    holder.bindSeries(typeWorkout, serieToEdit, false, regionalConfig, timeZoneData, actions)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val itemViewBinding = DataBindingUtil
                    .inflate<MachineDetailBinding>(inflater, R.layout.content_workout_details_header, parent, false)
                    .apply { setIndex(primaryColor) }
                ExerciseDetailViewHolder(itemViewBinding, false, false, primaryColor).also {
                    headerViewHolder = it
                }
            }

            2 -> {
                val itemViewBinding = DataBindingUtil
                    .inflate<ExerciseDescriptionBinding>(inflater, R.layout.content_workout_details_footer, parent, false)
                    .apply { setIndex(primaryColor) }
                ExerciseViewHolder(braroViaData?.observation, itemViewBinding, true)
            }

            3 -> {
                val itemViewBinding = AddNewElementBaseBinding.inflate(inflater, parent as RecyclerView)
                    .apply {
                        setPrimaryCount(primaryColor)
                        setSecondaryCount(buttonTextColor)
                    }
                SerieViewHolder(braroViaData, itemViewBinding, true, primaryColor, buttonTextColor)
            }

            else -> {
                val itemViewBinding = DataBindingUtil
                    .inflate<SeriesItemBinding>(inflater, R.layout.itemview_edit_serie, parent, false)
                    .apply { setSeriesPosition(primaryColor) }
                SeriesSectionViewHolder(itemViewBinding, childFragmentManager, true, primaryColor)
            }
        }
    }
}

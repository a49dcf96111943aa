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
import app.ui.binding2.ContentWorkoutDetailsFooterBinding
import app.ui.binding2.ContentWorkoutDetailsHeaderBinding
import app.ui.binding2.ItemviewBraroViaBinding

/**
 * Rows are laid out as header, one row per series, an optional add-series row, then the footer.
 * The header and the footer are always present.
 */
internal class WorkoutDetailsAdapter(
    private val title: String,
    private val braroViaData: BraroViaData?,
    private val exercise: Exercise,
    actions: ObsaLinExerciseDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val variableId: Int,
    private val colorIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerViewHolder: ExerciseDetailViewHolder? = null
    private val actions: SerieEditListener = actions

    /**
     * Example with workout type 6 and 3 series: 2 + (3 + 1) = 6 rows. With no edit data or null
     * details, a type 6 workout has 2 rows and other types have 1.
     */
    override fun getItemCount(): Int {
        // Workout types 5 to 7 show an extra row to add series
        val canAddSeries = exercise.idTypeWorkout in 5..7
        return (if (canAddSeries) 2 else 1) + (braroViaData?.memberWorkoutDetails?.size?.plus(1) ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The add-series row sits just above the footer. -1 never matches a position, so types
        // outside 5..7 have no such row.
        val addSeriePosition = if (exercise.idTypeWorkout in 5..7) itemCount - 2 else -1
        // Branch order matters. When the count is 1, position 0 is both first and last and
        // resolves to the header.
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
                holder.bind(
                    title = title,
                    exerciseInstruction = exercise,
                    actions = actions,
                    scrollableTitle = false,
                    listeners = "",
                    timeZoneData = timeZoneData,
                    regionalConfig = regionalConfig,
                )
            }

            is ExerciseViewHolder -> {
                holder.bindExercise(exercise)
                with(holder.binding) {
                    muscleInfoLayout.visibility = View.GONE
                    groupLayout.visibility = View.VISIBLE
                    // Selecting tab 1 and hiding tab 0's view leaves only the second tab usable.
                    tabLayout.selectTab(tabLayout.getTabAt(1), true)
                    tabLayout.getTabAt(0)?.customView?.visibility = View.INVISIBLE
                    observationGroup.visibility = View.VISIBLE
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
                        actions.onAddSerie()
                    }
                }
            }

            is SeriesSectionViewHolder -> {
                // Series rows are offset by the header, so position p reads series p - 1. Without
                // edit data the row stays unbound.
                braroViaData?.let { braroViaDataContent ->
                    val serieToEdit =
                        braroViaDataContent.memberWorkoutDetails[position - 1]
                    val typeWorkout = exercise.idTypeWorkout
                    // The header text receives the adapter position, not the series index, so it
                    // starts at 1.
                    holder.setHeaderText(typeWorkout, position)
                    with(holder.binding) {
                        val grayColor = ContextCompat
                            .getColor(
                                root.context,
                                R.color.gray_edit_parameters_active
                            )
                        seriesIcon.imageTintList = ColorStateList.valueOf(grayColor)
                        seriesText.setTextColor(grayColor)
                        deleteButton.setOnClickListener {
                            actions.onDeleteSerie()
                        }
                    }
                    // The series is bound with updateChanges set to false, so this adapter only
                    // displays it.
                    holder.bindSeries(
                        idTypeWorkout = typeWorkout,
                        serie = serieToEdit,
                        updateChanges = false,
                        regionalConfig = regionalConfig,
                        timeZoneData = timeZoneData,
                        actions = actions,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val typeOfData = variableId
        return when (viewType) {
            1 -> {
                val itemViewBinding = ContentWorkoutDetailsHeaderBinding
                    .inflate(inflater, parent, false)
                    .apply { index = typeOfData }
                // The last header holder created is kept so callers can reach it. It is replaced
                // each time the view type 1 holder is recreated.
                ExerciseDetailViewHolder(
                    binding = itemViewBinding,
                    isOnExerciseList = false,
                    variable = false,
                    typeOfData,
                ).also {
                    // The reference is captured at creation time, not at bind time.
                    headerViewHolder = it
                }
            }

            2 -> {
                val itemViewBinding = ContentWorkoutDetailsFooterBinding
                    .inflate(inflater, parent, false)
                    .apply { index = typeOfData }
                ExerciseViewHolder(
                    observation = braroViaData?.observation,
                    binding = itemViewBinding,
                    isOnTrainingExerciseList = false,
                )
            }

            3 -> {
                val itemViewBinding = AddNewElementBaseBinding.inflate(inflater, parent, false)
                    .apply {
                        primaryCount = typeOfData
                        secondaryCount = colorIndex
                    }
                SerieViewHolder(
                    braroViaData,
                    itemViewBinding,
                    false,
                    variableId,
                    colorIndex,
                )
            }

            else -> {
                val itemViewBinding = ItemviewBraroViaBinding.inflate(inflater, parent, false)
                    .apply { seriesPosition = typeOfData }
                SeriesSectionViewHolder(
                    itemViewBinding,
                    null,
                    false,
                    typeOfData,
                )
            }
        }
    }
}

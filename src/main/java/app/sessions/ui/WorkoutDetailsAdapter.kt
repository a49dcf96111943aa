/*
 * Shows one exercise's recorded series in a RecyclerView. Position 0 is a header row, then one row
 * for each entry of serieData.memberWorkoutDetails, then an add row for exercises whose
 * idTypeWorkout is 5 to 7, and a footer row last. getItemCount and getItemViewType build this
 * layout from the same values. The series list, the exercise type and the readOnly and isEditable
 * flags decide which rows exist and which controls they show. Taps in every row are passed to the
 * SerieDetailListener given as actions. The header holder is cached for reuse, and the newest
 * footer holder is kept in a public field.
 */
package app.sessions.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import androidx.databinding.DataBindingUtil
import app.dialogs.SingleSelectorDialog
import app.training.listener.SerieDetailListener
import app.training.adapter.ExecutionSelectionListener
import app.training.adapter.ExerciseDetailViewHolder
import app.training.adapter.ExerciseViewHolder
import app.training.adapter.SearchTextWatcher
import app.training.adapter.SerieViewHolder
import app.training.adapter.SeriesSectionViewHolder
import app.training.adapter.TabSelectionListener
import app.ui.binding2.AddNewElementBaseBinding
import app.ui.binding2.ExerciseDescriptionBinding
import app.ui.binding2.MachineDetailBinding
import app.ui.binding2.SeriesItemBinding
import com.zalnerix.common.entities.api.training.series.BraroVia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * isEditable and readOnly are separate switches. readOnly hides or locks the editing controls.
 * isEditable chooses between the live action and a greyed fallback that calls
 * actions.onSerieAdded.
 */
@Suppress("UNCHECKED_CAST")
class WorkoutDetailsAdapter(
    private val isEditable: Boolean,
    private val title: String,
    private val exercise: Exercise,
    private val executions: Array<Execution>,
    private val series: Array<HistoricalSession>,
    val serieData: BraroViaData?,
    actions: WorkoutDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val childFragmentManager: FragmentManager,
    private val readOnly: Boolean,
    private val isCompact: Boolean,
    private val primaryColor: Int,
    private val secondaryColor: Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment is reached only through its SerieDetailListener type, and every click handler
     * below calls into this field.
     */
    private val actions: SerieDetailListener = actions
    /**
     * Set the first time a header holder is created; later header requests return this same
     * instance instead of inflating again.
     */
    var headerHolder: ExerciseDetailViewHolder? = null
    /**
     * Replaced each time a footer holder is created, so it always refers to the most recent one.
     */
    var footerHolder: ExerciseViewHolder? = null

    /**
     * One header, plus one add row for types 5 to 7, plus one row per series and one footer when
     * serieData is present. A type 6 exercise with 3 series gives 1 + 1 + 4 = 6 rows, and the same
     * series on type 2 give 5. With serieData null the count is 1, or 2 for types 5 to 7.
     */
    override fun getItemCount(): Int =
        1 + (if ((exercise).idTypeWorkout in 5..7) 1 else 0) + (serieData?.memberWorkoutDetails?.size?.plus(
            1
        ) ?: 0)

    /**
     * Position 0 is the header and the last position is the footer. For types 5 to 7 the row
     * before the footer is the add row, and every other row is a series row. With 6 rows on a
     * timed exercise: 0 header, 1 to 3 series, 4 add, 5 footer. When serieData is null on a timed
     * type, itemCount is 2, so position 1 becomes the footer and no add row appears.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ExerciseDetailType
        } else if (position == itemCount - 1) {
            ExerciseTypeView
        } else {
            // For other types the comparison is against -1, which no position equals, so no add
            // row is produced.
            if (position == if (exercise.idTypeWorkout in 5..7) itemCount - 2 else -1) {
                SerieAddViewType
            } else {
                SerieType
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ExerciseDetailType) {
            // The cached header holder is returned when it exists, so the header binding is
            // inflated only once per adapter.
            headerHolder ?: run {
                val binding = DataBindingUtil.inflate<MachineDetailBinding>(
                    inflater, R.layout.content_workout_details_header, parent, false
                ).also { binding -> binding.setIndex(primaryColor) }
                val holder =
                    ExerciseDetailViewHolder(binding, isCompact, false, primaryColor)
                headerHolder = holder
                holder
            }
        } else if (viewType == ExerciseTypeView) {
            val binding = DataBindingUtil.inflate<ExerciseDescriptionBinding>(
                inflater, R.layout.content_workout_details_footer, parent, false
            ).also { binding -> binding.setIndex(primaryColor) }
            // The footer receives the series observation, which is null when serieData is null.
            footerHolder = ExerciseViewHolder(
                serieData?.observation, binding, isCompact
            )
            footerHolder!!
        } else if (viewType == SerieAddViewType) {
            // The add row's inflate helper takes the parent cast to RecyclerView, so this adapter
            // only works with a RecyclerView parent.
            SerieViewHolder(
                serieData,
                AddNewElementBaseBinding.inflate(inflater, parent as RecyclerView),
                isCompact,
                primaryColor,
                secondaryColor
            )
        } else {
            // Every remaining view type, in practice SerieType, gets a series row whose binding
            // receives primaryColor through setSeriesPosition.
            SeriesSectionViewHolder(
                DataBindingUtil.inflate<SeriesItemBinding>(inflater, R.layout.itemview_edit_serie, parent, false).also { binding ->
                    binding.setSeriesPosition(primaryColor)
                },
                childFragmentManager,
                isCompact,
                primaryColor
            )
        }
    }

    /**
     * Chooses the branch by holder class rather than by view type. Each branch reads the same
     * serieData, exercise and flags that getItemCount uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExerciseDetailViewHolder) {
            // Nothing is bound into the header when serieData is null. The date shown comes from
            // the first series, so memberWorkoutDetails must hold at least one entry or the index
            // throws.
            serieData?.let { serieData ->
                holder.bind(
                    title,
                    exercise,
                    actions,
                    readOnly,
                    serieData.memberWorkoutDetails[0].datePerformed,
                    timeZoneData,
                    regionalConfig,
                    series,
                    executions
                )
                holder.binding.apply {
                    // contentLinearLayout is visible and calls onSerieAddConfirmed only when the
                    // adapter is not read-only and the type is 5 to 7. In every other case it is
                    // INVISIBLE, which keeps its space in the layout.
                    if (!readOnly) {
                        if (exercise.idTypeWorkout in 5..7) {
                            contentLinearLayout.visibility = View.VISIBLE
                            contentLinearLayout.setOnClickListener { actions.onSerieAddConfirmed() }
                        } else contentLinearLayout.visibility = View.INVISIBLE
                    } else {
                        contentLinearLayout.visibility = View.INVISIBLE
                    }
                }

                // The execution icon is set up only when there are executions to choose from;
                // otherwise it keeps whatever state it already had.
                if (executions.isNotEmpty()) {
                    holder.itemView.also { v ->
                        if (isEditable) {
                            // The corporate colour marks the picker as active.
                            holder.binding.itemPlayerIcoSecondPictureIv.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(v.context, R.color.corporate_color)
                            )
                            // The execution types to pick from; the one picked is shown and saved
                            holder.binding.itemPlayerIcoSecondPictureIv.setOnClickListener {
                                val dialog = SingleSelectorDialog.newInstance(
                                    primaryColor,
                                    v.context.getString(R.string.txt_execution_type),
                                    ArrayList(executions.map { it.name })
                                )
                                // The dialog lists execution names in array order, and its
                                // listener receives the same array, the header holder, actions and
                                // the dialog itself.
                                dialog.listener = ExecutionSelectionListener(executions, holder, actions, dialog)
                                dialog.show(childFragmentManager, "EXECUTION_TYPE_DIALOG")
                            }
                        } else {
                            holder.binding.itemPlayerIcoSecondPictureIv.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    v.context,
                                    R.color.gray_edit_parameters_active
                                )
                            )
                            // Without edit rights the icon is grey and a tap goes to
                            // actions.onSerieAdded.
                            holder.binding.itemPlayerIcoSecondPictureIv.setOnClickListener { actions.onSerieAdded() }
                        }
                        // The icon is hidden whenever holder.editable is true, whichever branch
                        // above ran.
                        holder.binding.itemPlayerIcoSecondPictureIv.visibility =
                            if (holder.editable) View.GONE else View.VISIBLE
                    }
                }
            }
        } else if (holder is ExerciseViewHolder) {
            holder.bindExercise(exercise)
            // Falls back to the txt_not_observations_exercise string when the exercise's
            // observations are null or empty.
            holder.binding.tvDescriptionMuscle.text = exercise.observations.let { observation ->
                if (observation.isNullOrEmpty()) holder.itemView.context.getString(R.string.txt_not_observations_exercise) else exercise.observations ?: ""
            }
            holder.binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(holder))

            val textWatcher = SearchTextWatcher(holder, actions)
            holder.binding.apply {
                // When not read-only, the edit layout is hidden and text changes in
                // etBraroViaObserver go to the SearchTextWatcher, which also holds actions. In
                // read-only mode the edit layout is shown with an empty click listener, so taps on
                // it are consumed, and the character counter and hint are cleared.
                if (!holder.readOnly) {
                    this.lyEditObservers.visibility = View.GONE
                    this.lyEditObservers.setOnClickListener(null)
                    this.etBraroViaObserver.addTextChangedListener(textWatcher)
                } else {
                    this.lyEditObservers.visibility = View.VISIBLE
                    this.lyEditObservers.setOnClickListener { }
                    this.etBraroViaObserver.removeTextChangedListener(textWatcher)
                    this.tvMaxCharactersObservations.visibility = View.GONE
                    this.etBraroViaObserver.hint = ""
                }
            }
        } else if (holder is SerieViewHolder) {
            // The add row's label is always the add-series text.
            holder.binding.also { binding ->
                binding.labelText.text =
                    holder.itemView.context.getString(R.string.btn_txt_add_series)
                binding.addButton.also { button ->
                    if (isEditable) {
                        button.backgroundTintList = ColorStateList.valueOf(holder.buttonColor)
                        button.imageTintList = ColorStateList.valueOf(holder.iconColor)
                        holder.itemView.apply {
                            // A new serie after the last one, of the same exercise detail, done now
                            button.setOnClickListener {
                                // Does nothing when the holder has no series data. numberSeries is
                                // one past the current count, so with 3 series the new entry is
                                // number 4, with id 0 and the last entry's idDetail, and it is
                                // handed to actions.onSerieRemoved.
                                holder.serie?.let { braroViaData ->
                                    val idDetail = braroViaData.memberWorkoutDetails.last().idDetail
                                    val size = braroViaData.memberWorkoutDetails.size + 1
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                                    // Setting UTC before formatting makes the
                                    // yyyy-MM-dd'T'HH:mm:ss timestamp independent of the device's
                                    // time zone.
                                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                                    actions.onSerieRemoved(
                                        BraroVia(datePerformed = simpleDateFormat.format(Date()), id = 0, idDetail = idDetail, numberSeries = size)
                                    )
                                }
                            }
                        }
                    } else {
                        // When not editable, the button is grey and a click calls
                        // actions.onSerieAdded.
                        button.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.gray_edit_parameters_active
                            )
                        )
                        holder.itemView.apply {
                            button.setOnClickListener { actions.onSerieAdded() }
                        }
                    }

                    // Read-only hides the label, the button and the whole row.
                    val visible = if (holder.readOnly) View.GONE else View.VISIBLE
                    binding.labelText.visibility = visible
                    button.visibility = visible
                    holder.itemView.visibility = visible
                }
            }
        } else if (holder is SeriesSectionViewHolder) {
            // Series rows bind nothing when serieData is null. Position p shows
            // memberWorkoutDetails[p - 1] because the header occupies position 0.
            serieData?.let { serieData ->
                val exerciseType = exercise.idTypeWorkout
                val idWorkout = exercise.idTypeWorkout
                val isTimed = idWorkout in 5..7

                // For timed types, itemCount minus the header, add row and footer equals the
                // number of series, so 6 rows give 3. For other types the value is -2, but it is
                // only read when isTimed is true.
                val totalSeries = if (isTimed) itemCount - 3 else -2

                holder.setHeaderText(
                    exerciseType, position
                )

                holder.binding.also { binding ->
                    if (isTimed && !holder.readOnly) {
                        // The delete control appears only for timed, non-read-only exercises with
                        // at least two series, so a lone remaining series shows no delete button.
                        if (totalSeries >= 2) {
                            binding.deleteButton.visibility = View.VISIBLE

                            // Editable rows use the holder's accent colour and the others grey;
                            // the icon and the text share that colour.
                            val color = if (isEditable) {
                                holder.accentColor
                            } else {
                                ContextCompat.getColor(
                                    binding.root.context, R.color.gray_edit_parameters_active
                                )
                            }
                            binding.deleteIcon.imageTintList =
                                ColorStateList.valueOf(color)
                            binding.deleteText.setTextColor(color)

                            // The series is captured at bind time, so a click reports the entry
                            // this row was bound to.
                            val serie = serieData.memberWorkoutDetails[position - 1]
                            binding.deleteButton.setOnClickListener {
                                // When editable, the click calls actions.onSerieUpdated with that
                                // series; otherwise it goes to onSerieAdded, like the other greyed
                                // controls.
                                if (isEditable) actions.onSerieUpdated(serie) else actions.onSerieAdded()
                            }
                        } else binding.deleteButton.visibility = View.GONE
                    } else binding.deleteButton.visibility = View.GONE
                }

                holder.bindSeries(
                    exerciseType,
                    serieData.memberWorkoutDetails[position - 1],
                    isEditable,
                    regionalConfig,
                    timeZoneData,
                    actions
                )
            }
        }
    }

    /**
     * View type ids produced by getItemViewType and compared in onCreateViewHolder; only their
     * being distinct matters.
     */
    companion object {
        private const val ExerciseDetailType = 1
        private const val SerieType = 4
        private const val SerieAddViewType = 3
        private const val ExerciseTypeView = 2
    }
}

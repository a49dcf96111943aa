package app.training.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import app.training.adapter2.BasicViewHolder
import app.training.adapter2.ExerciseCardHolder
import app.training.adapter2.ExerciseViewHolder
import app.training.adapter2.HeaderViewHolder
import app.training.adapter2.WorkoutHeaderData
import app.training.listener.ExerciseListener
import app.ui.binding2.AddNewElementBaseBinding
import app.ui.binding2.ItemUnitTrainingExerciseBinding
import app.ui.binding4.ExerciseListBinding
import app.ui.binding4.TrainingSessionBinding

/**
 * Rows are laid out as header, one row per exercise, then an add row. An empty list still shows 2
 * rows.
 */
internal class ExerciseListAdapter(
    private val headerData: WorkoutHeaderData,
    private val listExercise: ArrayList<Exercise>,
    actions: ExerciseListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val accentColor: Int,
    private val circuitColor: Int,
    private val title: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val actions: ExerciseListener = actions

    /**
     * Example with 4 exercises: 6 rows, with exercises at positions 1 to 4 and the add row at 5.
     */
    override fun getItemCount(): Int = listExercise.size + 2

    /**
     * The parameter is an adapter position despite its name. Circuit exercises use type 3, others
     * use type 1, and the checks run in this order so 0 and the last position never index the
     * list.
     */
    override fun getItemViewType(viewType: Int): Int {
        return when (viewType) {
            0 -> 0
            itemCount - 1 -> 2
            else -> if (listExercise[viewType - 1].isCircuit) 3 else 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindHeader(headerData, actions)
            }

            is BasicViewHolder -> {
                holder.binding.apply {
                    labelText.text = holder.itemView.context.getString(R.string.txt_btn_add)
                    addButton.backgroundTintList = ColorStateList
                        .valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                    addButton.setOnClickListener {
                        actions.onAddExercise()
                    }
                }
            }

            is ExerciseViewHolder -> {
                // The adapter position is converted to a list index by skipping the header row.
                val indexActual = position - 1
                val exercise = listExercise[indexActual]
                val indexPrevious = indexActual - 1
                // 1 when the exercise starts its circuit, 2 when the next one continues it, 3 otherwise
                val iconSize = if (indexPrevious >= 0 &&
                    listExercise[indexActual].idCircuit == listExercise[indexPrevious].idCircuit &&
                    (!listExercise[indexActual].isCircuit || listExercise[indexPrevious].isCircuit)
                ) {
                    val indexNext = indexActual + 1
                    // Example with idCircuit 7, 7, 7, all circuits: the middle exercise gets 2 and
                    // the last gets 3, because it has no next item.
                    if (indexNext < listExercise.size &&
                        listExercise[indexActual].idCircuit == listExercise[indexNext].idCircuit &&
                        listExercise[indexNext].isCircuit
                    ) 2 else 3
                } else {
                    1
                }
                holder.bindExercise(
                    exerciseInstruction = exercise,
                    actions = actions,
                    moreIconSize = iconSize,
                )
                with(holder.binding) {
                    val rootContext = (rootView as ConstraintLayout).context
                    (content as ItemUnitTrainingExerciseBinding).mainIcon
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                rootContext, R.drawable.ic_round,
                            )
                        )
                    val exerciseBinding = content as ItemUnitTrainingExerciseBinding
                    (exerciseBinding.exerciseOverflowBinding.mMoreButton as AppCompatImageView)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                rootContext,
                                R.drawable.ic_more_horz
                            )
                        )
                    (exerciseBinding.exerciseOverflowBinding.mMoreButton as AppCompatImageView)
                        .imageTintList = ContextCompat.getColorStateList(
                        rootContext,
                        R.color.gray_edit_parameters_active
                    )
                    (exerciseBinding.exerciseOverflowBinding.mMoreCardButton as MaterialCardView)
                        .setOnClickListener {
                            actions.onOverflowClick()
                        }
                }
                // The listener reads the list at click time, so the entry it sees can change after
                // binding.
                holder.itemView.setOnClickListener {
                    actions.onExerciseClick(
                        exerciseInstruction = listExercise[position - 1],
                        position = position,
                    )
                }
            }

            is ExerciseCardHolder -> {
                val exercise = listExercise[position - 1]
                holder.bindExercise(
                    exerciseInstruction = exercise,
                    actions = actions,
                )
                holder.binding.apply {
                    mainIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context, R.drawable.ic_round,
                        )
                    )
                    (exerciseOverflowBinding.mMoreButton as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context, R.drawable.ic_more_horz,
                        )
                    )
                    (exerciseOverflowBinding.mMoreButton as AppCompatImageView)
                        .imageTintList = ContextCompat.getColorStateList(
                        root.context,
                        R.color.gray_edit_parameters_active,
                    )
                    (exerciseOverflowBinding.mMoreCardButton as MaterialCardView).setOnClickListener {
                        actions.onOverflowClick()
                    }
                }
                holder.itemView.setOnClickListener {
                    actions.onExerciseClick(
                        exerciseInstruction = listExercise[position - 1],
                        position = position,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The header is handled before the rest, so the when block below only covers types 2, 3
        // and the default.
        if (viewType == 0) {
            val itemViewBinding = ExerciseListBinding
                .inflateExerciseHeader(inflater, parent)
            return HeaderViewHolder(
                binding = itemViewBinding,
                title = title
            )
        }
        // Types other than 0, 2 and 3 (in practice 1) fall through to the plain card holder.
        val accentColorTemp = accentColor
        return when (viewType) {
            2 -> {
                val itemViewBinding = AddNewElementBaseBinding.inflate(inflater, parent, false)
                    .apply {
                        addButton.setBackgroundColor(accentColorTemp)
                    }
                BasicViewHolder(
                    binding = itemViewBinding,
                    isOnTrainingFragment = false,
                    accentColor = accentColorTemp,
                    circuitColor = circuitColor,
                )
            }

            3 -> {
                val itemViewBinding = TrainingSessionBinding
                    .inflateCircuitExercise(inflater, parent)
                ExerciseViewHolder(
                    binding = itemViewBinding,
                    regionalConfig = regionalConfig,
                    isOnExerciseList = false,
                    accentColor = accentColorTemp,
                )
            }

            else -> {
                val itemViewBinding = ItemUnitTrainingExerciseBinding.inflate(inflater, parent, false)
                ExerciseCardHolder(
                    binding = itemViewBinding,
                    regionalConfig = regionalConfig,
                    isOnExerciseList = false,
                    accentColor = accentColorTemp,
                )
            }
        }
    }
}

/*
 * Shows a workout's exercises in a list that starts with a header row and ends with an add button
 * row, and draws circuit exercises and plain exercises with different row holders. getItemViewType
 * maps each position to one of four view types, and onCreateViewHolder inflates the layout for
 * that type. onBindViewHolder then fills the row by matching on the holder's class, so a view
 * type's holder and its bind branch must change together. Exercise rows read the shared list at
 * position minus one. Every tap goes to the listener: the add row, each row's menu, and the row
 * itself, which reports its exercise for editing.
 */
package app.training.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import app.training.adapter2.BasicViewHolder
import app.training.adapter2.ExerciseCardHolder
import app.training.adapter2.ExerciseViewHolder
import app.training.adapter2.HeaderViewHolder
import app.training.adapter2.HeaderWorkout
import app.training.listener.ExerciseListener
import app.ui.binding2.AddNewElementBaseBinding
import app.ui.binding2.ExerciseItemBinding
import app.ui.binding2.ExerciseItemBindingBase
import app.ui.binding4.ExerciseListBinding
import app.ui.binding4.TrainingSessionBinding

internal class ExerciseListAdapter(
    private val headerData: HeaderWorkout,
    private val listExercise: ArrayList<Exercise>,
    actions: ExerciseListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val accentColor: Int,
    private val circuitColor: Int,
    private val title: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val actions: ExerciseListener = actions

    /**
     * Counts one row per exercise plus the header and the add row. For example, 3 exercises give 5
     * rows, and positions 1 to 3 show list indices 0 to 2.
     */
    override fun getItemCount(): Int = listExercise.size + 2

    /**
     * Circuit exercises use type 3, others
     * use type 1, and the checks run in this order so 0 and the last position never index the
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            itemCount - 1 -> 2
            else -> if (listExercise[position - 1].isCircuit) 3 else 1
        }
    }

    /**
     * The branch is chosen by the holder's class, not by view type, so each branch must match the
     * holder that onCreateViewHolder builds for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(headerData, actions)
            }

            is BasicViewHolder -> {
                holder.binding.apply {
                    // The label and a gray tint are set on every bind, and the tint goes over the
                    // accent background given to the button when the row was created.
                    labelText.text = holder.itemView.context.getString(R.string.txt_btn_add)
                    addButton.backgroundTintList = ColorStateList
                        .valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                    addButton.setOnClickListener {
                        actions.onExerciseAdded()
                    }
                }
            }

            is ExerciseViewHolder -> {
                // The header takes position 0, so exercise rows read the list one slot back.
                val indexActual = position - 1
                val exercise = listExercise[indexActual]
                val indexPrevious = indexActual - 1
                // 1 when the exercise starts its circuit, 2 when the next one continues it, 3 otherwise
                val iconSize = if (indexPrevious >= 0 &&
                    listExercise[indexActual].idCircuit == listExercise[indexPrevious].idCircuit &&
                    (!listExercise[indexActual].isCircuit || listExercise[indexPrevious].isCircuit)
                ) {
                    // This branch is reached only when the previous exercise shares the circuit.
                    // The size check keeps the last exercise from reading past the end of the
                    // list.
                    val indexNext = indexActual + 1
                    if (indexNext < listExercise.size &&
                        listExercise[indexActual].idCircuit == listExercise[indexNext].idCircuit &&
                        listExercise[indexNext].isCircuit
                    ) 2 else 3
                } else {
                    1
                }
                holder.bindExercise(exercise, actions, iconSize)
                with(holder.binding) {
                    val rootContext = root.context
                    // The cast throws ClassCastException if the circuit layout's content is not an
                    // ExerciseItemBindingBase.
                    val exerciseBinding = content as ExerciseItemBindingBase
                    // The status icon, the menu icon and its gray tint are set again on each bind,
                    // so a recycled row shows them the same way whatever it showed before.
                    exerciseBinding.ivStatusExercise
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                rootContext, R.drawable.ic_round,
                            )
                        )
                    (exerciseBinding.component.toolbar as AppCompatImageView)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                rootContext,
                                R.drawable.ic_more_horz
                            )
                        )
                    exerciseBinding.component.toolbar
                        .imageTintList = ContextCompat.getColorStateList(
                        rootContext,
                        R.color.gray_edit_parameters_active
                    )
                    // The routine is not the member's yet: its menu only says so
                    exerciseBinding.component.content.setOnClickListener {
                        actions.onExerciseAdded()
                    }
                }
                // The click reports the exercise at the position given to this bind, read from the
                // list at tap time.
                holder.itemView.setOnClickListener {
                    actions.onExerciseEdited(listExercise[position - 1])
                }
            }

            is ExerciseCardHolder -> {
                val exercise = listExercise[position - 1]
                holder.bindExercise(exercise, actions)
                holder.binding.apply {
                    ivStatusExercise.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context, R.drawable.ic_round,
                        )
                    )
                    (component.toolbar as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context, R.drawable.ic_more_horz,
                        )
                    )
                    component.toolbar
                        .imageTintList = ContextCompat.getColorStateList(
                        root.context,
                        R.color.gray_edit_parameters_active,
                    )
                    component.content.setOnClickListener {
                        actions.onExerciseAdded()
                    }
                }
                holder.itemView.setOnClickListener {
                    actions.onExerciseEdited(listExercise[position - 1])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The header is handled before the when, so view type 0 never reaches the fallback branch
        // that builds plain exercise cards.
        if (viewType == 0) {
            val itemViewBinding = ExerciseListBinding
                .inflateExerciseHeader(inflater, parent as RecyclerView)
            return HeaderViewHolder(itemViewBinding, title)
        }
        return when (viewType) {
            2 -> {
                // The add button gets the accent colour here, once per created row.
                val itemViewBinding = AddNewElementBaseBinding.inflate(inflater, parent as RecyclerView)
                    .apply {
                        addButton.setBackgroundColor(accentColor)
                    }
                BasicViewHolder(itemViewBinding, false, accentColor, circuitColor)
            }

            3 -> {
                val itemViewBinding = TrainingSessionBinding
                    .inflateCircuitExercise(inflater, parent as RecyclerView)
                ExerciseViewHolder(itemViewBinding, regionalConfig, false, accentColor)
            }

            else -> {
                // View type 1, and any type not matched above, builds a plain exercise card from
                // the inflated layout.
                val itemViewBinding = ExerciseItemBinding(null, inflater.inflate(R.layout.item_unit_training_exercise, parent, false))
                ExerciseCardHolder(itemViewBinding, regionalConfig, false, accentColor)
            }
        }
    }
}

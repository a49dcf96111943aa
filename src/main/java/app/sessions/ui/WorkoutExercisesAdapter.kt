/*
 * Lists a workout's exercises in a RecyclerView, with a header row at position 0 and an add row at
 * the end, so adapter position p shows listWorkout[p - 1]. Exercises flagged isCircuit use a
 * circuit row, whose place in its circuit is worked out from the neighbouring entries; the others
 * use a card row. Both exercise rows show a status icon based on the completion and date fields.
 * They send taps to the ExerciseDetailListener, either opening a menu or calling onExerciseAdded,
 * depending on isEditable and canInteract. changeData, onSwipeRecyclerTouch, removeExercise and
 * updateExercise change listWorkout in place, then send the matching notify call with the header
 * offset added.
 */
package app.sessions.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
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
import calendar.ui.ExerciseHelper
import com.google.android.material.card.MaterialCardView
import app.training.adapter2.HeaderViewHolder
import app.training.adapter2.HeaderWorkout
import app.ui.binding2.ExerciseItemBinding
import app.ui.binding2.ExerciseItemBindingBase
import app.training.listener.ExerciseDetailListener
import app.ui.binding4.ExerciseListBinding
import app.ui.binding4.TrainingSessionBinding
import app.ui.binding2.AddNewElementBaseBinding

/**
 * listWorkout is the very list object passed in, so the changing methods below also change that
 * list for anyone else holding it.
 */
@Suppress("UNCHECKED_CAST")
class WorkoutExercisesAdapter(
    private val isEditable: Boolean,
    private val headerData: HeaderWorkout,
    private val listWorkout: ArrayList<Exercise>,
    private val actions: ExerciseDetailListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val canInteract: Boolean,
    private val showTrainingOptions: Boolean,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val title: String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Two rows beyond the exercises, the header and the add row, so an empty list still shows
     * both.
     */
    override fun getItemCount(): Int {
        return listWorkout.size + 2
    }

    /**
     * With 3 exercises, positions 1 to 3 are exercise rows and position 4 is the add row. The type
     * of an exercise row follows isCircuit of the entry at position - 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HeaderViewType
        else if (position == itemCount - 1) AddNewElementType
        else {
            if (listWorkout[position - 1].isCircuit) ItemCircuitExerciseType
            else ItemExerciseType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == HeaderViewType) {
            // The header and add rows pass the parent, cast to RecyclerView, to their inflate
            // helpers.
            HeaderViewHolder(
                ExerciseListBinding.inflateExerciseHeader(
                    inflater, parent as RecyclerView
                ), title
            )
        } else if (viewType == AddNewElementType) {
            BasicViewHolder(
                AddNewElementBaseBinding.inflate(
                    inflater, parent as RecyclerView
                ), showTrainingOptions, primaryColor, secondaryColor
            )
        } else {
            if (viewType == ItemCircuitExerciseType) {
                ExerciseViewHolder(
                    TrainingSessionBinding.inflateCircuitExercise(inflater, parent as RecyclerView),
                    regionalConfig,
                    showTrainingOptions,
                    primaryColor
                )
            } else {
                // The plain card row builds ExerciseItemBinding directly from the inflated
                // item_unit_training_exercise view, with null as the first argument.
                ExerciseCardHolder(
                    ExerciseItemBinding(null, inflater.inflate(R.layout.item_unit_training_exercise, parent, false)),
                    regionalConfig,
                    showTrainingOptions,
                    primaryColor
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(headerData, actions)
            }

            is BasicViewHolder -> {
                // On the add row, editable mode uses the holder's colours and calls
                // onExerciseDuplicated; otherwise the button is grey and calls onExerciseAdded.
                holder.binding.apply {
                    labelText.text = holder.itemView.context.getString(R.string.txt_btn_add)
                    if (isEditable) {
                        addButton.backgroundTintList = ColorStateList.valueOf(holder.accentColor)
                        addButton.imageTintList = ColorStateList.valueOf(holder.iconColor)
                        addButton.setOnClickListener { actions.onExerciseDuplicated() }
                    } else {
                        addButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                        addButton.setOnClickListener { actions.onExerciseAdded() }
                    }

                    // A checkable holder hides the label, the button and the whole row.
                    labelText.visibility = if (holder.checkable) View.GONE else View.VISIBLE
                    addButton.visibility = if (holder.checkable) View.GONE else View.VISIBLE
                    holder.itemView.visibility =
                        if (holder.checkable) View.GONE else View.VISIBLE
                }
            }

            is ExerciseViewHolder -> {
                listWorkout[position - 1].let {
                    // Equals listWorkout.size; it is passed to the exercise menu.
                    val exerciseCount = itemCount - 2
                    // Circuit rows also receive their place in the circuit from getExerciseType.
                    holder.bindExercise(it, actions, getExerciseType(position))
                    val binding = holder.binding
                    val container = binding.content as ExerciseItemBindingBase
                    // A completed exercise with a validation date shows the green check, and an
                    // uncompleted one with a cancellation date shows the cancelled icon.
                    // Everything else shows the plain round icon, including a completed exercise
                    // that has no validation date.
                    container.ivStatusExercise.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            if (it.isCompleted && !it.dateValidation.isNullOrEmpty()) {
                                R.drawable.ic_check_circle_green
                            } else {
                                if (!it.isCompleted) {
                                    if (!it.dateCancelation.isNullOrEmpty()) {
                                        R.drawable.ic_canceled_red
                                    } else {
                                        R.drawable.ic_round
                                    }
                                } else {
                                    R.drawable.ic_round
                                }
                            }
                        )
                    )
                    (container.component.toolbar as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_more_horz
                        )
                    )
                    // Read-only but interactive rows get a grey toolbar. If not checkable, a
                    // content tap calls onExerciseAdded and the row stays enabled; a checkable row
                    // is disabled instead. Every other case gets the accent tint, and a content
                    // tap opens the exercise menu with isEditable.
                    if (!isEditable && canInteract) {
                        container.component.toolbar.setImageTintList(
                            ContextCompat.getColorStateList(
                                binding.root.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                        if (!holder.checkable) {
                            container.component.content.setOnClickListener { actions.onExerciseAdded() }
                            container.component.rootView.isEnabled = true
                        } else {
                            container.component.rootView.isEnabled = false
                        }
                    } else {
                        container.component.toolbar.setImageTintList(
                            ColorStateList.valueOf(
                                holder.accentColor
                            )
                        )
                        container.component.content.setOnClickListener { view ->
                            ExerciseHelper.showExerciseMenu(view, actions, it, exerciseCount, isEditable)
                        }
                    }
                    // The click listener reads the holder's current position, so a row that moves
                    // without being rebound still reports its own exercise.
                    holder.itemView.setOnClickListener {
                        val current = holder.adapterPosition
                        // Positions outside 1..listWorkout.size, such as RecyclerView.NO_POSITION
                        // (-1) after removal, are ignored.
                        if (current in 1..listWorkout.size) actions.onExerciseEdited(listWorkout[current - 1])
                    }
                }
            }

            is ExerciseCardHolder -> {
                // Follows the same rules as the circuit row, without a circuit place, and also
                // colours the title with the holder's accent colour.
                listWorkout[position - 1].let {
                    val exerciseCount = itemCount - 2
                    holder.bindExercise(it, actions)

                    val binding = holder.binding
                    binding.trainingExerciseTitle.setTextColor(holder.accentColor)
                    binding.ivStatusExercise.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            if (it.isCompleted && !it.dateValidation.isNullOrEmpty()) {
                                R.drawable.ic_check_circle_green
                            } else {
                                if (!it.isCompleted) {
                                    if (!it.dateCancelation.isNullOrEmpty()) {
                                        R.drawable.ic_canceled_red
                                    } else {
                                        R.drawable.ic_round
                                    }
                                } else {
                                    R.drawable.ic_round
                                }
                            }
                        )
                    )

                    (binding.component.toolbar as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_more_horz
                        )
                    )

                    if (!isEditable && canInteract) {
                        binding.component.toolbar.setImageTintList(
                            ContextCompat.getColorStateList(
                                binding.root.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                        if (!holder.checkable) {
                            binding.component.content.setOnClickListener { actions.onExerciseAdded() }
                            binding.component.rootView.isEnabled = true
                        } else {
                            binding.component.rootView.isEnabled = false
                        }
                    } else {
                        binding.component.toolbar.setImageTintList(
                            ColorStateList.valueOf(
                                holder.accentColor
                            )
                        )
                        binding.component.content.setOnClickListener { view ->
                            ExerciseHelper.showExerciseMenu(view, actions, it, exerciseCount, isEditable)
                        }
                    }
                    // Like the circuit row, this reads the holder's current position when clicked.
                    holder.itemView.setOnClickListener {
                        val current = holder.adapterPosition
                        if (current in 1..listWorkout.size) actions.onExerciseEdited(listWorkout[current - 1])
                    }
                }
            }
        }
    }

    // Place of the exercise in its circuit: 1 starts it, 2 is followed by another circuit exercise, 3 ends it
    private fun getExerciseType(position: Int): Int {
        // index is the list index. An entry continues a circuit when the previous entry has the
        // same idCircuit and either this entry is not flagged isCircuit or the previous one is. It
        // is then 2 if the next entry shares the idCircuit and is flagged, otherwise 3. For A, B
        // and C, all flagged and in circuit 7, followed by D in circuit 8: A gives 1, B gives 2, C
        // gives 3.
        val index = position - 1
        val previous = index - 1
        if (previous >= 0 && listWorkout[index].idCircuit == listWorkout[previous].idCircuit &&
            (!listWorkout[index].isCircuit || listWorkout[previous].isCircuit)
        ) {
            val next = index + 1
            return if (next < listWorkout.size &&
                listWorkout[index].idCircuit == listWorkout[next].idCircuit &&
                listWorkout[next].isCircuit
            ) 2 else 3
        }
        return 1
    }

    /** The day's session loaded again: its exercises replace the shown ones. */
    fun changeData(exercises: ArrayList<Exercise>) {
        // exercises must be a different list object from the one held, since clearing first would
        // empty it too. Every row is rebound, which refreshes circuit places and counts.
        listWorkout.clear()
        listWorkout.addAll(exercises)
        notifyDataSetChanged()
    }

    /** Moves the exercise at [from] to [to] (list positions) and gives it back. */
    fun onSwipeRecyclerTouch(from: Int, to: Int): Exercise? {
        // from and to are list indices, and if either is out of range the method returns null and
        // changes nothing. Adapter positions are one higher because of the header, so moving 0 to
        // 2 notifies a move from 1 to 3.
        if (from !in listWorkout.indices || to !in listWorkout.indices) return null
        val exercise = listWorkout.removeAt(from)
        listWorkout.add(to, exercise)
        notifyItemMoved(from + 1, to + 1)
        return exercise
    }

    fun removeExercise(exercise: Exercise) {
        // The index is found by idExerciseDetail before removal; when no entry matches, no
        // notification is sent.
        val indexOfExercise = indexOfExercise(exercise)
        listWorkout.remove(exercise)
        if (indexOfExercise >= 0) {
            // The adapter position is index + 1, so list index 2 removes row 3.
            notifyItemRangeRemoved(indexOfExercise + 1, 1)
            // All rows after the header are rebound, so the counts and the circuit types of the
            // neighbours are refreshed.
            notifyItemRangeChanged(1, itemCount - 1, null)
        }
    }

    private fun indexOfExercise(exercise: Exercise): Int {
        // Matches on idExerciseDetail only, returning the first match or -1.
        return listWorkout.indexOfFirst { it.idExerciseDetail == exercise.idExerciseDetail }
    }

    fun updateExercise(exercise: Exercise) {
        val index = indexOfExercise(exercise)
        if (index >= 0) {
            // Only the completion flag and the cancellation and validation dates are copied onto
            // the held entry; these are the fields the status icon reads. The rest of the passed
            // exercise is ignored.
            listWorkout[index].apply {
                isCompleted = exercise.isCompleted
                dateCancelation = exercise.dateCancelation
                dateValidation = exercise.dateValidation
            }
            // Only that row is rebound, at adapter position index + 1.
            notifyItemChanged(
                index + 1
            )
        }
    }

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val HeaderViewType = 0
        private const val ItemExerciseType = 1
        private const val AddNewElementType = 2
        private const val ItemCircuitExerciseType = 3
    }
}

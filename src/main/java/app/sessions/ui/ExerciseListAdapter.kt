/*
 * Shows a filter header at position 0 followed by one row per sport, activity or exercise, chosen
 * by the filterType and subFilterId of the filter control inside elementsToAddOrReplace.
 * getDataCount decides how many data rows follow the header, and onBindViewHolder reads the
 * matching list at position - 1 to skip it. Exercise rows restore their switch state from the
 * shared selection object and, in mode 1, put a blocking overlay on every row except the one
 * already selected. Row clicks and switch changes go to the TrainingActionListener, and the
 * created header holder is exposed through headerViewHolder.
 */
package app.sessions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.adapter2.ExerciseCheckListener
import app.training.adapter2.ExerciseFilterViewHolder
import app.training.adapter2.SelectableItemHolder
import app.training.listener.TrainingActionListener
import app.ui.binding2.ExerciseFilterBaseBinding
import app.ui.binding2.ToggleItemBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment

/**
 * mode is compared with 1 when binding exercise rows and is passed to both holder types;
 * variableId is handed unchanged to each binding and each holder.
 */
internal class ExerciseListAdapter(
    private val mode: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val fragmentManager: FragmentManager,
    listener: AddOrReplaceExerciseFragment,
    private val variableId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as a TrainingActionListener, which this assignment requires it to
     * be; every click callback and both holder types use this reference.
     */
    private val listener: TrainingActionListener = listener
    /**
     * Points at the most recently created header holder and stays null until RecyclerView creates
     * the position-0 view.
     */
    var headerViewHolder: ExerciseFilterViewHolder? = null

    /**
     * One extra slot for the header, so an empty data set still gives a count of 1 and the header
     * shows; with 5 sports the count is 6.
     */
    override fun getItemCount(): Int {
        return getDataCount() + 1
    }

    // View type 1 is the header, 2 is a list element
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding: ExerciseFilterBaseBinding =
                ExerciseFilterBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
            binding.setSelectedColor(variableId)
            val headerViewHolder = ExerciseFilterViewHolder(
                binding,
                listener,
                fragmentManager,
                elementsToAddOrReplace.filterExerciseControl,
                mode,
                variableId
            )
            viewHolder = headerViewHolder
            // Kept so code outside the adapter can reach the header; if another header holder is
            // created later it replaces this reference.
            this.headerViewHolder = headerViewHolder
        } else {
            val binding: ToggleItemBaseBinding =
                ToggleItemBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
            binding.setCheckedState(variableId)
            viewHolder = SelectableItemHolder(
                binding,
                mode,
                listener,
                elementsToAddOrReplace.elementsSelectedToAddOrReplace, variableId
            )
        }
        return viewHolder
    }


    /**
     * Dispatches on the holder's class rather than the view type; the header is told whether there
     * are no data rows, and data rows read their list at position - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseFilterViewHolder -> holder.bind(getDataCount() == 0)
            is SelectableItemHolder -> {
                val filterType = elementsToAddOrReplace.filterExerciseControl.filterType
                val itemView = holder.itemView
                val activitiesAndSportsCenter =
                    elementsToAddOrReplace.activitiesAndSports
                // Filter type 0 with sub filter 13 lists sports, with sub filter 0 activities
                if (filterType == 0
                    && elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
                    // Position 1 is the first data row, so position - 1 maps it to index 0 of
                    // sports.
                    val sport = activitiesAndSportsCenter.sports[position - 1]
                    holder.bindSport(sport)
                    itemView.setOnClickListener { listener.onSportSelected(sport) }
                } else if (
                    elementsToAddOrReplace.filterExerciseControl.filterType
                    == 0
                    && elementsToAddOrReplace.filterExerciseControl.subFilterId
                    == 0
                ) {
                    // Same one-row offset for activities when subFilterId is 0.
                    val activity =
                        activitiesAndSportsCenter.activities[position - 1]
                    holder.bindActivity(activity)
                    itemView.setOnClickListener { listener.onActivitySelected(activity) }
                } else {
                    // Any other filter combination shows exercises, again shifted by one for the
                    // header.
                    val exercise =
                        elementsToAddOrReplace.exerciseList[position - 1]
                    val binding = holder.binding
                    binding.setCheckedState(holder.itemPosition)

                    // The secondary image is used when both it and its url are non-null; if that
                    // load fails, a second request with a null model is loaded into the same view
                    // as the error target.
                    if (exercise.imageSecondary != null &&
                        exercise.imageSecondary!!.url != null
                    ) {
                        Glide.with(binding.ivAddOrReplaceElement)
                            .load(exercise.imageSecondary!!.url)
                            .error(Glide.with(binding.ivAddOrReplaceElement).load(null as String?))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivAddOrReplaceElement)
                    } else {
                        // Otherwise the primary image url is loaded center-cropped, with both
                        // original and transformed data cached on disk.
                        Glide.with(binding.ivAddOrReplaceElement)
                            .load(exercise.image.url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(binding.ivAddOrReplaceElement)
                    }

                    binding.tvAddOrReplaceElement.text = exercise.title
                    val switch = binding.switchCompactAddOrReplace
                    // Mode 1 allows a single exercise; the others get an overlay that blocks them
                    if (holder.mode == 1) {
                        // Only index 0 of exercisesSelected is compared, so in this mode the first
                        // selected exercise decides which row stays enabled.
                        if (holder.elementsSelected.exercisesSelected
                                .isNotEmpty()
                            && holder.elementsSelected.exercisesSelected[0].id == exercise.id
                        ) {
                            // This row is the selected exercise: checked, with no overlay.
                            switch.isChecked = true
                            binding.vAddOrReplaceBar.visibility = View.GONE
                            binding.vAddOrReplaceBar.setOnClickListener(null)
                        } else if (holder.elementsSelected.exercisesSelected
                                .isNotEmpty()
                            && holder.elementsSelected.exercisesSelected[0].id != exercise.id
                        ) {
                            // Another exercise is already chosen, so the overlay is shown with an
                            // empty click listener and taps landing on it do nothing.
                            switch.isChecked = false
                            binding.vAddOrReplaceBar.setOnClickListener {}
                            binding.vAddOrReplaceBar.visibility = View.VISIBLE
                        } else {
                            // Nothing selected yet: the row is unchecked and its overlay is
                            // removed.
                            switch.isChecked = false
                            binding.vAddOrReplaceBar.visibility = View.GONE
                            binding.vAddOrReplaceBar.setOnClickListener(null)
                        }
                    } else {
                        // Other modes only reflect whether the exercise's id appears anywhere in
                        // the selection; with selected ids 4 and 9, the rows for exercises 4 and 9
                        // are checked.
                        val isSelected = holder.elementsSelected.exercisesSelected
                            .any { it.id == exercise.id }
                        switch.isChecked = isSelected
                    }
                    // Attached after isChecked is restored above, so the restore is not delivered
                    // to this new listener; it replaces whatever listener a recycled holder
                    // carried.
                    switch.onCheckedChangeListener = (
                        ExerciseCheckListener(
                            holder,
                            exercise
                        )
                    )
                    // A tap on the row body reports the exercise independently of the switch.
                    itemView.setOnClickListener { listener.onFilterItemSelected(exercise) }
                }
            }
        }
    }


    /**
     * Counts data rows without the header: filterType 0 with subFilterId 13 counts sports,
     * filterType 0 with any other subFilterId counts activities, and any other filterType counts
     * exercises, so filterType 2 with 7 exercises returns 7.
     */
    private fun getDataCount(): Int {
        return if (elementsToAddOrReplace.filterExerciseControl.filterType
            == 0
        ) {
            if (elementsToAddOrReplace.filterExerciseControl.subFilterId
                == 13) {
                elementsToAddOrReplace.activitiesAndSports.sports.size
            } else {
                elementsToAddOrReplace.activitiesAndSports.activities.size
            }
        } else elementsToAddOrReplace.exerciseList.size
    }


}

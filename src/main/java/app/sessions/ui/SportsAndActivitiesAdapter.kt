/*
 * Lists sports or activities as switch rows with no header, picking the list by filterType, and
 * keeps elementsSelected in step with the switches. Each bind restores the switch from the current
 * selection by matching ids, then installs a listener that adds or removes the item and calls
 * onDialogDismissed on the delegate. Row taps separately report the tapped sport or activity to
 * the delegate.
 */
package app.sessions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.listener.TrainingActionListener
import app.ui.binding2.ExerciseSwitchBindingBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

/**
 * The same elementsSelected instance is handed to every holder, so toggles change the caller's
 * object directly.
 */
internal class SportsAndActivitiesAdapter(
    private val delegate: TrainingActionListener,
    val getActivitiesAndSportsCenter: GetActivitiesAndSportsCenter,
    private val filterType: Int,
    private val elementsSelected: ElementsSelectedToAddOrReplace,
    private val variableId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Filter type 3 lists sports, any other lists activities
        return if (filterType == 3) {
            getActivitiesAndSportsCenter.sports.size
        } else {
            getActivitiesAndSportsCenter.activities.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemSportOrActivityBinding: ExerciseSwitchBindingBase =
            ExerciseSwitchBindingBase.inflate(
                layoutInflater,
                parent,
                false,
            )
        // Every row is inflated the same way and gets variableId as its selectedIndex; only
        // onBindViewHolder tells sports from activities.
        itemSportOrActivityBinding.selectedIndex = variableId
        return SportOrActivityViewHolder(itemSportOrActivityBinding, delegate, elementsSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SportOrActivityViewHolder.
        val sportOrActivityViewHolder: SportOrActivityViewHolder =
            holder as SportOrActivityViewHolder
        val itemView = sportOrActivityViewHolder.itemView
        val binding = sportOrActivityViewHolder.binding
        val elementsSelected = sportOrActivityViewHolder.elementsSelected
        if (filterType == 3) {
            // With no header, position indexes the list directly.
            val sport = getActivitiesAndSportsCenter.sports[position]
            binding.titleView.text = sport.name
            //Logo Sport Image
            Glide.with(binding.switchView).load(sport.image)
                .error(Glide.with(binding.switchView).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.switchView)
            // Control of selection
            val isSelected = elementsSelected.sportsSelected.any {
                it.id == sport.id
            }
            // Checked state is restored before the listener is replaced, so this assignment is not
            // seen by the new listener.
            binding.toggleSwitch.isChecked = isSelected
            // The listener ignores its argument and reads isChecked from the holder's binding to
            // choose between adding and removing; removal depends on how the sport compares for
            // equality, whereas the restore above matches by id.
            binding.toggleSwitch.onCheckedChangeListener = { _ ->
                if (sportOrActivityViewHolder.binding.toggleSwitch.isChecked) {
                    sportOrActivityViewHolder.elementsSelected.sportsSelected
                        .add(sport)
                } else {
                    sportOrActivityViewHolder.elementsSelected.sportsSelected
                        .remove(sport)
                }
                sportOrActivityViewHolder.delegate.onDialogDismissed()
            }
            // Tapping the row body reports the sport regardless of the switch.
            itemView.setOnClickListener { delegate.onSportSelected(sport) }
        } else {
            // Same flow for activities, using activitiesSelected for both the restore and the
            // toggle updates.
            val activity = getActivitiesAndSportsCenter.activities[position]
            binding.titleView.text = activity.name
            //Logo Sport Image
            Glide.with(binding.switchView).load(activity.image)
                .error(Glide.with(binding.switchView).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.switchView)
            // Control of selection
            val isSelected = elementsSelected.activitiesSelected.any {
                it.id == activity.id
            }
            binding.toggleSwitch.isChecked = isSelected
            binding.toggleSwitch.onCheckedChangeListener = { _ ->
                if (sportOrActivityViewHolder.binding.toggleSwitch.isChecked) {
                    sportOrActivityViewHolder.elementsSelected.activitiesSelected
                        .add(activity)
                } else {
                    sportOrActivityViewHolder.elementsSelected.activitiesSelected
                        .remove(activity)
                }
                sportOrActivityViewHolder.delegate.onDialogDismissed()
            }
            itemView.setOnClickListener { delegate.onActivitySelected(activity) }
        }
    }
}
